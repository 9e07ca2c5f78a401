package com.velrodor.sdk.ctptrade;

/**
 * 有效标志类型
 */
public enum UPCTPTradeConstant$UPCTPAvailabilityFlagType {
    /**
     * Declaration order fixes each constant's ordinal(); reordering changes any ordinal-based
     * mapping.
     */
    Invalid,
    Valid,
    Repeal
}
