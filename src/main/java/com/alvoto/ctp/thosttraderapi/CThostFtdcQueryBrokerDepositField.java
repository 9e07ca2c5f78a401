/*
 * Wraps a long handle to a record with broker and exchange ID strings. Getters and setters forward
 * the handle and this object to thosttradeapiJNI, so no value is kept in Java. delete releases an
 * owned handle at most once, and finalize calls delete as a fallback.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQueryBrokerDepositField {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * Lets code that already has a handle wrap it; passing false for cMemoryOwn keeps delete from
   * releasing a handle owned elsewhere.
   */
  protected CThostFtdcQueryBrokerDepositField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcQueryBrokerDepositField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQueryBrokerDepositField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcQueryBrokerDepositField_BrokerID_get(swigCPtr, this);
  }

  public String getExchangeID() {
    return thosttradeapiJNI.CThostFtdcQueryBrokerDepositField_ExchangeID_get(swigCPtr, this);
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcQueryBrokerDepositField_BrokerID_set(swigCPtr, this, value);
  }

  public void setExchangeID(String value) {
    thosttradeapiJNI.CThostFtdcQueryBrokerDepositField_ExchangeID_set(swigCPtr, this, value);
  }

  public CThostFtdcQueryBrokerDepositField() {
    this(thosttradeapiJNI.new_CThostFtdcQueryBrokerDepositField(), true);
  }

}
