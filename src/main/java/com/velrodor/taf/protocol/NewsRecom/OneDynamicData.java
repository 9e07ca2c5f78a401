package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** One stock event of the dynamic feed. */
public final class OneDynamicData extends JceStruct {
    static NewsTagInfo cache_tag = new NewsTagInfo();
    public int id = 0;
    public String stockName = "";
    public String stockCode = "";
    public int market = 0;
    public String message = "";
    public String dataName = "";
    public NewsTagInfo tag = null;
    public long createTime = 0L;

    public OneDynamicData() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        id = is.read(id, 0, false);
        stockName = is.readString(1, false);
        stockCode = is.readString(2, false);
        market = is.read(market, 3, false);
        message = is.readString(4, false);
        dataName = is.readString(5, false);
        tag = (NewsTagInfo) is.read(cache_tag, 6, false);
        createTime = is.read(createTime, 7, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(id, 0);
        if (stockName != null) os.write(stockName, 1);
        if (stockCode != null) os.write(stockCode, 2);
        os.write(market, 3);
        if (message != null) os.write(message, 4);
        if (dataName != null) os.write(dataName, 5);
        if (tag != null) os.write(tag, 6);
        os.write(createTime, 7);
        os.endWrite();
    }
}
