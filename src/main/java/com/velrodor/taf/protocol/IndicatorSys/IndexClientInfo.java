/*
 * Holds a byte-array identifier and a string under tags 1 and 2, and converts them to and from the
 * JceStruct stream. IndexHeaderInfo nests this struct as its tag-1 field.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class IndexClientInfo extends JceStruct {
    /**
     * One-element byte prototype that makes the decoder read tag 1 as a byte array.
     */
    static byte[] cache_vGuid = new byte[1];
    public byte[] vGuid = null;
    public String sXua = "";

    public IndexClientInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.startRead();
        this.vGuid = is.read(cache_vGuid, 1, false);
        this.sXua = is.readString(2, false);
        // Keeps the stream's double-precision setting for a later writeTo.
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        // Null fields are skipped, so either tag may be missing from the output.
        if (this.vGuid != null) {
            os.write(this.vGuid, 1);
        }

        if (this.sXua != null) {
            os.write(this.sXua, 2);
        }

        os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public IndexClientInfo(byte[] vGuid, String sXua) {
        this.vGuid = vGuid;
        this.sXua = sXua;
    }

    static {
        cache_vGuid[0] = (byte) 0;
    }
}
