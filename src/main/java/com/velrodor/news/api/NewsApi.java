/*
 * Static entry points for news requests. Each method resolves the NewsRequester instance for the
 * given context and passes its arguments straight through, so the requester decides threading and
 * when the callback runs. Most calls report through NewsListCallback, searchNews reports through
 * NewsInfoCallback, and postNewsAction reports nothing.
 */
package com.velrodor.news.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrodor.news.api.callback.NewsInfoCallback;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.news.request.NewsRequester;
import com.velrodor.sdk.news.entity.NewsFilterInfo;

/**
 * 数据协议
 */
public class NewsApi {

    /**
     * 获取资讯
     *
     * @param context    Context
     * @param categoryId 分类ID数组
     * @param tag        tag
     * @param callback   回调
     */
    public static void subscribeNews(@NonNull Context context, @NonNull int[] categoryId, @Nullable String tag, NewsListCallback callback) {
        // Forwards the category id array and the optional tag to requestAgreements; the result
        // arrives through the list callback.
        NewsRequester.getInstance(context).requestAgreements(categoryId,tag, callback);
    }

    /**
     * Search takes a keyword, page, stock number and type, page size, filter and token, and
     * reports through the info callback instead of the list callback.
     */
    public static void searchNews(@NonNull Context context, @Nullable String word,int page, String stockNumber,int stockType, int size, NewsFilterInfo filterInfo, @Nullable String token, NewsInfoCallback callback) {
        NewsRequester.getInstance(context).requestNewsIdList(word,page, stockNumber, stockType, size, filterInfo, token, callback);
    }

    public static void fetchNewsWithTags(@NonNull Context context, @NonNull String tags, int page, String[] stockCodes, @Nullable String token, NewsListCallback callback) {
        NewsRequester.getInstance(context).requestNewsList(tags, page, stockCodes, token, callback);
    }

    /**
     * Same as fetchNewsListFiltered with combine set to false.
     */
    public static void fetchNewsList(@NonNull Context context, @NonNull String codes, int type, String tag, int time, int size, @Nullable String token, NewsListCallback callback) {
        fetchNewsListFiltered(context, codes, type, tag, time, size, token, false, callback);
    }

    public static void fetchNewsListFiltered(@NonNull Context context, @NonNull String codes, int type, String tag, int time, int size, @Nullable String token, boolean combine, NewsListCallback callback) {
        NewsRequester.getInstance(context).requestChooseNewsIds(codes, type, tag, time, size, token, combine, callback);
    }

    /**
     * The token comes before time and size here, unlike fetchNewsList; the arguments are forwarded
     * in this order unchanged.
     */
    public static void fetchNewsByCode(@NonNull Context context, @NonNull String codes, int type, String tag, @Nullable String token, int time, int size, NewsListCallback callback) {
        NewsRequester.getInstance(context).requestNewsIdListByTag(codes, type, tag, token, time, size, callback);
    }

    public static void fetchNewsByType(@NonNull Context context, int type, NewsListCallback callback) {
        NewsRequester.getInstance(context).requestColumnInfo(type, callback);
    }

    /**
     * Sends the tags, time and token to requestSearchStock with no callback, so the caller
     * receives no result.
     */
    public static void postNewsAction(@NonNull Context context, @NonNull String tags, int time, @Nullable String token) {
        NewsRequester.getInstance(context).requestSearchStock(tags, time, token);
    }
}
