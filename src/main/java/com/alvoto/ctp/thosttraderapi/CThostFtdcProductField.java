package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcProductField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcProductField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcProductField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcProductField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public char getCloseDealType() {
    return thosttradeapiJNI.CThostFtdcProductField_CloseDealType_get(swigCPtr, this);
  }

  public String getExchangeID() {
    return thosttradeapiJNI.CThostFtdcProductField_ExchangeID_get(swigCPtr, this);
  }

  public String getExchangeProductID() {
    return thosttradeapiJNI.CThostFtdcProductField_ExchangeProductID_get(swigCPtr, this);
  }

  public int getMaxLimitOrderVolume() {
    return thosttradeapiJNI.CThostFtdcProductField_MaxLimitOrderVolume_get(swigCPtr, this);
  }

  public int getMaxMarketOrderVolume() {
    return thosttradeapiJNI.CThostFtdcProductField_MaxMarketOrderVolume_get(swigCPtr, this);
  }

  public int getMinLimitOrderVolume() {
    return thosttradeapiJNI.CThostFtdcProductField_MinLimitOrderVolume_get(swigCPtr, this);
  }

  public int getMinMarketOrderVolume() {
    return thosttradeapiJNI.CThostFtdcProductField_MinMarketOrderVolume_get(swigCPtr, this);
  }

  public char getMortgageFundUseRange() {
    return thosttradeapiJNI.CThostFtdcProductField_MortgageFundUseRange_get(swigCPtr, this);
  }

  public char getPositionDateType() {
    return thosttradeapiJNI.CThostFtdcProductField_PositionDateType_get(swigCPtr, this);
  }

  public char getPositionType() {
    return thosttradeapiJNI.CThostFtdcProductField_PositionType_get(swigCPtr, this);
  }

  public double getPriceTick() {
    return thosttradeapiJNI.CThostFtdcProductField_PriceTick_get(swigCPtr, this);
  }

  public char getProductClass() {
    return thosttradeapiJNI.CThostFtdcProductField_ProductClass_get(swigCPtr, this);
  }

  public String getProductID() {
    return thosttradeapiJNI.CThostFtdcProductField_ProductID_get(swigCPtr, this);
  }

  public String getProductName() {
    return thosttradeapiJNI.CThostFtdcProductField_ProductName_get(swigCPtr, this);
  }

  public String getTradeCurrencyID() {
    return thosttradeapiJNI.CThostFtdcProductField_TradeCurrencyID_get(swigCPtr, this);
  }

  public double getUnderlyingMultiple() {
    return thosttradeapiJNI.CThostFtdcProductField_UnderlyingMultiple_get(swigCPtr, this);
  }

  public int getVolumeMultiple() {
    return thosttradeapiJNI.CThostFtdcProductField_VolumeMultiple_get(swigCPtr, this);
  }

  public CThostFtdcProductField() {
    this(thosttradeapiJNI.new_CThostFtdcProductField(), true);
  }

}
