/*
 * Holds a pointer to a native record of broker, investor, trading day, settlement and sequence
 * numbers and message content. Each getter and setter forwards one field to a native accessor
 * together with this wrapper. A wrapper made by the public constructor owns its record, and
 * delete, called directly or from finalize, releases it once and leaves the pointer at zero.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcSettlementInfoLongField {
	
	/**
	 * True only when delete must pass the record to the native delete call.
	 */
	protected transient boolean ownsMemory;
  private transient long nativePtr;

  protected CThostFtdcSettlementInfoLongField(long nativePtr, boolean ownsMemory) {
    this.ownsMemory = ownsMemory;
    this.nativePtr = nativePtr;
  }

  protected static long getCPtr(CThostFtdcSettlementInfoLongField obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  /**
   * Synchronized so an explicit call and the finalizer cannot both release the record; later calls
   * find a zero pointer and return.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (ownsMemory) {
        ownsMemory = false;
        thosttradeapiJNI.delete_CThostFtdcSettlementInfoLongField(nativePtr);
      }
      // Zeroed for non-owning wrappers too, so they drop the record without freeing it.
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
  public String getBrokerID() { return thosttradeapiJNI.CThostFtdcSettlementInfoLongField_BrokerID_get(nativePtr, this); }
	
	/**
	 * 消息正文
	 */
  public String getContent() { return thosttradeapiJNI.CThostFtdcSettlementInfoLongField_Content_get(nativePtr, this); }
	
	/**
	 * 投资者代码
	 */
  public String getInvestorID() { return thosttradeapiJNI.CThostFtdcSettlementInfoLongField_InvestorID_get(nativePtr, this); }
	
	/**
	 * 序号
	 */
  public int getSequenceNo() { return thosttradeapiJNI.CThostFtdcSettlementInfoLongField_SequenceNo_get(nativePtr, this); }
	
	/**
	 * 结算编号
	 */
  public int getSettlementID() { return thosttradeapiJNI.CThostFtdcSettlementInfoLongField_SettlementID_get(nativePtr, this); }
	
	/**
	 * 交易日
	 */
  public String getTradingDay() { return thosttradeapiJNI.CThostFtdcSettlementInfoLongField_TradingDay_get(nativePtr, this); }

	/**
	 * 经纪公司代码
	 */
  public void setBrokerID(String value) { thosttradeapiJNI.CThostFtdcSettlementInfoLongField_BrokerID_set(nativePtr, this, value); }
	
	/**
	 * 消息正文
	 */
  public void setContent(String value) { thosttradeapiJNI.CThostFtdcSettlementInfoLongField_Content_set(nativePtr, this, value); }
	
	/**
	 * 投资者代码
	 */
  public void setInvestorID(String value) { thosttradeapiJNI.CThostFtdcSettlementInfoLongField_InvestorID_set(nativePtr, this, value); }
	
	/**
	 * 序号
	 */
  public void setSequenceNo(int value) { thosttradeapiJNI.CThostFtdcSettlementInfoLongField_SequenceNo_set(nativePtr, this, value); }
	
	/**
	 * 结算编号
	 */
  public void setSettlementID(int value) { thosttradeapiJNI.CThostFtdcSettlementInfoLongField_SettlementID_set(nativePtr, this, value); }
	
	/**
	 * 交易日
	 */
  public void setTradingDay(String value) { thosttradeapiJNI.CThostFtdcSettlementInfoLongField_TradingDay_set(nativePtr, this, value); }

	/**
	 * Allocates a fresh native record and passes true so this wrapper owns it.
	 */
	public CThostFtdcSettlementInfoLongField() {
		this(thosttradeapiJNI.new_CThostFtdcSettlementInfoLongField(), true);
	}

}
