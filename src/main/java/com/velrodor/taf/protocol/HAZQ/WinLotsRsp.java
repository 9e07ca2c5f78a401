/*
 * Reply decoded by WinLotsRequest from the "rsp" key. It holds a status code at tag 0 read as
 * required, a message at tag 1, and an array of WinLots at tag 2. The static one-element cache is
 * filled with a default WinLots in the static block. It is passed to the stream when reading tag
 * 2, and the result is cast to WinLots[].
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class WinLotsRsp extends JceStruct {
    static WinLots[] cache_vWinLots = new WinLots[1];

    public int iRet = 0;
    public String sMsg = "";
    public WinLots[] vWinLots = null;

    public WinLotsRsp() {
    }

    public WinLotsRsp(int iRet, String sMsg, WinLots[] vWinLots) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vWinLots = vWinLots;
    }

    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iRet = jceInputStream.read(this.iRet, 0, true);
        this.sMsg = jceInputStream.readString(1, false);
        this.vWinLots = (WinLots[]) jceInputStream.read(cache_vWinLots, 2, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        jceOutputStream.write(this.iRet, 0);
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 1);
        }
        // vWinLots defaults to null, so a response built with the no-argument constructor writes
        // only iRet and sMsg.
        if (this.vWinLots != null) {
            jceOutputStream.write(this.vWinLots, 2);
        }
        jceOutputStream.endWrite();
    }

    public void display(StringBuilder builder, int level) {
    }

    static {
        cache_vWinLots[0] = new WinLots();
    }
}
