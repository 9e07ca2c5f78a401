package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcNotifyQueryAccountField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcNotifyQueryAccountField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcNotifyQueryAccountField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcNotifyQueryAccountField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public String getAccountID() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_AccountID_get(swigCPtr, this);
  }

  public char getBankAccType() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_BankAccType_get(swigCPtr, this);
  }

  public String getBankAccount() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_BankAccount_get(swigCPtr, this);
  }

  public String getBankBranchID() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_BankBranchID_get(swigCPtr, this);
  }

  public double getBankFetchAmount() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_BankFetchAmount_get(swigCPtr, this);
  }

  public String getBankID() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_BankID_get(swigCPtr, this);
  }

  public String getBankPassWord() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_BankPassWord_get(swigCPtr, this);
  }

  public char getBankPwdFlag() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_BankPwdFlag_get(swigCPtr, this);
  }

  public String getBankSecuAcc() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_BankSecuAcc_get(swigCPtr, this);
  }

  public char getBankSecuAccType() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_BankSecuAccType_get(swigCPtr, this);
  }

  public String getBankSerial() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_BankSerial_get(swigCPtr, this);
  }

  public double getBankUseAmount() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_BankUseAmount_get(swigCPtr, this);
  }

  public String getBrokerBranchID() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_BrokerBranchID_get(swigCPtr, this);
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_BrokerID_get(swigCPtr, this);
  }

  public String getBrokerIDByBank() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_BrokerIDByBank_get(swigCPtr, this);
  }

  public String getCurrencyID() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_CurrencyID_get(swigCPtr, this);
  }

  public char getCustType() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_CustType_get(swigCPtr, this);
  }

  public String getCustomerName() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_CustomerName_get(swigCPtr, this);
  }

  public String getDeviceID() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_DeviceID_get(swigCPtr, this);
  }

  public String getDigest() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_Digest_get(swigCPtr, this);
  }

  public int getErrorID() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_ErrorID_get(swigCPtr, this);
  }

  public String getErrorMsg() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_ErrorMsg_get(swigCPtr, this);
  }

  public int getFutureSerial() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_FutureSerial_get(swigCPtr, this);
  }

  public char getIdCardType() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_IdCardType_get(swigCPtr, this);
  }

  public String getIdentifiedCardNo() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_IdentifiedCardNo_get(swigCPtr, this);
  }

  public int getInstallID() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_InstallID_get(swigCPtr, this);
  }

  public char getLastFragment() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_LastFragment_get(swigCPtr, this);
  }

  public String getLongCustomerName() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_LongCustomerName_get(swigCPtr, this);
  }

  public String getOperNo() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_OperNo_get(swigCPtr, this);
  }

  public String getPassword() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_Password_get(swigCPtr, this);
  }

  public int getPlateSerial() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_PlateSerial_get(swigCPtr, this);
  }

  public int getRequestID() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_RequestID_get(swigCPtr, this);
  }

  public char getSecuPwdFlag() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_SecuPwdFlag_get(swigCPtr, this);
  }

  public int getSessionID() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_SessionID_get(swigCPtr, this);
  }

  public int getTID() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_TID_get(swigCPtr, this);
  }

  public String getTradeCode() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_TradeCode_get(swigCPtr, this);
  }

  public String getTradeDate() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_TradeDate_get(swigCPtr, this);
  }

  public String getTradeTime() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_TradeTime_get(swigCPtr, this);
  }

  public String getTradingDay() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_TradingDay_get(swigCPtr, this);
  }

  public String getUserID() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_UserID_get(swigCPtr, this);
  }

  public char getVerifyCertNoFlag() {
    return thosttradeapiJNI.CThostFtdcNotifyQueryAccountField_VerifyCertNoFlag_get(swigCPtr, this);
  }

  public CThostFtdcNotifyQueryAccountField() {
    this(thosttradeapiJNI.new_CThostFtdcNotifyQueryAccountField(), true);
  }

}
