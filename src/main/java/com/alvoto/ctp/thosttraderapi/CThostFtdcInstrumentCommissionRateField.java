package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcInstrumentCommissionRateField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcInstrumentCommissionRateField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcInstrumentCommissionRateField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcInstrumentCommissionRateField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public char getBizType() {
    return thosttradeapiJNI.CThostFtdcInstrumentCommissionRateField_BizType_get(swigCPtr, this);
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcInstrumentCommissionRateField_BrokerID_get(swigCPtr, this);
  }

  public double getCloseRatioByMoney() {
    return thosttradeapiJNI.CThostFtdcInstrumentCommissionRateField_CloseRatioByMoney_get(swigCPtr, this);
  }

  public double getCloseRatioByVolume() {
    return thosttradeapiJNI.CThostFtdcInstrumentCommissionRateField_CloseRatioByVolume_get(swigCPtr, this);
  }

  public double getCloseTodayRatioByMoney() {
    return thosttradeapiJNI.CThostFtdcInstrumentCommissionRateField_CloseTodayRatioByMoney_get(swigCPtr, this);
  }

  public double getCloseTodayRatioByVolume() {
    return thosttradeapiJNI.CThostFtdcInstrumentCommissionRateField_CloseTodayRatioByVolume_get(swigCPtr, this);
  }

  public String getExchangeID() {
    return thosttradeapiJNI.CThostFtdcInstrumentCommissionRateField_ExchangeID_get(swigCPtr, this);
  }

  public String getInstrumentID() {
    return thosttradeapiJNI.CThostFtdcInstrumentCommissionRateField_InstrumentID_get(swigCPtr, this);
  }

  public String getInvestUnitID() {
    return thosttradeapiJNI.CThostFtdcInstrumentCommissionRateField_InvestUnitID_get(swigCPtr, this);
  }

  public String getInvestorID() {
    return thosttradeapiJNI.CThostFtdcInstrumentCommissionRateField_InvestorID_get(swigCPtr, this);
  }

  public char getInvestorRange() {
    return thosttradeapiJNI.CThostFtdcInstrumentCommissionRateField_InvestorRange_get(swigCPtr, this);
  }

  public double getOpenRatioByMoney() {
    return thosttradeapiJNI.CThostFtdcInstrumentCommissionRateField_OpenRatioByMoney_get(swigCPtr, this);
  }

  public double getOpenRatioByVolume() {
    return thosttradeapiJNI.CThostFtdcInstrumentCommissionRateField_OpenRatioByVolume_get(swigCPtr, this);
  }

  public CThostFtdcInstrumentCommissionRateField() {
    this(thosttradeapiJNI.new_CThostFtdcInstrumentCommissionRateField(), true);
  }

}
