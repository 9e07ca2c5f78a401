package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class JUsedName extends JceStruct {
    static String[] cache_vPinyin = new String[]{""};
    public String sName = "";
    public String[] vPinyin = null;

    public JUsedName() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sName != null) os.write(sName, 0);
        if (vPinyin != null) os.write(vPinyin, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sName = is.readString(0, false);
        vPinyin = (String[]) is.read(cache_vPinyin, 1, false);
    }
}
