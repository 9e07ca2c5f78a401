/*
 * Carries a reply made of a status code, a message and a list of QuestionClassification entries,
 * and converts it to and from the tagged stream format. readFrom reads tag 0 as required and tags
 * 1 and 2 as optional. writeTo uses the same tag numbers, so any renumbering must touch both
 * methods.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class QuestionClassificationRsp extends JceStruct {
    /**
     * A one-element array whose element is set in the static block. readFrom passes it to the
     * stream for tag 2 and casts the result. It is static and shared by every instance, so nothing
     * should modify it.
     */
    static QuestionClassification[] cache_vQuestionClassificationList = new QuestionClassification[1];

    public int iRet = 0;
    public String sMsg = "";
    public QuestionClassification[] vQuestionClassificationList = null;

    public QuestionClassificationRsp() {
    }

    public QuestionClassificationRsp(int iRet, String sMsg, QuestionClassification[] vQuestionClassificationList) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vQuestionClassificationList = vQuestionClassificationList;
    }

    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iRet = jceInputStream.read(this.iRet, 0, true);
        this.sMsg = jceInputStream.readString(1, false);
        this.vQuestionClassificationList = (QuestionClassification[]) jceInputStream.read(cache_vQuestionClassificationList, 2, false);
        // The value returned by endRead is kept so that a later writeTo hands it back to
        // beginWrite, carrying it through a read-then-write round trip.
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        jceOutputStream.write(this.iRet, 0);
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 1);
        }
        if (this.vQuestionClassificationList != null) {
            jceOutputStream.write(this.vQuestionClassificationList, 2);
        }
        jceOutputStream.endWrite();
    }

    public void display(StringBuilder builder, int level) {
    }

    static {
        cache_vQuestionClassificationList[0] = new QuestionClassification();
    }
}
