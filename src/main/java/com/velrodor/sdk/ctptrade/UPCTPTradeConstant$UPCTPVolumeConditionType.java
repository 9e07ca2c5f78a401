package com.velrodor.sdk.ctptrade;

/**
 * 成交量类型类型
 */
public enum UPCTPTradeConstant$UPCTPVolumeConditionType {
    AV,
    MV,
    CV
}
