/*
 * Wraps a native record with an instrument code and a reserve text field, forwarding each get and
 * set to a native accessor; ownership and release follow the ownsMemory flag through delete and
 * finalize.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcSpecificInstrumentField {
	
	protected transient boolean ownsMemory;
  private transient long nativePtr;

  /**
   * Keeps the given pointer as is; pass false when another owner frees the record, so delete only
   * forgets it.
   */
  protected CThostFtdcSpecificInstrumentField(long nativePtr, boolean ownsMemory) {
    this.ownsMemory = ownsMemory;
    this.nativePtr = nativePtr;
  }

  protected static long getCPtr(CThostFtdcSpecificInstrumentField obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (ownsMemory) {
        ownsMemory = false;
        thosttradeapiJNI.delete_CThostFtdcSpecificInstrumentField(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * Releases an owned record at garbage collection if delete was never called.
   */
  @Override
  protected void finalize() {
    delete();
  }


	/**
	 * 合约代码
	 */
  public String getInstrumentID() { return thosttradeapiJNI.CThostFtdcSpecificInstrumentField_InstrumentID_get(nativePtr, this); }
	
	/**
	 * 保留的无效字段
	 */
  public String getReserve1() { return thosttradeapiJNI.CThostFtdcSpecificInstrumentField_reserve1_get(nativePtr, this); }

	/**
	 * 合约代码
	 */
  public void setInstrumentID(String value) { thosttradeapiJNI.CThostFtdcSpecificInstrumentField_InstrumentID_set(nativePtr, this, value); }
	
	/**
	 * 保留的无效字段
	 */
  public void setReserve1(String value) { thosttradeapiJNI.CThostFtdcSpecificInstrumentField_reserve1_set(nativePtr, this, value); }

	public CThostFtdcSpecificInstrumentField() {
		this(thosttradeapiJNI.new_CThostFtdcSpecificInstrumentField(), true);
	}

}
