/*
 * Request carrying a header struct, an int index id and a user string under tags 0, 1 and 2, so
 * its numbering starts at 0, unlike the IC types. writeTo skips the header and the user when they
 * are null but always writes the id. Both methods bracket the fields with the stream's begin and
 * finish calls and carry _jce_double_precision_ across.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class AddBacktestReq
  extends JceStruct
{
  static IndexHeaderInfo cache_stHeader;

  public IndexHeaderInfo stHeader = null;

  public int iIndexId = 0;

  public String sUser = "";

  public AddBacktestReq()
  {
  }

  public AddBacktestReq(IndexHeaderInfo stHeader, int iIndexId, String sUser)
  {
    this.stHeader = stHeader;
    this.iIndexId = iIndexId;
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
    // false marks the header as not required, so a stream without tag 0 is accepted.
    this.stHeader = ((IndexHeaderInfo)inputStream.read(cachedHeader, 0, false));
    this.iIndexId = inputStream.read(this.iIndexId, 1, false);
    this.sUser = inputStream.readString(2, false);
    this._jce_double_precision_ = inputStream.readDoublePrecision();
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.setDoublePrecision(this._jce_double_precision_);
    IndexHeaderInfo stHeader = this.stHeader;
    if (stHeader != null)
      outputStream.write(stHeader, 0);
    outputStream.write(this.iIndexId, 1);
    String sUser = this.sUser;
    if (sUser != null)
      outputStream.write(sUser, 2);
    outputStream.finishWrite();
  }

  static
  {
    // Built once at class load, so readFrom never passes a null prototype.
    cache_stHeader = new IndexHeaderInfo();
  }
}
