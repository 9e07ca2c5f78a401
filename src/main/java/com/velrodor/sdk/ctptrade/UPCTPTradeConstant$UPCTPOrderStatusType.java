package com.velrodor.sdk.ctptrade;

/**
 * 报单状态类型
 */
public enum UPCTPTradeConstant$UPCTPOrderStatusType {
    /**
     * Declaration order fixes ordinal() values; keep existing statuses in place when adding new
     * ones.
     */
    AllTraded,
    PartTradedQueueing,
    PartTradedNotQueueing,
    NoTradeQueueing,
    NoTradeNotQueueing,
    Canceled,
    Unknown,
    NotTouched,
    Touched
}
