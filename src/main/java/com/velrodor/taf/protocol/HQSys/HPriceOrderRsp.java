package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HPriceOrderRsp extends JceStruct {
    static HOrderQueuePrice[] cache_vBuyOrder = new HOrderQueuePrice[]{new HOrderQueuePrice()};
    static HOrderQueuePrice[] cache_vSellOrder = new HOrderQueuePrice[]{new HOrderQueuePrice()};
    static HOrderSumStat cache_stSum = new HOrderSumStat();
    public HOrderQueuePrice[] vBuyOrder = null;
    public HOrderQueuePrice[] vSellOrder = null;
    public HOrderSumStat stSum = null;

    public HPriceOrderRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vBuyOrder != null) os.write(vBuyOrder, 0);
        if (vSellOrder != null) os.write(vSellOrder, 1);
        if (stSum != null) os.write(stSum, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vBuyOrder = (HOrderQueuePrice[]) is.read(cache_vBuyOrder, 0, false);
        vSellOrder = (HOrderQueuePrice[]) is.read(cache_vSellOrder, 1, false);
        stSum = (HOrderSumStat) is.read(cache_stSum, 2, false);
    }
}
