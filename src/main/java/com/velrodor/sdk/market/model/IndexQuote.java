/*
 * Adds eight optional Range slots to QuoteBase, each null until assigned. Range holds ratio,
 * value, high and low, all starting at zero.
 */
package com.velrodor.sdk.market.model;

public class IndexQuote extends QuoteBase {

    public Range first = null;

    public Range second = null;

    public Range third = null;

    public Range fourth = null;

    public Range fifth = null;

    public Range sixth = null;

    /**
     * IndexQuote.Range here names the same nested type as the bare Range used above.
     */
    public IndexQuote.Range seventh = null;

    public IndexQuote.Range eighth = null;

    public IndexQuote() {
    }

    public static final class Range {

        public double ratio;

        public double value;

        public double high = 0.0;

        public double low = 0.0;

        public Range() {
        }
    }
}
