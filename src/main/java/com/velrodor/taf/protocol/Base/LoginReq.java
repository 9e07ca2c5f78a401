package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** A client login: who logs in and why. */
public final class LoginReq extends JceStruct {
    static BaseInfo cache_stBaseInfo = new BaseInfo();
    static byte[] cache_vExtData = new byte[] {0};
    public byte cLoginVer = (byte) 0;
    public BaseInfo stBaseInfo = null;
    public String sReason = "";
    public byte[] vExtData = null;

    public LoginReq() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        cLoginVer = is.read(cLoginVer, 0, false);
        stBaseInfo = (BaseInfo) is.read(cache_stBaseInfo, 1, false);
        sReason = is.readString(2, false);
        vExtData = is.read(cache_vExtData, 3, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(cLoginVer, 0);
        if (stBaseInfo != null) os.write(stBaseInfo, 1);
        if (sReason != null) os.write(sReason, 2);
        if (vExtData != null) os.write(vExtData, 3);
        os.endWrite();
    }
}
