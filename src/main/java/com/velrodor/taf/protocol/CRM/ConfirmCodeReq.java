/*
 * Carries a code-confirmation request whose four fields are all read as required tags 0 to 3, so
 * readFrom expects each one to be present. writeTo mirrors that by writing all four
 * unconditionally, with no null checks, in the same tag order.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ConfirmCodeReq extends JceStruct {
  public String sCodeID = "";
  public String sMobile = "";
  public String sCode = "";
  public UniqueStr sUniqueStr = null;
  
  
  /**
   * Static template that tells the stream which struct type to decode for tag 3; it is shared by
   * every instance.
   */
  static UniqueStr cache_sUniqueStr = new UniqueStr();
  public ConfirmCodeReq() {}
  @Override
  public void readFrom(JceInputStream _is) {
    _is.begin();
    this.sCodeID = _is.readString(0, true);
    this.sMobile = _is.readString(1, true);
    this.sCode = _is.readString(2, true);
    this.sUniqueStr = (UniqueStr) _is.read(cache_sUniqueStr, 3, true);
    _jce_double_precision_ = _is.isDoublePrecision();
  }
  @Override
  public void writeTo(JceOutputStream _os) {
    _os.setDoublePrecision(_jce_double_precision_);
    _os.write(this.sCodeID, 0);
    _os.write(this.sMobile, 1);
    _os.write(this.sCode, 2);
    _os.write(this.sUniqueStr, 3);
    _os.end();
  }
  @Override
  public void display(StringBuilder _os, int _level) {}
  public ConfirmCodeReq(String sCodeID, String sMobile, String sCode, UniqueStr sUniqueStr) {
    this.sCodeID = sCodeID;
    this.sMobile = sMobile;
    this.sCode = sCode;
    this.sUniqueStr = sUniqueStr;
  }
}
