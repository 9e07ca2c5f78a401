/*
 * Integer codes for the two K-line styles that MarketSettings stores.
 */
package com.velrodor.market;

public final class KLineStyle {

    public static final Integer STYLE_DEFAULT = 0;
    public static final Integer STYLE_ALTERNATE = 1;
}
