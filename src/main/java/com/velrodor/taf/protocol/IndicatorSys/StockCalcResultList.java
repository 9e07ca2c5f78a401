/*
 * Response list of StockCalcResult entries, with an int type code under tag 0 and a message string
 * under tag 2, serialized to and from the Jce stream.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * @ClassName: StockCalcResultList
 * @Description: 个股计算返回信息
 */
public final class StockCalcResultList extends JceStruct {
    /**
     * Written unconditionally under tag 0, the lowest tag, so every encoding contains it.
     */
    public int eType = 0;
    public StockCalcResult[] vStockCalcResult = null;
    /**
     * Free-text message; a null value skips tag 2.
     */
    public String sMsg = "";

    static int cache_eType;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.beginWrite(_jce_double_precision_);
        jceOutputStream.write(this.eType, 0);
        if (vStockCalcResult != null) {
            jceOutputStream.write(vStockCalcResult, 1);
        }

        if (sMsg != null) {
            jceOutputStream.write(this.sMsg, 2);
        }

        jceOutputStream.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.eType = jceInputStream.read(this.eType, 0, false);
        // Decoded through cache_vStockCalcResult, whose single StockCalcResult element supplies
        // the element type; each element's own readFrom then uses that class's templates for its
        // nested fields.
        this.vStockCalcResult = ((StockCalcResult[]) jceInputStream.read(cache_vStockCalcResult, 1, false));


        this.sMsg = jceInputStream.readString(2, false);

        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder sb, int i) {

    }

    /**
     * The parameter named type is stored in eType, tag 0.
     */
    public StockCalcResultList(int type, StockCalcResult[] stockCalcResult, String sMsg) {
        super();
        this.eType = type;
        this.vStockCalcResult = stockCalcResult;
        this.sMsg = sMsg;
    }

    public StockCalcResultList() {
    }

    static StockCalcResult[] cache_vStockCalcResult;

    static {
        cache_vStockCalcResult = new StockCalcResult[1];
        cache_vStockCalcResult[0] = new StockCalcResult();
    }
}
