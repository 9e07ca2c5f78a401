/*
 * Wraps a native record holding an IP address and one reserve field, kept as a long address. The
 * public constructor allocates and owns the record, and the accessors read and write it through
 * native calls.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryAuthForbiddenIPField {
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;

	protected CThostFtdcQryAuthForbiddenIPField(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Returns 0 for a null wrapper, so native code receives a zero address instead of a
	 * NullPointerException being raised here.
	 */
	protected static long getCPtr(CThostFtdcQryAuthForbiddenIPField obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				thosttradeapiJNI.delete_CThostFtdcQryAuthForbiddenIPField(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	public String getIPAddress() {
		return thosttradeapiJNI.CThostFtdcQryAuthForbiddenIPField_IPAddress_get(swigCPtr, this);
	}

	public String getReserve1() {
		return thosttradeapiJNI.CThostFtdcQryAuthForbiddenIPField_reserve1_get(swigCPtr, this);
	}

	public void setIPAddress(String value) {
		thosttradeapiJNI.CThostFtdcQryAuthForbiddenIPField_IPAddress_set(swigCPtr, this, value);
	}

	public void setReserve1(String value) {
		thosttradeapiJNI.CThostFtdcQryAuthForbiddenIPField_reserve1_set(swigCPtr, this, value);
	}

	public CThostFtdcQryAuthForbiddenIPField() {
		this(thosttradeapiJNI.new_CThostFtdcQryAuthForbiddenIPField(), true);
	}

}
