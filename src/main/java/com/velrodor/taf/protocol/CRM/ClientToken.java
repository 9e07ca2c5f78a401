/*
 * Pairs a token string at tag 0 with an int client type at tag 1 and a nested ClientInfo at tag 2.
 * readFrom sets the flag true only for the token and reads the nested struct through a static
 * ClientInfo prototype. writeTo always writes tags 0 and 1 but writes tag 2 only when stClient is
 * non-null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ClientToken extends JceStruct
{
	public String sToken = "";
	public int stClientType = 0;
	public ClientInfo stClient = null;

	public ClientToken()
	{
	}

	@Override
	public void readFrom(JceInputStream jce_is)
	{
		jce_is.beginRead();
		sToken = jce_is.readString(0, true);
		stClientType = jce_is.read(stClientType, 1, false);
		// stClient starts as null and takes whatever read returns for tag 2, cast to ClientInfo.
		stClient = (ClientInfo) jce_is.read(cache_stClient, 2, false);
		_jce_double_precision_ = jce_is.getDoublePrecision();

	}

	@Override
	public void writeTo(JceOutputStream jce_os)
	{
		jce_os.setDoublePrecision(_jce_double_precision_);
		jce_os.write(sToken, 0);
		jce_os.write(stClientType, 1);
		if (null != stClient)
		{
			jce_os.write(stClient, 2);
		}
		jce_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public ClientToken(String sToken, int stClientType, ClientInfo stClient)
	{
		this.sToken = sToken;
		this.stClientType = stClientType;
		this.stClient = stClient;
	}

	static int cache_stClientType;
	static ClientInfo cache_stClient;
	static
	{
		cache_stClient = new ClientInfo();
	}
}
