package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Login with a third-party account. */
public final class OpenLoginReq extends JceStruct {
    static OpenInfo cache_stOpenInfo = new OpenInfo();
    static ExInfo cache_stExInfo = new ExInfo();
    static ClientInfo cache_stClient = new ClientInfo();
    public OpenInfo stOpenInfo = null;
    public int iClientType = 0;
    public ExInfo stExInfo = null;
    public ClientInfo stClient = null;
    public int iCH = 0;

    public OpenLoginReq() {
    }

    public OpenLoginReq(OpenInfo stOpenInfo, int iClientType, ExInfo stExInfo, ClientInfo stClient, int iCH) {
        this.stOpenInfo = stOpenInfo;
        this.iClientType = iClientType;
        this.stExInfo = stExInfo;
        this.stClient = stClient;
        this.iCH = iCH;
    }

    @Override
    public void readFrom(JceInputStream is) {
        stOpenInfo = (OpenInfo) is.read(cache_stOpenInfo, 0, false);
        iClientType = is.read(iClientType, 1, false);
        stExInfo = (ExInfo) is.read(cache_stExInfo, 2, false);
        stClient = (ClientInfo) is.read(cache_stClient, 3, false);
        iCH = is.read(iCH, 4, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (stOpenInfo != null) os.write(stOpenInfo, 0);
        os.write(iClientType, 1);
        if (stExInfo != null) os.write(stExInfo, 2);
        if (stClient != null) os.write(stClient, 3);
        os.write(iCH, 4);
        os.endWrite();
    }
}
