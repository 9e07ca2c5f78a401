/*
 * Reply with an int code under tag 1 and a message string under tag 2, written in the same order
 * they are read.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class AddBacktestRsp extends JceStruct
{
  public int code;
  public String msg = "";

  public AddBacktestRsp()
  {
    this.code = 0;
  }

  public AddBacktestRsp(int code, String msg)
  {
    this.code = code;
    this.msg = msg;
  }

  @Override
  public void display(StringBuilder builder, int level)
  {
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    inputStream.beginRead();
    // On a fresh instance the fallback passed in is the 0 set by the no-arg constructor.
    this.code = inputStream.read(this.code, 1, false);
    this.msg = inputStream.readString(2, false);
    this._jce_double_precision_ = inputStream.readDoublePrecision();
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.setDoublePrecision(this._jce_double_precision_);
    outputStream.write(this.code, 1);
    String msg = this.msg;
    // A null msg leaves tag 2 out of the output altogether, whereas code is written even when it
    // is 0.
    if (msg != null)
      outputStream.write(msg, 2);
    outputStream.finishWrite();
  }
}
