/*
 * Holds two ints, a date under tag 1 and a time under tag 2. Both are always written and read as
 * not required, with no range check on either value.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class DateTime
  extends JceStruct
{
  public int iDate = 0;

  public int iTime = 0;

  public DateTime()
  {
  }

  public DateTime(int iDate, int iTime)
  {
    this.iDate = iDate;
    this.iTime = iTime;
  }

  @Override
  public void display(StringBuilder builder, int level)
  {
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    inputStream.beginRead();
    // The current field values go in as fallbacks, so a new instance keeps 0 for any tag the
    // stream lacks.
    this.iDate = inputStream.read(this.iDate, 1, false);
    this.iTime = inputStream.read(this.iTime, 2, false);
    this._jce_double_precision_ = inputStream.readDoublePrecision();
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.setDoublePrecision(this._jce_double_precision_);
    outputStream.write(this.iDate, 1);
    outputStream.write(this.iTime, 2);
    outputStream.finishWrite();
  }
}
