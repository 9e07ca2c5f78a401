/*
 * Holds a short set code under tag 1 and a string code under tag 2. writeTo always writes the
 * short but writes the string only when it is non-null.
 */
package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class StockInfo extends JceStruct
{
  public short shtSetcode = 0;
  public String sCode = "";

  public StockInfo()
  {
  }

  public StockInfo(short shtSetcode, String sCode)
  {
    this.shtSetcode = shtSetcode;
    this.sCode = sCode;
  }

  @Override
  public void display(StringBuilder builder, int level)
  {
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    inputStream.beginRead();
    // The current value goes in as the fallback, so a new instance supplies 0.
    this.shtSetcode = inputStream.read(this.shtSetcode, 1, false);
    this.sCode = inputStream.readString(2, false);
    this._jce_double_precision_ = inputStream.readDoublePrecision();
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.setDoublePrecision(this._jce_double_precision_);
    outputStream.write(this.shtSetcode, 1);
    String sCode = this.sCode;
    if (sCode != null)
      outputStream.write(sCode, 2);
    outputStream.finishWrite();
  }
}
