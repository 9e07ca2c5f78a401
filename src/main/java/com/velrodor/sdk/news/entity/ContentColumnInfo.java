/*
 * Reads a recommended news item's content column (summary, title, link); UPNewsListInfo builds one
 * per vContentColumn element.
 */
package com.velrodor.sdk.news.entity;

import com.velrodor.taf.protocol.NewsRecom.NewsContentColumn;

public class ContentColumnInfo {

    ContentColumnInfo(NewsContentColumn contentColumn) {
        String summary = contentColumn.summary;
        String title = contentColumn.title;
        String toUrl = contentColumn.toUrl;
    }
}
