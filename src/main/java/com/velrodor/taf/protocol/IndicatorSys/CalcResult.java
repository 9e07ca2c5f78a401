/*
 * Pairs a DateTime under tag 1 with a data string under tag 2, and writeTo skips each when it is
 * null. readFrom takes tag 1 through the static DateTime prototype and reads tag 2 as a string,
 * with both marked as not required.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class CalcResult extends JceStruct
{
  static DateTime cache_stDateTime;

  public DateTime stDateTime = null;

  public String data = "";

  public CalcResult()
  {
  }

  public CalcResult(DateTime stDateTime, String data)
  {
    this.stDateTime = stDateTime;
    this.data = data;
  }

  @Override
  public void display(StringBuilder builder, int level)
  {
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    inputStream.beginRead();
    // cache_stDateTime is shared by every CalcResult, so readFrom on any instance hands the same
    // prototype object to the stream.
    this.stDateTime = ((DateTime)inputStream.read(cache_stDateTime, 1, false));
    this.data = inputStream.readString(2, false);
    this._jce_double_precision_ = inputStream.readDoublePrecision();
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.setDoublePrecision(this._jce_double_precision_);
    DateTime stDateTime = this.stDateTime;
    if (stDateTime != null)
      outputStream.write(stDateTime, 1);
    String data = this.data;
    if (data != null)
      outputStream.write(data, 2);
    // finishWrite comes after the last field, mirroring beginRead at the start of readFrom.
    outputStream.finishWrite();
  }

  static
  {
    cache_stDateTime = new DateTime();
  }
}
