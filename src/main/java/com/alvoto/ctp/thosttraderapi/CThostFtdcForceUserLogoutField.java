/*
 * Wraps a native force-logout record holding a broker ID and a user ID; JNI calls allocate it,
 * read and write its fields through the stored pointer, and free it.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcForceUserLogoutField {
  protected transient boolean swigCMemOwn;
  /**
   * Native struct address; zero means none or already released.
   */
  private transient long swigCPtr;

  protected CThostFtdcForceUserLogoutField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcForceUserLogoutField obj) {
    // A null object maps to pointer zero.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    // Ownership is cleared and the pointer zeroed, so repeated calls or the finalizer never free
    // twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcForceUserLogoutField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcForceUserLogoutField_BrokerID_get(swigCPtr, this);
  }

  public String getUserID() {
    return thosttradeapiJNI.CThostFtdcForceUserLogoutField_UserID_get(swigCPtr, this);
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcForceUserLogoutField_BrokerID_set(swigCPtr, this, value);
  }

  public void setUserID(String value) {
    thosttradeapiJNI.CThostFtdcForceUserLogoutField_UserID_set(swigCPtr, this, value);
  }

  public CThostFtdcForceUserLogoutField() {
    this(thosttradeapiJNI.new_CThostFtdcForceUserLogoutField(), true);
  }

}
