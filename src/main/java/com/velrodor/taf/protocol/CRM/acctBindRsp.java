/*
 * Holds an int result code and a message string and encodes them as tags 0 and 1, both required on
 * read.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class acctBindRsp extends JceStruct {

	public int iRet = 0;
	public String sMsg = "";

	public acctBindRsp() {
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.iRet = _is.readInt(this.iRet, 0, true);
		this.sMsg = _is.readString(1, true);
        // Keeps the input stream's double-precision setting so writeTo can apply it to the output
        // stream before writing any field.
        this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
		_os.writeInt(this.iRet, 0);
		_os.writeString(this.sMsg, 1);

		_os.endWrite();
	}

	public acctBindRsp(int iRet, String sMsg) {
		this.iRet = iRet;
		this.sMsg = sMsg;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}
}
