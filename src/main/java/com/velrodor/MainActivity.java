/*
 * Hosts the app's four bottom tabs (home, market, trade, mine) and runs the startup work tied to
 * the main screen. onCreate picks the starting tab from market settings, saved state or a
 * deep-link intent, builds the tab host, then starts upgrade, new-stock, notice and
 * agreement-version requests whose callbacks show popups or store results. Later deep links reach
 * the same tab routing through onNewIntent. The static launched flag and pending-URL stack let
 * openUrlAfterMainLaunched either open a URL at once or queue it for the next onResume.
 */
package com.velrodor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gooao.app.android.R;
import com.velrodor.upgrade.UpgradeChecker;
import com.velrodor.upgrade.UpgradeInfo;
import com.velrodor.upgrade.UpgradeListener;
import com.velrodor.news.api.NewsApi;
import com.velrodor.news.api.NewsConstants;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.news.db.NewsDbManager;
import com.velrodor.user.api.UserApi;
import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.AppConfig;
import com.velrodor.common.PopupUtils;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.util.ScreenLightUtils;
import com.velrodor.common.util.AppContextHelper;
import com.velrodor.base.util.DateLabelFormatter;
import com.velrodor.ctptrade.CTPTradeMainFragment;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.fragment.HomeFragment;
import com.velrodor.fragment.MarketMainFragment;
import com.velrodor.home.cache.HomeCache;
import com.velrodor.launch.LaunchHelper;
import com.velrodor.market.MarketSettings;
import com.velrodor.market.MarketUserManager;
import com.velrodor.market.indicator.PrefUtils;
import com.velrodor.notification.NotificationHelper;
import com.velrodor.popup.NewStockPopupFragment;
import com.velrodor.popup.NoticePopupFragment;
import com.velrodor.sdk.news.entity.NewsResponse;
import com.velrodor.sdk.news.entity.UPNewsListInfo;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.sdk.user.entity.UPUserInfo;
import com.velrodor.stock.StockApi;
import com.velrodor.stock.StockItem;
import com.velrodor.stock.StockResult;
import com.velrodor.taf.protocol.News.AgreementDetail;
import com.velrodor.taf.push.model.TAFPushNotifyMsg;
import com.velrodor.upgrade.AppUpgradeActivity;
import com.velrodor.upgrade.UpgradeUtils;
import com.velrodor.user.MineNewMainFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class MainActivity extends UPBaseActivity implements MainTabHost.OnTabChangeListener {
    /**
     * Indices follow the order fragments are added in initTabHost: home 0, market 1, trade 2, mine
     * 3. TAB_INDEX_MONEY shares index 1 with market, so picking it in getDefaultTab opens the
     * market tab.
     */
    private static final int TAB_INDEX_HOME = 0;
    private static final int TAB_INDEX_MARKET = 1;
    private static final int TAB_INDEX_TRADE = 2;
    private static final int TAB_INDEX_MONEY = 1;
    private static final int TAB_INDEX_MINE = 3;

    private MainTabHost mTabHost;
    /**
     * Tab to show before mTabHost exists; set from settings, then overridden by saved state and by
     * deep-link hosts.
     */
    private int mDefaultTab = TAB_INDEX_HOME;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows the toast.
     */
    private long mLastBackTime = 0;

    private boolean mIsFirstInstall;
    private BroadcastReceiver mReceiver;
    /**
     * Read by the upgrade callbacks so no activity is started after onDestroy.
     */
    private boolean mIsDestroy = false;

    /**
     * Set while the win-lots request is running and cleared when its callback arrives.
     */
    private boolean mIsNewStockWinRequesting = false;

    /**
     * Saved across recreation so a notice popup already shown is not requested again after, for
     * example, a rotation.
     */
    private boolean mNoticePopupShowed = false;
    /**
     * Static: true from onCreate until the activity is finishing in onPause or onDestroy;
     * openUrlAfterMainLaunched reads it to decide whether to queue.
     */
    private static boolean sLaunched;

    /**
     * URLs queued before the main screen launched; popped last-in-first-out, one per onResume.
     */
    private static Stack<String> sPendingUrl = new Stack<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Settings give the default, and saved state wins when present, so a recreated activity
        // returns to the tab the user was on.
        mDefaultTab = getDefaultTab();
        if (savedInstanceState != null) {
            mDefaultTab = savedInstanceState.getInt("cur_tab_index");
            mNoticePopupShowed = savedInstanceState.getBoolean("notice_popup_showed", false);
        }
        sLaunched = true;
        // The first-install time is written only when AppConfig still reports a first install.
        mIsFirstInstall = AppConfig.isFirstInstall(this);
        if (mIsFirstInstall) {
            AppConfig.setFirstInstallTime(this, System.currentTimeMillis());
        }
        LaunchHelper.initialize(this);
        UserApi.logout(this);
        MarketUserManager.init(this);

        AppConfig.setChannel(this, AppContextHelper.getChannel(this));

        // The layout must be set before initTabHost, which looks up R.id.main_tab in it.
        setContentView(R.layout.main);

        initTabHost();
        checkUpgrade();

        AppConfig.getAgreementsVersion(this);

        // Runs after initTabHost so the tab host exists; a deep link overrides both the settings
        // default and the saved tab.
        goTabIfNecessary(getIntent());
        getNewStockPurchase();
        // Skipped when the saved state says the notice popup was already shown.
        if (!mNoticePopupShowed) getNoticeMessage();

        registerReceiver(this);

        UPThemeManager.applyTheme(this, AppConfig.getThemeMode(this));
        getAgreementsVersion(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to each fragment the support manager returns, so tab fragments see
        // results of activities started through the activity.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment item : getSupportFragmentManager().getFragments()) {
                item.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroy = true;
        unregisterReceiver(this);
        // Only reset when truly finishing; a destroy for a configuration change keeps the flag
        // true.
        if (isFinishing()) {
            sLaunched = false;
        }
    }

    @Override
    public boolean enableImmerseBar() {
        return true;
    }

    @Override
    public int statusBarColorWhenCreate() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 3000 ms open the exit confirmation: a press at 10000 ms shows
        // the toast, one at 12000 ms (2000 apart) opens the dialog, while one at 14000 ms would
        // show the toast again and restart the timer. super.onKeyDown is not called for back, so
        // the activity is not finished here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long curTime = System.currentTimeMillis();
            if (curTime - mLastBackTime < 3000) {
                exitApp();
            } else {
                ToastHelper.makeText(this, getResources().getString(R.string.back_again_exit), Toast.LENGTH_SHORT).show();
                mLastBackTime = curTime;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are read back in onCreate.
        if (outState != null) {
            outState.putInt("cur_tab_index", mTabHost.getCurrentTab());
            outState.putBoolean("notice_popup_showed", mNoticePopupShowed);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Routes deep links that arrive while this activity already exists.
        goTabIfNecessary(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same reset as onDestroy, done earlier so URLs opened while the activity is closing get
        // queued rather than opened.
        if (isFinishing()) {
            sLaunched = false;
        }
    }

    @Override
    public void onTabChanged(int currentTab) {
        // Home and market follow the user's keep-screen-on setting; every other tab lets the
        // screen turn off.
        if (currentTab == TAB_INDEX_HOME || currentTab == TAB_INDEX_MARKET) {
            ScreenLightUtils.setKeepScreenOn(this, ScreenLightUtils.isKeepLightEnabled(this));
        } else {
            ScreenLightUtils.setKeepScreenOn(this, false);
        }
        // The trade panel is announced as shown only while the market tab is current.
        if (currentTab==TAB_INDEX_MARKET){
            CtpTradePanelIsShow(true);
        }else{
            CtpTradePanelIsShow(false);
        }

        // The selected state drives each tab's selector icon; only the current tab is selected.
        for (int i = 0; i < mTabHost.getTabCount(); i++) {
            View tabView = mTabHost.getTabView(i);
            tabView.setSelected(i == currentTab);

        }
    }

    @Override
    public void onTabClicked(int tabIndex) {

    }

    /**
     * Sends a broadcast with action CtpTradeUtils.panelShowAction and boolean extra "isshow" for
     * receivers that toggle the trade panel.
     */
    public void CtpTradePanelIsShow(boolean isShow){
        Intent intent = new Intent(CtpTradeUtils.panelShowAction);
        intent.putExtra("isshow", isShow);
        sendBroadcast(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Opens the newest URL queued before launch, once the activity is in the foreground.
        goURLIfNecessary();
        showAlertMessageIfNecessary();
    }

    private void initTabHost() {
        // The three lists are kept in step: entry i of each gives the fragment, icon and label of
        // tab i. The capacity of 2 is only an initial size.
        List<Fragment> fragments = new ArrayList<>(2);
        List<Integer> tabIcons = new ArrayList<>(2);
        List<Integer> tabTabTexts = new ArrayList<>(2);
        fragments.add(getHomeFragment());
        tabIcons.add(R.drawable.main_tab_home_selector);
        tabTabTexts.add(R.string.main_tab_home_text);
        fragments.add(new MarketMainFragment());
        tabIcons.add(R.drawable.main_tab_hq_selector);
        tabTabTexts.add(R.string.main_tab_hq_text);
        fragments.add(new CTPTradeMainFragment());
        tabIcons.add(R.drawable.main_tab_trade_selector);
        tabTabTexts.add(R.string.main_tab_trade_text);
        fragments.add(new MineNewMainFragment());
        tabIcons.add(R.drawable.main_tab_mine_selector);
        tabTabTexts.add(R.string.main_tab_mine_text);

        View[] tabViews = new View[tabTabTexts.size()];
        for (int i = 0; i < tabViews.length; i++) {
            // Inflated without a parent; MainTabHost.setTabViews supplies the layout params when
            // adding each view.
            tabViews[i] = getLayoutInflater().inflate(R.layout.main_tab_item, null);

            ((ImageView) tabViews[i].findViewById(R.id.main_tab_icon)).setBackgroundResource(tabIcons.get(i));
            ((TextView) tabViews[i].findViewById(R.id.main_tab_text)).setText(tabTabTexts.get(i));
        }

        mTabHost = findViewById(R.id.main_tab);
        // bindFragments must come first because setTabViews uses the fragment manager; setTabViews
        // resets the current tab to -1, so setCurrentTab always switches and, with the listener
        // already set, onTabChanged fires for the first tab.
        mTabHost.bindFragments(getSupportFragmentManager(), R.id.main_fragment, fragments.toArray(new Fragment[0]));
        mTabHost.setTabViews(tabViews);
        mTabHost.setOnTabChangedListener(this);
        mTabHost.setCurrentTab(mDefaultTab);


    }

    /**
     * Maps the URI host to a tab, for example a link with host "market", ?type=a&tab=b opens the
     * market tab and calls goMarket("market", "a", "b"); "trade"/"ctptrade" opens trade, "user"
     * opens mine, and any other host falls back to home.
     */
    private void goTabIfNecessary(Intent intent) {
        if (intent != null && intent.getData() != null) {
            String host = intent.getData().getHost();
            List<String> paths = intent.getData().getPathSegments();
            String code = intent.getData().getQueryParameter("type");
            String source = intent.getData().getQueryParameter("tab");
            String param = null;
            if (paths != null && !paths.isEmpty()) {
                param = paths.get(0);
            }

            // Reset first so unknown hosts land on home rather than on the previous tab.
            mDefaultTab = TAB_INDEX_HOME;
            if ("market".equals(host) || "optional".equals(host)) {
                mDefaultTab = TAB_INDEX_MARKET;
            } else if ("trade".equals(host) || "ctptrade".equals(host)) {
                mDefaultTab = TAB_INDEX_TRADE;
            } else if ("user".equals(host)) {
                mDefaultTab = TAB_INDEX_MINE;
            } else if ("home".equals(host)) {
                mDefaultTab = TAB_INDEX_HOME;
            }

            // Only the market and home tabs receive the link's query values.
            if (mDefaultTab == TAB_INDEX_MARKET) {
                MarketMainFragment.goMarket(host, code, source);
            }

            if (mDefaultTab == TAB_INDEX_HOME) {
                HomeFragment.goHome(code);
            }

            if (mTabHost != null) {
                mTabHost.setCurrentTab(mDefaultTab);
            }
        }
    }

    private void showAlertMessageIfNecessary() {
        // A stored push alert is shown once and then cleared so later resumes do not show it
        // again.
        TAFPushNotifyMsg msg = NotificationHelper.getAlertMessage(this);
        if (msg != null) {
            NotificationHelper.showAlertMessage(this, msg);
            NotificationHelper.clearAlertMessage(this);
        }
    }

    /**
     * The home fragment gets the first-install flag through its arguments, so mIsFirstInstall must
     * be set before initTabHost runs.
     */
    private HomeFragment getHomeFragment() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirstInstall", mIsFirstInstall);
        HomeFragment fragment = HomeFragment.newInstance();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getNewStockPurchase() {
        // A missing preference reads as "0", and a parse failure leaves 0; the request is skipped
        // when isShownToday reports the stored time as today.
        long lastTimestamp = 0l;
        try {
            lastTimestamp = Long.parseLong(PrefUtils.getSharedValue(this, "DATA_MARKET", "SHOW_NEWSTOCK_TIME_STAMP", "0"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (DateLabelFormatter.isShownToday(lastTimestamp, System.currentTimeMillis())) {
            return;
        }

        StockApi.getNewStocks(this, "", new StockApi.OnStockResultListener() {
            @Override
            public void onResult(StockResult result) {
                // No popup is shown once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                if (result.code == 0) {
                    List<StockItem> dataList = result.items;
                    if (dataList != null && !dataList.isEmpty()) {
                        // The first constructor argument is 0 here and 1 in getNewStockWinLots,
                        // choosing the popup's mode for the same stock list type.
                        NewStockPopupFragment dialog = new NewStockPopupFragment(0, dataList);
                        dialog.safeShow(getSupportFragmentManager(), "NewStockPopupFragment");
                    }
                }
            }
        });

    }

    /**
     * Fetches the user's winning lots; a non-empty result shows the popup and records the show
     * time for that user in HomeCache.
     */
    private void getNewStockWinLots(final String userId) {
        mIsNewStockWinRequesting = true;

        StockApi.getWinLots(this, userId, new StockApi.OnStockResultListener() {
            @Override
            public void onResult(StockResult result) {
                mIsNewStockWinRequesting = false;

                if (isFinishing()) {
                    return;
                }
                if (result.code == 0) {
                    List<StockItem> dataList = result.items;
                    if (dataList != null && !dataList.isEmpty()) {
                        NewStockPopupFragment dialog = new NewStockPopupFragment(1, dataList);
                        PopupUtils.applyPopupStyle(dialog);
                        dialog.safeShow(getSupportFragmentManager(), "NewStockPopupFragment");

                        HomeCache.getInstance(MainActivity.this).saveStockWin(userId, System.currentTimeMillis());
                    }
                }
            }
        });
    }

    /**
     * Same once-a-day gate as the new-stock popup, under its own preference key; otherwise fetches
     * the first 20 items of list 1321 for the current account.
     */
    private void getNoticeMessage() {
        long lastTimestamp = 0l;
        try {
            lastTimestamp = Long.parseLong(PrefUtils.getSharedValue(this, "DATA_MARKET", "SHOW_NOTICE_TIME_STAMP", "0"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (DateLabelFormatter.isShownToday(lastTimestamp, System.currentTimeMillis())) {
            return;
        }
        UPUser user = UserApi.getUser(this);

        // An empty account is sent when no user is signed in.
        NewsApi.fetchNewsList(this, user != null ? user.getAccount() : "", 1321, "", 0, 20, "", new NewsListCallback() {
            @Override
            public void onResult(NewsResponse response) {
                if (isFinishing()) {
                    return;
                }
                // On success the list is shown and cached under 1321; on failure the cached copy
                // of the same list id is shown instead.
                if (response.isSuccess()) {
                    List<UPNewsListInfo> newsList = response.getNewsList();
                    showNoticePopupView(newsList);
                    NewsDbManager.getInstance(MainActivity.this).saveNewsList(1321, newsList, false);
                } else {
                    // 数据获取失败，从本地数据库读取
                    NewsDbManager.getInstance(MainActivity.this).loadNewsList(1321, new NewsDbManager.NewsPageCallback() {
                        @Override
                        public void onResult(NewsResponse response) {
                            List<UPNewsListInfo> newsList = response.getNewsList();
                            showNoticePopupView(newsList);
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows at most the first five items, e.g. eight fetched items give a five-item popup; a null
     * or empty list shows nothing and leaves the shown flag false.
     */
    private void showNoticePopupView(List<UPNewsListInfo> list) {
        if (list != null && !list.isEmpty()) {
            ArrayList<UPNewsListInfo> toPopList = new ArrayList<>();
            int count = Math.min(list.size(), 5);
            for (int i = 0; i < count; i++) {
                toPopList.add(list.get(i));
            }
            NoticePopupFragment dialog = new NoticePopupFragment();
            dialog.setNoticeData(toPopList);
            dialog.safeShow(getSupportFragmentManager(), "NoticePopupFragment");
            // Saved in onSaveInstanceState so recreation does not request the notice again.
            mNoticePopupShowed = true;
        }
    }

    /**
     * Confirmation dialog used by the double back press; the negative listener is empty and only
     * the positive button finishes the activity.
     */
    public void exitApp() {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setTitle("");
        dialog.setMessage(getString(R.string.back_message));
        dialog.setNegativeButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        dialog.setPositiveButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing makes onPause and onDestroy reset the launched flag.
                MainActivity.this.finish();
            }
        });
        dialog.show();
    }


    /**
     * 检测版本更新
     */
    private void checkUpgrade() {
        // The account is an empty string when there is no user or the user's account is empty.
        UPUser user = UserApi.getUser(this);
        String account = user != null && !TextUtils.isEmpty(user.account) ? user.account : "";
        UpgradeChecker.checkUpgrade(this, account, new UpgradeListener() {
            @Override
            public void onUpgradeAvailable(UpgradeInfo upInfo) {
                if (mIsDestroy) {
                    return;
                }
                // Forced upgrades always open the upgrade screen; a non-forced one is dropped here
                // when handleUpgradePrompt returns true for its version code.
                if (!upInfo.isForce && UpgradeUtils.handleUpgradePrompt(MainActivity.this, upInfo.versionCode)) {
                    return;
                }

                // The download URL, title, description and forced flag travel to
                // AppUpgradeActivity as extras.
                final Intent intent = new Intent(MainActivity.this, AppUpgradeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", upInfo.downloadUrl);
                intent.putExtra("title", upInfo.title);
                intent.putExtra("desc", upInfo.upgradeInfo);
                intent.putExtra("", upInfo.versionName);
                intent.putExtra("isForced", upInfo.isForce);
                // Started 200 ms later on a Handler, checking again that the activity was not
                // destroyed in the meantime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mIsDestroy) {
                            return;
                        }
                        // A failure to start the upgrade screen is silently ignored.
                        try {
                            MainActivity.this.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }, 200L);
            }

            @Override
            public void onLatestVersion() {
                Log.d("MainActivity", "checkUpgrade - onUpgradeNoVersion");
            }

            @Override
            public void onFailed(int err) {
                Log.d("MainActivity", "checkUpgrade - onUpgradeFailed:" + err);
            }
        });

    }

    /**
     * 获取本最新协议版本号
     */
    private void getAgreementsVersion(final Context context) {
        // Builds one version string by concatenating each agreement's version in NEWS_TYPE_IDS
        // order, compares it with the stored string, then stores both the match flag and the new
        // string; for example versions 3 and 5 give "35", which matches a stored "35".
        UPUserInfo userInfo = UserApi.getUserInfo(context);
        final String accountId = userInfo != null ? userInfo.userId : "";
        NewsApi.subscribeNews(context, NewsConstants.NEWS_TYPE_IDS, accountId, new NewsListCallback() {
            @Override
            public void onResult(NewsResponse response) {
                if (response.isSuccess() && response.getCode() == 0) {
                    Map<Integer, AgreementDetail> mapAgreementDetail = response.getAgreementDetails();

                    // The loop runs once per map entry, taking ids from NEWS_TYPE_IDS by position.
                    String agreementVersion = "";
                    for (int i = 0; i < mapAgreementDetail.size(); i++) {
                        AgreementDetail agreementDetail = mapAgreementDetail.get(NewsConstants.NEWS_TYPE_IDS[i]);
                        agreementVersion += agreementDetail.version;
                    }
                    // Read before overwriting, so the flag tells whether the versions changed
                    // since the last stored value.
                    String oldAgreementVersion = AppConfig.getAgreementsVersion(context);
                    boolean matched = TextUtils.equals(agreementVersion, oldAgreementVersion);
                    // Stored on each successful response, so the flag reflects only the latest
                    // comparison.
                    AppConfig.setAgreementsMatched(context, matched);
                    AppConfig.setAgreementsVersion(context, agreementVersion);
                }
            }
        });
    }

    /**
     * 广播处理
     */
    private void registerReceiver( Context context) {
    }

    private void unregisterReceiver(Context context) {
        if (context == null) {
            return;
        }

        // Unregisters only a receiver that is held, and clears it so a second call does nothing.
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * Maps the default-home setting to a tab index: 0 to home, 2 and 4 to market, 3 to trade, 5 to
     * mine, and any other value, including 1, to home.
     */
    private int getDefaultTab() {
        int defaultTab = MarketSettings.getDefaultHome(this);
        switch (defaultTab) {
            case 0:
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return TAB_INDEX_MONEY;
            case 5:
                return TAB_INDEX_MINE;
        }
        return 0;
    }

    private void goURLIfNecessary() {
        // Only the newest queued URL is opened per resume; older ones stay for later resumes.
        if (!sPendingUrl.empty()) {
            UrlRouter.open(this, sPendingUrl.pop());
        }
    }

    /**
     * Returns true when the URL is opened immediately; otherwise queues non-empty URLs for the
     * next onResume and returns false.
     */
    public static boolean openUrlAfterMainLaunched(Context ctx, String url) {
        if (sLaunched) {
            UrlRouter.open(ctx, url);
            return true;
        } else {
            if (!TextUtils.isEmpty(url)) {
                sPendingUrl.push(url);
            }
            return false;
        }
    }

}
