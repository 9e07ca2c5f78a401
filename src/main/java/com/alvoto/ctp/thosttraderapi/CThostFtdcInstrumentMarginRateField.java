package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcInstrumentMarginRateField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcInstrumentMarginRateField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcInstrumentMarginRateField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcInstrumentMarginRateField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcInstrumentMarginRateField_BrokerID_get(swigCPtr, this);
  }

  public String getExchangeID() {
    return thosttradeapiJNI.CThostFtdcInstrumentMarginRateField_ExchangeID_get(swigCPtr, this);
  }

  public char getHedgeFlag() {
    return thosttradeapiJNI.CThostFtdcInstrumentMarginRateField_HedgeFlag_get(swigCPtr, this);
  }

  public String getInstrumentID() {
    return thosttradeapiJNI.CThostFtdcInstrumentMarginRateField_InstrumentID_get(swigCPtr, this);
  }

  public String getInvestUnitID() {
    return thosttradeapiJNI.CThostFtdcInstrumentMarginRateField_InvestUnitID_get(swigCPtr, this);
  }

  public String getInvestorID() {
    return thosttradeapiJNI.CThostFtdcInstrumentMarginRateField_InvestorID_get(swigCPtr, this);
  }

  public char getInvestorRange() {
    return thosttradeapiJNI.CThostFtdcInstrumentMarginRateField_InvestorRange_get(swigCPtr, this);
  }

  public int getIsRelative() {
    return thosttradeapiJNI.CThostFtdcInstrumentMarginRateField_IsRelative_get(swigCPtr, this);
  }

  public double getLongMarginRatioByMoney() {
    return thosttradeapiJNI.CThostFtdcInstrumentMarginRateField_LongMarginRatioByMoney_get(swigCPtr, this);
  }

  public double getLongMarginRatioByVolume() {
    return thosttradeapiJNI.CThostFtdcInstrumentMarginRateField_LongMarginRatioByVolume_get(swigCPtr, this);
  }

  public double getShortMarginRatioByMoney() {
    return thosttradeapiJNI.CThostFtdcInstrumentMarginRateField_ShortMarginRatioByMoney_get(swigCPtr, this);
  }

  public double getShortMarginRatioByVolume() {
    return thosttradeapiJNI.CThostFtdcInstrumentMarginRateField_ShortMarginRatioByVolume_get(swigCPtr, this);
  }

  public CThostFtdcInstrumentMarginRateField() {
    this(thosttradeapiJNI.new_CThostFtdcInstrumentMarginRateField(), true);
  }

}
