package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** A live room shown in the news list. */
public final class NewsRecomTgLive extends JceStruct {
    public String sImgUrl = "";
    public String sLiveRoomName = "";
    public String sLiveTitle = "";
    public int iJoinNum = 0;
    public String sLiveUrl = "";
    public int iStatus = 0;
    public int iCommentNum = 0;
    public String sNewMessage = "";
    public boolean bHasImage = false;
    public String sLiveId = "";

    public NewsRecomTgLive() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        sImgUrl = is.readString(0, false);
        sLiveRoomName = is.readString(1, false);
        sLiveTitle = is.readString(2, false);
        iJoinNum = is.read(iJoinNum, 3, false);
        sLiveUrl = is.readString(4, false);
        iStatus = is.read(iStatus, 5, false);
        iCommentNum = is.read(iCommentNum, 6, false);
        sNewMessage = is.readString(7, false);
        bHasImage = is.read(bHasImage, 8, false);
        sLiveId = is.readString(9, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sImgUrl != null) os.write(sImgUrl, 0);
        if (sLiveRoomName != null) os.write(sLiveRoomName, 1);
        if (sLiveTitle != null) os.write(sLiveTitle, 2);
        os.write(iJoinNum, 3);
        if (sLiveUrl != null) os.write(sLiveUrl, 4);
        os.write(iStatus, 5);
        os.write(iCommentNum, 6);
        if (sNewMessage != null) os.write(sNewMessage, 7);
        os.write(bHasImage, 8);
        if (sLiveId != null) os.write(sLiveId, 9);
        os.endWrite();
    }
}
