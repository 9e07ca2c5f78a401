package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Asks for a page of a news list from an id on. */
public final class NewsIdListReq extends JceStruct {
    static UserBaseInfo cache_userInfo = new UserBaseInfo();
    static Map<Integer, String> cache_extData = new HashMap<Integer, String>();
    static {
        cache_extData.put(0, "");
    }
    static ColumnData[] cache_vColumnData = new ColumnData[] {new ColumnData()};
    public UserBaseInfo userInfo = null;
    public int listType = 0;
    public String beginId = "";
    public int direction = 0;
    public int reqNum = 0;
    public Map<Integer, String> extData = null;
    public String version = "";
    public boolean isChooseType = false;
    public ColumnData[] vColumnData = null;

    public NewsIdListReq() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        userInfo = (UserBaseInfo) is.read(cache_userInfo, 0, false);
        listType = is.read(listType, 1, false);
        beginId = is.readString(2, false);
        direction = is.read(direction, 3, false);
        reqNum = is.read(reqNum, 4, false);
        extData = is.readMap(cache_extData, 5, false);
        version = is.readString(6, false);
        isChooseType = is.read(isChooseType, 7, false);
        vColumnData = (ColumnData[]) is.read(cache_vColumnData, 8, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (userInfo != null) os.write(userInfo, 0);
        os.write(listType, 1);
        if (beginId != null) os.write(beginId, 2);
        os.write(direction, 3);
        os.write(reqNum, 4);
        if (extData != null) os.write(extData, 5);
        if (version != null) os.write(version, 6);
        os.write(isChooseType, 7);
        if (vColumnData != null) os.write(vColumnData, 8);
        os.endWrite();
    }
}
