/*
 * Receives a single NewsResultInfo from info-style requests such as searchNews.
 */
package com.velrodor.news.api.callback;

import com.velrodor.sdk.news.entity.NewsResultInfo;

/**
 * News info回调
 */
public interface NewsInfoCallback {

    void onResult(NewsResultInfo newsResponse);
}
