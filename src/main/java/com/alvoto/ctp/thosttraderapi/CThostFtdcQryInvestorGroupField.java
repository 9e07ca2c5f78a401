/*
 * Wraps a native query record that carries only a broker identifier, with ownership tracked the
 * same way: the record is owned when built by the public constructor and freed once by delete or
 * finalize.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryInvestorGroupField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcQryInvestorGroupField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper yields address 0 rather than throwing.
   */
  protected static long getCPtr(CThostFtdcQryInvestorGroupField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQryInvestorGroupField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcQryInvestorGroupField_BrokerID_set(swigCPtr, this, value);
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcQryInvestorGroupField_BrokerID_get(swigCPtr, this);
  }

  /**
   * Allocates a fresh native record and marks it owned, so this object is the one that frees it.
   */
  public CThostFtdcQryInvestorGroupField() {
    this(thosttradeapiJNI.new_CThostFtdcQryInvestorGroupField(), true);
  }

}
