package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FZTModelStockRsp extends JceStruct {
    static Object[] cache_vecModelInfo = new Object[]{new Object()};
    public Object[] vecModelInfo = null;

    public FZTModelStockRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecModelInfo != null) os.write(vecModelInfo, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecModelInfo = (Object[]) is.read(cache_vecModelInfo, 0, false);
    }
}
