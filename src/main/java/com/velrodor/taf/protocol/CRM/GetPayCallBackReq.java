/*
 * Carries a user name and a Client struct under optional tags 0 and 1; writeTo writes each only
 * when non-null, so with both fields null neither tag is written.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetPayCallBackReq extends JceStruct {
  public String sUserName = "";
  public Client stClient = null;
  
  
  /**
   * Static template, shared by all instances, that tells the stream which struct type tag 1 holds.
   */
  static Client cache_stClient = new Client();
  public GetPayCallBackReq() {}
  @Override
  public void readFrom(JceInputStream _is) {
    _is.begin();
    this.sUserName = _is.readString(0, false);
    this.stClient = (Client) _is.read(cache_stClient, 1, false);
    _jce_double_precision_ = _is.isDoublePrecision();
  }
  @Override
  public void writeTo(JceOutputStream _os) {
    _os.setDoublePrecision(_jce_double_precision_);
    if (this.sUserName != null)  _os.write(this.sUserName, 0);
        if (this.stClient != null)  _os.write(this.stClient, 1);
        _os.end();
  }
  @Override
  public void display(StringBuilder _os, int _level) {}
  public GetPayCallBackReq(String sUserName, Client stClient) {
    this.sUserName = sUserName;
    this.stClient = stClient;
  }
}
