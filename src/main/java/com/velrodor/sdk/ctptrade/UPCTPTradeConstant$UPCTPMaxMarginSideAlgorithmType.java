package com.velrodor.sdk.ctptrade;

/**
 * 大额单边保证金算法类型
 */
public enum UPCTPTradeConstant$UPCTPMaxMarginSideAlgorithmType {
    NO,
    YES
}
