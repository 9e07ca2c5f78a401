/*
 * A news tag of type, value and title, with name mirroring title; built from either protocol tag
 * record or by parseTagList.
 */
package com.velrodor.sdk.news.entity;

import com.velrodor.taf.protocol.News.TagInfo;
import com.velrodor.taf.protocol.NewsRecom.NewsTagInfo;

import java.util.Map;

public class TagItemInfo {
    public int type = 0;
    public int value = 0;
    public String title = "";
    /** The title under the name the news list uses. */
    public String name = "";

    public TagItemInfo() {
    }

    public TagItemInfo(TagInfo tagInfo) {
        // A null TagInfo leaves type 0, value 0, and an empty title and name.
        if (null != tagInfo) {
            this.type = tagInfo.type;
            this.value = tagInfo.value;
            this.title = tagInfo.tittle;
            this.name = this.title;
            Map<String, String> style = tagInfo.style;
        }
    }

    public TagItemInfo(NewsTagInfo item) {
        // No null check here: item must be non-null.
        type = item.type;
        value = item.value;
        title = item.tittle;
        name = title;
    }

}
