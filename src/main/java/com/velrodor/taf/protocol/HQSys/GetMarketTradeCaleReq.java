package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetMarketTradeCaleReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static MarketTradeCaleUnit[] cache_vMarketUnit = new MarketTradeCaleUnit[]{new MarketTradeCaleUnit()};
    public HeaderInfo stHeader = null;
    public MarketTradeCaleUnit[] vMarketUnit = null;

    public GetMarketTradeCaleReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        if (vMarketUnit != null) os.write(vMarketUnit, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        vMarketUnit = (MarketTradeCaleUnit[]) is.read(cache_vMarketUnit, 1, false);
    }
}
