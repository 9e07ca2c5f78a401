package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryTradeField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcQryTradeField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcQryTradeField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQryTradeField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcQryTradeField_BrokerID_set(swigCPtr, this, value);
  }

  public void setExchangeID(String value) {
    thosttradeapiJNI.CThostFtdcQryTradeField_ExchangeID_set(swigCPtr, this, value);
  }

  public void setInstrumentID(String value) {
    thosttradeapiJNI.CThostFtdcQryTradeField_InstrumentID_set(swigCPtr, this, value);
  }

  public void setInvestorID(String value) {
    thosttradeapiJNI.CThostFtdcQryTradeField_InvestorID_set(swigCPtr, this, value);
  }

  public void setTradeID(String value) {
    thosttradeapiJNI.CThostFtdcQryTradeField_TradeID_set(swigCPtr, this, value);
  }

  public void setTradeTimeEnd(String value) {
    thosttradeapiJNI.CThostFtdcQryTradeField_TradeTimeEnd_set(swigCPtr, this, value);
  }

  public void setTradeTimeStart(String value) {
    thosttradeapiJNI.CThostFtdcQryTradeField_TradeTimeStart_set(swigCPtr, this, value);
  }

  public CThostFtdcQryTradeField() {
    this(thosttradeapiJNI.new_CThostFtdcQryTradeField(), true);
  }

}
