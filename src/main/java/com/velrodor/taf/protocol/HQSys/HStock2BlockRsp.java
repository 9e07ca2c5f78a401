package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStock2BlockRsp extends JceStruct {
    static HStockHq[] cache_vBlock = new HStockHq[]{new HStockHq()};
    public HStockHq[] vBlock = null;

    public HStock2BlockRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vBlock != null) os.write(vBlock, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vBlock = (HStockHq[]) is.read(cache_vBlock, 0, false);
    }
}
