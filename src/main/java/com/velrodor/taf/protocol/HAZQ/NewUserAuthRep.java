/*
 * Response holding a result code, a message and a single NewUserAuth under field numbers 0, 1 and
 * 2. Unlike the list responses, field 2 here is one nested record. readFrom reads it using the
 * static cache_data and casts it to NewUserAuth, and writeTo leaves out a null data.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewUserAuthRep extends JceStruct {
    public int iRet = 0;
    public String sMsg = "";
    public NewUserAuth data = null;

    public NewUserAuthRep() {
    }

    public final void readFrom(JceInputStream jceinputstream) {
        jceinputstream.b();
        iRet = jceinputstream.a(iRet, 0, true);
        sMsg = jceinputstream.a(1, false);
        data = (NewUserAuth)jceinputstream.a(cache_data, 2, false);
        _jce_double_precision_ = jceinputstream.a();
    }

    public final void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.a(_jce_double_precision_);
        jceoutputstream.a(iRet, 0);
        if(sMsg != null)
            jceoutputstream.a(sMsg, 1);
        if(data != null)
            jceoutputstream.a(data, 2);
        jceoutputstream.c();
    }

    public NewUserAuthRep(int iRet, String sMsg, NewUserAuth data) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.data = data;
    }

    public void display(StringBuilder builder, int i) {
    }

    /**
     * Default NewUserAuth built once when the class loads and shared by the readFrom of every
     * instance.
     */
    static NewUserAuth cache_data;

    static {
        cache_data = new NewUserAuth();
    }
}
