/*
 * Holds five account strings and moves them to and from JCE streams under tags 0 to 4. readFrom
 * and writeTo use the same tag for each field, so a struct written by one and read by the other
 * keeps its values, and any change to a tag must be made in both methods. Every field starts as an
 * empty string and is read with the flag false.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class AcctInfo extends JceStruct
{
	public String sUserName = "";
	public String sAcct = "";
	public String sMobile = "";
	public String sBind_type = "";
	public String sClient_id = "";

	public AcctInfo()
	{
	}

	@Override
	public void readFrom(JceInputStream jce_is)
	{
		jce_is.beginRead();
		// The empty-string default is overwritten by whatever readString returns for tag 0, and
		// likewise for the following tags.
		sUserName = jce_is.readString(0, false);
		sAcct = jce_is.readString(1, false);
		sMobile = jce_is.readString(2, false);
		sBind_type = jce_is.readString(3, false);
		sClient_id = jce_is.readString(4, false);
		_jce_double_precision_ = jce_is.getDoublePrecision();

	}

	@Override
	public void writeTo(JceOutputStream jce_os)
	{
		jce_os.setDoublePrecision(_jce_double_precision_);
		// A null field is skipped rather than written, so a struct built with null arguments
		// yields output without that tag.
		if (null != sUserName)
		{
			jce_os.write(sUserName, 0);
		}
		if (null != sAcct)
		{
			jce_os.write(sAcct, 1);
		}
		if (null != sMobile)
		{
			jce_os.write(sMobile, 2);
		}
		if (null != sBind_type)
		{
			jce_os.write(sBind_type, 3);
		}
		if (null != sClient_id)
		{
			jce_os.write(sClient_id, 4);
		}
		jce_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public AcctInfo(String sUserName, String sAcct, String sMobile, String sBind_type, String sClient_id)
	{
		this.sUserName = sUserName;
		this.sAcct = sAcct;
		this.sMobile = sMobile;
		this.sBind_type = sBind_type;
		this.sClient_id = sClient_id;
	}
}
