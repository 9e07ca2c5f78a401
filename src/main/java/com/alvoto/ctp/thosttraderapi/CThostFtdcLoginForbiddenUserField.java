/*
 * Wraps a native record of broker ID, IP address, reserve1 and user ID strings. Each getter and
 * setter passes the stored native pointer to the JNI bridge class, which reads or writes that
 * field. The public constructor allocates a native instance and owns it; delete frees it at most
 * once and then zeroes the pointer.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcLoginForbiddenUserField {
  /**
   * When true, delete frees the native memory; it is cleared before freeing, so a second delete
   * cannot free it again.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected CThostFtdcLoginForbiddenUserField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper yields 0, which native code receives as a null pointer.
   */
  protected static long getCPtr(CThostFtdcLoginForbiddenUserField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcLoginForbiddenUserField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Calls delete during garbage collection, so an owned instance that was never deleted explicitly
   * is still freed.
   */
  protected void finalize() {
    delete();
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcLoginForbiddenUserField_BrokerID_get(swigCPtr, this);
  }

  public String getIPAddress() {
    return thosttradeapiJNI.CThostFtdcLoginForbiddenUserField_IPAddress_get(swigCPtr, this);
  }

  public String getReserve1() {
    return thosttradeapiJNI.CThostFtdcLoginForbiddenUserField_reserve1_get(swigCPtr, this);
  }

  public String getUserID() {
    return thosttradeapiJNI.CThostFtdcLoginForbiddenUserField_UserID_get(swigCPtr, this);
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcLoginForbiddenUserField_BrokerID_set(swigCPtr, this, value);
  }

  public void setIPAddress(String value) {
    thosttradeapiJNI.CThostFtdcLoginForbiddenUserField_IPAddress_set(swigCPtr, this, value);
  }

  public void setReserve1(String value) {
    thosttradeapiJNI.CThostFtdcLoginForbiddenUserField_reserve1_set(swigCPtr, this, value);
  }

  public void setUserID(String value) {
    thosttradeapiJNI.CThostFtdcLoginForbiddenUserField_UserID_set(swigCPtr, this, value);
  }

  public CThostFtdcLoginForbiddenUserField() {
    this(thosttradeapiJNI.new_CThostFtdcLoginForbiddenUserField(), true);
  }

}
