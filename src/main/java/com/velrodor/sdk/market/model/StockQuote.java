package com.velrodor.sdk.market.model;

/**
 * Adds two optional Extra parts, both null by default.
 */
public final class StockQuote extends QuoteBase {

    public Extra first = null;

    public Extra second = null;

    public StockQuote() {
    }

    public static final class Extra {

        public int code = 0;

        public long volume = 0;

        public double price = 0.0;

        public Extra() {
        }
    }
}
