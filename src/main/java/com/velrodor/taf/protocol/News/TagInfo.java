package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** A tag of a news item. */
public final class TagInfo extends JceStruct {
    static Map<String, String> cache_style = new HashMap<String, String>();
    static {
        cache_style.put("", "");
    }
    public int type = 0;
    public int value = 0;
    public String tittle = "";
    public Map<String, String> style = null;

    public TagInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        type = is.read(type, 0, false);
        value = is.read(value, 1, false);
        tittle = is.readString(2, false);
        style = is.readMap(cache_style, 3, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(type, 0);
        os.write(value, 1);
        if (tittle != null) os.write(tittle, 2);
        if (style != null) os.write(style, 3);
        os.endWrite();
    }
}
