/*
 * Wraps a native query record for option self-close actions, holding broker, exchange and investor
 * IDs as strings. Getters and setters pass the native pointer to thosttradeapiJNI. The wrapper
 * stores only that pointer and an ownership flag, which delete checks to decide whether to free
 * the record.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryOptionSelfCloseActionField {

	private transient long swigCPtr;

	protected transient boolean swigCMemOwn;

	protected CThostFtdcQryOptionSelfCloseActionField(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Null maps to 0, so callers need no separate null check before passing a pointer on.
	 */
	protected static long getCPtr(CThostFtdcQryOptionSelfCloseActionField obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * The pointer is zeroed even for unowned records, so any later call to delete returns at once.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				thosttradeapiJNI.delete_CThostFtdcQryOptionSelfCloseActionField(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	public String getBrokerID() {
		return thosttradeapiJNI.CThostFtdcQryOptionSelfCloseActionField_BrokerID_get(swigCPtr, this);
	}

	public String getExchangeID() {
		return thosttradeapiJNI.CThostFtdcQryOptionSelfCloseActionField_ExchangeID_get(swigCPtr, this);
	}

	public String getInvestorID() {
		return thosttradeapiJNI.CThostFtdcQryOptionSelfCloseActionField_InvestorID_get(swigCPtr, this);
	}

	public void setBrokerID(String value) {
		thosttradeapiJNI.CThostFtdcQryOptionSelfCloseActionField_BrokerID_set(swigCPtr, this, value);
	}

	public void setExchangeID(String value) {
		thosttradeapiJNI.CThostFtdcQryOptionSelfCloseActionField_ExchangeID_set(swigCPtr, this, value);
	}

	public void setInvestorID(String value) {
		thosttradeapiJNI.CThostFtdcQryOptionSelfCloseActionField_InvestorID_set(swigCPtr, this, value);
	}

	/**
	 * This is the only public constructor, and it always yields an owned record.
	 */
	public CThostFtdcQryOptionSelfCloseActionField() {
		this(thosttradeapiJNI.new_CThostFtdcQryOptionSelfCloseActionField(), true);
	}

}
