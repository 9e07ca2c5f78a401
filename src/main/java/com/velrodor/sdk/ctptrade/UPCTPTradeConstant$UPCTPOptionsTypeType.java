package com.velrodor.sdk.ctptrade;

/**
 * 期权类型类型
 */
public enum UPCTPTradeConstant$UPCTPOptionsTypeType {
    CallOptions,
    PutOptions
}
