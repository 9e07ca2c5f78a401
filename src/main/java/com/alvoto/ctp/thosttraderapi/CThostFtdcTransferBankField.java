package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcTransferBankField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcTransferBankField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcTransferBankField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcTransferBankField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public String getBankBrchID() {
    return thosttradeapiJNI.CThostFtdcTransferBankField_BankBrchID_get(swigCPtr, this);
  }

  public String getBankID() {
    return thosttradeapiJNI.CThostFtdcTransferBankField_BankID_get(swigCPtr, this);
  }

  public String getBankName() {
    return thosttradeapiJNI.CThostFtdcTransferBankField_BankName_get(swigCPtr, this);
  }

  public int getIsActive() {
    return thosttradeapiJNI.CThostFtdcTransferBankField_IsActive_get(swigCPtr, this);
  }

  public CThostFtdcTransferBankField() {
    this(thosttradeapiJNI.new_CThostFtdcTransferBankField(), true);
  }

}
