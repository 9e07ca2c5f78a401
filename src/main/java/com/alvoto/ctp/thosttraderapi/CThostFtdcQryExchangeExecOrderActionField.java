/*
 * Holds the native address of a query struct with client, exchange, participant and trader string
 * fields, and forwards each get and set to a native accessor. The ownership flag decides cleanup:
 * the public constructor allocates and owns, and delete frees only owned memory.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryExchangeExecOrderActionField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected CThostFtdcQryExchangeExecOrderActionField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Returns 0 for a null wrapper, so native callers receive a null struct pointer instead of this
   * call throwing.
   */
  protected static long getCPtr(CThostFtdcQryExchangeExecOrderActionField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized so that a finalizer thread and a direct call cannot both pass the ownership check
   * and free the struct twice.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQryExchangeExecOrderActionField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public String getClientID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeExecOrderActionField_ClientID_get(swigCPtr, this);
  }
  
  public String getExchangeID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeExecOrderActionField_ExchangeID_get(swigCPtr, this);
  }
  
  public String getParticipantID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeExecOrderActionField_ParticipantID_get(swigCPtr, this);
  }
  
  public String getTraderID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeExecOrderActionField_TraderID_get(swigCPtr, this);
  }
  
  public void setClientID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeExecOrderActionField_ClientID_set(swigCPtr, this, value);
  }
  
  public void setExchangeID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeExecOrderActionField_ExchangeID_set(swigCPtr, this, value);
  }
  
  public void setParticipantID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeExecOrderActionField_ParticipantID_set(swigCPtr, this, value);
  }
  
  public void setTraderID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeExecOrderActionField_TraderID_set(swigCPtr, this, value);
  }
  
  /**
   * Allocates a new native struct and marks it owned, so this wrapper is responsible for freeing
   * it.
   */
  public CThostFtdcQryExchangeExecOrderActionField() {
    this(thosttradeapiJNI.new_CThostFtdcQryExchangeExecOrderActionField(), true);
  }
}
