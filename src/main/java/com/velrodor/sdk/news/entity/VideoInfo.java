/*
 * One video of a recommended news item, built by UPNewsListInfo per vVedioInfo element; the
 * constructor reads the video's fields from the protocol record.
 */
package com.velrodor.sdk.news.entity;

import com.velrodor.taf.protocol.NewsRecom.NewsVedioInfo;

public class VideoInfo {
    VideoInfo(NewsVedioInfo videoInfo) {
        int multiMediaStyle = videoInfo.multiMediaStyle;
        // The raw status goes through mapStatus: 0 becomes 3, 4 becomes 7, and other values
        // outside 0 to 4 become 0.
        int multiMediaStatus = UPNewsListInfo.mapStatus(videoInfo.multiMediaStatus);
        String fileUrl = videoInfo.fileUrl;
        String videoUrl = videoInfo.videoUrl;
        String title = videoInfo.title;
        String teacherName = videoInfo.teacherName;
        String toUrl = videoInfo.toUrl;
        int type = videoInfo.type;
        int playCount = videoInfo.playCount;
        String vedioId = videoInfo.vedioId;
        int startTime = videoInfo.startTime;
        int endTime = videoInfo.endTime;
    }
}
