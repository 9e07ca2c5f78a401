/*
 * Loads trading-period tables into MarketDataCache, from the server when the on-disk file is
 * missing or at least 1 hour old, and otherwise from that file. Handler messages drive each step:
 * 0 sends the request, 1 applies and saves a server response, and 2 loads and applies the file.
 * Failures set state 3 without scheduling a retry, so the next start() decides again.
 * applyTradePeriod stores one table per set code and one per combination of set code and sub key.
 */
package com.velrodor.sdk.market.address;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.velrodor.common.cache.FileCache;
import com.velrodor.sdk.market.dispatch.MarketDataCache;
import com.velrodor.sdk.market.dispatch.Request;
import com.velrodor.sdk.market.dispatch.RequestFactory;
import com.velrodor.sdk.market.convert.DataConverter;
import com.velrodor.sdk.market.convert.MarketLogger;
import com.velrodor.sdk.market.convert.RequestHeaders;
import com.velrodor.sdk.market.network.HttpSender;
import com.velrodor.sdk.market.network.HttpSender.HttpCallback;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.protocol.HQSys.HPeriodReq;
import com.velrodor.taf.protocol.HQSys.HPeriodRsp;
import com.velrodor.taf.protocol.HQSys.HQSysProxy;
import com.velrodor.taf.protocol.HQSys.HTradePeriodTime;
import com.velrodor.taf.protocol.HQSys.HTradeTime;

import java.io.File;
import java.util.Map;

/**
 * 交易时间更新服务
 */
public final class PeriodService extends AddressServiceBase implements HttpCallback {
    private final HQSysProxy mService;
    /**
     * The file name must match the one isCacheExpired checks; saving in message 1 refreshes the
     * file's modification time.
     */
    private final FileCache<HPeriodRsp> mPeriodCache;

    public PeriodService(Context context, Looper looper) {
        super(context, looper);

        mService = RequestFactory.createDefaultHqService(context);
        mPeriodCache = new FileCache<>(context.getFilesDir(), "up_sdk_market_period_v1.dat");
    }

    private boolean isCacheExpired() {
        File file = new File(mContext.getFilesDir(), "up_sdk_market_period_v1.dat");
        if (!file.exists()) {
            return true;
        }
        // 3,600,000 ms is 1 hour; for example, a file saved 30 minutes ago returns false, and only
        // the cache is applied.
        return System.currentTimeMillis() - file.lastModified() >= 60 * 60 * 1000L;
    }

    private void postMessage(int what, Object obj) {
        // Pending messages with the same what are dropped before this one is sent immediately.
        mHandler.removeMessages(what);
        mHandler.obtainMessage(what, obj).sendToTarget();
    }

    @Override
    public void start() {
        if (isUpdating()) {
            return;
        }

        // When the file is expired, the stale file is not applied first, so tables come only from
        // the response.
        if (isCacheExpired()) {
            mState = 1; // 更新中
            postMessage(0, null);
        } else {
            postMessage(2, null);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // 请求交易时间
                requestTradePeriod();
                break;
            case 1: // 应用并缓存返回的交易时间
                applyTradePeriod((HPeriodRsp) msg.obj);
                // Applied before saving, so the cache gets the new tables even when the save
                // happens afterwards.
                mPeriodCache.save((HPeriodRsp) msg.obj);
                break;
            case 2: // 应用本地缓存的交易时间
                // A null result from load means nothing is applied.
                HPeriodRsp periodRsp = mPeriodCache.load(new HPeriodRsp());
                if (periodRsp != null) {
                    applyTradePeriod(periodRsp);
                }
                break;
        }
        return true;
    }

    private void requestTradePeriod() {
        MarketLogger.logInfo(mContext, "UPMarketPeriodService", "---requestTradePeriod---");
        HPeriodReq req = new HPeriodReq();
        req.stHeader = RequestHeaders.headerInfo(mContext);
        req.stHeader.eCompress = 0; // 不压缩

        Request request = new Request(mService.encode(req));
        HttpSender.sendWithHttp(mContext, request, this);
    }

    @Override
    public void onHttpResponse(Request request, TafResponse response, boolean cached) {
        HQSysProxy.PeriodResult result = (HQSysProxy.PeriodResult) response.result;
        // Success requires both non-null data and ret 0. Otherwise state 3 is set, and nothing is
        // retried here.
        if (result.data != null && result.ret == 0) {
            MarketLogger.logInfo(mContext, "UPMarketPeriodService", "---onResponse--- success");
            postMessage(1, result.data);
            mState = 2; // 已完成
        } else {
            MarketLogger.logError(mContext, "UPMarketPeriodService", "---onResponse--- failed: _ret=" + result.ret);
            mState = 3; // 失败
        }
    }

    @Override
    public void onHttpError(Request request, int errCode, Throwable error) {
        MarketLogger.logError(mContext, "UPMarketPeriodService", "---onFailure--- failed: errCode=" + errCode + ", error=" + (error == null ? "null" : error.getMessage()));
        mState = 3; // 失败
    }

    private void applyTradePeriod(HPeriodRsp res) {
        Map<Short, HTradePeriodTime> mapTime = res.vTime;
        if (mapTime != null && !mapTime.isEmpty()) {
            for (Map.Entry<Short, HTradePeriodTime> entry : mapTime.entrySet()) {
                Short setCode = entry.getKey();
                HTradePeriodTime periodTime = entry.getValue();
                if (setCode != null && periodTime != null) {
                    // The base table for the set code comes from vPeriod.
                    MarketDataCache.putShortTable(setCode, DataConverter.toTradeTimeRanges(periodTime.vPeriod));

                    Map<Short, HTradeTime[]> timeMap = periodTime.mPeriod;
                    if (timeMap != null && timeMap.size() > 0) {
                        for (Map.Entry<Short, HTradeTime[]> timeEntry :
                                periodTime.mPeriod.entrySet()) {
                            Short key = timeEntry.getKey();
                            HTradeTime[] value = timeEntry.getValue();
                            if (key != null && value != null) {
                                // Each sub key gets its own table under the key built by
                                // makeSecurityKey, and null keys or values are skipped.
                                MarketDataCache.putShortTable(DataConverter.makeSecurityKey(setCode, key), DataConverter.toTradeTimeRanges(value));
                            }
                        }
                    }
                }
            }
        }
    }
}
