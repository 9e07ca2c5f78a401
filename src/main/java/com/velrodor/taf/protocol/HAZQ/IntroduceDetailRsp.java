/*
 * Holds a return code, a message and one optional IntroduceDetail. Reading needs tag 0 and accepts
 * a stream without tags 1 and 2. Writing skips the message and the detail when they are null.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class IntroduceDetailRsp extends JceStruct {
    /**
     * Passed to read as the template for the nested struct; introduceDetail receives the object
     * read returns, not this shared static.
     */
    static IntroduceDetail cache_introduceDetail = new IntroduceDetail();
    public int iRet = 0;
    public String sMsg = "";
    public IntroduceDetail introduceDetail = null;

    public IntroduceDetailRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // The true argument makes iRet, under tag 0, the only required field here.
        this.iRet = jceInputStream.read(this.iRet, 0, true);
        this.sMsg = jceInputStream.readString(1, false);
        // The cast narrows read's return to IntroduceDetail, the type of the template passed in.
        this.introduceDetail = (IntroduceDetail) jceInputStream.read(cache_introduceDetail, 2, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        jceOutputStream.write(this.iRet, 0);
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 1);
        }
        if (this.introduceDetail != null) {
            jceOutputStream.write(this.introduceDetail, 2);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    /**
     * Takes the nested detail by reference and does not copy it.
     */
    public IntroduceDetailRsp(int iRet, String sMsg, IntroduceDetail introduceDetail) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.introduceDetail = introduceDetail;
    }
}
