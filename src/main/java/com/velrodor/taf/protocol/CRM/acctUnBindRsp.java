/*
 * Same layout as the bind response: a required int result code at tag 0 and a required message
 * string at tag 1.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class acctUnBindRsp extends JceStruct {

	public int iRet = 0;
	public String sMsg = "";

	public acctUnBindRsp() {
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.iRet = _is.readInt(this.iRet, 0, true);
		this.sMsg = _is.readString(1, true);
        this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceOutputStream _os) {
        // Sets the precision before the first write, then ends with endWrite after the last field,
        // so new fields belong between them.
        _os.setDoublePrecision(_jce_double_precision_);
        _os.writeInt(this.iRet, 0);
		_os.writeString(this.sMsg, 1);

		_os.endWrite();
	}

	public acctUnBindRsp(int iRet, String sMsg) {
		this.iRet = iRet;
		this.sMsg = sMsg;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}
}
