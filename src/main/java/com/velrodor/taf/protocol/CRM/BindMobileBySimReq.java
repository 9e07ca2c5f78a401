/*
 * Request body with a token, a nested Client and an access token, serialised under tags 0, 1 and
 * 2. The nested Client is decoded through the static prototype and cast back. On write, each of
 * the three fields is emitted only when it is non-null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BindMobileBySimReq extends JceStruct
{
	public String sToken = "";
	public Client stClientInfo = null;
	public String sAccessToken = "";

	public BindMobileBySimReq()
	{
	}

	@Override
	public void readFrom(JceInputStream jce_is)
	{
		jce_is.beginRead();
		sToken = jce_is.readString(0, false);
		stClientInfo = (Client) jce_is.read(cache_stClientInfo, 1, false);
		sAccessToken = jce_is.readString(2, false);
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
		if (null != sAccessToken)
		{
			jce_os.write(sAccessToken, 2);
		}
		jce_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public BindMobileBySimReq(String sToken, Client stClientInfo, String sAccessToken)
	{
		this.sToken = sToken;
		this.stClientInfo = stClientInfo;
		this.sAccessToken = sAccessToken;
	}

	/**
	 * Prototype Client handed to read for tag 1; it is created once when the class loads and
	 * shared by all instances.
	 */
	static Client cache_stClientInfo;
	static
	{
		cache_stClientInfo = new Client();
	}
}
