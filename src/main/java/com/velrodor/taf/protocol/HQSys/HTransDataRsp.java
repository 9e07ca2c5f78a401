package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTransDataRsp extends JceStruct {
    static HTransaction[] cache_vTrans = new HTransaction[]{new HTransaction()};
    public HTransaction[] vTrans = null;

    public HTransDataRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vTrans != null) os.write(vTrans, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vTrans = (HTransaction[]) is.read(cache_vTrans, 0, false);
    }
}
