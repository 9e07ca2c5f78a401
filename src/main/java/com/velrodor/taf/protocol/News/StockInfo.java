package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** A stock named by a news item, with its price and change. */
public final class StockInfo extends JceStruct {
    public int market = 0;
    public String stock_code = "";
    public String stock_name = "";
    public double accer = 0.0;
    public double cur_price = 0.0;
    public boolean bDelist = false;

    public StockInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        market = is.read(market, 0, false);
        stock_code = is.readString(1, false);
        stock_name = is.readString(2, false);
        accer = is.read(accer, 3, false);
        cur_price = is.read(cur_price, 4, false);
        bDelist = is.read(bDelist, 5, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(market, 0);
        if (stock_code != null) os.write(stock_code, 1);
        if (stock_name != null) os.write(stock_name, 2);
        os.write(accer, 3);
        os.write(cur_price, 4);
        os.write(bDelist, 5);
        os.endWrite();
    }
}
