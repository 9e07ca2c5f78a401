package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Result of sending an SMS code: the id to confirm it with. */
public final class SendCodeRsp extends JceStruct {
    public int iRet = 0;
    public String sMsg = "";
    public String sCodeID = "";

    public SendCodeRsp() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        iRet = is.read(iRet, 0, false);
        sMsg = is.readString(1, false);
        sCodeID = is.readString(2, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(iRet, 0);
        if (sMsg != null) os.write(sMsg, 1);
        if (sCodeID != null) os.write(sCodeID, 2);
        os.endWrite();
    }
}
