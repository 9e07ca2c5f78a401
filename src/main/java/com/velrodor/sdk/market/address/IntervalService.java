/*
 * Polls, per market set code, a server interval that says whether the market is trading and how
 * often its data should refresh. enqueueMarket registers a code once and posts a message whose
 * what is the set code. handleMessage sends the request for that code, and the response sets
 * MarketDataCache expiry and update time, then reschedules the same code. start() does nothing, so
 * polling begins only through enqueueMarket.
 */
package com.velrodor.sdk.market.address;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.SparseBooleanArray;

import com.velrodor.sdk.market.dispatch.MarketDataCache;
import com.velrodor.sdk.market.dispatch.Request;
import com.velrodor.sdk.market.dispatch.RequestFactory;
import com.velrodor.sdk.market.convert.MarketLogger;
import com.velrodor.sdk.market.convert.RequestHeaders;
import com.velrodor.sdk.market.network.HttpSender;
import com.velrodor.sdk.market.network.HttpSender.HttpCallback;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.protocol.HQSys.HIntervalReq;
import com.velrodor.taf.protocol.HQSys.HQSysProxy;

/**
 * 市场行情间隔更新服务
 */
public final class IntervalService extends AddressServiceBase implements HttpCallback {
    /**
     * Records set codes already enqueued. It is never cleared here, so each market starts polling
     * only once and then continues through reschedules.
     */
    private final SparseBooleanArray mRequested;

    private final HQSysProxy mService;

    public IntervalService(Context context, Looper looper) {
        super(context, looper);

        mRequested = new SparseBooleanArray();

        mService = RequestFactory.createDefaultHqService(context);
    }

    @Override
    public void start() {
        // 无需初始化
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The message's what is the set code itself, so each market has its own queue slot.
        int setCode = msg.what;
        requestNextInterval(setCode);
        return true;
    }

    public void enqueueMarket(int market) {
        if (!isRequested(market)) {
            mRequested.put(market, true);
            postDelayedMessage(market, 0);
        }
    }

    private void postDelayedMessage(int setCode, long delayMillis) {
        // Clearing the same what keeps at most one pending poll per market.
        mHandler.removeMessages(setCode);
        Message message = mHandler.obtainMessage(setCode);
        mHandler.sendMessageDelayed(message, delayMillis);
    }

    private boolean isRequested(int market) {
        return mRequested.get(market, false);
    }

    private void requestNextInterval(int setCode) {
        MarketLogger.logInfo(mContext, "UPMarketIntervalService", "---requestNextInterval--- setCode=" + setCode);

        HIntervalReq req = new HIntervalReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(mContext, setCode);

        // Passing req as the payload lets both callbacks recover the set code from its header's
        // shtMarket.
        Request request = new Request(0, mService.encode(req), req, null, null);
        HttpSender.sendWithHttp(mContext, request, this);
    }

    @Override
    public void onHttpResponse(Request request, TafResponse response, boolean cached) {
        short setCode = ((HIntervalReq) request.payload).stHeader.shtMarket;
        HQSysProxy.IntervalResult result = (HQSysProxy.IntervalResult) response.result;
        if (result.data != null) {
            MarketLogger.logInfo(mContext, "UPMarketIntervalService", "---onResponse--- success: setCode=" + setCode + ", _ret = " + result.ret + ", bTrading=" + result.data.bTrading + ", lInterval=" + result.data.lInterval);
            // Expiry is 0 while trading, and otherwise lInterval seconds in ms; for example,
            // lInterval 300 gives 300,000. This applies whenever data is present, even if ret is
            // non-zero.
            MarketDataCache.setExpire(setCode, result.data.bTrading ? 0 : result.data.lInterval * 1000);
            MarketDataCache.setUpdateTime(setCode, result.data.iSequence);
            // The next poll uses lInterval×1000 when lInterval is positive and ret is 0, and
            // 600,000 ms otherwise; for example, lInterval 0 waits 10 minutes.
            long expire = result.data.lInterval > 0 && result.ret == 0 ? result.data.lInterval * 1000 : 10 * 60 * 1000;
            postDelayedMessage(setCode, expire);
        } else {
            MarketLogger.logError(mContext, "UPMarketIntervalService", "---onResponse--- failed: _ret=" + result.ret);
            // Missing data or a transport error both retry the same market after 60 s.
            postDelayedMessage(setCode, 60 * 1000);
        }
    }

    @Override
    public void onHttpError(Request request, int errCode, Throwable error) {
        short setCode = ((HIntervalReq) request.payload).stHeader.shtMarket;
        MarketLogger.logError(mContext, "UPMarketIntervalService", "---onFailure--- failed: setCode=" + setCode + ", errCode=" + errCode + ", error=" + (error == null ? "null" : error.getMessage()));
        postDelayedMessage(setCode, 60 * 1000);
    }
}
