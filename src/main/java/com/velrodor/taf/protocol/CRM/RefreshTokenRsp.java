package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Result of a token refresh. */
public final class RefreshTokenRsp extends JceStruct {
    static UserInfo cache_stUserInfo = new UserInfo();
    static RightInfo cache_stRightInfo = new RightInfo();
    public int iRet = 0;
    public String sMsg = "";
    public String sToken = "";
    public String sRefreshToken = "";
    public long lTokenExpire = 0L;
    public long lRefreshTokenExpire = 0L;
    public long lSysTime = 0L;
    public UserInfo stUserInfo = null;
    public RightInfo stRightInfo = null;

    public RefreshTokenRsp() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        iRet = is.read(iRet, 0, false);
        sMsg = is.readString(1, false);
        sToken = is.readString(2, false);
        sRefreshToken = is.readString(3, false);
        lTokenExpire = is.read(lTokenExpire, 4, false);
        lRefreshTokenExpire = is.read(lRefreshTokenExpire, 5, false);
        lSysTime = is.read(lSysTime, 6, false);
        stUserInfo = (UserInfo) is.read(cache_stUserInfo, 7, false);
        stRightInfo = (RightInfo) is.read(cache_stRightInfo, 8, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(iRet, 0);
        if (sMsg != null) os.write(sMsg, 1);
        if (sToken != null) os.write(sToken, 2);
        if (sRefreshToken != null) os.write(sRefreshToken, 3);
        os.write(lTokenExpire, 4);
        os.write(lRefreshTokenExpire, 5);
        os.write(lSysTime, 6);
        if (stUserInfo != null) os.write(stUserInfo, 7);
        if (stRightInfo != null) os.write(stRightInfo, 8);
        os.endWrite();
    }
}
