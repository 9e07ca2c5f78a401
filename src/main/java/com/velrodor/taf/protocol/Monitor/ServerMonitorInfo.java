package com.velrodor.taf.protocol.Monitor;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Load of one servant. */
public final class ServerMonitorInfo extends JceStruct {
    public String sServerName = "";
    public int iConnNum = 0;
    public int iReqNum = 0;
    public int iQueueSize = 0;
    public long lStartTime = 0L;

    public ServerMonitorInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        sServerName = is.readString(0, false);
        iConnNum = is.read(iConnNum, 1, false);
        iReqNum = is.read(iReqNum, 2, false);
        iQueueSize = is.read(iQueueSize, 3, false);
        lStartTime = is.read(lStartTime, 4, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sServerName != null) os.write(sServerName, 0);
        os.write(iConnNum, 1);
        os.write(iReqNum, 2);
        os.write(iQueueSize, 3);
        os.write(lStartTime, 4);
        os.endWrite();
    }
}
