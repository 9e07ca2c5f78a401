package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** A page of news ids with the stocks they name. */
public final class NewsIdListRsp extends JceStruct {
    static String[] cache_vList = new String[] {""};
    static StockInfo[] cache_vStockList = new StockInfo[] {new StockInfo()};
    public int ret = 0;
    public String[] vList = null;
    public StockInfo[] vStockList = null;
    public String version = "";

    public NewsIdListRsp() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        ret = is.read(ret, 0, false);
        vList = (String[]) is.read(cache_vList, 1, false);
        vStockList = (StockInfo[]) is.read(cache_vStockList, 2, false);
        version = is.readString(3, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(ret, 0);
        if (vList != null) os.write(vList, 1);
        if (vStockList != null) os.write(vStockList, 2);
        if (version != null) os.write(version, 3);
        os.endWrite();
    }
}
