package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** One watchlist group. */
public final class MyStockGroup extends JceStruct {
    public String username = "";
    public int groupid = 0;
    public String groupname = "";
    public String position = "";
    public short status = (short) 0;
    public long deletetime = 0L;
    public long updatetime = 0L;
    public long createtime = 0L;

    public MyStockGroup() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        username = is.readString(0, false);
        groupid = is.read(groupid, 1, false);
        groupname = is.readString(2, false);
        position = is.readString(3, false);
        status = is.read(status, 4, false);
        deletetime = is.read(deletetime, 5, false);
        updatetime = is.read(updatetime, 6, false);
        createtime = is.read(createtime, 7, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (username != null) os.write(username, 0);
        os.write(groupid, 1);
        if (groupname != null) os.write(groupname, 2);
        if (position != null) os.write(position, 3);
        os.write(status, 4);
        os.write(deletetime, 5);
        os.write(updatetime, 6);
        os.write(createtime, 7);
        os.endWrite();
    }
}
