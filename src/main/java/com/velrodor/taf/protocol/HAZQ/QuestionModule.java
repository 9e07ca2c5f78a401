/*
 * Holds one module entry of nine fields, tagged 0 through 8 in declaration order, and moves it
 * between an object and the tagged stream format. Every field is read as optional. On write, the
 * five int fields are always emitted, while each of the four strings is skipped when null.
 * QuestionModuleRsp reads and writes an array of these under its tag 2.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class QuestionModule extends JceStruct {
    public int iAppName = 0;
    public String sVersion = "";
    public int iId = 0;
    public String sName = "";
    public String sTitle = "";
    public int iOnShelf = 0;
    public int iRecommendCount = 0;
    public int iOrder = 0;
    public String sCode = "";

    public QuestionModule() {
    }

    public QuestionModule(int iAppName, String sVersion, int iId, String sName, String sTitle, int iOnShelf, int iRecommendCount, int iOrder, String sCode) {
        this.iAppName = iAppName;
        this.sVersion = sVersion;
        this.iId = iId;
        this.sName = sName;
        this.sTitle = sTitle;
        this.iOnShelf = iOnShelf;
        this.iRecommendCount = iRecommendCount;
        this.iOrder = iOrder;
        this.sCode = sCode;
    }

    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Each int read passes the field's current value along with the tag and the optional flag.
        // On a fresh object, that value is the initializer 0.
        this.iAppName = jceInputStream.read(this.iAppName, 0, false);
        this.sVersion = jceInputStream.readString(1, false);
        this.iId = jceInputStream.read(this.iId, 2, false);
        this.sName = jceInputStream.readString(3, false);
        this.sTitle = jceInputStream.readString(4, false);
        this.iOnShelf = jceInputStream.read(this.iOnShelf, 5, false);
        this.iRecommendCount = jceInputStream.read(this.iRecommendCount, 6, false);
        this.iOrder = jceInputStream.read(this.iOrder, 7, false);
        this.sCode = jceInputStream.readString(8, false);
        // The value returned by endRead is saved so that writeTo gives it back to beginWrite.
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        jceOutputStream.write(this.iAppName, 0);
        // A null string is left out of the output entirely instead of being written. The receiving
        // side therefore finds no tag 1, and the same holds for sName, sTitle and sCode at tags 3,
        // 4 and 8.
        if (this.sVersion != null) {
            jceOutputStream.write(this.sVersion, 1);
        }
        jceOutputStream.write(this.iId, 2);
        if (this.sName != null) {
            jceOutputStream.write(this.sName, 3);
        }
        if (this.sTitle != null) {
            jceOutputStream.write(this.sTitle, 4);
        }
        jceOutputStream.write(this.iOnShelf, 5);
        jceOutputStream.write(this.iRecommendCount, 6);
        jceOutputStream.write(this.iOrder, 7);
        if (this.sCode != null) {
            jceOutputStream.write(this.sCode, 8);
        }
        jceOutputStream.endWrite();
    }

    public void display(StringBuilder builder, int level) {
    }
}
