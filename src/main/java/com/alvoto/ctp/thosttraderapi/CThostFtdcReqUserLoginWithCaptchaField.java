/*
 * Wraps a login-with-captcha request record that lives outside Java and is reached through the
 * handle swigCPtr. The public constructor asks thosttradeapiJNI for a new record and owns it. Each
 * getter and setter passes the handle plus this object to a matching thosttradeapiJNI call, so
 * field values are never cached in Java. delete frees an owned record at most once and zeroes the
 * handle, and finalize calls delete as a fallback, so accessors used after delete pass a zero
 * handle.
 */
package com.alvoto.ctp.thosttraderapi;

/**
 * 用户登录请求
 */
public class CThostFtdcReqUserLoginWithCaptchaField {
	/**
	 * Handle to the wrapped record; 0 means there is none or it was released. transient keeps it
	 * out of Java serialization.
	 */
	private transient long swigCPtr;
	/**
	 * True only when this wrapper must free the record; wrappers built with false leave freeing to
	 * whoever supplied the handle.
	 */
	protected transient boolean swigCMemOwn;

	/**
	 * Wraps an existing handle without copying the record; cMemoryOwn decides whether delete will
	 * free it.
	 */
	protected CThostFtdcReqUserLoginWithCaptchaField(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	protected static long getCPtr(CThostFtdcReqUserLoginWithCaptchaField obj) {
		// A null wrapper maps to handle 0, so callers can pass a missing object as a zero handle.
		return obj == null ? 0L : obj.swigCPtr;
	}

	/**
	 * synchronized so two threads, or a thread and finalize, cannot both hand the owned handle to
	 * the free call.
	 */
	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				// Ownership is cleared before the free call, so a repeated delete skips the free.
				this.swigCMemOwn = false;
				thosttradeapiJNI.delete_CThostFtdcReqUserLoginWithCaptchaField(this.swigCPtr);
			}

			// Zeroed even when not owned, so this wrapper stops referring to a record it does not
			// control.
			this.swigCPtr = 0L;
		}

	}

	protected void finalize() {
		// Works because delete is a no-op once the handle is 0; calling delete explicitly frees
		// the record sooner, since finalization timing is not guaranteed.
		this.delete();
	}

	/**
	 * 经纪公司代码
	 */
	public String getBrokerID() {
		// Passing this along with the handle keeps the wrapper reachable for the whole call, so
		// finalize cannot free the record mid-read.
		return thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_BrokerID_get(this.swigCPtr, this);
	}

	/**
	 * 图形验证码
	 */
	public String getCaptcha() {
		return thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_Captcha_get(this.swigCPtr, this);
	}

	/**
	 * 终端IP地址
	 */
	public String getClientIPAddress() {
		return thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_ClientIPAddress_get(this.swigCPtr, this);
	}

	/**
	 * 端口
	 */
	public int getClientIPPort() {
		// The port comes back as a Java int, while every other field here comes back as a String.
		return thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_ClientIPPort_get(this.swigCPtr, this);
	}

	/**
	 * 接口端产品信息
	 */
	public String getInterfaceProductInfo() {
		return thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_InterfaceProductInfo_get(this.swigCPtr, this);
	}

	/**
	 * 登录备注
	 */
	public String getLoginRemark() {
		return thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_LoginRemark_get(this.swigCPtr, this);
	}

	/**
	 * Mac地址
	 */
	public String getMacAddress() {
		return thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_MacAddress_get(this.swigCPtr, this);
	}

	/**
	 * 密码
	 */
	public String getPassword() {
		return thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_Password_get(this.swigCPtr, this);
	}

	/**
	 * 协议信息
	 */
	public String getProtocolInfo() {
		return thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_ProtocolInfo_get(this.swigCPtr, this);
	}

	/**
	 * 保留字段
	 */
	public String getReserve1() {
		return thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_reserve1_get(this.swigCPtr, this);
	}

	/**
	 * 交易日
	 */
	public String getTradingDay() {
		return thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_TradingDay_get(this.swigCPtr, this);
	}

	/**
	 * 用户代码
	 */
	public String getUserID() {
		return thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_UserID_get(this.swigCPtr, this);
	}

	/**
	 * 用户端产品信息
	 */
	public String getUserProductInfo() {
		return thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_UserProductInfo_get(this.swigCPtr, this);
	}

	/**
	 * Setters write straight into the wrapped record; a later getter reads back whatever the
	 * record holds, not a Java copy.
	 */
	public void setBrokerID(String value) {
		thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_BrokerID_set(this.swigCPtr, this, value);
	}

	public void setCaptcha(String value) {
		thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_Captcha_set(this.swigCPtr, this, value);
	}

	public void setClientIPAddress(String value) {
		thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_ClientIPAddress_set(this.swigCPtr, this, value);
	}

	public void setClientIPPort(int value) {
		thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_ClientIPPort_set(this.swigCPtr, this, value);
	}

	public void setInterfaceProductInfo(String value) {
		thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_InterfaceProductInfo_set(this.swigCPtr, this, value);
	}

	public void setLoginRemark(String value) {
		thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_LoginRemark_set(this.swigCPtr, this, value);
	}

	public void setMacAddress(String value) {
		thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_MacAddress_set(this.swigCPtr, this, value);
	}

	public void setPassword(String value) {
		thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_Password_set(this.swigCPtr, this, value);
	}

	public void setProtocolInfo(String value) {
		thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_ProtocolInfo_set(this.swigCPtr, this, value);
	}

	public void setReserve1(String value) {
		thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_reserve1_set(this.swigCPtr, this, value);
	}

	public void setTradingDay(String value) {
		thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_TradingDay_set(this.swigCPtr, this, value);
	}

	public void setUserID(String value) {
		thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_UserID_set(this.swigCPtr, this, value);
	}

	public void setUserProductInfo(String value) {
		thosttradeapiJNI.CThostFtdcReqUserLoginWithCaptchaField_UserProductInfo_set(this.swigCPtr, this, value);
	}

	public CThostFtdcReqUserLoginWithCaptchaField() {
		// Allocates a fresh record via thosttradeapiJNI and passes true, so this wrapper owns it
		// and frees it on delete.
		this(thosttradeapiJNI.new_CThostFtdcReqUserLoginWithCaptchaField(), true);
	}
}
