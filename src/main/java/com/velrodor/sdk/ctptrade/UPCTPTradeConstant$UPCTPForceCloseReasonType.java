package com.velrodor.sdk.ctptrade;

/**
 * 强平原因类型
 */
public enum UPCTPTradeConstant$UPCTPForceCloseReasonType {
    NotForceClose,
    LackDeposit,
    ClientOverPositionLimit,
    MemberOverPositionLimit,
    NotMultiple,
    Violation,
    Other,
    PersonDeliv
}
