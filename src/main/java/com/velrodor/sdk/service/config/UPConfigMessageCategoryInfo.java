package com.velrodor.sdk.service.config;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 一个分类下的消息配置
 */
public class UPConfigMessageCategoryInfo extends JceStruct {
    public int category;
    public List<UPConfigMessageInfo> messages = new ArrayList<>();

    public UPConfigMessageCategoryInfo() {
    }

    public UPConfigMessageCategoryInfo(int category, List<UPConfigMessageInfo> messages) {
        this.category = category;
        if (messages != null) {
            this.messages.addAll(messages);
        }
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(category, 0);
        os.write(messages.toArray(new UPConfigMessageInfo[0]), 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        category = is.read(category, 0, false);
        messages.clear();
        UPConfigMessageInfo[] messagesArr = (UPConfigMessageInfo[]) is.read(new UPConfigMessageInfo[]{new UPConfigMessageInfo()}, 1, false);
        if (messagesArr != null) {
            messages.addAll(Arrays.asList(messagesArr));
        }
    }
}
