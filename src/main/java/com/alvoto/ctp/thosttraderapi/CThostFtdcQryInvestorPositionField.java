/*
 * Wraps a native query record for positions, carrying broker, investor, instrument, exchange and
 * invest-unit identifiers plus a reserve field. The object keeps the native address and an
 * ownership flag. Each setter and getter forwards that address and this object to a native call,
 * and nothing is cached on the Java side, so every read reflects the native record's current
 * contents. delete frees the record only when owned and then zeroes the address.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryInvestorPositionField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcQryInvestorPositionField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcQryInvestorPositionField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The address is cleared even when the record is not owned, so a borrowed wrapper also stops
   * pointing at memory it never controlled; accessors called afterwards pass a zero address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQryInvestorPositionField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Runs when the garbage collector reclaims the object, releasing an owned record that was never
   * deleted explicitly; an earlier explicit delete makes this call a no-op.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcQryInvestorPositionField_BrokerID_set(swigCPtr, this, value);
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcQryInvestorPositionField_BrokerID_get(swigCPtr, this);
  }

  public void setInvestorID(String value) {
    thosttradeapiJNI.CThostFtdcQryInvestorPositionField_InvestorID_set(swigCPtr, this, value);
  }

  public String getInvestorID() {
    return thosttradeapiJNI.CThostFtdcQryInvestorPositionField_InvestorID_get(swigCPtr, this);
  }

  public void setInstrumentID(String value) {
    thosttradeapiJNI.CThostFtdcQryInvestorPositionField_InstrumentID_set(swigCPtr, this, value);
  }

  public String getInstrumentID() {
    return thosttradeapiJNI.CThostFtdcQryInvestorPositionField_InstrumentID_get(swigCPtr, this);
  }

  public void setExchangeID(String value) {
    thosttradeapiJNI.CThostFtdcQryInvestorPositionField_ExchangeID_set(swigCPtr, this, value);
  }

  public String getExchangeID() {
    return thosttradeapiJNI.CThostFtdcQryInvestorPositionField_ExchangeID_get(swigCPtr, this);
  }

  public void setInvestUnitID(String value) {
    thosttradeapiJNI.CThostFtdcQryInvestorPositionField_InvestUnitID_set(swigCPtr, this, value);
  }

  public String getInvestUnitID() {
    return thosttradeapiJNI.CThostFtdcQryInvestorPositionField_InvestUnitID_get(swigCPtr, this);
  }

  public void setReserve1(String value) {
    thosttradeapiJNI.CThostFtdcQryInvestorPositionField_reserve1_set(swigCPtr, this, value);
  }

  public String getReserve1() {
    return thosttradeapiJNI.CThostFtdcQryInvestorPositionField_reserve1_get(swigCPtr, this);
  }

  public CThostFtdcQryInvestorPositionField() {
    this(thosttradeapiJNI.new_CThostFtdcQryInvestorPositionField(), true);
  }

}
