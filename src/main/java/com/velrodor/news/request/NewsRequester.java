/*
 * Runs news and notify requests off the main thread and delivers their results on it. Each public
 * method submits one task to a three-thread pool. The task builds the request through
 * NewsRequestFactory, calls execute() on it synchronously, turns the TafResponse into an SDK
 * result with NewsResultConverter (inline for id lists), and posts the callback to a main-looper
 * Handler. Since up to three tasks run at once, results can arrive in a different order than the
 * calls were made.
 */
package com.velrodor.news.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velrodor.common.analytics.Analytics;
import com.velrodor.common.util.AppContextHelper;
import com.velrodor.news.api.callback.NewsInfoCallback;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.sdk.news.entity.NewsFilterInfo;
import com.velrodor.sdk.news.entity.NewsResultInfo;
import com.velrodor.sdk.news.entity.NewsResponse;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.protocol.News.NewsIdListRsp;
import com.velrodor.taf.protocol.News.NewsProxy;
import com.velrodor.taf.protocol.News.NotifyProxy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 资讯请求与回调结果处理器
 *
 */
public class NewsRequester {
    /**
     * Created lazily by getInstance. The context given on the first call is the one kept, and
     * contexts passed on later calls are ignored.
     */
    private static NewsRequester instance;

    private final Context context;
    private final ExecutorService executor;
    private final Handler mainHandler;
    private final NewsRequestFactory requester;

    private NewsRequester(Context context) {
        // The context is passed through AppContextHelper.getAppContext before being stored, and
        // that converted context is what the factory and the analytics log use.
        this.context = AppContextHelper.getAppContext(context);
        // All request methods share these three worker threads; once all three are busy, further
        // tasks wait in the pool's unbounded queue.
        executor = Executors.newFixedThreadPool(3);
        // Callbacks are posted to the main looper, so they always run on the main thread whichever
        // worker produced the result.
        mainHandler = new Handler(Looper.getMainLooper());
        requester = new NewsRequestFactory(this.context);
    }

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check stops two threads that both saw null from each building an instance.
     */
    public static NewsRequester getInstance(Context context) {
        if (instance == null) {
            synchronized (NewsRequester.class) {
                if (instance == null) {
                    instance = new NewsRequester(context);
                }
            }
        }
        return instance;
    }

    /**
     * The callback may receive null, because convertAgreementResult returns null when execute()
     * yields no response.
     */
    public void requestAgreements(final int[] agreementIds, final String upId, final NewsListCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                TafResponse<NewsProxy.AgreementResponse2> response = requester.buildAgreementRequest(agreementIds, upId).execute();
                final NewsResponse result = NewsResultConverter.convertAgreementResult(response);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The null check runs on the main thread, so a caller may pass no callback
                        // and the request is still sent.
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Unlike the other methods, this one converts the response inline into a NewsResultInfo whose
     * status is 0 or -20000, so the callback never receives null.
     */
    public void requestNewsIdList(final String upId, final int sourceType, final String beginId, final int direction, final int count,
                                  final NewsFilterInfo filterInfo, final String updateTime, final NewsInfoCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                TafResponse<NewsProxy.NewsIdListResponse> response = requester.buildNewsIdListRequest(upId, sourceType, beginId, direction, count, filterInfo, updateTime).execute();
                final NewsResultInfo result = new NewsResultInfo();
                // Status -20000 covers both a failed transport and a nonzero service code. With
                // code 0 the status is 0 even when the body is missing or its ret is nonzero, and
                // the lists and description are then left unset. Example: code 0 with ret 1 gives
                // status 0 and no ids.
                if(response != null && response.isSuccess()) {
                    if(response.data.code == 0) {
                        result.setStatus(0);
                        NewsIdListRsp body = response.data.body;
                        if(body != null && body.ret == 0) {
                            // The body's fields are reused as they stand: vList goes into
                            // imageUrls, vStockList into stocks, and version into description.
                            result.setImageUrls(body.vList);
                            result.setStocks(body.vStockList);
                            result.setDescription(body.version);
                        }
                    } else {
                        result.setStatus(-20000);
                    }
                } else {
                    result.setStatus(-20000);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Converted by convertBannerNewsListResult, which accepts only a body whose ret is greater
     * than zero.
     */
    public void requestNewsList(final String upId, final int sourceType, final String[] newsIds, final String updateTime, final NewsListCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                TafResponse<NewsProxy.BannerNewsListResponse> response = requester.buildNewsListRequest(upId, sourceType, updateTime, newsIds).execute();
                final NewsResponse result = NewsResultConverter.convertBannerNewsListResult(response);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Converted by convertNewsListResult, which needs ret equal to zero; the callback receives
     * null when execute() returns null.
     */
    public void requestChooseNewsIds(final String upId, final int sourceType, final String beginId, final int direction, final int count, final String updateTime, final
    boolean isChooseType, final NewsListCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                TafResponse<NewsProxy.NewsListResponse> response = requester.buildChooseNewsIdRequest(upId, sourceType, beginId, direction, count, updateTime, isChooseType).execute();
                final NewsResponse result = NewsResultConverter.convertNewsListResult(response);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * tagName is sent as the tag id, under the extData key that buildTaggedNewsIdRequest picks
     * from sourceType.
     */
    public void requestNewsIdListByTag(final String upId, final int sourceType, final String tagName, final String beginId, final int direction, final int count, final
    NewsListCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                TafResponse<NewsProxy.NewsListResponse> response = requester.buildTaggedNewsIdRequest(upId, sourceType, tagName, beginId, direction, count).execute();
                final NewsResponse result = NewsResultConverter.convertNewsListResult(response);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * convertColumnResult never returns null, so the callback always gets a response object.
     */
    public void requestColumnInfo(final int sourceType, final NewsListCallback callback){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                TafResponse<NewsProxy.ColumnResponse> response = requester.buildColumnInfoRequest(sourceType).execute();
                final NewsResponse result = NewsResultConverter.convertColumnResult(response);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends a notify operation for one stock and only logs the outcome; with no callback, callers
     * are not told whether it succeeded.
     */
    public void requestSearchStock(final String upId, final int setCode, final String code) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                TafResponse<NotifyProxy.StockSearchResponse> response = requester.buildNotifyRequest(upId, setCode, code).execute();
                // The log entry records success or failure together with setCode and code under
                // the UPNewsSDK tag.
                Analytics.log(context, "UPNewsSDK", (response != null && response.isSuccess() ? "requestSearchStockOp success!" : "requestSearchStockOp failed!") + " setCode = " + setCode + ", code = " + code);
            }
        });
    }
}
