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

  public void setCombHedgeFlag(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_CombHedgeFlag_set(swigCPtr, this, value);
  }

  public void setCombOffsetFlag(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_CombOffsetFlag_set(swigCPtr, this, value);
  }

  public void setContingentCondition(char value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_ContingentCondition_set(swigCPtr, this, value);
  }

  public void setDirection(char value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_Direction_set(swigCPtr, this, value);
  }

  public void setExchangeID(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_ExchangeID_set(swigCPtr, this, value);
  }

  public void setForceCloseReason(char value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_ForceCloseReason_set(swigCPtr, this, value);
  }

  public void setInstrumentID(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_InstrumentID_set(swigCPtr, this, value);
  }

  public void setInvestorID(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_InvestorID_set(swigCPtr, this, value);
  }

  public void setIsAutoSuspend(int value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_IsAutoSuspend_set(swigCPtr, this, value);
  }

  public void setLimitPrice(double value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_LimitPrice_set(swigCPtr, this, value);
  }

  public void setMinVolume(int value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_MinVolume_set(swigCPtr, this, value);
  }

  public void setOrderPriceType(char value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_OrderPriceType_set(swigCPtr, this, value);
  }

  public void setOrderRef(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_OrderRef_set(swigCPtr, this, value);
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

  public void setUserForceClose(int value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_UserForceClose_set(swigCPtr, this, value);
  }

  public void setUserID(String value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_UserID_set(swigCPtr, this, value);
  }

  public void setVolumeCondition(char value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_VolumeCondition_set(swigCPtr, this, value);
  }

  public void setVolumeTotalOriginal(int value) {
    thosttradeapiJNI.CThostFtdcInputOrderField_VolumeTotalOriginal_set(swigCPtr, this, value);
  }

  public CThostFtdcInputOrderField() {
    this(thosttradeapiJNI.new_CThostFtdcInputOrderField(), true);
  }

}
