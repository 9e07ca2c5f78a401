/*
 * Response with a required int result at tag 0, then an optional message and an optional AcctInfo
 * struct at tags 1 and 2.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class getUserAcctRsp extends JceStruct {
    /**
     * Static AcctInfo used as the type passed to readStruct, while stAcctInfo stays null until
     * read or set.
     */
    static AcctInfo cache_stAcctInfo = new AcctInfo();

	public int iRet = 0;
    public String sMsg = "";
    public AcctInfo stAcctInfo = null;

	public getUserAcctRsp() {
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.iRet = _is.readInt(this.iRet, 0, true);
        // Unlike the bind and unbind responses, sMsg is optional here, so writeTo checks it for
        // null before writing.
        this.sMsg = _is.readString(1, false);
        this.stAcctInfo= (AcctInfo) _is.readStruct(cache_stAcctInfo, 2, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
		_os.writeInt(this.iRet, 0);
        if (null != this.sMsg) {
          _os.writeString(this.sMsg, 1);
        }
        if (null != this.stAcctInfo) {
            _os.writeStruct(this.stAcctInfo, 2);
        }

		_os.endWrite();
	}

	public getUserAcctRsp(int iRet, String sMsg, AcctInfo stAcctInfo) {
		this.iRet = iRet;
		this.sMsg = sMsg;
		this.stAcctInfo = stAcctInfo;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}
}
