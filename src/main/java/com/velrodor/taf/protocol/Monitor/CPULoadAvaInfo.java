package com.velrodor.taf.protocol.Monitor;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** CPU load averages over 1, 5 and 15 minutes. */
public final class CPULoadAvaInfo extends JceStruct {
    public double dLoad1 = 0.0;
    public double dLoad5 = 0.0;
    public double dLoad15 = 0.0;

    public CPULoadAvaInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        dLoad1 = is.read(dLoad1, 0, false);
        dLoad5 = is.read(dLoad5, 1, false);
        dLoad15 = is.read(dLoad15, 2, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(dLoad1, 0);
        os.write(dLoad5, 1);
        os.write(dLoad15, 2);
        os.endWrite();
    }
}
