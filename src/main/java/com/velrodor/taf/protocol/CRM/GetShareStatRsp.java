/*
 * Holds a share-stat response: an int code, a message and a nested ShareStat under optional tags 0
 * to 2. writeTo always writes ret and skips message or data when either is null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetShareStatRsp extends JceStruct {
  public int ret = 0;
  public String message = "";
  public ShareStat data = null;
  
  
  /**
   * Static template, shared by every instance, that tells the stream to decode tag 2 as a
   * ShareStat.
   */
  static ShareStat cache_data = new ShareStat();
  public GetShareStatRsp() {}
  @Override
  public void readFrom(JceInputStream _is) {
    _is.begin();
    this.ret = _is.read(this.ret, 0, false);
    this.message = _is.readString(1, false);
    this.data = (ShareStat) _is.read(cache_data, 2, false);
    _jce_double_precision_ = _is.isDoublePrecision();
  }
  @Override
  public void writeTo(JceOutputStream _os) {
    _os.setDoublePrecision(_jce_double_precision_);
    _os.write(this.ret, 0);
    if (this.message != null)  _os.write(this.message, 1);
        if (this.data != null)  _os.write(this.data, 2);
        _os.end();
  }
  @Override
  public void display(StringBuilder _os, int _level) {}
  public GetShareStatRsp(int ret, String message, ShareStat data) {
    this.ret = ret;
    this.message = message;
    this.data = data;
  }
}
