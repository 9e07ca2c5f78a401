/*
 * Integer codes for chart period types, from _E_TYPE_NONE at 0 up to _E_TYPE_DYNAMIC at 12. They
 * are declared alphabetically rather than in value order.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import java.io.Serializable;

public final class PERIOD_TYPE implements Serializable {
    /**
     * The thirteen constants cover 0 to 12, each value used exactly once.
     */
    public static final int _E_TYPE_DAY = 7;
    public static final int _E_TYPE_DYNAMIC = 12;
    public static final int _E_TYPE_MIN1 = 2;
    public static final int _E_TYPE_MIN15 = 4;
    public static final int _E_TYPE_MIN30 = 5;
    public static final int _E_TYPE_MIN5 = 3;
    public static final int _E_TYPE_MIN60 = 6;
    public static final int _E_TYPE_MONTH = 9;
    public static final int _E_TYPE_NONE = 0;
    public static final int _E_TYPE_RTMIN = 1;
    public static final int _E_TYPE_SEASON = 10;
    public static final int _E_TYPE_WEEK = 8;
    public static final int _E_TYPE_YEAR = 11;
}
