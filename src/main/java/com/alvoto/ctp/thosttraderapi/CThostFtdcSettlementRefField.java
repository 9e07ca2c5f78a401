/*
 * Wraps a native record holding a trading day and a settlement number. Its getters and setters
 * forward to native accessors, and delete or finalize releases the record once when this wrapper
 * owns it.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcSettlementRefField {
	
	protected transient boolean ownsMemory;
  private transient long nativePtr;

  protected CThostFtdcSettlementRefField(long nativePtr, boolean ownsMemory) {
    this.ownsMemory = ownsMemory;
    this.nativePtr = nativePtr;
  }

  /**
   * A null wrapper yields pointer 0.
   */
  protected static long getCPtr(CThostFtdcSettlementRefField obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  /**
   * Runs the native delete only for an owned, non-zero pointer, clearing ownership first, then
   * zeroes the pointer so repeat calls do nothing.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (ownsMemory) {
        ownsMemory = false;
        thosttradeapiJNI.delete_CThostFtdcSettlementRefField(nativePtr);
      }
      nativePtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }


	/**
	 * 结算编号
	 */
  public int getSettlementID() { return thosttradeapiJNI.CThostFtdcSettlementRefField_SettlementID_get(nativePtr, this); }
	
	/**
	 * 交易日
	 */
  public String getTradingDay() { return thosttradeapiJNI.CThostFtdcSettlementRefField_TradingDay_get(nativePtr, this); }

	/**
	 * 结算编号
	 */
  public void setSettlementID(int value) { thosttradeapiJNI.CThostFtdcSettlementRefField_SettlementID_set(nativePtr, this, value); }
	
	/**
	 * 交易日
	 */
  public void setTradingDay(String value) { thosttradeapiJNI.CThostFtdcSettlementRefField_TradingDay_set(nativePtr, this, value); }

	public CThostFtdcSettlementRefField() {
		this(thosttradeapiJNI.new_CThostFtdcSettlementRefField(), true);
	}

}
