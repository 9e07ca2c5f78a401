/*
 * Carries a return code, a message and an optional array of icon entries across JCE streams under
 * tags 0, 1 and 2. readFrom decodes the array through a one-element static prototype array.
 * writeTo always writes the code and message but emits the array only when it is non-null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class AppIndexIconRsp extends JceStruct
{
	public int iRet = 0;
	public String sMsg = "";
	public IconInfo[] stIconInfo = null;

	public AppIndexIconRsp()
	{
	}

	@Override
	public void readFrom(JceInputStream jce_is)
	{
		jce_is.beginRead();
		iRet = jce_is.read(iRet, 0, true);
		sMsg = jce_is.readString(1, true);
		stIconInfo = (IconInfo[]) jce_is.read(cache_stIconInfo, 2, false);
		_jce_double_precision_ = jce_is.getDoublePrecision();

	}

	@Override
	public void writeTo(JceOutputStream jce_os)
	{
		jce_os.setDoublePrecision(_jce_double_precision_);
		jce_os.write(iRet, 0);
		jce_os.write(sMsg, 1);
		if (null != stIconInfo)
		{
			jce_os.write(stIconInfo, 2);
		}
		jce_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public AppIndexIconRsp(int iRet, String sMsg, IconInfo[] stIconInfo)
	{
		this.iRet = iRet;
		this.sMsg = sMsg;
		this.stIconInfo = stIconInfo;
	}

	/**
	 * Prototype passed to read for tag 2, whose result is cast back to IconInfo[]; the static
	 * block fills it with one default IconInfo when the class loads.
	 */
	static IconInfo[] cache_stIconInfo;
	static
	{
		cache_stIconInfo = new IconInfo[1];
		IconInfo info = new IconInfo();
		cache_stIconInfo[0] = info;
	}
}
