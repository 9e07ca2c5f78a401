/*
 * Response record holding a result code, a message and a list of IntroduceInit entries, moved to
 * and from the Jce streams by readFrom and writeTo. Both methods use field numbers 0, 1 and 2 in
 * the same order. The static one-element array is built once when the class loads, and readFrom
 * passes it for the list.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class IntroduceInitRsp extends JceStruct {
    public int iRet = 0;
    public String sMsg = "";
    public IntroduceInit[] vIntroduceInitList = null;

    public IntroduceInitRsp() {
    }

    public final void readFrom(JceInputStream jceinputstream) {
        jceinputstream.b();
        // iRet is the only field here read with the flag set to true, and its current value is
        // passed along with its number.
        iRet = jceinputstream.a(iRet, 0, true);
        sMsg = jceinputstream.a(1, false);
        vIntroduceInitList = (IntroduceInit[])jceinputstream.a(cache_vIntroduceInitList, 2, false);
        _jce_double_precision_ = jceinputstream.a();
    }

    public final void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.a(_jce_double_precision_);
        jceoutputstream.a(iRet, 0);
        // A null message or list is left out of the output entirely, while iRet is written every
        // time.
        if(sMsg != null)
            jceoutputstream.a(sMsg, 1);
        if(vIntroduceInitList != null)
            jceoutputstream.a(vIntroduceInitList, 2);
        jceoutputstream.c();
    }

    public IntroduceInitRsp(int iRet, String sMsg, IntroduceInit vIntroduceInitList[]) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vIntroduceInitList = vIntroduceInitList;
    }

    public void display(StringBuilder builder, int i) {
    }

    /**
     * Shared by every instance and every readFrom call, so any change to it affects all later
     * reads.
     */
    static IntroduceInit cache_vIntroduceInitList[];

    static {
        cache_vIntroduceInitList = new IntroduceInit[1];
        cache_vIntroduceInitList[0] = new IntroduceInit();
    }
}
