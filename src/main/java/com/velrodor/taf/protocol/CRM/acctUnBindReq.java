/*
 * Request carrying a token and account as required tags 0 and 1, plus an optional IP string and
 * Client struct as tags 2 and 3.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class acctUnBindReq extends JceStruct {
	/**
	 * Static instance shared by all acctUnBindReq objects, passed to readStruct to give the type
	 * decoded for tag 3.
	 */
	static Client cache_stClientInfo = new Client();
	public String sToken = "";
	public String sAcct = "";
    public String sIP = "";
    public Client stClientInfo = null;

	public acctUnBindReq() {
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.sToken = _is.readString(0, true);
		this.sAcct = _is.readString(1, true);
        this.sIP = _is.readString(2, false);
        this.stClientInfo= (Client) _is.readStruct(cache_stClientInfo, 3, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
		_os.writeString(this.sToken, 0);
		_os.writeString(this.sAcct, 1);
        // Optional fields are written only when non-null, so a null sIP or stClientInfo leaves its
        // tag out of the encoding instead of writing it.
        if (null != this.sIP) {
            _os.writeString(this.sIP, 2);
        }
        if (null != this.stClientInfo) {
            _os.writeStruct(this.stClientInfo, 3);
        }

		_os.endWrite();
	}

	public acctUnBindReq(String sToken, String sAcct, String sIP, Client stClientInfo) {
		this.sToken = sToken;
		this.sAcct = sAcct;
		this.sIP = sIP;
		this.stClientInfo = stClientInfo;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}
}
