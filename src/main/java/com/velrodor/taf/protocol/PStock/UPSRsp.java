package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Result of storing: status 0 with the new version, 1 with the server's newer list. */
public final class UPSRsp extends JceStruct {
    static MyStock[] cache_items = new MyStock[] {new MyStock()};
    static MyStockGroup[] cache_groupItems = new MyStockGroup[] {new MyStockGroup()};
    public int statusCode = 0;
    public String version = "";
    public MyStock[] items = null;
    public MyStockGroup[] groupItems = null;

    public UPSRsp() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        statusCode = is.read(statusCode, 0, false);
        version = is.readString(1, false);
        items = (MyStock[]) is.read(cache_items, 2, false);
        groupItems = (MyStockGroup[]) is.read(cache_groupItems, 3, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(statusCode, 0);
        if (version != null) os.write(version, 1);
        if (items != null) os.write(items, 2);
        if (groupItems != null) os.write(groupItems, 3);
        os.endWrite();
    }
}
