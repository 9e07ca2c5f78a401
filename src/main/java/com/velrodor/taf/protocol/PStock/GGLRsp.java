package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** The watchlist's stock limit. */
public final class GGLRsp extends JceStruct {
    public int statusCode = 0;
    public int iNum = 0;

    public GGLRsp() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        statusCode = is.read(statusCode, 0, false);
        iNum = is.read(iNum, 1, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(statusCode, 0);
        os.write(iNum, 1);
        os.endWrite();
    }
}
