/*
 * Wraps a record held in native memory at the address in swigCPtr, and reads or writes each of its
 * fields through static calls on thosttradeapiJNI. The public constructor allocates a record and
 * owns it, while the protected one adopts an existing address with ownership chosen by the caller.
 * delete, also run from finalize, frees an owned record once and then detaches the wrapper.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcUserSystemInfoField {
  /**
   * Address of the native record; 0 means nothing is attached, from the start or after delete.
   */
  private transient long swigCPtr;
  /**
   * True only when this wrapper must free the record; a wrapper around a borrowed address leaves
   * freeing to its owner.
   */
  protected transient boolean swigCMemOwn;

  protected CThostFtdcUserSystemInfoField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives other classes in the package a wrapper's address for native calls, mapping a null
   * wrapper to 0.
   */
  protected static long getCPtr(CThostFtdcUserSystemInfoField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The zero check makes a second call, or finalize after an explicit call, do nothing; ownership
   * is cleared before the native free, and the address is zeroed even when the record was
   * borrowed.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcUserSystemInfoField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getBrokerID() {
    // Passing this keeps the wrapper reachable, so its finalizer cannot free the record while the
    // native call runs.
    return thosttradeapiJNI.CThostFtdcUserSystemInfoField_BrokerID_get(swigCPtr, this);
  }

  public String getClientAppID() {
    return thosttradeapiJNI.CThostFtdcUserSystemInfoField_ClientAppID_get(swigCPtr, this);
  }

  public int getClientIPPort() {
    return thosttradeapiJNI.CThostFtdcUserSystemInfoField_ClientIPPort_get(swigCPtr, this);
  }

  public String getClientLoginTime() {
    return thosttradeapiJNI.CThostFtdcUserSystemInfoField_ClientLoginTime_get(swigCPtr, this);
  }

  public String getClientPublicIP() {
    return thosttradeapiJNI.CThostFtdcUserSystemInfoField_ClientPublicIP_get(swigCPtr, this);
  }

  public String getClientSystemInfo() {
    return thosttradeapiJNI.CThostFtdcUserSystemInfoField_ClientSystemInfo_get(swigCPtr, this);
  }

  public int getClientSystemInfoLen() {
    return thosttradeapiJNI.CThostFtdcUserSystemInfoField_ClientSystemInfoLen_get(swigCPtr, this);
  }

  public String getReserve1() {
    return thosttradeapiJNI.CThostFtdcUserSystemInfoField_reserve1_get(swigCPtr, this);
  }

  public String getUserID() {
    return thosttradeapiJNI.CThostFtdcUserSystemInfoField_UserID_get(swigCPtr, this);
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcUserSystemInfoField_BrokerID_set(swigCPtr, this, value);
  }

  public void setClientAppID(String value) {
    thosttradeapiJNI.CThostFtdcUserSystemInfoField_ClientAppID_set(swigCPtr, this, value);
  }

  public void setClientIPPort(int value) {
    thosttradeapiJNI.CThostFtdcUserSystemInfoField_ClientIPPort_set(swigCPtr, this, value);
  }

  public void setClientLoginTime(String value) {
    thosttradeapiJNI.CThostFtdcUserSystemInfoField_ClientLoginTime_set(swigCPtr, this, value);
  }

  public void setClientPublicIP(String value) {
    thosttradeapiJNI.CThostFtdcUserSystemInfoField_ClientPublicIP_set(swigCPtr, this, value);
  }

  public void setClientSystemInfo(String value) {
    thosttradeapiJNI.CThostFtdcUserSystemInfoField_ClientSystemInfo_set(swigCPtr, this, value);
  }

  public void setClientSystemInfoLen(int value) {
    thosttradeapiJNI.CThostFtdcUserSystemInfoField_ClientSystemInfoLen_set(swigCPtr, this, value);
  }

  public void setReserve1(String value) {
    thosttradeapiJNI.CThostFtdcUserSystemInfoField_reserve1_set(swigCPtr, this, value);
  }

  public void setUserID(String value) {
    thosttradeapiJNI.CThostFtdcUserSystemInfoField_UserID_set(swigCPtr, this, value);
  }

  public CThostFtdcUserSystemInfoField() {
    // Allocates a fresh native record and marks it owned, so delete or finalize will free it.
    this(thosttradeapiJNI.new_CThostFtdcUserSystemInfoField(), true);
  }

}
