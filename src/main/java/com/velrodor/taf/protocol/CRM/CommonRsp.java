/*
 * Holds a result code and message as a two-tag struct: readFrom takes iRet from tag 0 and sMsg
 * from tag 1, both read as optional, and writeTo writes the same tags, always emitting iRet but
 * skipping sMsg when it is null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CommonRsp extends JceStruct {
  public int iRet = 0;
  public String sMsg = "";
  
  
  public CommonRsp() {}
  @Override
  public void readFrom(JceInputStream _is) {
    _is.begin();
    this.iRet = _is.read(this.iRet, 0, false);
    this.sMsg = _is.readString(1, false);
    _jce_double_precision_ = _is.isDoublePrecision();
  }
  @Override
  public void writeTo(JceOutputStream _os) {
    _os.setDoublePrecision(_jce_double_precision_);
    _os.write(this.iRet, 0);
    if (this.sMsg != null)  _os.write(this.sMsg, 1);
        _os.end();
  }
  @Override
  public void display(StringBuilder _os, int _level) {}
  public CommonRsp(int iRet, String sMsg) {
    this.iRet = iRet;
    this.sMsg = sMsg;
  }
}
