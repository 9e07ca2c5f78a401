package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcRspUserLoginField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcRspUserLoginField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcRspUserLoginField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcRspUserLoginField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_BrokerID_get(swigCPtr, this);
  }

  public String getCZCETime() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_CZCETime_get(swigCPtr, this);
  }

  public String getDCETime() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_DCETime_get(swigCPtr, this);
  }

  public String getFFEXTime() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_FFEXTime_get(swigCPtr, this);
  }

  public int getFrontID() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_FrontID_get(swigCPtr, this);
  }

  public String getINETime() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_INETime_get(swigCPtr, this);
  }

  public String getLoginTime() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_LoginTime_get(swigCPtr, this);
  }

  public String getMaxOrderRef() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_MaxOrderRef_get(swigCPtr, this);
  }

  public String getSHFETime() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_SHFETime_get(swigCPtr, this);
  }

  public int getSessionID() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_SessionID_get(swigCPtr, this);
  }

  public String getSystemName() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_SystemName_get(swigCPtr, this);
  }

  public String getTradingDay() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_TradingDay_get(swigCPtr, this);
  }

  public String getUserID() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_UserID_get(swigCPtr, this);
  }

  public CThostFtdcRspUserLoginField() {
    this(thosttradeapiJNI.new_CThostFtdcRspUserLoginField(), true);
  }

}
