package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FHeaderInfo extends JceStruct {
    public String vGuid = "";
    public String sXua = "";

    public FHeaderInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vGuid != null) os.write(vGuid, 0);
        if (sXua != null) os.write(sXua, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vGuid = is.readString(0, false);
        sXua = is.readString(1, false);
    }
}
