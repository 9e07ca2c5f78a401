package com.velrodor.sdk.ctptrade;

/**
 * 请求码类型
 */
public enum UPCTPTradeConstant$UPCTPRequestCodeType {
    /**
     * Declaration order fixes ordinal() values; append new request codes at the end to keep
     * earlier ones stable.
     */
    Authenticate,
    Login,
    Logout,
    PasswordUpdate,
    SettlementInfoConfirm,
    OrderInsert,
    OrderAction,
    QryOrder,
    QryInvestor,
    QryInvestorPosition,
    QryTradingAccount,
    QryTrade,
    QryInstrument,
    QrySettlementInfo,
    QryInvestorPositionDetail,
    FromBankToFutureByFuture,
    FromFutureToBankByFuture,
    QryInstrumentMarginRate,
    QryInstrumentCommissionRate,
    QueryBankAccountMoneyByFuture,
    QryTransferSerial,
    QryAccountregister,
    QryTransferBank,
    QryDepthMarketData,
    QrySettlementInfoConfirm,
    QryExchange,
    QryProduct
}
