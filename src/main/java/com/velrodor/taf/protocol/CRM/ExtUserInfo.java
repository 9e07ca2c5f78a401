/*
 * Holds an eight-tag profile layout in which tag 1 is an int stSex and the other tags are strings.
 * readFrom reads all tags as optional; writeTo writes tag 1 always and each string tag only when
 * non-null, keeping the ascending tag order 0 to 7.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ExtUserInfo extends JceStruct {
  public String sNickName = "";
  public int stSex = 0;
  public String sStockAge = "";
  public String sProvince = "";
  public String sCity = "";
  public String sHeadPicUrl = "";
  public String sInvestType = "";
  public String sRemark = "";
  
  
  static int cache_stSex = 0;
  public ExtUserInfo() {}
  @Override
  public void readFrom(JceInputStream _is) {
    _is.begin();
    this.sNickName = _is.readString(0, false);
    // Passes the current stSex as the default argument for tag 1, which is 0 on a newly built
    // instance.
    this.stSex = _is.read(this.stSex, 1, false);
    this.sStockAge = _is.readString(2, false);
    this.sProvince = _is.readString(3, false);
    this.sCity = _is.readString(4, false);
    this.sHeadPicUrl = _is.readString(5, false);
    this.sInvestType = _is.readString(6, false);
    this.sRemark = _is.readString(7, false);
    // Records the stream's double-precision setting so writeTo can apply it when this instance is
    // re-encoded.
    _jce_double_precision_ = _is.isDoublePrecision();
  }
  @Override
  public void writeTo(JceOutputStream _os) {
    _os.setDoublePrecision(_jce_double_precision_);
    if (this.sNickName != null)  _os.write(this.sNickName, 0);
        // An int has no null state, so tag 1 is written unconditionally, unlike the string tags
        // around it.
        _os.write(this.stSex, 1);
    if (this.sStockAge != null)  _os.write(this.sStockAge, 2);
        if (this.sProvince != null)  _os.write(this.sProvince, 3);
        if (this.sCity != null)  _os.write(this.sCity, 4);
        if (this.sHeadPicUrl != null)  _os.write(this.sHeadPicUrl, 5);
        if (this.sInvestType != null)  _os.write(this.sInvestType, 6);
        if (this.sRemark != null)  _os.write(this.sRemark, 7);
        _os.end();
  }
  @Override
  public void display(StringBuilder _os, int _level) {}
  public ExtUserInfo(String sNickName, int stSex, String sStockAge, String sProvince, String sCity, String sHeadPicUrl, String sInvestType, String sRemark) {
    this.sNickName = sNickName;
    this.stSex = stSex;
    this.sStockAge = sStockAge;
    this.sProvince = sProvince;
    this.sCity = sCity;
    this.sHeadPicUrl = sHeadPicUrl;
    this.sInvestType = sInvestType;
    this.sRemark = sRemark;
  }
}
