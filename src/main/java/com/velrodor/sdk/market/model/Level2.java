/*
 * Level-two snapshot made of Depth objects and counters; each Depth slot starts null, and count
 * and time start at 0.
 */
package com.velrodor.sdk.market.model;

public final class Level2 {
    public Depth amounts;
    public Depth orderCounts;
    public int time;
    public Depth fundFlow;

    public int count = 0;

    public Depth bid = null;

    public Depth ask = null;

    public Depth last = null;

    public Level2() {
    }
}
