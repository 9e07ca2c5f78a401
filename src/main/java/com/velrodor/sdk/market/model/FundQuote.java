/*
 * Adds one nav value, defaulting to 0.0, to every QuoteBase field.
 */
package com.velrodor.sdk.market.model;

public final class FundQuote extends QuoteBase {

    public double nav = 0.0;

    public FundQuote() {
    }
}
