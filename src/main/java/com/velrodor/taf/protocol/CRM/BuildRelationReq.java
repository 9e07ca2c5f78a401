/*
 * Request body of nine strings and one int mapped one-to-one onto JCE tags 0 to 9 in declaration
 * order. Every read uses the flag false. writeTo skips any null string but always writes
 * isNewUser, so an instance with all defaults encodes nine empty strings and a zero. The
 * ten-argument constructor takes its parameters in the same order as the tags.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BuildRelationReq extends JceStruct
{
	public String userName = "";
	public String inviteUserName = "";
	public String business = "";
	public String id = "";
	public String platform = "";
	public String channel = "";
	public String authorName = "";
	public String authorNickname = "";
	public String title = "";
	/**
	 * Read and written under tag 9 as an int; its default 0 is also the value readFrom passes
	 * alongside the tag.
	 */
	public int isNewUser = 0;

	public BuildRelationReq()
	{
	}

	@Override
	public void readFrom(JceInputStream jce_is)
	{
		jce_is.beginRead();
		userName = jce_is.readString(0, false);
		inviteUserName = jce_is.readString(1, false);
		business = jce_is.readString(2, false);
		id = jce_is.readString(3, false);
		platform = jce_is.readString(4, false);
		channel = jce_is.readString(5, false);
		authorName = jce_is.readString(6, false);
		authorNickname = jce_is.readString(7, false);
		title = jce_is.readString(8, false);
		isNewUser = jce_is.read(isNewUser, 9, false);
		_jce_double_precision_ = jce_is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceOutputStream jce_os)
	{
		jce_os.setDoublePrecision(_jce_double_precision_);
		// Each string tag from 0 to 8 follows this pattern: a null field produces no entry, while
		// an empty string is still written.
		if (null != userName)
		{
			jce_os.write(userName, 0);
		}
		if (null != inviteUserName)
		{
			jce_os.write(inviteUserName, 1);
		}
		if (null != business)
		{
			jce_os.write(business, 2);
		}
		if (null != id)
		{
			jce_os.write(id, 3);
		}
		if (null != platform)
		{
			jce_os.write(platform, 4);
		}
		if (null != channel)
		{
			jce_os.write(channel, 5);
		}
		if (null != authorName)
		{
			jce_os.write(authorName, 6);
		}
		if (null != authorNickname)
		{
			jce_os.write(authorNickname, 7);
		}
		if (null != title)
		{
			jce_os.write(title, 8);
		}
		jce_os.write(isNewUser, 9);
		jce_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public BuildRelationReq(String userName, String inviteUserName, String business, String id, String platform,
			String channel, String authorName, String authorNickname, String title, int isNewUser)
	{
		this.userName = userName;
		this.inviteUserName = inviteUserName;
		this.business = business;
		this.id = id;
		this.platform = platform;
		this.channel = channel;
		this.authorName = authorName;
		this.authorNickname = authorNickname;
		this.title = title;
		this.isNewUser = isNewUser;
	}
}
