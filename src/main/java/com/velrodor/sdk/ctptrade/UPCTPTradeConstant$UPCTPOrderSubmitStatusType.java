package com.velrodor.sdk.ctptrade;

/**
 * 报单提交状态类型
 */
public enum UPCTPTradeConstant$UPCTPOrderSubmitStatusType {
    InsertSubmitted,
    CancelSubmitted,
    ModifySubmitted,
    Accepted,
    InsertRejected,
    CancelRejected,
    ModifyRejected
}
