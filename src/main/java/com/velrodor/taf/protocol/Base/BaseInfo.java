package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The client facts sent with a login. */
public final class BaseInfo extends JceStruct {
    static byte[] cache_vGUID = new byte[] {0};
    static byte[] cache_vToken = new byte[] {0};
    static Map<String, String> cache_mExt = new HashMap<String, String>();
    static {
        cache_mExt.put("", "");
    }
    public byte[] vGUID = null;
    public String sXUA = "";
    public String sIMEI = "";
    public String sMAC = "";
    public int eNetType = 0;
    public String sSessionId = "";
    public byte[] vToken = null;
    public Map<String, String> mExt = null;

    public BaseInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        vGUID = is.read(cache_vGUID, 0, false);
        sXUA = is.readString(1, false);
        sIMEI = is.readString(2, false);
        sMAC = is.readString(3, false);
        eNetType = is.read(eNetType, 4, false);
        sSessionId = is.readString(5, false);
        vToken = is.read(cache_vToken, 6, false);
        mExt = is.readMap(cache_mExt, 7, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (vGUID != null) os.write(vGUID, 0);
        if (sXUA != null) os.write(sXUA, 1);
        if (sIMEI != null) os.write(sIMEI, 2);
        if (sMAC != null) os.write(sMAC, 3);
        os.write(eNetType, 4);
        if (sSessionId != null) os.write(sSessionId, 5);
        if (vToken != null) os.write(vToken, 6);
        if (mExt != null) os.write(mExt, 7);
        os.endWrite();
    }
}
