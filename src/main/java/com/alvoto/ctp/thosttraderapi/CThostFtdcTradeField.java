package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcTradeField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcTradeField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcTradeField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcTradeField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcTradeField_BrokerID_get(swigCPtr, this);
  }

  public int getBrokerOrderSeq() {
    return thosttradeapiJNI.CThostFtdcTradeField_BrokerOrderSeq_get(swigCPtr, this);
  }

  public String getBusinessUnit() {
    return thosttradeapiJNI.CThostFtdcTradeField_BusinessUnit_get(swigCPtr, this);
  }

  public String getClearingPartID() {
    return thosttradeapiJNI.CThostFtdcTradeField_ClearingPartID_get(swigCPtr, this);
  }

  public String getClientID() {
    return thosttradeapiJNI.CThostFtdcTradeField_ClientID_get(swigCPtr, this);
  }

  public char getDirection() {
    return thosttradeapiJNI.CThostFtdcTradeField_Direction_get(swigCPtr, this);
  }

  public String getExchangeID() {
    return thosttradeapiJNI.CThostFtdcTradeField_ExchangeID_get(swigCPtr, this);
  }

  public String getExchangeInstID() {
    return thosttradeapiJNI.CThostFtdcTradeField_ExchangeInstID_get(swigCPtr, this);
  }

  public char getHedgeFlag() {
    return thosttradeapiJNI.CThostFtdcTradeField_HedgeFlag_get(swigCPtr, this);
  }

  public String getInstrumentID() {
    return thosttradeapiJNI.CThostFtdcTradeField_InstrumentID_get(swigCPtr, this);
  }

  public String getInvestUnitID() {
    return thosttradeapiJNI.CThostFtdcTradeField_InvestUnitID_get(swigCPtr, this);
  }

  public String getInvestorID() {
    return thosttradeapiJNI.CThostFtdcTradeField_InvestorID_get(swigCPtr, this);
  }

  public char getOffsetFlag() {
    return thosttradeapiJNI.CThostFtdcTradeField_OffsetFlag_get(swigCPtr, this);
  }

  public String getOrderLocalID() {
    return thosttradeapiJNI.CThostFtdcTradeField_OrderLocalID_get(swigCPtr, this);
  }

  public String getOrderRef() {
    return thosttradeapiJNI.CThostFtdcTradeField_OrderRef_get(swigCPtr, this);
  }

  public String getOrderSysID() {
    return thosttradeapiJNI.CThostFtdcTradeField_OrderSysID_get(swigCPtr, this);
  }

  public String getParticipantID() {
    return thosttradeapiJNI.CThostFtdcTradeField_ParticipantID_get(swigCPtr, this);
  }

  public double getPrice() {
    return thosttradeapiJNI.CThostFtdcTradeField_Price_get(swigCPtr, this);
  }

  public char getPriceSource() {
    return thosttradeapiJNI.CThostFtdcTradeField_PriceSource_get(swigCPtr, this);
  }

  public int getSequenceNo() {
    return thosttradeapiJNI.CThostFtdcTradeField_SequenceNo_get(swigCPtr, this);
  }

  public int getSettlementID() {
    return thosttradeapiJNI.CThostFtdcTradeField_SettlementID_get(swigCPtr, this);
  }

  public String getTradeDate() {
    return thosttradeapiJNI.CThostFtdcTradeField_TradeDate_get(swigCPtr, this);
  }

  public String getTradeID() {
    return thosttradeapiJNI.CThostFtdcTradeField_TradeID_get(swigCPtr, this);
  }

  public char getTradeSource() {
    return thosttradeapiJNI.CThostFtdcTradeField_TradeSource_get(swigCPtr, this);
  }

  public String getTradeTime() {
    return thosttradeapiJNI.CThostFtdcTradeField_TradeTime_get(swigCPtr, this);
  }

  public char getTradeType() {
    return thosttradeapiJNI.CThostFtdcTradeField_TradeType_get(swigCPtr, this);
  }

  public String getTraderID() {
    return thosttradeapiJNI.CThostFtdcTradeField_TraderID_get(swigCPtr, this);
  }

  public String getTradingDay() {
    return thosttradeapiJNI.CThostFtdcTradeField_TradingDay_get(swigCPtr, this);
  }

  public char getTradingRole() {
    return thosttradeapiJNI.CThostFtdcTradeField_TradingRole_get(swigCPtr, this);
  }

  public String getUserID() {
    return thosttradeapiJNI.CThostFtdcTradeField_UserID_get(swigCPtr, this);
  }

  public int getVolume() {
    return thosttradeapiJNI.CThostFtdcTradeField_Volume_get(swigCPtr, this);
  }

  public CThostFtdcTradeField() {
    this(thosttradeapiJNI.new_CThostFtdcTradeField(), true);
  }

}
