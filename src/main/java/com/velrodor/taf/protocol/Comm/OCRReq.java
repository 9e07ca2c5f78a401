/*
 * Request struct that OCRTask sends. It holds the header stInfo at tag 0, the eType selector at
 * tag 1 and the picture stContent at tag 2. The static cache_ instances are passed to the reader
 * as prototypes so it knows which struct type to decode at each tag.
 */
package com.velrodor.taf.protocol.Comm;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class OCRReq extends JceStruct {
    static BaseInfo cache_stInfo = new BaseInfo();
    static int cache_eType = 0;
    static PicInfo cache_stContent = new PicInfo();
    public BaseInfo stInfo = null;
    /**
     * Picks the kind of recognition. OCRRsp decodes its payload as stock results for 1 and as
     * common text for 0, matching OCR_TYPES.
     */
    public int eType = 0;
    public PicInfo stContent = null;

    public OCRReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stInfo = (BaseInfo) jceInputStream.read(cache_stInfo, 0, false);
        // The current eType is passed as the fallback for a missing tag 1, which is 0 on a new
        // instance.
        this.eType = jceInputStream.read(this.eType, 1, false);
        this.stContent = (PicInfo) jceInputStream.read(cache_stContent, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        if (this.stInfo != null) {
            jceOutputStream.write(this.stInfo, 0);
        }
        // eType is a primitive, so it is always written, while the two struct fields are left out
        // when null. A default-constructed request therefore writes only tag 1.
        jceOutputStream.write(this.eType, 1);
        if (this.stContent != null) {
            jceOutputStream.write(this.stContent, 2);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    public OCRReq(BaseInfo stInfo, int eType, PicInfo stContent) {
        this.stInfo = stInfo;
        this.eType = eType;
        this.stContent = stContent;
    }
}
