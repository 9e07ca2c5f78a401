/*
 * Describes one entry with an int id and eleven strings, moved through a JCE stream under tags 0
 * to 11. The id sits under tag 0 even though it is declared last. The strings follow in
 * declaration order as tags 1 to 11. IntroduceDetailRsp carries one of these, and IntroduceInit
 * carries an array of them.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class IntroduceDetail extends JceStruct {
    /**
     * Every string starts out empty, so a struct built with the no-argument constructor writes all
     * eleven string tags.
     */
    public String sChannelLabel = "";
    public String sChannelTitle = "";
    public String sChannelColor = "";
    public String sChannelBold = "";
    public String sChannelSubtitle = "";
    public String sOrderNumber = "";
    public String sRedirectType = "";
    public String sIOSUrl = "";
    public String sANDROIDUrl = "";
    public String sIntroduceText = "";
    public String sLoginType = "";
    /**
     * Declared last but placed under tag 0, so it leads both the read and the write.
     */
    public int iIntroduceDetailId = 0;

    public IntroduceDetail() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads tags 0 to 11 in order with false as the third argument, so none of them is
        // required.
        jceInputStream.startRead();
        this.iIntroduceDetailId = jceInputStream.read(this.iIntroduceDetailId, 0, false);
        this.sChannelLabel = jceInputStream.readString(1, false);
        this.sChannelTitle = jceInputStream.readString(2, false);
        this.sChannelColor = jceInputStream.readString(3, false);
        this.sChannelBold = jceInputStream.readString(4, false);
        this.sChannelSubtitle = jceInputStream.readString(5, false);
        this.sOrderNumber = jceInputStream.readString(6, false);
        this.sRedirectType = jceInputStream.readString(7, false);
        this.sIOSUrl = jceInputStream.readString(8, false);
        this.sANDROIDUrl = jceInputStream.readString(9, false);
        this.sIntroduceText = jceInputStream.readString(10, false);
        this.sLoginType = jceInputStream.readString(11, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        // The id is always written, while each string is checked on its own and skipped when null.
        // A struct built from nulls can therefore go out with just tag 0.
        jceOutputStream.write(this.iIntroduceDetailId, 0);
        if (this.sChannelLabel != null) {
            jceOutputStream.write(this.sChannelLabel, 1);
        }
        if (this.sChannelTitle != null) {
            jceOutputStream.write(this.sChannelTitle, 2);
        }
        if (this.sChannelColor != null) {
            jceOutputStream.write(this.sChannelColor, 3);
        }
        if (this.sChannelBold != null) {
            jceOutputStream.write(this.sChannelBold, 4);
        }
        if (this.sChannelSubtitle != null) {
            jceOutputStream.write(this.sChannelSubtitle, 5);
        }
        if (this.sOrderNumber != null) {
            jceOutputStream.write(this.sOrderNumber, 6);
        }
        if (this.sRedirectType != null) {
            jceOutputStream.write(this.sRedirectType, 7);
        }
        if (this.sIOSUrl != null) {
            jceOutputStream.write(this.sIOSUrl, 8);
        }
        if (this.sANDROIDUrl != null) {
            jceOutputStream.write(this.sANDROIDUrl, 9);
        }
        if (this.sIntroduceText != null) {
            jceOutputStream.write(this.sIntroduceText, 10);
        }
        if (this.sLoginType != null) {
            jceOutputStream.write(this.sLoginType, 11);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    /**
     * Parameter order follows tag order, with the id first, and every argument is stored without
     * checks.
     */
    public IntroduceDetail(int iIntroduceDetailId, String sChannelLabel, String sChannelTitle, String sChannelColor, String sChannelBold, String sChannelSubtitle, String sOrderNumber, String sRedirectType, String sIOSUrl, String sANDROIDUrl, String sIntroduceText, String sLoginType) {
        this.iIntroduceDetailId = iIntroduceDetailId;
        this.sChannelLabel = sChannelLabel;
        this.sChannelTitle = sChannelTitle;
        this.sChannelColor = sChannelColor;
        this.sChannelBold = sChannelBold;
        this.sChannelSubtitle = sChannelSubtitle;
        this.sOrderNumber = sOrderNumber;
        this.sRedirectType = sRedirectType;
        this.sIOSUrl = sIOSUrl;
        this.sANDROIDUrl = sANDROIDUrl;
        this.sIntroduceText = sIntroduceText;
        this.sLoginType = sLoginType;
    }
}
