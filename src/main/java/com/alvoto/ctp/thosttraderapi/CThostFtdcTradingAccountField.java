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

  public String getAccountID() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_AccountID_get(swigCPtr, this);
  }

  public double getAvailable() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_Available_get(swigCPtr, this);
  }

  public double getBalance() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_Balance_get(swigCPtr, this);
  }

  public char getBizType() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_BizType_get(swigCPtr, this);
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_BrokerID_get(swigCPtr, this);
  }

  public double getCashIn() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_CashIn_get(swigCPtr, this);
  }

  public double getCloseProfit() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_CloseProfit_get(swigCPtr, this);
  }

  public double getCommission() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_Commission_get(swigCPtr, this);
  }

  public double getCredit() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_Credit_get(swigCPtr, this);
  }

  public double getCurrMargin() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_CurrMargin_get(swigCPtr, this);
  }

  public String getCurrencyID() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_CurrencyID_get(swigCPtr, this);
  }

  public double getDeliveryMargin() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_DeliveryMargin_get(swigCPtr, this);
  }

  public double getDeposit() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_Deposit_get(swigCPtr, this);
  }

  public double getExchangeDeliveryMargin() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_ExchangeDeliveryMargin_get(swigCPtr, this);
  }

  public double getExchangeMargin() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_ExchangeMargin_get(swigCPtr, this);
  }

  public double getFrozenCash() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_FrozenCash_get(swigCPtr, this);
  }

  public double getFrozenCommission() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_FrozenCommission_get(swigCPtr, this);
  }

  public double getFrozenMargin() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_FrozenMargin_get(swigCPtr, this);
  }

  public double getFrozenSwap() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_FrozenSwap_get(swigCPtr, this);
  }

  public double getFundMortgageAvailable() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_FundMortgageAvailable_get(swigCPtr, this);
  }

  public double getFundMortgageIn() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_FundMortgageIn_get(swigCPtr, this);
  }

  public double getFundMortgageOut() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_FundMortgageOut_get(swigCPtr, this);
  }

  public double getInterest() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_Interest_get(swigCPtr, this);
  }

  public double getInterestBase() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_InterestBase_get(swigCPtr, this);
  }

  public double getMortgage() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_Mortgage_get(swigCPtr, this);
  }

  public double getMortgageableFund() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_MortgageableFund_get(swigCPtr, this);
  }

  public double getPositionProfit() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_PositionProfit_get(swigCPtr, this);
  }

  public double getPreBalance() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_PreBalance_get(swigCPtr, this);
  }

  public double getPreCredit() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_PreCredit_get(swigCPtr, this);
  }

  public double getPreDeposit() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_PreDeposit_get(swigCPtr, this);
  }

  public double getPreFundMortgageIn() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_PreFundMortgageIn_get(swigCPtr, this);
  }

  public double getPreFundMortgageOut() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_PreFundMortgageOut_get(swigCPtr, this);
  }

  public double getPreMargin() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_PreMargin_get(swigCPtr, this);
  }

  public double getPreMortgage() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_PreMortgage_get(swigCPtr, this);
  }

  public double getRemainSwap() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_RemainSwap_get(swigCPtr, this);
  }

  public double getReserve() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_Reserve_get(swigCPtr, this);
  }

  public double getReserveBalance() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_ReserveBalance_get(swigCPtr, this);
  }

  public int getSettlementID() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_SettlementID_get(swigCPtr, this);
  }

  public double getSpecProductCloseProfit() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductCloseProfit_get(swigCPtr, this);
  }

  public double getSpecProductCommission() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductCommission_get(swigCPtr, this);
  }

  public double getSpecProductExchangeMargin() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductExchangeMargin_get(swigCPtr, this);
  }

  public double getSpecProductFrozenCommission() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductFrozenCommission_get(swigCPtr, this);
  }

  public double getSpecProductFrozenMargin() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductFrozenMargin_get(swigCPtr, this);
  }

  public double getSpecProductMargin() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductMargin_get(swigCPtr, this);
  }

  public double getSpecProductPositionProfit() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductPositionProfit_get(swigCPtr, this);
  }

  public double getSpecProductPositionProfitByAlg() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_SpecProductPositionProfitByAlg_get(swigCPtr, this);
  }

  public String getTradingDay() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_TradingDay_get(swigCPtr, this);
  }

  public double getWithdraw() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_Withdraw_get(swigCPtr, this);
  }

  public double getWithdrawQuota() {
    return thosttradeapiJNI.CThostFtdcTradingAccountField_WithdrawQuota_get(swigCPtr, this);
  }

  public CThostFtdcTradingAccountField() {
    this(thosttradeapiJNI.new_CThostFtdcTradingAccountField(), true);
  }

}
