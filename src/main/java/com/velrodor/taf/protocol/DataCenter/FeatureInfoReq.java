package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FeatureInfoReq extends JceStruct {
    public String sUid = "";
    public String sGuid = "";
    public String sXua = "";
    public String sFeatureCode = "";

    public FeatureInfoReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sUid != null) os.write(sUid, 0);
        if (sGuid != null) os.write(sGuid, 1);
        if (sXua != null) os.write(sXua, 2);
        if (sFeatureCode != null) os.write(sFeatureCode, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sUid = is.readString(0, false);
        sGuid = is.readString(1, false);
        sXua = is.readString(2, false);
        sFeatureCode = is.readString(3, false);
    }
}
