package com.velrodor.common.util;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.velrodor.common.util.AppContextHelper;
import com.velrodor.common.UrlRouter;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.user.api.UserApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class UPRouter {

    /**
     * Run by routerReceiver when the broadcast carrying its handle arrives.
     */
    public interface RouterCallback {

        void onRouterHandled();
    }

    /**
     * Starts at 1 and is mixed into every handle, so requests created at the same elapsedRealtime
     * still get different handles.
     */
    private static final AtomicInteger requestSeq = new AtomicInteger(1);
    /**
     * Handle-to-callback map shared by createRouterIntent, which puts, and routerReceiver, which
     * gets and removes. Every access locks the array itself because SparseArray is not
     * synchronized. An entry leaves only when its broadcast arrives.
     */
    private static SparseArray<RouterCallback> pendingCallbacks = new SparseArray<>(1);
    /**
     * Accepts only the router action; a missing extra reads as handle 0, and an unknown handle
     * does nothing. Lookup and removal take the lock separately, and the callback runs outside it
     * on the thread that delivers the broadcast, which is the main thread for a registration
     * without a handler.
     */
    private static BroadcastReceiver routerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && TextUtils.equals(intent.getAction(), "com.velrodor.common.util.UPRouterUtil.ACTION_ROUTER_HANDLE")) {
                int handle = intent.getIntExtra("EXTRA_ROUTER_HANDLE", 0);
                RouterCallback callback;
                synchronized (pendingCallbacks) {
                    callback = pendingCallbacks.get(handle);
                }
                if (callback != null) {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.remove(handle);
                    }
                    callback.onRouterHandled();
                }
            }
        }
    };
    /**
     * volatile so that the unlocked first check in createRouterIntent sees a registration done on
     * another thread.
     */
    private static volatile boolean receiverRegistered = false;

    /**
     * Sends setcode, code, price, fast as 1 or 0, and type to trade/sell; price goes through
     * String.valueOf, so 10.5 becomes "10.5".
     */
    public static void openTradeSell(Context context, int setCode, String code, double price, boolean fast, String sourceTag) {
        Map<String, String> params = new HashMap<>();
        params.put("setcode", String.valueOf(setCode));
        params.put("code", code);
        params.put("price", String.valueOf(price));
        params.put("fast", fast ? "1" : "0");
        params.put("type", sourceTag);
        navigate(context, "trade", "sell", params);
    }

    public static void openSearch(Context context) {
        navigate(context, "search", "main", null);
    }

    public static void openMarketByType(Context context, String stockType) {
        Map<String, String> params = new HashMap<>();
        params.put("type", stockType);
        navigate(context, "market", "main", params);
    }

    public static void openZzqhSettings(Context context) {
        navigate(context, "settings_zzqh", "main", null);
    }

    public static void openFundFlow(Context context, String marketFlagName) {
        Map<String, String> params = new HashMap<>();
        params.put("type", marketFlagName);
        navigate(context, "market", "fundflow", params);
    }

    public static void openOptionalNews(Context context, String tab) {
        Map<String, String> params = new HashMap<>();
        params.put("tab", tab);
        navigate(context, "optional", "news", params);
    }

    public static void openPdf(Context context, String url) {
        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        navigate(context, "pdf", "main", params);
    }

    public static void openSubject(Context context, String market) {
        Map<String, String> params = new HashMap<>();
        params.put("type", market);
        navigate(context, "market", "subject", params);
    }

    public static void openZjfy(Context context, String market) {
        Map<String, String> params = new HashMap<>();
        params.put("type", market);
        navigate(context, "market", "zjfy", params);
    }

    /**
     * Builds the URI string directly and passes it to UrlRouter.open rather than going through
     * navigate.
     */
    public static void openStockPage(Context context, int setCode, String code, String tab) {
        UrlRouter.open(context, "velrodor://market/stock?setcode=" + setCode + "&code=" + code + "&tab=" + tab);
    }

    public static void openBlock(Context context, String blockType) {
        Map<String, String> params = new HashMap<>();
        params.put("type", blockType);
        navigate(context, "market", "block", params);
    }

    public static void openMoneyMain(Context context, String page) {
        Map<String, String> params = new HashMap<>();
        params.put("type", page);
        navigate(context, "money", "main", params);
    }

    /**
     * A null or empty code returns without navigating; otherwise it opens a one-item pair of lists
     * at index 0.
     */
    public static void openStock(Context context, int setCode, String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        List<Integer> setCodes = new ArrayList<>(1);
        setCodes.add(setCode);
        List<String> codes = new ArrayList<>(1);
        codes.add(code);
        openStockList(context, setCodes, codes, 0);
    }

    public static void openMessage(Context context) {
        navigate(context, "message", "main", null);
    }

    public static void openSecretSettings(Context context) {
        navigate(context, "settings", "secret", null);
    }

    public static void openLogin(Context context) {
        navigate(context, "user", "login", null);
    }

    public static void openMarketIndicator(Context context) {
        navigate(context, "market", "indicator", null);
    }

    /**
     * Skips an empty url; appendQueryParameter encodes the url so that it arrives as a single
     * query value.
     */
    public static void openMoneyPage(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            UrlRouter.open(context, Uri.parse("velrodor://money/page").buildUpon().appendQueryParameter("url", url).toString());
        }
    }

    /**
     * Joins each list with underscores, so setCodes [0, 1] and codes ["A", "B"] give setcode=0_1
     * and code=A_B, with current set to index. The two lists are joined separately, so pairing
     * relies on callers keeping them aligned in order and length.
     */
    public static void openStockList(Context context, List<Integer> setCodes, List<String> codes, int index) {
        if (setCodes != null && codes != null) {
            Map<String, String> params = new HashMap<>();
            params.put("current", String.valueOf(index));

            StringBuilder setBuilder = new StringBuilder();
            for (Integer setCode : setCodes) {
                if (setBuilder.length() > 0) {
                    setBuilder.append("_");
                }
                setBuilder.append(setCode);
            }
            params.put("setcode", setBuilder.toString());

            // Resets the builder so the codes string starts empty and the separator check
            // restarts.
            setBuilder.setLength(0);
            for (String code : codes) {
                if (setBuilder.length() > 0) {
                    setBuilder.append("_");
                }
                setBuilder.append(code);
            }
            params.put("code", setBuilder.toString());
            navigate(context, "market", "stock", params);
        }
    }

    /**
     * Produces the same parameters as openStockList, taking market and code from each quote in one
     * pass; a null or empty list opens nothing.
     */
    public static void openMarketStocks(Context context, List<UPMarketData> upMarketDataList, int index) {
        if (upMarketDataList != null && !upMarketDataList.isEmpty()) {
            Map<String, String> params = new HashMap<>();
            params.put("current", String.valueOf(index));

            StringBuilder setBuilder = new StringBuilder();
            StringBuilder codeBuilder = new StringBuilder();
            for (UPMarketData marketData : upMarketDataList) {
                if (setBuilder.length() > 0) {
                    setBuilder.append("_");
                }
                setBuilder.append(marketData.market);

                if (codeBuilder.length() > 0) {
                    codeBuilder.append("_");
                }
                codeBuilder.append(marketData.code);
            }
            params.put("setcode", setBuilder.toString());
            params.put("code", codeBuilder.toString());
            navigate(context, "market", "stock", params);
        }
    }

    public static void openTradeBuy(Context context, int setCode, String code, double price, boolean fast, String sourceTag) {
        Map<String, String> params = new HashMap<>();
        params.put("setcode", String.valueOf(setCode));
        params.put("code", code);
        params.put("price", String.valueOf(price));
        params.put("fast", fast ? "1" : "0");
        params.put("type", sourceTag);
        navigate(context, "trade", "buy", params);
    }

    /**
     * type is credit when credit is true, otherwise normal.
     */
    public static void openTradeCancel(Context context, boolean fast, boolean credit) {
        Map<String, String> params = new HashMap<>();
        params.put("fast", fast ? "1" : "0");
        params.put("type", credit ? "credit" : "normal");
        navigate(context, "trade", "cancel", params);
    }

    public static void openAbout(Context context) {
        navigate(context, "market", "about", null);
    }

    /**
     * Reuses the setcode and code keys to carry the broker id and account type.
     */
    public static void openCtpTrade(Context context, String brokerId, String accountType, String accountName) {
        Map<String, String> params = new HashMap<>();
        params.put("setcode", brokerId);
        params.put("code", accountType);
        params.put("name", accountName);
        navigate(context, "ctptrade", "home", params);
    }

    /**
     * When logged in, opens url directly on the application context. Otherwise it opens login for
     * a result, and when the callback fires it opens url only if the user is now logged in, so
     * nothing opens while still logged out.
     */
    public static void openPageWithLogin(Context context, String url) {
        final Context appContext = AppContextHelper.getAppContext(context);
        if (UserApi.isLoggedIn(appContext)) {
            UrlRouter.open(appContext, url);
        } else {
            UrlRouter.openForResult(appContext, "velrodor://user/login", createRouterIntent(appContext, new RouterCallback() {
                @Override
                public void onRouterHandled() {
                    if (UserApi.isLoggedIn(appContext)) {
                        UrlRouter.open(appContext, url);
                    }
                }
            }));
        }
    }

    /**
     * Adds type, and island as 1 when needScore is set or 0 otherwise, as encoded query
     * parameters.
     */
    public static void openMarketSetting(Context context, String stockType, boolean needScore) {
        UrlRouter.open(context,
                Uri.parse("velrodor://market/setting").buildUpon().appendQueryParameter("type", stockType)
                        .appendQueryParameter("island", needScore ? "1" : "0").toString());
    }

    /**
     * Returns without opening when authority is empty, and a null or empty path falls back to
     * main. Parameters come from a HashMap, so their order in the query string is not fixed.
     */
    private static void navigate(Context context, String authority, String path, Map<String, String> params) {
        if (TextUtils.isEmpty(authority)) {
            return;
        }
        String safePath = TextUtils.isEmpty(path) ? "main" : path;
        Uri.Builder builder = new Uri.Builder().scheme("velrodor").authority(authority).path(safePath);
        if (params != null) {
            for (Map.Entry<String, String> item : params.entrySet()) {
                builder.appendQueryParameter(item.getKey(), item.getValue());
            }
        }
        UrlRouter.openUri(context, builder.build());
    }

    /**
     * Returns null for a null callback, and no handle is stored. Otherwise it registers
     * routerReceiver once, using double-checked locking on routerReceiver, stores the callback
     * under a new handle, and builds the broadcast PendingIntent.
     */
    private static PendingIntent createRouterIntent(Context context, RouterCallback callback) {
        if (callback == null) {
            return null;
        }

        if (!receiverRegistered) {
            synchronized (routerReceiver) {
                if (!receiverRegistered) {
                    try {
                        Context appContext = AppContextHelper.getAppContext(context);
                        IntentFilter intentFilter = new IntentFilter("com.velrodor.common.util.UPRouterUtil.ACTION_ROUTER_HANDLE");
                        // On API 33 and later the receiver is registered as not exported; earlier
                        // versions use a package-scoped permission instead. Any exception is
                        // swallowed and receiverRegistered stays false, so the next call tries
                        // again.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            appContext.registerReceiver(routerReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                        } else {
                            appContext.registerReceiver(routerReceiver, intentFilter, appContext.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
                        }
                        receiverRegistered = true;
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        // Mixes the process id, sequence number and elapsed milliseconds with multiplier 31 in int
        // arithmetic, which wraps on overflow. The handle serves as both the map key and the
        // PendingIntent request code.
        int handle = (((android.os.Process.myPid() * 31 + requestSeq.getAndIncrement()) * 31) + (int) SystemClock.elapsedRealtime());
        synchronized (pendingCallbacks) {
            pendingCallbacks.put(handle, callback);
        }

        Intent intent = new Intent("com.velrodor.common.util.UPRouterUtil.ACTION_ROUTER_HANDLE");
        // setPackage limits delivery of the broadcast to this app's own package.
        intent.setPackage(context.getPackageName());
        intent.putExtra("EXTRA_ROUTER_HANDLE", handle);
        // The handle is used as the request code so each call gets its own one-shot, immutable
        // pending intent.
        return PendingIntent.getBroadcast(context, handle, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Opens an in-app page or web page by URL. */
    public static void navigate(Context context, String url) {
        // This public two-argument overload goes straight to UrlRouter.navigate with the url,
        // unlike the private navigate, which builds a velrodor URI.
        UrlRouter.navigate(context, url);
    }

    /**
     * gotoLogin and gotoUserLogin both just call openLogin.
     */
    public static void gotoLogin(Context context) {
        openLogin(context);
    }

    public static void gotoUserLogin(Context context) {
        openLogin(context);
    }

    public static void openSettings(Context context) {
        navigate(context, "settings", "main", null);
    }

    /**
     * Aliases: openMoneyFlow delegates to openFundFlow and openStockDetail to openStock, with no
     * added checks.
     */
    public static void openMoneyFlow(Context context, String marketFlagName) {
        openFundFlow(context, marketFlagName);
    }

    public static void openStockDetail(Context context, int setCode, String code) {
        openStock(context, setCode, code);
    }
}
