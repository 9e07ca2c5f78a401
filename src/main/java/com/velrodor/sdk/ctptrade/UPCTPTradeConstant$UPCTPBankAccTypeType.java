package com.velrodor.sdk.ctptrade;

/**
 * 银行帐号种类类型
 */
public enum UPCTPTradeConstant$UPCTPBankAccTypeType {
    BankBook,
    SavingCard,
    CreditCard
}
