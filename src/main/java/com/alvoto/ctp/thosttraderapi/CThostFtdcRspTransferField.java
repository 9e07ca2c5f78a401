package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcRspTransferField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcRspTransferField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcRspTransferField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcRspTransferField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public String getAccountID() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_AccountID_get(swigCPtr, this);
  }

  public char getBankAccType() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_BankAccType_get(swigCPtr, this);
  }

  public String getBankAccount() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_BankAccount_get(swigCPtr, this);
  }

  public String getBankBranchID() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_BankBranchID_get(swigCPtr, this);
  }

  public String getBankID() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_BankID_get(swigCPtr, this);
  }

  public String getBankPassWord() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_BankPassWord_get(swigCPtr, this);
  }

  public char getBankPwdFlag() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_BankPwdFlag_get(swigCPtr, this);
  }

  public String getBankSecuAcc() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_BankSecuAcc_get(swigCPtr, this);
  }

  public char getBankSecuAccType() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_BankSecuAccType_get(swigCPtr, this);
  }

  public String getBankSerial() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_BankSerial_get(swigCPtr, this);
  }

  public String getBrokerBranchID() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_BrokerBranchID_get(swigCPtr, this);
  }

  public double getBrokerFee() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_BrokerFee_get(swigCPtr, this);
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_BrokerID_get(swigCPtr, this);
  }

  public String getBrokerIDByBank() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_BrokerIDByBank_get(swigCPtr, this);
  }

  public String getCurrencyID() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_CurrencyID_get(swigCPtr, this);
  }

  public double getCustFee() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_CustFee_get(swigCPtr, this);
  }

  public char getCustType() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_CustType_get(swigCPtr, this);
  }

  public String getCustomerName() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_CustomerName_get(swigCPtr, this);
  }

  public String getDeviceID() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_DeviceID_get(swigCPtr, this);
  }

  public String getDigest() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_Digest_get(swigCPtr, this);
  }

  public int getErrorID() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_ErrorID_get(swigCPtr, this);
  }

  public String getErrorMsg() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_ErrorMsg_get(swigCPtr, this);
  }

  public char getFeePayFlag() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_FeePayFlag_get(swigCPtr, this);
  }

  public double getFutureFetchAmount() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_FutureFetchAmount_get(swigCPtr, this);
  }

  public int getFutureSerial() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_FutureSerial_get(swigCPtr, this);
  }

  public char getIdCardType() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_IdCardType_get(swigCPtr, this);
  }

  public String getIdentifiedCardNo() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_IdentifiedCardNo_get(swigCPtr, this);
  }

  public int getInstallID() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_InstallID_get(swigCPtr, this);
  }

  public char getLastFragment() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_LastFragment_get(swigCPtr, this);
  }

  public String getLongCustomerName() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_LongCustomerName_get(swigCPtr, this);
  }

  public String getMessage() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_Message_get(swigCPtr, this);
  }

  public String getOperNo() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_OperNo_get(swigCPtr, this);
  }

  public String getPassword() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_Password_get(swigCPtr, this);
  }

  public int getPlateSerial() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_PlateSerial_get(swigCPtr, this);
  }

  public int getRequestID() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_RequestID_get(swigCPtr, this);
  }

  public char getSecuPwdFlag() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_SecuPwdFlag_get(swigCPtr, this);
  }

  public int getSessionID() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_SessionID_get(swigCPtr, this);
  }

  public int getTID() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_TID_get(swigCPtr, this);
  }

  public double getTradeAmount() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_TradeAmount_get(swigCPtr, this);
  }

  public String getTradeCode() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_TradeCode_get(swigCPtr, this);
  }

  public String getTradeDate() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_TradeDate_get(swigCPtr, this);
  }

  public String getTradeTime() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_TradeTime_get(swigCPtr, this);
  }

  public String getTradingDay() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_TradingDay_get(swigCPtr, this);
  }

  public char getTransferStatus() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_TransferStatus_get(swigCPtr, this);
  }

  public String getUserID() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_UserID_get(swigCPtr, this);
  }

  public char getVerifyCertNoFlag() {
    return thosttradeapiJNI.CThostFtdcRspTransferField_VerifyCertNoFlag_get(swigCPtr, this);
  }

  public CThostFtdcRspTransferField() {
    this(thosttradeapiJNI.new_CThostFtdcRspTransferField(), true);
  }

}
