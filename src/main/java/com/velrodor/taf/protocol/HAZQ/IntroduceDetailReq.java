/*
 * Wraps a single int id under tag 0 as a JCE request struct; reading treats the tag as optional,
 * and writing always includes it.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class IntroduceDetailReq extends JceStruct {
    public int iIntroduceDetailId = 0;

    public IntroduceDetailReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.iIntroduceDetailId = jceInputStream.read(this.iIntroduceDetailId, 0, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        // Nothing here can be null, so there is no guard: tag 0 is written on every call, even
        // when the id is 0.
        jceOutputStream.write(this.iIntroduceDetailId, 0);
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public IntroduceDetailReq(int iIntroduceDetailId) {
        this.iIntroduceDetailId = iIntroduceDetailId;
    }
}
