/*
 * Daily bar with open, volume, amount, a byte flag and an optional array of BarTick entries; ticks
 * stays null until filled.
 */
package com.velrodor.sdk.market.model;

public final class DailyBar {

    public double open = 0.0;

    public BarTick[] ticks = null;

    public long volume = 0;

    public long amount = 0;

    public byte flag = 0;

    public DailyBar() {
    }

    public static final class BarTick {

        public long time = 0;

        public byte kind = 0;

        public BarTick() {
        }
    }
}
