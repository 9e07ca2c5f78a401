/*
 * Mirrors a native structure of thirteen request fields, covering identity, credentials, client
 * address and port, product and protocol details, a remark, the trading day and a reserve field.
 * Each field has a get/set pair that calls into thosttradeapiJNI with the native address in
 * swigCPtr. Values therefore live only in native memory. The public constructor allocates that
 * memory and owns it. delete, or finalize as a fallback, releases it at most once and leaves the
 * address at 0.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcReqUserLoginField {
  /**
   * Raw address of the native structure, or 0 after delete. It is transient because an address has
   * no meaning outside this process.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Adopts an existing native address; only when cMemoryOwn is true will delete free it, so pass
   * false for memory owned elsewhere.
   */
  protected CThostFtdcReqUserLoginField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Unwraps a wrapper to its raw address for native calls, mapping a null wrapper to 0 instead of
   * throwing.
   */
  protected static long getCPtr(CThostFtdcReqUserLoginField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Fallback release at garbage collection; an explicit delete frees native memory sooner, and
   * this later call then finds swigCPtr at 0 and does nothing.
   */
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing ownership before the native free, inside this synchronized method, means
        // repeated or concurrent calls free the memory at most once.
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcReqUserLoginField(swigCPtr);
      }
      // The address is zeroed even for non-owned memory, so the wrapper stops referring to a
      // structure it may outlive.
      swigCPtr = 0;
    }
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcReqUserLoginField_BrokerID_get(swigCPtr, this);
  }

  public String getClientIPAddress() {
    return thosttradeapiJNI.CThostFtdcReqUserLoginField_ClientIPAddress_get(swigCPtr, this);
  }

  /**
   * The port is the only non-string field and uses an int accessor pair.
   */
  public int getClientIPPort() {
    return thosttradeapiJNI.CThostFtdcReqUserLoginField_ClientIPPort_get(swigCPtr, this);
  }

  public String getInterfaceProductInfo() {
    return thosttradeapiJNI.CThostFtdcReqUserLoginField_InterfaceProductInfo_get(swigCPtr, this);
  }

  public String getLoginRemark() {
    return thosttradeapiJNI.CThostFtdcReqUserLoginField_LoginRemark_get(swigCPtr, this);
  }

  public String getMacAddress() {
    return thosttradeapiJNI.CThostFtdcReqUserLoginField_MacAddress_get(swigCPtr, this);
  }

  public String getOneTimePassword() {
    return thosttradeapiJNI.CThostFtdcReqUserLoginField_OneTimePassword_get(swigCPtr, this);
  }

  public String getPassword() {
    return thosttradeapiJNI.CThostFtdcReqUserLoginField_Password_get(swigCPtr, this);
  }

  public String getProtocolInfo() {
    return thosttradeapiJNI.CThostFtdcReqUserLoginField_ProtocolInfo_get(swigCPtr, this);
  }

  /**
   * The Java name capitalises the native field reserve1 that the JNI call uses.
   */
  public String getReserve1() {
    return thosttradeapiJNI.CThostFtdcReqUserLoginField_reserve1_get(swigCPtr, this);
  }

  public String getTradingDay() {
    return thosttradeapiJNI.CThostFtdcReqUserLoginField_TradingDay_get(swigCPtr, this);
  }

  public String getUserID() {
    return thosttradeapiJNI.CThostFtdcReqUserLoginField_UserID_get(swigCPtr, this);
  }

  public String getUserProductInfo() {
    return thosttradeapiJNI.CThostFtdcReqUserLoginField_UserProductInfo_get(swigCPtr, this);
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcReqUserLoginField_BrokerID_set(swigCPtr, this, value);
  }

  public void setClientIPAddress(String value) {
    thosttradeapiJNI.CThostFtdcReqUserLoginField_ClientIPAddress_set(swigCPtr, this, value);
  }

  public void setClientIPPort(int value) {
    thosttradeapiJNI.CThostFtdcReqUserLoginField_ClientIPPort_set(swigCPtr, this, value);
  }

  public void setInterfaceProductInfo(String value) {
    thosttradeapiJNI.CThostFtdcReqUserLoginField_InterfaceProductInfo_set(swigCPtr, this, value);
  }

  public void setLoginRemark(String value) {
    thosttradeapiJNI.CThostFtdcReqUserLoginField_LoginRemark_set(swigCPtr, this, value);
  }

  public void setMacAddress(String value) {
    thosttradeapiJNI.CThostFtdcReqUserLoginField_MacAddress_set(swigCPtr, this, value);
  }

  public void setOneTimePassword(String value) {
    thosttradeapiJNI.CThostFtdcReqUserLoginField_OneTimePassword_set(swigCPtr, this, value);
  }

  /**
   * Each setter writes straight into the native structure, so there is no Java-side copy to keep
   * in sync.
   */
  public void setPassword(String value) {
    thosttradeapiJNI.CThostFtdcReqUserLoginField_Password_set(swigCPtr, this, value);
  }

  public void setProtocolInfo(String value) {
    thosttradeapiJNI.CThostFtdcReqUserLoginField_ProtocolInfo_set(swigCPtr, this, value);
  }

  public void setReserve1(String value) {
    thosttradeapiJNI.CThostFtdcReqUserLoginField_reserve1_set(swigCPtr, this, value);
  }

  public void setTradingDay(String value) {
    thosttradeapiJNI.CThostFtdcReqUserLoginField_TradingDay_set(swigCPtr, this, value);
  }

  public void setUserID(String value) {
    thosttradeapiJNI.CThostFtdcReqUserLoginField_UserID_set(swigCPtr, this, value);
  }

  public void setUserProductInfo(String value) {
    thosttradeapiJNI.CThostFtdcReqUserLoginField_UserProductInfo_set(swigCPtr, this, value);
  }

  /**
   * Allocates a fresh native structure and takes ownership, so this wrapper frees it on delete or
   * finalization.
   */
  public CThostFtdcReqUserLoginField() {
    this(thosttradeapiJNI.new_CThostFtdcReqUserLoginField(), true);
  }

}
