/*
 * Two integer codes for pool preview kinds: free stock at 0 and last signal at 1.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import java.io.Serializable;

public final class POOL_PREVIEW_TYPE implements Serializable {
    public static final int _PPT_FREE_STOCK = 0;
    public static final int _PPT_LAST_SIGNAL = 1;
}
