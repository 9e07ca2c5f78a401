package com.velrodor.sdk.ctptrade;

/**
 * 特殊持仓状态类型
 */
public enum UPCTPTradeConstant$UPCTPSpecPosiTypeType {
    Common,
    Tas
}
