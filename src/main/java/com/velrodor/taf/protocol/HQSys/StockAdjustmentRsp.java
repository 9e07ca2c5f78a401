/*
 * Carries one optional map from integer keys to SIndexNew values and moves it to and from a tagged
 * binary stream under tag 1. writeTo leaves the tag out when the map is null, and readFrom decodes
 * it as optional using a one-entry template map.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class StockAdjustmentRsp extends JceStruct {
    /**
     * Holds a single placeholder entry, added in the static block, so the reader knows the key and
     * value types of the map it decodes.
     */
    static Map<Integer, SIndexNew> cache_mData = new HashMap<Integer, SIndexNew>();

    public Map<Integer, SIndexNew> mData = null;

    static {
        Integer integer = 0;
        SIndexNew sIndexNew = new SIndexNew();
        cache_mData.put(integer, sIndexNew);
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.beginWrite(this._jce_double_precision_);
        if (null != this.mData) {
            out.write(this.mData, 1);
        }

        out.endWrite();
    }

    @Override
    public void readFrom(JceInputStream in) {
        in.beginRead();
        this.mData = (Map)in.read((Object)cache_mData, 1, false);
        this._jce_double_precision_ = in.getDoublePrecision();
    }


    @Override
    public void display(StringBuilder builder, int level) {

    }

    public StockAdjustmentRsp() {
    }

    public StockAdjustmentRsp(Map<Integer, SIndexNew> mData) {
        this.mData = mData;
    }
}
