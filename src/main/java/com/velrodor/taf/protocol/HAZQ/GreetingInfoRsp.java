/*
 * Holds a return code, a message and an optional array of Greeting. readFrom treats tag 0 (iRet)
 * as required and the other two tags as optional. writeTo writes iRet every time and writes the
 * others only when non-null.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GreetingInfoRsp extends JceStruct {
    /**
     * Serves as the array template for read, and the static block puts one empty Greeting in it so
     * read has an element to take the type from.
     */
    static Greeting[] cache_vGreetingList = new Greeting[1];
    public int iRet = 0;
    public String sMsg = "";
    public Greeting[] vGreetingList = null;

    static {
        cache_vGreetingList[0] = new Greeting();
    }

    public GreetingInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Unlike the other fields, iRet is read with true as its third argument, which marks tag 0
        // as required.
        this.iRet = jceInputStream.read(this.iRet, 0, true);
        this.sMsg = jceInputStream.readString(1, false);
        // The cast is needed because read returns the array type of the template it was given; a
        // missing tag 2 does not stop decoding.
        this.vGreetingList = (Greeting[]) jceInputStream.read(cache_vGreetingList, 2, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        jceOutputStream.write(this.iRet, 0);
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 1);
        }
        if (this.vGreetingList != null) {
            jceOutputStream.write(this.vGreetingList, 2);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    /**
     * Stores the array reference directly, with no copying or null checks.
     */
    public GreetingInfoRsp(int iRet, String sMsg, Greeting[] vGreetingList) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vGreetingList = vGreetingList;
    }
}
