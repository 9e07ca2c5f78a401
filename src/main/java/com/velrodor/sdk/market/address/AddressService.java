/*
 * Fetches the main and index server address lists, plus one app config value, with blocking TAF
 * requests that run on the worker looper through a single Handler callback. start() marks the
 * service as updating. It then queues the main list request, carrying the stored MD5, and the
 * index list request, skipping each one that has already succeeded. A main list success leads to
 * the app config request, which then queues a refresh of the AddressTester on every response path.
 * Parsed addresses go to MarketDataCache as the main and second lists, and the MD5 and delay
 * weight are kept in MarketStore. After each list request, updateState folds appState and
 * indexState into the inherited state.
 */
package com.velrodor.sdk.market.address;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.velrodor.sdk.market.address2.AddressStore;
import com.velrodor.sdk.market.address2.AddressTester;
import com.velrodor.sdk.market.dispatch.MarketConfig;
import com.velrodor.sdk.market.dispatch.MarketDataCache;
import com.velrodor.sdk.market.cache.MarketStore;
import com.velrodor.sdk.market.convert.MarketLogger;
import com.velrodor.sdk.market.convert.RequestHeaders;
import com.velrodor.sdk.market.model.ServerAddress;
import com.velrodor.taf.TafUtils;
import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.protocol.HQSys.HCommInfoReq;
import com.velrodor.taf.protocol.HQSys.HIndexServerAddrReq;
import com.velrodor.taf.protocol.HQSys.HIndexServerAddrRsp;
import com.velrodor.taf.protocol.HQSys.HIndexServerConfig;
import com.velrodor.taf.protocol.HQSys.HServerConfig;
import com.velrodor.taf.protocol.HQSys.HServerListReq;
import com.velrodor.taf.protocol.HQSys.HServerListRsp;
import com.velrodor.taf.protocol.HQSys.HqConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * handleMessage and every request method it dispatches run on the worker looper given to the
 * constructor, and each TAF call there blocks in execute() until its response arrives.
 */
public final class AddressService extends AddressServiceBase {

    private static final String TAG = "UPMarketAddressService";

    private static final int MSG_REQUEST_UPDATE = 1;

    private static final int MSG_REFRESH_CACHE = 2;

    private static final int MSG_REQUEST_INDEX = 3;

    private static final int MSG_REQUEST_APP = 4;

    private final HqConfig hqConfig;

    private final AddressTester addressCache;

    /**
     * Per-list outcomes, never reset to IDLE here: a list that reached STATE_SUCCESS is skipped by
     * later start() calls, while STATE_FAILED lets the next start() retry it.
     */
    private int appState = STATE_IDLE, indexState = STATE_IDLE;

    public AddressService(Context context, Looper workerLooper) {
        super(context, workerLooper);
        this.hqConfig = new HqConfig(context, "hq_config");
        // Started by refreshCache, which requestAppConfig queues on each of its outcomes.
        this.addressCache = new AddressTester(context, null);
    }

    /**
     * Posts with a 0 ms delay, so the message runs as soon as the worker looper reaches it.
     * Removing first keeps at most one message per code queued, and the newest obj wins.
     */
    private void sendDelayed(int msgType, Object wparam) {
        handler.removeMessages(msgType);
        Message msg = handler.obtainMessage(msgType, wparam);
        handler.sendMessageDelayed(msg, 0);
    }

    /**
     * md5 is whatever loadMd5 read, which is the hash saved after the last stored main list, and
     * it goes into the request's sMD5.
     */
    private void requestAddressUpdate(String md5) {
        MarketLogger.logInfo(context, TAG, "---requestAddressUpdate--- md5=" + md5);
        RequestContext taf = hqConfig.newRequest(buildAddressReq(md5));
        // A stored WUP address overrides the request's endpoint; TextUtils.isEmpty treats null and
        // empty alike and leaves the default in place.
        String wupAddress = AddressStore.getWupAddress(context);
        if (!TextUtils.isEmpty(wupAddress)) {
            taf.setWupAddress(wupAddress);
        }
        TafResponse response = taf.execute();
        if (response.isSuccess()) {
            HqConfig.ServerListResult data = (HqConfig.ServerListResult) response.data;
            if (data.ret == 0 && data.rsp != null) {
                MarketLogger.logInfo(context, TAG, "requestAddressUpdate ---onResponse--- success: md5=" + data.rsp.sMD5);
                parseServerList(data.rsp);
                appState = STATE_SUCCESS;
                // The app config request is chained only to a main list success, so a failed list
                // neither saves a delay weight nor queues the cache refresh through this path.
                sendDelayed(MSG_REQUEST_APP, null);
            } else {
                MarketLogger.logError(context, TAG, "requestAddressUpdate ---onResponse--- failed: _ret=" + data.ret);
                appState = STATE_FAILED;
            }
        } else {
            MarketLogger.logError(context, TAG, "requestAddressUpdate ---onResponse--- failed: error=" + (response.error == null ? "null" : response.error.getMessage()));
            appState = STATE_FAILED;
        }
        updateState();
    }

    @Override
    public void start() {
        // A second start() while state or the base's mState is UPDATING returns at once.
        if (isUpdating()) {
            return;
        }
        // state is written on the caller's thread before any queued request runs on the worker.
        state = STATE_UPDATING;
        if (appState != STATE_SUCCESS) {
            sendDelayed(MSG_REQUEST_UPDATE, loadMd5());
        }
        if (indexState != STATE_SUCCESS) {
            sendDelayed(MSG_REQUEST_INDEX, null);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_REQUEST_UPDATE:
                requestAddressUpdate((String) msg.obj);
                break;
            case MSG_REFRESH_CACHE:
                refreshCache();
                break;
            case MSG_REQUEST_INDEX:
                requestIndexAddressList();
                break;
            case MSG_REQUEST_APP:
                requestAppConfig();
                break;
        }
        return true;
    }

    private void refreshCache() {
        addressCache.start();
    }

    /**
     * Both SUCCESS gives SUCCESS, and either FAILED gives FAILED even while the other list is
     * still pending. Otherwise state is left alone, for example UPDATING after the main list
     * succeeded but before the index answer arrives.
     */
    private void updateState() {
        if (appState == STATE_SUCCESS && indexState == STATE_SUCCESS) {
            state = STATE_SUCCESS;
        } else if (appState == STATE_FAILED || indexState == STATE_FAILED) {
            state = STATE_FAILED;
        }
    }

    /**
     * Fetches the app group of common info and keeps only its delayweigth entry, saved as the raw
     * string without parsing.
     */
    private void requestAppConfig() {
        MarketLogger.logInfo(context, TAG, "---requestAppConfig---");
        TafResponse response = hqConfig.newRequest(buildAppConfigReq()).execute();
        if (response.isSuccess()) {
            HqConfig.CommInfoResult data = (HqConfig.CommInfoResult) response.data;
            if (data.ret == 0 && data.body != null) {
                Map<String, Map<String, String>> commMap = data.body.mapCommInfo;
                if (commMap != null && commMap.get("app") != null) {
                    Map<String, String> appMap = commMap.get("app");
                    if (appMap != null && appMap.get("delayweigth") != null) {
                        String delay = appMap.get("delayweigth");
                        MarketLogger.logInfo(context, TAG, "requestAppConfig ---onResponse--- success:" + delay);
                        saveDelayWeight(delay);
                        sendDelayed(MSG_REFRESH_CACHE, null);
                        // Returning here queues the refresh only once. Every other outcome reaches
                        // the shared call below, so the address cache is refreshed whether or not
                        // a weight was saved.
                        return;
                    }
                }
                MarketLogger.logError(context, TAG, "requestAppConfig ---onResponse--- failed");
            } else {
                MarketLogger.logError(context, TAG, "requestAppConfig ---onResponse--- failed: _ret=" + data.ret);
            }
        } else {
            MarketLogger.logError(context, TAG, "requestAppConfig ---onResponse--- failed: error=" + (response.error == null ? "null" : response.error.getMessage()));
        }
        sendDelayed(MSG_REFRESH_CACHE, null);
    }

    private void requestIndexAddressList() {
        // Without index support no request is made and the list counts as succeeded, so the
        // combined state can still reach SUCCESS.
        if (!MarketConfig.isSupportIndex(context)) {
            MarketLogger.logInfo(context, TAG, "---Index server do not support!!---");
            indexState = STATE_SUCCESS;
            updateState();
            return;
        }
        MarketLogger.logInfo(context, TAG, "---requestIndexAddressList---");
        TafResponse response = hqConfig.newRequest(buildIndexAddressReq()).execute();
        if (response.isSuccess()) {
            HqConfig.IndexServerResult data = (HqConfig.IndexServerResult) response.data;
            if (data.ret == 0 && data.body != null) {
                // parseIndexServerList may store nothing, for an empty map or no entries under key
                // 3, and the list still counts as succeeded.
                parseIndexServerList(data.body);
                indexState = STATE_SUCCESS;
            } else {
                MarketLogger.logError(context, TAG, "---onResponse--- IndexAddress failed: _ret=" + data.ret);
                indexState = STATE_FAILED;
            }
        } else {
            MarketLogger.logError(context, TAG, "---onResponse--- IndexAddress failed: error=" + (response.error == null ? "null" : response.error.getMessage()));
            indexState = STATE_FAILED;
        }
        updateState();
    }

    private HServerListReq buildAddressReq(String md5) {
        HServerListReq request = new HServerListReq();
        request.stHeader = RequestHeaders.headerInfo(context);
        request.sMD5 = md5;
        // eType is 4 for business name hks and 3 otherwise; calling equals on the literal sends a
        // null name to the else branch.
        if ("hks".equals(MarketConfig.getBusinessName(context))) {
            request.eType = 4;
        } else {
            request.eType = 3;
        }
        return request;
    }

    private HCommInfoReq buildAppConfigReq() {
        HCommInfoReq request = new HCommInfoReq();
        request.sKey = "app";
        request.stHeader = RequestHeaders.headerInfo(context);
        return request;
    }

    private HIndexServerAddrReq buildIndexAddressReq() {
        HIndexServerAddrReq request = new HIndexServerAddrReq();
        request.stHeader = RequestHeaders.headerInfo(context);
        // Only type 3 is requested, the same key parseIndexServerList reads back from mapSvr.
        request.vecType = new int[]{3};
        return request;
    }

    private String loadMd5() {
        // Test and normal mode use separate keys, as does saveAddressMd5, so a hash saved in one
        // mode is not sent in the other.
        String name = TafUtils.isTestMode(context) ? "address_md5_test" : "address_md5";
        return MarketStore.getInstance(context).getConfig(name);
    }

    private void saveAddressMd5(String md5) {
        String name = TafUtils.isTestMode(context) ? "address_md5_test" : "address_md5";
        MarketStore.getInstance(context).saveConfig(name, md5);
    }

    private void saveDelayWeight(String weights) {
        MarketStore.getInstance(context).saveConfig("delay_weight", weights);
    }

    private void parseServerList(HServerListRsp response) {
        // Null entries are skipped. The MD5 is saved only when at least one address was built and
        // saveMainList returned true, so after a failed save the next request sends the previous
        // hash.
        if (response.vSvr != null && response.vSvr.length != 0) {
            List<ServerAddress> addresses = new ArrayList<>();
            for (HServerConfig server : response.vSvr) {
                if (server == null) {
                    continue;
                }
                ServerAddress address = toServerAddress(server);
                MarketLogger.logInfo(context, TAG, "---parseResponse---" + address.toString());
                addresses.add(address);
            }
            if (!addresses.isEmpty() && MarketDataCache.saveMainList(context, addresses)) {
                saveAddressMd5(response.sMD5);
            }
        }
    }

    private void parseIndexServerList(HIndexServerAddrRsp response) {
        // Only the array under key 3 is read; a null or empty map, array or resulting list leaves
        // the stored second list as it was.
        if (response.mapSvr == null || response.mapSvr.size() == 0) {
            return;
        }
        HIndexServerConfig[] servers = response.mapSvr.get(3);
        if (servers == null || servers.length == 0) {
            return;
        }
        List<ServerAddress> addresses = new ArrayList<>();
        for (HIndexServerConfig server : servers) {
            if (server == null) {
                continue;
            }
            ServerAddress address = toIndexServerAddress(server);
            MarketLogger.logInfo(context, TAG,
                "---parseIndexResponse--- ip=" + address.ip + ", port=" + address.port + ", servantName=" + address.serialNumber + ", displayName=" + address.deviceName);
            addresses.add(address);
        }
        if (!addresses.isEmpty()) {
            MarketDataCache.saveSecondList(context, addresses);
        }
    }

    /**
     * Main list entries keep the server's level2 flag and get version 0; the servant name goes to
     * serialNumber and the server name to deviceName.
     */
    private ServerAddress toServerAddress(HServerConfig config) {
        ServerAddress address = new ServerAddress();
        address.ip = config.sIP;
        address.port = config.iPort;
        address.serialNumber = config.sServantName;
        address.deviceName = config.sServerName;
        address.level2 = config.bL2;
        address.version = 0;
        return address;
    }

    /**
     * Same field mapping as toServerAddress, except that level2 is always false and version is 1.
     */
    private ServerAddress toIndexServerAddress(HIndexServerConfig config) {
        ServerAddress address = new ServerAddress();
        address.ip = config.sIP;
        address.port = config.iPort;
        address.serialNumber = config.sServantName;
        address.deviceName = config.sServerName;
        address.level2 = false;
        address.version = 1;
        return address;
    }

}
