/*
 * Request with an int type, two strings and an int flag at tags 0 to 3, all optional on read.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class getAppIconMoreReq extends JceStruct {
    public int iType = 0;
    public String sXua = "";
    public String sUpId = "";
    public int iFlag = 0;

    public getAppIconMoreReq() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // Each readInt gets the field's current value as the value to return when the optional tag
        // is absent, so a missing iType or iFlag keeps its default of 0.
        this.iType = _is.readInt(this.iType, 0, false);
        this.sXua = _is.readString(1, false);
        this.sUpId = _is.readString(2, false);
        this.iFlag = _is.readInt(this.iFlag, 3, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.writeInt(this.iType, 0);
        // Strings are skipped when null while the ints are always written, since an int field
        // cannot be null.
        if (null != this.sXua) {
            _os.writeString(this.sXua, 1);
        }
        if (null != this.sUpId) {
            _os.writeString(this.sUpId, 2);
        }
        _os.writeInt(this.iFlag, 3);
        _os.endWrite();
    }

    public getAppIconMoreReq(int iType, String sXua, String sUpId, int iFlag) {
        this.iType = iType;
        this.sXua = sXua;
        this.sUpId = sUpId;
        this.iFlag = iFlag;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
