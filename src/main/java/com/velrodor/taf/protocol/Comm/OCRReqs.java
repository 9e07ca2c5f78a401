/*
 * Batch request struct that OCRBatchTask sends. It holds the header stInfo (BaseInfos) at tag 0,
 * the eType selector at tag 1 and the picture stContent (PicInfos) at tag 2. The static cache_
 * objects serve only as prototypes that tell the reader which struct type each tag holds.
 */
package com.velrodor.taf.protocol.Comm;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class OCRReqs extends JceStruct {
    static BaseInfos cache_stInfo = new BaseInfos();
    static int cache_eType = 0;
    static PicInfos cache_stContent = new PicInfos();
    public BaseInfos stInfo = null;
    /**
     * Picks the kind of recognition. OCRRsps decodes its payload as stock results for 1 and common
     * text for 0, matching OCR_TYPES.
     */
    public int eType = 0;
    public PicInfos stContent = null;

    public OCRReqs() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stInfo = (BaseInfos) jceInputStream.read(cache_stInfo, 0, false);
        // The existing eType value is passed as the fallback when tag 1 is missing, so it stays 0
        // on a new instance.
        this.eType = jceInputStream.read(this.eType, 1, false);
        this.stContent = (PicInfos) jceInputStream.read(cache_stContent, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        if (this.stInfo != null) {
            jceOutputStream.write(this.stInfo, 0);
        }
        // The primitive eType is written unconditionally, while null struct fields are skipped.
        // For example, a default instance writes only tag 1.
        jceOutputStream.write(this.eType, 1);
        if (this.stContent != null) {
            jceOutputStream.write(this.stContent, 2);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    public OCRReqs(BaseInfos stInfo, int eType, PicInfos stContent) {
        this.stInfo = stInfo;
        this.eType = eType;
        this.stContent = stContent;
    }
}
