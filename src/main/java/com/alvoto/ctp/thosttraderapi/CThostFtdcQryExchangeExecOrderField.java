/*
 * Java view of a native query struct with client, exchange, exchange instrument, participant,
 * reserve1 and trader string fields. The object keeps only a native address and an ownership flag.
 * Each accessor hands the address and the wrapper to a native function that reads or writes the
 * field in place. Objects built with the public constructor own their struct, and delete releases
 * it at most once, leaving the address at 0.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryExchangeExecOrderField {
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the struct. Delete clears it before calling the native free.
   */
  protected transient boolean swigCMemOwn;
  
  protected CThostFtdcQryExchangeExecOrderField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(CThostFtdcQryExchangeExecOrderField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Runs delete when the garbage collector reclaims the wrapper, so an owned struct that was never
   * deleted directly is still freed, at a time the collector chooses.
   */
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQryExchangeExecOrderField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public String getClientID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeExecOrderField_ClientID_get(swigCPtr, this);
  }
  
  public String getExchangeID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeExecOrderField_ExchangeID_get(swigCPtr, this);
  }
  
  public String getExchangeInstID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeExecOrderField_ExchangeInstID_get(swigCPtr, this);
  }
  
  public String getParticipantID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeExecOrderField_ParticipantID_get(swigCPtr, this);
  }
  
  public String getReserve1()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeExecOrderField_reserve1_get(swigCPtr, this);
  }
  
  public String getTraderID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeExecOrderField_TraderID_get(swigCPtr, this);
  }
  
  public void setClientID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeExecOrderField_ClientID_set(swigCPtr, this, value);
  }
  
  public void setExchangeID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeExecOrderField_ExchangeID_set(swigCPtr, this, value);
  }
  
  public void setExchangeInstID(String value)
  {
    // The string goes to the native setter as it is, with no length or null check on the Java
    // side.
    thosttradeapiJNI.CThostFtdcQryExchangeExecOrderField_ExchangeInstID_set(swigCPtr, this, value);
  }
  
  public void setParticipantID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeExecOrderField_ParticipantID_set(swigCPtr, this, value);
  }
  
  public void setReserve1(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeExecOrderField_reserve1_set(swigCPtr, this, value);
  }
  
  public void setTraderID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeExecOrderField_TraderID_set(swigCPtr, this, value);
  }
  
  public CThostFtdcQryExchangeExecOrderField() {
    this(thosttradeapiJNI.new_CThostFtdcQryExchangeExecOrderField(), true);
  }
}
