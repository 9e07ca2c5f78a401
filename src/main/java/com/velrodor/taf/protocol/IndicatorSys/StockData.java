/*
 * Carries one StockInfo with an array of HqData. Each is written under Jce tags 1 and 2 only when
 * non-null, and each is decoded through a static template defined after the constructors.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * @ClassName: StockData
 * @Description: 个股行情数据
 */
public final class StockData extends JceStruct {
    public StockInfo stStock = null;
    /**
     * Null leaves tag 2 out of the stream.
     */
    public HqData[] vHqData = null;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.beginWrite(_jce_double_precision_);
        if (stStock != null) {
            jceOutputStream.write(stStock, 1);
        }

        if (vHqData != null) {
            jceOutputStream.write(vHqData, 2);
        }

        jceOutputStream.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // cache_stStock and cache_vHqData are set in the static blocks below, which run when the
        // class initializes, so both exist before readFrom can be called.
        this.stStock = ((StockInfo) jceInputStream.read(cache_stStock, 1, false));


        this.vHqData = ((HqData[]) jceInputStream.read(cache_vHqData, 2, false));


        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder sb, int i) {

    }

    /**
     * Keeps both references as given.
     */
    public StockData(StockInfo sinfo, HqData[] vhqdata) {
        super();
        this.stStock = sinfo;
        this.vHqData = vhqdata;
    }

    public StockData() {
    }

    static StockInfo cache_stStock;

    static {
        cache_stStock = new StockInfo();
    }

    static HqData[] cache_vHqData;

    static {
        cache_vHqData = new HqData[1];
        cache_vHqData[0] = new HqData();
    }
}
