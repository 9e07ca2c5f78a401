/*
 * Carries two optional strings, business under tag 0 and id under tag 1; readFrom reads both as
 * optional and writeTo writes each only when non-null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetShareStatReq extends JceStruct {
  public String business = "";
  public String id = "";
  
  
  public GetShareStatReq() {}
  @Override
  public void readFrom(JceInputStream _is) {
    _is.begin();
    this.business = _is.readString(0, false);
    this.id = _is.readString(1, false);
    _jce_double_precision_ = _is.isDoublePrecision();
  }
  @Override
  public void writeTo(JceOutputStream _os) {
    // The flag applied here is the one readFrom took from the input stream, or the inherited field
    // value on an instance built by a constructor.
    _os.setDoublePrecision(_jce_double_precision_);
    if (this.business != null)  _os.write(this.business, 0);
        if (this.id != null)  _os.write(this.id, 1);
        _os.end();
  }
  @Override
  public void display(StringBuilder _os, int _level) {}
  public GetShareStatReq(String business, String id) {
    this.business = business;
    this.id = id;
  }
}
