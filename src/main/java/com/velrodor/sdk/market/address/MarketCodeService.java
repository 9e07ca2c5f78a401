/*
 * Keeps the local code table in CodeCache up to date by pulling incremental updates from the
 * "hq_feature" service, keyed by a stored version number. Work runs on a dedicated HandlerThread,
 * where requestMarketUpdate sends its request synchronously. Each response is turned into
 * CodeEntity rows and saved; after a good save the new version is stored, and if the server
 * reports remaining data the next page is fetched at once. Otherwise a new check follows after 5
 * minutes, a failed send is retried once after 10 s, and a screen-on broadcast schedules a check 5
 * s later when idle.
 */
package com.velrodor.sdk.market.address;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.velrodor.sdk.market.address2.AddressStore;
import com.velrodor.sdk.market.dispatch.MarketConfig;
import com.velrodor.sdk.market.cache.CodeCache;
import com.velrodor.sdk.market.convert.MarketLogger;
import com.velrodor.sdk.market.convert.RequestHeaders;
import com.velrodor.sdk.market.convert.StringUtil;
import com.velrodor.sdk.market.quote.CodeEntity;
import com.velrodor.taf.TafUtils;
import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.protocol.HQSys.FeatureProxy;
import com.velrodor.taf.protocol.HQSys.JMarketUpdate;
import com.velrodor.taf.protocol.HQSys.JMarketsUpdateReq;
import com.velrodor.taf.protocol.HQSys.JMarketsUpdateRsp;
import com.velrodor.taf.protocol.HQSys.JStockUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 行情码表数据更新服务
 */
public final class MarketCodeService extends AddressServiceBase {
    private final FeatureProxy mProxy;

    /**
     * Counts consecutive send failures. It is reset by start() and by any successful send.
     */
    private int mRetryCount;

    public MarketCodeService(Context context) {
        super(context);

        mProxy = new FeatureProxy(mContext, "hq_feature");

        // mHandler is bound to this thread's looper, so handleMessage and the blocking send run
        // here rather than on the caller's thread.
        HandlerThread thread = new HandlerThread("UPMarketCodeService_WorkThread");
        thread.start();
        Looper looper = thread.getLooper();
        mHandler = new Handler(looper, this);
        registerScreenReceiver(mContext);
    }

    /**
     * The key depends on test mode, so test and normal versions are stored separately. A missing
     * or unparsable value yields 0.
     */
    private long getLocalVersion() {
        String key = TafUtils.isTestMode(mContext) ? "code_version_test" : "code_version";
        String version = CodeCache.getInstance(mContext).getConfig(key);
        if (version != null) {
            try {
                return Long.valueOf(version);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public void start() {
        // Does nothing when the local code table is disabled or an update is already running.
        if (MarketConfig.isDisableLocalCode(mContext) || isUpdating()) {
            return;
        }
        mState = 1; // 更新中
        mRetryCount = 0;

        postDelayedMessage(0, getLocalVersion(), 0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message is treated as an update request. obj must be the boxed Long put there by
        // postDelayedMessage.
        long version = (Long) msg.obj;
        requestMarketUpdate(version);
        return true;
    }

    private void requestMarketUpdate(long version) {
        MarketLogger.logInfo(mContext, "UPMarketCodeService", "---requestMarketUpdate--- version=" + version);

        JMarketsUpdateReq req = buildUpdateRequest(version);
        RequestContext requestContext = mProxy.encode(req);
        // The stored WUP address overrides the default only when it is non-empty.
        String wupAddress = AddressStore.getWupAddress(mContext);
        if (!TextUtils.isEmpty(wupAddress)) {
            requestContext.setWupAddress(wupAddress);
        }
        // This is a blocking call on the work thread, and its result is handled inline.
        TafResponse response = requestContext.send();
        if (response.isSuccess()) {
            mRetryCount = 0;
            FeatureProxy.FeatureResult result = (FeatureProxy.FeatureResult) response.result;
            if (result.data != null) {
                MarketLogger.logInfo(mContext, "UPMarketCodeService", "---onResponse--- success: bRemain=" + result.data.bRemain + ", lVersion=" + result.data.lVersion);
                // A true result means entities and the version were saved and the server still has
                // more data. The next page uses the response's lVersion, which has just been
                // stored.
                if (saveMarketUpdate(result.data)) {
                    // 还有剩余数据，继续按新版本拉取
                    postDelayedMessage(0, result.data.lVersion, 0);
                    return;
                }
                mState = 2; // 已完成
            } else {
                MarketLogger.logError(mContext, "UPMarketCodeService", "---onResponse--- failed: _ret=" + result.ret);
                mState = 3; // 失败
            }
            // After a completed or failed result, a check is scheduled in 5 minutes using the
            // stored version.
            postDelayedMessage(0, getLocalVersion(), 5 * 60 * 1000);
        } else {
            MarketLogger.logError(mContext, "UPMarketCodeService", "---onResponse--- failed: retryCount=" + mRetryCount + ", error=" + (response.error == null ? "null" : response.error.getMessage()));
            // The limit allows one retry. The first failure resends the same version after 10 s,
            // and a second failure sets state 3 and waits 5 minutes from the stored version.
            if (mRetryCount < 1) {
                mRetryCount++;
                postDelayedMessage(0, version, 10 * 1000);
            } else {
                mState = 3; // 失败
                postDelayedMessage(0, getLocalVersion(), 5 * 60 * 1000);
            }
        }
    }

    private void postDelayedMessage(int what, long version, long delayMillis) {
        mHandler.removeMessages(what);
        // version is autoboxed into obj, and removing what 0 first keeps only one pending request.
        Message message = mHandler.obtainMessage(what, version);
        mHandler.sendMessageDelayed(message, delayMillis);
    }

    private JMarketsUpdateReq buildUpdateRequest(long version) {
        JMarketsUpdateReq req = new JMarketsUpdateReq();
        req.stHeader = RequestHeaders.headerInfo(mContext);
        req.lVersion = version;
        return req;
    }

    private void saveVersion(long version) {
        String key = TafUtils.isTestMode(mContext) ? "code_version_test" : "code_version";
        CodeCache.getInstance(mContext).putConfig(key, String.valueOf(version));
    }

    /**
     * Returns false when the map is empty, no entities are built, or saveEntities fails. In those
     * cases the version is not advanced, and the next check resends the old one.
     */
    private boolean saveMarketUpdate(JMarketsUpdateRsp data) {
        Map<Short, JMarketUpdate> marketUpdates = data.vMarketsUpdate;
        if (marketUpdates != null && !marketUpdates.isEmpty()) {
            List<CodeEntity> list = new ArrayList<>();
            for (Map.Entry<Short, JMarketUpdate> entry : data.vMarketsUpdate.entrySet()) {
                Short marketKey = entry.getKey();
                JMarketUpdate marketUpdate = entry.getValue();
                if (marketKey != null && marketUpdate != null && marketUpdate.vStockUpdate != null) {
                    for (JStockUpdate stockUpdate : marketUpdate.vStockUpdate) {
                        if (stockUpdate != null) {
                            list.addAll(buildStockEntries(marketKey, stockUpdate));
                        }
                    }
                }
            }
            if (!list.isEmpty() && CodeCache.getInstance(mContext).saveEntities(list)) {
                saveVersion(data.lVersion);
                return data.bRemain;
            }
        }
        return false;
    }

    private List<CodeEntity> buildStockEntries(int market, JStockUpdate stockUpdate) {
        CodeEntity entity = new CodeEntity();
        entity.market = market;
        // setCode is given the same value as market.
        entity.setCode = market;
        entity.code = stockUpdate.sCode;
        entity.normalizedCode = StringUtil.normalize(entity.code);
        entity.name = stockUpdate.sName;
        entity.normalizedName = StringUtil.normalize(entity.name);
        // Pinyin variants are joined with a U+2606 separator, and used names and the extended name
        // use the same scheme.
        entity.pinyin = StringUtil.join(stockUpdate.vPinyin, "\u2606");
        entity.securityType = RequestHeaders.typeCodeWithSub(entity.market, stockUpdate.shtType, stockUpdate.shtSubType);
        entity.type = stockUpdate.shtType;
        entity.category = entity.type;
        entity.unit = stockUpdate.shtUnit;
        entity.precise = stockUpdate.cPrecise;
        entity.suffix = RequestHeaders.toSuffix(stockUpdate.bFlag);
        entity.codeExt = stockUpdate.sCodeEx;

        // The current-name row comes first. Each used name adds a copy with usedIndex set to its
        // position plus 1; for example, two used names yield three rows, with the copies at 1 and
        // 2.
        List<CodeEntity> entities = new ArrayList<>(1);
        entities.add(entity);
        if (stockUpdate.vUsedName != null) {
            for (int i = 0; i < stockUpdate.vUsedName.length; i++) {
                // Copying carries over code, market, type and the other shared fields, so only the
                // name-related fields change.
                CodeEntity usedEntity = entity.copy();
                usedEntity.name = stockUpdate.vUsedName[i].sName;
                usedEntity.normalizedName = StringUtil.normalize(stockUpdate.vUsedName[i].sName);
                usedEntity.pinyin = StringUtil.join(stockUpdate.vUsedName[i].vPinyin, "\u2606");
                usedEntity.usedIndex = i + 1;
                entities.add(usedEntity);
            }
        }
        // An extra row for the extended name is added only when securityType is 9. Its usedIndex
        // of 10,000 keeps it apart from the used-name positions.
        if (!TextUtils.isEmpty(stockUpdate.sNameEx) && entity.securityType == 9) {
            CodeEntity usedEntity = entity.copy();
            usedEntity.name = stockUpdate.sNameEx;
            usedEntity.normalizedName = StringUtil.normalize(usedEntity.name);
            usedEntity.pinyin = StringUtil.join(stockUpdate.vPinyinEx, "\u2606");
            usedEntity.usedIndex = 10000;
            entities.add(usedEntity);
        }
        return entities;
    }

    private void registerScreenReceiver(Context context) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Uses the same guard as start(), but it leaves mState and mRetryCount unchanged.
                if (MarketConfig.isDisableLocalCode(mContext) || isUpdating()) {
                    return;
                }

                postDelayedMessage(0, getLocalVersion(), 5 * 1000);
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        context.registerReceiver(receiver, intentFilter);
    }
}
