package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcTraderSpi {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcTraderSpi(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcTraderSpi obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcTraderSpi(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public void OnFrontConnected() {
  }

  public void OnFrontDisconnected(int reason) {
  }

  public void OnRspError(CThostFtdcRspInfoField rspInfo, int requestId, boolean isLast) {
  }

  public void OnRspQryExchange(CThostFtdcExchangeField pThostExchange, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspQryProduct(CThostFtdcProductField pThostProduct, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspQryInstrument(CThostFtdcInstrumentField pThostInstrument, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspQryAccountregister(CThostFtdcAccountregisterField pAccountregister, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspQryTransferBank(CThostFtdcTransferBankField pTransferBank, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspQrySettlementInfo(CThostFtdcSettlementInfoLongField pSettlementInfoField, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspFromFutureToBankByFuture(CThostFtdcReqTransferField pReqTransfer, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspFromBankToFutureByFuture(CThostFtdcReqTransferField pReqTransfer, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspQryTransferSerial(CThostFtdcTransferSerialField pTransferSerial, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspQueryBankAccountMoneyByFuture(CThostFtdcReqQueryAccountField pReqQueryAccount, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspAuthenticate(CThostFtdcRspAuthenticateField pRspAuthenticateField, CThostFtdcRspInfoField pRspInfo, int nRequestID, boolean isLast) {
  }

  public void OnRspUserLogin(CThostFtdcRspUserLoginField pUserLogin, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspUserLogout(CThostFtdcUserLogoutField pUserLogout, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspUserPasswordUpdate(CThostFtdcUserPasswordUpdateField pUserPasswordUpdate, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspQrySettlementInfoConfirm(CThostFtdcSettlementInfoConfirmField pSettlementInfoConfirm, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspQryInvestorPositionDetail(CThostFtdcInvestorPositionDetailField pInvestorPositionDetail, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspQryInvestorPosition(CThostFtdcInvestorPositionField pInvestorPosition, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspQryTradingAccount(CThostFtdcTradingAccountField pTradingAccount, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspQryOrder(CThostFtdcOrderField pOrder, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspQryTrade(CThostFtdcTradeField pTrade, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspOrderInsert(CThostFtdcInputOrderField pInputOrder, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspOrderAction(CThostFtdcInputOrderActionField pInputOrderAction, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspQryInstrumentMarginRate(CThostFtdcInstrumentMarginRateField pInstrumentMarginRate, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspQryInstrumentCommissionRate(CThostFtdcInstrumentCommissionRateField pInstrumentCommissionRate, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspSettlementInfoConfirm(CThostFtdcSettlementInfoConfirmField pSettlementInfoConfirm, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnRspQryInvestor(CThostFtdcInvestorField pInvestor, CThostFtdcRspInfoField pRspInfo, int requestID, boolean isLast) {
  }

  public void OnErrRtnOrderInsert(CThostFtdcInputOrderField pInputOrder, CThostFtdcRspInfoField pRspInfo) {
  }

  public void OnErrRtnOrderAction(CThostFtdcOrderActionField pOrderAction, CThostFtdcRspInfoField pRspInfo) {
  }

  public void OnRtnOrder(CThostFtdcOrderField pOrder) {
  }

  public void OnRtnTrade(CThostFtdcTradeField pTrade) {
  }

  public void OnErrRtnFutureToBankByFuture(CThostFtdcReqTransferField pReqTransfer, CThostFtdcRspInfoField pRspInfo) {
  }

  public void OnErrRtnBankToFutureByFuture(CThostFtdcReqTransferField pReqTransfer, CThostFtdcRspInfoField pRspInfo) {
  }

  public void OnErrRtnQueryBankBalanceByFuture(CThostFtdcReqQueryAccountField pReqQueryAccount, CThostFtdcRspInfoField pRspInfo) {
  }

  public void OnRtnFromFutureToBankByFuture(CThostFtdcRspTransferField pRspTransfer) {
  }

  public void OnRtnFromBankToFutureByFuture(CThostFtdcRspTransferField pRspTransfer) {
  }

  public void OnRtnQueryBankBalanceByFuture(CThostFtdcNotifyQueryAccountField pNotifyQueryAccount) {
  }

  public void OnRspQuoteAction(CThostFtdcInputQuoteActionField pInputQuoteAction, CThostFtdcRspInfoField pRspInfo, int nRequestID, boolean isLast) {
  }

  public void OnRspQuoteInsert(CThostFtdcInputQuoteField pInputQuote, CThostFtdcRspInfoField pRspInfo, int nRequestID, boolean isLast) {
  }

  public CThostFtdcTraderSpi() {
    this(thosttradeapiJNI.new_CThostFtdcTraderSpi(), true);
    thosttradeapiJNI.CThostFtdcTraderSpi_director_connect(this, swigCPtr, true, true);
  }

}
