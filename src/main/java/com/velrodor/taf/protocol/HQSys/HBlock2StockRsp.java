package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class HBlock2StockRsp extends JceStruct {
    static Map<String, HType2StockRsp> cache_mStockList = new HashMap<>();
    static { cache_mStockList.put("", new HType2StockRsp()); }
    public Map<String, HType2StockRsp> mStockList = null;

    public HBlock2StockRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (mStockList != null) os.write(mStockList, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        mStockList = (Map<String, HType2StockRsp>) is.read((Object) cache_mStockList, 0, false);
    }
}
