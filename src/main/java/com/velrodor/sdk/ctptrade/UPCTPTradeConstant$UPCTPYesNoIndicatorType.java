package com.velrodor.sdk.ctptrade;

/**
 * 是或否类型
 */
public enum UPCTPTradeConstant$UPCTPYesNoIndicatorType {
    Yes,
    No
}
