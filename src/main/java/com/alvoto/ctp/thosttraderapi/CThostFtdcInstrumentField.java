package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcInstrumentField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcInstrumentField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcInstrumentField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcInstrumentField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public char getCombinationType() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_CombinationType_get(swigCPtr, this);
  }

  public String getCreateDate() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_CreateDate_get(swigCPtr, this);
  }

  public int getDeliveryMonth() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_DeliveryMonth_get(swigCPtr, this);
  }

  public int getDeliveryYear() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_DeliveryYear_get(swigCPtr, this);
  }

  public String getEndDelivDate() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_EndDelivDate_get(swigCPtr, this);
  }

  public String getExchangeID() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_ExchangeID_get(swigCPtr, this);
  }

  public String getExchangeInstID() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_ExchangeInstID_get(swigCPtr, this);
  }

  public String getExpireDate() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_ExpireDate_get(swigCPtr, this);
  }

  public char getInstLifePhase() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_InstLifePhase_get(swigCPtr, this);
  }

  public String getInstrumentID() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_InstrumentID_get(swigCPtr, this);
  }

  public String getInstrumentName() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_InstrumentName_get(swigCPtr, this);
  }

  public int getIsTrading() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_IsTrading_get(swigCPtr, this);
  }

  public double getLongMarginRatio() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_LongMarginRatio_get(swigCPtr, this);
  }

  public int getMaxLimitOrderVolume() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_MaxLimitOrderVolume_get(swigCPtr, this);
  }

  public char getMaxMarginSideAlgorithm() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_MaxMarginSideAlgorithm_get(swigCPtr, this);
  }

  public int getMaxMarketOrderVolume() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_MaxMarketOrderVolume_get(swigCPtr, this);
  }

  public int getMinLimitOrderVolume() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_MinLimitOrderVolume_get(swigCPtr, this);
  }

  public int getMinMarketOrderVolume() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_MinMarketOrderVolume_get(swigCPtr, this);
  }

  public String getOpenDate() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_OpenDate_get(swigCPtr, this);
  }

  public char getOptionsType() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_OptionsType_get(swigCPtr, this);
  }

  public char getPositionDateType() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_PositionDateType_get(swigCPtr, this);
  }

  public char getPositionType() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_PositionType_get(swigCPtr, this);
  }

  public double getPriceTick() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_PriceTick_get(swigCPtr, this);
  }

  public char getProductClass() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_ProductClass_get(swigCPtr, this);
  }

  public String getProductID() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_ProductID_get(swigCPtr, this);
  }

  public double getShortMarginRatio() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_ShortMarginRatio_get(swigCPtr, this);
  }

  public String getStartDelivDate() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_StartDelivDate_get(swigCPtr, this);
  }

  public double getStrikePrice() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_StrikePrice_get(swigCPtr, this);
  }

  public String getUnderlyingInstrID() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_UnderlyingInstrID_get(swigCPtr, this);
  }

  public double getUnderlyingMultiple() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_UnderlyingMultiple_get(swigCPtr, this);
  }

  public int getVolumeMultiple() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_VolumeMultiple_get(swigCPtr, this);
  }

  public CThostFtdcInstrumentField() {
    this(thosttradeapiJNI.new_CThostFtdcInstrumentField(), true);
  }

}
