package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcTransferSerialField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcTransferSerialField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcTransferSerialField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcTransferSerialField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public String getAccountID() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_AccountID_get(swigCPtr, this);
  }

  public char getAvailabilityFlag() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_AvailabilityFlag_get(swigCPtr, this);
  }

  public char getBankAccType() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_BankAccType_get(swigCPtr, this);
  }

  public String getBankAccount() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_BankAccount_get(swigCPtr, this);
  }

  public String getBankBranchID() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_BankBranchID_get(swigCPtr, this);
  }

  public String getBankID() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_BankID_get(swigCPtr, this);
  }

  public String getBankNewAccount() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_BankNewAccount_get(swigCPtr, this);
  }

  public String getBankSerial() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_BankSerial_get(swigCPtr, this);
  }

  public String getBrokerBranchID() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_BrokerBranchID_get(swigCPtr, this);
  }

  public double getBrokerFee() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_BrokerFee_get(swigCPtr, this);
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_BrokerID_get(swigCPtr, this);
  }

  public String getCurrencyID() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_CurrencyID_get(swigCPtr, this);
  }

  public double getCustFee() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_CustFee_get(swigCPtr, this);
  }

  public int getErrorID() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_ErrorID_get(swigCPtr, this);
  }

  public String getErrorMsg() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_ErrorMsg_get(swigCPtr, this);
  }

  public char getFutureAccType() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_FutureAccType_get(swigCPtr, this);
  }

  public int getFutureSerial() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_FutureSerial_get(swigCPtr, this);
  }

  public char getIdCardType() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_IdCardType_get(swigCPtr, this);
  }

  public String getIdentifiedCardNo() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_IdentifiedCardNo_get(swigCPtr, this);
  }

  public String getInvestorID() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_InvestorID_get(swigCPtr, this);
  }

  public String getOperatorCode() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_OperatorCode_get(swigCPtr, this);
  }

  public int getPlateSerial() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_PlateSerial_get(swigCPtr, this);
  }

  public int getSessionID() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_SessionID_get(swigCPtr, this);
  }

  public double getTradeAmount() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_TradeAmount_get(swigCPtr, this);
  }

  public String getTradeCode() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_TradeCode_get(swigCPtr, this);
  }

  public String getTradeDate() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_TradeDate_get(swigCPtr, this);
  }

  public String getTradeTime() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_TradeTime_get(swigCPtr, this);
  }

  public String getTradingDay() {
    return thosttradeapiJNI.CThostFtdcTransferSerialField_TradingDay_get(swigCPtr, this);
  }

  public CThostFtdcTransferSerialField() {
    this(thosttradeapiJNI.new_CThostFtdcTransferSerialField(), true);
  }

}
