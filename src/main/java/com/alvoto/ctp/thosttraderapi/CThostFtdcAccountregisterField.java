package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcAccountregisterField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcAccountregisterField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcAccountregisterField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcAccountregisterField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public String getAccountID() {
    return thosttradeapiJNI.CThostFtdcAccountregisterField_AccountID_get(swigCPtr, this);
  }

  public char getBankAccType() {
    return thosttradeapiJNI.CThostFtdcAccountregisterField_BankAccType_get(swigCPtr, this);
  }

  public String getBankAccount() {
    return thosttradeapiJNI.CThostFtdcAccountregisterField_BankAccount_get(swigCPtr, this);
  }

  public String getBankBranchID() {
    return thosttradeapiJNI.CThostFtdcAccountregisterField_BankBranchID_get(swigCPtr, this);
  }

  public String getBankID() {
    return thosttradeapiJNI.CThostFtdcAccountregisterField_BankID_get(swigCPtr, this);
  }

  public String getBrokerBranchID() {
    return thosttradeapiJNI.CThostFtdcAccountregisterField_BrokerBranchID_get(swigCPtr, this);
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcAccountregisterField_BrokerID_get(swigCPtr, this);
  }

  public String getCurrencyID() {
    return thosttradeapiJNI.CThostFtdcAccountregisterField_CurrencyID_get(swigCPtr, this);
  }

  public char getCustType() {
    return thosttradeapiJNI.CThostFtdcAccountregisterField_CustType_get(swigCPtr, this);
  }

  public String getCustomerName() {
    return thosttradeapiJNI.CThostFtdcAccountregisterField_CustomerName_get(swigCPtr, this);
  }

  public char getIdCardType() {
    return thosttradeapiJNI.CThostFtdcAccountregisterField_IdCardType_get(swigCPtr, this);
  }

  public String getIdentifiedCardNo() {
    return thosttradeapiJNI.CThostFtdcAccountregisterField_IdentifiedCardNo_get(swigCPtr, this);
  }

  public String getLongCustomerName() {
    return thosttradeapiJNI.CThostFtdcAccountregisterField_LongCustomerName_get(swigCPtr, this);
  }

  public char getOpenOrDestroy() {
    return thosttradeapiJNI.CThostFtdcAccountregisterField_OpenOrDestroy_get(swigCPtr, this);
  }

  public String getOutDate() {
    return thosttradeapiJNI.CThostFtdcAccountregisterField_OutDate_get(swigCPtr, this);
  }

  public String getRegDate() {
    return thosttradeapiJNI.CThostFtdcAccountregisterField_RegDate_get(swigCPtr, this);
  }

  public int getTID() {
    return thosttradeapiJNI.CThostFtdcAccountregisterField_TID_get(swigCPtr, this);
  }

  public String getTradeDay() {
    return thosttradeapiJNI.CThostFtdcAccountregisterField_TradeDay_get(swigCPtr, this);
  }

  public CThostFtdcAccountregisterField() {
    this(thosttradeapiJNI.new_CThostFtdcAccountregisterField(), true);
  }

}
