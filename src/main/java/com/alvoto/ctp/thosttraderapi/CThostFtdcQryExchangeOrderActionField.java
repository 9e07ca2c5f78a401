/*
 * Java handle for a native query struct with client, exchange, participant and trader string
 * fields, each read and written by a native call on the stored address. The public constructor
 * allocates an owned struct. The protected one wraps an existing address with ownership chosen by
 * the caller. Delete frees only owned memory, then zeroes the address.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryExchangeOrderActionField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected CThostFtdcQryExchangeOrderActionField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(CThostFtdcQryExchangeOrderActionField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQryExchangeOrderActionField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public String getClientID()
  {
    // Every call reaches native memory; after delete, the address passed is 0.
    return thosttradeapiJNI.CThostFtdcQryExchangeOrderActionField_ClientID_get(swigCPtr, this);
  }
  
  public String getExchangeID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeOrderActionField_ExchangeID_get(swigCPtr, this);
  }
  
  public String getParticipantID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeOrderActionField_ParticipantID_get(swigCPtr, this);
  }
  
  public String getTraderID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeOrderActionField_TraderID_get(swigCPtr, this);
  }
  
  public void setClientID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeOrderActionField_ClientID_set(swigCPtr, this, value);
  }
  
  public void setExchangeID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeOrderActionField_ExchangeID_set(swigCPtr, this, value);
  }
  
  public void setParticipantID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeOrderActionField_ParticipantID_set(swigCPtr, this, value);
  }
  
  public void setTraderID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeOrderActionField_TraderID_set(swigCPtr, this, value);
  }
  
  /**
   * Allocation and ownership happen together, so every object from this constructor must
   * eventually be deleted or finalized to free its struct.
   */
  public CThostFtdcQryExchangeOrderActionField() {
    this(thosttradeapiJNI.new_CThostFtdcQryExchangeOrderActionField(), true);
  }
}
