package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Media, heat and show style of a news item. */
public final class MutilmediaInfo extends JceStruct {
    public int type = 0;
    public String fileUrl = "";
    public int heat = 0;
    public int like = 0;
    public int share = 0;
    public int heatStatus = 0;
    public int showStyle = 0;
    public int status = 0;

    public MutilmediaInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        type = is.read(type, 0, false);
        fileUrl = is.readString(1, false);
        heat = is.read(heat, 2, false);
        like = is.read(like, 3, false);
        share = is.read(share, 4, false);
        heatStatus = is.read(heatStatus, 5, false);
        showStyle = is.read(showStyle, 6, false);
        status = is.read(status, 7, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(type, 0);
        if (fileUrl != null) os.write(fileUrl, 1);
        os.write(heat, 2);
        os.write(like, 3);
        os.write(share, 4);
        os.write(heatStatus, 5);
        os.write(showStyle, 6);
        os.write(status, 7);
        os.endWrite();
    }
}
