/*
 * Wraps one native quote record behind a Java object that holds only a numeric handle to that
 * record's memory. Each getter and setter passes the handle, plus the wrapper itself, to a
 * matching function in thosttradeapiJNI, so every field read or write goes straight to native
 * memory and nothing is cached on the Java side. A flag records whether this wrapper allocated the
 * record and must free it. delete, called directly or from finalize, frees the record at most once
 * and clears the handle. Accessors need a live handle, so they must be called before delete.
 */
package com.alvoto.ctp.thosttraderapi;

/**
 * Instances come from either the public constructor, which owns fresh native memory, or the
 * protected one, which can wrap memory owned elsewhere.
 */
public class CThostFtdcQuoteField {
  /**
   * True only while this wrapper must free the native record; delete clears it before freeing so
   * the free cannot run twice. It is transient, like the handle, because a native address means
   * nothing once serialized.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Native address of the record, or 0 after delete; it is private, so other classes read it only
   * through getCPtr.
   */
  private transient long swigCPtr;

  /**
   * Wraps an existing address; with cMemoryOwn false the wrapper borrows the record, and delete
   * will only forget the address, not free it.
   */
  protected CThostFtdcQuoteField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Unwraps a wrapper for passing to native calls, mapping a null wrapper to 0 so callers can
   * express a missing record without a separate check. Example: getCPtr(null) is 0, and for a
   * wrapper that has been deleted it is also 0.
   */
  protected static long getCPtr(CThostFtdcQuoteField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Cleanup when the garbage collector reclaims the wrapper; because delete zeroes the handle, an
   * earlier explicit delete makes this call do nothing.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so two threads, or a thread and the finalizer, cannot both see a nonzero handle
   * and free the record twice. Trace for an owned record: the handle is nonzero and the flag is
   * true, so the flag is set false, the native free runs and the handle becomes 0; a second call
   * sees 0 and does nothing. For a borrowed record the flag is false, so only the handle is
   * zeroed.
   */
  public synchronized void delete() {
    // A handle of 0 means the record was already released or never set, so repeated calls return
    // at once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native free, so the record counts as released even if the native call
        // throws.
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcQuoteField(swigCPtr);
      }
      // Zeroed for owned and borrowed records alike, so later getCPtr calls report no record.
      swigCPtr = 0;
    }
  }

  /**
   * Passing this alongside the handle keeps the wrapper reachable for the length of the native
   * call, so finalize cannot free the record in the middle of a read. Every accessor below follows
   * the same pattern.
   */
  public String getBrokerID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_BrokerID_get(swigCPtr, this);
  }

  public String getInvestorID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_InvestorID_get(swigCPtr, this);
  }

  public String getInstrumentID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_InstrumentID_get(swigCPtr, this);
  }

  public String getQuoteRef() {
    return thosttradeapiJNI.CThostFtdcQuoteField_QuoteRef_get(swigCPtr, this);
  }

  public String getUserID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_UserID_get(swigCPtr, this);
  }

  /**
   * Prices cross as double and volumes, in the next getters, as int, matching the primitive type
   * each native function returns.
   */
  public double getAskPrice() {
    return thosttradeapiJNI.CThostFtdcQuoteField_AskPrice_get(swigCPtr, this);
  }

  public double getBidPrice() {
    return thosttradeapiJNI.CThostFtdcQuoteField_BidPrice_get(swigCPtr, this);
  }

  public int getAskVolume() {
    return thosttradeapiJNI.CThostFtdcQuoteField_AskVolume_get(swigCPtr, this);
  }

  public int getBidVolume() {
    return thosttradeapiJNI.CThostFtdcQuoteField_BidVolume_get(swigCPtr, this);
  }

  public int getRequestID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_RequestID_get(swigCPtr, this);
  }

  public String getBusinessUnit() {
    return thosttradeapiJNI.CThostFtdcQuoteField_BusinessUnit_get(swigCPtr, this);
  }

  /**
   * char getters return a one-character code exactly as stored; this class does not check it
   * against any set of allowed values.
   */
  public char getAskOffsetFlag() {
    return thosttradeapiJNI.CThostFtdcQuoteField_AskOffsetFlag_get(swigCPtr, this);
  }

  public char getBidOffsetFlag() {
    return thosttradeapiJNI.CThostFtdcQuoteField_BidOffsetFlag_get(swigCPtr, this);
  }

  public char getAskHedgeFlag() {
    return thosttradeapiJNI.CThostFtdcQuoteField_AskHedgeFlag_get(swigCPtr, this);
  }

  public char getBidHedgeFlag() {
    return thosttradeapiJNI.CThostFtdcQuoteField_BidHedgeFlag_get(swigCPtr, this);
  }

  public String getQuoteLocalID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_QuoteLocalID_get(swigCPtr, this);
  }

  public String getExchangeID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_ExchangeID_get(swigCPtr, this);
  }

  public String getExchangeInstID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_ExchangeInstID_get(swigCPtr, this);
  }

  public String getQuoteSysID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_QuoteSysID_get(swigCPtr, this);
  }

  public String getInsertDate() {
    return thosttradeapiJNI.CThostFtdcQuoteField_InsertDate_get(swigCPtr, this);
  }

  public String getInsertTime() {
    return thosttradeapiJNI.CThostFtdcQuoteField_InsertTime_get(swigCPtr, this);
  }

  public String getCancelTime() {
    return thosttradeapiJNI.CThostFtdcQuoteField_CancelTime_get(swigCPtr, this);
  }

  public char getQuoteStatus() {
    return thosttradeapiJNI.CThostFtdcQuoteField_QuoteStatus_get(swigCPtr, this);
  }

  public String getClientID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_ClientID_get(swigCPtr, this);
  }

  public String getBranchID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_BranchID_get(swigCPtr, this);
  }

  public String getAccountID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_AccountID_get(swigCPtr, this);
  }

  public String getCurrencyID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_CurrencyID_get(swigCPtr, this);
  }

  /**
   * Reserve fields are read and written like any other string field; nothing here gives them
   * special handling.
   */
  public String getReserve1() {
    return thosttradeapiJNI.CThostFtdcQuoteField_reserve1_get(swigCPtr, this);
  }

  public String getReserve2() {
    return thosttradeapiJNI.CThostFtdcQuoteField_reserve2_get(swigCPtr, this);
  }

  public String getTraderID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_TraderID_get(swigCPtr, this);
  }

  public String getParticipantID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_ParticipantID_get(swigCPtr, this);
  }

  public String getClearingPartID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_ClearingPartID_get(swigCPtr, this);
  }

  public char getOrderSubmitStatus() {
    return thosttradeapiJNI.CThostFtdcQuoteField_OrderSubmitStatus_get(swigCPtr, this);
  }

  /**
   * Numeric fields such as this one have no range checks in Java; the int comes back exactly as
   * the native function returns it.
   */
  public int getNotifySequence() {
    return thosttradeapiJNI.CThostFtdcQuoteField_NotifySequence_get(swigCPtr, this);
  }

  public String getTradingDay() {
    return thosttradeapiJNI.CThostFtdcQuoteField_TradingDay_get(swigCPtr, this);
  }

  public int getSettlementID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_SettlementID_get(swigCPtr, this);
  }

  public String getAskOrderSysID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_AskOrderSysID_get(swigCPtr, this);
  }

  public String getBidOrderSysID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_BidOrderSysID_get(swigCPtr, this);
  }

  public String getReserve3() {
    return thosttradeapiJNI.CThostFtdcQuoteField_reserve3_get(swigCPtr, this);
  }

  public String getMacAddress() {
    return thosttradeapiJNI.CThostFtdcQuoteField_MacAddress_get(swigCPtr, this);
  }

  public String getUserProductInfo() {
    return thosttradeapiJNI.CThostFtdcQuoteField_UserProductInfo_get(swigCPtr, this);
  }

  public int getFrontID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_FrontID_get(swigCPtr, this);
  }

  public int getSessionID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_SessionID_get(swigCPtr, this);
  }

  public String getIPAddress() {
    return thosttradeapiJNI.CThostFtdcQuoteField_IPAddress_get(swigCPtr, this);
  }

  public String getInvestUnitID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_InvestUnitID_get(swigCPtr, this);
  }

  public String getAskOrderRef() {
    return thosttradeapiJNI.CThostFtdcQuoteField_AskOrderRef_get(swigCPtr, this);
  }

  public String getBidOrderRef() {
    return thosttradeapiJNI.CThostFtdcQuoteField_BidOrderRef_get(swigCPtr, this);
  }

  public String getForQuoteSysID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_ForQuoteSysID_get(swigCPtr, this);
  }

  public int getBrokerQuoteSeq() {
    return thosttradeapiJNI.CThostFtdcQuoteField_BrokerQuoteSeq_get(swigCPtr, this);
  }

  public String getActiveUserID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_ActiveUserID_get(swigCPtr, this);
  }

  public int getInstallID() {
    return thosttradeapiJNI.CThostFtdcQuoteField_InstallID_get(swigCPtr, this);
  }

  public int getSequenceNo() {
    return thosttradeapiJNI.CThostFtdcQuoteField_SequenceNo_get(swigCPtr, this);
  }

  public String getStatusMsg() {
    return thosttradeapiJNI.CThostFtdcQuoteField_StatusMsg_get(swigCPtr, this);
  }

  /**
   * Setters write straight into native memory, so a later getter on this wrapper reads what the
   * native side stored. Any other wrapper holding the same address sees the change too.
   */
  public void setBrokerID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_BrokerID_set(swigCPtr, this, value);
  }

  public void setInvestorID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_InvestorID_set(swigCPtr, this, value);
  }

  public void setInstrumentID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_InstrumentID_set(swigCPtr, this, value);
  }

  public void setQuoteRef(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_QuoteRef_set(swigCPtr, this, value);
  }

  public void setUserID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_UserID_set(swigCPtr, this, value);
  }

  /**
   * No validation happens here: negative, zero or NaN prices pass unchanged to the native setter.
   */
  public void setAskPrice(double value) {
    thosttradeapiJNI.CThostFtdcQuoteField_AskPrice_set(swigCPtr, this, value);
  }

  public void setBidPrice(double value) {
    thosttradeapiJNI.CThostFtdcQuoteField_BidPrice_set(swigCPtr, this, value);
  }

  public void setAskVolume(int value) {
    thosttradeapiJNI.CThostFtdcQuoteField_AskVolume_set(swigCPtr, this, value);
  }

  public void setBidVolume(int value) {
    thosttradeapiJNI.CThostFtdcQuoteField_BidVolume_set(swigCPtr, this, value);
  }

  public void setRequestID(int value) {
    thosttradeapiJNI.CThostFtdcQuoteField_RequestID_set(swigCPtr, this, value);
  }

  public void setBusinessUnit(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_BusinessUnit_set(swigCPtr, this, value);
  }

  /**
   * Any char is accepted and forwarded; the Java side does not check whether it is a meaningful
   * code.
   */
  public void setAskOffsetFlag(char value) {
    thosttradeapiJNI.CThostFtdcQuoteField_AskOffsetFlag_set(swigCPtr, this, value);
  }

  public void setBidOffsetFlag(char value) {
    thosttradeapiJNI.CThostFtdcQuoteField_BidOffsetFlag_set(swigCPtr, this, value);
  }

  public void setAskHedgeFlag(char value) {
    thosttradeapiJNI.CThostFtdcQuoteField_AskHedgeFlag_set(swigCPtr, this, value);
  }

  public void setBidHedgeFlag(char value) {
    thosttradeapiJNI.CThostFtdcQuoteField_BidHedgeFlag_set(swigCPtr, this, value);
  }

  public void setQuoteLocalID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_QuoteLocalID_set(swigCPtr, this, value);
  }

  public void setExchangeID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_ExchangeID_set(swigCPtr, this, value);
  }

  public void setExchangeInstID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_ExchangeInstID_set(swigCPtr, this, value);
  }

  public void setQuoteSysID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_QuoteSysID_set(swigCPtr, this, value);
  }

  public void setInsertDate(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_InsertDate_set(swigCPtr, this, value);
  }

  public void setInsertTime(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_InsertTime_set(swigCPtr, this, value);
  }

  public void setCancelTime(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_CancelTime_set(swigCPtr, this, value);
  }

  public void setQuoteStatus(char value) {
    thosttradeapiJNI.CThostFtdcQuoteField_QuoteStatus_set(swigCPtr, this, value);
  }

  public void setClientID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_ClientID_set(swigCPtr, this, value);
  }

  public void setBranchID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_BranchID_set(swigCPtr, this, value);
  }

  public void setAccountID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_AccountID_set(swigCPtr, this, value);
  }

  public void setCurrencyID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_CurrencyID_set(swigCPtr, this, value);
  }

  public void setReserve1(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_reserve1_set(swigCPtr, this, value);
  }

  public void setReserve2(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_reserve2_set(swigCPtr, this, value);
  }

  public void setTraderID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_TraderID_set(swigCPtr, this, value);
  }

  public void setParticipantID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_ParticipantID_set(swigCPtr, this, value);
  }

  public void setClearingPartID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_ClearingPartID_set(swigCPtr, this, value);
  }

  public void setOrderSubmitStatus(char value) {
    thosttradeapiJNI.CThostFtdcQuoteField_OrderSubmitStatus_set(swigCPtr, this, value);
  }

  public void setNotifySequence(int value) {
    thosttradeapiJNI.CThostFtdcQuoteField_NotifySequence_set(swigCPtr, this, value);
  }

  /**
   * Date and time fields are plain strings; this class neither parses nor enforces any format for
   * them.
   */
  public void setTradingDay(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_TradingDay_set(swigCPtr, this, value);
  }

  public void setSettlementID(int value) {
    thosttradeapiJNI.CThostFtdcQuoteField_SettlementID_set(swigCPtr, this, value);
  }

  public void setAskOrderSysID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_AskOrderSysID_set(swigCPtr, this, value);
  }

  public void setBidOrderSysID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_BidOrderSysID_set(swigCPtr, this, value);
  }

  public void setReserve3(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_reserve3_set(swigCPtr, this, value);
  }

  public void setMacAddress(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_MacAddress_set(swigCPtr, this, value);
  }

  public void setUserProductInfo(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_UserProductInfo_set(swigCPtr, this, value);
  }

  public void setFrontID(int value) {
    thosttradeapiJNI.CThostFtdcQuoteField_FrontID_set(swigCPtr, this, value);
  }

  public void setSessionID(int value) {
    thosttradeapiJNI.CThostFtdcQuoteField_SessionID_set(swigCPtr, this, value);
  }

  public void setIPAddress(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_IPAddress_set(swigCPtr, this, value);
  }

  public void setInvestUnitID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_InvestUnitID_set(swigCPtr, this, value);
  }

  public void setAskOrderRef(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_AskOrderRef_set(swigCPtr, this, value);
  }

  public void setBidOrderRef(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_BidOrderRef_set(swigCPtr, this, value);
  }

  public void setForQuoteSysID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_ForQuoteSysID_set(swigCPtr, this, value);
  }

  public void setBrokerQuoteSeq(int value) {
    thosttradeapiJNI.CThostFtdcQuoteField_BrokerQuoteSeq_set(swigCPtr, this, value);
  }

  public void setActiveUserID(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_ActiveUserID_set(swigCPtr, this, value);
  }

  public void setInstallID(int value) {
    thosttradeapiJNI.CThostFtdcQuoteField_InstallID_set(swigCPtr, this, value);
  }

  public void setSequenceNo(int value) {
    thosttradeapiJNI.CThostFtdcQuoteField_SequenceNo_set(swigCPtr, this, value);
  }

  /**
   * Last setter; like the others it needs the handle still live, so call it before delete.
   */
  public void setStatusMsg(String value) {
    thosttradeapiJNI.CThostFtdcQuoteField_StatusMsg_set(swigCPtr, this, value);
  }

  /**
   * Allocates a fresh native record and passes true so this wrapper owns it; the record is freed
   * by delete or, failing that, when finalize runs.
   */
  public CThostFtdcQuoteField() {
    this(thosttradeapiJNI.new_CThostFtdcQuoteField(), true);
  }

}
