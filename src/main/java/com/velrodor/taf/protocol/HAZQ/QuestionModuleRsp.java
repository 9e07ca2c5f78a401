/*
 * Reply struct for the module list. It holds a status code at tag 0, read as required, and two
 * optional fields: a message at tag 1 and an array of QuestionModule at tag 2. The static cache
 * array, filled with one default QuestionModule, is what readFrom passes to the stream for tag 2.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class QuestionModuleRsp extends JceStruct {
    static QuestionModule[] cache_vQuestionModuleList = new QuestionModule[1];

    public int iRet = 0;
    public String sMsg = "";
    public QuestionModule[] vQuestionModuleList = null;

    public QuestionModuleRsp() {
    }

    public QuestionModuleRsp(int iRet, String sMsg, QuestionModule[] vQuestionModuleList) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vQuestionModuleList = vQuestionModuleList;
    }

    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iRet = jceInputStream.read(this.iRet, 0, true);
        this.sMsg = jceInputStream.readString(1, false);
        // The cast expects the stream to return an array of the same type as the cache it was
        // given. vQuestionModuleList starts as null, and writeTo skips it while it stays null.
        this.vQuestionModuleList = (QuestionModule[]) jceInputStream.read(cache_vQuestionModuleList, 2, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        jceOutputStream.write(this.iRet, 0);
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 1);
        }
        if (this.vQuestionModuleList != null) {
            jceOutputStream.write(this.vQuestionModuleList, 2);
        }
        jceOutputStream.endWrite();
    }

    public void display(StringBuilder builder, int level) {
    }

    static {
        cache_vQuestionModuleList[0] = new QuestionModule();
    }
}
