/*
 * Request struct with one int, iQuestionId, at tag 0. writeTo has no null check for it, so the id
 * is always written, including the default 0. readFrom reads it as optional.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class QuestionReq extends JceStruct {
    public int iQuestionId = 0;

    public QuestionReq() {
    }

    public QuestionReq(int iQuestionId) {
        this.iQuestionId = iQuestionId;
    }

    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iQuestionId = jceInputStream.read(this.iQuestionId, 0, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        jceOutputStream.write(this.iQuestionId, 0);
        jceOutputStream.endWrite();
    }

    public void display(StringBuilder builder, int level) {
    }
}
