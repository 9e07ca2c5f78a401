/*
 * Holds the native address of a request record with broker, user and trading-day strings, reading
 * and writing each field through thosttradeapiJNI. An instance made by the public constructor owns
 * that record, and delete or finalization releases it once.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcReqGenUserTextField {
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;

	protected CThostFtdcReqGenUserTextField(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * A null wrapper maps to address 0 rather than failing.
	 */
	protected static long getCPtr(CThostFtdcReqGenUserTextField obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Synchronized so two callers cannot free the same record; the ownership flag is dropped
	 * before the native free, and the address is then zeroed whether or not this wrapper owned it.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				thosttradeapiJNI.delete_CThostFtdcReqGenUserTextField(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void finalize() {
		delete();
	}

	public String getBrokerID() {
		return thosttradeapiJNI.CThostFtdcReqGenUserTextField_BrokerID_get(
				swigCPtr, this);
	}

	public String getTradingDay() {
		return thosttradeapiJNI.CThostFtdcReqGenUserTextField_TradingDay_get(
				swigCPtr, this);
	}

	public String getUserID() {
		return thosttradeapiJNI.CThostFtdcReqGenUserTextField_UserID_get(
				swigCPtr, this);
	}

	public void setBrokerID(String value) {
		thosttradeapiJNI.CThostFtdcReqGenUserTextField_BrokerID_set(swigCPtr,
				this, value);
	}

	public void setTradingDay(String value) {
		thosttradeapiJNI.CThostFtdcReqGenUserTextField_TradingDay_set(
				swigCPtr, this, value);
	}

	public void setUserID(String value) {
		thosttradeapiJNI.CThostFtdcReqGenUserTextField_UserID_set(swigCPtr,
				this, value);
	}

	public CThostFtdcReqGenUserTextField() {
		this(thosttradeapiJNI.new_CThostFtdcReqGenUserTextField(), true);
	}

}
