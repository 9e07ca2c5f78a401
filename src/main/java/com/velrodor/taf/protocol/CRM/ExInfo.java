/*
 * Holds eight optional profile strings under tags 0 to 7. readFrom reads each tag as optional, and
 * writeTo writes each in the same order only when the field is non-null, so a null field is simply
 * absent from the output. The double-precision flag read from the input stream is kept in
 * _jce_double_precision_ and handed back to the output stream on write, so a decoded instance is
 * re-encoded with the same setting.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ExInfo extends JceStruct {
  public String sNickName = "";
  public String sSex = "";
  public String sStockAge = "";
  public String sProvince = "";
  public String sCity = "";
  public String sHeadPicUrl = "";
  public String sInvestType = "";
  public String sRemkark = "";
  
  
  public ExInfo() {}
  @Override
  public void readFrom(JceInputStream _is) {
    _is.begin();
    this.sNickName = _is.readString(0, false);
    this.sSex = _is.readString(1, false);
    this.sStockAge = _is.readString(2, false);
    this.sProvince = _is.readString(3, false);
    this.sCity = _is.readString(4, false);
    this.sHeadPicUrl = _is.readString(5, false);
    this.sInvestType = _is.readString(6, false);
    this.sRemkark = _is.readString(7, false);
    _jce_double_precision_ = _is.isDoublePrecision();
  }
  @Override
  public void writeTo(JceOutputStream _os) {
    _os.setDoublePrecision(_jce_double_precision_);
    // Nulls are skipped rather than written, since the public fields and the full constructor can
    // leave any of these strings null.
    if (this.sNickName != null)  _os.write(this.sNickName, 0);
        if (this.sSex != null)  _os.write(this.sSex, 1);
        if (this.sStockAge != null)  _os.write(this.sStockAge, 2);
        if (this.sProvince != null)  _os.write(this.sProvince, 3);
        if (this.sCity != null)  _os.write(this.sCity, 4);
        if (this.sHeadPicUrl != null)  _os.write(this.sHeadPicUrl, 5);
        if (this.sInvestType != null)  _os.write(this.sInvestType, 6);
        if (this.sRemkark != null)  _os.write(this.sRemkark, 7);
        _os.end();
  }
  @Override
  public void display(StringBuilder _os, int _level) {}
  public ExInfo(String sNickName, String sSex, String sStockAge, String sProvince, String sCity, String sHeadPicUrl, String sInvestType, String sRemkark) {
    this.sNickName = sNickName;
    this.sSex = sSex;
    this.sStockAge = sStockAge;
    this.sProvince = sProvince;
    this.sCity = sCity;
    this.sHeadPicUrl = sHeadPicUrl;
    this.sInvestType = sInvestType;
    this.sRemkark = sRemkark;
  }
}
