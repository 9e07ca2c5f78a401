/*
 * Wraps a long handle to a record naming a broker, investor and invest unit by string ID, and each
 * accessor forwards the handle and this object to a matching thosttradeapiJNI call. The public
 * constructor gets a new handle and marks it owned. delete releases an owned handle exactly once
 * and zeroes the handle whether or not it is owned. finalize repeats delete, so an owned handle
 * left undeleted is still released.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQueryCFMMCTradingAccountTokenField {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected CThostFtdcQueryCFMMCTradingAccountTokenField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcQueryCFMMCTradingAccountTokenField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQueryCFMMCTradingAccountTokenField(swigCPtr);
      }
      // Zeroed even when not owned, so the wrapper drops its reference and getCPtr reports 0 from
      // then on.
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcQueryCFMMCTradingAccountTokenField_BrokerID_get(swigCPtr, this);
  }

  public String getInvestUnitID() {
    return thosttradeapiJNI.CThostFtdcQueryCFMMCTradingAccountTokenField_InvestUnitID_get(swigCPtr, this);
  }

  public String getInvestorID() {
    return thosttradeapiJNI.CThostFtdcQueryCFMMCTradingAccountTokenField_InvestorID_get(swigCPtr, this);
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcQueryCFMMCTradingAccountTokenField_BrokerID_set(swigCPtr, this, value);
  }

  public void setInvestUnitID(String value) {
    thosttradeapiJNI.CThostFtdcQueryCFMMCTradingAccountTokenField_InvestUnitID_set(swigCPtr, this, value);
  }

  public void setInvestorID(String value) {
    thosttradeapiJNI.CThostFtdcQueryCFMMCTradingAccountTokenField_InvestorID_set(swigCPtr, this, value);
  }

  public CThostFtdcQueryCFMMCTradingAccountTokenField() {
    this(thosttradeapiJNI.new_CThostFtdcQueryCFMMCTradingAccountTokenField(), true);
  }

}
