package com.velrodor.sdk.ctptrade;

/**
 * 持仓多空方向
 */
public enum UPCTPTradeConstant$UPCTPPosiDirectionType {
    Net,
    Long,
    Short
}
