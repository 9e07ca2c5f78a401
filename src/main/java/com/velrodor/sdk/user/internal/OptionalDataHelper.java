/*
 * Keeps a user's watch-list stocks and their groups in step across a local database, an in-memory
 * cache and a remote service. Most public methods only post a message to one background
 * HandlerThread, so every write, save and sync runs in order on that single thread, while lookups
 * such as hasStock and getGroups read the cache directly under a shared lock from any thread. Each
 * write saves through UserDao, merges the rows into the cache, notifies listeners on the main
 * thread and then queues a sync. A sync pushes rows flagged as unsynced, or fetches the server
 * copy when there are none, and network answers are posted back onto the work thread before they
 * touch any state. Until a uid arrives through setUidAsync, switchUser or applyConfig, uid is null
 * and rows carry the empty uid.
 */
package com.velrodor.sdk.user.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.velrodor.base.encrypt.StringEncryptor;
import com.velrodor.sdk.user.entity.AccountInfo;
import com.velrodor.sdk.user.entity.OptionalStock;
import com.velrodor.sdk.user.entity.RetryState;
import com.velrodor.taf.TafUtils;
import com.velrodor.taf.network.KeyboardCallback;
import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.protocol.PStock.GGLReq;
import com.velrodor.taf.protocol.PStock.GGLRsp;
import com.velrodor.taf.protocol.PStock.GPSReq;
import com.velrodor.taf.protocol.PStock.GPSRsp;
import com.velrodor.taf.protocol.PStock.MyStock;
import com.velrodor.taf.protocol.PStock.MyStockGroup;
import com.velrodor.taf.protocol.PStock.PStockClient;
import com.velrodor.taf.protocol.PStock.UPSReq;
import com.velrodor.taf.protocol.PStock.UPSRsp;
import com.velrodor.taf.util.Logger;
import com.velrodor.user.api.OptionalCountListener;
import com.velrodor.user.api.OptionalDataChangeListener;
import com.velrodor.user.api.OptionalListCallback;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.user.api.UserApi;
import com.velrodor.user.db.UserDao;
import com.velrodor.util.format.RecordFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Handler.Callback so that handleMessage, running on the work thread, dispatches every
 * queued request by its message code.
 */
public class OptionalDataHelper implements Handler.Callback {
    private static final String TAG = "UPOptionalDataHelper";
    /**
     * Key handed to StringEncryptor to build the token for both the fetch request and the push
     * request.
     */
    private static final String PASSWORD = "YOUR_ENCRYPT_KEY";
    // 切换用户的异步消息
    private static final int MSG_DATA_CHANGED = 0;
    // 添加异步消息
    private static final int MSG_ADD_LISTENER = 1;
    // 移除异步消息
    private static final int MSG_REMOVE_LISTENER = 2;
    // 插入自选股异步消息
    private static final int MSG_INSERT_STOCKS = 3;
    // 删除自选股异步消息
    private static final int MSG_ADD_STOCKS = 4;
    // 保存的异步消息
    private static final int MSG_SAVE_STOCKS = 5;
    // 查询所有的异步消息
    private static final int MSG_QUERY_ALL = 6;
    // 移动自选股异步消息
    private static final int MSG_MOVE_STOCKS = 7;
    // 插入分组异步消息
    private static final int MSG_INSERT_GROUPS = 8;
    // 删除分组的异步消息
    private static final int MSG_ADD_GROUP = 9;
    // 修改分组异步消息
    private static final int MSG_UPDATE_GROUP = 10;
    // 改变自选股所属的分组 异步消息
    private static final int MSG_CHANGE_STOCK_GROUPS = 11;
    // 同步数据通知服务器的异步消息
    private static final int MSG_SYNC_OPTIONAL = 12;

    /**
     * The two over-count codes share the value -2. The stock code goes to a ResultCallback and the
     * group code to an OptionalCountListener, so only the callback type tells them apart.
     */
    private static final int ERROR_STOCK_OVER_COUNT = -2;
    private static final int ERROR_GROUP_OVER_COUNT = -2;
    /**
     * These codes are passed as the first argument of onCountChanged. Elsewhere 0 means the save
     * worked and -1 means the database write failed, and every refusal reports group id -1.
     */
    private static final int ERROR_GROUP_NAME_EMPTY = -3;
    private static final int ERROR_GROUP_NAME_ALREADY_EXIST = -4;

    private Context context;
    /**
     * Every callback and listener call in this class is delivered through this handler, on the
     * main looper.
     */
    private Handler mainHandler;
    /**
     * Package visible because the nested network callbacks post their result tasks onto it through
     * their helper reference.
     */
    Handler workHandler;

    /**
     * Row owner written into every saved stock and group. It is the empty string once applyUid has
     * run, and the empty key is also where tourist rows are stored.
     */
    private String uid;
    // 分组 key:分组id， value:AccountInfo
    private Map<Integer, AccountInfo> groupsById;
    /**
     * Every stock row for the uid, matched by market, code and groupId. Rows with status 0 are
     * deletions kept so that they can still be synced. The field is null until the first reload or
     * merge.
     */
    private List<OptionalStock> stocks;
    /**
     * Changed on the work thread and iterated on the main thread, so every access holds lock.
     */
    private List<OptionalDataChangeListener> listeners;
    private final Object lock = new Object();
    // 自选股的数量上限
    private volatile int stockLimit = 1000;
    /**
     * Cleared by syncOptional just before a request goes out and set again by each successful
     * write. A result handler that finds it true knows a local write happened while its request
     * was outstanding.
     */
    private boolean needSync = false;
    // a push or fetch is waiting for its answer; a change made meanwhile is sent after it
    private boolean syncing = false;
    /**
     * Holds tuning values this class reads for its own purposes: sent enables tourist sync,
     * waitSeconds caps the group count, and retryCount with maxRetries bound the ids of new
     * groups.
     */
    private RetryState config;

    private static OptionalDataHelper instance;

    /**
     * Lazily creates one shared helper with double-checked locking. It keeps only the application
     * context of whichever caller comes first; later callers' contexts are ignored.
     */
    public static OptionalDataHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (OptionalDataHelper.class) {
                if (instance == null) {
                    instance = new OptionalDataHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Starts a dedicated work thread that nothing here quits, and registers the GUID receiver at
     * once, before any uid is known.
     */
    public OptionalDataHelper(Context context) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        HandlerThread thread = new HandlerThread("UPOptionalDataHelper_WorkThread");
        thread.start();
        workHandler = new Handler(thread.getLooper(), this);
        config = new RetryState();
        registerGuidReceiver(context);
    }

    /**
     * The uid changes only on the work thread, after every message queued before it, and the cache
     * is then reloaded for that uid.
     */
    public void setUidAsync(String uid) {
        workHandler.obtainMessage(MSG_DATA_CHANGED, uid).sendToTarget();
    }

    /**
     * Going through the queue keeps adds and removes in call order with each other and with data
     * changes.
     */
    public void addListener(OptionalDataChangeListener listener) {
        workHandler.obtainMessage(MSG_ADD_LISTENER, listener).sendToTarget();
    }

    public void removeListener(OptionalDataChangeListener listener) {
        workHandler.obtainMessage(MSG_REMOVE_LISTENER, listener).sendToTarget();
    }

    /**
     * Ends in addStocks through MSG_ADD_STOCKS. That path sets status 0 on the matching cached row
     * in group 0; it does not create an active row.
     */
    public void addStockByCode(int market, String stockCode, ResultCallback callback) {
        addStockByCodeToGroup(market, stockCode, 0, callback);
    }

    /**
     * Goes through enqueueInsertStocks, so this is the path that creates an active row in default
     * group 0, enforcing the stock limit.
     */
    public void addStockWithName(int market, String stockCode, String stockName, ResultCallback callback) {
        addStockToGroup(market, stockCode, stockName, 0, callback);
    }

    /**
     * Builds a one-item list for addStocks, which turns the matching cached row in that group into
     * a deleted one. A stock with no cached row is dropped from the list.
     */
    public void addStockByCodeToGroup(int market, String stockCode, int group, ResultCallback callback) {
        OptionalStock optionalStock = new OptionalStock();
        optionalStock.market = market;
        optionalStock.code = stockCode;
        optionalStock.groupId = group;
        List<OptionalStock> stocks = new ArrayList<>(1);
        stocks.add(optionalStock);
        enqueueAddStocks(stocks, callback);
    }

    /**
     * Queues the stock for insertStocks, which checks stockLimit, gives the stock a position in
     * its group and flags it for sync.
     */
    public void addStockToGroup(int market, String stockCode, String stockName, int group, ResultCallback callback) {
        OptionalStock optionalStock = new OptionalStock();
        optionalStock.market = market;
        optionalStock.code = stockCode;
        optionalStock.name = stockName;
        optionalStock.groupId = group;
        List<OptionalStock> stocks = new ArrayList<>(1);
        stocks.add(optionalStock);
        enqueueInsertStocks(stocks, callback);
    }

    /**
     * Runs on the work thread. The new listener gets the default-group stocks once on the main
     * thread; they are read when that Runnable runs, so it can be null when the cache is empty.
     */
    private void registerListener(final OptionalDataChangeListener listener) {
        synchronized (lock) {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            listeners.add(listener);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onOptionalDataChange(getDefaultGroupStocks());
            }
        });
    }

    /**
     * The caller's list and its OptionalStock objects are handed over, and insertStocks changes
     * them in place and may put them into the cache.
     */
    public void enqueueInsertStocks(List<OptionalStock> stocks, ResultCallback callback) {
        StockArgs args = new StockArgs(stocks, callback);
        workHandler.obtainMessage(MSG_INSERT_STOCKS, args).sendToTarget();
    }

    /**
     * addStocks changes the given objects in place and may also remove items from this list.
     */
    public void enqueueAddStocks(List<OptionalStock> stocks, ResultCallback callback) {
        StockArgs args = new StockArgs(stocks, callback);
        workHandler.obtainMessage(MSG_ADD_STOCKS, args).sendToTarget();
    }

    /**
     * Saves with no callback. Each stock keeps its status, group and position but is re-stamped
     * with uid and time and flagged for sync.
     */
    public void enqueueSaveStocks(List<OptionalStock> stocks) {
        StockArgs args = new StockArgs(stocks, null);
        workHandler.obtainMessage(MSG_SAVE_STOCKS, args).sendToTarget();
    }

    /**
     * The callback fires only when a uid is set, tourist sync is off, and rows stored under the
     * empty uid include active ones. In every other case it is never called.
     */
    public void queryStocksAsync(OptionalListCallback callback) {
        workHandler.obtainMessage(MSG_QUERY_ALL, callback).sendToTarget();
    }

    /**
     * Every listed stock is moved into group 0 and inserted; if that works, all rows stored under
     * the empty uid are then deleted.
     */
    public void enqueueMoveStocks(List<OptionalStock> stocks, ResultCallback callback) {
        StockArgs args = new StockArgs(stocks, callback);
        workHandler.obtainMessage(MSG_MOVE_STOCKS, args).sendToTarget();
    }

    /**
     * Name, uniqueness and limit are checked against the cache before anything is queued. The
     * first failing check reports its code with group id -1, and nothing is saved.
     */
    public void addGroup(String name, OptionalCountListener listener) {
        if (TextUtils.isEmpty(name)) {
            // 分组名为空
            if (listener != null) {
                listener.onCountChanged(ERROR_GROUP_NAME_EMPTY, -1);
            }
            return;
        }
        if (isGroupNameTaken(name)) {
            // 分组名已存在
            if (listener != null) {
                listener.onCountChanged(ERROR_GROUP_NAME_ALREADY_EXIST, -1);
            }
            return;
        }
        if (isGroupLimitReached()) {
            if (listener != null) {
                listener.onCountChanged(ERROR_GROUP_OVER_COUNT, -1);
            }
            return;
        }

        // The group id is chosen here on the caller's thread from the free range, and the uid read
        // now becomes the group's owner.
        AccountInfo account = new AccountInfo();
        account.nickname = uid;
        account.level = findFreeGroupId();
        account.avatarUrl = name;
        List<AccountInfo> groups = new ArrayList<>(1);
        groups.add(account);
        GroupArgs args = new GroupArgs(groups, false, listener);
        workHandler.obtainMessage(MSG_INSERT_GROUPS, args).sendToTarget();
    }

    /**
     * Queues mergeGroups, which marks the group deleted (status 0). needSync there decides whether
     * the group's stocks are dropped or moved to group 0.
     */
    public void enqueueAddGroup(AccountInfo group, boolean needSync, OptionalCountListener listener) {
        List<AccountInfo> groups = new ArrayList<>(1);
        groups.add(group);
        GroupArgs args = new GroupArgs(groups, needSync, listener);
        workHandler.obtainMessage(MSG_ADD_GROUP, args).sendToTarget();
    }

    /**
     * Queues updateGroups, which stamps and saves the given objects as they are and keeps their
     * status, name and position.
     */
    public void enqueueGroupUpdate(List<AccountInfo> groups, OptionalCountListener listener) {
        GroupArgs args = new GroupArgs(groups, false, listener);
        workHandler.obtainMessage(MSG_UPDATE_GROUP, args).sendToTarget();
    }

    /**
     * Saves edits to an existing group object, skipping the group-limit check. The name must be
     * non-empty and not held by any active cached group, including this group itself, so saving an
     * unchanged name reports ERROR_GROUP_NAME_ALREADY_EXIST. A null group is ignored and the
     * listener is not called.
     */
    public void addGroupObject(AccountInfo group, OptionalCountListener listener) {
        if (group == null) {
            return;
        }
        if (TextUtils.isEmpty(group.avatarUrl)) {
            // 分组名为空
            if (listener != null) {
                listener.onCountChanged(ERROR_GROUP_NAME_EMPTY, -1);
            }
            return;
        }
        if (isGroupNameTaken(group.avatarUrl)) {
            // 分组名已存在
            if (listener != null) {
                listener.onCountChanged(ERROR_GROUP_NAME_ALREADY_EXIST, -1);
            }
            return;
        }

        List<AccountInfo> groups = new ArrayList<>(1);
        groups.add(group);
        enqueueGroupUpdate(groups, listener);
    }

    /**
     * Queues the complete set of groups for one stock. Groups not in groupIds lose the stock, and
     * an empty or null list removes it from all groups.
     */
    public void enqueueStockMembership(int marketId, String code, String stockName, List<Integer> groupIds, ResultCallback callback) {
        AddStockArgs args = new AddStockArgs(marketId, code, stockName, groupIds, callback);
        workHandler.obtainMessage(MSG_CHANGE_STOCK_GROUPS, args).sendToTarget();
    }

    /**
     * Runs on the work thread behind earlier messages, so the sync sees every change queued before
     * it.
     */
    public void requestSync() {
        workHandler.obtainMessage(MSG_SYNC_OPTIONAL).sendToTarget();
    }

    /**
     * Only active rows (status 1) count, in any group. It returns false until the cache has been
     * loaded.
     */
    public boolean hasStock(int niuniuMarketId, String stockCode) {
        synchronized (lock) {
            if (stocks == null || stocks.isEmpty()) {
                return false;
            }
            for (int i = 0; i < stocks.size(); i++) {
                OptionalStock stock = stocks.get(i);
                if (stock.market == niuniuMarketId && TextUtils.equals(stock.code, stockCode)
                        && stock.status == 1) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Same scan as hasStock but the group must match as well; a deleted row in that group does not
     * count.
     */
    public boolean hasStockInGroup(int niuniuMarketId, String stockCode, int groupId) {
        synchronized (lock) {
            if (stocks == null || stocks.isEmpty()) {
                return false;
            }
            for (int i = 0; i < stocks.size(); i++) {
                OptionalStock stock = stocks.get(i);
                if (stock.market == niuniuMarketId && TextUtils.equals(stock.code, stockCode)
                        && stock.groupId == groupId && stock.status == 1) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Group 0 is the default group. The result can be null, as described for getStocksByGroup.
     */
    public List<OptionalStock> getDefaultGroupStocks() {
        return getStocksByGroup(0);
    }

    /**
     * Returns null when nothing is cached at all, but an empty list when only this group has no
     * active rows, so callers must handle both. Each matching row is passed through copy(), and
     * the list is ordered by UPUniquePositionJNI.a applied to the two positions.
     */
    public List<OptionalStock> getStocksByGroup(int groupId) {
        synchronized (lock) {
            if (stocks == null || stocks.isEmpty()) {
                return null;
            }
            List<OptionalStock> ret = new ArrayList<>();
            for (int i = 0; i < stocks.size(); i++) {
                if (stocks.get(i).status == 1 && stocks.get(i).groupId == groupId) {
                    ret.add(stocks.get(i).copy());
                }
            }
            Collections.sort(ret, new Comparator<OptionalStock>() {
                @Override
                public int compare(OptionalStock o1, OptionalStock o2) {
                    return UPUniquePositionJNI.a(o1.position, o2.position);
                }
            });
            return ret;
        }
    }

    /**
     * Returns the cached group objects themselves plus, when no group 0 is cached, a made-up
     * default group placed at index 0. That made-up group is not saved here; its position comes
     * from the first sorted group's position, or from the record alone when there are no groups.
     */
    public List<AccountInfo> getGroups() {
        synchronized (lock) {
            List<AccountInfo> list = new ArrayList<>();
            boolean hasDefault = false;
            // 过滤后按position排序
            if (groupsById != null && !groupsById.isEmpty()) {
                hasDefault = groupsById.containsKey(0);
                for (AccountInfo info : groupsById.values()) {
                    if (info.status == 1) {
                        list.add(info);
                    }
                }
            }
            Collections.sort(list, new Comparator<AccountInfo>() {
                @Override
                public int compare(AccountInfo o1, AccountInfo o2) {
                    return UPUniquePositionJNI.a(o1.signature, o2.signature);
                }
            });

            if (!hasDefault) {
                // 主动添加默认分组,在第一个索引
                String position = "";
                // The uid is read under lock; a null uid gives the made-up group an empty owner.
                String uid = this.uid;
                if (list != null && !list.isEmpty()) {
                    position = list.get(0).signature;
                }

                AccountInfo accountInfo = new AccountInfo();
                accountInfo.level = 0;
                accountInfo.avatarUrl = "";

                // The record is built from group id 0 and the uid and feeds the position helper
                // below.
                String record = RecordFormatter.buildShortRecord(String.valueOf(accountInfo.level), uid);
                if (TextUtils.isEmpty(position)) {
                    // 列表为空,在首位添加
                    position = UPUniquePositionJNI.a(record);
                } else {
                    // 默认在数组最前面,插入到第一个元素的前面
                    position = UPUniquePositionJNI.c(position, record);
                }
                accountInfo.nickname = uid == null ? "" : uid;
                accountInfo.status = 1;
                accountInfo.signature = position;
                list.add(0, accountInfo);
            }
            return list;
        }
    }

    /**
     * A GUID change matters only for tourist sync. When config.sent is set and UserApi reports no
     * valid user, the tourist data is synced again under the new identity; in all other cases the
     * broadcast is ignored.
     */
    private void registerGuidReceiver(Context context) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.velrodor.taf.TAFManager.ACTION_GUID_CHANGED".equals(intent.getAction())) {
                    // TAF唯一标识guid发生了变更
                    if (config.sent) {
                        if (!UserApi.isUserValid(OptionalDataHelper.this.context)) {
                            requestSync();
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.velrodor.taf.TAFManager.ACTION_GUID_CHANGED");
        context.registerReceiver(receiver, filter);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_DATA_CHANGED: {
                String newUid = (String) msg.obj;
                applyUid(newUid);
                break;
            }
            case MSG_ADD_LISTENER: {
                OptionalDataChangeListener listener = (OptionalDataChangeListener) msg.obj;
                registerListener(listener);
                break;
            }
            case MSG_REMOVE_LISTENER: {
                OptionalDataChangeListener listener = (OptionalDataChangeListener) msg.obj;
                removeListenerNow(listener);
                break;
            }
            case MSG_INSERT_STOCKS: {
                Object obj = msg.obj;
                if (obj instanceof StockArgs) {
                    insertStocks(((StockArgs) obj).stocks, ((StockArgs) obj).callback);
                }
                break;
            }
            case MSG_ADD_STOCKS: {
                Object obj = msg.obj;
                if (obj instanceof StockArgs) {
                    addStocks(((StockArgs) obj).stocks, ((StockArgs) obj).callback);
                }
                break;
            }
            case MSG_SAVE_STOCKS: {
                Object obj = msg.obj;
                if (obj instanceof StockArgs) {
                    saveStocksLocal(((StockArgs) obj).stocks);
                }
                break;
            }
            case MSG_QUERY_ALL: {
                // A null callback is allowed here; deliverStockList returns at once for it.
                deliverStockList((OptionalListCallback) msg.obj);
                break;
            }
            case MSG_MOVE_STOCKS: {
                Object obj = msg.obj;
                if (obj instanceof StockArgs) {
                    moveStocksToDefault(((StockArgs) obj).stocks, ((StockArgs) obj).callback);
                }
                break;
            }
            case MSG_INSERT_GROUPS: {
                // 新增分组
                Object obj = msg.obj;
                if (obj instanceof GroupArgs) {
                    insertGroups(((GroupArgs) obj).groups, ((GroupArgs) obj).callback);
                }
                break;
            }
            case MSG_ADD_GROUP: {
                // 删除分组
                Object obj = msg.obj;
                if (obj instanceof GroupArgs) {
                    mergeGroups(((GroupArgs) obj).groups, ((GroupArgs) obj).needSync, ((GroupArgs) obj).callback);
                }
                break;
            }
            case MSG_UPDATE_GROUP: {
                // 修改分组
                Object obj = msg.obj;
                if (obj instanceof GroupArgs) {
                    updateGroups(((GroupArgs) obj).groups, ((GroupArgs) obj).callback);
                }
                break;
            }
            case MSG_CHANGE_STOCK_GROUPS: {
                Object obj = msg.obj;
                if (obj instanceof AddStockArgs) {
                    updateStockMembership(((AddStockArgs) obj).marketId, ((AddStockArgs) obj).code, ((AddStockArgs) obj).name,
                            ((AddStockArgs) obj).groupIds, ((AddStockArgs) obj).callback);
                }
                break;
            }
            case MSG_SYNC_OPTIONAL: {
                syncOptional();
                break;
            }
        }
        return true;
    }

    /**
     * A null config keeps the current one. The uid message is queued before the sync message, so
     * the sync uses the new uid. The limit fetch runs separately and may finish before or after
     * either.
     */
    public void applyConfig(RetryState config, String uid) {
        if (config != null) {
            this.config = config;
        }
        setUidAsync(uid);
        fetchStockLimit();
        requestSync();
    }

    /**
     * Same ordering as applyConfig, but without new config or a stock-limit refresh.
     */
    public void switchUser(String uid) {
        setUidAsync(uid);
        requestSync();
    }

    /**
     * Null becomes the empty string, which is also the key that tourist rows use, and the cache is
     * reloaded for it.
     */
    private void applyUid(String uid) {
        this.uid = uid == null ? "" : uid;
        reloadOptionalData();
    }

    /**
     * Asks the server for the allowed stock count. A failed or empty answer leaves the current
     * limit, and nothing here repeats the request.
     */
    private void fetchStockLimit() {
        GGLReq gglReq = new GGLReq(TafUtils.getGuid(context), TafUtils.getTouristGuid(context));
        PStockClient wrapper = new PStockClient(context, "pstockETag");
        wrapper.newGGLCall(gglReq).enqueue(new KeyboardCallback<PStockClient.GGLResult>() {
            @Override
            public void onResponse(RequestContext<PStockClient.GGLResult> context, TafResponse<PStockClient.GGLResult> response) {
                if (response.isSuccessful()) {
                    GGLRsp rsp = response.result.rsp;
                    if (rsp != null) {
                        stockLimit = rsp.iNum;
                    }
                }
            }
        });
    }

    /**
     * Appends new groups after the last group from getGroups, which may be the made-up default
     * group. Positions are chained: each new group's position derives from the previous one, so a
     * second new group derives from the first one's new position. The listener gets 0 or -1
     * together with the first group's id.
     */
    private void insertGroups(List<AccountInfo> grouplist, final OptionalCountListener listener) {
        if (grouplist == null || grouplist.isEmpty()) {
            return;
        }
        // 第一个分组应该是默认分组
        final List<AccountInfo> list = getGroups();
        // verified = true marks each group as waiting to be pushed; a successful push answer later
        // sets it back to false.
        final boolean isSync = true;
        final String uid = this.uid;
        final long now = System.currentTimeMillis();
        String position = "";
        if (list != null && !list.isEmpty()) {
            position = list.get(list.size() - 1).signature;
        }
        for (int i = 0; i < grouplist.size(); i++) {
            AccountInfo info = grouplist.get(i);
            String record = RecordFormatter.buildShortRecord(String.valueOf(info.level), uid);
            // 添加到末位
            if (TextUtils.isEmpty(position)) {
                // 列表为空,在首位添加
                position = UPUniquePositionJNI.a(record);
            } else {
                // 添加到后面
                position = UPUniquePositionJNI.b(position, record);
            }
            info.nickname = uid == null ? "" : uid;
            info.status = 1;
            info.signature = position;
            info.updateTime = now;
            // Through toProtoGroup, expireTime is sent as createtime and createTime as deletetime,
            // so a new group goes out with create time now and delete time 0.
            info.expireTime = now;
            info.createTime = 0;
            info.verified = isSync;
        }
        // The cache and the listeners change only after the database write succeeds.
        final boolean saved = UserDao.getInstance(context).saveOptionalGroups(grouplist);
        if (saved) {
            // 保存成功 通知修改了
            saveGroupsLocal(grouplist);
            notifyOptionalChange();
        }
        final int groupId = grouplist.get(0).level;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCountChanged(saved ? 0 : -1, groupId);
                }
            }
        });
        // A sync is requested only when a uid is set.
        if (saved && !TextUtils.isEmpty(uid)) {
            needSync = true;
            requestSync();
        }
    }

    /**
     * Stamps owner, update time and the unsynced flag, but leaves status, name and position
     * exactly as the caller set them.
     */
    private void updateGroups(List<AccountInfo> groupList, final OptionalCountListener listener) {
        if (groupList == null || groupList.isEmpty()) {
            return;
        }
        final boolean isSync = true;
        final String uid = this.uid;
        final long now = System.currentTimeMillis();
        for (int i = 0; i < groupList.size(); i++) {
            AccountInfo group = groupList.get(i);
            group.nickname = uid == null ? "" : uid;
            group.updateTime = now;
            group.verified = isSync;
        }
        final boolean saved = UserDao.getInstance(context).saveOptionalGroups(groupList);
        if (saved) {
            // 保存成功 通知修改了
            saveGroupsLocal(groupList);
            notifyOptionalChange();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCountChanged(saved ? 0 : -1, -1);
                }
            }
        });
        if (saved && !TextUtils.isEmpty(uid)) {
            needSync = true;
            requestSync();
        }
    }

    /**
     * Marks each group deleted and keeps its cached position. The group's stocks are first marked
     * deleted through addStocks; unless isUserSync is set, they are then re-inserted into group 0
     * with new positions. Both nested calls save, notify and request a sync by themselves, so
     * deleting one group can queue several syncs.
     */
    private void mergeGroups(List<AccountInfo> groups, boolean isUserSync, final OptionalCountListener listener) {
        if (groups == null || groups.isEmpty()) {
            return;
        }
        final boolean isSync = true;
        final String uid = this.uid;
        final long now = System.currentTimeMillis();
        synchronized (lock) {
            for (int i = 0; i < groups.size(); i++) {
                AccountInfo group = groups.get(i);
                group.nickname = uid == null ? "" : uid;
                group.status = 0;
                group.updateTime = now;
                // createTime is what toProtoGroup sends as deletetime, so this records when the
                // group was deleted.
                group.createTime = now;
                group.verified = isSync;
                if (groupsById != null && !groupsById.isEmpty()) {
                    if (groupsById.containsKey(group.level)) {
                        //维持本地的position排序
                        group.signature = groupsById.get(group.level).signature;
                    }
                }

                //删除该组下的股票，并按需将其转移到默认分组下
                List<OptionalStock> stockList = getStocksByGroup(group.level);
                if (stockList != null && !stockList.isEmpty()) {
                    // 删除服务端的数据
                    addStocks(stockList, null);
                    if (isUserSync) {
                        continue;
                    }
                    for (int j = 0; j < stockList.size(); j++) {
                        stockList.get(j).groupId = 0;
                    }
                    // If insertStocks refuses the stocks because of the limit, they stay deleted
                    // rather than moved.
                    insertStocks(stockList, null);
                }
            }
        }
        final boolean saved = UserDao.getInstance(context).saveOptionalGroups(groups);
        if (saved) {
            // 保存成功 通知修改了
            saveGroupsLocal(groups);
            notifyOptionalChange();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCountChanged(saved ? 0 : -1, -1);
                }
            }
        });
        if (saved && !TextUtils.isEmpty(uid)) {
            needSync = true;
            requestSync();
        }
    }

    /**
     * Returns false when the limit would be exceeded or the database write fails, and true for a
     * null or empty list, in which case no callback is made.
     */
    private boolean insertStocks(final List<OptionalStock> stocks, final ResultCallback callback) {
        if (stocks == null || stocks.isEmpty()) {
            return true;
        }
        int currentCount = countActiveStocks();
        // The count covers every group, so a stock held in two groups counts twice. With the limit
        // at 1000 and 998 active rows, inserting 3 gives 1001 > 1000; nothing is saved and the
        // callback gets -2.
        if (currentCount + stocks.size() > stockLimit) {
            // 超过限制了
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onResult(ERROR_STOCK_OVER_COUNT);
                    }
                }
            });
            return false;
        }
        final String uid = this.uid;
        final long now = System.currentTimeMillis();
        // 记录每个分组下面排序的唯一数，从后插入
        Map<Integer, String> positionCache = new HashMap<>();
        // Walking from the end, each stock's position derives from its group's current first
        // position, and the map then holds the new one. For [A, B] in one group, B derives from
        // the old first row and A derives from B.
        for (int i = stocks.size() - 1; i >= 0; i--) {
            OptionalStock stock = stocks.get(i);
            // 获取当前分组的第一个position
            String nextPosition = positionCache.get(stock.groupId);
            if (TextUtils.isEmpty(nextPosition)) {
                List<OptionalStock> dbStocks = getStocksByGroup(stock.groupId);
                if (dbStocks != null && !dbStocks.isEmpty()) {
                    nextPosition = dbStocks.get(0).position;
                }
            }
            // 生成此股票新的 position
            String record = RecordFormatter.buildRecord(String.valueOf(stock.market), String.valueOf(stock.groupId), stock.code, uid);
            String currentPosition = null;
            if (TextUtils.isEmpty(nextPosition)) {
                // 列表为空,在首位添加
                currentPosition = UPUniquePositionJNI.a(record);
            } else {
                // 在它的上方添加
                currentPosition = UPUniquePositionJNI.c(nextPosition, record);
            }
            // 更新分组下第一个position
            if (!TextUtils.isEmpty(currentPosition)) {
                positionCache.put(stock.groupId, currentPosition);
            }
            stock.uid = uid == null ? "" : uid;
            stock.status = 1;
            stock.position = currentPosition;
            stock.updateTime = now;
            stock.createTime = now;
            stock.deleteTime = 0;
            stock.platform = "";
            // 此处没有经过服务端下发,统一置为需要同步的状态
            stock.needSync = true;
        }
        final boolean saved = UserDao.getInstance(context).saveOptionals(stocks);
        if (saved) {
            // 保存成功 通知修改了
            mergeStocksIntoCache(stocks);
            notifyOptionalChange();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(saved ? 0 : -1);
                }
            }
        });
        // Unlike the other writes, this requests a sync even with an empty uid; syncOptional then
        // returns at once unless tourist sync is on.
        if (saved) {
            needSync = true;
            requestSync();
        }
        return saved;
    }

    /**
     * Diffs the stock's active groups against desiredGroups. Groups in both stay as they are,
     * groups only in the cache get a deleted row, and groups only in the list get a new row. For
     * example, cached in {0, 5} with desired {5, 7} gives remove {0} and add {7}, so the count
     * check sees current + 1 - 1.
     */
    private void updateStockMembership(int marketId, String code, String stockName, List<Integer> desiredGroups, final ResultCallback callback) {
        // 需要删除的股票
        List<OptionalStock> removeStocks = null;
        // 需要添加的股票
        List<OptionalStock> addStocks = null;
        Map<Integer, OptionalStock> stockMap = null;
        synchronized (lock) {
            if (stocks != null && !stocks.isEmpty()) {
                stockMap = new HashMap<>();
                // 找出已存在的自选股数据
                for (int i = 0; i < stocks.size(); i++) {
                    OptionalStock stock = stocks.get(i);
                    // Only one row per group is kept in the map; a later duplicate replaces an
                    // earlier one.
                    if (stock.status == 1 && stock.market == marketId && TextUtils.equals(stock.code, code)) {
                        stockMap.put(stock.groupId, stock);
                    }
                }
            }
        }
        if (desiredGroups != null && !desiredGroups.isEmpty()) {
            addStocks = new ArrayList<>();
            for (int i = 0; i < desiredGroups.size(); i++) {
                int groupId = desiredGroups.get(i);
                if (stockMap != null && stockMap.containsKey(groupId)) {
                    // 此分组原有自选股数据不需要处理
                    stockMap.remove(groupId);
                } else {
                    // 原有自选股数据不存在该自选股需要添加分组
                    OptionalStock optionalStock = new OptionalStock();
                    optionalStock.market = marketId;
                    optionalStock.code = code;
                    optionalStock.groupId = groupId;
                    addStocks.add(optionalStock);
                }
            }
        }
        // 需要删除的股票
        if (stockMap != null && !stockMap.isEmpty()) {
            removeStocks = new ArrayList<>(stockMap.values());
        }

        int currentLength = countActiveStocks();
        // The count includes every group. With 1000 active, one add and no removal, 1001 exceeds
        // the default limit and the callback gets -2.
        int nextTotalCount = currentLength + (addStocks != null ? addStocks.size() : 0) - (removeStocks != null ? removeStocks.size() : 0);
        if (nextTotalCount > stockLimit) {
            // 超过限制了
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onResult(ERROR_STOCK_OVER_COUNT);
                    }
                }
            });
            return;
        }

        final String uid = this.uid;
        final long now = System.currentTimeMillis();
        // 需要更新的股票
        List<OptionalStock> saveStocks = new ArrayList<>();
        if (removeStocks != null && !removeStocks.isEmpty()) {
            for (int i = 0; i < removeStocks.size(); i++) {
                OptionalStock stock = removeStocks.get(i);
                stock.uid = uid == null ? "" : uid;
                stock.status = 0;
                stock.updateTime = now;
                stock.deleteTime = now;
                stock.needSync = true;
                stock.platform = "";
                saveStocks.add(stock);
            }
        }
        if (addStocks != null && !addStocks.isEmpty()) {
            // nextPosition carries over from one added stock to the next and is replaced only when
            // the target group has cached rows.
            String nextPosition = "";
            for (int i = 0; i < addStocks.size(); i++) {
                OptionalStock stock = addStocks.get(i);
                // 获取当前分组的第一个position
                List<OptionalStock> dbStocks = getStocksByGroup(stock.groupId);
                if (dbStocks != null && !dbStocks.isEmpty()) {
                    nextPosition = dbStocks.get(0).position;
                }
                // 生成此股票新的 position
                String record = RecordFormatter.buildRecord(String.valueOf(stock.market), String.valueOf(stock.groupId), stock.code, uid);
                String currentPosition = null;
                if (TextUtils.isEmpty(nextPosition)) {
                    // 列表为空,在首位添加
                    currentPosition = UPUniquePositionJNI.a(record);
                } else {
                    // 在它的上方添加
                    currentPosition = UPUniquePositionJNI.c(nextPosition, record);
                }
                // 更新分组下第一个position
                nextPosition = currentPosition;
                stock.uid = uid == null ? "" : uid;
                stock.status = 1;
                stock.position = nextPosition;
                stock.updateTime = now;
                stock.createTime = now;
                stock.deleteTime = 0;
                stock.platform = "";
                stock.needSync = true;
                saveStocks.add(stock);
            }
        }

        // Removals and additions are saved in one call, so they succeed or fail together as far as
        // the callback can tell.
        final boolean saved = UserDao.getInstance(context).saveOptionals(saveStocks);
        if (saved) {
            // 保存成功 通知修改了
            mergeStocksIntoCache(saveStocks);
            notifyOptionalChange();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(saved ? 0 : -1);
                }
            }
        });
        if (saved && !TextUtils.isEmpty(uid)) {
            needSync = true;
            requestSync();
        }
    }

    /**
     * Marks the given stocks deleted: status 0, delete time now, flagged for sync, each taking the
     * position of the cached row with the same market, code and group. Stocks with no such row are
     * removed from the caller's list before saving. When the cache is empty, nothing is removed
     * and all of them are saved.
     */
    private boolean addStocks(List<OptionalStock> stocks, final ResultCallback callback) {
        if (stocks == null || stocks.isEmpty()) {
            return true;
        }
        final String uid = this.uid;
        final long now = System.currentTimeMillis();
        List<OptionalStock> removeStocks = null;
        synchronized (lock) {
            for (int i = 0; i < stocks.size(); i++) {
                OptionalStock stock = stocks.get(i);
                stock.uid = uid == null ? "" : uid;
                stock.status = 0;
                stock.updateTime = now;
                stock.deleteTime = now;
                // 需要同步
                stock.needSync = true;
                stock.platform = "";
                if (this.stocks != null && !this.stocks.isEmpty()) {
                    boolean success = false;
                    for (int j = 0; j < this.stocks.size(); j++) {
                        OptionalStock dbStock = this.stocks.get(j);
                        if (dbStock.market == stock.market && TextUtils.equals(dbStock.code, stock.code) && dbStock.groupId == stock.groupId) {
                            // 保留缓存中原有的position
                            stock.position = dbStock.position;
                            success = true;
                            break;
                        }
                    }
                    if (!success) {
                        // 缓存中不存在的股票不做处理
                        if (removeStocks == null) {
                            removeStocks = new ArrayList<>();
                        }
                        removeStocks.add(stock);
                    }
                }
            }
            if (removeStocks != null && !removeStocks.isEmpty()) {
                stocks.removeAll(removeStocks);
            }
        }
        // If filtering empties the list, it still goes to saveOptionals, and the callback reports
        // whatever that returns.
        final boolean saved = UserDao.getInstance(context).saveOptionals(stocks);
        if (saved) {
            // 保存成功 通知修改了
            mergeStocksIntoCache(stocks);
            notifyOptionalChange();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(saved ? 0 : -1);
                }
            }
        });
        if (saved && !TextUtils.isEmpty(uid)) {
            needSync = true;
            requestSync();
        }
        return saved;
    }

    /**
     * Re-stamps and flags the rows without touching status, group or position, then saves, merges
     * and queues a sync when a uid is set.
     */
    private void saveStocksLocal(List<OptionalStock> stocks) {
        if (stocks == null || stocks.isEmpty()) {
            return;
        }
        final String uid = this.uid;
        final long now = System.currentTimeMillis();
        for (int i = 0; i < stocks.size(); i++) {
            OptionalStock stock = stocks.get(i);
            stock.platform = "";
            stock.uid = uid == null ? "" : uid;
            stock.updateTime = now;
            stock.needSync = true;
        }
        final boolean saved = UserDao.getInstance(context).saveOptionals(stocks);
        if (saved) {
            // 保存成功 通知修改了
            mergeStocksIntoCache(stocks);
            notifyOptionalChange();
        }
        if (saved && !TextUtils.isEmpty(uid)) {
            needSync = true;
            requestSync();
        }
    }

    /**
     * Reads rows stored under the empty uid directly from the database rather than the cache, and
     * keeps only active ones. The comparator passes o2 before o1, the reverse argument order from
     * getStocksByGroup.
     */
    private void deliverStockList(final OptionalListCallback callback) {
        if (callback == null || TextUtils.isEmpty(uid) || config.sent) {
            return;
        }
        List<OptionalStock> list = UserDao.getInstance(context).getOptionals("");
        if (list == null || list.isEmpty()) {
            return;
        }
        final List<OptionalStock> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).status == 1) {
                result.add(list.get(i));
            }
        }
        if (result.isEmpty()) {
            return;
        }
        Collections.sort(result, new Comparator<OptionalStock>() {
            @Override
            public int compare(OptionalStock o1, OptionalStock o2) {
                return UPUniquePositionJNI.a(o2.position, o1.position);
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }

    /**
     * With a null or empty list nothing is inserted, the empty-uid rows are still deleted, and the
     * callback is never called.
     */
    private void moveStocksToDefault(List<OptionalStock> stocks, ResultCallback callback) {
        // 将全部的股票挪到默认分组下面
        if (stocks != null && !stocks.isEmpty()) {
            // 将其修改到默认分组下面
            for (int i = 0; i < stocks.size(); i++) {
                stocks.get(i).groupId = 0;
            }
            // 将原状态插入到默认分组下面，未能插入时保留原数据
            if (!insertStocks(stocks, callback)) {
                return;
            }
        }
        // Runs only after a successful insert, so a refused insert leaves the empty-uid rows in
        // place.
        UserDao.getInstance(context).deleteOptionals("");
    }

    /**
     * Chooses the identity, reads the stored version and the unsynced rows for it, and sends
     * exactly one request: a push or a fetch.
     */
    private void syncOptional() {
        Logger.debug(TAG, "syncOptionalImpl");
        // 如果未登录，但是开启了弱校验，则使用游客身份同步自选股数据
        String mUid = uid;
        boolean touristSyncEnable = false;
        // In tourist mode, the tourist GUID is the request identity, while database rows stay
        // under the empty uid.
        if (TextUtils.isEmpty(mUid) && config.sent) {
            // 开启游客模式的弱校验
            mUid = TafUtils.getTouristGuid(context);
            touristSyncEnable = true;
        }
        Logger.debug(TAG, "syncOptionalImpl mUid = " + mUid + "  touristSyncEnable = " + config.sent);
        // While a request is outstanding a new sync is skipped; the needSync set by a write makes
        // the result handler start the next round.
        if (TextUtils.isEmpty(mUid) || syncing) {
            // 未登录，不执行同步操作
            return;
        }

        UserDao dao = UserDao.getInstance(context);
        String version = dao.getVersion(touristSyncEnable ? "" : mUid);
        List<OptionalStock> stockList = dao.getUnsyncedOptionals(touristSyncEnable ? "" : mUid);
        List<AccountInfo> optionalGroups = dao.getUnsyncedOptionalGroups(touristSyncEnable ? "" : mUid);

        // Cleared before the request goes out, so any write from here on is seen by the result
        // handler.
        needSync = false;
        syncing = true;

        // Local changes go out first; only a round with nothing to push fetches the server copy.
        if ((stockList == null || stockList.isEmpty()) && (optionalGroups == null || optionalGroups.isEmpty())) {
            // 本地没有待同步的自选股和分组,从服务器获取新数据
            fetchOptionalFromServer(mUid, touristSyncEnable, version);
        } else {
            // 本地有待同步的数据，推送到服务器进行更新
            pushOptionalToServer(mUid, touristSyncEnable, version, stockList, optionalGroups);
        }
    }

    private void fetchOptionalFromServer(final String uid, final boolean touristSyncEnable, String version) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        StringEncryptor encryptor = new StringEncryptor(PASSWORD);
        // The token is the encrypted string of uid, a '|' and the current time in milliseconds, so
        // each request carries a different value.
        String md5 = encryptor.encrypt(uid + "|" + System.currentTimeMillis());
        String guid = TafUtils.getGuid(context);
        String touristGuid = TafUtils.getTouristGuid(context);

        GPSReq getOptionalReq = new GPSReq(md5, true, version, guid, touristGuid);
        Logger.debug(TAG, "getOptionalFromServer version = " + version);
        PStockClient client = new PStockClient(context, "pstockETag");
        // The callback posts its result back to the work thread, so result handling never runs at
        // the same time as a queued message.
        client.newGPSCall(getOptionalReq).enqueue(new GetOptionalCallback(this, uid, touristSyncEnable, version));
    }

    /**
     * Captures the uid, mode and version of the request, so the answer is applied to the identity
     * it was asked for even if uid has changed since.
     */
    class GetOptionalCallback implements KeyboardCallback<PStockClient.GPSResult> {
        private final OptionalDataHelper helper;
        private final String uid;
        private final boolean tourist;
        private final String version;

        GetOptionalCallback(OptionalDataHelper helper, String uid, boolean tourist, String version) {
            this.helper = helper;
            this.uid = uid;
            this.tourist = tourist;
            this.version = version;
        }

        @Override
        public void onResponse(RequestContext<PStockClient.GPSResult> reqContext, TafResponse<PStockClient.GPSResult> response) {
            helper.workHandler.post(new GetOptionalResultTask(this, response));
        }

        class GetOptionalResultTask implements Runnable {
            private final GetOptionalCallback callback;
            private final TafResponse<PStockClient.GPSResult> response;

            GetOptionalResultTask(GetOptionalCallback callback, TafResponse<PStockClient.GPSResult> response) {
                this.callback = callback;
                this.response = response;
            }

            @Override
            public void run() {
                callback.helper.handleGetOptionalResult(callback.uid, callback.tourist, callback.version, response);
            }
        }
    }

    /**
     * If a write happened while the fetch was out, the answer is discarded and a new sync starts,
     * which pushes that write first. An equal version means nothing is written; a different one
     * replaces all stored stocks for the key with the server's lists.
     */
    private void handleGetOptionalResult(String uid, boolean touristSyncEnable, String version, TafResponse<PStockClient.GPSResult> response) {
        syncing = false;
        if (needSync) {
            Logger.debug(TAG, "handleGetOptionalResult needSync");
            this.requestSync();
            return;
        }
        if (response.isSuccessful()) {
            GPSRsp rsp = response.result.rsp;
            if (rsp != null) {
                if (rsp.statusCode == 0) {
                    // 服务器下发的最新数据，保存在本地
                    // 检查数据version是否相同，不同则需要进行同步操作
                    Logger.debug(TAG, "getOptionalFromServer rsp.version = " + rsp.version);
                    if (!TextUtils.equals(version, rsp.version)) {
                        // 清空数据准备重新写入
                        UserDao.getInstance(context).deleteOptionals(touristSyncEnable ? "" : uid);
                        // 自选股数据向数据库写入
                        if (rsp.items != null && rsp.items.length > 0) {
                            List<OptionalStock> stocks = new ArrayList<>(rsp.items.length);
                            for (int i = 0; i < rsp.items.length; i++) {
                                OptionalStock stock = fromProtoStock(rsp.items[i]);
                                if (stock != null) {
                                    stock.uid = touristSyncEnable ? "" : uid;
                                    stocks.add(stock);
                                }
                            }
                            UserDao.getInstance(context).saveOptionals(stocks);
                        }
                        // 分组数据写入数据库
                        if (rsp.groupItems != null && rsp.groupItems.length > 0) {
                            List<AccountInfo> groups = new ArrayList<>(rsp.groupItems.length);
                            for (int i = 0; i < rsp.groupItems.length; i++) {
                                AccountInfo group = fromProtoGroup(rsp.groupItems[i]);
                                if (group != null) {
                                    group.nickname = touristSyncEnable ? "" : uid;
                                    groups.add(group);
                                }
                            }
                            UserDao.getInstance(context).saveOptionalGroups(groups);
                        }
                        // 保存version
                        if (!TextUtils.isEmpty(rsp.version) && !TextUtils.equals("-1", rsp.version)) {
                            UserDao.getInstance(context).saveVersion(touristSyncEnable ? "" : uid, rsp.version);
                        }
                        // 刷新内存中的自选股信息和分组信息
                        reloadOptionalData();
                        Logger.debug(TAG, "handleGetOptionalResult complete");
                    }
                } else {
                    needSync = true;
                    // 返回了错误
                    Logger.debug(TAG, "get optional failed statusCode : " + rsp.statusCode);
                }
            } else {
                // rsp为空
                needSync = true;
                Logger.debug(TAG, "get optional failed rsp is null");
            }
        } else {
            needSync = true;
            // 请求失败
            Logger.debug(TAG, "get optional failed error : " + response.error.getMessage());
        }
    }

    /**
     * Sends every unsynced stock and group in one request with the stored version. Either array
     * stays null when its list is empty.
     */
    private void pushOptionalToServer(String uid, boolean touristSyncEnable, String version, List<OptionalStock> stockList, List<AccountInfo> optionalGroups) {
        if (TextUtils.isEmpty(uid) || ((stockList == null || stockList.isEmpty()) && (optionalGroups == null || optionalGroups.isEmpty()))) {
            return;
        }
        // 有数据需要更新
        Logger.debug(TAG, "updateOptionalFromServer version is " + version);
        MyStock[] items = null;
        if (stockList != null && !stockList.isEmpty()) {
            items = new MyStock[stockList.size()];
            for (int i = 0; i < stockList.size(); i++) {
                OptionalStock stock = stockList.get(i);
                items[i] = toProtoStock(stock);
                Logger.debug(TAG, "need update optional name is " + stock.name + "( " + stock.code + ")");
            }
        }
        MyStockGroup[] myStockGroups = null;
        if (optionalGroups != null && !optionalGroups.isEmpty()) {
            myStockGroups = new MyStockGroup[optionalGroups.size()];
            for (int i = 0; i < optionalGroups.size(); i++) {
                AccountInfo group = optionalGroups.get(i);
                myStockGroups[i] = toProtoGroup(group);
                Logger.debug(TAG, "need update optionalGroup name is" + myStockGroups[i].groupname);
            }
        }
        StringEncryptor encryptor = new StringEncryptor(PASSWORD);
        String md5 = encryptor.encrypt(uid + "|" + System.currentTimeMillis());
        UPSReq updateOptionalReq = new UPSReq(md5, true, version, myStockGroups, items, TafUtils.getGuid(context), TafUtils.getTouristGuid(context));
        PStockClient client = new PStockClient(context, "pstockETag");
        // The callback keeps the exact lists that were sent, so only those rows can have their
        // flags cleared later.
        client.newUPSCall(updateOptionalReq).enqueue(new UpdateOptionalCallback(this, uid, touristSyncEnable, version, stockList, optionalGroups));

    }

    class UpdateOptionalCallback implements KeyboardCallback<PStockClient.UPSResult> {
        private final OptionalDataHelper helper;
        private final String uid;
        private final boolean tourist;
        private final String version;
        private final List stocks;
        private final List groups;

        UpdateOptionalCallback(OptionalDataHelper helper, String uid, boolean tourist, String version, List stocks, List groups) {
            this.helper = helper;
            this.uid = uid;
            this.tourist = tourist;
            this.version = version;
            this.stocks = stocks;
            this.groups = groups;
        }

        @Override
        public void onResponse(RequestContext<PStockClient.UPSResult> reqContext, TafResponse<PStockClient.UPSResult> response) {
            helper.workHandler.post(new UpdateOptionalResultTask(this, response));
        }

        class UpdateOptionalResultTask implements Runnable {
            private final UpdateOptionalCallback callback;
            private final TafResponse<PStockClient.UPSResult> response;

            UpdateOptionalResultTask(UpdateOptionalCallback callback, TafResponse<PStockClient.UPSResult> response) {
                this.callback = callback;
                this.response = response;
            }

            @Override
            public void run() {
                callback.helper.handleUpdateOptionalResult(callback.uid, callback.tourist, callback.version, callback.stocks, callback.groups, response);
            }
        }
    }


    /**
     * Status 0 saves the version and, if nothing changed meanwhile, rewrites the sent rows with
     * their flags cleared. Status 1 replaces the local rows with the server's full copy. Any other
     * status, an empty answer or a failed call leaves the rows flagged. Every non-null answer
     * reloads the cache.
     */
    final void handleUpdateOptionalResult(String uid, boolean touristSyncEnable, String version, List<OptionalStock> stockList, List<AccountInfo> optionalGroups, TafResponse<PStockClient.UPSResult> response) {
        syncing = false;
        // changed while this push was in flight: keep the answer's version, leave the rows to be sent again after it
        final boolean changed = needSync;
        if (response.isSuccessful()) {
            UPSRsp rsp = response.result.rsp;
            if (rsp != null) {
                Logger.debug(TAG, "update optional success statusCode is " + rsp.statusCode + " version is " + rsp.version);
                if (rsp.statusCode == 0) {
                    // 更新成功
                    // 记录最新的版本号，标记发送成功的数据
                    if (!TextUtils.isEmpty(rsp.version) && !TextUtils.equals("-1", rsp.version)) {
                        // 保存version
                        UserDao.getInstance(context).saveVersion(touristSyncEnable ? "" : uid, rsp.version);
                        // Flags are cleared only when the answer carries a usable version; with
                        // "-1" the rows stay flagged and are pushed again in the next round.
                        if (!changed && stockList != null && !stockList.isEmpty()) {
                            for (OptionalStock stock : stockList) {
                                stock.needSync = false;
                            }
                            UserDao.getInstance(context).saveOptionals(stockList);
                        }
                        if (!changed && optionalGroups != null && !optionalGroups.isEmpty()) {
                            for (AccountInfo group : optionalGroups) {
                                group.verified = false;
                            }
                            UserDao.getInstance(context).saveOptionalGroups(optionalGroups);
                        }
                    }
                } else if (rsp.statusCode == 1) {
                    // 清空数据准备重新写入
                    UserDao.getInstance(context).deleteOptionals(touristSyncEnable ? "" : uid);
                    // 自选股数据向数据库写入
                    if (rsp.items != null && rsp.items.length > 0) {
                        // Local rows for the key were deleted just above, including the ones this
                        // push sent, so only the server's copy remains.
                        List<OptionalStock> stocks = new ArrayList<>(rsp.items.length);
                        for (int i = 0; i < rsp.items.length; i++) {
                            OptionalStock stock = fromProtoStock(rsp.items[i]);
                            stock.uid = touristSyncEnable ? "" : uid;
                            stocks.add(stock);
                        }
                        UserDao.getInstance(context).saveOptionals(stocks);
                    }
                    // 分组数据写入数据库
                    if (rsp.groupItems != null && rsp.groupItems.length > 0) {
                        List<AccountInfo> groups = new ArrayList<>(rsp.groupItems.length);
                        for (int i = 0; i < rsp.groupItems.length; i++) {
                            AccountInfo group = fromProtoGroup(rsp.groupItems[i]);
                            group.nickname = touristSyncEnable ? "" : uid;
                            groups.add(group);
                        }
                        UserDao.getInstance(context).saveOptionalGroups(groups);
                    }
                    // 保存version
                    if (!TextUtils.isEmpty(rsp.version) && !TextUtils.equals("-1", rsp.version)) {
                        UserDao.getInstance(context).saveVersion(touristSyncEnable ? "" : uid, rsp.version);
                    }
                } else {
                    needSync = true;
                    // 更新失败
                    // 返回了错误
                    Logger.debug(TAG, "update optional failed statusCode : " + rsp.statusCode);
                }
                // 刷新内存中的自选股信息和分组信息
                reloadOptionalData();
                Logger.debug(TAG, "handleUpdateOptionalResult complete");
            } else {
                // rsp为空
                needSync = true;
                Logger.debug(TAG, "update optional failed rsp is null");
            }
        } else {
            needSync = true;
            // 请求失败
            Logger.debug(TAG, "update optional failed error : " + response.error.getMessage());
        }
        // A new round starts only when a write arrived during the push; the changed rows are still
        // flagged and go out in that next request.
        if (changed) {
            Logger.debug(TAG, "handleUpdateOptionalResult needSync");
            this.requestSync();
        }
    }


    /**
     * Server rows arrive already synced, so needSync is false; no name is copied, and the uid is
     * set by the caller.
     */
    private OptionalStock fromProtoStock(MyStock stock) {
        if (stock == null) {
            return null;
        }
        OptionalStock optionalStock = new OptionalStock();
        optionalStock.code = stock.scode;
        optionalStock.platform = stock.platform;
        optionalStock.groupId = stock.groupid;
        optionalStock.market = stock.marketid;
        optionalStock.status = stock.status;
        optionalStock.position = stock.position;
        optionalStock.deleteTime = stock.deletetime;
        optionalStock.updateTime = stock.updatetime;
        optionalStock.createTime = stock.createtime;
        optionalStock.needSync = false;
        return optionalStock;
    }

    /**
     * The time fields cross over: deletetime goes to createTime and createtime to expireTime. This
     * is the inverse of toProtoGroup, so a round trip keeps each value.
     */
    private AccountInfo fromProtoGroup(MyStockGroup groups) {
        if (groups == null) {
            return null;
        }
        AccountInfo group = new AccountInfo();
        group.nickname = groups.username;
        group.level = groups.groupid;
        group.avatarUrl = groups.groupname;
        group.status = groups.status;
        group.signature = groups.position;
        group.createTime = groups.deletetime;
        group.updateTime = groups.updatetime;
        group.expireTime = groups.createtime;
        group.verified = false;
        return group;
    }

    /**
     * status is narrowed to short; uid, name and needSync are not sent.
     */
    private MyStock toProtoStock(OptionalStock stock) {
        if (stock == null) {
            return null;
        }
        MyStock item = new MyStock();
        item.scode = stock.code;
        item.platform = stock.platform;
        item.groupid = stock.groupId;
        item.marketid = stock.market;
        item.position = stock.position;
        item.status = (short) stock.status;
        item.deletetime = stock.deleteTime;
        item.updatetime = stock.updateTime;
        item.createtime = stock.createTime;
        return item;
    }

    /**
     * username carries the owner held in nickname; verified is not sent.
     */
    private MyStockGroup toProtoGroup(AccountInfo group) {
        if (group == null) {
            return null;
        }
        MyStockGroup accountInfo = new MyStockGroup();
        accountInfo.username = group.nickname;
        accountInfo.groupid = group.level;
        accountInfo.groupname = group.avatarUrl;
        accountInfo.position = group.signature;
        accountInfo.status = (short) group.status;
        accountInfo.deletetime = group.createTime;
        accountInfo.updatetime = group.updateTime;
        accountInfo.createtime = group.expireTime;
        return accountInfo;
    }

    /**
     * Counts active cached groups only, without the made-up default group from getGroups. The
     * limit is config.waitSeconds when it is positive, otherwise 50, so with 50 active groups the
     * next one is refused.
     */
    private boolean isGroupLimitReached() {
        synchronized (lock) {
            if (groupsById == null || groupsById.isEmpty()) {
                return false;
            }
            List<AccountInfo> dbGroups = new ArrayList<>();
            for (AccountInfo info : groupsById.values()) {
                if (info.status == 1) {
                    dbGroups.add(info);
                }
            }
            int max = (config == null || config.waitSeconds <= 0) ? 50 : config.waitSeconds;
            return dbGroups.size() >= max;
        }
    }

    /**
     * Returns the lowest id in the range with no active group, reusing ids of deleted groups. The
     * range is 5001 to 5500 unless retryCount and maxRetries are both non-zero and retryCount is
     * smaller; 100 and 200, for example, give 100 to 200. With no cached groups the lower bound is
     * returned, and with the whole range taken the result is one past the largest cached id.
     */
    private int findFreeGroupId() {
        synchronized (lock) {
            int min = 5001;
            int max = 5500;
            if (config != null && config.retryCount != 0 && config.maxRetries != 0 && config.retryCount < config.maxRetries) {
                min = config.retryCount;
                max = config.maxRetries;
            }
            if (groupsById == null || groupsById.isEmpty()) {
                return min;
            }
            for (int i = min; i <= max; i++) {
                AccountInfo info = groupsById.get(i);
                if (info == null || info.status != 1) {
                    return i;
                }
            }
            int biggest = 0;
            for (Integer integer : groupsById.keySet()) {
                biggest = Math.max(biggest, integer);
            }
            return biggest + 1;
        }
    }

    /**
     * Compares with TextUtils.equals against active groups only, so names of deleted groups can be
     * used again; an empty cache never reports a clash.
     */
    private boolean isGroupNameTaken(String groupName) {
        synchronized (lock) {
            if (groupsById == null || groupsById.isEmpty()) {
                return false;
            }
            for (AccountInfo info : groupsById.values()) {
                if (info.status == 1 && TextUtils.equals(info.avatarUrl, groupName)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Counts active rows across all groups; this is the total the stock limit is checked against.
     */
    private int countActiveStocks() {
        synchronized (lock) {
            if (stocks == null || stocks.isEmpty()) {
                return 0;
            }
            List<OptionalStock> stocksList = new ArrayList<>();
            for (int i = 0; i < stocks.size(); i++) {
                if (stocks.get(i).status == 1) {
                    stocksList.add(stocks.get(i));
                }
            }
            return stocksList.size();
        }
    }

    /**
     * The snapshot is taken on the work thread right after the write, and the same list object
     * goes to every listener. Listeners run while holding lock on the main thread, so cache
     * readers wait until they return.
     */
    private void notifyOptionalChange() {
        final List<OptionalStock> currentStocks = getDefaultGroupStocks();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (listeners == null || listeners.isEmpty()) {
                        return;
                    }
                    for (int i = 0; i < listeners.size(); i++) {
                        listeners.get(i).onOptionalDataChange(currentStocks);
                    }
                }
            }
        });
    }

    /**
     * Adds or replaces entries by group id, so a deleted group replaces its active entry and stays
     * in the map with status 0.
     */
    private void saveGroupsLocal(List<AccountInfo> groups) {
        // 将分组写入内存缓存
        if (groups == null || groups.isEmpty()) {
            return;
        }
        synchronized (lock) {
            if (groupsById == null) {
                groupsById = new HashMap<>();
            }
            for (int i = 0; i < groups.size(); i++) {
                AccountInfo group = groups.get(i);
                groupsById.put(group.level, group);
            }
        }
    }

    /**
     * Replaces the cached row with the same market, code and group, or appends the item; the given
     * objects themselves go into the cache. For a cache of [(1, A, 0)] and items [(1, A, 0), (1,
     * B, 0)], the first row is replaced and B is appended.
     */
    private void mergeStocksIntoCache(List<OptionalStock> items) {
        synchronized (lock) {
            if (stocks == null || stocks.isEmpty()) {
                stocks = new ArrayList<>();
                stocks.addAll(items);
            } else {
                for (int i = 0; i < items.size(); i++) {
                    OptionalStock item = items.get(i);
                    int j = 0;
                    for (; j < stocks.size(); j++) {
                        OptionalStock cacheItem = stocks.get(j);
                        if (cacheItem.market == item.market && TextUtils.equals(cacheItem.code, item.code) && cacheItem.groupId == item.groupId) {
                            stocks.set(j, item);
                            break;
                        }
                    }
                    if (j >= stocks.size()) {
                        stocks.add(item);
                    }
                }
            }
        }
    }

    /**
     * Replaces both caches from the database for the current uid, which drops anything held only
     * in memory, and then notifies listeners. The group map is always non-null afterwards; stocks
     * is whatever the DAO returns.
     */
    private void reloadOptionalData() {
        // 每次修改本地数据库，将改变的数据加载到内存
        synchronized (lock) {
            stocks = UserDao.getInstance(context).getOptionals(uid);
            List<AccountInfo> groups = UserDao.getInstance(context).getOptionalGroups(uid);
            groupsById = new HashMap<>();
            if (groups != null && !groups.isEmpty()) {
                for (int i = 0; i < groups.size(); i++) {
                    AccountInfo group = groups.get(i);
                    groupsById.put(group.level, group);
                }
            }
        }
        // 通知观察者
        notifyOptionalChange();
    }

    /**
     * Runs on the work thread; removing a listener that is absent changes nothing.
     */
    private void removeListenerNow(OptionalDataChangeListener listener) {
        synchronized (lock) {
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Payload for the stock messages; callback is null for plain saves.
     */
    private static class StockArgs {
        List<OptionalStock> stocks;
        ResultCallback callback;

        private StockArgs(List<OptionalStock> stocks, ResultCallback callback) {
            this.stocks = stocks;
            this.callback = callback;
        }
    }

    /**
     * Payload for MSG_CHANGE_STOCK_GROUPS; groupIds is the stock's complete desired set of groups.
     */
    private static class AddStockArgs {
        int marketId;
        String code;
        String name;
        List<Integer> groupIds;
        ResultCallback callback;

        private AddStockArgs(int marketId, String code, String name, List<Integer> groupIds, ResultCallback callback) {
            this.marketId = marketId;
            this.code = code;
            this.name = name;
            this.groupIds = groupIds;
            this.callback = callback;
        }
    }

    /**
     * Payload for the group messages; needSync is read only by mergeGroups, where true drops the
     * group's stocks instead of moving them.
     */
    private static class GroupArgs {
        List<AccountInfo> groups;
        boolean needSync;
        OptionalCountListener callback;

        private GroupArgs(List<AccountInfo> groups, boolean needSync, OptionalCountListener callback) {
            this.groups = groups;
            this.needSync = needSync;
            this.callback = callback;
        }
    }
}
