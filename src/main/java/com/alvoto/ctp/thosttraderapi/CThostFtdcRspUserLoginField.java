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

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcRspUserLoginField_BrokerID_set(swigCPtr, this, value);
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_BrokerID_get(swigCPtr, this);
  }

  public void setCZCETime(String value) {
    thosttradeapiJNI.CThostFtdcRspUserLoginField_CZCETime_set(swigCPtr, this, value);
  }

  public String getCZCETime() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_CZCETime_get(swigCPtr, this);
  }

  public void setDCETime(String value) {
    thosttradeapiJNI.CThostFtdcRspUserLoginField_DCETime_set(swigCPtr, this, value);
  }

  public String getDCETime() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_DCETime_get(swigCPtr, this);
  }

  public void setFFEXTime(String value) {
    thosttradeapiJNI.CThostFtdcRspUserLoginField_FFEXTime_set(swigCPtr, this, value);
  }

  public String getFFEXTime() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_FFEXTime_get(swigCPtr, this);
  }

  public void setFrontID(int value) {
    thosttradeapiJNI.CThostFtdcRspUserLoginField_FrontID_set(swigCPtr, this, value);
  }

  public int getFrontID() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_FrontID_get(swigCPtr, this);
  }

  public void setINETime(String value) {
    thosttradeapiJNI.CThostFtdcRspUserLoginField_INETime_set(swigCPtr, this, value);
  }

  public String getINETime() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_INETime_get(swigCPtr, this);
  }

  public void setLoginTime(String value) {
    thosttradeapiJNI.CThostFtdcRspUserLoginField_LoginTime_set(swigCPtr, this, value);
  }

  public String getLoginTime() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_LoginTime_get(swigCPtr, this);
  }

  public void setMaxOrderRef(String value) {
    thosttradeapiJNI.CThostFtdcRspUserLoginField_MaxOrderRef_set(swigCPtr, this, value);
  }

  public String getMaxOrderRef() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_MaxOrderRef_get(swigCPtr, this);
  }

  public void setSHFETime(String value) {
    thosttradeapiJNI.CThostFtdcRspUserLoginField_SHFETime_set(swigCPtr, this, value);
  }

  public String getSHFETime() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_SHFETime_get(swigCPtr, this);
  }

  public void setSessionID(int value) {
    thosttradeapiJNI.CThostFtdcRspUserLoginField_SessionID_set(swigCPtr, this, value);
  }

  public int getSessionID() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_SessionID_get(swigCPtr, this);
  }

  public void setSystemName(String value) {
    thosttradeapiJNI.CThostFtdcRspUserLoginField_SystemName_set(swigCPtr, this, value);
  }

  public String getSystemName() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_SystemName_get(swigCPtr, this);
  }

  public void setTradingDay(String value) {
    thosttradeapiJNI.CThostFtdcRspUserLoginField_TradingDay_set(swigCPtr, this, value);
  }

  public String getTradingDay() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_TradingDay_get(swigCPtr, this);
  }

  public void setUserID(String value) {
    thosttradeapiJNI.CThostFtdcRspUserLoginField_UserID_set(swigCPtr, this, value);
  }

  public String getUserID() {
    return thosttradeapiJNI.CThostFtdcRspUserLoginField_UserID_get(swigCPtr, this);
  }

  public CThostFtdcRspUserLoginField() {
    this(thosttradeapiJNI.new_CThostFtdcRspUserLoginField(), true);
  }

}
