package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcInvestorPositionDetailField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcInvestorPositionDetailField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcInvestorPositionDetailField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcInvestorPositionDetailField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_BrokerID_get(swigCPtr, this);
  }

  public double getCloseAmount() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_CloseAmount_get(swigCPtr, this);
  }

  public double getCloseProfitByDate() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_CloseProfitByDate_get(swigCPtr, this);
  }

  public double getCloseProfitByTrade() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_CloseProfitByTrade_get(swigCPtr, this);
  }

  public int getCloseVolume() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_CloseVolume_get(swigCPtr, this);
  }

  public String getCombInstrumentID() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_CombInstrumentID_get(swigCPtr, this);
  }

  public char getDirection() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_Direction_get(swigCPtr, this);
  }

  public double getExchMargin() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_ExchMargin_get(swigCPtr, this);
  }

  public String getExchangeID() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_ExchangeID_get(swigCPtr, this);
  }

  public char getHedgeFlag() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_HedgeFlag_get(swigCPtr, this);
  }

  public String getInstrumentID() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_InstrumentID_get(swigCPtr, this);
  }

  public String getInvestUnitID() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_InvestUnitID_get(swigCPtr, this);
  }

  public String getInvestorID() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_InvestorID_get(swigCPtr, this);
  }

  public double getLastSettlementPrice() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_LastSettlementPrice_get(swigCPtr, this);
  }

  public double getMargin() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_Margin_get(swigCPtr, this);
  }

  public double getMarginRateByMoney() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_MarginRateByMoney_get(swigCPtr, this);
  }

  public double getMarginRateByVolume() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_MarginRateByVolume_get(swigCPtr, this);
  }

  public String getOpenDate() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_OpenDate_get(swigCPtr, this);
  }

  public double getOpenPrice() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_OpenPrice_get(swigCPtr, this);
  }

  public double getPositionProfitByDate() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_PositionProfitByDate_get(swigCPtr, this);
  }

  public double getPositionProfitByTrade() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_PositionProfitByTrade_get(swigCPtr, this);
  }

  public int getSettlementID() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_SettlementID_get(swigCPtr, this);
  }

  public double getSettlementPrice() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_SettlementPrice_get(swigCPtr, this);
  }

  public char getSpecPosiType() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_SpecPosiType_get(swigCPtr, this);
  }

  public int getTimeFirstVolume() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_TimeFirstVolume_get(swigCPtr, this);
  }

  public String getTradeID() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_TradeID_get(swigCPtr, this);
  }

  public char getTradeType() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_TradeType_get(swigCPtr, this);
  }

  public String getTradingDay() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_TradingDay_get(swigCPtr, this);
  }

  public int getVolume() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionDetailField_Volume_get(swigCPtr, this);
  }

  public CThostFtdcInvestorPositionDetailField() {
    this(thosttradeapiJNI.new_CThostFtdcInvestorPositionDetailField(), true);
  }

}
