/*
 * Holds a result code, a message and an array of BindInfo under tags 0 to 2, all read as optional.
 * writeTo always writes iRet and skips sMsg or the array when either is null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetBindListRsp extends JceStruct {
  public int iRet = 0;
  public String sMsg = "";
  public BindInfo[] stBindInfos = null;
  
  
  /**
   * One-element template array; the static block fills slot 0 with a BindInfo so the stream can
   * tell the element type when decoding tag 2.
   */
  static BindInfo[] cache_stBindInfos = new BindInfo[1];
  public GetBindListRsp() {}
  @Override
  public void readFrom(JceInputStream _is) {
    _is.begin();
    this.iRet = _is.read(this.iRet, 0, false);
    this.sMsg = _is.readString(1, false);
    this.stBindInfos = (BindInfo[]) _is.read(cache_stBindInfos, 2, false);
    _jce_double_precision_ = _is.isDoublePrecision();
  }
  @Override
  public void writeTo(JceOutputStream _os) {
    _os.setDoublePrecision(_jce_double_precision_);
    _os.write(this.iRet, 0);
    if (this.sMsg != null)  _os.write(this.sMsg, 1);
        if (this.stBindInfos != null)  _os.write(this.stBindInfos, 2);
        _os.end();
  }
  @Override
  public void display(StringBuilder _os, int _level) {}
  public GetBindListRsp(int iRet, String sMsg, BindInfo[] stBindInfos) {
    this.iRet = iRet;
    this.sMsg = sMsg;
    this.stBindInfos = stBindInfos;
  }
  static {
        cache_stBindInfos[0] = new BindInfo();
  }
}
