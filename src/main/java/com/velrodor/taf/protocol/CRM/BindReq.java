/*
 * Request body with a token, a nested Client and a name under JCE tags 0, 1 and 2. Both directions
 * use the same tags: the Client is decoded through a static prototype, and null fields are skipped
 * when writing.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BindReq extends JceStruct
{
	public String sToken = "";
	public Client stClientInfo = null;
	public String sName = "";

	public BindReq()
	{
	}

	@Override
	public void readFrom(JceInputStream jce_is)
	{
		jce_is.beginRead();
		sToken = jce_is.readString(0, false);
		// The value read for tag 1 is cast to Client and replaces stClientInfo, which otherwise
		// starts as null.
		stClientInfo = (Client) jce_is.read(cache_stClientInfo, 1, false);
		sName = jce_is.readString(2, false);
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
		if (null != sName)
		{
			jce_os.write(sName, 2);
		}
		jce_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public BindReq(String sToken, Client stClientInfo, String sName)
	{
		this.sToken = sToken;
		this.stClientInfo = stClientInfo;
		this.sName = sName;
	}

	static Client cache_stClientInfo;
	static
	{
		cache_stClientInfo = new Client();
	}
}
