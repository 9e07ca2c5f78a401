/*
 * Pairs an int mode with a raw byte array under tags 1 and 2, and converts them to and from the
 * JceStruct stream. The bytes are passed through unchanged, with no decoding in this class.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class IndexFieldData extends JceStruct {
    static int cache_mode;
    /**
     * Byte prototype, filled in the static block, that makes the decoder read tag 2 as a byte
     * array.
     */
    static byte[] cache_data;
    /**
     * Defaults to 1, and that value survives readFrom when tag 1 is missing.
     */
    public int mode = 1;
    public byte[] data = null;

    public IndexFieldData() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.startRead();
        this.mode = is.read(this.mode, 1, false);
        this.data = is.read(cache_data, 2, false);
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(this.mode, 1);
        // A null data array omits tag 2, while mode is always written.
        if (this.data != null) {
            os.write(this.data, 2);
        }

        os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public IndexFieldData(int mode, byte[] data) {
        this.mode = mode;
        this.data = data;
    }

    static {
        cache_mode = 0;
        cache_data = new byte[1];
        cache_data[0] = (byte) 0;
    }
}
