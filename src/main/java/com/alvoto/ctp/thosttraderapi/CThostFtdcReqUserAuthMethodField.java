/*
 * Wraps a native structure with three string fields (broker ID, trading day and user ID), reading
 * and writing each through thosttradeapiJNI at the address held in swigCPtr. The public
 * constructor allocates that structure and owns it. delete, or finalize as a fallback, frees it
 * once and then zeroes the address.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcReqUserAuthMethodField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Adopts an existing native address; delete frees it only when cMemoryOwn is true, so pass false
   * for memory owned elsewhere.
   */
  protected CThostFtdcReqUserAuthMethodField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcReqUserAuthMethodField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete, so a second call or a later finalize
        // never frees the same memory twice.
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcReqUserAuthMethodField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcReqUserAuthMethodField_BrokerID_get(swigCPtr, this);
  }

  public String getTradingDay() {
    return thosttradeapiJNI.CThostFtdcReqUserAuthMethodField_TradingDay_get(swigCPtr, this);
  }

  public String getUserID() {
    return thosttradeapiJNI.CThostFtdcReqUserAuthMethodField_UserID_get(swigCPtr, this);
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcReqUserAuthMethodField_BrokerID_set(swigCPtr, this, value);
  }

  public void setTradingDay(String value) {
    thosttradeapiJNI.CThostFtdcReqUserAuthMethodField_TradingDay_set(swigCPtr, this, value);
  }

  public void setUserID(String value) {
    thosttradeapiJNI.CThostFtdcReqUserAuthMethodField_UserID_set(swigCPtr, this, value);
  }

  public CThostFtdcReqUserAuthMethodField() {
    this(thosttradeapiJNI.new_CThostFtdcReqUserAuthMethodField(), true);
  }

}
