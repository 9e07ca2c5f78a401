/*
 * Trade with sequence number, price, volume and byte direction, all defaulting to zero.
 */
package com.velrodor.sdk.market.model;

public final class Trade {

    public int seq = 0;

    public double price = 0;

    public long volume = 0;

    public byte direction = 0;

    public Trade() {
    }
}
