package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Asks for the columns of a news type. */
public final class ColumnInfoReq extends JceStruct {
    public int ColumnReqType = 0;

    public ColumnInfoReq() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        ColumnReqType = is.read(ColumnReqType, 0, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(ColumnReqType, 0);
        os.endWrite();
    }
}
