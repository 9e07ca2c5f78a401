/*
 * Holds a fixed pair of news type ids shared across the news module.
 */
package com.velrodor.news.api;

/**
 * 数据常量
 */
public class NewsConstants {
    public static final int[] NEWS_TYPE_IDS = new int[]{11115, 11116};
}
