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

  public void setCombinationType(char value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_CombinationType_set(swigCPtr, this, value);
  }

  public char getCombinationType() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_CombinationType_get(swigCPtr, this);
  }

  public void setCreateDate(String value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_CreateDate_set(swigCPtr, this, value);
  }

  public String getCreateDate() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_CreateDate_get(swigCPtr, this);
  }

  public void setDeliveryMonth(int value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_DeliveryMonth_set(swigCPtr, this, value);
  }

  public int getDeliveryMonth() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_DeliveryMonth_get(swigCPtr, this);
  }

  public void setDeliveryYear(int value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_DeliveryYear_set(swigCPtr, this, value);
  }

  public int getDeliveryYear() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_DeliveryYear_get(swigCPtr, this);
  }

  public void setEndDelivDate(String value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_EndDelivDate_set(swigCPtr, this, value);
  }

  public String getEndDelivDate() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_EndDelivDate_get(swigCPtr, this);
  }

  public void setExchangeID(String value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_ExchangeID_set(swigCPtr, this, value);
  }

  public String getExchangeID() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_ExchangeID_get(swigCPtr, this);
  }

  public void setExchangeInstID(String value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_ExchangeInstID_set(swigCPtr, this, value);
  }

  public String getExchangeInstID() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_ExchangeInstID_get(swigCPtr, this);
  }

  public void setExpireDate(String value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_ExpireDate_set(swigCPtr, this, value);
  }

  public String getExpireDate() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_ExpireDate_get(swigCPtr, this);
  }

  public void setInstLifePhase(char value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_InstLifePhase_set(swigCPtr, this, value);
  }

  public char getInstLifePhase() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_InstLifePhase_get(swigCPtr, this);
  }

  public void setInstrumentID(String value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_InstrumentID_set(swigCPtr, this, value);
  }

  public String getInstrumentID() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_InstrumentID_get(swigCPtr, this);
  }

  public void setInstrumentName(String value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_InstrumentName_set(swigCPtr, this, value);
  }

  public String getInstrumentName() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_InstrumentName_get(swigCPtr, this);
  }

  public void setIsTrading(int value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_IsTrading_set(swigCPtr, this, value);
  }

  public int getIsTrading() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_IsTrading_get(swigCPtr, this);
  }

  public void setLongMarginRatio(double value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_LongMarginRatio_set(swigCPtr, this, value);
  }

  public double getLongMarginRatio() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_LongMarginRatio_get(swigCPtr, this);
  }

  public void setMaxLimitOrderVolume(int value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_MaxLimitOrderVolume_set(swigCPtr, this, value);
  }

  public int getMaxLimitOrderVolume() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_MaxLimitOrderVolume_get(swigCPtr, this);
  }

  public void setMaxMarginSideAlgorithm(char value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_MaxMarginSideAlgorithm_set(swigCPtr, this, value);
  }

  public char getMaxMarginSideAlgorithm() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_MaxMarginSideAlgorithm_get(swigCPtr, this);
  }

  public void setMaxMarketOrderVolume(int value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_MaxMarketOrderVolume_set(swigCPtr, this, value);
  }

  public int getMaxMarketOrderVolume() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_MaxMarketOrderVolume_get(swigCPtr, this);
  }

  public void setMinLimitOrderVolume(int value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_MinLimitOrderVolume_set(swigCPtr, this, value);
  }

  public int getMinLimitOrderVolume() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_MinLimitOrderVolume_get(swigCPtr, this);
  }

  public void setMinMarketOrderVolume(int value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_MinMarketOrderVolume_set(swigCPtr, this, value);
  }

  public int getMinMarketOrderVolume() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_MinMarketOrderVolume_get(swigCPtr, this);
  }

  public void setOpenDate(String value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_OpenDate_set(swigCPtr, this, value);
  }

  public String getOpenDate() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_OpenDate_get(swigCPtr, this);
  }

  public void setOptionsType(char value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_OptionsType_set(swigCPtr, this, value);
  }

  public char getOptionsType() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_OptionsType_get(swigCPtr, this);
  }

  public void setPositionDateType(char value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_PositionDateType_set(swigCPtr, this, value);
  }

  public char getPositionDateType() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_PositionDateType_get(swigCPtr, this);
  }

  public void setPositionType(char value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_PositionType_set(swigCPtr, this, value);
  }

  public char getPositionType() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_PositionType_get(swigCPtr, this);
  }

  public void setPriceTick(double value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_PriceTick_set(swigCPtr, this, value);
  }

  public double getPriceTick() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_PriceTick_get(swigCPtr, this);
  }

  public void setProductClass(char value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_ProductClass_set(swigCPtr, this, value);
  }

  public char getProductClass() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_ProductClass_get(swigCPtr, this);
  }

  public void setProductID(String value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_ProductID_set(swigCPtr, this, value);
  }

  public String getProductID() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_ProductID_get(swigCPtr, this);
  }

  public void setShortMarginRatio(double value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_ShortMarginRatio_set(swigCPtr, this, value);
  }

  public double getShortMarginRatio() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_ShortMarginRatio_get(swigCPtr, this);
  }

  public void setStartDelivDate(String value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_StartDelivDate_set(swigCPtr, this, value);
  }

  public String getStartDelivDate() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_StartDelivDate_get(swigCPtr, this);
  }

  public void setStrikePrice(double value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_StrikePrice_set(swigCPtr, this, value);
  }

  public double getStrikePrice() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_StrikePrice_get(swigCPtr, this);
  }

  public void setUnderlyingInstrID(String value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_UnderlyingInstrID_set(swigCPtr, this, value);
  }

  public String getUnderlyingInstrID() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_UnderlyingInstrID_get(swigCPtr, this);
  }

  public void setUnderlyingMultiple(double value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_UnderlyingMultiple_set(swigCPtr, this, value);
  }

  public double getUnderlyingMultiple() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_UnderlyingMultiple_get(swigCPtr, this);
  }

  public void setVolumeMultiple(int value) {
    thosttradeapiJNI.CThostFtdcInstrumentField_VolumeMultiple_set(swigCPtr, this, value);
  }

  public int getVolumeMultiple() {
    return thosttradeapiJNI.CThostFtdcInstrumentField_VolumeMultiple_get(swigCPtr, this);
  }

  public CThostFtdcInstrumentField() {
    this(thosttradeapiJNI.new_CThostFtdcInstrumentField(), true);
  }

}
