package com.velrodor.sdk.service.config;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 某个功能编码的图标列表
 */
public class UPConfigIconList extends JceStruct {
    public String code = "";
    public List<UPConfigIconInfo> icons = new ArrayList<>();

    public UPConfigIconList() {
    }

    public UPConfigIconList(String code, List<UPConfigIconInfo> icons) {
        this.code = code == null ? "" : code;
        if (icons != null) {
            this.icons.addAll(icons);
        }
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(code, 0);
        os.write(icons.toArray(new UPConfigIconInfo[0]), 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        code = is.readString(0, false);
        icons.clear();
        UPConfigIconInfo[] iconsArr = (UPConfigIconInfo[]) is.read(new UPConfigIconInfo[]{new UPConfigIconInfo()}, 1, false);
        if (iconsArr != null) {
            icons.addAll(Arrays.asList(iconsArr));
        }
    }
}
