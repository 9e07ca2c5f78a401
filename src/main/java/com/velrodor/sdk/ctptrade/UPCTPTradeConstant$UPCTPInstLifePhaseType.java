package com.velrodor.sdk.ctptrade;

/**
 * 合约生命周期状态类型
 */
public enum UPCTPTradeConstant$UPCTPInstLifePhaseType {
    NotStart,
    Started,
    Pause,
    Expired
}
