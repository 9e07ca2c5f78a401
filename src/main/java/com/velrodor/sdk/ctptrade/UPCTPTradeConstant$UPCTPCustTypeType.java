package com.velrodor.sdk.ctptrade;

/**
 * 客户类型类型
 */
public enum UPCTPTradeConstant$UPCTPCustTypeType {
    Person,
    Institution
}
