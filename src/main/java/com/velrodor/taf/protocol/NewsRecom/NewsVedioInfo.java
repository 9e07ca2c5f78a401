package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** A video shown in the news list. */
public final class NewsVedioInfo extends JceStruct {
    public int multiMediaStyle = 0;
    public int multiMediaStatus = 0;
    public String fileUrl = "";
    public String videoUrl = "";
    public String title = "";
    public String teacherName = "";
    public String toUrl = "";
    public int type = 0;
    public int playCount = 0;
    public String vedioId = "";
    public int startTime = 0;
    public int endTime = 0;

    public NewsVedioInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        multiMediaStyle = is.read(multiMediaStyle, 0, false);
        multiMediaStatus = is.read(multiMediaStatus, 1, false);
        fileUrl = is.readString(2, false);
        videoUrl = is.readString(3, false);
        title = is.readString(4, false);
        teacherName = is.readString(5, false);
        toUrl = is.readString(6, false);
        type = is.read(type, 7, false);
        playCount = is.read(playCount, 8, false);
        vedioId = is.readString(9, false);
        startTime = is.read(startTime, 10, false);
        endTime = is.read(endTime, 11, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(multiMediaStyle, 0);
        os.write(multiMediaStatus, 1);
        if (fileUrl != null) os.write(fileUrl, 2);
        if (videoUrl != null) os.write(videoUrl, 3);
        if (title != null) os.write(title, 4);
        if (teacherName != null) os.write(teacherName, 5);
        if (toUrl != null) os.write(toUrl, 6);
        os.write(type, 7);
        os.write(playCount, 8);
        if (vedioId != null) os.write(vedioId, 9);
        os.write(startTime, 10);
        os.write(endTime, 11);
        os.endWrite();
    }
}
