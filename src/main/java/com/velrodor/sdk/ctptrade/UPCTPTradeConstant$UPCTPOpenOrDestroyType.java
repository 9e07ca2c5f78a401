package com.velrodor.sdk.ctptrade;

/**
 * 开销户类别类型
 */
public enum UPCTPTradeConstant$UPCTPOpenOrDestroyType {
    Open,
    Destroy
}
