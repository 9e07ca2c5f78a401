package com.velrodor.sdk.ctptrade;

/**
 * 期货帐号种类类型
 */
public enum UPCTPTradeConstant$UPCTPFutureAccTypeType {
    BankBook,
    SavingCard,
    CreditCard
}
