/*
 * Carries a login request of three tagged fields: stLogin as required tag 0, and stClientType and
 * stClient as optional tags 1 and 2. writeTo emits them in the same order, writing the first two
 * unconditionally and skipping tag 2 when stClient is null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CommonLoginReq extends JceStruct {
  public CommonLogin stLogin = null;
  public int stClientType = 0;
  public ClientInfo stClient = null;
  
  
  /**
   * Static templates passed to read so the stream knows which struct type to build; one instance
   * is shared by every object of this class.
   */
  static CommonLogin cache_stLogin = new CommonLogin();
  static int cache_stClientType = 0;
  static ClientInfo cache_stClient = new ClientInfo();
  public CommonLoginReq() {}
  @Override
  public void readFrom(JceInputStream _is) {
    _is.begin();
    this.stLogin = (CommonLogin) _is.read(cache_stLogin, 0, true);
    this.stClientType = _is.read(this.stClientType, 1, false);
    this.stClient = (ClientInfo) _is.read(cache_stClient, 2, false);
    _jce_double_precision_ = _is.isDoublePrecision();
  }
  @Override
  public void writeTo(JceOutputStream _os) {
    _os.setDoublePrecision(_jce_double_precision_);
    _os.write(this.stLogin, 0);
    _os.write(this.stClientType, 1);
    if (this.stClient != null)  _os.write(this.stClient, 2);
        _os.end();
  }
  @Override
  public void display(StringBuilder _os, int _level) {}
  public CommonLoginReq(CommonLogin stLogin, int stClientType, ClientInfo stClient) {
    this.stLogin = stLogin;
    this.stClientType = stClientType;
    this.stClient = stClient;
  }
}
