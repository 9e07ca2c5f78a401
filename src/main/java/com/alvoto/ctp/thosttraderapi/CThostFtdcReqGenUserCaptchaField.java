/*
 * Wraps a natively allocated request record holding broker, user and trading-day strings. Every
 * getter and setter passes the stored native address to thosttradeapiJNI, so the record exists
 * only on the native side. The public constructor allocates it and marks this wrapper as owner.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcReqGenUserCaptchaField {
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;

	protected CThostFtdcReqGenUserCaptchaField(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Returns 0 for a null wrapper, so an absent record crosses into native code as a zero
	 * address.
	 */
	protected static long getCPtr(CThostFtdcReqGenUserCaptchaField obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Frees native memory only when owned; clearing the flag and zeroing the address make later
	 * calls, including the one from finalize, do nothing.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				thosttradeapiJNI
						.delete_CThostFtdcReqGenUserCaptchaField(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void finalize() {
		delete();
	}

	public String getBrokerID() {
		return thosttradeapiJNI.CThostFtdcReqGenUserCaptchaField_BrokerID_get(
				swigCPtr, this);
	}

	public String getTradingDay() {
		return thosttradeapiJNI
				.CThostFtdcReqGenUserCaptchaField_TradingDay_get(swigCPtr, this);
	}

	public String getUserID() {
		return thosttradeapiJNI.CThostFtdcReqGenUserCaptchaField_UserID_get(
				swigCPtr, this);
	}

	public void setBrokerID(String value) {
		thosttradeapiJNI.CThostFtdcReqGenUserCaptchaField_BrokerID_set(
				swigCPtr, this, value);
	}

	public void setTradingDay(String value) {
		thosttradeapiJNI.CThostFtdcReqGenUserCaptchaField_TradingDay_set(
				swigCPtr, this, value);
	}

	public void setUserID(String value) {
		thosttradeapiJNI
				.CThostFtdcReqGenUserCaptchaField_UserID_set(swigCPtr, this,
						value);
	}

	public CThostFtdcReqGenUserCaptchaField() {
		this(thosttradeapiJNI.new_CThostFtdcReqGenUserCaptchaField(), true);
	}

}
