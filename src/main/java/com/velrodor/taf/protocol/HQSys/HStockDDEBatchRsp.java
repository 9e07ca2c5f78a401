package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockDDEBatchRsp extends JceStruct {
    static HDDERank[] cache_vStockDDE = new HDDERank[]{new HDDERank()};
    public HDDERank[] vStockDDE = null;

    public HStockDDEBatchRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vStockDDE != null) os.write(vStockDDE, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vStockDDE = (HDDERank[]) is.read(cache_vStockDDE, 0, false);
    }
}
