/*
 * Request with two fields: the sXua string as field 0 and the module id iModuleId as field 1.
 * writeTo skips sXua when it is null but always writes iModuleId, so even a default request emits
 * field 1 with value 0.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class QuestionClassificationReq extends JceStruct {
    public String sXua="";
    public int iModuleId=0;    //模块id

    public QuestionClassificationReq() {
    }

    public final void readFrom(JceInputStream jceinputstream) {
        jceinputstream.b();
        sXua = jceinputstream.a(0, false);
        // iModuleId passes its current value along with its number, matching how the other records
        // read their integer fields.
        iModuleId = jceinputstream.a(iModuleId, 1, false);
        _jce_double_precision_ = jceinputstream.a();
    }

    public final void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.a(_jce_double_precision_);
        if(sXua != null)
            jceoutputstream.a(sXua, 0);
        jceoutputstream.a(iModuleId, 1);
        jceoutputstream.c();
    }

    public QuestionClassificationReq(String sXua, int iModuleId) {
        this.sXua=sXua;
        this.iModuleId=iModuleId;
    }

    public void display(StringBuilder builder, int i) {
    }
}
