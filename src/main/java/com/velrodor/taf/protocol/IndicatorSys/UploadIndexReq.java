/*
 * Request struct pairing an IndexHeaderInfo and an IndexDetail with an int action and a user
 * string, encoded under tags 0 to 3. readFrom decodes the two nested structs through shared static
 * prototypes and casts them back to their field types. writeTo writes each reference field only
 * when it is non-null and always writes action.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class UploadIndexReq extends JceStruct {
    public IndexHeaderInfo stHeader = null;
    public IndexDetail indexDetail = null;
    public int action = 0;
    public String sUser = "";

    public UploadIndexReq() {
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        // Both nested reads go through static prototypes shared by all instances, and each result
        // is cast back to the field's declared type.
        this.stHeader = (IndexHeaderInfo)input.read(cache_stHeader, 0, false);
        this.indexDetail = (IndexDetail)input.read(cache_indexDetail, 1, false);
        this.action = input.read(this.action, 2, false);
        this.sUser = input.readString(3, false);
        // Copied last, after every tagged field has been decoded.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (null != this.stHeader) {
            output.write(this.stHeader, 0);
        }

        if (null != this.indexDetail) {
            output.write(this.indexDetail, 1);
        }

        output.write(this.action, 2);
        if (null != this.sUser) {
            output.write(this.sUser, 3);
        }

        output.endWrite();
    }

    /**
     * Stores references without copying, so the header and detail objects stay shared with the
     * caller.
     */
    public UploadIndexReq(IndexHeaderInfo stHeader, IndexDetail indexDetail, int action, String sUser) {
        this.stHeader = stHeader;
        this.indexDetail = indexDetail;
        this.action = action;
        this.sUser = sUser;
    }

    // Prototypes used by the stream to decode nested structs.
    static IndexHeaderInfo cache_stHeader = new IndexHeaderInfo();
    static IndexDetail cache_indexDetail = new IndexDetail();
}
