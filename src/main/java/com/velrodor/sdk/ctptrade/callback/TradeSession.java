/*
 * Runs one trader API connection per trade type and turns its callback-based requests into
 * per-call ResponseCallback results. Entry methods only post a task to workHandler, so session
 * state is read and changed on one worker thread. Each task checks the connection and login state,
 * takes a new id from the shared requestIdSeq, sends the request and, when the API accepts it,
 * records a RequestContext under that id in pendingRequests. Incoming TradeCallback events are
 * re-posted to the worker thread, where they remove the matching context and hand a Response to
 * its callback on the main looper. Login is a chain of steps: tradeLogin starts the API,
 * onConnected triggers authentication, and a successful authentication triggers the user login. A
 * recurring sweep fails requests that have waited 30 seconds or more with no reply.
 */
package com.velrodor.sdk.ctptrade.callback;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alvoto.ctp.thosttraderapi.CThostFtdcInputOrderActionField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcInputOrderField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcQryInstrumentCommissionRateField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcQryInstrumentField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcQryInstrumentMarginRateField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcQryInvestorPositionField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcQryOrderField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcQrySettlementInfoConfirmField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcQrySettlementInfoField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcQryTradeField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcQryTradingAccountField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcReqAuthenticateField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcReqUserLoginField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcSettlementInfoConfirmField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcTraderApi;
import com.alvoto.ctp.thosttraderapi.CThostFtdcUserLogoutField;
import com.alvoto.ctp.thosttraderapi.CThostFtdcUserPasswordUpdateField;
import com.alvoto.ctp.thosttraderapi.THOST_TE_RESUME_TYPE;
import com.velrodor.common.analytics.Analytics;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPDirectionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOffsetFlagType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderPriceType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPRequestCodeType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPTimeConditionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPTradeType;
import com.velrodor.sdk.ctptrade.data.CommissionRateData;
import com.velrodor.sdk.ctptrade.data.InstrumentInfo;
import com.velrodor.sdk.ctptrade.data.InvestorPositionData;
import com.velrodor.sdk.ctptrade.data.LoginInfo;
import com.velrodor.sdk.ctptrade.data.MarginRateData;
import com.velrodor.sdk.ctptrade.data.OrderData;
import com.velrodor.sdk.ctptrade.data.RspUserLoginData;
import com.velrodor.sdk.ctptrade.data.SettlementConfirmData;
import com.velrodor.sdk.ctptrade.data.SettlementInfoData;
import com.velrodor.sdk.ctptrade.data.TradeData;
import com.velrodor.sdk.ctptrade.data.TradingAccountData;
import com.velrodor.sdk.ctptrade.data.UPCTPTradeSimpleOrder;
import com.velrodor.sdk.ctptrade.data.UserPasswordUpdateData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves as the TradeSpiHandler's event sink and as the Handler.Callback of its own worker
 * Handler. Messages sent without a Runnable reach handleMessage: what 0 is the connect timeout and
 * what 1 is the pending-request sweep.
 */
public class TradeSession implements TradeSpiHandler.TradeCallback, android.os.Handler.Callback {

    /**
     * Used for analytics logging, AccountCache and TimeoutTimer lookups, package-scoped
     * broadcasts, and the files directory that holds the API flow files.
     */
    final Context context;

    /**
     * Bound to this session's own HandlerThread. The tasks it runs read and change frontConnected,
     * loginInfo, loggingOut, traderApi and pendingLoginCallback without locks, so new code that
     * touches them should also run through this handler.
     */
    final Handler workHandler;
    /**
     * Every callback result goes through this handler, so ResponseCallback.onResponse runs on the
     * main thread and never on the worker or API threads.
     */
    private final Handler mainHandler;

    /**
     * 交易API
     */
    CThostFtdcTraderApi traderApi;

    /**
     * 交易回调
     */
    private TradeSpiHandler spi;

    /**
     * 连接状态
     */
    boolean frontConnected;

    /**
     * 交易类型
     */
    private UPCTPTradeType tradeType;

    /**
     * 登录信息
     */
    LoginInfo loginInfo;

    /**
     * 登录回调
     */
    ResponseCallback<RspUserLoginData> pendingLoginCallback;


    /**
     * Static, so every session in the process draws ids from one counter and two trade types never
     * reuse an id. incrementAndGet makes the first id 1. Each send attempt draws a fresh id,
     * including every retry.
     */
    static final AtomicInteger requestIdSeq = new AtomicInteger(0);

    /**
     * 回执
     */
    private final SparseArray<RequestContext> pendingRequests = new SparseArray<RequestContext>();

    /**
     * Maps the key "frontId_sessionId_orderRef" to the same RequestContext object that
     * pendingRequests holds for an order action. onOrderResult can then match an order event that
     * carries those three values instead of the request id. Only OrderActionTask adds entries
     * here.
     */
    private final HashMap<String, RequestContext> pendingOrders = new HashMap<String, RequestContext>();



    /**
     * 是否正在登出
     */
    boolean loggingOut;

    /**
     * Each session starts its own HandlerThread, so several trade types get separate worker
     * threads and separate queues.
     */
    public TradeSession(Context context, UPCTPTradeType tradeType) {
        this.context = context;
        this.tradeType = tradeType;

        // Callbacks go to the main looper whatever thread created the session.
        mainHandler = new Handler(Looper.getMainLooper());

        // The trade type is part of the thread name, so in a thread dump each worker can be
        // matched to its account type.
        HandlerThread worker = new HandlerThread("UPCTPTrade_WorkThread#" + tradeType);
        worker.start();

        Looper looper = worker.getLooper();
        // Passing this as the Handler.Callback lets sendEmptyMessageDelayed(0 or 1) reach
        // handleMessage on the worker thread.
        workHandler = new Handler(looper, this);

    }

    /**
     * Runs on the worker thread. What 0 is posted 5 seconds after traderApi.Init in initTradeApi
     * and is removed by onConnected, so it fires only when no connection arrives in time. What 1
     * is the sweep queued by scheduleTimeoutCheck.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 连接超时
            case 0: {
                Analytics.log(context, "UPCTPTradeSDK", "frontConnected timeout");
                // A connect timeout fails the pending login with error code -2. No RequestContext
                // exists for it yet, because authentication has not been sent.
                notifyError(pendingLoginCallback, -2, "网络连接超时");
                // Clearing the callback makes a later connection that still completes the login
                // chain register a Login context with a null callback, so the caller is not told
                // twice.
                pendingLoginCallback = null;
                break;
            }
            // 超时检查
            case 1: {
                // The sweep runs on the worker thread and holds the pendingRequests lock for its
                // whole pass.
                checkTimeout();
                break;
            }
        }
        // Returning true marks the message as handled, so the Handler does not call its own
        // handleMessage.
        return true;
    }


    /**
     * Fails requests older than 30 seconds. Checks are 15 seconds apart and only one is queued at
     * a time, so a request can wait up to about 45 seconds. Example: A is added at t=0 and queues
     * a check for t=15; B is added at t=10 and queues nothing. At t=15 neither is expired and the
     * check is queued again for t=30. At t=30, A (age 30) fails and B (age 20) stays. At t=45, B
     * (age 35) fails. Then nothing remains, so no check is queued.
     */
    private void checkTimeout() {
        // Inside this block the local context variable hides the field of the same name, which is
        // why the logging call uses this.context.
        synchronized (pendingRequests) {
            List<Integer> expiredRequests = new ArrayList<Integer>();
            for (int i = 0, size = pendingRequests.size(); i < size; i++) {
                RequestContext context = pendingRequests.valueAt(i);
                // isExpired compares against elapsedRealtime, so changes to the wall clock do not
                // speed up or delay a timeout.
                if (!context.isExpired()) {
                    continue;
                }
                // A context marked responded has already received a non-final part of a multi-part
                // reply. It is skipped here and stays until its last part arrives, so streaming
                // queries do not time out in the middle of a reply.
                if (!context.responded) {
                    // 登出请求超时按登出成功处理
                    if (context.requestCode == UPCTPRequestCodeType.Logout) {
                        Analytics.log(this.context, "UPCTPTradeSDK", "checkTimeout logout");
                        // A logout that never gets a reply is completed as if it succeeded.
                        // onError with errorId 0 clears loginInfo and the cached login and
                        // delivers status 0 to the logout callback. The context is not added to
                        // the removal list, because the runnable that onError posts removes it.
                        onError(pendingRequests.keyAt(i), 0, "");
                    } else {
                        // Keys are collected and removed after the loop, because removing from a
                        // SparseArray during index-based iteration shifts later entries and would
                        // skip some of them.
                        expiredRequests.add(pendingRequests.keyAt(i));
                        // The error goes to the request's own callback with code -2. For an
                        // Authenticate context that callback is a ResultCallback, so the timeout
                        // reaches the login caller through handleLoginResult.
                        notifyError(context.callback, -2, "网络连接超时");
                    }
                }
            }
            // Runs after the loop, so that indexes stay stable while the loop is still reading
            // entries.
            if (!expiredRequests.isEmpty()) {
                for (int i = 0; i < expiredRequests.size(); i++) {
                    pendingRequests.remove(expiredRequests.get(i));
                }
            }
            // The check is queued again only while entries remain, so the sweep stops when nothing
            // is pending and putPendingRequest starts it again.
            if (pendingRequests.size() > 0) {
                scheduleTimeoutCheck();
            }
        }
    }

    /**
     * Sent each time a connection is reported. setPackage limits delivery to receivers inside this
     * app.
     */
    private void sendFrontConnectedBroadcast() {
        Intent intent = new Intent("UP_CTP_ACTION_FRONT_CONNECTED");
        // 设置接收广播的包名
        intent.setPackage(context.getPackageName());
        // 发送广播
        context.sendBroadcast(intent);
    }

    /**
     * Sent on each disconnect, including the one that comes with a logout, before any pending
     * logout is completed.
     */
    private void sendFrontDisconnectedBroadcast() {
        Intent intent = new Intent("UP_CTP_ACTION_FRONT_DISCONNECTED");
        // 设置接收广播的包名
        intent.setPackage(context.getPackageName());
        // 发送广播
        context.sendBroadcast(intent);
    }

    /**
     * Announces both a successful login and a completed logout. Listeners learn which session
     * changed from the account_type extra.
     */
    private void sendAccountChangeBroadcast() {
        Intent intent = new Intent("UP_CTP_ACCOUNT_CHANGE_ACTION");
        intent.putExtra("change_reason", "change");
        // The trade type enum goes in as a Serializable extra, since every Java enum is
        // Serializable.
        intent.putExtra("account_type", tradeType);
        // 设置接收广播的包名
        intent.setPackage(context.getPackageName());
        // 发送广播
        context.sendBroadcast(intent);
    }


    /**
     * Queues at most one sweep at a time: hasMessages(1) is true while a sweep is already waiting,
     * so adding many requests still gives one check every 15 seconds.
     */
    private void scheduleTimeoutCheck() {
        if (workHandler != null && !workHandler.hasMessages(1)) {
            workHandler.sendEmptyMessageDelayed(1, 15000L);
        }
    }


    /**
     * Reads, for this session's trade type, whatever AccountCache holds as the last account.
     */
    String getCachedLoginKey() {
        return AccountCache.getInstance(context).getLastAccount(tradeType);
    }

    /**
     * Returns null while disconnected or before initTradeApi has created the API, so callers need
     * to handle a missing trading day.
     */
    public String getTradingDay(){
        if(frontConnected && traderApi!=null){
            return traderApi.GetTradingDay();
        }else {
            return null;
        }
    }

    /**
     * Returns the login record stored by onLoginResult, or updated by onPasswordResult, for this
     * trade type.
     */
    RspUserLoginData getCachedAccount() {
        return AccountCache.getInstance(context).getLogin(tradeType);
    }

    /**
     * Only clears the cache entry. loginInfo and the live connection are left as they are.
     */
    void clearCachedAccount() {
        AccountCache.getInstance(context).clearLogin(tradeType);
    }

    /**
     * 保证金率查询
     *
     * @param brokerID
     * @param userID
     * @param investorID
     * @param instrumentID
     * @param callback
     */
    void queryInstrumentMarginRate(String brokerID, String userID, String investorID, String instrumentID, ResponseCallback<List<MarginRateData>> callback) {
        // Returns at once. The query and every possible callback happen later, on the worker and
        // main threads.
        workHandler.post(new QryInstrumentMarginRateTask(this, callback, brokerID, userID, investorID, instrumentID));
    }

    /**
     * Runs one margin-rate query on the worker thread. When disconnected it fails with -1. With no
     * login or during a logout it returns without ever calling the callback. Result code 0 from
     * the API registers the context for the reply. -1 is reported as a disconnect. -2 or -3
     * schedule a new attempt one second later through the entry method. Other codes take none of
     * these branches. The query, settlement, password, order and logout tasks below follow this
     * same outline.
     */
    static class QryInstrumentMarginRateTask implements Runnable {

        final TradeSession session;
        final ResponseCallback callback;
        final String brokerId;
        final String userId;
        final String investorId;
        final String instrumentId;

        QryInstrumentMarginRateTask(TradeSession context, ResponseCallback callback, String brokerId, String userId, String investorId, String instrumentId) {
            this.session = context;
            this.callback = callback;
            this.brokerId = brokerId;
            this.userId = userId;
            this.investorId = investorId;
            this.instrumentId = instrumentId;
        }

        @Override
        public void run() {
            // This check is read on the worker thread, where onConnected and onDisconnected also
            // set it, so the value is current for this task.
            if (!session.frontConnected) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
                return;
            }
            // A request made before login completes, or while a logout is in progress, is dropped
            // without any Response.
            if (session.loginInfo == null || session.loggingOut) {
                return;
            }
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeQryInstrumentMarginRate");
            CThostFtdcQryInstrumentMarginRateField field = RequestFactory.buildQryMarginRateField(brokerId, userId, investorId, instrumentId);
            // The id is drawn before the call so that the same value is passed to the API and used
            // as the pendingRequests key; the reply is matched by this id.
            int requestId = requestIdSeq.incrementAndGet();
            int code = session.traderApi.ReqQryInstrumentMarginRate(field, requestId);
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeQryInstrumentMarginRate result = " + code);
            // Only an accepted request is recorded. Recording it also starts the timeout sweep if
            // none is queued.
            if (code == 0) {
                RequestContext requestContext = new RequestContext(callback, UPCTPRequestCodeType.QryInstrumentMarginRate);
                session.putPendingRequest(requestId, requestContext);
            } else if (code == -1) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
            } else if (code == -2 || code == -3) {
                // Retries have no counter: as long as the API keeps returning -2 or -3, a new
                // attempt follows every second, and each attempt gets a new request id.
                session.workHandler.postDelayed(new QryInstrumentMarginRateTask.RetryTask(this), 1000L);
            }
        }

        /**
         * Calls the entry method instead of run(), so a retry goes to the back of the worker queue
         * and repeats the connection and login checks with the state at that time.
         */
        static class RetryTask implements Runnable {

            final QryInstrumentMarginRateTask task;

            RetryTask(QryInstrumentMarginRateTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.session.queryInstrumentMarginRate(task.brokerId, task.userId, task.investorId, task.instrumentId, task.callback);
            }
        }
    }

    /**
     * 结算信息确认查询
     *
     * @param brokerID
     * @param userID
     * @param investorID
     * @param accoutID
     * @param callback
     */
    void querySettlementInfoConfirm(String brokerID, String userID, String investorID, String accoutID, ResponseCallback<SettlementConfirmData> callback) {
        // Like the other entry methods, this runs nothing on the caller's thread; the reply
        // arrives through onResult or onErrorResponse.
        workHandler.post(new QrySettlementInfoConfirmTask(this, callback, brokerID, userID, investorID, accoutID));
    }

    /**
     * Queries whether settlement has been confirmed. Its fourth value, named accoutID in the entry
     * method, is stored as tradingDay and passed as the fourth argument of
     * buildQrySettlementConfirmField.
     */
    static class QrySettlementInfoConfirmTask implements Runnable {

        final TradeSession session;
        final ResponseCallback callback;
        final String brokerId;
        final String userId;
        final String investorId;
        final String tradingDay;

        QrySettlementInfoConfirmTask(TradeSession context, ResponseCallback callback, String brokerId, String userId, String investorId, String tradingDay) {
            this.session = context;
            this.callback = callback;
            this.brokerId = brokerId;
            this.userId = userId;
            this.investorId = investorId;
            this.tradingDay = tradingDay;
        }

        @Override
        public void run() {
            if (!session.frontConnected) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
                return;
            }
            if (session.loginInfo == null || session.loggingOut) {
                return;
            }
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeQrySettlementInfoConfirm");
            // The API receives the field object built from the stored values, so a retry re-sends
            // exactly what the first attempt sent.
            CThostFtdcQrySettlementInfoConfirmField field = RequestFactory.buildQrySettlementConfirmField(brokerId, userId, investorId, tradingDay);
            int requestId = requestIdSeq.incrementAndGet();
            int code = session.traderApi.ReqQrySettlementInfoConfirm(field, requestId);
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeQrySettlementInfoConfirm result = " + code);
            if (code == 0) {
                RequestContext requestContext = new RequestContext(callback, UPCTPRequestCodeType.QrySettlementInfoConfirm);
                session.putPendingRequest(requestId, requestContext);
            } else if (code == -1) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
            } else if (code == -2 || code == -3) {
                // A retry goes back through querySettlementInfoConfirm with the same callback, so
                // the caller still receives exactly one result for an accepted attempt.
                session.workHandler.postDelayed(new QrySettlementInfoConfirmTask.RetryTask(this), 1000L);
            }
        }

        static class RetryTask implements Runnable {

            final QrySettlementInfoConfirmTask task;

            RetryTask(QrySettlementInfoConfirmTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                // Passes tradingDay back into the accoutID position, which keeps the same value in
                // the same place across retries.
                task.session.querySettlementInfoConfirm(task.brokerId, task.userId, task.investorId, task.tradingDay, task.callback);
            }
        }

    }

    /**
     * 修改密码
     *
     * @param brokerID
     * @param userID
     * @param oldPassword
     * @param newPassword
     * @param callback
     */
    void updatePassword(String brokerID, String userID, String oldPassword, String newPassword, ResponseCallback callback) {
        // The reply is handled by onPasswordResult, which also updates the cached password on
        // success.
        workHandler.post(new PasswordUpdateTask(this, callback, brokerID, userID, oldPassword, newPassword));
    }

    /**
     * 修改密码
     */
    static class PasswordUpdateTask implements Runnable {

        /**
         * Keeps both passwords for as long as the task or a retry is queued, because a retry
         * rebuilds the request from these fields.
         */
        final TradeSession session;
        final ResponseCallback callback;
        final String brokerId;
        final String userId;
        final String oldPassword;
        final String newPassword;

        PasswordUpdateTask(TradeSession context, ResponseCallback callback, String brokerId, String userId,
                           String oldPassword, String newPassword) {
            this.session = context;
            this.callback = callback;
            this.brokerId = brokerId;
            this.userId = userId;
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
        }

        @Override
        public void run() {
            if (!session.frontConnected) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
                return;
            }
            if (session.loginInfo == null || session.loggingOut) {
                return;
            }
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeUserPasswordUpdate");
            // The old and new passwords go straight into the request field. This task does no
            // local check that they differ.
            CThostFtdcUserPasswordUpdateField field = RequestFactory.buildPasswordUpdateField(brokerId, userId, oldPassword, newPassword);
            int requestId = requestIdSeq.incrementAndGet();
            // Accepted requests are tracked under the PasswordUpdate code, so a timeout fails them
            // with -2 like any other query.
            int code = session.traderApi.ReqUserPasswordUpdate(field, requestId);
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeUserPasswordUpdate result = " + code);
            if (code == 0) {
                RequestContext requestContext = new RequestContext(callback, UPCTPRequestCodeType.PasswordUpdate);
                session.putPendingRequest(requestId, requestContext);
            } else if (code == -1) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
            } else if (code == -2 || code == -3) {
                // As with the other tasks, a throttled request is sent again one second later with
                // the same passwords and callback.
                session.workHandler.postDelayed(new PasswordUpdateTask.RetryTask(this), 1000L);
            }
        }

        static class RetryTask implements Runnable {

            final PasswordUpdateTask task;

            RetryTask(PasswordUpdateTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                // Goes back through updatePassword, so the retry repeats the frontConnected,
                // loginInfo and loggingOut checks.
                task.session.updatePassword(task.brokerId, task.userId, task.oldPassword, task.newPassword, task.callback);
            }
        }
    }

    /**
     * 结算信息确认
     *
     * @param brokerID
     * @param userID
     * @param investorID
     * @param accounntID
     * @param settleID
     * @param seq
     * @param currencyID
     * @param callback
     */
    void confirmSettlementInfo(String brokerID, String userID, String investorID, String accounntID, int settleID, String seq, String currencyID, ResponseCallback<SettlementConfirmData> callback) {
        // Sends the settlement confirmation. The value passed as accounntID ends up in the task's
        // confirmDate field.
        workHandler.post(new SettlementInfoConfirmTask(this, callback, brokerID, userID, investorID, accounntID, settleID, seq, currencyID));
    }

    /**
     * Confirms settlement. settlementId is an int, while seq and currencyId are strings, and all
     * three go unchanged to buildSettlementConfirmField.
     */
    static class SettlementInfoConfirmTask implements Runnable {

        final TradeSession session;
        final ResponseCallback callback;
        final String brokerId;
        final String userId;
        final String investorId;
        final String confirmDate;
        final int settlementId;
        final String seq;
        final String currencyId;

        SettlementInfoConfirmTask(TradeSession context, ResponseCallback callback, String brokerId, String userId, String investorId, String confirmDate, int settlementId, String seq, String currencyId) {
            this.session = context;
            this.callback = callback;
            this.brokerId = brokerId;
            this.userId = userId;
            this.investorId = investorId;
            // The fourth string argument lands here, so the value the caller passes as accounntID
            // is what the builder receives as its confirm date.
            this.confirmDate = confirmDate;
            this.settlementId = settlementId;
            this.seq = seq;
            this.currencyId = currencyId;
        }

        @Override
        public void run() {
            if (!session.frontConnected) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
                return;
            }
            if (session.loginInfo == null || session.loggingOut) {
                return;
            }
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeSettlementInfoConfirm");
            // The requestId is drawn after the field is built here. Neither order matters for
            // matching, because the same value is used for the API call and for the key.
            CThostFtdcSettlementInfoConfirmField field = RequestFactory.buildSettlementConfirmField(brokerId, userId, investorId, confirmDate, settlementId, seq, currencyId);
            int requestId = requestIdSeq.incrementAndGet();
            int code = session.traderApi.ReqSettlementInfoConfirm(field, requestId);
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeSettlementInfoConfirm result = " + code);
            if (code == 0) {
                RequestContext requestContext = new RequestContext(callback, UPCTPRequestCodeType.SettlementInfoConfirm);
                session.putPendingRequest(requestId, requestContext);
            } else if (code == -1) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
            } else if (code == -2 || code == -3) {
                session.workHandler.postDelayed(new SettlementInfoConfirmTask.RetryTask(this), 1000L);
            }
        }

        static class RetryTask implements Runnable {

            final SettlementInfoConfirmTask task;

            RetryTask(SettlementInfoConfirmTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.session.confirmSettlementInfo(task.brokerId, task.userId, task.investorId, task.confirmDate, task.settlementId, task.seq, task.currencyId, task.callback);
            }
        }
    }

    /**
     * 成交单查询
     *
     * @param brokerID
     * @param userID
     * @param accountID
     * @param instrumentID
     * @param exchangeID
     * @param tradeID
     * @param tradeTimeStart
     * @param callback
     */
    void queryTrades(String brokerID, String userID, String accountID, String instrumentID, String exchangeID, String tradeID, String tradeTimeStart, ResponseCallback<List<TradeData>> callback) {
        // The caller's accountID becomes the task's investorId, and tradeTimeStart becomes its
        // tradingDay.
        workHandler.post(new QryTradeTask(this, callback, brokerID, userID, accountID, instrumentID, exchangeID, tradeID, tradeTimeStart));
    }

    /**
     * Queries trades. Results can come in several parts: onResult marks the context responded for
     * each non-final part and delivers only when the last part arrives.
     */
    static class QryTradeTask implements Runnable {

        final TradeSession session;
        final ResponseCallback callback;
        final String brokerId;
        final String userId;
        final String investorId;
        final String instrumentId;
        final String exchangeId;
        final String tradeId;
        final String tradingDay;

        QryTradeTask(TradeSession context, ResponseCallback callback, String brokerId, String userId, String investorId, String instrumentId, String exchangeId, String tradeId, String tradingDay) {
            this.session = context;
            this.callback = callback;
            this.brokerId = brokerId;
            this.userId = userId;
            this.investorId = investorId;
            this.instrumentId = instrumentId;
            this.exchangeId = exchangeId;
            this.tradeId = tradeId;
            this.tradingDay = tradingDay;
        }

        @Override
        public void run() {
            if (!session.frontConnected) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
                return;
            }
            if (session.loginInfo == null || session.loggingOut) {
                return;
            }
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeQryTrade");
            int requestId = requestIdSeq.incrementAndGet();
            // The id is drawn before the field is built; this field does not contain the id, so
            // the order has no effect.
            CThostFtdcQryTradeField field = RequestFactory.buildQryTradeField(brokerId, userId, investorId, instrumentId, exchangeId, tradeId, tradingDay);
            int code = session.traderApi.ReqQryTrade(field, requestId);
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeQryTrade result = " + code);
            if (code == 0) {
                RequestContext requestContext = new RequestContext(callback, UPCTPRequestCodeType.QryTrade);
                session.putPendingRequest(requestId, requestContext);
            } else if (code == -1) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
            } else if (code == -2 || code == -3) {
                session.workHandler.postDelayed(new QryTradeTask.RetryTask(this), 1000L);
            }
        }

        static class RetryTask implements Runnable {

            final QryTradeTask task;

            RetryTask(QryTradeTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.session.queryTrades(task.brokerId, task.userId, task.investorId, task.instrumentId, task.exchangeId, task.tradeId, task.tradingDay, task.callback);
            }
        }
    }


    /**
     * 持仓明细查询
     *
     * @param brokerID
     * @param userID
     * @param accountID
     * @param instrumentID
     * @param callback
     */
    void queryInvestorPositions(String brokerID, String userID, String accountID, String instrumentID, ResponseCallback<List<InvestorPositionData>> callback) {
        // The caller's accountID is passed as the task's investorId.
        workHandler.post(new QryInvestorPositionTask(this, callback, brokerID, userID, accountID, instrumentID));
    }

    /**
     * 持仓明细
     */
    static class QryInvestorPositionTask implements Runnable {

        /**
         * Position queries can return many records, so they rely on the responded flag to avoid
         * timing out while parts are still arriving.
         */
        final TradeSession session;
        final ResponseCallback callback;
        final String brokerId;
        final String userId;
        final String investorId;
        final String instrumentId;

        QryInvestorPositionTask(TradeSession context, ResponseCallback callback, String brokerId, String userId, String investorId, String instrumentId) {
            this.session = context;
            this.callback = callback;
            this.brokerId = brokerId;
            this.userId = userId;
            this.investorId = investorId;
            this.instrumentId = instrumentId;
        }

        /**
         * The checks and result-code handling match QryInstrumentMarginRateTask; only the request
         * type and field differ.
         */
        @Override
        public void run() {
            if (!session.frontConnected) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
                return;
            }
            if (session.loginInfo == null || session.loggingOut) {
                return;
            }
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeQryInvestorPosition");
            int requestId = requestIdSeq.incrementAndGet();
            CThostFtdcQryInvestorPositionField field = RequestFactory.buildQryInvestorPositionField(brokerId, userId, investorId, instrumentId);
            int code = session.traderApi.ReqQryInvestorPosition(field, requestId);
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeQryInvestorPosition result = " + code);
            if (code == 0) {
                RequestContext requestContext = new RequestContext(callback, UPCTPRequestCodeType.QryInvestorPosition);
                session.putPendingRequest(requestId, requestContext);
            } else if (code == -1) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
            } else if (code == -2 || code == -3) {
                session.workHandler.postDelayed(new QryInvestorPositionTask.RetryTask(this), 1000L);
            }
        }

        static class RetryTask implements Runnable {

            final QryInvestorPositionTask task;

            RetryTask(QryInvestorPositionTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.session.queryInvestorPositions(task.brokerId, task.userId, task.investorId, task.instrumentId, task.callback);
            }
        }
    }

    /**
     * 资金资产查询
     *
     * @param brokerID
     * @param userID
     * @param callback
     */
    void queryTradingAccount(String brokerID, String userID, ResponseCallback<TradingAccountData> callback) {
        // Needs only the broker and user ids; the API call is ReqQryTradingAccount.
        workHandler.post(new QryTradingAccountTask(this, callback, brokerID, userID));
    }

    /**
     * A single TradingAccountData is expected back, since the entry method types its callback that
     * way.
     */
    static class QryTradingAccountTask implements Runnable {

        final TradeSession session;
        final ResponseCallback callback;
        final String brokerId;
        final String userId;

        QryTradingAccountTask(TradeSession context, ResponseCallback callback, String brokerId, String userId) {
            this.session = context;
            this.callback = callback;
            this.brokerId = brokerId;
            this.userId = userId;
        }

        @Override
        public void run() {
            if (!session.frontConnected) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
                return;
            }
            if (session.loginInfo == null || session.loggingOut) {
                return;
            }
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeQryTradingAccount");
            int requestId = requestIdSeq.incrementAndGet();
            // The field is built from the broker and user ids alone.
            CThostFtdcQryTradingAccountField field = RequestFactory.buildQryTradingAccountField(brokerId, userId);
            int code = session.traderApi.ReqQryTradingAccount(field, requestId);
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeQryTradingAccount result = " + code);
            if (code == 0) {
                RequestContext requestContext = new RequestContext(callback, UPCTPRequestCodeType.QryTradingAccount);
                session.putPendingRequest(requestId, requestContext);
            } else if (code == -1) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
            } else if (code == -2 || code == -3) {
                session.workHandler.postDelayed(new QryTradingAccountTask.RetryTask(this), 1000L);
            }
        }

        static class RetryTask implements Runnable {

            final QryTradingAccountTask task;

            RetryTask(QryTradingAccountTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.session.queryTradingAccount(task.brokerId, task.userId, task.callback);
            }
        }
    }

    /**
     * 合约手续费查询
     *
     * @param brokerID
     * @param userID
     * @param accoutID
     * @param instrumentID
     * @param callback
     */
    void queryInstrumentCommissionRates(String brokerID, String userID, String accoutID, String instrumentID, ResponseCallback<List<CommissionRateData>> callback) {
        // The caller's accoutID is passed as the task's investorId.
        workHandler.post(new QryInstrumentCommissionRateTask(this, callback, brokerID, userID, accoutID, instrumentID));
    }

    /**
     * Commission-rate lookups follow the shared task outline: a -1 is reported as a disconnect,
     * and -2 or -3 lead to a one-second retry.
     */
    static class QryInstrumentCommissionRateTask implements Runnable {

        final TradeSession session;
        final ResponseCallback callback;
        final String brokerId;
        final String userId;
        final String investorId;
        final String instrumentId;

        QryInstrumentCommissionRateTask(TradeSession context, ResponseCallback callback, String brokerId, String userId, String investorId, String instrumentId) {
            this.session = context;
            this.callback = callback;
            this.brokerId = brokerId;
            this.userId = userId;
            this.investorId = investorId;
            this.instrumentId = instrumentId;
        }

        @Override
        public void run() {
            if (!session.frontConnected) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
                return;
            }
            if (session.loginInfo == null || session.loggingOut) {
                return;
            }
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeQryInstrumentCommissionRate");
            int requestId = requestIdSeq.incrementAndGet();
            CThostFtdcQryInstrumentCommissionRateField field = RequestFactory.buildQryCommissionRateField(brokerId, userId, investorId, instrumentId);
            int code = session.traderApi.ReqQryInstrumentCommissionRate(field, requestId);
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeQryInstrumentCommissionRate result = " + code);
            if (code == 0) {
                RequestContext requestContext = new RequestContext(callback, UPCTPRequestCodeType.QryInstrumentCommissionRate);
                session.putPendingRequest(requestId, requestContext);
            } else if (code == -1) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
            } else if (code == -2 || code == -3) {
                session.workHandler.postDelayed(new QryInstrumentCommissionRateTask.RetryTask(this), 1000L);
            }
        }

        static class RetryTask implements Runnable {

            final QryInstrumentCommissionRateTask task;

            RetryTask(QryInstrumentCommissionRateTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.session.queryInstrumentCommissionRates(task.brokerId, task.userId, task.investorId, task.instrumentId, task.callback);
            }
        }
    }


    /**
     * Looks up and removes under the same lock the sweep uses, so a context is handed to at most
     * one of the response path and the sweep. When the sweep has already failed a request, this
     * returns null and a late reply is dropped without a callback.
     */
    private RequestContext removePendingRequest(int requestId) {
        synchronized (pendingRequests) {
            // SparseArray.get returns null for an unknown key, so this also covers ids that were
            // never registered, such as requests the API rejected.
            RequestContext context = pendingRequests.get(requestId);
            if (context != null) {
                pendingRequests.remove(requestId);
            }
            return context;
        }
    }

    /**
     * Builds the key used by putPendingOrder and onOrderResult, for example frontID 1, sessionID
     * 12345 and orderID "7" give "1_12345_7". Both sides must build it with this method for the
     * lookup to match.
     */
    private String buildOrderKey(int frontID, int sessionID, String orderID) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(frontID).append("_").append(sessionID).append("_").append(orderID);
        return buffer.toString();
    }

    /**
     * The connect timeout is removed right away, on the calling thread, instead of inside the
     * posted runnable. This stops the 5-second message from firing while the runnable is still
     * queued.
     */
    @Override
    public void onConnected() {
        workHandler.removeMessages(0);
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // From here on, tasks that were waiting behind this runnable see the connection as
                // up.
                frontConnected = true;
                sendFrontConnectedBroadcast();
                // After any connection, including a reconnect following a drop, authentication
                // restarts automatically when credentials are kept and no logout is in progress.
                // Authentication success leads to the login.
                if (loginInfo != null && !loggingOut) {
                    authenticate(loginInfo.getBrokerId(), loginInfo.getAppId(), loginInfo.getAuthCode(), loginInfo.getUserId(), loginInfo.getProductInfo());
                }
            }
        });
    }

    /**
     * Only the flag and the broadcast change on a disconnect. Pending queries stay in
     * pendingRequests until they get a reply or the sweep fails them.
     */
    @Override
    public void onDisconnected(int reason) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // Tasks that run after this fail at once with -1 instead of calling the API.
                frontConnected = false;
                sendFrontDisconnectedBroadcast();
                // During a logout, a dropped connection counts as a completed logout, so the
                // caller gets its result without waiting for the 30-second sweep.
                if (loggingOut) {
                    synchronized (pendingRequests) {
                        int size = pendingRequests.size();
                        for (int i = 0; i < size; i++) {
                            // Only Logout contexts are completed; other pending requests in the
                            // map are left for the sweep.
                            if (pendingRequests.valueAt(i).requestCode != UPCTPRequestCodeType.Logout) {
                                continue;
                            }
                            Analytics.log(context, "UPCTPTradeSDK", "onFrontDisconnected logout");
                            // onError only posts a runnable, so calling it while holding the lock
                            // and iterating does not change the array during this loop.
                            onError(pendingRequests.keyAt(i), 0, "");
                        }
                    }
                }
            }
        });
    }

    /**
     * Handles the login reply. On success the session stores the password in data.extraInfo,
     * writes the login record to AccountCache, starts the timeout with the cached duration and
     * broadcasts the change. The Response then goes to the Login context that LoginTask registered
     * under this id.
     */
    @Override
    public void onLoginResult(final int requestId, final RspUserLoginData data, final int errorId, final String errMsg) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only a successful reply is cached. When errorId is not 0, data is never read
                // here, so a failed reply does not need to carry data.
                if (errorId == 0) {
                    if (loginInfo != null) {
                        // The plain password from loginInfo is kept with the cached login record;
                        // onPasswordResult later replaces it after a password change.
                        data.extraInfo = loginInfo.getPassword();
                    }
                    AccountCache.getInstance(context).setLogin(tradeType, data);

                    // 开启延时
                    TimeoutTimer timer = TimeoutTimer.getInstance(context);
                    // The timer is keyed by trade type and receives the broker and user from the
                    // reply, not from loginInfo.
                    timer.startTimeout(tradeType, data.brokerId, data.userId, AccountCache.getInstance(context).getTimeout());

                    // Listeners hear about the new account only after the cache and timer have
                    // been updated, so they can read the cache when the broadcast arrives.
                    sendAccountChangeBroadcast();
                }
                // For server replies the result goes in status, while errorCode stays 0. Local
                // failures from notifyError use errorCode instead, so callers can tell the two
                // apart.
                Response<RspUserLoginData> response = new Response<RspUserLoginData>();
                response.setStatus(errorId);
                response.setErrorCode(0);
                response.setMessage(errMsg);
                response.setData(data);
                // The request id is placed in the retryCount field of every Response built from a
                // server reply.
                response.setRetryCount(requestId);
                // If the sweep has already failed this login, no context is found and the caller,
                // who has already received -2, is not called again.
                RequestContext requestContext = removePendingRequest(requestId);
                if (requestContext != null && requestContext.callback != null) {
                    notifyCallback(requestContext.callback, response);
                }
            }
        });
    }

    /**
     * Any call with errorId 0 is treated as a completed logout: login state, cache and timer are
     * cleared and a change is broadcast. Both checkTimeout and onDisconnected use this path to
     * complete a logout. The loggingOut flag is reset whatever the errorId is.
     */
    @Override
    public void onError(final int requestId, final int errorId, final String errMsg) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // Reset first, so query tasks are allowed again even when the logout failed.
                loggingOut = false;
                if (errorId == 0) {
                    Analytics.log(context, "UPCTPTradeSDK", "callback onRspUserLogout clear mLoginReqInfo");
                    // With loginInfo null, query tasks return without running, and onConnected no
                    // longer re-authenticates.
                    loginInfo = null;
                    AccountCache.getInstance(context).setLogin(tradeType, null);
                    // Removes the session timeout that onLoginResult started for this trade type.
                    TimeoutTimer.getInstance(context).removeTimeout(tradeType);
                    sendAccountChangeBroadcast();
                }
                // The Response carries no data, only status, message and request id.
                Response response = new Response();
                response.setStatus(errorId);
                response.setErrorCode(0);
                response.setMessage(errMsg);
                response.setRetryCount(requestId);
                // The callback belongs to the context registered under this id; for a logout that
                // is the LogoutTask callback.
                RequestContext requestContext = removePendingRequest(requestId);
                if (requestContext != null && requestContext.callback != null) {
                    notifyCallback(requestContext.callback, response);
                }
            }
        });
    }

    /**
     * Matches an order result in one of two ways. When an order item is present, its front id,
     * session id and order ref are used to find an order action context in pendingOrders, and that
     * same context is then removed from pendingRequests. Without an item, the request id is used.
     * In both cases the result is delivered once and the context is removed from both maps.
     */
    @Override
    public void onOrderResult(final int requestId, final UPCTPTradeSimpleOrder orderItem, final int errorId, final String errMsg) {

        workHandler.post(new Runnable() {
            @Override
            public void run() {

                // An order item is matched by its order key and not by requestId, because the
                // three values identify the order even when the event does not carry the original
                // request id.
                if (orderItem != null) {
                    int frontID = orderItem.frontId;
                    int sessionID = orderItem.sessionId;
                    String orderRef = orderItem.orderRef;
                    String key = buildOrderKey(frontID, sessionID, orderRef);
                    // Only contexts added by OrderActionTask are found here. When no entry
                    // matches, this call delivers nothing and the request stays in
                    // pendingRequests.
                    RequestContext context = pendingOrders.get(key);
                    if (context != null) {
                        pendingOrders.remove(key);
                        // The same context object sits in both maps, so indexOfValue, which
                        // compares object identity, finds the one entry to remove.
                        int index = pendingRequests.indexOfValue(context);
                        if (index >= 0) {
                            pendingRequests.removeAt(index);
                        }
                        // orderItem itself becomes the Response data, so the caller receives the
                        // reported front, session and order ref.
                        if (context.callback != null) {
                            Response response = new Response();
                            response.setData(orderItem);
                            response.setStatus(errorId);
                            response.setErrorCode(0);
                            response.setMessage(errMsg);
                            response.setRetryCount(requestId);

                            notifyCallback(context.callback, response);
                        }
                    }
                } else {
                    // On the id path the context can be null, for example after a timeout.
                    // containsValue(null) is then false and the callback step is skipped.
                    RequestContext context = removePendingRequest(requestId);
                    // values().remove deletes one entry holding this context, which clears the
                    // order key an action registered when its result arrives by request id.
                    if (pendingOrders.containsValue(context)) {
                        pendingOrders.values().remove(context);
                    }
                    // Here data is the null orderItem, so the callback receives only status,
                    // message and request id.
                    if (context != null && context.callback != null) {
                        Response<UPCTPTradeSimpleOrder> response = new Response<UPCTPTradeSimpleOrder>();
                        response.setData(orderItem);
                        response.setErrorCode(0);
                        response.setStatus(errorId);
                        response.setMessage(errMsg);
                        response.setRetryCount(requestId);

                        notifyCallback(context.callback, response);
                    }
                }
            }
        });
    }

    /**
     * Handles the password reply. On success the cached password is replaced only when the cached
     * login has the same broker and user as the update; the reply is then delivered to the
     * PasswordUpdate context.
     */
    @Override
    public void onPasswordResult(final int requestId, final UserPasswordUpdateData data, final int errorId, final String errMsg) {

        workHandler.post(new Runnable() {
            @Override
            public void run() {

                // A failed update leaves the cache as it is and only forwards the error.
                if (errorId == 0) {

                    RspUserLoginData loginData = AccountCache.getInstance(context).getLogin(tradeType);
                    // The cached record must have non-null brokerId and userId here, because
                    // equals is called on them directly.
                    if (loginData != null && data != null && loginData.brokerId.equals(data.brokerId) &&
                            loginData.userId.equals(data.userId)) {
                        // Keeps the password cached beside the login in line with the new
                        // password, as onLoginResult stored the original one in the same field.
                        loginData.extraInfo = data.newPassword;
                    }
                    // The record is written back even when nothing changed, including a null
                    // record when no login was cached.
                    AccountCache.getInstance(context).setLogin(tradeType, loginData);

                }

                // The same removal the other handlers use, so a reply that comes after a timeout
                // is dropped.
                RequestContext context = removePendingRequest(requestId);
                if (context != null && context.callback != null) {
                    Response<UserPasswordUpdateData> response = new Response<UserPasswordUpdateData>();
                    response.setData(data);
                    response.setStatus(errorId);
                    response.setErrorCode(0);
                    response.setMessage(errMsg);
                    response.setRetryCount(requestId);
                    notifyCallback(context.callback, response);
                }
            }
        });
    }

    /**
     * Completes every query that can return several records. Parts that are not last only mark the
     * context responded, which keeps checkTimeout from failing it. The last part removes the
     * context and delivers the object passed with it as the Response data.
     */
    @Override
    public void onResult(final int requestId, final Object object, final int errorID, final String errMsg, final boolean isLast) {

        workHandler.post(new Runnable() {

            @Override
            public void run() {
                // Only the final part finishes the request; delivering earlier would remove the
                // context and drop the remaining parts.
                if (isLast) {
                    // Removal takes the lock, so this cannot race with a sweep that is failing the
                    // same request.
                    RequestContext context = removePendingRequest(requestId);
                    if (context != null && context.callback != null) {
                        Response response = new Response();
                        response.setData(object);
                        response.setErrorCode(0);
                        response.setStatus(errorID);
                        response.setMessage(errMsg);
                        response.setRetryCount(requestId);
                        notifyCallback(context.callback, response);
                    }
                } else {
                    // Unlike the removal path, this get does not take the pendingRequests lock; it
                    // only sets a flag on a context that already exists.
                    RequestContext context = pendingRequests.get(requestId);
                    if (context != null) {
                        // Once set, the flag stays set, so this request is never failed by the
                        // sweep and waits for its last part.
                        context.responded = true;
                    }
                }
            }
        });
    }

    /**
     * Error replies follow the same last-part rule as onResult. The server error code goes into
     * status while errorCode stays 0, and the data is null.
     */
    @Override
    public void onErrorResponse(final int requestId, final int errorCode, final String errMsg, final boolean isLast) {

        workHandler.post(new Runnable() {

            @Override
            public void run() {

                // Intermediate error parts only mark the context, so a multi-part error is
                // delivered once, when its last part arrives.
                if (isLast) {
                    RequestContext context = removePendingRequest(requestId);
                    if (context != null && context.callback != null) {
                        Response response = new Response();
                        response.setData(null);
                        // Callers read the server error from getStatus, not from getErrorCode.
                        response.setStatus(errorCode);
                        response.setErrorCode(0);
                        response.setMessage(errMsg);
                        response.setRetryCount(requestId);

                        notifyCallback(context.callback, response);
                    }
                } else {
                    // A missing context here means the request has already been completed or timed
                    // out, and the part is ignored.
                    RequestContext context = pendingRequests.get(requestId);
                    if (context != null) {
                        context.responded = true;
                    }
                }
            }
        });
    }


    /**
     * The put and the sweep scheduling happen under the same lock as checkTimeout, so an entry
     * added during a sweep is seen by that sweep or by the next one it queues.
     */
    private void putPendingRequest(int requestId, RequestContext requestContext) {
        synchronized (pendingRequests) {
            pendingRequests.put(requestId, requestContext);
            // Starts the 15-second sweep when none is queued; while one is queued this does
            // nothing.
            scheduleTimeoutCheck();
        }
    }

    /**
     * Called only after putPendingRequest with the same context object, so both maps point to one
     * instance that onOrderResult can remove from each.
     */
    private void putPendingOrder(int frontID, int sessionID, String orderRef, RequestContext requestContext) {
        String key = buildOrderKey(frontID, sessionID, orderRef);
        pendingOrders.put(key, requestContext);
    }

    /**
     * Every delivery is posted to the main looper, so callbacks run in the order they were posted.
     * A null callback is accepted and ignored.
     */
    private void notifyCallback(final ResponseCallback callback, final Response response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Null callbacks reach this point, for example the cleared pendingLoginCallback or
                // a Login context created after it was cleared.
                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        });
    }

    /**
     * Builds a local failure: errorCode -1 means the API was disconnected and -2 means a timeout,
     * while status is left at the Response default. The result still goes through the main-thread
     * delivery path.
     */
    private void notifyError(ResponseCallback callback, int errorCode, String errorMsg) {
        Response response = new Response();
        // Server results use status with errorCode 0, so a non-zero errorCode marks a failure
        // detected inside this session.
        response.setErrorCode(errorCode);
        response.setMessage(errorMsg);
        notifyCallback(callback, response);
    }

    /**
     * Tracks one accepted request until its reply completes it or the sweep fails it. The same
     * instance can be held by both maps for an order action.
     */
    static class RequestContext {

        /**
         * Taken from elapsedRealtime, which counts time since boot, including deep sleep, and does
         * not follow wall-clock changes.
         */
        final long createdTime;

        final ResponseCallback callback;

        /**
         * Set by non-final response parts; an expired context with this flag is kept by
         * checkTimeout.
         */
        boolean responded;

        /**
         * The sweep reads this to treat an expired Logout as a success instead of an error.
         */
        UPCTPRequestCodeType requestCode;

        RequestContext(ResponseCallback callback, UPCTPRequestCodeType requestCode) {
            // The clock starts when the context is created, just after the API has accepted the
            // request.
            createdTime = SystemClock.elapsedRealtime();
            this.callback = callback;
            this.responded = false;
            this.requestCode = requestCode;
        }

        boolean isExpired() {
            // A request counts as expired once 30000 ms or more have passed, for example one
            // created at 10000 ms expires at 40000 ms.
            return SystemClock.elapsedRealtime() - createdTime >= 30000L;
        }
    }



    /**
     * 登出
     *
     * @param brokerID
     * @param userID
     * @param callback
     */
    void logout(String brokerID, String userID, ResponseCallback callback) {
        // Logout is sent only when connected and logged in. Its result comes through onError, and
        // a timeout or disconnect completes it as a success.
        workHandler.post(new LogoutTask(this, callback, brokerID, userID));
    }

    /**
     * Unlike the query tasks, this one does not check loggingOut first, so a second logout can be
     * sent while one is pending; each gets its own Logout context.
     */
    static class LogoutTask implements Runnable {

        final TradeSession session;
        final ResponseCallback callback;
        final String brokerId;
        final String userId;

        LogoutTask(TradeSession context, ResponseCallback callback, String brokerId, String userId) {
            this.session = context;
            this.callback = callback;
            this.brokerId = brokerId;
            this.userId = userId;
        }

        @Override
        public void run() {
            // A disconnected session fails the logout with -1 and leaves loginInfo and the cache
            // unchanged.
            if (!session.frontConnected) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
                return;
            }
            // With no login the callback is never called.
            if (session.loginInfo == null) {
                return;
            }
            // Set before the API call, so query tasks queued after this point see the logout and
            // return.
            session.loggingOut = true;
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeLogout");
            CThostFtdcUserLogoutField field = RequestFactory.buildLogoutField(brokerId, userId);
            int requestId = requestIdSeq.incrementAndGet();
            int code = session.traderApi.ReqUserLogout(field, requestId);
            Analytics.log(session.context, "UPCTPTradeSDK", "ReqUserLogout result = " + code);
            // An accepted logout is tracked under the Logout code, which checkTimeout and
            // onDisconnected both look for.
            if (code == 0) {
                RequestContext requestContext = new RequestContext(callback, UPCTPRequestCodeType.Logout);
                session.putPendingRequest(requestId, requestContext);
            } else if (code == -1) {
                // A rejected logout clears the flag again, so normal queries can resume.
                session.loggingOut = false;
                session.notifyError(callback, -1, "网络已断开，请检查网络");
            } else if (code == -2 || code == -3) {
                // The flag is cleared while the retry waits. When the retry runs, LogoutTask sets
                // it again just before sending.
                session.loggingOut = false;
                session.workHandler.postDelayed(new LogoutTask.RetryTask(this), 1000L);
            }
        }

        static class RetryTask implements Runnable {

            final LogoutTask task;

            RetryTask(LogoutTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                // Goes back through logout, so the retry repeats the connection and login checks.
                task.session.logout(task.brokerId, task.userId, task.callback);
            }
        }

    }

    /**
     * Starts the login chain. The credentials are saved and the callback is kept; then the API is
     * rebuilt, or, when it is still connected to the same broker and first front, authentication
     * is sent directly. The result reaches the callback from onLoginResult, from handleLoginResult
     * on authentication failure, or from the connect timeout.
     */
    void tradeLogin(final List<String> frontAddress, final String brokerID, final String appID, final String authCode,
                    final String productInfo, final String userID, final String password, final ResponseCallback<RspUserLoginData> callback) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // The log line includes the broker and user ids but not the password.
                Analytics.log(context, "UPCTPTradeSDK", "tradeLogin" + " brokerID: " + brokerID + "userID: " + userID);
                // Replaces any earlier pending callback, so only the latest login caller is told
                // the result of the chain.
                pendingLoginCallback = callback;
                // A rebuild is needed when there is no previous login, the broker differs, or the
                // first front address differs. Both front lists must be non-empty because get(0)
                // is called on each. Example: same broker and same first front gives false, so a
                // connected session only authenticates again.
                boolean needInitApi = loginInfo == null || !TextUtils.equals(loginInfo.getBrokerId(), brokerID) || !TextUtils.equals(loginInfo.getFrontAddresses().get(0), frontAddress.get(0));
                // The new credentials are stored before any connect or authentication step runs,
                // so onConnected and handleLoginResult read them.
                loginInfo = new LoginInfo(frontAddress, brokerID, appID, authCode, userID, password, productInfo);
                // When not connected, the API is always rebuilt from the new front addresses,
                // whatever needInitApi says.
                if (frontConnected) {
                    if (needInitApi) {
                        // The old connection is released on the worker thread before a new one is
                        // created. frontConnected is set false so tasks queued meanwhile fail with
                        // -1.
                        traderApi.Release();
                        traderApi = null;
                        frontConnected = false;
                        spi.delete();
                        traderApi = null;
                        // After the rebuild, onConnected starts authentication with the new
                        // loginInfo.
                        initTradeApi(frontAddress);
                    } else {
                        // The connection can be reused, so the chain goes straight to
                        // authentication.
                        authenticate(brokerID, appID, authCode, userID, productInfo);
                    }
                } else {
                    // initTradeApi itself releases any API that is still there before creating a
                    // new one.
                    initTradeApi(frontAddress);
                }
            }
        });
    }


    /**
     * 订单查询
     *
     * @param brokerID
     * @param userID
     * @param account
     * @param instrumentID
     * @param orderID
     * @param exchangeID
     * @param beginTime
     * @param callback
     */
    void queryOrders(String brokerID, String userID, String account, String instrumentID, String orderID, String exchangeID, String beginTime, ResponseCallback<List<OrderData>> callback) {
        // The caller's account becomes the task's investorId and beginTime becomes its tradingDay;
        // orderID is passed as orderSysId.
        workHandler.post(new QryOrderTask(this, callback, brokerID, userID, account, instrumentID, orderID, exchangeID, beginTime));
    }

    /**
     * Order queries return many records and are completed through onResult on the last part.
     */
    static class QryOrderTask implements Runnable {

        final TradeSession session;
        final ResponseCallback callback;
        final String brokerId;
        final String userId;
        final String investorId;
        final String instrumentId;
        final String orderSysId;
        final String exchangeId;
        final String tradingDay;

        QryOrderTask(TradeSession context, ResponseCallback callback, String brokerId, String userId, String investorId, String instrumentId, String orderSysId, String exchangeId, String tradingDay) {
            this.session = context;
            this.callback = callback;
            this.brokerId = brokerId;
            this.userId = userId;
            this.investorId = investorId;
            this.instrumentId = instrumentId;
            this.orderSysId = orderSysId;
            this.exchangeId = exchangeId;
            this.tradingDay = tradingDay;
        }

        @Override
        public void run() {
            if (!session.frontConnected) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
                return;
            }
            if (session.loginInfo == null || session.loggingOut) {
                return;
            }
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeQryOrder");
            int requestId = requestIdSeq.incrementAndGet();
            // The fields go to the builder in the order broker, user, investor, instrument, order
            // system id, exchange, trading day.
            CThostFtdcQryOrderField field = RequestFactory.buildQryOrderField(brokerId, userId, investorId, instrumentId, orderSysId, exchangeId, tradingDay);
            int code = session.traderApi.ReqQryOrder(field, requestId);
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeQryOrder result = " + code);
            if (code == 0) {
                RequestContext requestContext = new RequestContext(callback, UPCTPRequestCodeType.QryOrder);
                session.putPendingRequest(requestId, requestContext);
            } else if (code == -1) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
            } else if (code == -2 || code == -3) {
                session.workHandler.postDelayed(new QryOrderTask.RetryTask(this), 1000L);
            }
        }

        static class RetryTask implements Runnable {

            final QryOrderTask task;

            RetryTask(QryOrderTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.session.queryOrders(task.brokerId, task.userId, task.investorId, task.instrumentId, task.orderSysId, task.exchangeId, task.tradingDay, task.callback);
            }
        }
    }

    /**
     * 合约列表查询
     *
     * @param brokerID
     * @param userID
     * @param accountID 资金账号
     * @param tradingDay 交易日
     * @param callback
     */
    void queryInstruments(String brokerID, String userID, String accountID, String tradingDay, ResponseCallback<List<InstrumentInfo>> callback) {
        // The caller's accountID becomes the task's investorId.
        workHandler.post(new QryInstrumentTask(this, callback, brokerID, userID, accountID, tradingDay));
    }

    /**
     * 合约查询
     */
    static class QryInstrumentTask implements Runnable {

        /**
         * The instrument list is large and arrives in parts, so the responded flag keeps the
         * request alive past 30 seconds while parts keep arriving.
         */
        final TradeSession session;
        final ResponseCallback callback;
        final String brokerId;
        final String userId;
        final String investorId;
        final String tradingDay;

        QryInstrumentTask(TradeSession context, ResponseCallback callback, String brokerId, String userId, String investorId, String tradingDay) {
            this.session = context;
            this.callback = callback;
            this.brokerId = brokerId;
            this.userId = userId;
            this.investorId = investorId;
            this.tradingDay = tradingDay;
        }

        @Override
        public void run() {
            if (!session.frontConnected) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
                return;
            }
            if (session.loginInfo == null || session.loggingOut) {
                return;
            }
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeQryInstrument");
            int requestId = requestIdSeq.incrementAndGet();
            // The builder receives broker, user, investor and trading day; the instrument is not
            // filtered in this task.
            CThostFtdcQryInstrumentField field = RequestFactory.buildQryInstrumentField(brokerId, userId, investorId, tradingDay);
            int code = session.traderApi.ReqQryInstrument(field, requestId);
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeQryInstrument result = " + code);
            if (code == 0) {
                RequestContext requestContext = new RequestContext(callback, UPCTPRequestCodeType.QryInstrument);
                session.putPendingRequest(requestId, requestContext);
            } else if (code == -1) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
            } else if (code == -2 || code == -3) {
                session.workHandler.postDelayed(new QryInstrumentTask.RetryTask(this), 1000L);
            }
        }

        static class RetryTask implements Runnable {

            final QryInstrumentTask task;

            RetryTask(QryInstrumentTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.session.queryInstruments(task.brokerId, task.userId, task.investorId, task.tradingDay, task.callback);
            }
        }
    }

    /**
     * The instrumentID argument is passed in the constructor position named investorName, which
     * stores it as instrumentId.
     */
    void querySettlementInfo(String brokerID, String userID, String investorID, String tradingDay, String instrumentID, ResponseCallback<List<SettlementInfoData>> callback) {
        workHandler.post(new QrySettlementInfoTask(this, callback, brokerID, userID, investorID, tradingDay, instrumentID));
    }


    /**
     * Queries settlement statements, which can arrive in several parts and complete through
     * onResult.
     */
    static class QrySettlementInfoTask implements Runnable {

        final TradeSession session;
        final ResponseCallback callback;
        final String brokerId;
        final String userId;
        final String investorId;
        final String tradingDay;
        final String instrumentId;

        QrySettlementInfoTask(TradeSession context, ResponseCallback callback, String brokerId, String userId, String investorId, String tradingDay, String investorName) {
            this.session = context;
            this.callback = callback;
            this.brokerId = brokerId;
            this.userId = userId;
            this.investorId = investorId;
            this.tradingDay = tradingDay;
            // The last constructor argument, named investorName, is what the task keeps as
            // instrumentId.
            this.instrumentId = investorName;
        }

        @Override
        public void run() {
            if (!session.frontConnected) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
                return;
            }
            if (session.loginInfo == null || session.loggingOut) {
                return;
            }
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeQrySettlementInfo");
            int requestId = requestIdSeq.incrementAndGet();
            CThostFtdcQrySettlementInfoField field = RequestFactory.buildQrySettlementField(brokerId, userId, investorId, tradingDay, instrumentId);
            int code = session.traderApi.ReqQrySettlementInfo(field, requestId);
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeQrySettlementInfo result = " + code);
            if (code == 0) {
                RequestContext requestContext = new RequestContext(callback, UPCTPRequestCodeType.QrySettlementInfo);
                session.putPendingRequest(requestId, requestContext);
            } else if (code == -1) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
            } else if (code == -2 || code == -3) {
                session.workHandler.postDelayed(new QrySettlementInfoTask.RetryTask(this), 1000L);
            }
        }

        static class RetryTask implements Runnable {

            final QrySettlementInfoTask task;

            RetryTask(QrySettlementInfoTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.session.querySettlementInfo(task.brokerId, task.userId, task.investorId, task.tradingDay, task.instrumentId, task.callback);
            }
        }
    }


    /**
     * 订单提交
     *
     * @param brokerID
     * @param userID
     * @param orderID
     * @param instrumentID
     * @param exchange
     * @param price
     * @param direction
     * @param openClose
     * @param count
     * @param priceType
     * @param higherPriceType
     * @param callback
     */
    void insertOrder(String brokerID, String userID, String orderID, String instrumentID, String exchange, double price, UPCTPDirectionType direction, UPCTPOffsetFlagType openClose, int count, UPCTPOrderPriceType priceType, UPCTPTimeConditionType higherPriceType, ResponseCallback<UPCTPTradeSimpleOrder> callback) {
        // The caller's orderID is stored as the task's orderRef, and its higherPriceType as the
        // task's timeCondition.
        workHandler.post(new OrderInsertTask(this, callback, brokerID, userID, orderID, instrumentID, exchange, price, direction, openClose, count, priceType, higherPriceType));
    }

    /**
     * Submits an order. Its result can come through onOrderResult by request id, or through the
     * sweep; this task adds nothing to pendingOrders.
     */
    static class OrderInsertTask implements Runnable {

        final TradeSession session;
        final ResponseCallback callback;
        final String brokerId;
        final String userId;
        final String investorId;
        final String instrumentId;
        final String orderRef;
        final double price;
        final UPCTPDirectionType direction;
        final UPCTPOffsetFlagType offsetFlag;
        final int volume;
        final UPCTPOrderPriceType priceType;
        final UPCTPTimeConditionType timeCondition;

        OrderInsertTask(TradeSession context, ResponseCallback callback, String brokerId, String userId, String investorId, String instrumentId, String orderRef, double price, UPCTPDirectionType direction, UPCTPOffsetFlagType offsetFlag, int volume, UPCTPOrderPriceType priceType, UPCTPTimeConditionType timeCondition) {
            this.session = context;
            this.callback = callback;
            this.brokerId = brokerId;
            this.userId = userId;
            this.investorId = investorId;
            this.instrumentId = instrumentId;
            this.orderRef = orderRef;
            this.price = price;
            this.direction = direction;
            this.offsetFlag = offsetFlag;
            this.volume = volume;
            this.priceType = priceType;
            this.timeCondition = timeCondition;
        }

        @Override
        public void run() {
            if (!session.frontConnected) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
                return;
            }
            if (session.loginInfo == null || session.loggingOut) {
                return;
            }
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeOrderInsert");
            int requestId = requestIdSeq.incrementAndGet();
            // The request id is passed both into the order field and as the API request id, so
            // each retry sends a new id in both places while keeping the same orderRef.
            CThostFtdcInputOrderField field = RequestFactory.buildInputOrderField(requestId, brokerId, userId, investorId, instrumentId, orderRef, price, direction, offsetFlag, volume, priceType, timeCondition);
            int code = session.traderApi.ReqOrderInsert(field, requestId);
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeOrderInsert result = " + code);
            if (code == 0) {
                // Tracked under OrderInsert in pendingRequests only, so it is completed by request
                // id.
                RequestContext requestContext = new RequestContext(callback, UPCTPRequestCodeType.OrderInsert);
                session.putPendingRequest(requestId, requestContext);
            } else if (code == -1) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
            } else if (code == -2 || code == -3) {
                session.workHandler.postDelayed(new OrderInsertTask.RetryTask(this), 1000L);
            }
        }

        static class RetryTask implements Runnable {

            final OrderInsertTask task;

            RetryTask(OrderInsertTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                // Goes back through insertOrder with every order parameter unchanged, including
                // the same orderRef.
                task.session.insertOrder(task.brokerId, task.userId, task.investorId, task.instrumentId, task.orderRef, task.price, task.direction, task.offsetFlag, task.volume, task.priceType, task.timeCondition, task.callback);
            }
        }
    }

    /**
     * 订单操作
     *
     * @param brokerID
     * @param userID
     * @param accountID
     * @param instrumentID
     * @param orderRef
     * @param frontID
     * @param sessionID
     * @param exchangeID
     * @param callback
     */
    void actionOrder(String brokerID, String userID, String accountID, String instrumentID, String orderRef, int frontID, int sessionID, String exchangeID, ResponseCallback<UPCTPTradeSimpleOrder> callback) {
        // Cancels or changes an existing order identified by front id, session id and order ref.
        // The result can be matched by either request id or order key.
        workHandler.post(new OrderActionTask(this, callback, brokerID, userID, accountID, instrumentID, orderRef, frontID, sessionID, exchangeID));
    }

    /**
     * Like the insert task, this puts the request id into the field it builds.
     */
    static class OrderActionTask implements Runnable {

        final TradeSession session;
        final ResponseCallback callback;
        final String brokerId;
        final String userId;
        final String investorId;
        final String instrumentId;
        final String orderRef;
        final int frontId;
        final int sessionId;
        final String exchangeId;

        OrderActionTask(TradeSession context, ResponseCallback callback, String brokerId, String userId, String investorId, String instrumentId, String orderRef, int frontId, int sessionId, String exchangeId) {
            this.session = context;
            this.callback = callback;
            this.brokerId = brokerId;
            this.userId = userId;
            this.investorId = investorId;
            this.instrumentId = instrumentId;
            this.orderRef = orderRef;
            this.frontId = frontId;
            this.sessionId = sessionId;
            this.exchangeId = exchangeId;
        }

        @Override
        public void run() {
            if (!session.frontConnected) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
                return;
            }
            if (session.loginInfo == null || session.loggingOut) {
                return;
            }
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeOrderAction");
            int requestId = requestIdSeq.incrementAndGet();
            // frontId, sessionId and orderRef identify the target order; they are also used for
            // the pendingOrders key.
            CThostFtdcInputOrderActionField field = RequestFactory.buildInputOrderActionField(requestId, brokerId, userId, investorId, instrumentId, orderRef, frontId, sessionId, exchangeId);
            int code = session.traderApi.ReqOrderAction(field, requestId);
            Analytics.log(session.context, "UPCTPTradeSDK", "tradeOrderAction result = " + code);
            if (code == 0) {
                RequestContext requestContext = new RequestContext(callback, UPCTPRequestCodeType.OrderAction);
                session.putPendingRequest(requestId, requestContext);
                // Registered in both maps with the same object, so onOrderResult can complete it
                // by order key even when the event does not echo the request id.
                session.putPendingOrder(frontId, sessionId, orderRef, requestContext);
            } else if (code == -1) {
                session.notifyError(callback, -1, "网络已断开，请检查网络");
            } else if (code == -2 || code == -3) {
                session.workHandler.postDelayed(new OrderActionTask.RetryTask(this), 1000L);
            }
        }

        static class RetryTask implements Runnable {

            final OrderActionTask task;

            RetryTask(OrderActionTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.session.actionOrder(task.brokerId, task.userId, task.investorId, task.instrumentId, task.orderRef, task.frontId, task.sessionId, task.exchangeId, task.callback);
            }
        }
    }

    /**
     * Always posted, even from the worker thread, so it runs after the task currently running. It
     * replaces the API object, registers a new SPI handler and every front address, subscribes,
     * calls Init and then starts the 5-second connect timeout.
     */
    private void initTradeApi(final List<String> frontAddress) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                Analytics.log(context, "UPCTPTradeSDK", "initTradeApi");
                // An existing API is released before the field is replaced, so two live
                // connections for one session do not overlap.
                if (traderApi != null) {
                    traderApi.Release();
                }
                // Flow files are written to the app's private files directory, with a trailing
                // slash so the API treats the value as a directory prefix.
                String flowPath = context.getFilesDir().getAbsolutePath() + "/";
                traderApi = CThostFtdcTraderApi.CreateFtdcTraderApi(flowPath);
                // A new handler is created for each API instance and reports back to this session.
                spi = new TradeSpiHandler(context, TradeSession.this);
                traderApi.RegisterSpi(spi);
                // A null or empty list registers no fronts; Init still runs, and in that case the
                // connect timeout ends the login.
                if (frontAddress != null && !frontAddress.isEmpty()) {
                    for (int i = 0; i < frontAddress.size(); i++) {
                        traderApi.RegisterFront(frontAddress.get(i));
                    }
                }
                // Both topics use the QUICK resume type, set before Init as the API expects.
                traderApi.SubscribePrivateTopic(THOST_TE_RESUME_TYPE.THOST_TERT_QUICK);
                traderApi.SubscribePublicTopic(THOST_TE_RESUME_TYPE.THOST_TERT_QUICK);
                // Init starts connecting; onConnected arrives later through the SPI handler.
                traderApi.Init();
                // If onConnected does not remove this within 5000 ms, handleMessage fails the
                // pending login with -2.
                workHandler.sendEmptyMessageDelayed(0, 5000);
            }
        });
    }


    /**
     * Posted so that authentication runs after any task already queued, such as onConnected
     * setting frontConnected.
     */
    private void authenticate(String brokerId, String appId, String authCode, String userId, String productInfo) {
        workHandler.post(new AuthenticateTask(this, brokerId, appId, authCode, userId, productInfo));
    }

    /**
     * Sends the authentication request. Its context holds a ResultCallback rather than the user's
     * callback: the result is first posted to the main thread and then posted back to the worker
     * through handleLoginResult, which either continues with login or reports the failure.
     */
    static class AuthenticateTask implements Runnable {

        final TradeSession session;
        final String brokerId;
        final String appId;
        final String authCode;
        final String userId;
        final String productInfo;

        AuthenticateTask(TradeSession context, String brokerId, String appId, String authCode, String userId, String productInfo) {
            this.session = context;
            this.brokerId = brokerId;
            this.appId = appId;
            this.authCode = authCode;
            this.userId = userId;
            this.productInfo = productInfo;
        }

        @Override
        public void run() {
            // Failures at this step go to pendingLoginCallback, because authentication has no
            // callback of its own.
            if (!session.frontConnected) {
                session.notifyError(session.pendingLoginCallback, -1, "网络已断开，请检查网络");
                return;
            }
            Analytics.log(session.context, "UPCTPTradeSDK", "reqAuthenticate");
            CThostFtdcReqAuthenticateField field = RequestFactory.buildAuthenticateField(brokerId, appId, authCode, userId, productInfo);
            int requestId = requestIdSeq.incrementAndGet();
            // The app id, auth code and product info come from the values tradeLogin or
            // onConnected passed in, not from loginInfo directly.
            int code = session.traderApi.ReqAuthenticate(field, requestId);
            Analytics.log(session.context, "UPCTPTradeSDK", "reqAuthenticate result = " + code);
            if (code == 0) {
                // The wrapper keeps the task so its session is reachable when the authentication
                // reply or timeout arrives.
                ResultCallback resultCallback = new ResultCallback(this);
                RequestContext requestContext = new RequestContext(resultCallback, UPCTPRequestCodeType.Authenticate);
                session.putPendingRequest(requestId, requestContext);
            } else if (code == -1) {
                // pendingLoginCallback is notified here but not cleared.
                session.notifyError(session.pendingLoginCallback, -1, "网络已断开，请检查网络");
            } else if (code == -2 || code == -3) {
                // A retry goes back through authenticate with the same five values.
                session.workHandler.postDelayed(new RetryTask(this), 1000L);
            }
        }

        /**
         * Adapts the authentication reply to the login chain. It is called on the main thread by
         * notifyCallback and hands the Response back to the session.
         */
        static class ResultCallback implements ResponseCallback {

            final AuthenticateTask task;

            ResultCallback(AuthenticateTask task) {
                this.task = task;
            }

            @Override
            public void onResponse(Response response) {
                // Errors include the -2 from a sweep timeout, which handleLoginResult forwards to
                // the login caller.
                task.session.handleLoginResult(response);
            }
        }

        static class RetryTask implements Runnable {

            final AuthenticateTask task;

            RetryTask(AuthenticateTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.session.authenticate(task.brokerId, task.appId, task.authCode, task.userId, task.productInfo);
            }
        }
    }


    /**
     * Decides the next step after authentication. Success needs both errorCode 0, meaning no local
     * failure, and status 0, meaning the server accepted. Any other case copies errorCode, status
     * and message to the login caller and clears the callback. A null response does nothing.
     */
    private void handleLoginResult(final Response response) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                if (response != null) {
                    // Example: a sweep timeout gives errorCode -2, so the else branch forwards -2
                    // to the login caller; a server rejection gives errorCode 0 with a non-zero
                    // status, and is also forwarded.
                    if (response.getErrorCode() == 0 && response.getStatus() == 0) {
                        if (loginInfo != null) {
                            // Uses the current loginInfo, so a tradeLogin that ran in the meantime
                            // decides which credentials are sent.
                            login(loginInfo.getBrokerId(), loginInfo.getUserId(), loginInfo.getPassword());
                        }
                    } else {
                        // A new Response is built so the login caller does not receive the
                        // ResultCallback's own object.
                        Response callbackResponse = new Response();
                        callbackResponse.setErrorCode(response.getErrorCode());
                        callbackResponse.setStatus(response.getStatus());
                        callbackResponse.setMessage(response.getMessage());
                        notifyCallback(pendingLoginCallback, callbackResponse);
                        // Cleared so later steps of this chain, for example a timeout, do not
                        // notify the same caller again.
                        pendingLoginCallback = null;
                    }
                }
            }
        });
    }

    /**
     * The third parameter carries the password: handleLoginResult passes loginInfo.getPassword()
     * here, and LoginTask stores it as password.
     */
    private void login(String brokerId, String userId, String investorId) {
        workHandler.post(new LoginTask(this, brokerId, userId, investorId));
    }

    /**
     * Sends the user login. A disconnect or a -1 result fails and clears pendingLoginCallback. An
     * accepted request is tracked with that callback as a Login context, which onLoginResult
     * completes.
     */
    static class LoginTask implements Runnable {

        final TradeSession session;
        final String brokerId;
        final String userId;
        final String password;

        LoginTask(TradeSession context, String brokerId, String userId, String password) {
            this.session = context;
            this.brokerId = brokerId;
            this.userId = userId;
            this.password = password;
        }

        @Override
        public void run() {
            // Unlike the authentication step, this step clears the callback after reporting the
            // disconnect.
            if (!session.frontConnected) {
                session.notifyError(session.pendingLoginCallback, -1, "网络已断开，请检查网络");
                session.pendingLoginCallback = null;
                return;
            }
            // With loginInfo cleared, for example by a logout, the login is dropped and the
            // callback is not called.
            if (session.loginInfo == null) {
                return;
            }

            Analytics.log(session.context, "UPCTPTradeSDK", "reqUserLogin");
            CThostFtdcReqUserLoginField field = RequestFactory.buildUserLoginField(brokerId, userId, password);
            int requestId = requestIdSeq.incrementAndGet();
            // This call also receives the Android context, unlike the other requests.
            int code = session.traderApi.ReqUserLogin(session.context, field, requestId);
            Analytics.log(session.context, "UPCTPTradeSDK", "reqUserLogin result = " + code);
            if (code == 0) {
                // The callback is captured now, so a later change to pendingLoginCallback does not
                // affect where this login's result is delivered.
                RequestContext requestContext = new RequestContext(session.pendingLoginCallback, UPCTPRequestCodeType.Login);
                session.putPendingRequest(requestId, requestContext);
            } else if (code == -1) {
                session.notifyError(session.pendingLoginCallback, -1, "网络已断开，请检查网络");
                // Clearing it stops a later connect timeout from reporting a second failure to the
                // same caller.
                session.pendingLoginCallback = null;
            } else if (code == -2 || code == -3) {
                // The retry goes back through login with the same broker, user and password, and
                // repeats the connection and loginInfo checks.
                session.workHandler.postDelayed(new LoginTask.RetryTask(this), 1000L);
            }
        }

        static class RetryTask implements Runnable {

            final LoginTask task;

            RetryTask(LoginTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.session.login(task.brokerId, task.userId, task.password);
            }
        }
    }

}
