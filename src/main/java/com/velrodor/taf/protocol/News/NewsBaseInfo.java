package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** The common fields of a news item. */
public final class NewsBaseInfo extends JceStruct {
    static String[] cache_imageUrl = new String[] {""};
    public String newsId = "";
    public String title = "";
    public String source = "";
    public long timestamp = 0L;
    public int listType = 0;
    public String summary = "";
    public String introduction = "";
    public String toUrl = "";
    public String avatar = "";
    public String author = "";
    public int newsType = 0;
    public String[] imageUrl = null;
    public int stationId = 0;
    public int sourceStatus = 0;

    public NewsBaseInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        newsId = is.readString(0, false);
        title = is.readString(1, false);
        source = is.readString(2, false);
        timestamp = is.read(timestamp, 3, false);
        listType = is.read(listType, 4, false);
        summary = is.readString(5, false);
        introduction = is.readString(6, false);
        toUrl = is.readString(7, false);
        avatar = is.readString(8, false);
        author = is.readString(9, false);
        newsType = is.read(newsType, 10, false);
        imageUrl = (String[]) is.read(cache_imageUrl, 11, false);
        stationId = is.read(stationId, 12, false);
        sourceStatus = is.read(sourceStatus, 13, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (newsId != null) os.write(newsId, 0);
        if (title != null) os.write(title, 1);
        if (source != null) os.write(source, 2);
        os.write(timestamp, 3);
        os.write(listType, 4);
        if (summary != null) os.write(summary, 5);
        if (introduction != null) os.write(introduction, 6);
        if (toUrl != null) os.write(toUrl, 7);
        if (avatar != null) os.write(avatar, 8);
        if (author != null) os.write(author, 9);
        os.write(newsType, 10);
        if (imageUrl != null) os.write(imageUrl, 11);
        os.write(stationId, 12);
        os.write(sourceStatus, 13);
        os.endWrite();
    }
}
