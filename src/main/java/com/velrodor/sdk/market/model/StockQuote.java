/*
 * Adds two optional Extra blocks, first and second, to QuoteBase; both start null.
 */
package com.velrodor.sdk.market.model;

public final class StockQuote extends QuoteBase {
    /**
     * These hide the QuoteBase fields of the same names, so writing through a StockQuote reference
     * leaves the base copies at their defaults.
     */
    public double changeRatio;
    public double nowPrice;

    public Extra first = null;

    public Extra second = null;

    public StockQuote() {
    }

    public static final class Extra {

        public int amount;

        public double second;

        public int count;

        public long first;

        public int code = 0;

        public long volume = 0;

        public double price = 0.0;

        public Extra() {
        }
    }
}
