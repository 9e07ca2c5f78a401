package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcOrderActionField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcOrderActionField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcOrderActionField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcOrderActionField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public int getRequestID() {
    return thosttradeapiJNI.CThostFtdcOrderActionField_RequestID_get(swigCPtr, this);
  }

  public CThostFtdcOrderActionField() {
    this(thosttradeapiJNI.new_CThostFtdcOrderActionField(), true);
  }

}
