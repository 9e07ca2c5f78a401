/*
 * Runs market requests on one background HandlerThread through a lazily created singleton. Queries
 * become Request objects through RequestFactory2. Invalid ones fail at once, and valid ones are
 * posted as message 1 and sent by NetworkClient on the same looper. Network callbacks pass login
 * traffic to L2LoginHelper and post other results and errors as messages 2 and 3, so
 * RequestDispatcher delivers them on the work thread. L2 login state arrives as message 4 and
 * switches NetworkClient's socket. Static helpers also expose server lookup, time-range tables and
 * trade-calendar checks from MarketDataCache.
 */
package com.velrodor.sdk.market.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.velrodor.common.util.AppContextHelper;
import com.velrodor.base.util.DateLabelFormatter;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.address2.AddressStore;
import com.velrodor.sdk.market.convert.MarketLogger;
import com.velrodor.sdk.market.convert.MarketStatReporter;
import com.velrodor.sdk.market.network.NetworkClient;
import com.velrodor.sdk.market.model.QuoteBase;
import com.velrodor.sdk.market.model.ServerAddress;
import com.velrodor.taf.TafUtils;
import com.velrodor.taf.network.TafResponse;

public final class MarketManager implements Handler.Callback, ResponseListener, L2LoginHelper.L2LoginCallback {
    private static MarketManager instance;

    private final Context context;
    private final Handler handler;

    private final NetworkClient requestDispatcher;

    private final L2LoginHelper userSession;
    private final ServiceManager calendarManager;

    /**
     * The looper is created before handler and NetworkClient so both run on the work thread. The
     * thread is never quit, so it lives as long as the instance.
     */
    private MarketManager(Context context) {
        this.context = AppContextHelper.getAppContext(context);
        MarketLogger.logInfo(this.context, "Start GUID", TafUtils.getGuid(this.context));
        MarketLogger.logInfo(this.context, "Start XUA", TafUtils.getXua(this.context));

        MarketStatReporter.init(context);

        HandlerThread ht = new HandlerThread("UPMarket_WorkThread");
        ht.start();

        Looper looper = ht.getLooper();

        handler = new Handler(looper, this);
        requestDispatcher = new NetworkClient(this.context, this, looper);

        userSession = new L2LoginHelper(this.context, this);

        calendarManager = new ServiceManager(this.context);
        calendarManager.startWorkers();
    }

    /**
     * Only the first caller's context is used, converted to the application context by the
     * constructor.
     */
    private static MarketManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MarketManager.class) {
                if (instance == null) {
                    instance = new MarketManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Invalid requests are reported through handleFailure with code -1 and are never posted. Valid
     * ones are marked refreshing before they are queued.
     */
    private void enqueueRequest(Request request) {
        if (!RequestFactory2.isRequestValid(request)) {
            RequestDispatcher.handleFailure(context, request, -1, null);
            return;
        }

        request.refreshing = true;
        handler.obtainMessage(1, request).sendToTarget();
    }

    private void sendRequest(Request request) {
        MarketLogger.logInfo(context, "---sendRequest---", request);
        requestDispatcher.send(request, request.isQueued());
    }

    /**
     * Message codes: 1 sends a request, 2 delivers a response, 3 delivers an error with the code
     * in arg1, and 4 forwards login state. Every message, including unknown codes, is reported as
     * handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                sendRequest((Request) msg.obj);
                break;
            case 2: {
                Object[] params = (Object[]) msg.obj;
                deliverResult((Request) params[0], (TafResponse) params[1]);
                break;
            }
            case 3: {
                Object[] params = (Object[]) msg.obj;
                deliverError((Request) params[0], msg.arg1, (Throwable) params[1]);
                break;
            }
            case 4: {
                Object[] params = (Object[]) msg.obj;
                forwardStatus((Boolean) params[0], (String) params[1]);
                break;
            }
        }
        return true;
    }

    private void deliverResult(Request request, TafResponse response) {
        if (request != null) {
            RequestDispatcher.dispatchResponse(context, request, response);
        }
    }

    private void queueQuery(int dataType, MarketParams params, MarketDataCallback callback) {
        enqueueRequest(
            RequestFactory2.createRequest(context, dataType, params, callback));
    }

    /**
     * key is the network error code from onError, or -1 for a request rejected in enqueueRequest.
     */
    private void deliverError(Request request, int key, Throwable error) {
        if (request != null) {
            RequestDispatcher.handleFailure(context, request, key, error);
        }
    }

    private void forwardStatus(boolean connected, String serverAddress) {
        requestDispatcher.switchSocket(connected, serverAddress);
    }

    public static void init(Context context) {
        getInstance(context);
    }

    @Override
    public void onL2LoginState(boolean connected, String serverAddress) {
        handler.obtainMessage(4, new Object[]{Boolean.valueOf(connected), serverAddress}).sendToTarget();
    }

    /**
     * Sets calendarManager's mode for the market before reading the remaining time. The result is
     * 0 if no expiry was set, or negative once it has passed.
     */
    public static long getExpireRemaining(Context context, int market) {
        getInstance(context).calendarManager.setMode(market);
        return MarketDataCache.getRemainingMs(market);
    }

    @Override
    public void onL2Session(Request request) {
        requestDispatcher.sendViaSocket(request);
    }

    /**
     * Every reconnect starts a new L2 login. Disconnects are not acted on here.
     */
    @Override
    public void onConnectionChanged(boolean connected) {
        if (connected) {
            userSession.doL2Login();
        }
    }

    /**
     * Login responses are handled directly on the calling thread. All other responses are posted
     * to the work thread.
     */
    @Override
    public void onResponse(Request request, TafResponse response) {
        Object packet = response.data;
        if (packet instanceof com.velrodor.taf.protocol.HQSys.HQSysAgent.LoginResponseHolder) {
            userSession.onLoginResponse((com.velrodor.taf.protocol.HQSys.HQSysAgent.LoginResponseHolder) packet);
        } else {
            handler.obtainMessage(2, new Object[]{request, response}).sendToTarget();
        }
    }

    /**
     * A failed login request is reported to the session as a null login response instead of going
     * through RequestDispatcher.
     */
    @Override
    public void onError(Request request, int code, Throwable error) {
        if (request.packet instanceof com.velrodor.taf.protocol.HQSys.HQSysAgent.LoginRequest) {
            userSession.onLoginResponse(null);
        } else {
            handler.obtainMessage(3, code, 0, new Object[]{request, error}).sendToTarget();
        }
    }

    public static void setAuth(Context context, String userName, String password, String authKey, boolean expectL2) {
        getInstance(context).userSession.setCredentials(userName, password, authKey, expectL2);
    }

    public static void query(Context context, int dataType, MarketParams params, MarketDataCallback callback) {
        getInstance(context).queueQuery(dataType, params, callback);
    }

    public static void query(Context context, int dataType, com.velrodor.sdk.market.RequestContext params, MarketDataCallback callback) {
        query(context, dataType, MarketParams.from(params), callback);
    }

    static void submit(Context context, Request request) {
        getInstance(context).enqueueRequest(request);
    }

    /**
     * Tries AddressStore first, then NetworkClient's current address for the version, and finally
     * the cached or default lists for non-level-2 servers.
     */
    public static ServerAddress getStockInfo(Context context, int version) {
        ServerAddress address = AddressStore.getAddress(context, version);
        if (address != null) {
            return address;
        }
        address = getInstance(context).requestDispatcher.getAddress(version);
        if (address != null) {
            return address;
        }
        return MarketDataCache.findStock(context, false, version);
    }

    /**
     * An adjustType of 0 means the group is looked up from the security through CodeSearch. A
     * non-zero adjustType is used directly as the group. Group 0 selects the market-level table.
     */
    public static short[][] getDivisionTable(Context context, int market, String code, int adjustType) {
        short[][] ret = null;
        int group = adjustType;
        if (group == 0) {
            if (!TextUtils.isEmpty(code)) {
                QuoteBase stock = CodeSearch.findByCode(context, market, code);
                if (stock != null) {
                    group = stock.group;
                } else {
                    group = 0;
                }

            } else {
                group = 0;
            }
        }
        ret = MarketDataCache.getShortTableFor(market, group);

        return ret;
    }

    /**
     * Only a date whose calendar entry has a status other than 1 is replaced by the preceding
     * trading date. Unknown dates and 0 are returned unchanged, and the result is 0 if no earlier
     * trading day was recorded.
     */
    public static int adjustToTradeDay(int date, int market) {
        if (date != 0) {
            MarketDataCache.TradeDayInfo info = MarketDataCache.getTradeDay(date, market);
            if (info != null && info.status != 1) {
                date = info.tradeDate;
            }
        }
        return date;
    }

    /**
     * A non-positive date means today. Market 1 reads market 0's calendar. Only status 2 counts as
     * closed, so a day missing from the calendar is treated as open.
     */
    public static boolean isOpenDay(int date, int market) {
        if (date <= 0) {
            date = (int) DateLabelFormatter.currentDate();
        }
        if (market == 1) {
            market = 0;
        }
        MarketDataCache.TradeDayInfo info = MarketDataCache.getTradeDay(date, market);
        return info == null || info.status != 2;
    }
}
