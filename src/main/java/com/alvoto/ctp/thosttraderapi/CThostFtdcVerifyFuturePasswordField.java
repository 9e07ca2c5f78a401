/*
 * Wraps a native structure held behind a raw pointer and exposes each field as a getter and setter
 * pair. Each accessor forwards to a static method on thosttradeapiJNI, passing the pointer and
 * this object. The public constructor allocates a new native structure and makes this wrapper its
 * owner, while the protected constructor adopts an existing pointer with an ownership flag the
 * caller chooses. delete frees the native memory only when this wrapper owns it, then zeroes the
 * pointer so later calls to delete or finalize do nothing.
 */
package com.alvoto.ctp.thosttraderapi;

/**
 * 验证期货资金密码
 */
public class CThostFtdcVerifyFuturePasswordField {
  /**
   * When true, delete must free the native structure. It is cleared before the free so the release
   * happens at most once, and transient keeps it out of Java serialization.
   */
  protected transient boolean ownsNative;
  /**
   * Address of the native structure; 0 means nothing is attached, so accessors called after delete
   * hand a zero pointer to the native side.
   */
  private transient long nativePtr;

  /**
   * Adopts an existing native pointer; pass ownsNative as false when another object stays
   * responsible for freeing that memory.
   */
  protected CThostFtdcVerifyFuturePasswordField(long nativePtr, boolean ownsNative) {
    this.ownsNative = ownsNative;
    this.nativePtr = nativePtr;
  }

  /**
   * Tolerates null: a null wrapper yields 0, so a caller can pass an absent argument through to
   * native code without a separate check.
   */
  protected static long getCPtr(CThostFtdcVerifyFuturePasswordField obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  /**
   * Fallback that runs delete when the garbage collector reclaims the wrapper; calling delete
   * directly frees the memory at a known time, since finalization timing is not guaranteed.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so two threads, or a thread and the finalizer, cannot both see a nonzero owned
   * pointer and free it twice.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (ownsNative) {
        ownsNative = false;
        // Only an owned structure is freed here; a borrowed pointer is just detached by the
        // assignment below.
        thosttradeapiJNI.delete_CThostFtdcVerifyFuturePasswordField(nativePtr);
      }
      // Zeroed whether or not the structure was owned, so a second call skips the whole block.
      nativePtr = 0;
    }
  }

  public String getAccountID() {
      // Passing this along with the raw pointer keeps the wrapper reachable for the length of the
      // native call, so finalize cannot free the structure mid-read.
      return thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_AccountID_get(nativePtr, this);
  }

  public String getBankAccount() {
      return thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_BankAccount_get(nativePtr, this);
  }

  public String getBankBranchID() {
      return thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_BankBranchID_get(nativePtr, this);
  }

  public String getBankID() {
      return thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_BankID_get(nativePtr, this);
  }

  public String getBankPassWord() {
      return thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_BankPassWord_get(nativePtr, this);
  }

  public String getBankSerial() {
      return thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_BankSerial_get(nativePtr, this);
  }

  public String getBrokerBranchID() {
      return thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_BrokerBranchID_get(nativePtr, this);
  }

  public String getBrokerID() {
      return thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_BrokerID_get(nativePtr, this);
  }

  public String getCurrencyID() {
      return thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_CurrencyID_get(nativePtr, this);
  }

  public int getInstallID() {
      return thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_InstallID_get(nativePtr, this);
  }

  /**
   * The field is a single char rather than a String, so it holds exactly one character.
   */
  public char getLastFragment() {
      return thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_LastFragment_get(nativePtr, this);
  }

  public String getPassword() {
      return thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_Password_get(nativePtr, this);
  }

  public int getPlateSerial() {
      return thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_PlateSerial_get(nativePtr, this);
  }

  public int getSessionID() {
      return thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_SessionID_get(nativePtr, this);
  }

  public int getTID() {
      return thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_TID_get(nativePtr, this);
  }

  public String getTradeCode() {
      return thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_TradeCode_get(nativePtr, this);
  }

  public String getTradeDate() {
      return thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_TradeDate_get(nativePtr, this);
  }

  public String getTradeTime() {
      return thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_TradeTime_get(nativePtr, this);
  }

  public String getTradingDay() {
      return thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_TradingDay_get(nativePtr, this);
  }

  public void setAccountID(String value) {
      // Setters take the same pointer and this pair as the getters, writing the value into the
      // native structure instead of into a Java field.
      thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_AccountID_set(nativePtr, this, value);
  }

  public void setBankAccount(String value) {
      thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_BankAccount_set(nativePtr, this, value);
  }

  public void setBankBranchID(String value) {
      thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_BankBranchID_set(nativePtr, this, value);
  }

  public void setBankID(String value) {
      thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_BankID_set(nativePtr, this, value);
  }

  public void setBankPassWord(String value) {
      thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_BankPassWord_set(nativePtr, this, value);
  }

  public void setBankSerial(String value) {
      thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_BankSerial_set(nativePtr, this, value);
  }

  public void setBrokerBranchID(String value) {
      thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_BrokerBranchID_set(nativePtr, this, value);
  }

  public void setBrokerID(String value) {
      thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_BrokerID_set(nativePtr, this, value);
  }

  public void setCurrencyID(String value) {
      thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_CurrencyID_set(nativePtr, this, value);
  }

  public void setInstallID(int value) {
      thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_InstallID_set(nativePtr, this, value);
  }

  public void setLastFragment(char value) {
      thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_LastFragment_set(nativePtr, this, value);
  }

  public void setPassword(String value) {
      thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_Password_set(nativePtr, this, value);
  }

  public void setPlateSerial(int value) {
      thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_PlateSerial_set(nativePtr, this, value);
  }

  public void setSessionID(int value) {
      thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_SessionID_set(nativePtr, this, value);
  }

  public void setTID(int value) {
      thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_TID_set(nativePtr, this, value);
  }

  public void setTradeCode(String value) {
      thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_TradeCode_set(nativePtr, this, value);
  }

  public void setTradeDate(String value) {
      thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_TradeDate_set(nativePtr, this, value);
  }

  public void setTradeTime(String value) {
      thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_TradeTime_set(nativePtr, this, value);
  }

  public void setTradingDay(String value) {
      thosttradeapiJNI.CThostFtdcVerifyFuturePasswordField_TradingDay_set(nativePtr, this, value);
  }

  public CThostFtdcVerifyFuturePasswordField() {
    // Allocates a fresh native structure and passes true, so this wrapper frees it on delete or
    // finalization.
    this(thosttradeapiJNI.new_CThostFtdcVerifyFuturePasswordField(), true);
  }

}
