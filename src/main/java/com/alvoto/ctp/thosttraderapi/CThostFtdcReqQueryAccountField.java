package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcReqQueryAccountField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcReqQueryAccountField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcReqQueryAccountField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcReqQueryAccountField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public int getRequestID() {
    return thosttradeapiJNI.CThostFtdcReqQueryAccountField_RequestID_get(swigCPtr, this);
  }

  public CThostFtdcReqQueryAccountField() {
    this(thosttradeapiJNI.new_CThostFtdcReqQueryAccountField(), true);
  }

}
