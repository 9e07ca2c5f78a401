/*
 * Keeps trade calendars for three market codes loaded into MarketDataCache, using a disk file as a
 * cache that is refreshed from the server when it is missing or at least 12 hours old. start()
 * checks expiry through isCacheExpired, which also posts message 2 whenever the file exists, so
 * the stored calendar is applied before any refresh. Handler messages drive each step: 0 sends the
 * request, 1 applies and saves a server response, and 2 loads and applies the file. HTTP results
 * arrive through the HttpCallback methods, and both failure paths set state 3 and post message 0
 * again after 60 s.
 */
package com.velrodor.sdk.market.address;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.velrodor.common.cache.FileCache;
import com.velrodor.base.util.DateLabelFormatter;
import com.velrodor.sdk.market.dispatch.MarketDataCache;
import com.velrodor.sdk.market.dispatch.Request;
import com.velrodor.sdk.market.dispatch.RequestFactory;
import com.velrodor.sdk.market.convert.MarketLogger;
import com.velrodor.sdk.market.convert.RequestHeaders;
import com.velrodor.sdk.market.network.HttpSender;
import com.velrodor.sdk.market.network.HttpSender.HttpCallback;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.protocol.HQSys.GetMarketTradeCaleReq;
import com.velrodor.taf.protocol.HQSys.GetMarketTradeCaleRsp;
import com.velrodor.taf.protocol.HQSys.HQSysProxy;
import com.velrodor.taf.protocol.HQSys.MarketTradeCaleUnit;
import com.velrodor.taf.protocol.HQSys.TradeCale;

import java.io.File;
import java.util.Date;
import java.util.Map;

/**
 * 交易日历更新服务
 */
public class CalendarService extends AddressServiceBase implements HttpCallback {

    /**
     * Used only to encode the calendar request.
     */
    private final HQSysProxy mService;
    /**
     * The file name must match the one isCacheExpired checks, because the expiry test reads that
     * file's modification time.
     */
    private final FileCache<GetMarketTradeCaleRsp> mCalendarCache;

    public CalendarService(Context context, Looper looper) {
        super(context, looper);

        mService = RequestFactory.createDefaultHqService(context);
        mCalendarCache = new FileCache<>(context.getFilesDir(), "up_sdk_market_calendar_v2.dat");
    }

    /**
     * Besides answering, this has a side effect: an existing file always causes message 2 to be
     * posted, even when it is still fresh. It returns true when the file is missing or its age is
     * at least 43,200,000 ms; for example, a file written 11 hours ago returns false, and start()
     * then only applies the cache.
     */
    private boolean isCacheExpired() {
        File file = new File(mContext.getFilesDir(), "up_sdk_market_calendar_v2.dat");
        if (!file.exists()) {
            return true;
        }

        // 先应用本地缓存的交易日历
        postDelayedMessage(2, null, 0);

        return System.currentTimeMillis() - file.lastModified() >= 12 * 60 * 60 * 1000L;
    }

    /**
     * Removing pending messages with the same what first leaves at most one queued. For example, a
     * 60 s retry of message 0 is dropped when message 0 is posted again immediately.
     */
    private void postDelayedMessage(int what, Object obj, long delayMillis) {
        mHandler.removeMessages(what);
        Message message = mHandler.obtainMessage(what, obj);
        mHandler.sendMessageDelayed(message, delayMillis);
    }

    @Override
    public void start() {
        // isUpdating() is checked first, so while an update is running the cache is neither
        // checked nor re-applied.
        if (isUpdating() || !isCacheExpired()) {
            return;
        }
        mState = 1; // 更新中
        postDelayedMessage(0, null, 0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // 请求交易日历
                requestTradeCalendar();
                break;
            case 1: // 应用并缓存返回的交易日历
                applyTradeCalendar((GetMarketTradeCaleRsp) msg.obj);
                // Saving rewrites the file, which resets the 12-hour window measured by
                // isCacheExpired.
                mCalendarCache.save((GetMarketTradeCaleRsp) msg.obj);
                break;
            case 2: // 应用本地缓存的交易日历
                // load fills the fresh instance it is given; when it returns null, nothing is
                // applied.
                GetMarketTradeCaleRsp rsp = mCalendarCache.load(new GetMarketTradeCaleRsp());
                if (rsp != null) {
                    applyTradeCalendar(rsp);
                }
                break;
        }
        return true;
    }

    private void requestTradeCalendar() {
        MarketLogger.logInfo(mContext, "UPMarketCalendarService", "---requestTradeCalendar---");
        GetMarketTradeCaleReq req = new GetMarketTradeCaleReq();
        req.stHeader = RequestHeaders.headerInfo(mContext);
        req.stHeader.eCompress = 0; // 不压缩

        // 获取约400天范围的交易日历
        int startDate = (int) DateLabelFormatter.startDate(new Date(), 400);
        int endDate = (int) DateLabelFormatter.endDate(new Date(), 400);
        // All three market units share the same date range, and the response map is keyed by these
        // same short codes.
        req.vMarketUnit = new MarketTradeCaleUnit[]{
                new MarketTradeCaleUnit((short) 0, startDate, endDate),
                new MarketTradeCaleUnit((short) 2, startDate, endDate),
                new MarketTradeCaleUnit((short) 64, startDate, endDate)
        };

        Request request = new Request(mService.encode(req));
        HttpSender.sendWithHttp(mContext, request, this);
    }

    @Override
    public void onHttpResponse(Request request, TafResponse response, boolean cached) {
        HQSysProxy.TradeCaleResult result = (HQSysProxy.TradeCaleResult) response.result;
        // A response counts as success only when both conditions hold; anything else follows the
        // failure path with a retry.
        if (result.data != null && result.ret == 0) {
            MarketLogger.logInfo(mContext, "UPMarketCalendarService", "---onResponse--- success");
            postDelayedMessage(1, result.data, 0);
            mState = 2; // 已完成
        } else {
            MarketLogger.logError(mContext, "UPMarketCalendarService", "---onResponse--- failed: _ret=" + result.ret);
            mState = 3; // 失败
            // The state stays 3 until the retry succeeds, so isUpdating() does not block a later
            // start() in this state.
            postDelayedMessage(0, null, 60000);
        }
    }

    @Override
    public void onHttpError(Request request, int errCode, Throwable error) {
        MarketLogger.logError(mContext, "UPMarketCalendarService", "---onFailure--- failed: errCode=" + errCode + ", error=" + (error == null ? "null" : error.getMessage()));
        mState = 3; // 失败
        postDelayedMessage(0, null, 60000);
    }

    /**
     * 应用交易日历数据
     *
     * @param data 交易日历数据
     */
    private void applyTradeCalendar(GetMarketTradeCaleRsp data) {
        // Entries with a null or empty array are skipped, so a call leaves that market's cached
        // calendar unchanged.
        Map<Short, TradeCale[]> mapTradeCale = data.mapTradeCale;
        if (mapTradeCale != null) {
            for (Map.Entry<Short, TradeCale[]> entry : mapTradeCale.entrySet()) {
                short key = entry.getKey();
                TradeCale[] value = entry.getValue();
                if (value != null && value.length > 0) {
                    MarketDataCache.putTradeCalendar(key, value);
                }
            }
        }
    }
}
