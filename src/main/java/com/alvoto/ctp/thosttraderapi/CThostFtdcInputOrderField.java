package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcInputOrderField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcInputOrderField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcInputOrderField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcInputOrderField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_BrokerID_set(swigCPtr, this, value);
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_BrokerID_get(swigCPtr, this);
  }

  public void setCombHedgeFlag(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_CombHedgeFlag_set(swigCPtr, this, value);
  }

  public String getCombHedgeFlag() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_CombHedgeFlag_get(swigCPtr, this);
  }

  public void setCombOffsetFlag(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_CombOffsetFlag_set(swigCPtr, this, value);
  }

  public String getCombOffsetFlag() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_CombOffsetFlag_get(swigCPtr, this);
  }

  public void setContingentCondition(char value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_ContingentCondition_set(swigCPtr, this, value);
  }

  public char getContingentCondition() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_ContingentCondition_get(swigCPtr, this);
  }

  public void setDirection(char value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_Direction_set(swigCPtr, this, value);
  }

  public char getDirection() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_Direction_get(swigCPtr, this);
  }

  public void setExchangeID(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_ExchangeID_set(swigCPtr, this, value);
  }

  public String getExchangeID() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_ExchangeID_get(swigCPtr, this);
  }

  public void setForceCloseReason(char value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_ForceCloseReason_set(swigCPtr, this, value);
  }

  public char getForceCloseReason() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_ForceCloseReason_get(swigCPtr, this);
  }

  public void setInstrumentID(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_InstrumentID_set(swigCPtr, this, value);
  }

  public String getInstrumentID() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_InstrumentID_get(swigCPtr, this);
  }

  public void setInvestorID(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_InvestorID_set(swigCPtr, this, value);
  }

  public String getInvestorID() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_InvestorID_get(swigCPtr, this);
  }

  public void setIsAutoSuspend(int value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_IsAutoSuspend_set(swigCPtr, this, value);
  }

  public int getIsAutoSuspend() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_IsAutoSuspend_get(swigCPtr, this);
  }

  public void setLimitPrice(double value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_LimitPrice_set(swigCPtr, this, value);
  }

  public double getLimitPrice() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_LimitPrice_get(swigCPtr, this);
  }

  public void setMinVolume(int value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_MinVolume_set(swigCPtr, this, value);
  }

  public int getMinVolume() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_MinVolume_get(swigCPtr, this);
  }

  public void setOrderPriceType(char value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_OrderPriceType_set(swigCPtr, this, value);
  }

  public char getOrderPriceType() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_OrderPriceType_get(swigCPtr, this);
  }

  public void setOrderRef(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_OrderRef_set(swigCPtr, this, value);
  }

  public String getOrderRef() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_OrderRef_get(swigCPtr, this);
  }

  public void setRequestID(int value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_RequestID_set(swigCPtr, this, value);
  }

  public int getRequestID() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_RequestID_get(swigCPtr, this);
  }

  public void setTimeCondition(char value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_TimeCondition_set(swigCPtr, this, value);
  }

  public char getTimeCondition() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_TimeCondition_get(swigCPtr, this);
  }

  public void setUserForceClose(int value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_UserForceClose_set(swigCPtr, this, value);
  }

  public int getUserForceClose() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_UserForceClose_get(swigCPtr, this);
  }

  public void setUserID(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_UserID_set(swigCPtr, this, value);
  }

  public String getUserID() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_UserID_get(swigCPtr, this);
  }

  public void setVolumeCondition(char value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_VolumeCondition_set(swigCPtr, this, value);
  }

  public char getVolumeCondition() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_VolumeCondition_get(swigCPtr, this);
  }

  public void setVolumeTotalOriginal(int value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_VolumeTotalOriginal_set(swigCPtr, this, value);
  }

  public int getVolumeTotalOriginal() {
    return thosttradeapiJNI.CThostFtdcInputOrderField_VolumeTotalOriginal_get(swigCPtr, this);
  }

  public CThostFtdcInputOrderField() {
    this(thosttradeapiJNI.new_CThostFtdcInputOrderField(), true);
  }

}
