/*
 * Describes one parameter with an id, a source string, a list of converted strings, a remark and a
 * boolean flag, mapped to tags 1 to 5. IndexDetail carries arrays of these records under its tag
 * 8. The id and the flag are always written. The strings and the list are written only when they
 * are not null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class IndexParam extends JceStruct {
    public int iParamId = 0;
    public String sOriginalOutput = "";
    /**
     * One-element String prototype, filled with an empty string in the static block, that makes
     * the decoder read tag 3 as a string array.
     */
    static String[] cache_vConvertOutput;
    public String[] vConvertOutput = null;
    public String sRemark = "";
    public boolean bSignal = false;

    public IndexParam() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.startRead();
        this.iParamId = is.read(this.iParamId, 1, false);
        this.sOriginalOutput = is.readString(2, false);
        // Decodes the string list using the prototype as the type template.
        this.vConvertOutput = is.read(cache_vConvertOutput, 3, false);
        this.sRemark = is.readString(4, false);
        // Passes the current flag as the fallback, so a default-built object keeps false when tag
        // 5 is missing.
        this.bSignal = is.read(this.bSignal, 5, false);
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(this.iParamId, 1);
        if (this.sOriginalOutput != null) {
            os.write(this.sOriginalOutput, 2);
        }

        if (this.vConvertOutput != null) {
            os.write(this.vConvertOutput, 3);
        }

        if (this.sRemark != null) {
            os.write(this.sRemark, 4);
        }

        // The boolean is written on every call, even when it is false.
        os.write(this.bSignal, 5);
        os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    /**
     * Stores the array reference as given, so the caller and this object share the same array.
     */
    public IndexParam(int iParamId, String sOriginalOutput, String[] vConvertOutput, String sRemark, boolean
            bSignal) {
        this.iParamId = iParamId;
        this.sOriginalOutput = sOriginalOutput;
        this.vConvertOutput = vConvertOutput;
        this.sRemark = sRemark;
        this.bSignal = bSignal;
    }

    static {
        cache_vConvertOutput = new String[1];
        cache_vConvertOutput[0] = "";
    }
}
