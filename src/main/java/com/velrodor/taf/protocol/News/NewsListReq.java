package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Asks for news items by id. */
public final class NewsListReq extends JceStruct {
    static ListReqBaseInfo cache_baseInfo = new ListReqBaseInfo();
    static Map<String, String> cache_extData = new HashMap<String, String>();
    static {
        cache_extData.put("", "");
    }
    public ListReqBaseInfo baseInfo = null;
    public int listType = 0;
    public String version = "";
    public Map<String, String> extData = null;

    public NewsListReq() {
    }

    public NewsListReq(ListReqBaseInfo baseInfo, int listType, String version, Map<String, String> extData) {
        this.baseInfo = baseInfo;
        this.listType = listType;
        this.version = version;
        this.extData = extData;
    }

    @Override
    public void readFrom(JceInputStream is) {
        baseInfo = (ListReqBaseInfo) is.read(cache_baseInfo, 0, false);
        listType = is.read(listType, 1, false);
        version = is.readString(2, false);
        extData = is.readMap(cache_extData, 3, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (baseInfo != null) os.write(baseInfo, 0);
        os.write(listType, 1);
        if (version != null) os.write(version, 2);
        if (extData != null) os.write(extData, 3);
        os.endWrite();
    }
}
