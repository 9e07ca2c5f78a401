package com.velrodor.taf.protocol.Monitor;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Space of one mounted disk. */
public final class DiskInfo extends JceStruct {
    public String sMountPoint = "";
    public long lTotal = 0L;
    public long lFree = 0L;

    public DiskInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        sMountPoint = is.readString(0, false);
        lTotal = is.read(lTotal, 1, false);
        lFree = is.read(lFree, 2, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sMountPoint != null) os.write(sMountPoint, 0);
        os.write(lTotal, 1);
        os.write(lFree, 2);
        os.endWrite();
    }
}
