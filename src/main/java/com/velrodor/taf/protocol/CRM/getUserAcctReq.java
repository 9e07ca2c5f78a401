/*
 * Request with a required token at tag 0, an optional IP string at tag 1 and an optional Client
 * struct at tag 2.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class getUserAcctReq extends JceStruct {
	/**
	 * Static Client shared across instances and passed to readStruct as the type for tag 2, while
	 * stClientInfo itself starts null.
	 */
	static Client cache_stClientInfo = new Client();
	public String sToken = "";
    public String sIP = "";
    public Client stClientInfo = null;

	public getUserAcctReq() {
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.sToken = _is.readString(0, true);
        this.sIP = _is.readString(1, false);
        this.stClientInfo= (Client) _is.readStruct(cache_stClientInfo, 2, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
		_os.writeString(this.sToken, 0);
        // A null sIP or stClientInfo is left out of the encoding, matching the optional flag used
        // for these tags in readFrom.
        if (null != this.sIP) {
            _os.writeString(this.sIP, 1);
        }
        if (null != this.stClientInfo) {
            _os.writeStruct(this.stClientInfo, 2);
        }

		_os.endWrite();
	}

	public getUserAcctReq(String sToken, String sIP, Client stClientInfo) {
		this.sToken = sToken;
		this.sIP = sIP;
		this.stClientInfo = stClientInfo;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}
}
