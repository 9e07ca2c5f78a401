/*
 * Carries userName and business as optional string tags 0 and 1; readFrom reads them in that order
 * and writeTo writes each only when non-null, so a null field is left out of the encoded form.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetUserInviteUserCountReq extends JceStruct {
  public String userName = "";
  public String business = "";
  
  
  public GetUserInviteUserCountReq() {}
  @Override
  public void readFrom(JceInputStream _is) {
    _is.begin();
    this.userName = _is.readString(0, false);
    this.business = _is.readString(1, false);
    _jce_double_precision_ = _is.isDoublePrecision();
  }
  @Override
  public void writeTo(JceOutputStream _os) {
    // Applies the double-precision flag saved by readFrom before any tag is written.
    _os.setDoublePrecision(_jce_double_precision_);
    if (this.userName != null)  _os.write(this.userName, 0);
        if (this.business != null)  _os.write(this.business, 1);
        _os.end();
  }
  @Override
  public void display(StringBuilder _os, int _level) {}
  public GetUserInviteUserCountReq(String userName, String business) {
    this.userName = userName;
    this.business = business;
  }
}
