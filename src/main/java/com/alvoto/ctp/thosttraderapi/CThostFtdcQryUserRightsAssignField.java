/*
 * Holds a long handle to a record with broker and user ID strings, and reads and writes them only
 * through thosttradeapiJNI calls keyed by that handle. Ownership decides release: the no-argument
 * constructor owns its handle, the protected one takes the owner flag from its caller, and delete
 * frees an owned handle once before zeroing it.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryUserRightsAssignField {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected CThostFtdcQryUserRightsAssignField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcQryUserRightsAssignField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQryUserRightsAssignField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Runs delete when the object is collected, so an owned handle that was never deleted explicitly
   * is still released.
   */
  protected void finalize() {
    delete();
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcQryUserRightsAssignField_BrokerID_get(swigCPtr, this);
  }

  public String getUserID() {
    return thosttradeapiJNI.CThostFtdcQryUserRightsAssignField_UserID_get(swigCPtr, this);
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcQryUserRightsAssignField_BrokerID_set(swigCPtr, this, value);
  }

  public void setUserID(String value) {
    thosttradeapiJNI.CThostFtdcQryUserRightsAssignField_UserID_set(swigCPtr, this, value);
  }

  public CThostFtdcQryUserRightsAssignField() {
    this(thosttradeapiJNI.new_CThostFtdcQryUserRightsAssignField(), true);
  }

}
