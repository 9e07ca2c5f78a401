package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Feature extends JceStruct {
    static Widget[] cache_vWidgetList = new Widget[]{new Widget()};
    public Widget[] vWidgetList = null;
    public String sFeatureCode = "";

    public Feature() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vWidgetList != null) os.write(vWidgetList, 0);
        if (sFeatureCode != null) os.write(sFeatureCode, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vWidgetList = (Widget[]) is.read(cache_vWidgetList, 0, false);
        sFeatureCode = is.readString(1, false);
    }
}
