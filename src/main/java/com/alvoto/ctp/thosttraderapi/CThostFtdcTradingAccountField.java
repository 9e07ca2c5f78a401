package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcTradingAccountField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcTradingAccountField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcTradingAccountField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcTradingAccountField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public void setAccountID(String value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_AccountID_set(swigCPtr, this, value);
  }

  public String getAccountID() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_AccountID_get(swigCPtr, this);
  }

  public void setAvailable(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_Available_set(swigCPtr, this, value);
  }

  public double getAvailable() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_Available_get(swigCPtr, this);
  }

  public void setBalance(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_Balance_set(swigCPtr, this, value);
  }

  public double getBalance() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_Balance_get(swigCPtr, this);
  }

  public void setBizType(char value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_BizType_set(swigCPtr, this, value);
  }

  public char getBizType() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_BizType_get(swigCPtr, this);
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_BrokerID_set(swigCPtr, this, value);
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_BrokerID_get(swigCPtr, this);
  }

  public void setCashIn(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_CashIn_set(swigCPtr, this, value);
  }

  public double getCashIn() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_CashIn_get(swigCPtr, this);
  }

  public void setCloseProfit(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_CloseProfit_set(swigCPtr, this, value);
  }

  public double getCloseProfit() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_CloseProfit_get(swigCPtr, this);
  }

  public void setCommission(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_Commission_set(swigCPtr, this, value);
  }

  public double getCommission() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_Commission_get(swigCPtr, this);
  }

  public void setCredit(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_Credit_set(swigCPtr, this, value);
  }

  public double getCredit() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_Credit_get(swigCPtr, this);
  }

  public void setCurrMargin(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_CurrMargin_set(swigCPtr, this, value);
  }

  public double getCurrMargin() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_CurrMargin_get(swigCPtr, this);
  }

  public void setCurrencyID(String value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_CurrencyID_set(swigCPtr, this, value);
  }

  public String getCurrencyID() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_CurrencyID_get(swigCPtr, this);
  }

  public void setDeliveryMargin(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_DeliveryMargin_set(swigCPtr, this, value);
  }

  public double getDeliveryMargin() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_DeliveryMargin_get(swigCPtr, this);
  }

  public void setDeposit(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_Deposit_set(swigCPtr, this, value);
  }

  public double getDeposit() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_Deposit_get(swigCPtr, this);
  }

  public void setExchangeDeliveryMargin(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_ExchangeDeliveryMargin_set(swigCPtr, this, value);
  }

  public double getExchangeDeliveryMargin() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_ExchangeDeliveryMargin_get(swigCPtr, this);
  }

  public void setExchangeMargin(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_ExchangeMargin_set(swigCPtr, this, value);
  }

  public double getExchangeMargin() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_ExchangeMargin_get(swigCPtr, this);
  }

  public void setFrozenCash(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_FrozenCash_set(swigCPtr, this, value);
  }

  public double getFrozenCash() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_FrozenCash_get(swigCPtr, this);
  }

  public void setFrozenCommission(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_FrozenCommission_set(swigCPtr, this, value);
  }

  public double getFrozenCommission() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_FrozenCommission_get(swigCPtr, this);
  }

  public void setFrozenMargin(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_FrozenMargin_set(swigCPtr, this, value);
  }

  public double getFrozenMargin() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_FrozenMargin_get(swigCPtr, this);
  }

  public void setFrozenSwap(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_FrozenSwap_set(swigCPtr, this, value);
  }

  public double getFrozenSwap() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_FrozenSwap_get(swigCPtr, this);
  }

  public void setFundMortgageAvailable(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_FundMortgageAvailable_set(swigCPtr, this, value);
  }

  public double getFundMortgageAvailable() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_FundMortgageAvailable_get(swigCPtr, this);
  }

  public void setFundMortgageIn(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_FundMortgageIn_set(swigCPtr, this, value);
  }

  public double getFundMortgageIn() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_FundMortgageIn_get(swigCPtr, this);
  }

  public void setFundMortgageOut(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_FundMortgageOut_set(swigCPtr, this, value);
  }

  public double getFundMortgageOut() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_FundMortgageOut_get(swigCPtr, this);
  }

  public void setInterest(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_Interest_set(swigCPtr, this, value);
  }

  public double getInterest() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_Interest_get(swigCPtr, this);
  }

  public void setInterestBase(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_InterestBase_set(swigCPtr, this, value);
  }

  public double getInterestBase() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_InterestBase_get(swigCPtr, this);
  }

  public void setMortgage(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_Mortgage_set(swigCPtr, this, value);
  }

  public double getMortgage() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_Mortgage_get(swigCPtr, this);
  }

  public void setMortgageableFund(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_MortgageableFund_set(swigCPtr, this, value);
  }

  public double getMortgageableFund() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_MortgageableFund_get(swigCPtr, this);
  }

  public void setPositionProfit(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_PositionProfit_set(swigCPtr, this, value);
  }

  public double getPositionProfit() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_PositionProfit_get(swigCPtr, this);
  }

  public void setPreBalance(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_PreBalance_set(swigCPtr, this, value);
  }

  public double getPreBalance() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_PreBalance_get(swigCPtr, this);
  }

  public void setPreCredit(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_PreCredit_set(swigCPtr, this, value);
  }

  public double getPreCredit() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_PreCredit_get(swigCPtr, this);
  }

  public void setPreDeposit(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_PreDeposit_set(swigCPtr, this, value);
  }

  public double getPreDeposit() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_PreDeposit_get(swigCPtr, this);
  }

  public void setPreFundMortgageIn(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_PreFundMortgageIn_set(swigCPtr, this, value);
  }

  public double getPreFundMortgageIn() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_PreFundMortgageIn_get(swigCPtr, this);
  }

  public void setPreFundMortgageOut(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_PreFundMortgageOut_set(swigCPtr, this, value);
  }

  public double getPreFundMortgageOut() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_PreFundMortgageOut_get(swigCPtr, this);
  }

  public void setPreMargin(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_PreMargin_set(swigCPtr, this, value);
  }

  public double getPreMargin() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_PreMargin_get(swigCPtr, this);
  }

  public void setPreMortgage(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_PreMortgage_set(swigCPtr, this, value);
  }

  public double getPreMortgage() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_PreMortgage_get(swigCPtr, this);
  }

  public void setRemainSwap(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_RemainSwap_set(swigCPtr, this, value);
  }

  public double getRemainSwap() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_RemainSwap_get(swigCPtr, this);
  }

  public void setReserve(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_Reserve_set(swigCPtr, this, value);
  }

  public double getReserve() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_Reserve_get(swigCPtr, this);
  }

  public void setReserveBalance(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_ReserveBalance_set(swigCPtr, this, value);
  }

  public double getReserveBalance() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_ReserveBalance_get(swigCPtr, this);
  }

  public void setSettlementID(int value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_SettlementID_set(swigCPtr, this, value);
  }

  public int getSettlementID() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_SettlementID_get(swigCPtr, this);
  }

  public void setSpecProductCloseProfit(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductCloseProfit_set(swigCPtr, this, value);
  }

  public double getSpecProductCloseProfit() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductCloseProfit_get(swigCPtr, this);
  }

  public void setSpecProductCommission(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductCommission_set(swigCPtr, this, value);
  }

  public double getSpecProductCommission() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductCommission_get(swigCPtr, this);
  }

  public void setSpecProductExchangeMargin(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductExchangeMargin_set(swigCPtr, this, value);
  }

  public double getSpecProductExchangeMargin() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductExchangeMargin_get(swigCPtr, this);
  }

  public void setSpecProductFrozenCommission(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductFrozenCommission_set(swigCPtr, this, value);
  }

  public double getSpecProductFrozenCommission() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductFrozenCommission_get(swigCPtr, this);
  }

  public void setSpecProductFrozenMargin(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductFrozenMargin_set(swigCPtr, this, value);
  }

  public double getSpecProductFrozenMargin() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductFrozenMargin_get(swigCPtr, this);
  }

  public void setSpecProductMargin(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductMargin_set(swigCPtr, this, value);
  }

  public double getSpecProductMargin() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductMargin_get(swigCPtr, this);
  }

  public void setSpecProductPositionProfit(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductPositionProfit_set(swigCPtr, this, value);
  }

  public double getSpecProductPositionProfit() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductPositionProfit_get(swigCPtr, this);
  }

  public void setSpecProductPositionProfitByAlg(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductPositionProfitByAlg_set(swigCPtr, this, value);
  }

  public double getSpecProductPositionProfitByAlg() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductPositionProfitByAlg_get(swigCPtr, this);
  }

  public void setTradingDay(String value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_TradingDay_set(swigCPtr, this, value);
  }

  public String getTradingDay() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_TradingDay_get(swigCPtr, this);
  }

  public void setWithdraw(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_Withdraw_set(swigCPtr, this, value);
  }

  public double getWithdraw() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_Withdraw_get(swigCPtr, this);
  }

  public void setWithdrawQuota(double value) {
    thosttradeapiJNI.CThostFtdcTradingAccountField_WithdrawQuota_set(swigCPtr, this, value);
  }

  public double getWithdrawQuota() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_WithdrawQuota_get(swigCPtr, this);
  }

  public CThostFtdcTradingAccountField() {
    this(thosttradeapiJNI.new_CThostFtdcTradingAccountField(), true);
  }

}
