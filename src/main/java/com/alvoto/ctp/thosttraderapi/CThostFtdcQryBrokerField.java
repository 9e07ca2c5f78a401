/*
 * Wraps a native record with a single broker identifier, stored as a long address. The public
 * constructor allocates and owns the record, the accessors forward the address to native code, and
 * delete frees it at most once.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryBrokerField {
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;

	protected CThostFtdcQryBrokerField(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CThostFtdcQryBrokerField obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				thosttradeapiJNI.delete_CThostFtdcQryBrokerField(swigCPtr);
			}
			// Zeroing happens even for memory that is not owned, so the wrapper never uses that
			// address again after delete.
			swigCPtr = 0;
		}
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	public String getBrokerID() {
		return thosttradeapiJNI.CThostFtdcQryBrokerField_BrokerID_get(swigCPtr, this);
	}

	public void setBrokerID(String value) {
		thosttradeapiJNI.CThostFtdcQryBrokerField_BrokerID_set(swigCPtr, this, value);
	}

	public CThostFtdcQryBrokerField() {
		this(thosttradeapiJNI.new_CThostFtdcQryBrokerField(), true);
	}

}
