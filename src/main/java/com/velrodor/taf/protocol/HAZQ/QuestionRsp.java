/*
 * Reply struct holding a status code at tag 0 (required on read), a message at tag 1, and a single
 * Question at tag 2. Each optional field is omitted on write when null, and question starts as
 * null, so a default-built reply writes only iRet and sMsg.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class QuestionRsp extends JceStruct {
    /**
     * A single shared default Question, not an array, is what readFrom passes to the stream for
     * tag 2. The returned object is cast to Question.
     */
    static Question cache_question = new Question();

    public int iRet = 0;
    public String sMsg = "";
    public Question question = null;

    public QuestionRsp() {
    }

    public QuestionRsp(int iRet, String sMsg, Question question) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.question = question;
    }

    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iRet = jceInputStream.read(this.iRet, 0, true);
        this.sMsg = jceInputStream.readString(1, false);
        this.question = (Question) jceInputStream.read(cache_question, 2, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        jceOutputStream.write(this.iRet, 0);
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 1);
        }
        if (this.question != null) {
            jceOutputStream.write(this.question, 2);
        }
        jceOutputStream.endWrite();
    }

    public void display(StringBuilder builder, int level) {
    }
}
