package com.velrodor.sdk.service.config;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 消息配置项
 */
public class UPConfigMessageInfo extends JceStruct {
    public int category;
    public int type;
    public String title = "";
    public String subType = "";
    public String icon = "";
    public String link = "";

    public UPConfigMessageInfo() {
    }

    public UPConfigMessageInfo(int category, int type, String title, String subType, String icon, String link) {
        this.category = category;
        this.type = type;
        this.title = title == null ? "" : title;
        this.subType = subType == null ? "" : subType;
        this.icon = icon == null ? "" : icon;
        this.link = link == null ? "" : link;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(category, 0);
        os.write(type, 1);
        os.write(title, 2);
        os.write(subType, 3);
        os.write(icon, 4);
        os.write(link, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        category = is.read(category, 0, false);
        type = is.read(type, 1, false);
        title = is.readString(2, false);
        subType = is.readString(3, false);
        icon = is.readString(4, false);
        link = is.readString(5, false);
    }
}
