/*
 * Wraps a long handle to a session query record with broker and user ID strings plus integer front
 * and session IDs. All values are stored behind the handle and reached through thosttradeapiJNI
 * calls that receive the handle and this object. A wrapper built by the public constructor owns
 * its handle. delete frees an owned handle once and then sets it to 0, so later delete or finalize
 * calls do nothing.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryUserSessionField {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected CThostFtdcQryUserSessionField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcQryUserSessionField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized so that a call from user code and one from finalize cannot both see the ownership
   * flag as true and release the handle twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQryUserSessionField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcQryUserSessionField_BrokerID_get(swigCPtr, this);
  }

  public int getFrontID() {
    return thosttradeapiJNI.CThostFtdcQryUserSessionField_FrontID_get(swigCPtr, this);
  }

  public int getSessionID() {
    return thosttradeapiJNI.CThostFtdcQryUserSessionField_SessionID_get(swigCPtr, this);
  }

  public String getUserID() {
    return thosttradeapiJNI.CThostFtdcQryUserSessionField_UserID_get(swigCPtr, this);
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcQryUserSessionField_BrokerID_set(swigCPtr, this, value);
  }

  public void setFrontID(int value) {
    thosttradeapiJNI.CThostFtdcQryUserSessionField_FrontID_set(swigCPtr, this, value);
  }

  public void setSessionID(int value) {
    thosttradeapiJNI.CThostFtdcQryUserSessionField_SessionID_set(swigCPtr, this, value);
  }

  public void setUserID(String value) {
    thosttradeapiJNI.CThostFtdcQryUserSessionField_UserID_set(swigCPtr, this, value);
  }

  public CThostFtdcQryUserSessionField() {
    this(thosttradeapiJNI.new_CThostFtdcQryUserSessionField(), true);
  }

}
