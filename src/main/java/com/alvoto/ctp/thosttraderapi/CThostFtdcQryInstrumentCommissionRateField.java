package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryInstrumentCommissionRateField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcQryInstrumentCommissionRateField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcQryInstrumentCommissionRateField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQryInstrumentCommissionRateField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcQryInstrumentCommissionRateField_BrokerID_set(swigCPtr, this, value);
  }

  public void setExchangeID(String value) {
    thosttradeapiJNI.CThostFtdcQryInstrumentCommissionRateField_ExchangeID_set(swigCPtr, this, value);
  }

  public void setInstrumentID(String value) {
    thosttradeapiJNI.CThostFtdcQryInstrumentCommissionRateField_InstrumentID_set(swigCPtr, this, value);
  }

  public void setInvestorID(String value) {
    thosttradeapiJNI.CThostFtdcQryInstrumentCommissionRateField_InvestorID_set(swigCPtr, this, value);
  }

  public CThostFtdcQryInstrumentCommissionRateField() {
    this(thosttradeapiJNI.new_CThostFtdcQryInstrumentCommissionRateField(), true);
  }

}
