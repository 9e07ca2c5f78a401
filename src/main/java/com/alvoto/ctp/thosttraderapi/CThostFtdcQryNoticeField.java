/*
 * Wraps a native query record that holds a broker ID. The public constructor allocates and owns
 * the record, the getter and setter reach its field through thosttradeapiJNI, and delete or
 * finalize releases it.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryNoticeField {

	private transient long swigCPtr;

	protected transient boolean swigCMemOwn;

	protected CThostFtdcQryNoticeField(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CThostFtdcQryNoticeField obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Frees the record only when owned, then zeroes the pointer so a second call does nothing.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				thosttradeapiJNI.delete_CThostFtdcQryNoticeField(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	public String getBrokerID() {
		return thosttradeapiJNI.CThostFtdcQryNoticeField_BrokerID_get(swigCPtr, this);
	}

	public void setBrokerID(String value) {
		thosttradeapiJNI.CThostFtdcQryNoticeField_BrokerID_set(swigCPtr, this, value);
	}

	public CThostFtdcQryNoticeField() {
		this(thosttradeapiJNI.new_CThostFtdcQryNoticeField(), true);
	}

}
