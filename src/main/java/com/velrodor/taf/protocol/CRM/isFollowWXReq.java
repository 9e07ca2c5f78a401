/*
 * Request with two required strings, a user name at tag 0 and an app id at tag 1.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class isFollowWXReq extends JceStruct {

	public String sUserName = "";
	public String sAppId = "";

	public isFollowWXReq() {
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.sUserName = _is.readString(0, true);
		this.sAppId = _is.readString(1, true);
        this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
		// Both strings are written without a null check, as they are required tags, and readFrom
		// reads them back with the same tag numbers.
		_os.writeString(this.sUserName, 0);
		_os.writeString(this.sAppId, 1);

		_os.endWrite();
	}

	public isFollowWXReq(String sUserName, String sAppId) {
		this.sUserName = sUserName;
		this.sAppId = sAppId;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}
}
