package com.velrodor.sdk.ctptrade;

/**
 * 组合类型类型
 */
public enum UPCTPTradeConstant$UPCTPCombinationTypeType {
    Future,
    BUL,
    BER,
    STD,
    STG,
    PRT,
    CAS,
    OPL,
    BFO,
    BLS,
    BES
}
