package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** A content column shown in the news list. */
public final class NewsContentColumn extends JceStruct {
    public String summary = "";
    public String title = "";
    public String toUrl = "";

    public NewsContentColumn() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        summary = is.readString(0, false);
        title = is.readString(1, false);
        toUrl = is.readString(2, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (summary != null) os.write(summary, 0);
        if (title != null) os.write(title, 1);
        if (toUrl != null) os.write(toUrl, 2);
        os.endWrite();
    }
}
