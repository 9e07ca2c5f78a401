/*
 * Response wrapper carrying one array of SIndexData under tag 1. writeTo skips the tag when the
 * array is null, and readFrom decodes it through a one-element template array.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SGetIndexByIntervalRsp extends JceStruct {
    public SIndexData[] vData = null;
    /**
     * Holds one default SIndexData so read knows which element type to decode for tag 1.
     */
    static SIndexData[] cache_vData;

    static {
        cache_vData = new SIndexData[1];
        cache_vData[0] = new SIndexData();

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
        this.vData = ((SIndexData[]) JceInputStream.read(cache_vData, 1, false));


        _jce_double_precision_ = JceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder sb, int l) {

    }

    /**
     * Keeps the caller's array reference rather than a copy.
     */
    public SGetIndexByIntervalRsp(SIndexData[] sIndexDatas) {
        super();
        this.vData = sIndexDatas;
    }

    public SGetIndexByIntervalRsp() {
    }
}
