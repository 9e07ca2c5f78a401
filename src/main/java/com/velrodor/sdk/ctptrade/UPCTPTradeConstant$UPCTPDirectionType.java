package com.velrodor.sdk.ctptrade;

/**
 * 买卖方向
 */
public enum UPCTPTradeConstant$UPCTPDirectionType {
    Buy,
    Sell
}
