/*
 * Wraps a native query record holding broker, investor, instrument and reserve1 strings, whose
 * storage lives outside the Java heap and is read and written through thosttradeapiJNI calls keyed
 * by the stored pointer. The no-argument constructor allocates and owns the record, and delete
 * frees it, with finalize calling delete as a fallback.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryMMOptionInstrCommRateField {
	/**
	 * Only when true does delete free the native record, so wrappers built with false never
	 * release memory they don't own.
	 */
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;

	protected CThostFtdcQryMMOptionInstrCommRateField(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * A null wrapper maps to a zero pointer for the native side.
	 */
	protected static long getCPtr(CThostFtdcQryMMOptionInstrCommRateField obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Clearing the flag before freeing, under the lock, means repeated or concurrent calls free at
	 * most once; afterwards accessors pass a zero pointer.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				thosttradeapiJNI.delete_CThostFtdcQryMMOptionInstrCommRateField(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	public String getBrokerID() {
		return thosttradeapiJNI.CThostFtdcQryMMOptionInstrCommRateField_BrokerID_get(swigCPtr, this);
	}

	public String getInstrumentID() {
		return thosttradeapiJNI.CThostFtdcQryMMOptionInstrCommRateField_InstrumentID_get(swigCPtr, this);
	}

	public String getInvestorID() {
		return thosttradeapiJNI.CThostFtdcQryMMOptionInstrCommRateField_InvestorID_get(swigCPtr, this);
	}

	public String getReserve1() {
		return thosttradeapiJNI.CThostFtdcQryMMOptionInstrCommRateField_reserve1_get(swigCPtr, this);
	}

	public void setBrokerID(String value) {
		thosttradeapiJNI.CThostFtdcQryMMOptionInstrCommRateField_BrokerID_set(swigCPtr, this, value);
	}

	public void setInstrumentID(String value) {
		thosttradeapiJNI.CThostFtdcQryMMOptionInstrCommRateField_InstrumentID_set(swigCPtr, this, value);
	}

	public void setInvestorID(String value) {
		thosttradeapiJNI.CThostFtdcQryMMOptionInstrCommRateField_InvestorID_set(swigCPtr, this, value);
	}

	public void setReserve1(String value) {
		thosttradeapiJNI.CThostFtdcQryMMOptionInstrCommRateField_reserve1_set(swigCPtr, this, value);
	}

	/**
	 * Allocates a fresh native record and marks it owned.
	 */
	public CThostFtdcQryMMOptionInstrCommRateField() {
		this(thosttradeapiJNI.new_CThostFtdcQryMMOptionInstrCommRateField(), true);
	}

}
