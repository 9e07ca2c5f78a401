/*
 * Wraps a native query record for order actions with broker, exchange and investor ID strings,
 * which are read and written through thosttradeapiJNI by pointer. The ownership flag sets its
 * lifetime. A record made by the public constructor is freed by delete, whether called directly or
 * from finalize, while a record wrapped with ownership off is left for its owner.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryOrderActionField {

	private transient long swigCPtr;

	protected transient boolean swigCMemOwn;

	protected CThostFtdcQryOrderActionField(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CThostFtdcQryOrderActionField obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * After this returns, swigCPtr is 0 and the accessors pass a zero pointer to native code.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				thosttradeapiJNI.delete_CThostFtdcQryOrderActionField(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Runs delete when the collector reclaims the wrapper, so owned records are released even if
	 * delete was never called.
	 */
	@Override
	protected void finalize() {
		delete();
	}

	public String getBrokerID() {
		return thosttradeapiJNI.CThostFtdcQryOrderActionField_BrokerID_get(swigCPtr, this);
	}

	public String getExchangeID() {
		return thosttradeapiJNI.CThostFtdcQryOrderActionField_ExchangeID_get(swigCPtr, this);
	}

	public String getInvestorID() {
		return thosttradeapiJNI.CThostFtdcQryOrderActionField_InvestorID_get(swigCPtr, this);
	}

	public void setBrokerID(String value) {
		thosttradeapiJNI.CThostFtdcQryOrderActionField_BrokerID_set(swigCPtr, this, value);
	}

	public void setExchangeID(String value) {
		thosttradeapiJNI.CThostFtdcQryOrderActionField_ExchangeID_set(swigCPtr, this, value);
	}

	public void setInvestorID(String value) {
		thosttradeapiJNI.CThostFtdcQryOrderActionField_InvestorID_set(swigCPtr, this, value);
	}

	public CThostFtdcQryOrderActionField() {
		this(thosttradeapiJNI.new_CThostFtdcQryOrderActionField(), true);
	}

}
