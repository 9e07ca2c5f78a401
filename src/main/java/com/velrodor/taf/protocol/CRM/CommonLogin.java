/*
 * Moves five string fields through JCE tags 0 to 4 in declaration order. readFrom reads every tag
 * with the flag false, and writeTo writes a tag only for a non-null field. Both methods walk the
 * tags in the same order, so a tag change must be made in both.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CommonLogin extends JceStruct
{
	public String sPassWord = "";
	public String sUserName = "";
	public String sMobile = "";
	public String sEMail = "";
	public String sEnPassWord = "";

	public CommonLogin()
	{
	}

	@Override
	public void readFrom(JceInputStream jce_is)
	{
		jce_is.beginRead();
		sPassWord = jce_is.readString(0, false);
		sUserName = jce_is.readString(1, false);
		sMobile = jce_is.readString(2, false);
		sEMail = jce_is.readString(3, false);
		sEnPassWord = jce_is.readString(4, false);
		_jce_double_precision_ = jce_is.getDoublePrecision();

	}

	@Override
	public void writeTo(JceOutputStream jce_os)
	{
		jce_os.setDoublePrecision(_jce_double_precision_);
		// A null field is left out while an empty string is still written, so null and empty
		// produce different output.
		if (null != sPassWord)
		{
			jce_os.write(sPassWord, 0);
		}
		if (null != sUserName)
		{
			jce_os.write(sUserName, 1);
		}
		if (null != sMobile)
		{
			jce_os.write(sMobile, 2);
		}
		if (null != sEMail)
		{
			jce_os.write(sEMail, 3);
		}
		if (null != sEnPassWord)
		{
			jce_os.write(sEnPassWord, 4);
		}
		jce_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	/**
	 * Arguments map to tags 0 to 4 in parameter order; passing null for any of them removes that
	 * tag from the writeTo output.
	 */
	public CommonLogin(String sPassWord, String sUserName, String sMobile, String sEMail, String sEnPassWord)
	{
		this.sPassWord = sPassWord;
		this.sUserName = sUserName;
		this.sMobile = sMobile;
		this.sEMail = sEMail;
		this.sEnPassWord = sEnPassWord;
	}
}
