/*
 * Int constants naming two tree node kinds, with values 1 and 2.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import java.io.Serializable;

public final class TREE_NODE_TYPE implements Serializable {

    public static final int _TDT_NORMAL = 1;

    public static final int _TDT_DIR = 2;

}
