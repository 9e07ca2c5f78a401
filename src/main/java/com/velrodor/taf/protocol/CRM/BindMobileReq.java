/*
 * Request body holding a token, a nested Client, a mobile string, a code and a code identifier,
 * mapped to JCE tags 0 to 4. readFrom fills the fields in tag order, decoding tag 1 through the
 * static Client prototype. writeTo mirrors the same tags while leaving out any field that is null.
 * The five-argument constructor stores its arguments as given, so a null argument drops that tag
 * from the output.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BindMobileReq extends JceStruct
{
	public String sToken = "";
	public Client stClientInfo = null;
	public String sMobile = "";
	public String sCode = "";
	public String sCodeID = "";

	public BindMobileReq()
	{
	}

	@Override
	public void readFrom(JceInputStream jce_is)
	{
		jce_is.beginRead();
		sToken = jce_is.readString(0, false);
		stClientInfo = (Client) jce_is.read(cache_stClientInfo, 1, false);
		sMobile = jce_is.readString(2, false);
		sCode = jce_is.readString(3, false);
		sCodeID = jce_is.readString(4, false);
		_jce_double_precision_ = jce_is.getDoublePrecision();

	}

	@Override
	public void writeTo(JceOutputStream jce_os)
	{
		jce_os.setDoublePrecision(_jce_double_precision_);
		if (null != sToken)
		{
			jce_os.write(sToken, 0);
		}
		if (null != stClientInfo)
		{
			jce_os.write(stClientInfo, 1);
		}
		if (null != sMobile)
		{
			jce_os.write(sMobile, 2);
		}
		if (null != sCode)
		{
			jce_os.write(sCode, 3);
		}
		if (null != sCodeID)
		{
			jce_os.write(sCodeID, 4);
		}
		jce_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public BindMobileReq(String sToken, Client stClientInfo, String sMobile, String sCode, String sCodeID)
	{
		this.sToken = sToken;
		this.stClientInfo = stClientInfo;
		this.sMobile = sMobile;
		this.sCode = sCode;
		this.sCodeID = sCodeID;
	}

	/**
	 * Prototype Client passed to read for tag 1, created once when the class loads.
	 */
	static Client cache_stClientInfo;
	static
	{
		cache_stClientInfo = new Client();
	}
}
