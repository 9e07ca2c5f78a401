package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class SGetIndexByDateReq extends JceStruct {
    static ClientInfo cache_stClientInfo = new ClientInfo();
    static int[] cache_eType = new int[]{0};
    static Map<String, String> cache_mQueryCondition = new HashMap<>();
    static { cache_mQueryCondition.put("", ""); }
    public ClientInfo stClientInfo = null;
    public int[] eType = null;
    public int iDataType = 0;
    public int uiStartDate = 0;
    public int uiEndDate = 0;
    public Map<String, String> mQueryCondition = null;
    public int iNum = 0;
    public int iTradeDateNum = 0;
    public int iSortType = 0;
    public String sSortField = "";

    public SGetIndexByDateReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stClientInfo != null) os.write(stClientInfo, 0);
        if (eType != null) os.write(eType, 1);
        os.write(iDataType, 2);
        os.write(uiStartDate, 3);
        os.write(uiEndDate, 4);
        if (mQueryCondition != null) os.write(mQueryCondition, 5);
        os.write(iNum, 6);
        os.write(iTradeDateNum, 7);
        os.write(iSortType, 8);
        if (sSortField != null) os.write(sSortField, 9);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stClientInfo = (ClientInfo) is.read(cache_stClientInfo, 0, false);
        eType = is.read(cache_eType, 1, false);
        iDataType = is.read(iDataType, 2, false);
        uiStartDate = is.read(uiStartDate, 3, false);
        uiEndDate = is.read(uiEndDate, 4, false);
        mQueryCondition = (Map<String, String>) is.read((Object) cache_mQueryCondition, 5, false);
        iNum = is.read(iNum, 6, false);
        iTradeDateNum = is.read(iTradeDateNum, 7, false);
        iSortType = is.read(iSortType, 8, false);
        sSortField = is.readString(9, false);
    }
}
