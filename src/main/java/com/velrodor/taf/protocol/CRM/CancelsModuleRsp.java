/*
 * Response made of an int return code at tag 0 and a message at tag 1. Both are read with the flag
 * true and both are written without null checks.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CancelsModuleRsp extends JceStruct
{
	public int iRet = 0;
	public String sMsg = "";

	public CancelsModuleRsp()
	{
	}

	@Override
	public void readFrom(JceInputStream jce_is)
	{
		jce_is.beginRead();
		iRet = jce_is.read(iRet, 0, true);
		sMsg = jce_is.readString(1, true);
		_jce_double_precision_ = jce_is.getDoublePrecision();

	}

	@Override
	public void writeTo(JceOutputStream jce_os)
	{
		jce_os.setDoublePrecision(_jce_double_precision_);
		jce_os.write(iRet, 0);
		// Both tags are written every time, in the same order readFrom expects them.
		jce_os.write(sMsg, 1);
		jce_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public CancelsModuleRsp(int iRet, String sMsg)
	{
		this.iRet = iRet;
		this.sMsg = sMsg;
	}
}
