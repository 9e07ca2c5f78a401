package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcInputOrderActionField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcInputOrderActionField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcInputOrderActionField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcInputOrderActionField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public void setActionFlag(char value) {
    thosttradeapiJNI.CThostFtdcInputOrderActionField_ActionFlag_set(swigCPtr, this, value);
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderActionField_BrokerID_set(swigCPtr, this, value);
  }

  public void setExchangeID(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderActionField_ExchangeID_set(swigCPtr, this, value);
  }

  public void setFrontID(int value) {
    thosttradeapiJNI.CThostFtdcInputOrderActionField_FrontID_set(swigCPtr, this, value);
  }

  public void setInstrumentID(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderActionField_InstrumentID_set(swigCPtr, this, value);
  }

  public void setInvestorID(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderActionField_InvestorID_set(swigCPtr, this, value);
  }

  public void setOrderRef(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderActionField_OrderRef_set(swigCPtr, this, value);
  }

  public void setOrderSysID(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderActionField_OrderSysID_set(swigCPtr, this, value);
  }

  public void setRequestID(int value) {
    thosttradeapiJNI.CThostFtdcInputOrderActionField_RequestID_set(swigCPtr, this, value);
  }

  public void setSessionID(int value) {
    thosttradeapiJNI.CThostFtdcInputOrderActionField_SessionID_set(swigCPtr, this, value);
  }

  public void setUserID(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderActionField_UserID_set(swigCPtr, this, value);
  }

  public CThostFtdcInputOrderActionField() {
    this(thosttradeapiJNI.new_CThostFtdcInputOrderActionField(), true);
  }

}
