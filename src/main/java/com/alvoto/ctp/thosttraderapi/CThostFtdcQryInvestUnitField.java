/*
 * Wraps a native record holding broker, investor and invest-unit identifiers, used as query input.
 * Each Java object keeps the record's native address and a flag saying whether it must free that
 * record. Accessors read and write the fields through native calls on that address, and delete or
 * finalize releases the record once, after which the address is zero.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryInvestUnitField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Wraps an existing native address; pass false for cMemoryOwn when something else frees the
   * record, so delete only clears the address.
   */
  protected CThostFtdcQryInvestUnitField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcQryInvestUnitField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQryInvestUnitField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcQryInvestUnitField_BrokerID_set(swigCPtr, this, value);
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcQryInvestUnitField_BrokerID_get(swigCPtr, this);
  }

  public void setInvestUnitID(String value) {
    thosttradeapiJNI.CThostFtdcQryInvestUnitField_InvestUnitID_set(swigCPtr, this, value);
  }

  public String getInvestUnitID() {
    return thosttradeapiJNI.CThostFtdcQryInvestUnitField_InvestUnitID_get(swigCPtr, this);
  }

  public void setInvestorID(String value) {
    thosttradeapiJNI.CThostFtdcQryInvestUnitField_InvestorID_set(swigCPtr, this, value);
  }

  public String getInvestorID() {
    return thosttradeapiJNI.CThostFtdcQryInvestUnitField_InvestorID_get(swigCPtr, this);
  }

  public CThostFtdcQryInvestUnitField() {
    this(thosttradeapiJNI.new_CThostFtdcQryInvestUnitField(), true);
  }

}
