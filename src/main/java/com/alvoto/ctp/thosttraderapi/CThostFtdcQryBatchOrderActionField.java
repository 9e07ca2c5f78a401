/*
 * Wraps a native query record for broker, exchange and investor identifiers, held as a long
 * address. The public constructor allocates the record and marks it owned, and the getters and
 * setters pass the address to native accessors. delete frees the record only if it is owned, then
 * sets the address to 0.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryBatchOrderActionField {
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;

	/**
	 * Adopts an existing address. With cMemoryOwn false, delete only forgets the address and does
	 * not free the native record.
	 */
	protected CThostFtdcQryBatchOrderActionField(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CThostFtdcQryBatchOrderActionField obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				thosttradeapiJNI.delete_CThostFtdcQryBatchOrderActionField(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	public String getBrokerID() {
		return thosttradeapiJNI.CThostFtdcQryBatchOrderActionField_BrokerID_get(swigCPtr, this);
	}

	public String getExchangeID() {
		return thosttradeapiJNI.CThostFtdcQryBatchOrderActionField_ExchangeID_get(swigCPtr, this);
	}

	public String getInvestorID() {
		return thosttradeapiJNI.CThostFtdcQryBatchOrderActionField_InvestorID_get(swigCPtr, this);
	}

	public void setBrokerID(String value) {
		thosttradeapiJNI.CThostFtdcQryBatchOrderActionField_BrokerID_set(swigCPtr, this, value);
	}

	public void setExchangeID(String value) {
		thosttradeapiJNI.CThostFtdcQryBatchOrderActionField_ExchangeID_set(swigCPtr, this, value);
	}

	public void setInvestorID(String value) {
		thosttradeapiJNI.CThostFtdcQryBatchOrderActionField_InvestorID_set(swigCPtr, this, value);
	}

	public CThostFtdcQryBatchOrderActionField() {
		this(thosttradeapiJNI.new_CThostFtdcQryBatchOrderActionField(), true);
	}

}
