/*
 * Wraps one native exchange exec-order record so Java code can read and write its fields through
 * JNI calls. Each wrapper holds a raw handle to the native struct and a flag saying whether it
 * owns that memory. Every getter and setter forwards the handle to a matching native accessor, and
 * nothing is cached on the Java side. The native memory is released by delete, either called
 * directly or reached through finalize, and after that the handle is 0, so the object must not be
 * used again.
 */
package com.alvoto.ctp.thosttraderapi;

/**
 * All field state lives in native memory, so two wrappers built on the same handle see each
 * other's writes.
 */
public class CThostFtdcExchangeExecOrderField {
  /**
   * True only when this wrapper must free the native struct itself; delete clears it before
   * freeing so a second delete cannot free the struct again.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Address of the native struct, or 0 once delete has run; it is the first argument to every
   * native accessor below.
   */
  private transient long swigCPtr;

  /**
   * With cMemoryOwn false, delete and finalize only clear the handle and never free the native
   * struct, so whoever supplied cPtr keeps responsibility for it.
   */
  protected CThostFtdcExchangeExecOrderField(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Turns a wrapper into the raw handle other package code passes to native calls; a null wrapper
   * becomes 0 rather than throwing.
   */
  protected static long getCPtr(CThostFtdcExchangeExecOrderField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized so that an explicit call and the finalizer thread cannot both see a nonzero owned
   * handle and free the same struct twice.
   */
  public synchronized void delete() {
    // A handle of 0 means already deleted, which makes repeated calls do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native free, so even if that call fails this wrapper
        // will never try to free the struct again.
        swigCMemOwn = false;
        thosttradeapiJNI.delete_CThostFtdcExchangeExecOrderField(swigCPtr);
      }
      // The handle is cleared whether or not this wrapper owned the memory, so a non-owning
      // wrapper also stops pointing at the struct.
      swigCPtr = 0;
    }
  }

  /**
   * Lets the garbage collector release owned native memory for wrappers nobody deleted; an
   * explicit delete first turns this into a no-op.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Passing this along with the handle keeps the wrapper reachable for the whole native call, so
   * finalize cannot free the struct while the read is running.
   */
  public char getActionType() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ActionType_get(swigCPtr, this);
  }

  /**
   * String fields are read from native storage on each call, so two calls can return different
   * values if a setter ran in between.
   */
  public String getBranchID() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_BranchID_get(swigCPtr, this);
  }

  public String getBusinessUnit() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_BusinessUnit_get(swigCPtr, this);
  }

  public String getCancelTime() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_CancelTime_get(swigCPtr, this);
  }

  public String getClearingPartID() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ClearingPartID_get(swigCPtr, this);
  }

  public String getClientID() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ClientID_get(swigCPtr, this);
  }

  public char getCloseFlag() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_CloseFlag_get(swigCPtr, this);
  }

  public String getExchangeID() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ExchangeID_get(swigCPtr, this);
  }

  public String getExchangeInstID() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ExchangeInstID_get(swigCPtr, this);
  }

  public String getExecOrderLocalID() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ExecOrderLocalID_get(swigCPtr, this);
  }

  public String getExecOrderSysID() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ExecOrderSysID_get(swigCPtr, this);
  }

  public char getExecResult() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ExecResult_get(swigCPtr, this);
  }

  public char getHedgeFlag() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_HedgeFlag_get(swigCPtr, this);
  }

  public String getIPAddress() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_IPAddress_get(swigCPtr, this);
  }

  public String getInsertDate() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_InsertDate_get(swigCPtr, this);
  }

  public String getInsertTime() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_InsertTime_get(swigCPtr, this);
  }

  /**
   * Integer fields come straight from the native struct with no range check on the Java side.
   */
  public int getInstallID() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_InstallID_get(swigCPtr, this);
  }

  public String getMacAddress() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_MacAddress_get(swigCPtr, this);
  }

  public int getNotifySequence() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_NotifySequence_get(swigCPtr, this);
  }

  public char getOffsetFlag() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_OffsetFlag_get(swigCPtr, this);
  }

  public char getOrderSubmitStatus() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_OrderSubmitStatus_get(swigCPtr, this);
  }

  public String getParticipantID() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ParticipantID_get(swigCPtr, this);
  }

  public char getPosiDirection() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_PosiDirection_get(swigCPtr, this);
  }

  public int getRequestID() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_RequestID_get(swigCPtr, this);
  }

  public String getReserve1() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_reserve1_get(swigCPtr, this);
  }

  public String getReserve2() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_reserve2_get(swigCPtr, this);
  }

  public char getReservePositionFlag() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ReservePositionFlag_get(swigCPtr, this);
  }

  public int getSequenceNo() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_SequenceNo_get(swigCPtr, this);
  }

  public int getSettlementID() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_SettlementID_get(swigCPtr, this);
  }

  public String getTraderID() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_TraderID_get(swigCPtr, this);
  }

  public String getTradingDay() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_TradingDay_get(swigCPtr, this);
  }

  public int getVolume() {
    return thosttradeapiJNI.CThostFtdcExchangeExecOrderField_Volume_get(swigCPtr, this);
  }

  /**
   * Setters write directly into the native struct; after delete they pass a handle of 0, so they
   * must only be called on a live wrapper.
   */
  public void setActionType(char value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ActionType_set(swigCPtr, this, value);
  }

  /**
   * The Java string is handed to the native setter, which decides how it is stored in the struct.
   */
  public void setBranchID(String value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_BranchID_set(swigCPtr, this, value);
  }

  public void setBusinessUnit(String value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_BusinessUnit_set(swigCPtr, this, value);
  }

  public void setCancelTime(String value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_CancelTime_set(swigCPtr, this, value);
  }

  public void setClearingPartID(String value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ClearingPartID_set(swigCPtr, this, value);
  }

  public void setClientID(String value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ClientID_set(swigCPtr, this, value);
  }

  public void setCloseFlag(char value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_CloseFlag_set(swigCPtr, this, value);
  }

  public void setExchangeID(String value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ExchangeID_set(swigCPtr, this, value);
  }

  public void setExchangeInstID(String value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ExchangeInstID_set(swigCPtr, this, value);
  }

  public void setExecOrderLocalID(String value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ExecOrderLocalID_set(swigCPtr, this, value);
  }

  public void setExecOrderSysID(String value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ExecOrderSysID_set(swigCPtr, this, value);
  }

  public void setExecResult(char value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ExecResult_set(swigCPtr, this, value);
  }

  public void setHedgeFlag(char value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_HedgeFlag_set(swigCPtr, this, value);
  }

  public void setIPAddress(String value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_IPAddress_set(swigCPtr, this, value);
  }

  public void setInsertDate(String value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_InsertDate_set(swigCPtr, this, value);
  }

  public void setInsertTime(String value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_InsertTime_set(swigCPtr, this, value);
  }

  /**
   * The value is stored as given; the Java side applies no validation to integer fields such as
   * this one.
   */
  public void setInstallID(int value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_InstallID_set(swigCPtr, this, value);
  }

  public void setMacAddress(String value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_MacAddress_set(swigCPtr, this, value);
  }

  public void setNotifySequence(int value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_NotifySequence_set(swigCPtr, this, value);
  }

  public void setOffsetFlag(char value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_OffsetFlag_set(swigCPtr, this, value);
  }

  public void setOrderSubmitStatus(char value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_OrderSubmitStatus_set(swigCPtr, this, value);
  }

  public void setParticipantID(String value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ParticipantID_set(swigCPtr, this, value);
  }

  public void setPosiDirection(char value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_PosiDirection_set(swigCPtr, this, value);
  }

  public void setRequestID(int value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_RequestID_set(swigCPtr, this, value);
  }

  public void setReserve1(String value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_reserve1_set(swigCPtr, this, value);
  }

  public void setReserve2(String value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_reserve2_set(swigCPtr, this, value);
  }

  public void setReservePositionFlag(char value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_ReservePositionFlag_set(swigCPtr, this, value);
  }

  public void setSequenceNo(int value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_SequenceNo_set(swigCPtr, this, value);
  }

  public void setSettlementID(int value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_SettlementID_set(swigCPtr, this, value);
  }

  public void setTraderID(String value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_TraderID_set(swigCPtr, this, value);
  }

  public void setTradingDay(String value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_TradingDay_set(swigCPtr, this, value);
  }

  /**
   * Writes the integer straight into the native struct; as with the other setters, nothing is kept
   * on the Java side, so later getters read back whatever the native side stored.
   */
  public void setVolume(int value) {
    thosttradeapiJNI.CThostFtdcExchangeExecOrderField_Volume_set(swigCPtr, this, value);
  }

  /**
   * Allocates a fresh native struct and marks this wrapper as its owner, so delete or finalize
   * will free it; for example, building one, setting its fields and then calling delete releases
   * the struct exactly once.
   */
  public CThostFtdcExchangeExecOrderField() {
    this(thosttradeapiJNI.new_CThostFtdcExchangeExecOrderField(), true);
  }

}
