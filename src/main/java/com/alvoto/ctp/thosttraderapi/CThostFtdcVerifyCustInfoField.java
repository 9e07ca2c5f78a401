/*
 * Wraps a native record in the same way: its fields are read and written through thosttradeapiJNI
 * using the address in swigCPtr, and delete frees the record only when this wrapper owns it.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcVerifyCustInfoField {
  /**
   * Native address, set to 0 once delete has run; together with swigCMemOwn it decides whether
   * delete calls the native free.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcVerifyCustInfoField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcVerifyCustInfoField obj) {
    // A null wrapper yields address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing ownership before the free and zeroing the address afterwards means repeated calls,
   * including the one from finalize, free the record at most once.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcVerifyCustInfoField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public char getCustType() {
    // Passing this keeps the wrapper alive for the length of the native read.
    return thosttradeapiJNI.CThostFtdcVerifyCustInfoField_CustType_get(swigCPtr, this);
  }

  public String getCustomerName() {
    return thosttradeapiJNI.CThostFtdcVerifyCustInfoField_CustomerName_get(swigCPtr, this);
  }

  public char getIdCardType() {
    return thosttradeapiJNI.CThostFtdcVerifyCustInfoField_IdCardType_get(swigCPtr, this);
  }

  public String getIdentifiedCardNo() {
    return thosttradeapiJNI.CThostFtdcVerifyCustInfoField_IdentifiedCardNo_get(swigCPtr, this);
  }

  public String getLongCustomerName() {
    return thosttradeapiJNI.CThostFtdcVerifyCustInfoField_LongCustomerName_get(swigCPtr, this);
  }

  public void setCustType(char value) {
    thosttradeapiJNI.CThostFtdcVerifyCustInfoField_CustType_set(swigCPtr, this, value);
  }

  public void setCustomerName(String value) {
    thosttradeapiJNI.CThostFtdcVerifyCustInfoField_CustomerName_set(swigCPtr, this, value);
  }

  public void setIdCardType(char value) {
    thosttradeapiJNI.CThostFtdcVerifyCustInfoField_IdCardType_set(swigCPtr, this, value);
  }

  public void setIdentifiedCardNo(String value) {
    thosttradeapiJNI.CThostFtdcVerifyCustInfoField_IdentifiedCardNo_set(swigCPtr, this, value);
  }

  public void setLongCustomerName(String value) {
    thosttradeapiJNI.CThostFtdcVerifyCustInfoField_LongCustomerName_set(swigCPtr, this, value);
  }

  public CThostFtdcVerifyCustInfoField() {
    // Allocates a new native record owned by this wrapper.
    this(thosttradeapiJNI.new_CThostFtdcVerifyCustInfoField(), true);
  }

}
