/*
 * Nested struct of four strings under JCE tags 0 to 3, used inside the request bodies in this
 * package through their static Client prototypes. Each field is read with the flag false and
 * written only when non-null, so an all-default instance still encodes four empty strings.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Client extends JceStruct
{
	public String sXUA = "";
	public String sIMEI = "";
	public String sGUID = "";
	public String sClientIP = "";

	public Client()
	{
	}

	@Override
	public void readFrom(JceInputStream jce_is)
	{
		jce_is.beginRead();
		sXUA = jce_is.readString(0, false);
		sIMEI = jce_is.readString(1, false);
		sGUID = jce_is.readString(2, false);
		sClientIP = jce_is.readString(3, false);
		_jce_double_precision_ = jce_is.getDoublePrecision();

	}

	@Override
	public void writeTo(JceOutputStream jce_os)
	{
		jce_os.setDoublePrecision(_jce_double_precision_);
		if (null != sXUA)
		{
			jce_os.write(sXUA, 0);
		}
		if (null != sIMEI)
		{
			jce_os.write(sIMEI, 1);
		}
		if (null != sGUID)
		{
			jce_os.write(sGUID, 2);
		}
		if (null != sClientIP)
		{
			jce_os.write(sClientIP, 3);
		}
		jce_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	/**
	 * Keeps the given references as they are; any null argument leaves that tag out of the next
	 * writeTo.
	 */
	public Client(String sXUA, String sIMEI, String sGUID, String sClientIP)
	{
		this.sXUA = sXUA;
		this.sIMEI = sIMEI;
		this.sGUID = sGUID;
		this.sClientIP = sClientIP;
	}
}
