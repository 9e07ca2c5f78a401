package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** A stock to notify about. */
public final class NotifyInfo extends JceStruct {
    static StockInfo cache_stockInfo = new StockInfo();
    public String sId = "";
    public StockInfo stockInfo = null;

    public NotifyInfo() {
    }

    public NotifyInfo(String sId, StockInfo stockInfo) {
        this.sId = sId;
        this.stockInfo = stockInfo;
    }

    @Override
    public void readFrom(JceInputStream is) {
        sId = is.readString(0, false);
        stockInfo = (StockInfo) is.read(cache_stockInfo, 1, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sId != null) os.write(sId, 0);
        if (stockInfo != null) os.write(stockInfo, 1);
        os.endWrite();
    }
}
