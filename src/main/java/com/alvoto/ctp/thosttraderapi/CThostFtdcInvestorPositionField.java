package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcInvestorPositionField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcInvestorPositionField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcInvestorPositionField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcInvestorPositionField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public int getAbandonFrozen() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_AbandonFrozen_get(swigCPtr, this);
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_BrokerID_get(swigCPtr, this);
  }

  public double getCashIn() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_CashIn_get(swigCPtr, this);
  }

  public double getCloseAmount() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_CloseAmount_get(swigCPtr, this);
  }

  public double getCloseProfit() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_CloseProfit_get(swigCPtr, this);
  }

  public double getCloseProfitByDate() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_CloseProfitByDate_get(swigCPtr, this);
  }

  public double getCloseProfitByTrade() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_CloseProfitByTrade_get(swigCPtr, this);
  }

  public int getCloseVolume() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_CloseVolume_get(swigCPtr, this);
  }

  public int getCombLongFrozen() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_CombLongFrozen_get(swigCPtr, this);
  }

  public int getCombPosition() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_CombPosition_get(swigCPtr, this);
  }

  public int getCombShortFrozen() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_CombShortFrozen_get(swigCPtr, this);
  }

  public double getCommission() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_Commission_get(swigCPtr, this);
  }

  public String getExchangeID() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_ExchangeID_get(swigCPtr, this);
  }

  public double getExchangeMargin() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_ExchangeMargin_get(swigCPtr, this);
  }

  public double getFrozenCash() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_FrozenCash_get(swigCPtr, this);
  }

  public double getFrozenCommission() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_FrozenCommission_get(swigCPtr, this);
  }

  public double getFrozenMargin() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_FrozenMargin_get(swigCPtr, this);
  }

  public char getHedgeFlag() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_HedgeFlag_get(swigCPtr, this);
  }

  public String getInstrumentID() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_InstrumentID_get(swigCPtr, this);
  }

  public String getInvestUnitID() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_InvestUnitID_get(swigCPtr, this);
  }

  public String getInvestorID() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_InvestorID_get(swigCPtr, this);
  }

  public int getLongFrozen() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_LongFrozen_get(swigCPtr, this);
  }

  public double getLongFrozenAmount() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_LongFrozenAmount_get(swigCPtr, this);
  }

  public double getMarginRateByMoney() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_MarginRateByMoney_get(swigCPtr, this);
  }

  public double getMarginRateByVolume() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_MarginRateByVolume_get(swigCPtr, this);
  }

  public double getOpenAmount() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_OpenAmount_get(swigCPtr, this);
  }

  public double getOpenCost() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_OpenCost_get(swigCPtr, this);
  }

  public int getOpenVolume() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_OpenVolume_get(swigCPtr, this);
  }

  public char getPosiDirection() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_PosiDirection_get(swigCPtr, this);
  }

  public int getPosition() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_Position_get(swigCPtr, this);
  }

  public double getPositionCost() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_PositionCost_get(swigCPtr, this);
  }

  public double getPositionCostOffset() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_PositionCostOffset_get(swigCPtr, this);
  }

  public char getPositionDate() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_PositionDate_get(swigCPtr, this);
  }

  public double getPositionProfit() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_PositionProfit_get(swigCPtr, this);
  }

  public double getPreMargin() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_PreMargin_get(swigCPtr, this);
  }

  public double getPreSettlementPrice() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_PreSettlementPrice_get(swigCPtr, this);
  }

  public int getSettlementID() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_SettlementID_get(swigCPtr, this);
  }

  public double getSettlementPrice() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_SettlementPrice_get(swigCPtr, this);
  }

  public int getShortFrozen() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_ShortFrozen_get(swigCPtr, this);
  }

  public double getShortFrozenAmount() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_ShortFrozenAmount_get(swigCPtr, this);
  }

  public int getStrikeFrozen() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_StrikeFrozen_get(swigCPtr, this);
  }

  public double getStrikeFrozenAmount() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_StrikeFrozenAmount_get(swigCPtr, this);
  }

  public int getTasPosition() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_TasPosition_get(swigCPtr, this);
  }

  public double getTasPositionCost() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_TasPositionCost_get(swigCPtr, this);
  }

  public int getTodayPosition() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_TodayPosition_get(swigCPtr, this);
  }

  public String getTradingDay() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_TradingDay_get(swigCPtr, this);
  }

  public double getUseMargin() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_UseMargin_get(swigCPtr, this);
  }

  public int getYdPosition() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_YdPosition_get(swigCPtr, this);
  }

  public int getYdStrikeFrozen() {
    return thosttradeapiJNI.CThostFtdcInvestorPositionField_YdStrikeFrozen_get(swigCPtr, this);
  }

  public CThostFtdcInvestorPositionField() {
    this(thosttradeapiJNI.new_CThostFtdcInvestorPositionField(), true);
  }

}
