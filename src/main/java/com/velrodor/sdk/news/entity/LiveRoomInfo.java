/*
 * One live room of a recommended news item, built by UPNewsListInfo per vTgLive element; the
 * constructor reads the room's fields directly, so a null element throws NullPointerException.
 */
package com.velrodor.sdk.news.entity;

import com.velrodor.taf.protocol.NewsRecom.NewsRecomTgLive;

public class LiveRoomInfo {
    public LiveRoomInfo(NewsRecomTgLive tgLive) {
        String sImgUrl = tgLive.sImgUrl;
        String sLiveRoomName = tgLive.sLiveRoomName;
        String sLiveTitle = tgLive.sLiveTitle;
        int iJoinNum = tgLive.iJoinNum;
        String sLiveUrl = tgLive.sLiveUrl;
        int iStatus = tgLive.iStatus;
        int iCommentNum = tgLive.iCommentNum;
        String sNewMessage = tgLive.sNewMessage;
        boolean bHasImage = tgLive.bHasImage;
        String sLiveId = tgLive.sLiveId;
    }
}
