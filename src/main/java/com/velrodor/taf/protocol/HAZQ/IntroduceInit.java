/*
 * Groups an int id, a title, an order string and an array of IntroduceDetail under tags 0 to 3 in
 * a JCE struct. The id comes first in both readFrom and writeTo although it is declared last, and
 * all four tags are optional on read.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class IntroduceInit extends JceStruct {
    /**
     * A one-element array template for read; the static block puts an empty IntroduceDetail in it
     * so read can take the element type from it.
     */
    static IntroduceDetail[] cache_vIntroduceDetailList = new IntroduceDetail[1];
    public String sChannelTitle = "";
    public String sOrderNumber = "";
    public IntroduceDetail[] vIntroduceDetailList = null;
    public int iIntroduceInitId = 0;

    static {
        cache_vIntroduceDetailList[0] = new IntroduceDetail();
    }

    public IntroduceInit() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Tag 0 comes first whatever the declaration order, and false on each read leaves every
        // tag optional.
        this.iIntroduceInitId = jceInputStream.read(this.iIntroduceInitId, 0, false);
        this.sChannelTitle = jceInputStream.readString(1, false);
        this.sOrderNumber = jceInputStream.readString(2, false);
        // The cast is needed because read returns the array type of the template it was given.
        this.vIntroduceDetailList = (IntroduceDetail[]) jceInputStream.read(cache_vIntroduceDetailList, 3, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        jceOutputStream.write(this.iIntroduceInitId, 0);
        if (this.sChannelTitle != null) {
            jceOutputStream.write(this.sChannelTitle, 1);
        }
        if (this.sOrderNumber != null) {
            jceOutputStream.write(this.sOrderNumber, 2);
        }
        // A null array is skipped entirely, so tag 3 is absent from the output.
        if (this.vIntroduceDetailList != null) {
            jceOutputStream.write(this.vIntroduceDetailList, 3);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    /**
     * Stores the array reference as given, with no copying, so the caller and this struct share
     * its elements.
     */
    public IntroduceInit(int iIntroduceInitId, String sChannelTitle, String sOrderNumber, IntroduceDetail[] vIntroduceDetailList) {
        this.iIntroduceInitId = iIntroduceInitId;
        this.sChannelTitle = sChannelTitle;
        this.sOrderNumber = sOrderNumber;
        this.vIntroduceDetailList = vIntroduceDetailList;
    }
}
