package com.velrodor.sdk.service.config;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 按分类排列的消息配置
 */
public class UPConfigMessageCategoryList extends JceStruct {
    public List<UPConfigMessageCategoryInfo> categories = new ArrayList<>();

    public UPConfigMessageCategoryList() {
    }

    public UPConfigMessageCategoryList(List<UPConfigMessageCategoryInfo> categories) {
        if (categories != null) {
            this.categories.addAll(categories);
        }
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(categories.toArray(new UPConfigMessageCategoryInfo[0]), 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        categories.clear();
        UPConfigMessageCategoryInfo[] categoriesArr = (UPConfigMessageCategoryInfo[]) is.read(new UPConfigMessageCategoryInfo[]{new UPConfigMessageCategoryInfo()}, 0, false);
        if (categoriesArr != null) {
            categories.addAll(Arrays.asList(categoriesArr));
        }
    }
}
