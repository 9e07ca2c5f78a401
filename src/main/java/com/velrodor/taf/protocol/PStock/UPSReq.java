package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Stores the watchlist based on the given version. */
public final class UPSReq extends JceStruct {
    static MyStockGroup[] cache_groupItems = new MyStockGroup[] {new MyStockGroup()};
    static MyStock[] cache_items = new MyStock[] {new MyStock()};
    public String sKey = "";
    public boolean bEncrypt = false;
    public String version = "";
    public MyStockGroup[] groupItems = null;
    public MyStock[] items = null;
    public String sGuid = "";
    public String sTouristGuid = "";

    public UPSReq() {
    }

    public UPSReq(String sKey, boolean bEncrypt, String version, MyStockGroup[] groupItems, MyStock[] items, String sGuid, String sTouristGuid) {
        this.sKey = sKey;
        this.bEncrypt = bEncrypt;
        this.version = version;
        this.groupItems = groupItems;
        this.items = items;
        this.sGuid = sGuid;
        this.sTouristGuid = sTouristGuid;
    }

    @Override
    public void readFrom(JceInputStream is) {
        sKey = is.readString(0, false);
        bEncrypt = is.read(bEncrypt, 1, false);
        version = is.readString(2, false);
        groupItems = (MyStockGroup[]) is.read(cache_groupItems, 3, false);
        items = (MyStock[]) is.read(cache_items, 4, false);
        sGuid = is.readString(5, false);
        sTouristGuid = is.readString(6, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sKey != null) os.write(sKey, 0);
        os.write(bEncrypt, 1);
        if (version != null) os.write(version, 2);
        if (groupItems != null) os.write(groupItems, 3);
        if (items != null) os.write(items, 4);
        if (sGuid != null) os.write(sGuid, 5);
        if (sTouristGuid != null) os.write(sTouristGuid, 6);
        os.endWrite();
    }
}
