/*
 * Wraps a native query struct that holds broker, exchange, instrument and reserve1 strings plus a
 * one-character hedge flag. Each getter and setter calls into native code with the stored address,
 * and the wrapper keeps no copies of field values. Create it with the public constructor to own
 * the struct, and call delete when done instead of waiting for finalize.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryExchangeMarginRateField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected CThostFtdcQryExchangeMarginRateField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(CThostFtdcQryExchangeMarginRateField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * After the first call the address is 0, so a second call, including the one from finalize, does
   * nothing.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQryExchangeMarginRateField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public String getBrokerID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeMarginRateField_BrokerID_get(swigCPtr, this);
  }
  
  public String getExchangeID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeMarginRateField_ExchangeID_get(swigCPtr, this);
  }
  
  public char getHedgeFlag()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeMarginRateField_HedgeFlag_get(swigCPtr, this);
  }
  
  public String getInstrumentID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeMarginRateField_InstrumentID_get(swigCPtr, this);
  }
  
  public String getReserve1()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeMarginRateField_reserve1_get(swigCPtr, this);
  }
  
  public void setBrokerID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeMarginRateField_BrokerID_set(swigCPtr, this, value);
  }
  
  public void setExchangeID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeMarginRateField_ExchangeID_set(swigCPtr, this, value);
  }
  
  public void setHedgeFlag(char value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeMarginRateField_HedgeFlag_set(swigCPtr, this, value);
  }
  
  public void setInstrumentID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeMarginRateField_InstrumentID_set(swigCPtr, this, value);
  }
  
  public void setReserve1(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeMarginRateField_reserve1_set(swigCPtr, this, value);
  }
  
  /**
   * The struct is owned, so a wrapper made here that is never deleted holds native memory until it
   * is finalized.
   */
  public CThostFtdcQryExchangeMarginRateField() {
    this(thosttradeapiJNI.new_CThostFtdcQryExchangeMarginRateField(), true);
  }
}
