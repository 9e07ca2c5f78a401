/*
 * Java handle for a native query struct with broker, instrument and reserve1 strings and a
 * one-character hedge flag. The accessors forward to native functions through the stored address.
 * The public constructor allocates an owned struct, which delete frees once.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryExchangeMarginRateAdjustField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected CThostFtdcQryExchangeMarginRateAdjustField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Static, so callers can get the address of a wrapper that may be null; null maps to 0.
   */
  protected static long getCPtr(CThostFtdcQryExchangeMarginRateAdjustField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQryExchangeMarginRateAdjustField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public String getBrokerID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeMarginRateAdjustField_BrokerID_get(swigCPtr, this);
  }
  
  /**
   * Read as a single Java char rather than a String. Which characters are valid is decided outside
   * this class.
   */
  public char getHedgeFlag()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeMarginRateAdjustField_HedgeFlag_get(swigCPtr, this);
  }
  
  public String getInstrumentID()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeMarginRateAdjustField_InstrumentID_get(swigCPtr, this);
  }
  
  public String getReserve1()
  {
    return thosttradeapiJNI.CThostFtdcQryExchangeMarginRateAdjustField_reserve1_get(swigCPtr, this);
  }
  
  public void setBrokerID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeMarginRateAdjustField_BrokerID_set(swigCPtr, this, value);
  }
  
  /**
   * Any char is accepted here; no range check runs before the native setter.
   */
  public void setHedgeFlag(char value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeMarginRateAdjustField_HedgeFlag_set(swigCPtr, this, value);
  }
  
  public void setInstrumentID(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeMarginRateAdjustField_InstrumentID_set(swigCPtr, this, value);
  }
  
  public void setReserve1(String value)
  {
    thosttradeapiJNI.CThostFtdcQryExchangeMarginRateAdjustField_reserve1_set(swigCPtr, this, value);
  }
  
  public CThostFtdcQryExchangeMarginRateAdjustField() {
    this(thosttradeapiJNI.new_CThostFtdcQryExchangeMarginRateAdjustField(), true);
  }
}
