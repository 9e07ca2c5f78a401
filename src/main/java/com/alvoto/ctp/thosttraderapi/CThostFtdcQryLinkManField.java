/*
 * Wraps a native query record holding broker and investor identifiers, with the same lifecycle.
 * The public constructor allocates an owned record, accessors forward the stored address to native
 * calls, and delete frees the record once.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryLinkManField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Takes over the given address; with cMemoryOwn true this wrapper frees the record, with false
   * delete only forgets the address.
   */
  protected CThostFtdcQryLinkManField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcQryLinkManField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQryLinkManField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcQryLinkManField_BrokerID_set(swigCPtr, this, value);
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcQryLinkManField_BrokerID_get(swigCPtr, this);
  }

  public void setInvestorID(String value) {
    thosttradeapiJNI.CThostFtdcQryLinkManField_InvestorID_set(swigCPtr, this, value);
  }

  public String getInvestorID() {
    return thosttradeapiJNI.CThostFtdcQryLinkManField_InvestorID_get(swigCPtr, this);
  }

  public CThostFtdcQryLinkManField() {
    this(thosttradeapiJNI.new_CThostFtdcQryLinkManField(), true);
  }

}
