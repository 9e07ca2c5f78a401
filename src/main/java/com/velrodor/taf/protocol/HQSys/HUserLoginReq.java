package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HUserLoginReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static byte[] cache_vUserId = new byte[]{(byte) 0};
    static byte[] cache_vToken = new byte[]{(byte) 0};
    public HeaderInfo stHeader = null;
    public short shtEncryptType = (short) 0;
    public byte[] vUserId = null;
    public byte[] vToken = null;
    public int eAuthType = 0;
    public String sCltTime = "";

    public HUserLoginReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        os.write(shtEncryptType, 1);
        if (vUserId != null) os.write(vUserId, 2);
        if (vToken != null) os.write(vToken, 3);
        os.write(eAuthType, 4);
        if (sCltTime != null) os.write(sCltTime, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        shtEncryptType = is.read(shtEncryptType, 1, false);
        vUserId = is.read(cache_vUserId, 2, false);
        vToken = is.read(cache_vToken, 3, false);
        eAuthType = is.read(eAuthType, 4, false);
        sCltTime = is.readString(5, false);
    }
}
