/*
 * Receives a NewsResponse from the list-style news requests in NewsApi.
 */
package com.velrodor.news.api.callback;

import com.velrodor.sdk.news.entity.NewsResponse;

/**
 * News list回调
 */
public interface NewsListCallback {

    void onResult(NewsResponse newsResponse);
}
