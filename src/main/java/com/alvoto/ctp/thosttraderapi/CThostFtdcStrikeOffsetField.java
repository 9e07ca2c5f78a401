/*
 * Wraps a native record of broker, investor, investor range, instrument, offset type, offset value
 * and a reserve text field. Each getter and setter passes the pointer and this wrapper to one
 * native accessor, so the record is only read or changed on the native side. The public
 * constructor allocates an owned record, delete releases it at most once and zeroes the pointer,
 * and finalize calls delete for wrappers that were never deleted.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcStrikeOffsetField {
	
	/**
	 * Decides whether delete frees the record or only forgets the pointer.
	 */
	protected transient boolean ownsMemory;
  private transient long nativePtr;

  protected CThostFtdcStrikeOffsetField(long nativePtr, boolean ownsMemory) {
    this.ownsMemory = ownsMemory;
    this.nativePtr = nativePtr;
  }

  /**
   * Gives package code the raw pointer for native calls, with 0 for a null wrapper.
   */
  protected static long getCPtr(CThostFtdcStrikeOffsetField obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (ownsMemory) {
        // Ownership is cleared before the native call so neither a repeat call nor the finalizer
        // frees the record twice.
        ownsMemory = false;
        thosttradeapiJNI.delete_CThostFtdcStrikeOffsetField(nativePtr);
      }
      nativePtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }


	/**
	 * 经纪公司代码
	 */
  public String getBrokerID() { return thosttradeapiJNI.CThostFtdcStrikeOffsetField_BrokerID_get(nativePtr, this); }
	
	/**
	 * 合约代码
	 */
  public String getInstrumentID() { return thosttradeapiJNI.CThostFtdcStrikeOffsetField_InstrumentID_get(nativePtr, this); }
	
	/**
	 * 投资者代码
	 */
  public String getInvestorID() { return thosttradeapiJNI.CThostFtdcStrikeOffsetField_InvestorID_get(nativePtr, this); }
	
	/**
	 * 投资者范围
	 */
  public char getInvestorRange() { return thosttradeapiJNI.CThostFtdcStrikeOffsetField_InvestorRange_get(nativePtr, this); }
	
	/**
	 * 执行偏移值
	 */
  public double getOffset() { return thosttradeapiJNI.CThostFtdcStrikeOffsetField_Offset_get(nativePtr, this); }
	
	/**
	 * 执行偏移类型
	 */
  public char getOffsetType() { return thosttradeapiJNI.CThostFtdcStrikeOffsetField_OffsetType_get(nativePtr, this); }
	
	/**
	 * 保留的无效字段
	 */
  public String getReserve1() { return thosttradeapiJNI.CThostFtdcStrikeOffsetField_reserve1_get(nativePtr, this); }

	/**
	 * 经纪公司代码
	 */
  public void setBrokerID(String value) { thosttradeapiJNI.CThostFtdcStrikeOffsetField_BrokerID_set(nativePtr, this, value); }
	
	/**
	 * 合约代码
	 */
  public void setInstrumentID(String value) { thosttradeapiJNI.CThostFtdcStrikeOffsetField_InstrumentID_set(nativePtr, this, value); }
	
	/**
	 * 投资者代码
	 */
  public void setInvestorID(String value) { thosttradeapiJNI.CThostFtdcStrikeOffsetField_InvestorID_set(nativePtr, this, value); }
	
	/**
	 * 投资者范围
	 */
  public void setInvestorRange(char value) { thosttradeapiJNI.CThostFtdcStrikeOffsetField_InvestorRange_set(nativePtr, this, value); }
	
	/**
	 * 执行偏移值
	 */
  public void setOffset(double value) { thosttradeapiJNI.CThostFtdcStrikeOffsetField_Offset_set(nativePtr, this, value); }
	
	/**
	 * 执行偏移类型
	 */
  public void setOffsetType(char value) { thosttradeapiJNI.CThostFtdcStrikeOffsetField_OffsetType_set(nativePtr, this, value); }
	
	/**
	 * 保留的无效字段
	 */
  public void setReserve1(String value) { thosttradeapiJNI.CThostFtdcStrikeOffsetField_reserve1_set(nativePtr, this, value); }

	/**
	 * Passes true so the record allocated here is freed by delete or finalize.
	 */
	public CThostFtdcStrikeOffsetField() {
		this(thosttradeapiJNI.new_CThostFtdcStrikeOffsetField(), true);
	}

}
