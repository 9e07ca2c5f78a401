package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcOrderField {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CThostFtdcOrderField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CThostFtdcOrderField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcOrderField(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public String getAccountID() {
    return thosttradeapiJNI.CThostFtdcOrderField_AccountID_get(swigCPtr, this);
  }

  public String getActiveTime() {
    return thosttradeapiJNI.CThostFtdcOrderField_ActiveTime_get(swigCPtr, this);
  }

  public String getActiveTraderID() {
    return thosttradeapiJNI.CThostFtdcOrderField_ActiveTraderID_get(swigCPtr, this);
  }

  public String getActiveUserID() {
    return thosttradeapiJNI.CThostFtdcOrderField_ActiveUserID_get(swigCPtr, this);
  }

  public String getBranchID() {
    return thosttradeapiJNI.CThostFtdcOrderField_BranchID_get(swigCPtr, this);
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcOrderField_BrokerID_get(swigCPtr, this);
  }

  public int getBrokerOrderSeq() {
    return thosttradeapiJNI.CThostFtdcOrderField_BrokerOrderSeq_get(swigCPtr, this);
  }

  public String getBusinessUnit() {
    return thosttradeapiJNI.CThostFtdcOrderField_BusinessUnit_get(swigCPtr, this);
  }

  public String getCancelTime() {
    return thosttradeapiJNI.CThostFtdcOrderField_CancelTime_get(swigCPtr, this);
  }

  public String getClearingPartID() {
    return thosttradeapiJNI.CThostFtdcOrderField_ClearingPartID_get(swigCPtr, this);
  }

  public String getClientID() {
    return thosttradeapiJNI.CThostFtdcOrderField_ClientID_get(swigCPtr, this);
  }

  public String getCombHedgeFlag() {
    return thosttradeapiJNI.CThostFtdcOrderField_CombHedgeFlag_get(swigCPtr, this);
  }

  public String getCombOffsetFlag() {
    return thosttradeapiJNI.CThostFtdcOrderField_CombOffsetFlag_get(swigCPtr, this);
  }

  public char getContingentCondition() {
    return thosttradeapiJNI.CThostFtdcOrderField_ContingentCondition_get(swigCPtr, this);
  }

  public String getCurrencyID() {
    return thosttradeapiJNI.CThostFtdcOrderField_CurrencyID_get(swigCPtr, this);
  }

  public char getDirection() {
    return thosttradeapiJNI.CThostFtdcOrderField_Direction_get(swigCPtr, this);
  }

  public String getExchangeID() {
    return thosttradeapiJNI.CThostFtdcOrderField_ExchangeID_get(swigCPtr, this);
  }

  public String getExchangeInstID() {
    return thosttradeapiJNI.CThostFtdcOrderField_ExchangeInstID_get(swigCPtr, this);
  }

  public char getForceCloseReason() {
    return thosttradeapiJNI.CThostFtdcOrderField_ForceCloseReason_get(swigCPtr, this);
  }

  public int getFrontID() {
    return thosttradeapiJNI.CThostFtdcOrderField_FrontID_get(swigCPtr, this);
  }

  public String getGTDDate() {
    return thosttradeapiJNI.CThostFtdcOrderField_GTDDate_get(swigCPtr, this);
  }

  public String getIPAddress() {
    return thosttradeapiJNI.CThostFtdcOrderField_IPAddress_get(swigCPtr, this);
  }

  public String getInsertDate() {
    return thosttradeapiJNI.CThostFtdcOrderField_InsertDate_get(swigCPtr, this);
  }

  public String getInsertTime() {
    return thosttradeapiJNI.CThostFtdcOrderField_InsertTime_get(swigCPtr, this);
  }

  public int getInstallID() {
    return thosttradeapiJNI.CThostFtdcOrderField_InstallID_get(swigCPtr, this);
  }

  public String getInstrumentID() {
    return thosttradeapiJNI.CThostFtdcOrderField_InstrumentID_get(swigCPtr, this);
  }

  public String getInvestUnitID() {
    return thosttradeapiJNI.CThostFtdcOrderField_InvestUnitID_get(swigCPtr, this);
  }

  public String getInvestorID() {
    return thosttradeapiJNI.CThostFtdcOrderField_InvestorID_get(swigCPtr, this);
  }

  public int getIsAutoSuspend() {
    return thosttradeapiJNI.CThostFtdcOrderField_IsAutoSuspend_get(swigCPtr, this);
  }

  public int getIsSwapOrder() {
    return thosttradeapiJNI.CThostFtdcOrderField_IsSwapOrder_get(swigCPtr, this);
  }

  public double getLimitPrice() {
    return thosttradeapiJNI.CThostFtdcOrderField_LimitPrice_get(swigCPtr, this);
  }

  public String getMacAddress() {
    return thosttradeapiJNI.CThostFtdcOrderField_MacAddress_get(swigCPtr, this);
  }

  public int getMinVolume() {
    return thosttradeapiJNI.CThostFtdcOrderField_MinVolume_get(swigCPtr, this);
  }

  public int getNotifySequence() {
    return thosttradeapiJNI.CThostFtdcOrderField_NotifySequence_get(swigCPtr, this);
  }

  public String getOrderLocalID() {
    return thosttradeapiJNI.CThostFtdcOrderField_OrderLocalID_get(swigCPtr, this);
  }

  public char getOrderPriceType() {
    return thosttradeapiJNI.CThostFtdcOrderField_OrderPriceType_get(swigCPtr, this);
  }

  public String getOrderRef() {
    return thosttradeapiJNI.CThostFtdcOrderField_OrderRef_get(swigCPtr, this);
  }

  public char getOrderSource() {
    return thosttradeapiJNI.CThostFtdcOrderField_OrderSource_get(swigCPtr, this);
  }

  public char getOrderStatus() {
    return thosttradeapiJNI.CThostFtdcOrderField_OrderStatus_get(swigCPtr, this);
  }

  public char getOrderSubmitStatus() {
    return thosttradeapiJNI.CThostFtdcOrderField_OrderSubmitStatus_get(swigCPtr, this);
  }

  public String getOrderSysID() {
    return thosttradeapiJNI.CThostFtdcOrderField_OrderSysID_get(swigCPtr, this);
  }

  public char getOrderType() {
    return thosttradeapiJNI.CThostFtdcOrderField_OrderType_get(swigCPtr, this);
  }

  public String getParticipantID() {
    return thosttradeapiJNI.CThostFtdcOrderField_ParticipantID_get(swigCPtr, this);
  }

  public String getRelativeOrderSysID() {
    return thosttradeapiJNI.CThostFtdcOrderField_RelativeOrderSysID_get(swigCPtr, this);
  }

  public int getRequestID() {
    return thosttradeapiJNI.CThostFtdcOrderField_RequestID_get(swigCPtr, this);
  }

  public int getSequenceNo() {
    return thosttradeapiJNI.CThostFtdcOrderField_SequenceNo_get(swigCPtr, this);
  }

  public int getSessionID() {
    return thosttradeapiJNI.CThostFtdcOrderField_SessionID_get(swigCPtr, this);
  }

  public int getSettlementID() {
    return thosttradeapiJNI.CThostFtdcOrderField_SettlementID_get(swigCPtr, this);
  }

  public String getStatusMsg() {
    return thosttradeapiJNI.CThostFtdcOrderField_StatusMsg_get(swigCPtr, this);
  }

  public double getStopPrice() {
    return thosttradeapiJNI.CThostFtdcOrderField_StopPrice_get(swigCPtr, this);
  }

  public String getSuspendTime() {
    return thosttradeapiJNI.CThostFtdcOrderField_SuspendTime_get(swigCPtr, this);
  }

  public char getTimeCondition() {
    return thosttradeapiJNI.CThostFtdcOrderField_TimeCondition_get(swigCPtr, this);
  }

  public String getTraderID() {
    return thosttradeapiJNI.CThostFtdcOrderField_TraderID_get(swigCPtr, this);
  }

  public String getTradingDay() {
    return thosttradeapiJNI.CThostFtdcOrderField_TradingDay_get(swigCPtr, this);
  }

  public String getUpdateTime() {
    return thosttradeapiJNI.CThostFtdcOrderField_UpdateTime_get(swigCPtr, this);
  }

  public int getUserForceClose() {
    return thosttradeapiJNI.CThostFtdcOrderField_UserForceClose_get(swigCPtr, this);
  }

  public String getUserID() {
    return thosttradeapiJNI.CThostFtdcOrderField_UserID_get(swigCPtr, this);
  }

  public String getUserProductInfo() {
    return thosttradeapiJNI.CThostFtdcOrderField_UserProductInfo_get(swigCPtr, this);
  }

  public char getVolumeCondition() {
    return thosttradeapiJNI.CThostFtdcOrderField_VolumeCondition_get(swigCPtr, this);
  }

  public int getVolumeTotal() {
    return thosttradeapiJNI.CThostFtdcOrderField_VolumeTotal_get(swigCPtr, this);
  }

  public int getVolumeTotalOriginal() {
    return thosttradeapiJNI.CThostFtdcOrderField_VolumeTotalOriginal_get(swigCPtr, this);
  }

  public int getVolumeTraded() {
    return thosttradeapiJNI.CThostFtdcOrderField_VolumeTraded_get(swigCPtr, this);
  }

  public int getZCETotalTradedVolume() {
    return thosttradeapiJNI.CThostFtdcOrderField_ZCETotalTradedVolume_get(swigCPtr, this);
  }

  public CThostFtdcOrderField() {
    this(thosttradeapiJNI.new_CThostFtdcOrderField(), true);
  }

}
