package com.velrodor.sdk.service.config;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 某类公告的列表
 */
public class UPConfigAnnouncementList extends JceStruct {
    public int type;
    public int publishType;
    public List<UPConfigAnnouncementInfo> announcements = new ArrayList<>();

    public UPConfigAnnouncementList() {
    }

    public UPConfigAnnouncementList(int type, int publishType, List<UPConfigAnnouncementInfo> announcements) {
        this.type = type;
        this.publishType = publishType;
        if (announcements != null) {
            this.announcements.addAll(announcements);
        }
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(type, 0);
        os.write(publishType, 1);
        os.write(announcements.toArray(new UPConfigAnnouncementInfo[0]), 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        type = is.read(type, 0, false);
        publishType = is.read(publishType, 1, false);
        announcements.clear();
        UPConfigAnnouncementInfo[] announcementsArr = (UPConfigAnnouncementInfo[]) is.read(new UPConfigAnnouncementInfo[]{new UPConfigAnnouncementInfo()}, 2, false);
        if (announcementsArr != null) {
            announcements.addAll(Arrays.asList(announcementsArr));
        }
    }
}
