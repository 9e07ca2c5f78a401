/*
 * Four-string struct like Client but with a different field order: here tag 1 holds sGuid and tag
 * 2 holds sImei. ClientToken decodes its tag 2 through a static instance of this class.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ClientInfo extends JceStruct
{
	public String sXua = "";
	public String sGuid = "";
	public String sImei = "";
	public String sClientIP = "";

	public ClientInfo()
	{
	}

	@Override
	public void readFrom(JceInputStream jce_is)
	{
		jce_is.beginRead();
		// Every read uses the flag false and the fields are assigned in tag order 0 to 3, the same
		// order in which writeTo emits them while skipping nulls.
		sXua = jce_is.readString(0, false);
		sGuid = jce_is.readString(1, false);
		sImei = jce_is.readString(2, false);
		sClientIP = jce_is.readString(3, false);
		_jce_double_precision_ = jce_is.getDoublePrecision();

	}

	@Override
	public void writeTo(JceOutputStream jce_os)
	{
		jce_os.setDoublePrecision(_jce_double_precision_);
		if (null != sXua)
		{
			jce_os.write(sXua, 0);
		}
		if (null != sGuid)
		{
			jce_os.write(sGuid, 1);
		}
		if (null != sImei)
		{
			jce_os.write(sImei, 2);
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

	public ClientInfo(String sXua, String sGuid, String sImei, String sClientIP)
	{
		this.sXua = sXua;
		this.sGuid = sGuid;
		this.sImei = sImei;
		this.sClientIP = sClientIP;
	}
}
