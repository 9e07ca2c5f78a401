/*
 * Carries a byte array under tag 0 and a string under tag 1. Each is left out of the output when
 * null and read back as not required.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class ClientInfo extends JceStruct
{
  /**
   * Byte-array prototype for tag 0, whose single zero entry is set in the static block below.
   */
  static byte[] cache_vGuid = new byte[1];

  public byte[] vGuid = null;

  public String sXua = "";

  static
  {
    cache_vGuid[0] = 0;
  }

  public ClientInfo()
  {
  }

  public ClientInfo(byte[] vGuid, String sXua)
  {
    this.vGuid = vGuid;
    this.sXua = sXua;
  }

  @Override
  public void display(StringBuilder builder, int level)
  {
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    inputStream.beginRead();
    // Tag 0 here, not 1: readFrom and writeTo both start at 0 for this type and must stay in step.
    this.vGuid = inputStream.read(cache_vGuid, 0, false);
    this.sXua = inputStream.readString(1, false);
    this._jce_double_precision_ = inputStream.readDoublePrecision();
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.setDoublePrecision(this._jce_double_precision_);
    byte[] vGuid = this.vGuid;
    if (vGuid != null)
      outputStream.write(vGuid, 0);
    String sXua = this.sXua;
    if (sXua != null)
      outputStream.write(sXua, 1);
    outputStream.finishWrite();
  }
}
