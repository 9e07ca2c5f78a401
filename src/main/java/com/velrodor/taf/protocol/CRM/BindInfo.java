/*
 * Packs a name, a device identifier string, a time string and a current flag into JCE tags 0 to 3
 * and reads them back under the same tags. Strings are written only when non-null, while the
 * boolean is always written.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BindInfo extends JceStruct
{
	public String sName = "";
	public String sImei = "";
	public String sTime = "";
	/**
	 * Defaults to true; readFrom passes this current value along with tag 3, and writeTo emits it
	 * unconditionally.
	 */
	public boolean isCurrent = true;

	public BindInfo()
	{
	}

	@Override
	public void readFrom(JceInputStream jce_is)
	{
		jce_is.beginRead();
		sName = jce_is.readString(0, false);
		sImei = jce_is.readString(1, false);
		sTime = jce_is.readString(2, false);
		isCurrent = jce_is.read(isCurrent, 3, false);
		_jce_double_precision_ = jce_is.getDoublePrecision();

	}

	@Override
	public void writeTo(JceOutputStream jce_os)
	{
		jce_os.setDoublePrecision(_jce_double_precision_);
		if (null != sName)
		{
			jce_os.write(sName, 0);
		}
		if (null != sImei)
		{
			jce_os.write(sImei, 1);
		}
		if (null != sTime)
		{
			jce_os.write(sTime, 2);
		}
		jce_os.write(isCurrent, 3);
		jce_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public BindInfo(String sName, String sImei, String sTime, boolean isCurrent)
	{
		this.sName = sName;
		this.sImei = sImei;
		this.sTime = sTime;
		this.isCurrent = isCurrent;
	}
}
