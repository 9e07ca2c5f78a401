/*
 * Request body of seven fields over JCE tags 0 to 6, two of them nested structs. readFrom reads
 * tags 0 and 1 with the flag true and the rest with false, decoding tags 3 and 4 through static
 * ExtUserInfo and Client prototypes. writeTo always writes tags 0 and 1 but writes tags 2 to 6
 * only for non-null fields.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BindUserReq extends JceStruct
{
	public String sThirdPlat = "";
	public String sUnionId = "";
	public String sUserName = "";
	public ExtUserInfo stExUserInfo = null;
	public Client stClientInfo = null;
	public String sOpenId = "";
	public String sToken = "";

	public BindUserReq()
	{
	}

	@Override
	public void readFrom(JceInputStream jce_is)
	{
		jce_is.beginRead();
		// Tags 0 and 1 are the only reads here with the flag set to true, matching the
		// unconditional writes of those tags in writeTo.
		sThirdPlat = jce_is.readString(0, true);
		sUnionId = jce_is.readString(1, true);
		sUserName = jce_is.readString(2, false);
		stExUserInfo = (ExtUserInfo) jce_is.read(cache_stExUserInfo, 3, false);
		stClientInfo = (Client) jce_is.read(cache_stClientInfo, 4, false);
		sOpenId = jce_is.readString(5, false);
		sToken = jce_is.readString(6, false);
		_jce_double_precision_ = jce_is.getDoublePrecision();

	}

	@Override
	public void writeTo(JceOutputStream jce_os)
	{
		jce_os.setDoublePrecision(_jce_double_precision_);
		jce_os.write(sThirdPlat, 0);
		jce_os.write(sUnionId, 1);
		if (null != sUserName)
		{
			jce_os.write(sUserName, 2);
		}
		if (null != stExUserInfo)
		{
			jce_os.write(stExUserInfo, 3);
		}
		if (null != stClientInfo)
		{
			jce_os.write(stClientInfo, 4);
		}
		if (null != sOpenId)
		{
			jce_os.write(sOpenId, 5);
		}
		if (null != sToken)
		{
			jce_os.write(sToken, 6);
		}
		jce_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public BindUserReq(String sThirdPlat, String sUnionId, String sUserName, ExtUserInfo stExUserInfo,
			Client stClientInfo, String sOpenId, String sToken)
	{
		this.sThirdPlat = sThirdPlat;
		this.sUnionId = sUnionId;
		this.sUserName = sUserName;
		this.stExUserInfo = stExUserInfo;
		this.stClientInfo = stClientInfo;
		this.sOpenId = sOpenId;
		this.sToken = sToken;
	}

	/**
	 * Prototypes for tags 3 and 4, each built once in the static block below and passed to read,
	 * whose result is cast back to the field's type.
	 */
	static ExtUserInfo cache_stExUserInfo;
	static Client cache_stClientInfo;
	static
	{
		cache_stExUserInfo = new ExtUserInfo();
		cache_stClientInfo = new Client();
	}
}
