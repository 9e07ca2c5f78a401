/*
 * Wrapper holding an array of SIndexDataNew under tag 1. It is the map-based counterpart of
 * SGetIndexByIntervalRsp, with the same null skip on write and template-driven read.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SIndexNew extends JceStruct {
    public SIndexDataNew[] vData = null;
    /**
     * One-element template naming SIndexDataNew as the element type that read decodes for tag 1.
     */
    static SIndexDataNew[] cache_vData;

    static {
        cache_vData = new SIndexDataNew[1];
        cache_vData[0] = new SIndexDataNew();

    }

    @Override
    public void writeTo(JceOutputStream JceOutputStream) {
        JceOutputStream.beginWrite(_jce_double_precision_);
        if (vData != null) {
            JceOutputStream.write(vData, 1);
        }

        JceOutputStream.endWrite();
    }

    @Override
    public void readFrom(JceInputStream JceInputStream) {
        JceInputStream.beginRead();
        this.vData = ((SIndexDataNew[]) JceInputStream.read(cache_vData, 1, false));


        _jce_double_precision_ = JceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder sb, int l) {

    }

    /**
     * Stores the given array reference directly.
     */
    public SIndexNew(SIndexDataNew[] sIndexDatas) {
        super();
        this.vData = sIndexDatas;
    }

    public SIndexNew() {
    }
}
