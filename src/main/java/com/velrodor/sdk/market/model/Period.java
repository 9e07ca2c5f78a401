/*
 * Holds a kind, a price and two separate Candle[] fields, candles and items, both null until set.
 * Candle carries long startTime and endTime alongside an int time; closed starts false and counts
 * start at 0.
 */
package com.velrodor.sdk.market.model;

public final class Period {
    public Candle[] candles;

    public int kind = 0;

    public double price = 0.0;

    public Candle[] items = null;

    public Period() {
    }

    public static final class Candle {
        public int time;
        public boolean hidden;

        public short type = 0;

        public long startTime;

        public double open = 0.0;

        public double high = 0.0;

        public long volume = 0;

        public long endTime;

        public double vwap;

        public double low = 0.0;

        public long turnover = 0;

        public boolean closed = false;

        public int count = 0;

        public Candle() {
        }
    }
}
