package com.velrodor.sdk.ctptrade;

/**
 * 有效期类型
 */
public enum UPCTPTradeConstant$UPCTPTimeConditionType {
    IOC,
    GFS,
    GFD,
    GTD,
    GTC,
    GFA
}
