/*
 * Integer codes for two statistic kinds: 1 for win rate and 2 for return rate.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import java.io.Serializable;

public final class STATS_TYPE implements Serializable {

    public static final int _ST_WIN_RATE = 1;

    public static final int _ST_RETURN_RATE = 2;
}
