package com.velrodor.taf.protocol.Monitor;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Resource use of the server process. */
public final class ProcessMonitorInfo extends JceStruct {
    public int iPid = 0;
    public long lMemRss = 0L;
    public long lMemVirt = 0L;
    public double dCpuUsage = 0.0;
    public int iThreadNum = 0;
    public int iFdNum = 0;

    public ProcessMonitorInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        iPid = is.read(iPid, 0, false);
        lMemRss = is.read(lMemRss, 1, false);
        lMemVirt = is.read(lMemVirt, 2, false);
        dCpuUsage = is.read(dCpuUsage, 3, false);
        iThreadNum = is.read(iThreadNum, 4, false);
        iFdNum = is.read(iFdNum, 5, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(iPid, 0);
        os.write(lMemRss, 1);
        os.write(lMemVirt, 2);
        os.write(dCpuUsage, 3);
        os.write(iThreadNum, 4);
        os.write(iFdNum, 5);
        os.endWrite();
    }
}
