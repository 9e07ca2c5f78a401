/*
 * Three ints, the id, the index id and the status, are encoded under tags 1, 2 and 3 with no null
 * checks, since primitives are always written.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class BacktestStatus
  extends JceStruct
{
  public int id = 0;

  public int iIndexId = 0;

  public int status = 0;

  public BacktestStatus()
  {
  }

  public BacktestStatus(int id, int iIndexId, int status)
  {
    this.id = id;
    this.iIndexId = iIndexId;
    this.status = status;
  }

  @Override
  public void display(StringBuilder builder, int level)
  {
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    // beginRead comes first and readDoublePrecision last, the same bracket every struct here uses,
    // so the precision value is taken only after all fields are read.
    inputStream.beginRead();
    this.id = inputStream.read(this.id, 1, false);
    this.iIndexId = inputStream.read(this.iIndexId, 2, false);
    this.status = inputStream.read(this.status, 3, false);
    this._jce_double_precision_ = inputStream.readDoublePrecision();
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.setDoublePrecision(this._jce_double_precision_);
    outputStream.write(this.id, 1);
    outputStream.write(this.iIndexId, 2);
    // The value range is not checked here, so any int goes out under tag 3.
    outputStream.write(this.status, 3);
    outputStream.finishWrite();
  }
}
