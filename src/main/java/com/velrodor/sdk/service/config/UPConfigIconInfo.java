package com.velrodor.sdk.service.config;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 功能配置中的一个图标入口
 */
public class UPConfigIconInfo extends JceStruct {
    public String name = "";
    public String iconUrl = "";
    public String subScript = "";
    public String url = "";
    public String description = "";
    public int loginStatus;

    public UPConfigIconInfo() {
    }

    public UPConfigIconInfo(String name, String iconUrl, String subScript, String url, String description, int loginStatus) {
        this.name = name == null ? "" : name;
        this.iconUrl = iconUrl == null ? "" : iconUrl;
        this.subScript = subScript == null ? "" : subScript;
        this.url = url == null ? "" : url;
        this.description = description == null ? "" : description;
        this.loginStatus = loginStatus;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(name, 0);
        os.write(iconUrl, 1);
        os.write(subScript, 2);
        os.write(url, 3);
        os.write(description, 4);
        os.write(loginStatus, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        name = is.readString(0, false);
        iconUrl = is.readString(1, false);
        subScript = is.readString(2, false);
        url = is.readString(3, false);
        description = is.readString(4, false);
        loginStatus = is.read(loginStatus, 5, false);
    }
}
