package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockDDEBatchRsp extends JceStruct {
    static HDDZData[] cache_vStockDDE = new HDDZData[]{new HDDZData()};
    public HDDZData[] vStockDDE = null;

    public HStockDDEBatchRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vStockDDE != null) os.write(vStockDDE, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vStockDDE = (HDDZData[]) is.read(cache_vStockDDE, 0, false);
    }
}
