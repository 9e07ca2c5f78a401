/*
 * Associates one StockInfo with a map from integer keys to FactorData arrays, encoded under Jce
 * tags 1 and 2. Null fields are skipped on write, and readFrom decodes each tag through a static
 * template.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: StockFactorData
 * @Description: 个股因子
 */
public final class StockFactorData extends JceStruct {
    public StockInfo stStock = null;
    /**
     * Each key maps to a whole FactorData array; null omits tag 2.
     */
    public Map<Integer, FactorData[]> mapFactorData = null;

    static StockInfo cache_stStock;

    static {
        cache_stStock = new StockInfo();
    }

    static Map<Integer, FactorData[]> cache_mapFactorData;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.beginWrite(_jce_double_precision_);
        if (stStock != null) {
            jceOutputStream.write(stStock, 1);
        }

        if (null != mapFactorData) {
            jceOutputStream.write(mapFactorData, 2);
        }

        jceOutputStream.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stStock = ((StockInfo) jceInputStream.read(cache_stStock, 1, false));


        // The raw Map cast is unchecked, so the key and value types come from the template map
        // built in the last static block.
        this.mapFactorData = ((Map) jceInputStream.read((Object) cache_mapFactorData, 2, false));


        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder sb, int i) {

    }

    public StockFactorData(StockInfo stockInfo, Map<Integer, FactorData[]> mapFactorTableData) {
        super();
        this.stStock = stockInfo;
        this.mapFactorData = mapFactorTableData;
    }

    public StockFactorData() {
    }

    static {
        // One entry, key 0 mapped to a one-element FactorData array, gives read the key type, the
        // array type and its element type.
        cache_mapFactorData = new HashMap<Integer, FactorData[]>();
        Integer integer = 0;

        FactorData[] factorTableDatas1 = new FactorData[1];
        factorTableDatas1[0] = new FactorData();

        cache_mapFactorData.put(integer, factorTableDatas1);
    }
}
