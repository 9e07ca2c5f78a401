package com.velrodor.taf.push.model;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** A pushed notice: id, type, title, text, link and send time. Its text form is title and content. */
public final class TAFPushNotifyMsg extends JceStruct {
    public String sId = "";
    public int iType = 0;
    public String sTitle = "";
    public String sContent = "";
    public String sUrl = "";
    public long lTime = 0L;

    @Override
    public void readFrom(JceInputStream is) {
        sId = is.readString(0, false);
        iType = is.read(iType, 1, false);
        sTitle = is.readString(2, false);
        sContent = is.readString(3, false);
        sUrl = is.readString(4, false);
        lTime = is.read(lTime, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sId != null) os.write(sId, 0);
        os.write(iType, 1);
        if (sTitle != null) os.write(sTitle, 2);
        if (sContent != null) os.write(sContent, 3);
        if (sUrl != null) os.write(sUrl, 4);
        os.write(lTime, 5);
    }

    @Override
    public String toString() {
        String title = sTitle == null ? "" : sTitle;
        String content = sContent == null ? "" : sContent;
        return title.isEmpty() ? content : (content.isEmpty() ? title : title + "\n" + content);
    }
}
