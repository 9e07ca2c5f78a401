/*
 * Response with an int result under tag 0 and a message under tag 1, both read with the flag
 * false. writeTo always writes the result and writes the message only when it is non-null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BuildRelationRsp extends JceStruct
{
	/**
	 * Starts at 0, and that value is passed to read together with tag 0.
	 */
	public int ret = 0;
	public String message = "";

	public BuildRelationRsp()
	{
	}

	@Override
	public void readFrom(JceInputStream jce_is)
	{
		jce_is.beginRead();
		ret = jce_is.read(ret, 0, false);
		message = jce_is.readString(1, false);
		_jce_double_precision_ = jce_is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceOutputStream jce_os)
	{
		jce_os.setDoublePrecision(_jce_double_precision_);
		jce_os.write(ret, 0);
		if (null != message)
		{
			jce_os.write(message, 1);
		}
		jce_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public BuildRelationRsp(int ret, String message)
	{
		this.ret = ret;
		this.message = message;
	}
}
