package com.velrodor.sdk.open.entity;

/** What to share: type 0 web page (title, text, url), 1 text, 2 image (imagePath). */
public class UPShareParam {
    public static final int TYPE_WEB = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;

    public final int type;
    public String title;
    public String text;
    public String url;
    public String imagePath;

    public UPShareParam(int type) {
        this.type = type;
    }
}
