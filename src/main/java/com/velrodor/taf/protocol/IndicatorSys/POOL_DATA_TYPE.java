/*
 * Integer codes 0 to 2 naming kinds of pool data: pool, record list and end of history.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import java.io.Serializable;

public final class POOL_DATA_TYPE implements Serializable {
    public static final int _PDT_END_HISTORY = 2;
    public static final int _PDT_POOL = 0;
    public static final int _PDT_RECORD_LIST = 1;
}
