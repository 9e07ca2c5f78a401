/*
 * Holds a user-info response in which iRet and sMsg are required tags 0 and 1 and the nested
 * UserInfo is optional tag 2. writeTo writes sMsg without a null check, matching its required
 * status, and writes stUserInfo only when it is set.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetUserInfoRsp extends JceStruct {
  public int iRet = 0;
  public String sMsg = "";
  public UserInfo stUserInfo = null;
  
  
  /**
   * Shared static template that tells the stream which struct type tag 2 holds.
   */
  static UserInfo cache_stUserInfo = new UserInfo();
  public GetUserInfoRsp() {}
  @Override
  public void readFrom(JceInputStream _is) {
    _is.begin();
    this.iRet = _is.read(this.iRet, 0, true);
    this.sMsg = _is.readString(1, true);
    this.stUserInfo = (UserInfo) _is.read(cache_stUserInfo, 2, false);
    _jce_double_precision_ = _is.isDoublePrecision();
  }
  @Override
  public void writeTo(JceOutputStream _os) {
    _os.setDoublePrecision(_jce_double_precision_);
    _os.write(this.iRet, 0);
    _os.write(this.sMsg, 1);
    if (this.stUserInfo != null)  _os.write(this.stUserInfo, 2);
        _os.end();
  }
  @Override
  public void display(StringBuilder _os, int _level) {}
  public GetUserInfoRsp(int iRet, String sMsg, UserInfo stUserInfo) {
    this.iRet = iRet;
    this.sMsg = sMsg;
    this.stUserInfo = stUserInfo;
  }
}
