package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcExchangeField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcExchangeField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcExchangeField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcExchangeField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public String getExchangeID() {
    return thosttradeapiJNI.CThostFtdcExchangeField_ExchangeID_get(swigCPtr, this);
  }

  public String getExchangeName() {
    return thosttradeapiJNI.CThostFtdcExchangeField_ExchangeName_get(swigCPtr, this);
  }

  public char getExchangeProperty() {
    return thosttradeapiJNI.CThostFtdcExchangeField_ExchangeProperty_get(swigCPtr, this);
  }

  public CThostFtdcExchangeField() {
    this(thosttradeapiJNI.new_CThostFtdcExchangeField(), true);
  }

}
