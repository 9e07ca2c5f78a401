package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** One watchlist stock: code, market, group and its change times. */
public final class MyStock extends JceStruct {
    public String scode = "";
    public String platform = "";
    public int groupid = 0;
    public int marketid = 0;
    public String position = "";
    public short status = (short) 0;
    public long deletetime = 0L;
    public long updatetime = 0L;
    public long createtime = 0L;

    public MyStock() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        scode = is.readString(0, false);
        platform = is.readString(1, false);
        groupid = is.read(groupid, 2, false);
        marketid = is.read(marketid, 3, false);
        position = is.readString(4, false);
        status = is.read(status, 5, false);
        deletetime = is.read(deletetime, 6, false);
        updatetime = is.read(updatetime, 7, false);
        createtime = is.read(createtime, 8, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (scode != null) os.write(scode, 0);
        if (platform != null) os.write(platform, 1);
        os.write(groupid, 2);
        os.write(marketid, 3);
        if (position != null) os.write(position, 4);
        os.write(status, 5);
        os.write(deletetime, 6);
        os.write(updatetime, 7);
        os.write(createtime, 8);
        os.endWrite();
    }
}
