package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FZTModelStockRsp extends JceStruct {
    static FZTModelInfo[] cache_vecModelInfo = new FZTModelInfo[]{new FZTModelInfo()};
    public FZTModelInfo[] vecModelInfo = null;

    public FZTModelStockRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecModelInfo != null) os.write(vecModelInfo, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecModelInfo = (FZTModelInfo[]) is.read(cache_vecModelInfo, 0, false);
    }
}
