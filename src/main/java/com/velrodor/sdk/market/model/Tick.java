/*
 * Single tick: type, price, volume, direction and int time, all defaulting to zero.
 */
package com.velrodor.sdk.market.model;

public final class Tick {

    public short type = 0;

    public double price = 0.0;

    public long volume = 0;

    public short direction = 0;

    public int time = 0;

    public Tick() {
    }
}
