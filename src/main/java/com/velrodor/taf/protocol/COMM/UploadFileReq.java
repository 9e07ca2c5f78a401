package com.velrodor.taf.protocol.COMM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** A file to store: business, bucket, original name, path and content. */
public final class UploadFileReq extends JceStruct {
    static byte[] cache_vContent = new byte[] {0};
    public String sBusId = "";
    public String sBucket = "";
    public String sOrgFileName = "";
    public String sPath = "";
    public byte[] vContent = null;

    public UploadFileReq() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        sBusId = is.readString(0, false);
        sBucket = is.readString(1, false);
        sOrgFileName = is.readString(2, false);
        sPath = is.readString(3, false);
        vContent = is.read(cache_vContent, 4, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sBusId != null) os.write(sBusId, 0);
        if (sBucket != null) os.write(sBucket, 1);
        if (sOrgFileName != null) os.write(sOrgFileName, 2);
        if (sPath != null) os.write(sPath, 3);
        if (vContent != null) os.write(vContent, 4);
        os.endWrite();
    }
}
