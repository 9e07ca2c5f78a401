package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** A tag shown on a recommended item. */
public final class NewsTagInfo extends JceStruct {
    public int type = 0;
    public int value = 0;
    public String tittle = "";

    public NewsTagInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        type = is.read(type, 0, false);
        value = is.read(value, 1, false);
        tittle = is.readString(2, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(type, 0);
        os.write(value, 1);
        if (tittle != null) os.write(tittle, 2);
        os.endWrite();
    }
}
