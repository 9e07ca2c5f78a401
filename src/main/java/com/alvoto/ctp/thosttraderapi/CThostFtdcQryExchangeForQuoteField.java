/*
 * Wraps a native query struct whose string fields are client, exchange, exchange instrument,
 * participant, reserve1 and trader. The setters and getters call native accessors every time.
 * Because reads are not cached, a get after a set returns whatever the native struct now holds.
 * Ownership decides cleanup: delete or finalize frees an owned struct, and only detaches a
 * borrowed one.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryExchangeForQuoteField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * The address and the ownership flag must match. If the flag is wrongly true, delete frees
   * memory the native side is still using.
   */
  protected CThostFtdcQryExchangeForQuoteField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(CThostFtdcQryExchangeForQuoteField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQryExchangeForQuoteField(swigCPtr);
      }
      // Zeroing here applies to borrowed structs too, so later accessor calls pass 0 instead of a
      // stale address.
      swigCPtr = 0;
    }
  }
  
  public String getClientID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeForQuoteField_ClientID_get(swigCPtr, this);
  }
  
  public String getExchangeID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeForQuoteField_ExchangeID_get(swigCPtr, this);
  }
  
  public String getExchangeInstID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeForQuoteField_ExchangeInstID_get(swigCPtr, this);
  }
  
  public String getParticipantID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeForQuoteField_ParticipantID_get(swigCPtr, this);
  }
  
  public String getReserve1()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeForQuoteField_reserve1_get(swigCPtr, this);
  }
  
  public String getTraderID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeForQuoteField_TraderID_get(swigCPtr, this);
  }
  
  public void setClientID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeForQuoteField_ClientID_set(swigCPtr, this, value);
  }
  
  public void setExchangeID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeForQuoteField_ExchangeID_set(swigCPtr, this, value);
  }
  
  public void setExchangeInstID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeForQuoteField_ExchangeInstID_set(swigCPtr, this, value);
  }
  
  public void setParticipantID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeForQuoteField_ParticipantID_set(swigCPtr, this, value);
  }
  
  public void setReserve1(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeForQuoteField_reserve1_set(swigCPtr, this, value);
  }
  
  public void setTraderID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeForQuoteField_TraderID_set(swigCPtr, this, value);
  }
  
  /**
   * Allocates a native struct that this wrapper owns and must free.
   */
  public CThostFtdcQryExchangeForQuoteField() {
    this(thosttradeapiJNI.new_CThostFtdcQryExchangeForQuoteField(), true);
  }
}
