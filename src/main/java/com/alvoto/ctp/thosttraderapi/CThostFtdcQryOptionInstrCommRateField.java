/*
 * Wraps a native query record for option instrument commission rates with six string fields:
 * broker, exchange, instrument, invest unit, investor and reserve1. Each accessor hands the stored
 * pointer and this wrapper to a thosttradeapiJNI call, and the wrapper keeps no field values of
 * its own. Ownership decides cleanup: delete frees native memory only for records this wrapper
 * owns, and finalize calls delete when the collector reclaims the wrapper.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryOptionInstrCommRateField {

	private transient long swigCPtr;

	protected transient boolean swigCMemOwn;

	/**
	 * With cMemoryOwn false, the wrapper only views native memory owned elsewhere, and delete
	 * never frees it.
	 */
	protected CThostFtdcQryOptionInstrCommRateField(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Returns 0 for a null wrapper, the same value delete leaves in a released one.
	 */
	protected static long getCPtr(CThostFtdcQryOptionInstrCommRateField obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Synchronized, so two threads calling delete or finalize cannot both see the owned flag set
	 * and free the record twice. The flag is cleared before the free call.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				thosttradeapiJNI.delete_CThostFtdcQryOptionInstrCommRateField(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	public String getBrokerID() {
		return thosttradeapiJNI.CThostFtdcQryOptionInstrCommRateField_BrokerID_get(swigCPtr, this);
	}

	public String getExchangeID() {
		return thosttradeapiJNI.CThostFtdcQryOptionInstrCommRateField_ExchangeID_get(swigCPtr, this);
	}

	public String getInstrumentID() {
		return thosttradeapiJNI.CThostFtdcQryOptionInstrCommRateField_InstrumentID_get(swigCPtr, this);
	}

	public String getInvestUnitID() {
		return thosttradeapiJNI.CThostFtdcQryOptionInstrCommRateField_InvestUnitID_get(swigCPtr, this);
	}

	public String getInvestorID() {
		return thosttradeapiJNI.CThostFtdcQryOptionInstrCommRateField_InvestorID_get(swigCPtr, this);
	}

	public String getReserve1() {
		return thosttradeapiJNI.CThostFtdcQryOptionInstrCommRateField_reserve1_get(swigCPtr, this);
	}

	public void setBrokerID(String value) {
		thosttradeapiJNI.CThostFtdcQryOptionInstrCommRateField_BrokerID_set(swigCPtr, this, value);
	}

	public void setExchangeID(String value) {
		thosttradeapiJNI.CThostFtdcQryOptionInstrCommRateField_ExchangeID_set(swigCPtr, this, value);
	}

	public void setInstrumentID(String value) {
		thosttradeapiJNI.CThostFtdcQryOptionInstrCommRateField_InstrumentID_set(swigCPtr, this, value);
	}

	public void setInvestUnitID(String value) {
		thosttradeapiJNI.CThostFtdcQryOptionInstrCommRateField_InvestUnitID_set(swigCPtr, this, value);
	}

	public void setInvestorID(String value) {
		thosttradeapiJNI.CThostFtdcQryOptionInstrCommRateField_InvestorID_set(swigCPtr, this, value);
	}

	public void setReserve1(String value) {
		thosttradeapiJNI.CThostFtdcQryOptionInstrCommRateField_reserve1_set(swigCPtr, this, value);
	}

	/**
	 * Allocates a fresh native record and marks it owned, so delete frees it.
	 */
	public CThostFtdcQryOptionInstrCommRateField() {
		this(thosttradeapiJNI.new_CThostFtdcQryOptionInstrCommRateField(), true);
	}

}
