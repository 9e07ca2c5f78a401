package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Asks for the watchlist newer than the given version. */
public final class GPSReq extends JceStruct {
    public String sKey = "";
    public boolean bEncrypt = false;
    public String version = "";
    public String sGuid = "";
    public String sTouristGuid = "";

    public GPSReq() {
    }

    public GPSReq(String sKey, boolean bEncrypt, String version, String sGuid, String sTouristGuid) {
        this.sKey = sKey;
        this.bEncrypt = bEncrypt;
        this.version = version;
        this.sGuid = sGuid;
        this.sTouristGuid = sTouristGuid;
    }

    @Override
    public void readFrom(JceInputStream is) {
        sKey = is.readString(0, false);
        bEncrypt = is.read(bEncrypt, 1, false);
        version = is.readString(2, false);
        sGuid = is.readString(3, false);
        sTouristGuid = is.readString(4, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sKey != null) os.write(sKey, 0);
        os.write(bEncrypt, 1);
        if (version != null) os.write(version, 2);
        if (sGuid != null) os.write(sGuid, 3);
        if (sTouristGuid != null) os.write(sTouristGuid, 4);
        os.endWrite();
    }
}
