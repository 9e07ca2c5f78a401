/*
 * Holds the address of a native record and passes it, with this wrapper, to native getters and
 * setters for its five string fields. The public constructor allocates a new record and owns it,
 * while the protected one adopts an address with a given ownership flag. Accessors must be called
 * before delete, which releases owned memory and zeroes the address.
 */
package com.alvoto.ctp.thosttraderapi;

public class CThostFtdcProductGroupField {
	/**
	 * True only when this wrapper must free the native record; delete clears it before freeing, so
	 * the free runs at most once.
	 */
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;

	protected CThostFtdcProductGroupField(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CThostFtdcProductGroupField obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Synchronized and repeatable: the first call frees owned memory and sets the address to 0,
	 * and later calls see 0 and do nothing. Memory that is not owned is never freed here.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				thosttradeapiJNI.delete_CThostFtdcProductGroupField(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	public String getExchangeID() {
		return thosttradeapiJNI.CThostFtdcProductGroupField_ExchangeID_get(swigCPtr, this);
	}

	public String getProductGroupID() {
		return thosttradeapiJNI.CThostFtdcProductGroupField_ProductGroupID_get(swigCPtr, this);
	}

	public String getProductID() {
		return thosttradeapiJNI.CThostFtdcProductGroupField_ProductID_get(swigCPtr, this);
	}

	public String getReserve1() {
		return thosttradeapiJNI.CThostFtdcProductGroupField_reserve1_get(swigCPtr, this);
	}

	public String getReserve2() {
		return thosttradeapiJNI.CThostFtdcProductGroupField_reserve2_get(swigCPtr, this);
	}

	public void setExchangeID(String value) {
		thosttradeapiJNI.CThostFtdcProductGroupField_ExchangeID_set(swigCPtr, this, value);
	}

	public void setProductGroupID(String value) {
		thosttradeapiJNI.CThostFtdcProductGroupField_ProductGroupID_set(swigCPtr, this, value);
	}

	public void setProductID(String value) {
		thosttradeapiJNI.CThostFtdcProductGroupField_ProductID_set(swigCPtr, this, value);
	}

	public void setReserve1(String value) {
		thosttradeapiJNI.CThostFtdcProductGroupField_reserve1_set(swigCPtr, this, value);
	}

	public void setReserve2(String value) {
		thosttradeapiJNI.CThostFtdcProductGroupField_reserve2_set(swigCPtr, this, value);
	}

	public CThostFtdcProductGroupField() {
		this(thosttradeapiJNI.new_CThostFtdcProductGroupField(), true);
	}

}
