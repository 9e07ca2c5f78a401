/*
 * Wraps a native query record holding just an exchange ID, with the same ownership scheme: the
 * no-argument constructor allocates and owns the record, delete() frees it once when owned, and
 * finalize() repeats delete() harmlessly.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryExchangeSequenceField {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected CThostFtdcQryExchangeSequenceField(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CThostFtdcQryExchangeSequenceField obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		// A zero address means the record is already released, so a second delete() does nothing.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				thosttradeapiJNI
						.delete_CThostFtdcQryExchangeSequenceField(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	public CThostFtdcQryExchangeSequenceField() {
		this(thosttradeapiJNI.new_CThostFtdcQryExchangeSequenceField(), true);
	}

	public String getExchangeID() {
		return thosttradeapiJNI
				.CThostFtdcQryExchangeSequenceField_ExchangeID_get(swigCPtr,
						this);
	}

	public void setExchangeID(String value) {
		thosttradeapiJNI.CThostFtdcQryExchangeSequenceField_ExchangeID_set(
				swigCPtr, this, value);
	}

}
