/*
 * Carries an optional list of SuggestStock records under tag 0. writeTo leaves the tag out when
 * the list is null, and readFrom decodes it using a one-element template array.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SuggestRsp extends JceStruct {
    static SuggestStock[] cache_vStkSuggests;

    public SuggestStock[] vStkSuggests = null;

    @Override
    public void writeTo(JceOutputStream out) {
        out.beginWrite(this._jce_double_precision_);
        if (null != this.vStkSuggests) {
            out.write(this.vStkSuggests, 0);
        }

        out.endWrite();
    }

    @Override
    public void readFrom(JceInputStream in) {
        in.beginRead();
        this.vStkSuggests = (SuggestStock[])in.read(cache_vStkSuggests, 0, false);
        this._jce_double_precision_ = in.getDoublePrecision();
    }


    @Override
    public void display(StringBuilder builder, int level) {

    }

    public SuggestRsp() {
    }

    public SuggestRsp(SuggestStock[] vStkSuggests) {
        this.vStkSuggests = vStkSuggests;
    }

    static {
        // The single default SuggestStock serves as the element-type template for decoding tag 0
        // and is built once, when the class is initialized.
        cache_vStkSuggests = new SuggestStock[]{new SuggestStock()};
    }
}
