package com.velrodor.taf.protocol.Monitor;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Memory and CPU of a server machine. */
public final class SystemMonitorInfo extends JceStruct {
    public long lTotalMem = 0L;
    public long lFreeMem = 0L;
    public long lTotalSwap = 0L;
    public long lFreeSwap = 0L;
    public int iCpuNum = 0;
    public double dCpuUsage = 0.0;

    public SystemMonitorInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        lTotalMem = is.read(lTotalMem, 0, false);
        lFreeMem = is.read(lFreeMem, 1, false);
        lTotalSwap = is.read(lTotalSwap, 2, false);
        lFreeSwap = is.read(lFreeSwap, 3, false);
        iCpuNum = is.read(iCpuNum, 4, false);
        dCpuUsage = is.read(dCpuUsage, 5, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(lTotalMem, 0);
        os.write(lFreeMem, 1);
        os.write(lTotalSwap, 2);
        os.write(lFreeSwap, 3);
        os.write(iCpuNum, 4);
        os.write(dCpuUsage, 5);
        os.endWrite();
    }
}
