/*
 * Wraps a native query record that filters exchange orders by client, exchange, instrument,
 * participant, trader and a reserve1 string, reading and writing each field through
 * thosttradeapiJNI using the address in swigCPtr. The public constructor allocates the record and
 * owns it; delete() frees it only when owned, and finalize() calls delete() as a fallback. After
 * delete() the address is zero, and accessors then pass zero to the native side.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcQryExchangeOrderField {
	/**
	 * Native address of the record; zero means no record is held.
	 */
	private transient long swigCPtr;
	/**
	 * True only when this wrapper must free the record itself.
	 */
	protected transient boolean swigCMemOwn;

	protected CThostFtdcQryExchangeOrderField(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CThostFtdcQryExchangeOrderField obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Synchronized so an explicit call and finalization cannot both free the record; a record the
	 * wrapper does not own is only forgotten, never freed.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				thosttradeapiJNI.delete_CThostFtdcQryExchangeOrderField(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	public CThostFtdcQryExchangeOrderField() {
		this(thosttradeapiJNI.new_CThostFtdcQryExchangeOrderField(), true);
	}

	/**
	 * Passing this with the address keeps the wrapper reachable until the native read returns.
	 */
	public String getClientID() {
		return thosttradeapiJNI.CThostFtdcQryExchangeOrderField_ClientID_get(
				swigCPtr, this);
	}

	public String getExchangeID() {
		return thosttradeapiJNI.CThostFtdcQryExchangeOrderField_ExchangeID_get(
				swigCPtr, this);
	}

	public String getExchangeInstID() {
		return thosttradeapiJNI
				.CThostFtdcQryExchangeOrderField_ExchangeInstID_get(swigCPtr,
						this);
	}

	public String getParticipantID() {
		return thosttradeapiJNI
				.CThostFtdcQryExchangeOrderField_ParticipantID_get(swigCPtr,
						this);
	}

	public String getReserve1() {
		return thosttradeapiJNI
				.CThostFtdcQryExchangeOrderField_reserve1_get(swigCPtr, this);
	}

	public String getTraderID() {
		return thosttradeapiJNI.CThostFtdcQryExchangeOrderField_TraderID_get(
				swigCPtr, this);
	}

	public void setClientID(String value) {
		thosttradeapiJNI.CThostFtdcQryExchangeOrderField_ClientID_set(swigCPtr,
				this, value);
	}

	public void setExchangeID(String value) {
		thosttradeapiJNI.CThostFtdcQryExchangeOrderField_ExchangeID_set(
				swigCPtr, this, value);
	}

	public void setExchangeInstID(String value) {
		thosttradeapiJNI
				.CThostFtdcQryExchangeOrderField_ExchangeInstID_set(swigCPtr,
						this, value);
	}

	public void setParticipantID(String value) {
		thosttradeapiJNI
				.CThostFtdcQryExchangeOrderField_ParticipantID_set(swigCPtr,
						this, value);
	}

	public void setReserve1(String value) {
		thosttradeapiJNI.CThostFtdcQryExchangeOrderField_reserve1_set(
				swigCPtr, this, value);
	}

	public void setTraderID(String value) {
		thosttradeapiJNI.CThostFtdcQryExchangeOrderField_TraderID_set(swigCPtr,
				this, value);
	}

}
