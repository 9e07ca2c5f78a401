/*
 * Summary row with min, max and average statistics, flags, ratios, an amount and two optional
 * Detail blocks that start null.
 */
package com.velrodor.sdk.market.model;

public final class Summary {
    /**
     * minValue is a float while maxValue and avgValue are doubles, so comparing them widens
     * minValue to double.
     */
    public float minValue;
    public double maxValue;
    public double avgValue;
    public short flagA;
    public short flagB;
    public int index;
    public int rank;
    public float ratioA;
    public float ratioB;

    public double amount = 0.0;

    public Detail first = null;

    public Detail second = null;

    public Summary() {
    }

    public static final class Detail {

        public int code = 0;

        public String name = "";

        public String symbol = "";

        public double open = 0.0;

        public double close = 0.0;

        public double change = 0.0;

        public Detail() {
        }
    }
}
