package com.velrodor.taf.protocol.COMM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Result of a file upload: the stored file's URL. */
public final class UploadFileRsp extends JceStruct {
    public int iRet = 0;
    public String sMsg = "";
    public String sUrl = "";

    public UploadFileRsp() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        iRet = is.read(iRet, 0, false);
        sMsg = is.readString(1, false);
        sUrl = is.readString(2, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(iRet, 0);
        if (sMsg != null) os.write(sMsg, 1);
        if (sUrl != null) os.write(sUrl, 2);
        os.endWrite();
    }
}
