/*
 * Request with an IndexHeaderInfo under tag 0 and a user string under tag 1. writeTo drops either
 * one when it is null. readFrom reads both as not required, taking the header through the shared
 * prototype set up in the static block.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class DownloadIndexReq
  extends JceStruct
{
  static IndexHeaderInfo cache_stHeader;

  public IndexHeaderInfo stHeader = null;

  public String sUser = "";

  public DownloadIndexReq()
  {
  }

  public DownloadIndexReq(IndexHeaderInfo stHeader, String sUser)
  {
    this.stHeader = stHeader;
    this.sUser = sUser;
  }

  @Override
  public void display(StringBuilder builder, int level)
  {
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    inputStream.beginRead();
    IndexHeaderInfo cachedHeader = cache_stHeader;
    // The local holds the same shared prototype object that every request uses.
    this.stHeader = ((IndexHeaderInfo)inputStream.read(cachedHeader, 0, false));
    this.sUser = inputStream.readString(1, false);
    this._jce_double_precision_ = inputStream.readDoublePrecision();
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.setDoublePrecision(this._jce_double_precision_);
    IndexHeaderInfo stHeader = this.stHeader;
    if (stHeader != null)
      outputStream.write(stHeader, 0);
    String sUser = this.sUser;
    if (sUser != null)
      outputStream.write(sUser, 1);
    outputStream.finishWrite();
  }

  static
  {
    // Runs once at class load, before any readFrom call could see a null prototype.
    cache_stHeader = new IndexHeaderInfo();
  }
}
