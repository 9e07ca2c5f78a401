package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQrySettlementInfoField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcQrySettlementInfoField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcQrySettlementInfoField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQrySettlementInfoField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public void setAccountID(String value) {
    thosttradeapiJNI.CThostFtdcQrySettlementInfoField_AccountID_set(swigCPtr, this, value);
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcQrySettlementInfoField_BrokerID_set(swigCPtr, this, value);
  }

  public void setCurrencyID(String value) {
    thosttradeapiJNI.CThostFtdcQrySettlementInfoField_CurrencyID_set(swigCPtr, this, value);
  }

  public void setInvestorID(String value) {
    thosttradeapiJNI.CThostFtdcQrySettlementInfoField_InvestorID_set(swigCPtr, this, value);
  }

  public void setTradingDay(String value) {
    thosttradeapiJNI.CThostFtdcQrySettlementInfoField_TradingDay_set(swigCPtr, this, value);
  }

  public CThostFtdcQrySettlementInfoField() {
    this(thosttradeapiJNI.new_CThostFtdcQrySettlementInfoField(), true);
  }

}
