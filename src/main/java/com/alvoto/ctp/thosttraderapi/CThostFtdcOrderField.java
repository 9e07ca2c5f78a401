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

  public void setAccountID(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_AccountID_set(swigCPtr, this, value);
  }

  public String getAccountID() {
    return thosttradeapiJNI.CThostFtdcOrderField_AccountID_get(swigCPtr, this);
  }

  public void setActiveTime(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_ActiveTime_set(swigCPtr, this, value);
  }

  public String getActiveTime() {
    return thosttradeapiJNI.CThostFtdcOrderField_ActiveTime_get(swigCPtr, this);
  }

  public void setActiveTraderID(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_ActiveTraderID_set(swigCPtr, this, value);
  }

  public String getActiveTraderID() {
    return thosttradeapiJNI.CThostFtdcOrderField_ActiveTraderID_get(swigCPtr, this);
  }

  public void setActiveUserID(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_ActiveUserID_set(swigCPtr, this, value);
  }

  public String getActiveUserID() {
    return thosttradeapiJNI.CThostFtdcOrderField_ActiveUserID_get(swigCPtr, this);
  }

  public void setBranchID(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_BranchID_set(swigCPtr, this, value);
  }

  public String getBranchID() {
    return thosttradeapiJNI.CThostFtdcOrderField_BranchID_get(swigCPtr, this);
  }

  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_BrokerID_set(swigCPtr, this, value);
  }

  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcOrderField_BrokerID_get(swigCPtr, this);
  }

  public void setBrokerOrderSeq(int value) {
    thosttradeapiJNI.CThostFtdcOrderField_BrokerOrderSeq_set(swigCPtr, this, value);
  }

  public int getBrokerOrderSeq() {
    return thosttradeapiJNI.CThostFtdcOrderField_BrokerOrderSeq_get(swigCPtr, this);
  }

  public void setBusinessUnit(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_BusinessUnit_set(swigCPtr, this, value);
  }

  public String getBusinessUnit() {
    return thosttradeapiJNI.CThostFtdcOrderField_BusinessUnit_get(swigCPtr, this);
  }

  public void setCancelTime(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_CancelTime_set(swigCPtr, this, value);
  }

  public String getCancelTime() {
    return thosttradeapiJNI.CThostFtdcOrderField_CancelTime_get(swigCPtr, this);
  }

  public void setClearingPartID(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_ClearingPartID_set(swigCPtr, this, value);
  }

  public String getClearingPartID() {
    return thosttradeapiJNI.CThostFtdcOrderField_ClearingPartID_get(swigCPtr, this);
  }

  public void setClientID(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_ClientID_set(swigCPtr, this, value);
  }

  public String getClientID() {
    return thosttradeapiJNI.CThostFtdcOrderField_ClientID_get(swigCPtr, this);
  }

  public void setCombHedgeFlag(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_CombHedgeFlag_set(swigCPtr, this, value);
  }

  public String getCombHedgeFlag() {
    return thosttradeapiJNI.CThostFtdcOrderField_CombHedgeFlag_get(swigCPtr, this);
  }

  public void setCombOffsetFlag(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_CombOffsetFlag_set(swigCPtr, this, value);
  }

  public String getCombOffsetFlag() {
    return thosttradeapiJNI.CThostFtdcOrderField_CombOffsetFlag_get(swigCPtr, this);
  }

  public void setContingentCondition(char value) {
    thosttradeapiJNI.CThostFtdcOrderField_ContingentCondition_set(swigCPtr, this, value);
  }

  public char getContingentCondition() {
    return thosttradeapiJNI.CThostFtdcOrderField_ContingentCondition_get(swigCPtr, this);
  }

  public void setCurrencyID(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_CurrencyID_set(swigCPtr, this, value);
  }

  public String getCurrencyID() {
    return thosttradeapiJNI.CThostFtdcOrderField_CurrencyID_get(swigCPtr, this);
  }

  public void setDirection(char value) {
    thosttradeapiJNI.CThostFtdcOrderField_Direction_set(swigCPtr, this, value);
  }

  public char getDirection() {
    return thosttradeapiJNI.CThostFtdcOrderField_Direction_get(swigCPtr, this);
  }

  public void setExchangeID(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_ExchangeID_set(swigCPtr, this, value);
  }

  public String getExchangeID() {
    return thosttradeapiJNI.CThostFtdcOrderField_ExchangeID_get(swigCPtr, this);
  }

  public void setExchangeInstID(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_ExchangeInstID_set(swigCPtr, this, value);
  }

  public String getExchangeInstID() {
    return thosttradeapiJNI.CThostFtdcOrderField_ExchangeInstID_get(swigCPtr, this);
  }

  public void setForceCloseReason(char value) {
    thosttradeapiJNI.CThostFtdcOrderField_ForceCloseReason_set(swigCPtr, this, value);
  }

  public char getForceCloseReason() {
    return thosttradeapiJNI.CThostFtdcOrderField_ForceCloseReason_get(swigCPtr, this);
  }

  public void setFrontID(int value) {
    thosttradeapiJNI.CThostFtdcOrderField_FrontID_set(swigCPtr, this, value);
  }

  public int getFrontID() {
    return thosttradeapiJNI.CThostFtdcOrderField_FrontID_get(swigCPtr, this);
  }

  public void setGTDDate(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_GTDDate_set(swigCPtr, this, value);
  }

  public String getGTDDate() {
    return thosttradeapiJNI.CThostFtdcOrderField_GTDDate_get(swigCPtr, this);
  }

  public void setIPAddress(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_IPAddress_set(swigCPtr, this, value);
  }

  public String getIPAddress() {
    return thosttradeapiJNI.CThostFtdcOrderField_IPAddress_get(swigCPtr, this);
  }

  public void setInsertDate(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_InsertDate_set(swigCPtr, this, value);
  }

  public String getInsertDate() {
    return thosttradeapiJNI.CThostFtdcOrderField_InsertDate_get(swigCPtr, this);
  }

  public void setInsertTime(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_InsertTime_set(swigCPtr, this, value);
  }

  public String getInsertTime() {
    return thosttradeapiJNI.CThostFtdcOrderField_InsertTime_get(swigCPtr, this);
  }

  public void setInstallID(int value) {
    thosttradeapiJNI.CThostFtdcOrderField_InstallID_set(swigCPtr, this, value);
  }

  public int getInstallID() {
    return thosttradeapiJNI.CThostFtdcOrderField_InstallID_get(swigCPtr, this);
  }

  public void setInstrumentID(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_InstrumentID_set(swigCPtr, this, value);
  }

  public String getInstrumentID() {
    return thosttradeapiJNI.CThostFtdcOrderField_InstrumentID_get(swigCPtr, this);
  }

  public void setInvestUnitID(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_InvestUnitID_set(swigCPtr, this, value);
  }

  public String getInvestUnitID() {
    return thosttradeapiJNI.CThostFtdcOrderField_InvestUnitID_get(swigCPtr, this);
  }

  public void setInvestorID(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_InvestorID_set(swigCPtr, this, value);
  }

  public String getInvestorID() {
    return thosttradeapiJNI.CThostFtdcOrderField_InvestorID_get(swigCPtr, this);
  }

  public void setIsAutoSuspend(int value) {
    thosttradeapiJNI.CThostFtdcOrderField_IsAutoSuspend_set(swigCPtr, this, value);
  }

  public int getIsAutoSuspend() {
    return thosttradeapiJNI.CThostFtdcOrderField_IsAutoSuspend_get(swigCPtr, this);
  }

  public void setIsSwapOrder(int value) {
    thosttradeapiJNI.CThostFtdcOrderField_IsSwapOrder_set(swigCPtr, this, value);
  }

  public int getIsSwapOrder() {
    return thosttradeapiJNI.CThostFtdcOrderField_IsSwapOrder_get(swigCPtr, this);
  }

  public void setLimitPrice(double value) {
    thosttradeapiJNI.CThostFtdcOrderField_LimitPrice_set(swigCPtr, this, value);
  }

  public double getLimitPrice() {
    return thosttradeapiJNI.CThostFtdcOrderField_LimitPrice_get(swigCPtr, this);
  }

  public void setMacAddress(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_MacAddress_set(swigCPtr, this, value);
  }

  public String getMacAddress() {
    return thosttradeapiJNI.CThostFtdcOrderField_MacAddress_get(swigCPtr, this);
  }

  public void setMinVolume(int value) {
    thosttradeapiJNI.CThostFtdcOrderField_MinVolume_set(swigCPtr, this, value);
  }

  public int getMinVolume() {
    return thosttradeapiJNI.CThostFtdcOrderField_MinVolume_get(swigCPtr, this);
  }

  public void setNotifySequence(int value) {
    thosttradeapiJNI.CThostFtdcOrderField_NotifySequence_set(swigCPtr, this, value);
  }

  public int getNotifySequence() {
    return thosttradeapiJNI.CThostFtdcOrderField_NotifySequence_get(swigCPtr, this);
  }

  public void setOrderLocalID(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_OrderLocalID_set(swigCPtr, this, value);
  }

  public String getOrderLocalID() {
    return thosttradeapiJNI.CThostFtdcOrderField_OrderLocalID_get(swigCPtr, this);
  }

  public void setOrderPriceType(char value) {
    thosttradeapiJNI.CThostFtdcOrderField_OrderPriceType_set(swigCPtr, this, value);
  }

  public char getOrderPriceType() {
    return thosttradeapiJNI.CThostFtdcOrderField_OrderPriceType_get(swigCPtr, this);
  }

  public void setOrderRef(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_OrderRef_set(swigCPtr, this, value);
  }

  public String getOrderRef() {
    return thosttradeapiJNI.CThostFtdcOrderField_OrderRef_get(swigCPtr, this);
  }

  public void setOrderSource(char value) {
    thosttradeapiJNI.CThostFtdcOrderField_OrderSource_set(swigCPtr, this, value);
  }

  public char getOrderSource() {
    return thosttradeapiJNI.CThostFtdcOrderField_OrderSource_get(swigCPtr, this);
  }

  public void setOrderStatus(char value) {
    thosttradeapiJNI.CThostFtdcOrderField_OrderStatus_set(swigCPtr, this, value);
  }

  public char getOrderStatus() {
    return thosttradeapiJNI.CThostFtdcOrderField_OrderStatus_get(swigCPtr, this);
  }

  public void setOrderSubmitStatus(char value) {
    thosttradeapiJNI.CThostFtdcOrderField_OrderSubmitStatus_set(swigCPtr, this, value);
  }

  public char getOrderSubmitStatus() {
    return thosttradeapiJNI.CThostFtdcOrderField_OrderSubmitStatus_get(swigCPtr, this);
  }

  public void setOrderSysID(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_OrderSysID_set(swigCPtr, this, value);
  }

  public String getOrderSysID() {
    return thosttradeapiJNI.CThostFtdcOrderField_OrderSysID_get(swigCPtr, this);
  }

  public void setOrderType(char value) {
    thosttradeapiJNI.CThostFtdcOrderField_OrderType_set(swigCPtr, this, value);
  }

  public char getOrderType() {
    return thosttradeapiJNI.CThostFtdcOrderField_OrderType_get(swigCPtr, this);
  }

  public void setParticipantID(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_ParticipantID_set(swigCPtr, this, value);
  }

  public String getParticipantID() {
    return thosttradeapiJNI.CThostFtdcOrderField_ParticipantID_get(swigCPtr, this);
  }

  public void setRelativeOrderSysID(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_RelativeOrderSysID_set(swigCPtr, this, value);
  }

  public String getRelativeOrderSysID() {
    return thosttradeapiJNI.CThostFtdcOrderField_RelativeOrderSysID_get(swigCPtr, this);
  }

  public void setRequestID(int value) {
    thosttradeapiJNI.CThostFtdcOrderField_RequestID_set(swigCPtr, this, value);
  }

  public int getRequestID() {
    return thosttradeapiJNI.CThostFtdcOrderField_RequestID_get(swigCPtr, this);
  }

  public void setSequenceNo(int value) {
    thosttradeapiJNI.CThostFtdcOrderField_SequenceNo_set(swigCPtr, this, value);
  }

  public int getSequenceNo() {
    return thosttradeapiJNI.CThostFtdcOrderField_SequenceNo_get(swigCPtr, this);
  }

  public void setSessionID(int value) {
    thosttradeapiJNI.CThostFtdcOrderField_SessionID_set(swigCPtr, this, value);
  }

  public int getSessionID() {
    return thosttradeapiJNI.CThostFtdcOrderField_SessionID_get(swigCPtr, this);
  }

  public void setSettlementID(int value) {
    thosttradeapiJNI.CThostFtdcOrderField_SettlementID_set(swigCPtr, this, value);
  }

  public int getSettlementID() {
    return thosttradeapiJNI.CThostFtdcOrderField_SettlementID_get(swigCPtr, this);
  }

  public void setStatusMsg(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_StatusMsg_set(swigCPtr, this, value);
  }

  public String getStatusMsg() {
    return thosttradeapiJNI.CThostFtdcOrderField_StatusMsg_get(swigCPtr, this);
  }

  public void setStopPrice(double value) {
    thosttradeapiJNI.CThostFtdcOrderField_StopPrice_set(swigCPtr, this, value);
  }

  public double getStopPrice() {
    return thosttradeapiJNI.CThostFtdcOrderField_StopPrice_get(swigCPtr, this);
  }

  public void setSuspendTime(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_SuspendTime_set(swigCPtr, this, value);
  }

  public String getSuspendTime() {
    return thosttradeapiJNI.CThostFtdcOrderField_SuspendTime_get(swigCPtr, this);
  }

  public void setTimeCondition(char value) {
    thosttradeapiJNI.CThostFtdcOrderField_TimeCondition_set(swigCPtr, this, value);
  }

  public char getTimeCondition() {
    return thosttradeapiJNI.CThostFtdcOrderField_TimeCondition_get(swigCPtr, this);
  }

  public void setTraderID(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_TraderID_set(swigCPtr, this, value);
  }

  public String getTraderID() {
    return thosttradeapiJNI.CThostFtdcOrderField_TraderID_get(swigCPtr, this);
  }

  public void setTradingDay(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_TradingDay_set(swigCPtr, this, value);
  }

  public String getTradingDay() {
    return thosttradeapiJNI.CThostFtdcOrderField_TradingDay_get(swigCPtr, this);
  }

  public void setUpdateTime(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_UpdateTime_set(swigCPtr, this, value);
  }

  public String getUpdateTime() {
    return thosttradeapiJNI.CThostFtdcOrderField_UpdateTime_get(swigCPtr, this);
  }

  public void setUserForceClose(int value) {
    thosttradeapiJNI.CThostFtdcOrderField_UserForceClose_set(swigCPtr, this, value);
  }

  public int getUserForceClose() {
    return thosttradeapiJNI.CThostFtdcOrderField_UserForceClose_get(swigCPtr, this);
  }

  public void setUserID(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_UserID_set(swigCPtr, this, value);
  }

  public String getUserID() {
    return thosttradeapiJNI.CThostFtdcOrderField_UserID_get(swigCPtr, this);
  }

  public void setUserProductInfo(String value) {
    thosttradeapiJNI.CThostFtdcOrderField_UserProductInfo_set(swigCPtr, this, value);
  }

  public String getUserProductInfo() {
    return thosttradeapiJNI.CThostFtdcOrderField_UserProductInfo_get(swigCPtr, this);
  }

  public void setVolumeCondition(char value) {
    thosttradeapiJNI.CThostFtdcOrderField_VolumeCondition_set(swigCPtr, this, value);
  }

  public char getVolumeCondition() {
    return thosttradeapiJNI.CThostFtdcOrderField_VolumeCondition_get(swigCPtr, this);
  }

  public void setVolumeTotal(int value) {
    thosttradeapiJNI.CThostFtdcOrderField_VolumeTotal_set(swigCPtr, this, value);
  }

  public int getVolumeTotal() {
    return thosttradeapiJNI.CThostFtdcOrderField_VolumeTotal_get(swigCPtr, this);
  }

  public void setVolumeTotalOriginal(int value) {
    thosttradeapiJNI.CThostFtdcOrderField_VolumeTotalOriginal_set(swigCPtr, this, value);
  }

  public int getVolumeTotalOriginal() {
    return thosttradeapiJNI.CThostFtdcOrderField_VolumeTotalOriginal_get(swigCPtr, this);
  }

  public void setVolumeTraded(int value) {
    thosttradeapiJNI.CThostFtdcOrderField_VolumeTraded_set(swigCPtr, this, value);
  }

  public int getVolumeTraded() {
    return thosttradeapiJNI.CThostFtdcOrderField_VolumeTraded_get(swigCPtr, this);
  }

  public void setZCETotalTradedVolume(int value) {
    thosttradeapiJNI.CThostFtdcOrderField_ZCETotalTradedVolume_set(swigCPtr, this, value);
  }

  public int getZCETotalTradedVolume() {
    return thosttradeapiJNI.CThostFtdcOrderField_ZCETotalTradedVolume_get(swigCPtr, this);
  }

  public CThostFtdcOrderField() {
    this(thosttradeapiJNI.new_CThostFtdcOrderField(), true);
  }

}
