/*
 * Fetches feature icon lists, message categories, announcements and raw config strings from a
 * remote config service and hands them to a caller's callback, optionally backed by a file cache
 * keyed per request. Public entry points wrap their arguments in a request object and post it to
 * workerHandler; handleMessage then dispatches on the message code, reports any cached copy first,
 * calls the proxy and converts the response into result objects. A good response is reported with
 * result 0 and written to the cache when useCache is set, while a response that arrives but
 * carries a nonzero code or no data deletes the cached file. A failure callback with result -1 is
 * posted only when no cached copy was reported, so a caller may get one or two callbacks per
 * request. Cache entries are Jce-encoded structures stored as files under one subdirectory of the
 * external cache directory.
 */
package com.velrodor.sdk.service.config;

import android.content.Context;
import android.os.Message;

import com.velrodor.base.manager.BaseManager;
import com.velrodor.taf.TafUtils;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.protocol.DataCenter.Feature;
import com.velrodor.taf.protocol.DataCenter.FeatureInfoReq;
import com.velrodor.taf.protocol.DataCenter.FeatureInfoRsp;
import com.velrodor.taf.protocol.DataCenter.MessageInfoReq;
import com.velrodor.taf.protocol.DataCenter.MessageInfoRsp;
import com.velrodor.taf.protocol.DataCenter.Notice;
import com.velrodor.taf.protocol.DataCenter.NoticeInfoReq;
import com.velrodor.taf.protocol.DataCenter.NoticeInfoRsp;
import com.velrodor.taf.protocol.DataCenter.Other;
import com.velrodor.taf.protocol.DataCenter.OtherInfoReq;
import com.velrodor.taf.protocol.DataCenter.OtherInfoRsp;
import com.velrodor.taf.protocol.DataCenter.Proxy;
import com.velrodor.taf.protocol.DataCenter.Widget;
import com.velrodor.taf.util.FileUtil;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 配置管理：拉取各种配置信息
 */
public class ConfigManager extends BaseManager {
    /**
     * Lazily created by getInstance and kept for the life of the process; the Context passed on
     * the first call is the one every later call uses.
     */
    private static ConfigManager instance;

    /**
     * Named remote proxy shared by all four request kinds; handleMessage builds each call through
     * it and casts the response data to the call type that matches the request.
     */
    private Proxy proxy;

    /**
     * Carries what every request needs: the user id that goes into the request and the cache key,
     * whether to read and write the cache, and the callback that receives the result.
     */
    class BaseRequest {
        final String uid;
        final boolean useCache;
        final KeyboardCallback callback;

        BaseRequest(String uid, boolean useCache, KeyboardCallback callback) {
            this.uid = uid;
            this.useCache = useCache;
            this.callback = callback;
        }
    }

    class ConfigRequest extends BaseRequest {

        /**
         * Feature or config code; it is sent to the server and is also part of the cache key, so
         * two codes never share a cache file.
         */
        String code;

        ConfigRequest(String uid, boolean useCache, KeyboardCallback callback) {
            super(uid, useCache, callback);
        }
    }

    /**
     * The constructor passes a null uid, useCache false and a null callback to the final inherited
     * fields, so every instance carries those values; only type and publishType vary.
     */
    class AnnouncementRequest extends BaseRequest {

        protected AnnouncementRequest() {
            super(null, false, null);
        }

        int type;
        int publishType;
    }

    private ConfigManager(Context context) {
        super(context);

        // Built once per manager, so the proxy lives as long as the singleton.
        this.proxy = new Proxy(context, "configProxy");
    }

    /**
     * 获取ConfigManager的单例
     */
    public static synchronized ConfigManager getInstance(Context context) {
        // The synchronized method ensures concurrent first calls still build a single manager.
        if (instance == null) {
            instance = new ConfigManager(context);
        }

        return instance;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message codes 1 to 4 select icon list, message categories, announcements and raw config;
        // the second argument of each onResult call (0, 1, 2, 3) tells the caller which kind
        // arrived.
        switch (msg.what) {
            case 1: { // 拉取功能配置列表信息
                final BaseRequest request = (BaseRequest) msg.obj;
                // The cache key joins uid and code, with an empty string for a null uid: uid "u1"
                // and code "home" give "icon_list_u1_home", while a null uid gives
                // "icon_list__home".
                String cacheKey = String.format("icon_list_%s_%s", request.uid != null ? request.uid : "", ((ConfigRequest) request).code);
                boolean loadCache = false;
                // A cached copy is reported before the network call so the caller sees data at
                // once; a later fresh result arrives as a second onResult.
                if (request.useCache) {
                    final UPConfigIconList list = readCache(new UPConfigIconList(), cacheKey);
                    if (list != null) {
                        if (request.callback != null) {
                            postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    request.callback.onResult(0, 0, list);
                                }
                            });
                        }
                        // Remembers that the caller already got data, which suppresses the failure
                        // callback at the end of this case.
                        loadCache = true;
                    }
                }

                FeatureInfoReq req = new FeatureInfoReq();
                req.sUid = request.uid;
                req.sGuid = TafUtils.getGuid(context);
                req.sXua = TafUtils.getXua(context);
                req.sFeatureCode = ((ConfigRequest) request).code;

                // execute returns the response directly, so this handler waits for the server
                // before it goes on.
                TafResponse result = proxy.newRequest(req).execute();
                if (result.isSuccessful()) {
                    FeatureInfoRsp rsp = ((Proxy.FeatureInfoCall) result.data).rsp;
                    // Success needs iRet 0 and at least one widget; a null feature or an empty
                    // widget list counts as no data.
                    if (rsp != null && rsp.iRet == 0 && rsp.feature != null && rsp.feature.vWidgetList != null && rsp.feature.vWidgetList.length > 0) {
                        List<UPConfigIconInfo> iconList = new ArrayList<>(rsp.feature.vWidgetList.length);
                        for (Widget widget : rsp.feature.vWidgetList) {
                            iconList.add(new UPConfigIconInfo(widget.sWidgetName, widget.sIcon, widget.sSubScript, widget.sLink, widget.sDescription, widget.iLoginStatus));
                        }
                        final UPConfigIconList list = new UPConfigIconList(rsp.feature.sFeatureCode, iconList);
                        if (request.callback != null) {
                            postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    request.callback.onResult(0, 0, list);
                                }
                            });
                        }
                        // The cache is only written for requests that asked for it, so useCache
                        // false never touches the cache file on success.
                        if (request.useCache) {
                            writeCache(list, cacheKey);
                        }
                        // Returning here skips the failure callback below; every other path
                        // reaches it.
                        return true;
                    }

                    // The server answered but gave an error code or no data, so the stale cache
                    // entry is removed; a failed network call leaves the cache untouched.
                    deleteCache(cacheKey);
                }
                // When a cached copy was already delivered the caller keeps it and hears nothing
                // more, so a failure is only visible to callers that had no cached data.
                if (!loadCache && request.callback != null) {
                    postToMain(new Runnable() {
                        @Override
                        public void run() {
                            request.callback.onResult(-1, 0, null);
                        }
                    });
                }
                break;
            }
            case 2: { // 拉取消息配置列表信息
                final BaseRequest request = (BaseRequest) msg.obj;
                // Message categories do not depend on a code, so the key uses only the uid, for
                // example "message_category_list_u1".
                String cacheKey = String.format("message_category_list_%s", request.uid != null ? request.uid : "");
                boolean loadCache = false;
                if (request.useCache) {
                    final UPConfigMessageCategoryList list = readCache(new UPConfigMessageCategoryList(), cacheKey);
                    if (list != null) {
                        if (request.callback != null) {
                            postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    request.callback.onResult(0, 1, list);
                                }
                            });
                        }
                        loadCache = true;
                    }
                }

                MessageInfoReq req = new MessageInfoReq();
                req.sUid = request.uid;
                req.sGuid = TafUtils.getGuid(context);
                req.sXua = TafUtils.getXua(context);

                final TafResponse result = proxy.newRequest(req).execute();
                if (result.isSuccessful()) {
                    MessageInfoRsp rsp = ((Proxy.MessageInfoCall) result.data).rsp;
                    // The map must hold at least one entry; entries are filtered below, so the
                    // final list can still be empty and is then reported and cached as a success.
                    if (rsp != null && rsp.iRet == 0 && rsp.mMessage != null && !rsp.mMessage.isEmpty()) {
                        List<UPConfigMessageCategoryInfo> messageCategories = new ArrayList<>(rsp.mMessage.size());

                        Set<Map.Entry<Integer, com.velrodor.taf.protocol.DataCenter.Message[]>> keys = rsp.mMessage.entrySet();
                        for (Map.Entry<Integer, com.velrodor.taf.protocol.DataCenter.Message[]> key : keys) {
                            Integer category = key.getKey();
                            com.velrodor.taf.protocol.DataCenter.Message[] messageArray = key.getValue();

                            // Entries with a null category or no messages are skipped rather than
                            // reported as empty categories.
                            if (category != null && messageArray != null && messageArray.length > 0) {
                                List<UPConfigMessageInfo> messages = new ArrayList<>(messageArray.length);
                                for (com.velrodor.taf.protocol.DataCenter.Message message : messageArray) {
                                    messages.add(new UPConfigMessageInfo(
                                            message.iCategory, message.iType, message.sTitle, message.sSubType, message.sIcon, message.sLink));
                                }
                                messageCategories.add(new UPConfigMessageCategoryInfo(category.intValue(), messages));
                            }
                        }
                        // Orders categories by ascending category number, because the map's
                        // iteration order is not fixed.
                        Collections.sort(messageCategories, new Comparator<UPConfigMessageCategoryInfo>() {
                            @Override
                            public int compare(UPConfigMessageCategoryInfo lhs, UPConfigMessageCategoryInfo rhs) {
                                return lhs.category > rhs.category ? 1 : -1;
                            }
                        });

                        final UPConfigMessageCategoryList list = new UPConfigMessageCategoryList(messageCategories);
                        if (request.callback != null) {
                            postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    request.callback.onResult(0, 1, list);
                                }
                            });
                        }
                        if (request.useCache) {
                            writeCache(list, cacheKey);
                        }
                        return true;
                    }

                    deleteCache(cacheKey);
                }
                if (!loadCache && request.callback != null) {
                    postToMain(new Runnable() {
                        @Override
                        public void run() {
                            request.callback.onResult(-1, 1, null);
                        }
                    });
                }
                break;
            }
            case 3: { // 拉取公告列表信息
                final AnnouncementRequest request = (AnnouncementRequest) msg.obj;
                // Type and publishType are part of the key, so a uid "u1" with type 1 and
                // publishType 2 maps to "announcement_list_u1_1_2" and each filter combination has
                // its own file.
                String cacheKey = String.format("announcement_list_%s_%d_%d", request.uid != null ? request.uid : "", request.type, request.publishType);
                boolean loadCache = false;
                if (request.useCache) {
                    final UPConfigAnnouncementList list = readCache(new UPConfigAnnouncementList(), cacheKey);
                    if (list != null) {
                        if (request.callback != null) {
                            postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    request.callback.onResult(0, 2, list);
                                }
                            });
                        }
                        loadCache = true;
                    }
                }

                NoticeInfoReq req = new NoticeInfoReq();
                req.sUid = request.uid;
                req.sGuid = TafUtils.getGuid(context);
                req.sXua = TafUtils.getXua(context);
                req.iType = request.type;
                req.iPublishType = request.publishType;

                TafResponse result = proxy.newRequest(req).execute();
                if (result.isSuccessful()) {
                    NoticeInfoRsp rsp = ((Proxy.NoticeInfoCall) result.data).rsp;
                    if (rsp != null && rsp.iRet == 0 && rsp.vNoticeList != null && rsp.vNoticeList.length > 0) {
                        List<UPConfigAnnouncementInfo> announcements = new ArrayList<>(rsp.vNoticeList.length);
                        for (Notice notice : rsp.vNoticeList) {
                            announcements.add(new UPConfigAnnouncementInfo(notice.iType, notice.iPublishType, notice.sTitle, notice.sContext, notice.iPublishTime));
                        }
                        // The list is labeled with the requested type and publishType, not with
                        // values read back from the response.
                        final UPConfigAnnouncementList list = new UPConfigAnnouncementList(request.type, request.publishType, announcements);
                        if (request.callback != null) {
                            postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    request.callback.onResult(0, 2, list);
                                }
                            });
                        }
                        if (request.useCache) {
                            writeCache(list, cacheKey);
                        }
                        return true;
                    }

                    deleteCache(cacheKey);
                }
                if (!loadCache && request.callback != null) {
                    postToMain(new Runnable() {
                        @Override
                        public void run() {
                            request.callback.onResult(-1, 2, null);
                        }
                    });
                }
                break;
            }
            case 4: { // 拉取功能原始配置
                final BaseRequest request = (BaseRequest) msg.obj;
                // Uses a separate "raw_config_" prefix so a raw config and an icon list for the
                // same uid and code never overwrite each other's cache file.
                String cacheKey = String.format("raw_config_%s_%s", request.uid != null ? request.uid : "", ((ConfigRequest) request).code);
                boolean loadCache = false;
                if (request.useCache) {
                    final UPConfigRawConfigInfo rawConfig = readCache(new UPConfigRawConfigInfo(), cacheKey);
                    if (rawConfig != null) {
                        if (request.callback != null) {
                            postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    request.callback.onResult(0, 3, rawConfig);
                                }
                            });
                        }
                        loadCache = true;
                    }
                }

                OtherInfoReq req = new OtherInfoReq();
                req.sUid = ((ConfigRequest) request).uid;
                req.sGuid = TafUtils.getGuid(context);
                req.sXua = TafUtils.getXua(context);
                req.sOtherCode = ((ConfigRequest) request).code;

                TafResponse result = proxy.newRequest(req).execute();
                if (result.isSuccessful()) {
                    OtherInfoRsp rsp = ((Proxy.OtherInfoCall) result.data).rsp;
                    // Only a non-null content string is required; an empty string still counts as
                    // success and is cached.
                    if (rsp != null && rsp.iRet == 0 && rsp.otherInfo != null && rsp.otherInfo.sContent != null) {
                        final UPConfigRawConfigInfo rawConfig = new UPConfigRawConfigInfo(rsp.otherInfo.sOtherCode, rsp.otherInfo.sContent);
                        if (request.callback != null) {
                            postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    request.callback.onResult(0, 3, rawConfig);
                                }
                            });
                        }
                        if (request.useCache) {
                            writeCache(rawConfig, cacheKey);
                        }
                        return true;
                    }

                    deleteCache(cacheKey);
                }
                if (!loadCache && request.callback != null) {
                    postToMain(new Runnable() {
                        @Override
                        public void run() {
                            request.callback.onResult(-1, 3, null);
                        }
                    });
                }
                break;
            }
        }
        // The message is always reported as handled, including unknown codes, which fall through
        // the switch and do nothing.
        return true;
    }

    /**
     * 拉取配置
     *
     * @param code 配置的编码
     * @param uid 用户ID
     * @param useCache 是否使用缓存，当设置为true时会先读一下缓存，如果有缓存数据拉取配置数据直接回调用户（回调onResult，reqType为0），然后再去服务器拉取最新的数据并回调用户
     * @param callback 回调用户
     */
    public void fetchConfig(String code, String uid, boolean useCache, KeyboardCallback callback) {
        // The code is set after construction because ConfigRequest's constructor only takes the
        // fields shared with BaseRequest.
        ConfigRequest req = new ConfigRequest(uid, useCache, callback);
        req.code = code;

        // Code 1 routes the request to the icon list branch of handleMessage, which does the cache
        // and network work.
        workerHandler.obtainMessage(1, req).sendToTarget();
    }

    /**
     * 拉取功能编码 code 的图标列表，先用缓存
     */
    public static void requestIconList(Context context, String code, String uid, final ConfigCallback<UPConfigIconList> callback) {
        // Always asks for the cache, so the wrapped callback may fire twice: once with cached data
        // and once with fresh data.
        getInstance(context).fetchConfig(code, uid, true, new KeyboardCallback() {
            @Override
            public void onResult(int result, int type, Object data) {
                // The cast is safe for the failure path too, since data is then null.
                if (callback != null) {
                    callback.onResult(result, type, (UPConfigIconList) data);
                }
            }
        });
    }

    /**
     * Same behavior as requestIconList; it forwards every argument unchanged.
     */
    public static void loadConfig(Context context, String code, String uid, ConfigCallback<UPConfigIconList> callback) {
        requestIconList(context, code, uid, callback);
    }

    /**
     * Decodes the cache file into the instance passed in and returns that same instance, so each
     * caller passes a fresh object.
     */
    private <T extends JceStruct> T readCache(T defaultData, String cacheKey) {
        try {
            byte[] data = FileUtil.readFile(getCacheFile(cacheKey));
            // A missing file, a read error or bytes that do not decode all raise an exception and
            // end in null, which callers treat as no cached data.
            defaultData.readFrom(new JceInputStream(data));
            return defaultData;
        } catch (Exception e) {
            // Do nothing
        }
        return null;
    }

    /**
     * Serializes the structure and overwrites the file for this key; errors are swallowed, so a
     * failed write only means the next read finds no cache.
     */
    private void writeCache(JceStruct rsp, String cacheKey) {
        try {
            File cacheFile = getCacheFile(cacheKey);
            byte[] data = rsp.toByteArray();
            FileUtil.writeFile(data, cacheFile);
        } catch (Exception e) {
            // Do nothing
        }
    }

    /**
     * Errors are swallowed, so deleting a key that has no file does no harm.
     */
    private void deleteCache(String cacheKey) {
        try {
            File cacheFile = getCacheFile(cacheKey);
            cacheFile.delete();
        } catch (Exception e) {
            // Do nothing
        }
    }

    /**
     * Maps a cache key to a file name inside one shared subdirectory, so the key text must be
     * usable as a file name.
     */
    private File getCacheFile(String cacheKey) {
        File dir = new File(context.getExternalCacheDir(), "com.velrodor.service.config");
        if (!dir.exists()) {
            // The directory is created on demand, so the first read, write or delete for any key
            // can be the one that makes it.
            dir.mkdirs();
        }
        return new File(dir, cacheKey);
    }
}
