package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryOrderField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcQryOrderField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcQryOrderField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQryOrderField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcQryOrderField_BrokerID_set(swigCPtr, this, value);
  }

  public void setExchangeID(String value) {
    thosttradeapiJNI.CThostFtdcQryOrderField_ExchangeID_set(swigCPtr, this, value);
  }

  public void setInsertTimeEnd(String value) {
    thosttradeapiJNI.CThostFtdcQryOrderField_InsertTimeEnd_set(swigCPtr, this, value);
  }

  public void setInsertTimeStart(String value) {
    thosttradeapiJNI.CThostFtdcQryOrderField_InsertTimeStart_set(swigCPtr, this, value);
  }

  public void setInstrumentID(String value) {
    thosttradeapiJNI.CThostFtdcQryOrderField_InstrumentID_set(swigCPtr, this, value);
  }

  public void setInvestorID(String value) {
    thosttradeapiJNI.CThostFtdcQryOrderField_InvestorID_set(swigCPtr, this, value);
  }

  public void setOrderSysID(String value) {
    thosttradeapiJNI.CThostFtdcQryOrderField_OrderSysID_set(swigCPtr, this, value);
  }

  public CThostFtdcQryOrderField() {
    this(thosttradeapiJNI.new_CThostFtdcQryOrderField(), true);
  }

}
