package com.velrodor.sdk.service.config;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 公告
 */
public class UPConfigAnnouncementInfo extends JceStruct {
    public int type;
    public int publishType;
    public String title = "";
    public String content = "";
    public int publishTime;

    public UPConfigAnnouncementInfo() {
    }

    public UPConfigAnnouncementInfo(int type, int publishType, String title, String content, int publishTime) {
        this.type = type;
        this.publishType = publishType;
        this.title = title == null ? "" : title;
        this.content = content == null ? "" : content;
        this.publishTime = publishTime;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(type, 0);
        os.write(publishType, 1);
        os.write(title, 2);
        os.write(content, 3);
        os.write(publishTime, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        type = is.read(type, 0, false);
        publishType = is.read(publishType, 1, false);
        title = is.readString(2, false);
        content = is.readString(3, false);
        publishTime = is.read(publishTime, 4, false);
    }
}
