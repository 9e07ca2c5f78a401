package com.velrodor.sdk.service.config;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 功能的原始配置文本
 */
public class UPConfigRawConfigInfo extends JceStruct {
    public String code = "";
    public String content = "";

    public UPConfigRawConfigInfo() {
    }

    public UPConfigRawConfigInfo(String code, String content) {
        this.code = code == null ? "" : code;
        this.content = content == null ? "" : content;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(code, 0);
        os.write(content, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        code = is.readString(0, false);
        content = is.readString(1, false);
    }
}
