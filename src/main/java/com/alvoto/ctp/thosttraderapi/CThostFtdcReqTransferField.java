package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcReqTransferField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcReqTransferField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcReqTransferField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcReqTransferField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public int getRequestID() {
    return thosttradeapiJNI.CThostFtdcReqTransferField_RequestID_get(swigCPtr, this);
  }

  public CThostFtdcReqTransferField() {
    this(thosttradeapiJNI.new_CThostFtdcReqTransferField(), true);
  }

}
