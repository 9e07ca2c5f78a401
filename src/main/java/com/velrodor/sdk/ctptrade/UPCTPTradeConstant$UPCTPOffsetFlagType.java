package com.velrodor.sdk.ctptrade;

/**
 * 开平标志
 */
public enum UPCTPTradeConstant$UPCTPOffsetFlagType {
    Open,
    Close,
    ForceClose,
    CloseToday,
    CloseYesterday,
    ForceOff,
    LocalForceClose
}
