package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** The columns of a news type. */
public final class ColumnInfoRsp extends JceStruct {
    static ColumnData[] cache_vColumnData = new ColumnData[] {new ColumnData()};
    public int ret = 0;
    public ColumnData[] vColumnData = null;

    public ColumnInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        ret = is.read(ret, 0, false);
        vColumnData = (ColumnData[]) is.read(cache_vColumnData, 1, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(ret, 0);
        if (vColumnData != null) os.write(vColumnData, 1);
        os.endWrite();
    }
}
