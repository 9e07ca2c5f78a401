/*
 * Holds a result code, a message and five callback URL strings under tags 0 to 6, all read as
 * optional. writeTo writes iRet unconditionally and every string tag only when non-null, in the
 * same ascending order as readFrom, so the tag numbers in the two methods must stay in step when a
 * field is added.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetPayCallBackRsp extends JceStruct {
  public int iRet = 0;
  public String sMsg = "";
  public String sWxPayCallBackUrl = "";
  public String sAliPayCallBackUrl = "";
  public String sEtgWxPayCallBackUrl = "";
  public String sEtgAliPayCallBackUrl = "";
  public String sHWPayCallBackUrl = "";
  
  
  public GetPayCallBackRsp() {}
  @Override
  public void readFrom(JceInputStream _is) {
    _is.begin();
    // Passes the current iRet as the default for tag 0, which is 0 on a new instance.
    this.iRet = _is.read(this.iRet, 0, false);
    this.sMsg = _is.readString(1, false);
    this.sWxPayCallBackUrl = _is.readString(2, false);
    this.sAliPayCallBackUrl = _is.readString(3, false);
    this.sEtgWxPayCallBackUrl = _is.readString(4, false);
    this.sEtgAliPayCallBackUrl = _is.readString(5, false);
    this.sHWPayCallBackUrl = _is.readString(6, false);
    // Captured so writeTo hands the same double-precision setting back to the output stream.
    _jce_double_precision_ = _is.isDoublePrecision();
  }
  @Override
  public void writeTo(JceOutputStream _os) {
    _os.setDoublePrecision(_jce_double_precision_);
    // iRet is a primitive, so it is always emitted; a reader sees tag 0 even when the value is 0.
    _os.write(this.iRet, 0);
    if (this.sMsg != null)  _os.write(this.sMsg, 1);
        if (this.sWxPayCallBackUrl != null)  _os.write(this.sWxPayCallBackUrl, 2);
        if (this.sAliPayCallBackUrl != null)  _os.write(this.sAliPayCallBackUrl, 3);
        if (this.sEtgWxPayCallBackUrl != null)  _os.write(this.sEtgWxPayCallBackUrl, 4);
        if (this.sEtgAliPayCallBackUrl != null)  _os.write(this.sEtgAliPayCallBackUrl, 5);
        if (this.sHWPayCallBackUrl != null)  _os.write(this.sHWPayCallBackUrl, 6);
        _os.end();
  }
  @Override
  public void display(StringBuilder _os, int _level) {}
  public GetPayCallBackRsp(int iRet, String sMsg, String sWxPayCallBackUrl, String sAliPayCallBackUrl, String sEtgWxPayCallBackUrl, String sEtgAliPayCallBackUrl, String sHWPayCallBackUrl) {
    this.iRet = iRet;
    this.sMsg = sMsg;
    this.sWxPayCallBackUrl = sWxPayCallBackUrl;
    this.sAliPayCallBackUrl = sAliPayCallBackUrl;
    this.sEtgWxPayCallBackUrl = sEtgWxPayCallBackUrl;
    this.sEtgAliPayCallBackUrl = sEtgAliPayCallBackUrl;
    this.sHWPayCallBackUrl = sHWPayCallBackUrl;
  }
}
