/*
 * Java handle for a native query struct with client, exchange, exchange instrument, participant,
 * reserve1 and trader string fields. Each getter and setter passes the stored native address to a
 * matching native accessor, so this object holds no field data itself. The no-argument constructor
 * allocates the struct and takes ownership. Delete, called directly or by finalize, frees the
 * struct only when owned and then zeroes the address.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryExchangeCombActionField {
  /**
   * Native address of the wrapped struct. It is 0 after delete, or when no struct is wrapped.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * Wraps an existing native struct. Pass cMemoryOwn as false when another side frees it; delete
   * then only forgets the address.
   */
  protected CThostFtdcQryExchangeCombActionField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(CThostFtdcQryExchangeCombActionField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQryExchangeCombActionField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public String getClientID()
  {
    // Passing this along with the address keeps the wrapper reachable for the whole native call,
    // so finalization cannot free the struct while it is being read.
    return thosttradeapiJNI.CThostFtdcQryExchangeCombActionField_ClientID_get(swigCPtr, this);
  }
  
  public String getExchangeID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeCombActionField_ExchangeID_get(swigCPtr, this);
  }
  
  public String getExchangeInstID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeCombActionField_ExchangeInstID_get(swigCPtr, this);
  }
  
  public String getParticipantID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeCombActionField_ParticipantID_get(swigCPtr, this);
  }
  
  public String getReserve1()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeCombActionField_reserve1_get(swigCPtr, this);
  }
  
  public String getTraderID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeCombActionField_TraderID_get(swigCPtr, this);
  }
  
  public void setClientID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeCombActionField_ClientID_set(swigCPtr, this, value);
  }
  
  public void setExchangeID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeCombActionField_ExchangeID_set(swigCPtr, this, value);
  }
  
  public void setExchangeInstID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeCombActionField_ExchangeInstID_set(swigCPtr, this, value);
  }
  
  public void setParticipantID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeCombActionField_ParticipantID_set(swigCPtr, this, value);
  }
  
  public void setReserve1(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeCombActionField_reserve1_set(swigCPtr, this, value);
  }
  
  public void setTraderID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeCombActionField_TraderID_set(swigCPtr, this, value);
  }
  
  public CThostFtdcQryExchangeCombActionField() {
    this(thosttradeapiJNI.new_CThostFtdcQryExchangeCombActionField(), true);
  }
}
