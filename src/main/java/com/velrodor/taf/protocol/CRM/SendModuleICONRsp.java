/*
 * Response struct holding a result code, a message and an optional array of ModuleICON entries,
 * under tags 0, 1 and 2. Tags 0 and 1 are read as required while the array is optional. writeTo
 * mirrors this: it always emits the first two tags and emits tag 2 only when the array is set.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SendModuleICONRsp extends JceStruct {
    public int iRet = 0;

    public String sMsg = "";

    public ModuleICON[] stModuleICONs = null;


    public SendModuleICONRsp() {
    }

    /**
     * One-element array passed to read as a template, so the stream knows the element type of tag
     * 2. It is built once in the static block below.
     */
    static ModuleICON[] cache_stModuleICONs = null;

    static {
        if (cache_stModuleICONs == null) {
            cache_stModuleICONs = new ModuleICON[1];
            cache_stModuleICONs[0] = new ModuleICON();
        }
    }


    @Override
    public void readFrom(JceInputStream localJceInputStream) {
        localJceInputStream.startRead();
        this.iRet = localJceInputStream.read(this.iRet, 0, true);

        this.sMsg = localJceInputStream.readString(1, true);

        // The value returned by read, cast to ModuleICON[], is what stModuleICONs holds after this
        // call. The cache array only describes the expected type.
        this.stModuleICONs = ((ModuleICON[]) localJceInputStream.read(cache_stModuleICONs, 2, false));

        this._jce_double_precision_ = localJceInputStream.getDoublePrecision();
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        jceOutputStream.write(this.iRet, 0);

        jceOutputStream.write(this.sMsg, 1);
        // A null array is left off the wire, which the optional flag on tag 2 in readFrom accepts.
        // iRet and sMsg above are written without a check, matching their required flag on the
        // read side.
        if (this.stModuleICONs != null) {
            jceOutputStream.write(this.stModuleICONs, 2);
        }
        jceOutputStream.finishWrite();
    }


    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
    }


    public SendModuleICONRsp(int iRet, String sMsg, ModuleICON[] stModuleICONs) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.stModuleICONs = stModuleICONs;
    }


}
