/*
 * Holds a module-info response: iRet and sMsg are required tags 0 and 1, while the Right array,
 * two strings and the sUniqueClient flag are optional tags 2 to 5. writeTo writes the required
 * tags and the boolean without checks and skips null optional references, so the output keeps the
 * read order.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetModuleInfoRsp extends JceStruct {
  public int iRet = 0;
  public String sMsg = "";
  public Right[] stRights = null;
  public String sHqRights = "";
  public String sRD = "";
  
  /**
   * Defaults to true; this is the value passed as the default when reading tag 5 and the value
   * written when nothing else sets it.
   */
  public boolean sUniqueClient = true;
  
  
  /**
   * One-element template array; slot 0 is filled by the static block so tag 2 decodes as Right
   * elements.
   */
  static Right[] cache_stRights = new Right[1];
  public GetModuleInfoRsp() {}
  @Override
  public void readFrom(JceInputStream _is) {
    _is.begin();
    this.iRet = _is.read(this.iRet, 0, true);
    this.sMsg = _is.readString(1, true);
    this.stRights = (Right[]) _is.read(cache_stRights, 2, false);
    this.sHqRights = _is.readString(3, false);
    this.sRD = _is.readString(4, false);
    this.sUniqueClient = _is.read(this.sUniqueClient, 5, false);
    _jce_double_precision_ = _is.isDoublePrecision();
  }
  @Override
  public void writeTo(JceOutputStream _os) {
    _os.setDoublePrecision(_jce_double_precision_);
    _os.write(this.iRet, 0);
    _os.write(this.sMsg, 1);
    if (this.stRights != null)  _os.write(this.stRights, 2);
        if (this.sHqRights != null)  _os.write(this.sHqRights, 3);
        if (this.sRD != null)  _os.write(this.sRD, 4);
        _os.write(this.sUniqueClient, 5);
    _os.end();
  }
  @Override
  public void display(StringBuilder _os, int _level) {}
  public GetModuleInfoRsp(int iRet, String sMsg, Right[] stRights, String sHqRights, String sRD, boolean sUniqueClient) {
    this.iRet = iRet;
    this.sMsg = sMsg;
    this.stRights = stRights;
    this.sHqRights = sHqRights;
    this.sRD = sRD;
    this.sUniqueClient = sUniqueClient;
  }
  
    static {
        cache_stRights[0] = new Right();
    }
}
