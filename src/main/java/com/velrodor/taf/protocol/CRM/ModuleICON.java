package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** The icon of a module. */
public final class ModuleICON extends JceStruct {
    public String sModule = "";
    public String sName = "";
    public String sIconUrl = "";
    public String sJumpUrl = "";

    public ModuleICON() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        sModule = is.readString(0, false);
        sName = is.readString(1, false);
        sIconUrl = is.readString(2, false);
        sJumpUrl = is.readString(3, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sModule != null) os.write(sModule, 0);
        if (sName != null) os.write(sName, 1);
        if (sIconUrl != null) os.write(sIconUrl, 2);
        if (sJumpUrl != null) os.write(sJumpUrl, 3);
        os.endWrite();
    }
}
