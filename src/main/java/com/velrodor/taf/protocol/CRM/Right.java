package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** One right of a user: id, name and the time it is valid. */
public final class Right extends JceStruct {
    public String sRightId = "";
    public String sRightName = "";
    public long lBeginTime = 0L;
    public long lEndTime = 0L;
    public int iStatus = 0;

    public Right() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        sRightId = is.readString(0, false);
        sRightName = is.readString(1, false);
        lBeginTime = is.read(lBeginTime, 2, false);
        lEndTime = is.read(lEndTime, 3, false);
        iStatus = is.read(iStatus, 4, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sRightId != null) os.write(sRightId, 0);
        if (sRightName != null) os.write(sRightName, 1);
        os.write(lBeginTime, 2);
        os.write(lEndTime, 3);
        os.write(iStatus, 4);
        os.endWrite();
    }
}
