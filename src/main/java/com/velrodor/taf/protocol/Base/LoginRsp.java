package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Result of a client login: the guid and token of this install. */
public final class LoginRsp extends JceStruct {
    static byte[] cache_vGUID = new byte[] {0};
    static byte[] cache_vToken = new byte[] {0};
    static byte[] cache_vExtData = new byte[] {0};
    public byte[] vGUID = null;
    public byte[] vToken = null;
    public long lTokenExpire = 0L;
    public String sClientIp = "";
    public byte[] vExtData = null;

    public LoginRsp() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        vGUID = is.read(cache_vGUID, 0, false);
        vToken = is.read(cache_vToken, 1, false);
        lTokenExpire = is.read(lTokenExpire, 2, false);
        sClientIp = is.readString(3, false);
        vExtData = is.read(cache_vExtData, 4, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (vGUID != null) os.write(vGUID, 0);
        if (vToken != null) os.write(vToken, 1);
        os.write(lTokenExpire, 2);
        if (sClientIp != null) os.write(sClientIp, 3);
        if (vExtData != null) os.write(vExtData, 4);
        os.endWrite();
    }
}
