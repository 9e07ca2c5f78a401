/*
 * Response with three required fields: an int result at tag 0, a message at tag 1 and an int
 * status at tag 2.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class isFollowWXRsp extends JceStruct {

	public int iRet = 0;
    public String sMsg = "";
    public int iStatus = 0;

	public isFollowWXRsp() {
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.iRet = _is.readInt(this.iRet, 0, true);
		this.sMsg = _is.readString(1, true);
		// iStatus is passed its current value like iRet, and is read after tags 0 and 1 in the
		// same order writeTo uses.
		this.iStatus = _is.readInt(this.iStatus, 2, true);
        this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.writeInt(this.iRet, 0);
		_os.writeString(this.sMsg, 1);
		_os.writeInt(this.iStatus, 2);

		_os.endWrite();
	}

	public isFollowWXRsp(int iRet, String sMsg, int iStatus) {
		this.iRet = iRet;
		this.sMsg = sMsg;
		this.iStatus = iStatus;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}
}
