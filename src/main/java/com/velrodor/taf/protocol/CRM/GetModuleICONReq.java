/*
 * Carries two int fields and two strings under tags 0 to 3, all read as optional. writeTo writes
 * both ints unconditionally, since they cannot be null, and the strings only when non-null,
 * keeping the tag order of readFrom.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetModuleICONReq extends JceStruct {
  public int iFlag = 0;
  public int iType = 0;
  public String sXua = "";
  public String sUpId = "";
  
  
  public GetModuleICONReq() {}
  @Override
  public void readFrom(JceInputStream _is) {
    _is.begin();
    this.iFlag = _is.read(this.iFlag, 0, false);
    this.iType = _is.read(this.iType, 1, false);
    this.sXua = _is.readString(2, false);
    this.sUpId = _is.readString(3, false);
    // Saves the stream's double-precision setting for reuse when this instance is written.
    _jce_double_precision_ = _is.isDoublePrecision();
  }
  @Override
  public void writeTo(JceOutputStream _os) {
    _os.setDoublePrecision(_jce_double_precision_);
    _os.write(this.iFlag, 0);
    _os.write(this.iType, 1);
    if (this.sXua != null)  _os.write(this.sXua, 2);
        if (this.sUpId != null)  _os.write(this.sUpId, 3);
        _os.end();
  }
  @Override
  public void display(StringBuilder _os, int _level) {}
  public GetModuleICONReq(int iFlag, int iType, String sXua, String sUpId) {
    this.iFlag = iFlag;
    this.iType = iType;
    this.sXua = sXua;
    this.sUpId = sUpId;
  }
}
