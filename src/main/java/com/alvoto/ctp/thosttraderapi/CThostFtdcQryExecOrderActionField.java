/*
 * Wraps a native query record filtered by broker, investor and exchange IDs; each accessor
 * forwards swigCPtr and this to a thosttradeapiJNI call, so the Java object keeps no copy of the
 * values.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryExecOrderActionField {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	/**
	 * Adopts an existing native address; cMemoryOwn decides whether delete() will free it or only
	 * forget it.
	 */
	protected CThostFtdcQryExecOrderActionField(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CThostFtdcQryExecOrderActionField obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				thosttradeapiJNI.delete_CThostFtdcQryExecOrderActionField(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	/**
	 * Allocates a fresh native record and takes ownership, so delete() or finalization frees it.
	 */
	public CThostFtdcQryExecOrderActionField() {
		this(thosttradeapiJNI.new_CThostFtdcQryExecOrderActionField(), true);
	}

	public String getBrokerID() {
		return thosttradeapiJNI.CThostFtdcQryExecOrderActionField_BrokerID_get(
				swigCPtr, this);
	}

	public String getExchangeID() {
		return thosttradeapiJNI
				.CThostFtdcQryExecOrderActionField_ExchangeID_get(swigCPtr,
						this);
	}

	public String getInvestorID() {
		return thosttradeapiJNI
				.CThostFtdcQryExecOrderActionField_InvestorID_get(swigCPtr,
						this);
	}

	/**
	 * Setters write straight into the native record; nothing is cached on the Java side.
	 */
	public void setBrokerID(String value) {
		thosttradeapiJNI.CThostFtdcQryExecOrderActionField_BrokerID_set(
				swigCPtr, this, value);
	}

	public void setExchangeID(String value) {
		thosttradeapiJNI.CThostFtdcQryExecOrderActionField_ExchangeID_set(
				swigCPtr, this, value);
	}

	public void setInvestorID(String value) {
		thosttradeapiJNI.CThostFtdcQryExecOrderActionField_InvestorID_set(
				swigCPtr, this, value);
	}

}
