package com.velrodor.sdk.ctptrade;

/**
 * 报单来源类型
 */
public enum UPCTPTradeConstant$UPCTPOrderSourceType {
    Participant,
    Administrator
}
