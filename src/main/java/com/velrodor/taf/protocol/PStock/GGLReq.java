package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Asks how many stocks the watchlist may hold. */
public final class GGLReq extends JceStruct {
    public String sGuid = "";
    public String sTouristGuid = "";

    public GGLReq() {
    }

    public GGLReq(String sGuid, String sTouristGuid) {
        this.sGuid = sGuid;
        this.sTouristGuid = sTouristGuid;
    }

    @Override
    public void readFrom(JceInputStream is) {
        sGuid = is.readString(0, false);
        sTouristGuid = is.readString(1, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sGuid != null) os.write(sGuid, 0);
        if (sTouristGuid != null) os.write(sTouristGuid, 1);
        os.endWrite();
    }
}
