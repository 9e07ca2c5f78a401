package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcReqAuthenticateField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcReqAuthenticateField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcReqAuthenticateField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcReqAuthenticateField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public void setAppID(String value) {
    thosttradeapiJNI.CThostFtdcReqAuthenticateField_AppID_set(swigCPtr, this, value);
  }

  public void setAuthCode(String value) {
    thosttradeapiJNI.CThostFtdcReqAuthenticateField_AuthCode_set(swigCPtr, this, value);
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcReqAuthenticateField_BrokerID_set(swigCPtr, this, value);
  }

  public void setUserID(String value) {
    thosttradeapiJNI.CThostFtdcReqAuthenticateField_UserID_set(swigCPtr, this, value);
  }

  public void setUserProductInfo(String value) {
    thosttradeapiJNI.CThostFtdcReqAuthenticateField_UserProductInfo_set(swigCPtr, this, value);
  }

  public CThostFtdcReqAuthenticateField() {
    this(thosttradeapiJNI.new_CThostFtdcReqAuthenticateField(), true);
  }

}
