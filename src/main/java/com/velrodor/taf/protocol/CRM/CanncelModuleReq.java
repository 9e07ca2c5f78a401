/*
 * Request with a user name at JCE tag 0 and an order identifier at tag 2, both read with the flag
 * true and written unconditionally.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CanncelModuleReq extends JceStruct
{
	public String sUserName = "";
	public String sOrderID = "";

	public CanncelModuleReq()
	{
	}

	@Override
	public void readFrom(JceInputStream jce_is)
	{
		jce_is.beginRead();
		sUserName = jce_is.readString(0, true);
		// The order identifier uses tag 2, not 1, and writeTo uses the same number, so changing it
		// in only one of the two methods would break the pairing.
		sOrderID = jce_is.readString(2, true);
		_jce_double_precision_ = jce_is.getDoublePrecision();

	}

	@Override
	public void writeTo(JceOutputStream jce_os)
	{
		jce_os.setDoublePrecision(_jce_double_precision_);
		jce_os.write(sUserName, 0);
		jce_os.write(sOrderID, 2);
		jce_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public CanncelModuleReq(String sUserName, String sOrderID)
	{
		this.sUserName = sUserName;
		this.sOrderID = sOrderID;
	}
}
