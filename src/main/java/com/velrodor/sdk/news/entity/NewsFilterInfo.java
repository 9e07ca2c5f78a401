/*
 * Mutable filter entry with defaults; NewsResponse holds a list of these.
 */
package com.velrodor.sdk.news.entity;

public class NewsFilterInfo {
    public String name = "";
    public int type = 0;
    public int[] values = null;
    public int count = 0;
    public NewsFilterInfo() {
    }
}
