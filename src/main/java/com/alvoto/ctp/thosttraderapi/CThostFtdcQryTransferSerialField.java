/*
 * Wraps a handle, kept as a long in swigCPtr, to a record with account, bank, broker and currency
 * ID strings. Each getter and setter passes that handle and this object to a thosttradeapiJNI
 * call, so the values sit behind the handle and not in Java fields. The public constructor obtains
 * a new handle and owns it. delete releases an owned handle once and zeroes it, and finalize calls
 * delete as a fallback.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryTransferSerialField {
  /**
   * True only when this object must release the handle; delete clears it before releasing, so a
   * second call cannot release it again.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected CThostFtdcQryTransferSerialField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcQryTransferSerialField obj) {
    // A null wrapper maps to handle 0, the same value delete leaves behind.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQryTransferSerialField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public String getAccountID() {
    return thosttradeapiJNI.CThostFtdcQryTransferSerialField_AccountID_get(swigCPtr, this);
  }

  public String getBankID() {
    return thosttradeapiJNI.CThostFtdcQryTransferSerialField_BankID_get(swigCPtr, this);
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcQryTransferSerialField_BrokerID_get(swigCPtr, this);
  }

  public String getCurrencyID() {
    return thosttradeapiJNI.CThostFtdcQryTransferSerialField_CurrencyID_get(swigCPtr, this);
  }

  public void setAccountID(String value) {
    thosttradeapiJNI.CThostFtdcQryTransferSerialField_AccountID_set(swigCPtr, this, value);
  }

  public void setBankID(String value) {
    thosttradeapiJNI.CThostFtdcQryTransferSerialField_BankID_set(swigCPtr, this, value);
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcQryTransferSerialField_BrokerID_set(swigCPtr, this, value);
  }

  public void setCurrencyID(String value) {
    thosttradeapiJNI.CThostFtdcQryTransferSerialField_CurrencyID_set(swigCPtr, this, value);
  }

  public CThostFtdcQryTransferSerialField() {
    this(thosttradeapiJNI.new_CThostFtdcQryTransferSerialField(), true);
  }

}
