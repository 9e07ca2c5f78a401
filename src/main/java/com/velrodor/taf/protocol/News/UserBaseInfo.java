package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Who asks: client, install and user. */
public final class UserBaseInfo extends JceStruct {
    static Map<String, String> cache_exData = new HashMap<String, String>();
    static {
        cache_exData.put("", "");
    }
    public String xua = "";
    public String guid = "";
    public String upId = "";
    public Map<String, String> exData = null;

    public UserBaseInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        xua = is.readString(0, false);
        guid = is.readString(1, false);
        upId = is.readString(2, false);
        exData = is.readMap(cache_exData, 3, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (xua != null) os.write(xua, 0);
        if (guid != null) os.write(guid, 1);
        if (upId != null) os.write(upId, 2);
        if (exData != null) os.write(exData, 3);
        os.endWrite();
    }
}
