/*
 * Wraps a native query record keyed by broker, exchange, instrument and a reserve1 string,
 * exposing one getter and setter per field that each delegate to thosttradeapiJNI with the held
 * address. Lifetime follows ownership: a wrapper built by the public constructor frees its record
 * in delete(), while one adopted with cMemoryOwn false only clears its address.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryForQuoteParamField {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected CThostFtdcQryForQuoteParamField(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Zero stands for a null wrapper, letting callers pass an absent record without a null check.
	 */
	protected static long getCPtr(CThostFtdcQryForQuoteParamField obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Ownership is cleared before the native free, so a repeat call cannot free the
				// same record again.
				swigCMemOwn = false;
				thosttradeapiJNI.delete_CThostFtdcQryForQuoteParamField(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	public CThostFtdcQryForQuoteParamField() {
		this(thosttradeapiJNI.new_CThostFtdcQryForQuoteParamField(), true);
	}

	public String getBrokerID() {
		return thosttradeapiJNI.CThostFtdcQryForQuoteParamField_BrokerID_get(
				swigCPtr, this);
	}

	public String getExchangeID() {
		return thosttradeapiJNI.CThostFtdcQryForQuoteParamField_ExchangeID_get(
				swigCPtr, this);
	}

	public String getInstrumentID() {
		return thosttradeapiJNI
				.CThostFtdcQryForQuoteParamField_InstrumentID_get(swigCPtr,
						this);
	}

	public String getReserve1() {
		return thosttradeapiJNI.CThostFtdcQryForQuoteParamField_reserve1_get(
				swigCPtr, this);
	}

	public void setBrokerID(String value) {
		thosttradeapiJNI.CThostFtdcQryForQuoteParamField_BrokerID_set(swigCPtr,
				this, value);
	}

	public void setExchangeID(String value) {
		thosttradeapiJNI.CThostFtdcQryForQuoteParamField_ExchangeID_set(
				swigCPtr, this, value);
	}

	public void setInstrumentID(String value) {
		thosttradeapiJNI.CThostFtdcQryForQuoteParamField_InstrumentID_set(
				swigCPtr, this, value);
	}

	public void setReserve1(String value) {
		thosttradeapiJNI.CThostFtdcQryForQuoteParamField_reserve1_set(
				swigCPtr, this, value);
	}

}
