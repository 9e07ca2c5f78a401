package com.velrodor.sdk.ctptrade;

/**
 * 最后分片标志类型
 */
public enum UPCTPTradeConstant$UPCTPLastFragmentType {
    Yes,
    No
}
