package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class JMarketUpdate extends JceStruct {
    static JStockUpdate[] cache_vStockUpdate = new JStockUpdate[]{new JStockUpdate()};
    public JStockUpdate[] vStockUpdate = null;

    public JMarketUpdate() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vStockUpdate != null) os.write(vStockUpdate, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vStockUpdate = (JStockUpdate[]) is.read(cache_vStockUpdate, 0, false);
    }
}
