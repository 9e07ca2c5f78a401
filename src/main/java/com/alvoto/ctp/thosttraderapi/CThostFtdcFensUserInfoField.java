/*
 * Wraps a native record of broker ID, login mode and user ID held by a raw pointer; every accessor
 * forwards that pointer to a thosttradeapiJNI call. The native memory is freed at most once, by
 * delete or finalization, and only when this object owns it.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcFensUserInfoField {
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;

	protected CThostFtdcFensUserInfoField(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * A null wrapper maps to pointer 0.
	 */
	protected static long getCPtr(CThostFtdcFensUserInfoField obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			// The flag is cleared before the native free so the memory is never freed twice.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				thosttradeapiJNI.delete_CThostFtdcFensUserInfoField(swigCPtr);
			}
			// Zeroed even when not owned, so later delete calls do nothing.
			swigCPtr = 0;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	* 期货公司代码
	*/
	public String getBrokerID() {
		return thosttradeapiJNI.CThostFtdcFensUserInfoField_BrokerID_get(swigCPtr, this);
	}

	/**
	* 登录模式
	*/
	public char getLoginMode() {
		return thosttradeapiJNI.CThostFtdcFensUserInfoField_LoginMode_get(swigCPtr, this);
	}

	/**
	* 用户代码
	*/
	public String getUserID() {
		return thosttradeapiJNI.CThostFtdcFensUserInfoField_UserID_get(swigCPtr, this);
	}

	/**
	* 期货公司代码
	*/
	public void setBrokerID(String value) {
		thosttradeapiJNI.CThostFtdcFensUserInfoField_BrokerID_set(swigCPtr, this, value);
	}

	/**
	* 登录模式
	*/
	public void setLoginMode(char value) {
		thosttradeapiJNI.CThostFtdcFensUserInfoField_LoginMode_set(swigCPtr, this, value);
	}

	/**
	* 用户代码
	*/
	public void setUserID(String value) {
		thosttradeapiJNI.CThostFtdcFensUserInfoField_UserID_set(swigCPtr, this, value);
	}

	public CThostFtdcFensUserInfoField() {
		// Allocates a new native record and takes ownership, so delete frees it.
		this(thosttradeapiJNI.new_CThostFtdcFensUserInfoField(), true);
	}

}
