/*
 * Wraps a single int count under optional tag 0; writeTo always writes it, and readFrom passes the
 * current count as the default for that tag.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetUserInviteUserCountData extends JceStruct {
  public int count = 0;
  
  
  public GetUserInviteUserCountData() {}
  @Override
  public void readFrom(JceInputStream _is) {
    _is.begin();
    this.count = _is.read(this.count, 0, false);
    // Stores the stream's double-precision setting for the next writeTo.
    _jce_double_precision_ = _is.isDoublePrecision();
  }
  @Override
  public void writeTo(JceOutputStream _os) {
    _os.setDoublePrecision(_jce_double_precision_);
    _os.write(this.count, 0);
    _os.end();
  }
  @Override
  public void display(StringBuilder _os, int _level) {}
  public GetUserInviteUserCountData(int count) {
    this.count = count;
  }
}
