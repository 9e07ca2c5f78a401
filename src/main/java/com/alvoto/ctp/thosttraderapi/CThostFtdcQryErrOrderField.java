/*
 * Wraps a native query struct that holds a broker identifier and an investor identifier, keeping
 * only its native address on the Java side. The public constructor allocates the struct and owns
 * it, the accessors read and write its fields through native calls, and delete or finalization
 * releases it once.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryErrOrderField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected CThostFtdcQryErrOrderField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(CThostFtdcQryErrOrderField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Ownership is cleared before the native free, so a repeated or racing call never frees twice.
   * The address is zeroed even when the struct was not owned.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQryErrOrderField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public String getBrokerID()
  {
    return thosttradeapiJNI.CThostFtdcQryErrOrderField_BrokerID_get(swigCPtr, this);
  }
  
  public String getInvestorID()
  {
    return thosttradeapiJNI.CThostFtdcQryErrOrderField_InvestorID_get(swigCPtr, this);
  }
  
  public void setBrokerID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryErrOrderField_BrokerID_set(swigCPtr, this, value);
  }
  
  public void setInvestorID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryErrOrderField_InvestorID_set(swigCPtr, this, value);
  }
  
  public CThostFtdcQryErrOrderField() {
    this(thosttradeapiJNI.new_CThostFtdcQryErrOrderField(), true);
  }
}
