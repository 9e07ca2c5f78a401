package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMarketTypeData extends JceStruct {
    public short shtSetcode = (short) 0;
    public short shtType = (short) 0;

    public HMarketTypeData() {
    }

    public HMarketTypeData(short shtSetcode, short shtType) {
        this.shtSetcode = shtSetcode;
        this.shtType = shtType;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtSetcode, 0);
        os.write(shtType, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtSetcode = is.read(shtSetcode, 0, false);
        shtType = is.read(shtType, 1, false);
    }
}
