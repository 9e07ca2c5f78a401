package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BlockBasicInfo extends JceStruct {
    public String sCode = "";
    public String sName = "";

    public BlockBasicInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sCode != null) os.write(sCode, 0);
        if (sName != null) os.write(sName, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sCode = is.readString(0, false);
        sName = is.readString(1, false);
    }
}
