package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcInvestorField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcInvestorField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcInvestorField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcInvestorField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public String getAddress() {
    return thosttradeapiJNI.CThostFtdcInvestorField_Address_get(swigCPtr, this);
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcInvestorField_BrokerID_get(swigCPtr, this);
  }

  public String getCommModelID() {
    return thosttradeapiJNI.CThostFtdcInvestorField_CommModelID_get(swigCPtr, this);
  }

  public String getIdentifiedCardNo() {
    return thosttradeapiJNI.CThostFtdcInvestorField_IdentifiedCardNo_get(swigCPtr, this);
  }

  public char getIdentifiedCardType() {
    return thosttradeapiJNI.CThostFtdcInvestorField_IdentifiedCardType_get(swigCPtr, this);
  }

  public String getInvestorGroupID() {
    return thosttradeapiJNI.CThostFtdcInvestorField_InvestorGroupID_get(swigCPtr, this);
  }

  public String getInvestorID() {
    return thosttradeapiJNI.CThostFtdcInvestorField_InvestorID_get(swigCPtr, this);
  }

  public String getInvestorName() {
    return thosttradeapiJNI.CThostFtdcInvestorField_InvestorName_get(swigCPtr, this);
  }

  public int getIsActive() {
    return thosttradeapiJNI.CThostFtdcInvestorField_IsActive_get(swigCPtr, this);
  }

  public String getMarginModelID() {
    return thosttradeapiJNI.CThostFtdcInvestorField_MarginModelID_get(swigCPtr, this);
  }

  public String getMobile() {
    return thosttradeapiJNI.CThostFtdcInvestorField_Mobile_get(swigCPtr, this);
  }

  public String getOpenDate() {
    return thosttradeapiJNI.CThostFtdcInvestorField_OpenDate_get(swigCPtr, this);
  }

  public String getTelephone() {
    return thosttradeapiJNI.CThostFtdcInvestorField_Telephone_get(swigCPtr, this);
  }

  public CThostFtdcInvestorField() {
    this(thosttradeapiJNI.new_CThostFtdcInvestorField(), true);
  }

}
