package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class TagInfo extends JceStruct {
    public short shtType = (short) 0;

    public TagInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtType, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtType = is.read(shtType, 0, false);
    }
}
