/*
 * Shows a horizontally swipeable set of stock detail pages built from an intent, and keeps a
 * bottom toolbar in step with the selected page. The intent is checked before any layout is
 * inflated, and an invalid intent ends the activity. Each page change, and each fresh data push
 * from a page, refreshes mCurrentData and recomputes which bottom buttons are visible and how they
 * are labelled. Buttons route to trade, search, share and tool screens using mCurrentData. Sharing
 * takes a snapshot from the current page, writes it to a file on a worker thread and starts the
 * share back on the main thread. Landscape mode is a separate activity that returns the chosen
 * position and display settings.
 */
package com.velrodor.market.stock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.BasePopupWindow;
import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.market.indexView.BaseIndexView;
import com.velrodor.common.market.indexView.UPMarketIndexExpandView;
import com.velrodor.common.share.ShareDialog;
import com.velrodor.common.util.ContractCodeMatcher;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.common.util.ScreenLightUtils;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.toast.ToastUtils;
import com.velrodor.core.utils.NetworkUtils;
import com.velrodor.market.MarketSettings;
import com.velrodor.market.adapter.MarketStockPagerAdapter;
import com.velrodor.market.indicator.MarketDataUtil;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.indicator.StatusBarUtil;
import com.velrodor.market.indicator.StockTagHelper;
import com.velrodor.market.stock.panel.StockTrendPanel;
import com.velrodor.market.stock.panel.TabParamParser;
import com.velrodor.market.view.MarketStockIndexButtonView;
import com.velrodor.market.view.MarketStockIndexExpandView;
import com.velrodor.market.view.UPMarketEditOptGroupDialog;
import com.velrodor.market.view.UPMarketStockBottomToolsDialog;
import com.velrodor.market.view.UPMarketStockHisMinuteView;
import com.velrodor.sdk.market.MarketUtils;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.open.entity.UPShareParam;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.service.share.ShareHelper;

import java.util.ArrayList;

/**
 * Pages report back through StockPageCallback, the bottom index button through IndexCallback, and
 * the share dialog through OnItemClickListener, so this activity is the single place where their
 * results meet the toolbar.
 */
public class MarketStockActivity extends UPBaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener,
        MarketStockBaseFragment.StockPageCallback, BaseIndexView.IndexCallback, ShareDialog.OnItemClickListener {
    /**
     * Trade kinds passed to onTradeBtnClick; BUY and SELL are also reused as the type argument of
     * showBottomDialog, next to 0 for the "more" button and 3 or 4 for the market 47 path.
     */
    public static final int TRADE_TYPE_BUY = 1;
    public static final int TRADE_TYPE_SELL = 2;
    public static final int TRADE_TYPE_CANCEL = 3;

    /**
     * The only request code onActivityResult acts on; any other result is ignored.
     */
    private static final int REQUEST_LAND = 1;

    /**
     * One entry per pager page, in page order; updateCurrentData(UPMarketData) writes fresh data
     * back at the current index, so the list saved in onSaveInstanceState and sent to landscape
     * mode holds the latest values.
     */
    private ArrayList<UPMarketData> mDataList;
    /**
     * The item of the selected page; every bottom bar action and visibility rule reads it, so it
     * must be set before they run.
     */
    private UPMarketData mCurrentData;
    /**
     * Start position, checked in checkAndInit to lie within mDataList, and later overwritten by
     * the position returned from landscape mode.
     */
    private int mDefaultItem;

    private MarketStockPagerAdapter mAdapter;
    private ViewPager mViewPager;

    /**
     * Shown only when there is more than one page and the guide has not yet been dismissed.
     */
    private View mStockSlideGuideView;

    private ShareDialog mShareDialog;

    /**
     * Its background marks whether the stock is in the optional list: the sharp drawable when it
     * is, no background (resource 0) when not.
     */
    private TextView mAddOptional;
    private MarketStockIndexButtonView mBottomIndexView;
    private TextView mBottomBuyIndexView;
    private TextView mBottomShareView;
    private TextView mBottomBuyView;
    private TextView mBottomSellView;
    private TextView mBottomParticipateView;
    private View mBottomParticipateLine;
    private TextView mBottomZQHGCancelView;
    private TextView mBottomCancelView;

    /**
     * The popup and mBottomIndexExpandView are created together in showBottomIndexPopWindow and
     * cleared together in dismissBottomIndexPopWindow, so the expand view is non-null only while a
     * popup exists.
     */
    private BasePopupWindow mBottomIndexPopupWindow;
    private MarketStockIndexExpandView mBottomIndexExpandView;
    /**
     * Created on first use and reused; updateTools refreshes its contents before each show.
     */
    private UPMarketStockBottomToolsDialog mMoreDialog;

    private UPMarketStockHisMinuteView mHisMinuteView;

    /**
     * Cached fast-trade setting used for button labels; the receiver compares it with the stored
     * setting to detect a change.
     */
    private boolean mIsFastTradeEnable;
    private BroadcastReceiver mReceiver;

    /**
     * Runs SaveSnapRunnable so the snapshot file is written off the main thread.
     */
    private Handler mWorkHandler;
    /**
     * Package-private so SaveSnapRunnable can post ShareRunnable back to the main thread.
     */
    Handler mMainHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the content is set so the window flags are in place when the layout is
        // laid out.
        setupSystemUI();
        // The intent is checked before inflating; an invalid one finishes here, and the return
        // keeps initView from running with a null mDataList.
        if (!checkAndInit(getIntent())) {
            finish();
            return;
        }
        setContentView(R.layout.up_market_stock_activity);
        ScreenLightUtils.applyKeepScreenOn(this);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed landscape sessions leave the current page as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_LAND) {
            mDefaultItem = data.getIntExtra("default", 0);
            // ViewPager reports onPageSelected only when the item changes, so for the same page
            // the refresh and onActive call must be made here; otherwise setCurrentItem triggers
            // onPageSelected, which runs updateCurrentData.
            if (mDefaultItem == mViewPager.getCurrentItem()) {
                updateCurrentData(mDefaultItem);
                mAdapter.getItem(mDefaultItem).onActive();
            } else {
                mViewPager.setCurrentItem(mDefaultItem, false);
            }
            // Display settings from landscape mode are applied to the page at the returned
            // position after it has been selected.
            Bundle bundle = data.getBundleExtra("display_index");
            mAdapter.getItem(mDefaultItem).setDisplayArguments(bundle);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; each branch below handles one button.
        if (v.getId() == R.id.up_market_back_btn) {
            finish();
        } else if (v.getId() == R.id.up_market_search_btn) {
            UPRouter.openSearch(this);
        } else if (v.getId() == R.id.up_market_stock_slide_guide_view) {
            // The flag is persisted so initView does not show the guide again.
            mStockSlideGuideView.setVisibility(View.GONE);
            MarketSettings.setSlideGuideShown(this, true);
        } else if (v.getId() == R.id.up_market_stock_bottom_buy) {
            onTradeBtnClick(TRADE_TYPE_BUY);
        } else if (v.getId() == R.id.up_market_stock_bottom_sell) {
            onTradeBtnClick(TRADE_TYPE_SELL);
        } else if (v.getId() == R.id.up_market_stock_bottom_cancel) {
            onTradeBtnClick(TRADE_TYPE_CANCEL);
        } else if (v.getId() == R.id.up_market_stock_bottom_more) {
            // Type 0 opens the tools dialog for the "more" button, unlike the trade-specific types
            // used by onTradeBtnClick.
            showBottomDialog(0);
        } else if (v.getId() == R.id.up_market_shader_view || v.getId() == R.id.up_market_transparent_view) {
            // Both the shaded area and the transparent area of the popup close it.
            dismissBottomIndexPopWindow();
        } else if (v.getId() == R.id.up_market_stock_bottom_buy_index) {
            MarketNavigator.openBuyIndex(this, mCurrentData);
        } else if (v.getId() == R.id.up_market_stock_bottom_share) {
            // The chosen share target comes back through onItemClick.
            getShareDialog().show(this, this);
        } else if (v.getId() == R.id.up_market_stock_bottom_participate) {
            MarketNavigator.openParticipate(this, mCurrentData);
        } else if (v.getId() == R.id.up_market_stock_bottom_gznhg_cancel) {
            // Opens the same normal cancel route that onTradeBtnClick uses as its last fallback.
            UrlRouter.navigate(this, Uri.parse("velrodor://trade/cancel").buildUpon().appendQueryParameter("type", "normal").toString());
        } else if (v.getId() == R.id.up_market_stock_place) {
            // Contract codes that match ContractCodeMatcher get a toast instead of the trade
            // screen.
            if (ContractCodeMatcher.matches(mCurrentData.code)) {
                ToastUtils.show(getString(R.string.up_market_lxbd_not_allow));
            } else {
                UPRouter.openCtpTrade(this, String.valueOf(mCurrentData.market), mCurrentData.code, mCurrentData.name);
            }
        } else if (v.getId() == R.id.up_market_stock_add_optional) {
            // Toggles membership: adds when the stock is not yet optional, removes otherwise.
            if (!OptionalStockApi.isOptional(this, mCurrentData.market, mCurrentData.code)) {
                OptionalStockApi.addOptional(this, mCurrentData.market, mCurrentData.code, mCurrentData.name, new ResultCallback() {
                    @Override
                    public void onResult(int result) {
                        // Result 0 gives the success toast and the sharp background; -1 gives the
                        // failure toast, -2 the over-limit toast, both leaving the background
                        // unchanged; any other value shows the success text without changing the
                        // background.
                        int textId = R.string.up_market_optional_add_success;
                        if (result == -1) {
                            textId = R.string.up_market_optional_add_failed;
                        } else if (result == -2) {
                            textId = R.string.up_market_optional_add_more_than_limit;
                        } else if (result == 0) {
                            mAddOptional.setBackgroundResource(R.drawable.up_market_stock_bottom_optional_sharp_bg);
                        }
                        ToastUtils.show(textId);
                    }
                });
            } else {
                OptionalStockApi.removeOptional(this, mCurrentData.market, mCurrentData.code, new ResultCallback() {
                    @Override
                    public void onResult(int result) {
                        // Result 0 clears the background and shows success; -1 shows failure;
                        // other values show the success text with no background change.
                        int textId = R.string.up_market_optional_remove_success;
                        if (result == -1) {
                            textId = R.string.up_market_optional_remove_failed;
                        } else if (result == 0) {
                            mAddOptional.setBackgroundResource(0);
                        }
                        ToastUtils.show(textId);
                    }
                });
            }
        } else if (v.getId() == R.id.up_market_bottom_qp) {
            // Only MarketStockFragment pages handle the landscape switch; other page types ignore
            // this button.
            if (mAdapter != null && mAdapter.getItem(mViewPager.getCurrentItem()) instanceof MarketStockFragment) {
                ((MarketStockFragment) mAdapter.getItem(mViewPager.getCurrentItem())).onSwitchLandPort();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closing the popup also stops the expand view's updates; when onCreate ended early both
        // the popup and the receiver are still null, so both guards skip.
        dismissBottomIndexPopWindow();
        unRegisterReceiver();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Index button updates run only between onStart and onStop, while the activity is visible.
        mBottomIndexView.startUpdate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBottomIndexView.stopUpdate();
    }

    /**
     * Accepts two entry forms. A URI form carries "setcode" and "code" lists joined by "_", plus
     * optional "current", "trend" and "tab" parameters. The extras form carries a "data" list and
     * a "default" position. Any exception from the URI form, such as a missing parameter or a
     * non-numeric "current", makes the list null and so rejects the intent. The position must be
     * non-negative and smaller than the list size.
     */
    private boolean checkAndInit(Intent intent) {
        if (intent == null) {
            return false;
        }
        if (intent.getData() != null) {
            try {
                // The "setcode" and "code" lists are split in parallel and handed to
                // createDataList; a missing parameter throws on split and is caught below.
                mDataList = MarketDataUtil.createDataList(intent.getData().getQueryParameter("setcode").split("_"), intent.getData().getQueryParameter("code").split("_"));
                String currentParam = intent.getData().getQueryParameter("current");
                // A missing "current" means the first page; a non-numeric one throws and rejects
                // the intent.
                mDefaultItem = currentParam != null ? Integer.parseInt(currentParam) : 0;
                // The "trend" and "tab" values are handed to static setters of the panel classes
                // rather than kept in this activity.
                StockTrendPanel.setTrendParam(intent.getData().getQueryParameter("trend"));
                TabParamParser.setTabParam(intent.getData().getQueryParameter("tab"));
            } catch (Exception e) {
                mDataList = null;
            }
        } else {
            // In the extras form "default" falls back to 0 when absent.
            mDataList = intent.getParcelableArrayListExtra("data");
            mDefaultItem = intent.getIntExtra("default", 0);
        }
        // For example, with three items "current=2" is accepted and "current=3" or "-1" is
        // rejected, as is an empty list.
        return mDataList != null && mDataList.size() > 0 && mDefaultItem >= 0 && mDefaultItem < mDataList.size();
    }

    /**
     * Created once and reused for both the bottom share button and the tools dialog entry.
     */
    private ShareDialog getShareDialog() {
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this);
        }
        return mShareDialog;
    }

    /**
     * Returns null when the current page is not a MarketStockFragment; SaveSnapRunnable then
     * writes nothing and no share starts.
     */
    private byte[] getStockSnapImage() {
        if (mAdapter != null && mAdapter.getItem(mViewPager.getCurrentItem()) instanceof MarketStockFragment) {
            return ((MarketStockFragment) mAdapter.getItem(mViewPager.getCurrentItem())).getStockSnapshot();
        }
        return null;
    }

    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.up_market_view_pager);

        findViewById(R.id.up_market_stock_place).setOnClickListener(this);

        mStockSlideGuideView = findViewById(R.id.up_market_stock_slide_guide_view);
        // With one page there is nothing to swipe to, so the guide stays hidden.
        if (mDataList.size() > 1 && !MarketSettings.isSlideGuideShown(this)) {
            mStockSlideGuideView.setVisibility(View.VISIBLE);
            mStockSlideGuideView.setOnClickListener(this);
        }

        findViewById(R.id.up_market_back_btn).setOnClickListener(this);
        findViewById(R.id.up_market_search_btn).setOnClickListener(this);

        mAddOptional = (TextView) findViewById(R.id.up_market_stock_add_optional);
        mAddOptional.setOnClickListener(this);
        mBottomIndexView = (MarketStockIndexButtonView) findViewById(R.id.up_market_stock_bottom_index);
        mBottomIndexView.setCallback(this);
        mBottomBuyView = (TextView) findViewById(R.id.up_market_stock_bottom_buy);
        mBottomBuyView.setOnClickListener(this);
        mBottomSellView = (TextView) findViewById(R.id.up_market_stock_bottom_sell);
        mBottomSellView.setOnClickListener(this);
        mBottomCancelView = (TextView) findViewById(R.id.up_market_stock_bottom_cancel);
        mBottomCancelView.setOnClickListener(this);
        findViewById(R.id.up_market_stock_bottom_more).setOnClickListener(this);
        mBottomShareView = (TextView) findViewById(R.id.up_market_stock_bottom_share);
        mBottomShareView.setOnClickListener(this);
        mBottomBuyIndexView = (TextView) findViewById(R.id.up_market_stock_bottom_buy_index);
        mBottomBuyIndexView.setOnClickListener(this);

        mBottomParticipateView = (TextView) findViewById(R.id.up_market_stock_bottom_participate);
        mBottomParticipateView.setOnClickListener(this);
        mBottomParticipateLine = findViewById(R.id.up_market_stock_bottom_participate_line);
        mBottomZQHGCancelView = (TextView) findViewById(R.id.up_market_stock_bottom_gznhg_cancel);
        mBottomZQHGCancelView.setOnClickListener(this);

        findViewById(R.id.up_market_bottom_qp).setOnClickListener(this);

        mHisMinuteView = (UPMarketStockHisMinuteView) findViewById(R.id.up_market_stock_his_minute);

        // The adapter must exist before updateCurrentData, which reads the page fragment from it.
        initViewPager();

        // Read before updateCurrentData, since the button labels set there depend on it.
        mIsFastTradeEnable = MarketSettings.isFastTradeEnabled(this);

        // One worker thread per activity instance, used only for writing the share snapshot.
        HandlerThread workThread = new HandlerThread("MarketStockActivity_work");
        workThread.start();
        mWorkHandler = new Handler(workThread.getLooper());
        mMainHandler = new Handler(Looper.getMainLooper());

        // initViewPager sets the start item before adding the page listener, so the first page
        // never goes through onPageSelected and is set up here.
        updateCurrentData(mDefaultItem);

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastHelper.makeText(this, R.string.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
        }

        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.up_market_title_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        // The layout is drawn under the status bar (see setupSystemUI), so the title bar is pushed
        // down by the status bar height.
        layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        titleLayout.setLayoutParams(layoutParams);

        registerReceiver();
    }

    private void initViewPager() {
        mAdapter = new MarketStockPagerAdapter(getSupportFragmentManager(), mDataList, this);
        mViewPager.setAdapter(mAdapter);
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(mDefaultItem);
        // Removing first prevents a second registration if this runs again.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Called from ShareRunnable on the main thread once the snapshot file exists at snapPath.
     */
    final void doShare(int shareType, String snapPath) {
        UPShareParam shareParam = new UPShareParam(2);
        shareParam.imagePath = snapPath;
        ShareHelper.share(this, shareType, shareParam, new ShareHelper.ShareCallback() {
            @Override
            public void onShareSuccess(int platform) {

            }

            @Override
            public void onShareError(int platform) {
                // For platform 1 or 2 and platform 0, a "not installed" toast appears only when
                // ShareHelper reports the matching app missing; any other error is silent.
                if (platform == 1 || platform == 2) {
                    if (!ShareHelper.isWXInstalled(MarketStockActivity.this)) { // 未安装微信
                        ToastHelper.makeText(MarketStockActivity.this, R.string.up_common_webview_toast_wx_uninstall, Toast.LENGTH_SHORT).show();
                    }
                } else if (platform == 0) {
                    if (!ShareHelper.isQQInstalled(MarketStockActivity.this)) {
                        ToastHelper.makeText(MarketStockActivity.this, R.string.up_common_webview_toast_qq_uninstall, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onShareCancel(int platform) {

            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every page change refreshes the current data and the whole bottom bar.
        updateCurrentData(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void goPrePage() {

    }

    @Override
    public void goNextPage() {

    }

    @Override
    public void updateCurrentData(UPMarketData data) {
        // Data for a stock other than the current one is dropped, so only the selected page's
        // updates reach the toolbar.
        if (!MarketDataUtils.isSameStock(mCurrentData, data)) {
            return;
        }
        // Visibility is recomputed only when decimals or level change; other field changes just
        // replace the stored data.
        if (mCurrentData.decimals != data.decimals || mCurrentData.level != data.level) {
            setIndexViewVisibility(data);
            setBuySellViewVisibility(data);
        }
        mCurrentData = data;
        // Keeps the list in step so saved state and the landscape intent carry the newest data.
        mDataList.set(mViewPager.getCurrentItem(), mCurrentData);

    }

    @Override
    public void onSwitchLandPort() {
        enterLandMode();
    }

    @Override
    public void updateHisMinuteData(AbstractChartRenderer.PointInfo klinePointInfo, boolean isLongClick) {
        mHisMinuteView.setLongClickKlineData(klinePointInfo, isLongClick);
    }

    @Override
    public void showHisMinute(boolean isShow) {
        // The isShown checks avoid re-showing an open view or hiding a closed one.
        if (isShow) {
            if (!mHisMinuteView.isShown()) {
                mHisMinuteView.show(mCurrentData);
            }
        } else {
            if (mHisMinuteView.isShown()) {
                mHisMinuteView.hide();
            }
        }
    }

    @Override
    public void onIndexExpand(boolean isExpand) {
        // Expanding the bottom index button opens the popup; collapsing closes it.
        if (isExpand) {
            showBottomIndexPopWindow();
        } else {
            dismissBottomIndexPopWindow();
        }
    }

    @Override
    public void onIndexUpdate(UPMarketData data) {
        // Updates reach the expand view only while the popup exists.
        if (mBottomIndexExpandView != null) {
            mBottomIndexExpandView.setHqData(data);
        }
    }

    @Override
    public void onItemClick(ShareDialog dialog, int shareType) {
        // The dialog is dismissed first; the snapshot bytes are taken here on the main thread, and
        // only the file write moves to the worker thread.
        mShareDialog.dismiss();
        byte[] buf = getStockSnapImage();
        mWorkHandler.post(new SaveSnapRunnable(this, buf, shareType));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "data" and "default" keys as the extras entry form.
        outState.putParcelableArrayList("data", mDataList);
        outState.putInt("default", mViewPager.getCurrentItem());
    }

    public void enterLandMode() {
        // The keys sent here match those onActivityResult reads back: "default" for the position
        // and "display_index" for the display settings.
        int position = mViewPager.getCurrentItem();
        Intent intent = new Intent(this, MarketStockLandActivity.class);
        intent.putParcelableArrayListExtra("data", mDataList);
        intent.putExtra("default", position);
        Bundle displayBundle = mAdapter.getItem(position).getDisplayArguments();
        // The display extra is added only when the page has settings to pass.
        if (displayBundle != null) {
            intent.putExtra("display_index", displayBundle);
        }
        startActivityForResult(intent, REQUEST_LAND);
    }

    private void updateCurrentData(int position) {
        // Set first because setBuySellViewVisibility reads mCurrentData.group.
        mCurrentData = mDataList.get(position);
        setIndexViewVisibility(mCurrentData);
        setBuySellViewVisibility(mCurrentData);
        showDialogIfNecessary(mCurrentData);
        // Each page change resets the bottom index button to the default index of the new stock's
        // market.
        mBottomIndexView.setIndexData(UPMarketIndexExpandView.getDefaultIndex(mCurrentData.market));
        // A history minute view left open from the previous page is closed.
        if (mHisMinuteView.isShown()) {
            mHisMinuteView.hide();
        }
        MarketStockBaseFragment fragment = mAdapter.getItem(position);
        if (fragment instanceof MarketStockFragment) {
            // The callback is replaced only for MarketStockFragment pages; for other page types
            // the previous callback stays.
            mHisMinuteView.setCallback((MarketStockFragment) fragment);
        }
        setOptionalViewVisibility(mCurrentData);
    }

    private void setIndexViewVisibility(UPMarketData data) {
        // Shown when the market has an index and the item is neither an index nor a shareable
        // category, or when market or decimals match one of the listed values.
        if ((MarketUtils.hasMarketIndex(data.market)
                && !MarketUtils.isIndex(data.market, data.decimals) && !MarketUtils.isShareableCategory(data.decimals))
                || data.market == 2
                || data.decimals == 9
                || data.decimals == 17
                || data.decimals == 23
                || data.decimals == 16) {
            mBottomIndexView.setVisibility(View.VISIBLE);
            mBottomIndexView.setActiveState(true);
        } else {
            mBottomIndexView.setVisibility(View.GONE);
            mBottomIndexView.setActiveState(false);
        }
        // Applied after the first rule and overrides it: for example, a reverse-repo item in
        // market 2 is first shown, then hidden here.
        if (MarketUtils.isReverseRepo(data.group) || data.level == 3006) {
            mBottomIndexView.setVisibility(View.GONE);
            mBottomIndexView.setActiveState(false);
        }
    }

    private void setBuySellViewVisibility(UPMarketData data) {
        // Non-tradable items hide all three trade buttons; tradable ones get finance labels only
        // when margin trading applies and finance mode is on.
        if (StockTagHelper.isTradable(data)) {
            mBottomBuyView.setVisibility(View.VISIBLE);
            mBottomSellView.setVisibility(View.VISIBLE);
            mBottomCancelView.setVisibility(View.VISIBLE);
            // Takes group from mCurrentData rather than from data, so mCurrentData must already
            // hold this item.
            if (StockTagHelper.isMarginTradable(data.market, data.decimals, mCurrentData.group)) {
                switchBuySellView(MarketSettings.isFinanceMode(this),  data);
            } else {
                switchBuySellView(false, data);
            }
        } else {
            mBottomBuyView.setVisibility(View.GONE);
            mBottomSellView.setVisibility(View.GONE);
            mBottomCancelView.setVisibility(View.GONE);
        }

        // Share is shown for shareable categories, decimals 5 or level 3006; the index check below
        // can still override this.
        if (MarketUtils.isShareableCategory(data.decimals)
                || data.decimals == 5
                || data.level == 3006) {
            mBottomShareView.setVisibility(View.VISIBLE);
        } else {
            mBottomShareView.setVisibility(View.GONE);
        }

        // For index items buy-index and share are mutually exclusive: an index that canBuyIndex
        // accepts shows buy-index and hides share even if the rule above showed it.
        if (MarketUtils.isIndex(data.market, data.decimals)) {
            if (StockTagHelper.canBuyIndex(data)) {
                mBottomBuyIndexView.setVisibility(View.VISIBLE);
                mBottomShareView.setVisibility(View.GONE);
            } else {
                mBottomBuyIndexView.setVisibility(View.GONE);
                mBottomShareView.setVisibility(View.VISIBLE);
            }
        } else {
            mBottomBuyIndexView.setVisibility(View.GONE);
        }

        // The participate button, its divider and the repo cancel button are shown or hidden
        // together.
        if (MarketUtils.isReverseRepo(data.group)) {
            mBottomParticipateView.setVisibility(View.VISIBLE);
            mBottomParticipateLine.setVisibility(View.VISIBLE);
            mBottomZQHGCancelView.setVisibility(View.VISIBLE);
        } else {
            mBottomParticipateView.setVisibility(View.GONE);
            mBottomParticipateLine.setVisibility(View.GONE);
            mBottomZQHGCancelView.setVisibility(View.GONE);
        }
    }

    private void setOptionalViewVisibility(UPMarketData data) {
        // Uses the same background convention as the add and remove callbacks in onClick.
        if (OptionalStockApi.isOptional(this, data.market, data.code)) {
            mAddOptional.setBackgroundResource(R.drawable.up_market_stock_bottom_optional_sharp_bg);
        } else {
            mAddOptional.setBackgroundResource(0);
        }
    }

    private void setupSystemUI() {
        // From Lollipop on, content is laid out under transparent status and navigation bars;
        // initView then offsets the title bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(visibility);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    private void showBottomDialog(final int type) {
        if (mMoreDialog == null) {
            mMoreDialog = new UPMarketStockBottomToolsDialog(this, new UPMarketStockBottomToolsDialog.ToolSelectListener() {
                @Override
                public void onToolSelected(int textId) {
                    jumpByTitleId(textId);
                }
            });
        }
        // Passes true when the bottom share button is hidden, telling the dialog whether the share
        // button is missing from the bar.
        boolean isShow = mBottomShareView.getVisibility() != View.VISIBLE;
        mMoreDialog.updateTools(mCurrentData, type, isShow);
        mMoreDialog.showAtBottom();
    }

    /**
     * Dispatches on the string resource id of the tool chosen in the bottom dialog; unknown ids do
     * nothing.
     */
    private void jumpByTitleId(int textId) {
        if (mCurrentData == null) {
            return;
        }
        if (textId == R.string.up_market_entry_zndp) {
            UPRouter.openPageWithLogin(this, Uri.parse("http://alerts.example:9900/earlywarning/setStrategy").buildUpon()
                    .appendQueryParameter("stockCode", mCurrentData.code)
                    .appendQueryParameter("market", String.valueOf(mCurrentData.market))
                    .appendQueryParameter("up_immersive", String.valueOf(1))
                    .toString());
        } else if (textId == R.string.up_market_entry_rzzj) {
            // The market parameter is remapped by getRZRQMarketId rather than sent as the raw
            // market number.
            UPRouter.openPageWithLogin(this, Uri.parse("http://credit-staging.example").buildUpon()
                    .path("stockDetail")
                    .appendQueryParameter("code", mCurrentData.code)
                    .appendQueryParameter("name", mCurrentData.name)
                    .appendQueryParameter("market", getRZRQMarketId(mCurrentData.market))
                    .toString());
        } else if (textId == R.string.up_market_entry_bjfz) {
            UPMarketEditOptGroupDialog dialog = new UPMarketEditOptGroupDialog(this, mCurrentData);
            dialog.showAtBottom();
        } else if (textId == R.string.up_market_entry_qhlr || textId == R.string.up_market_entry_qhpt) {
            // Toggles the persisted finance mode for every stock, but relabels the buttons only
            // for the listed categories; other items keep their labels until switchBuySellView
            // next runs.
            MarketSettings.setFinanceMode(this, !MarketSettings.isFinanceMode(this));
            if (MarketUtils.isFinanceSwitchCategory(mCurrentData.decimals)
                    || mCurrentData.decimals == 9
                    || mCurrentData.decimals == 17) { // 可以切换
                switchBuySellView(MarketSettings.isFinanceMode(this),  mCurrentData);
            }
        } else if (textId == R.string.up_market_entry_hqsz) {
            UPRouter.openMarketSetting(this, "minute", false);
        } else if (textId == R.string.up_market_entry_fxhq) {
            getShareDialog().show(this, this);
        } else if (textId == R.string.up_market_entry_credit_buy_dbmr) {
            UrlRouter.navigate(this, Uri.parse("velrodor://trade/buy").buildUpon()
                    .appendQueryParameter("setcode", String.valueOf(mCurrentData.market))
                    .appendQueryParameter("code", mCurrentData.code)
                    .appendQueryParameter("type", "collateral")
                    .toString());
        } else if (textId == R.string.up_market_entry_credit_buy_rzmr) {
            UrlRouter.navigate(this, Uri.parse("velrodor://trade/buy").buildUpon()
                    .appendQueryParameter("setcode", String.valueOf(mCurrentData.market))
                    .appendQueryParameter("code", mCurrentData.code)
                    .appendQueryParameter("type", "credit")
                    .toString());
        } else if (textId == R.string.up_market_entry_credit_buy_mqhq) {
            String codeParam = mCurrentData.code;
            String setCodeParam = String.valueOf(mCurrentData.market);
            String nameParam = String.valueOf(mCurrentData.name);
            String origCategoryParam = String.valueOf(mCurrentData.group);
            // For code "600000", market 1, name "X" and group 5 this builds
            // "/rzrq/hq?code=600000&setCode=1&name=X&origCategory=5", which is then passed as the
            // single "url" parameter.
            String parameter = "/rzrq/hq"
                    + "?code=" + codeParam
                    + "&setCode=" + setCodeParam
                    + "&name=" + nameParam
                    + "&origCategory=" + origCategoryParam;
            UrlRouter.navigate(this, Uri.parse("velrodor://trade/web").buildUpon().appendQueryParameter("url", parameter).toString());
        } else if (textId == R.string.up_market_entry_credit_sell_dbmc) {
            UrlRouter.navigate(this, Uri.parse("velrodor://trade/sell").buildUpon()
                    .appendQueryParameter("setcode", String.valueOf(mCurrentData.market))
                    .appendQueryParameter("code", mCurrentData.code)
                    .appendQueryParameter("type", "collateral")
                    .toString());
        } else if (textId == R.string.up_market_entry_credit_sell_rqmc) {
            UrlRouter.navigate(this, Uri.parse("velrodor://trade/sell").buildUpon()
                    .appendQueryParameter("setcode", String.valueOf(mCurrentData.market))
                    .appendQueryParameter("code", mCurrentData.code)
                    .appendQueryParameter("type", "credit")
                    .toString());
        } else if (textId == R.string.up_market_entry_credit_sell_mqhk) {
            String codeParam = mCurrentData.code;
            String setCodeParam = String.valueOf(mCurrentData.market);
            String nameParam = String.valueOf(mCurrentData.name);
            String origCategoryParam = String.valueOf(mCurrentData.group);
            // Built the same way as the "/rzrq/hq" path above, with a fixed "referrer=native"
            // appended.
            String parameter = "/rzrq/hk"
                    + "?code=" + codeParam
                    + "&setCode=" + setCodeParam
                    + "&name=" + nameParam
                    + "&origCategory=" + origCategoryParam
                    + "&referrer=native";
            UrlRouter.navigate(this, Uri.parse("velrodor://trade/web").buildUpon().appendQueryParameter("url", parameter).toString());
        }
    }

    private void showDialogIfNecessary(UPMarketData data) {
        // Each disclaimer is shown at most once, because its flag is set right after showing; when
        // market 2 or 16 matches, the US check is skipped for that call.
        if ((data.market == 2 || data.market == 16) && !MarketSettings.isHKExplainShown(this)) {
            MessageDialog dialog = new MessageDialog(this);
            dialog.setTitleText(getString(R.string.up_market_disclaimer));
            dialog.setMessageText(getString(R.string.up_market_hk_hq_explain_message));
            dialog.setConfirmButton(getString(R.string.up_market_i_got_it), null);
            // Not dismissible, so the confirm button is the way to close it.
            dialog.setDismissible(false);
            dialog.showDialog();

            MarketSettings.setHKExplainShown(this, true);
        } else if (MarketUtils.isUSMarket(data.market) && !MarketSettings.isUSExplainShown(this)){
            MessageDialog dialog = new MessageDialog(this);
            dialog.setMessageText(getString(R.string.up_market_us_hq_explain_message));
            dialog.setConfirmButton(getString(R.string.up_market_i_got_it), null);
            dialog.setDismissible(false);
            dialog.showDialog();

            MarketSettings.setUSExplainShown(this, true);
        }
    }

    private void showBottomIndexPopWindow() {
        // Built on first open; because dismissal clears it, each later open builds a fresh popup
        // for the current stock's market.
        if (mBottomIndexPopupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.up_market_stock_bottom_index_popup_view, null);
            view.findViewById(R.id.up_market_shader_view).setOnClickListener(this);
            view.findViewById(R.id.up_market_transparent_view).setOnClickListener(this);

            mBottomIndexExpandView = (MarketStockIndexExpandView) view.findViewById(R.id.up_market_bottom_index_expand_view);
            mBottomIndexExpandView.setIndexSetCode(mCurrentData.market);
            mBottomIndexExpandView.start();
            mBottomIndexExpandView.setCallback(new UPMarketIndexExpandView.IndexSelectListener() {
                @Override
                public void onIndexSelected(UPMarketData data) {
                    // Choosing an index in the popup updates the bottom index button directly.
                    mBottomIndexView.setIndexData(data);
                }
            });

            mBottomIndexPopupWindow = new BasePopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            mBottomIndexPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mBottomIndexPopupWindow.setOutsideTouchable(true);
            mBottomIndexPopupWindow.setAnimationStyle(R.style.UPCommonPopupWindowFadeAnimStyle);
        }
        mBottomIndexPopupWindow.show(this);
    }

    private void dismissBottomIndexPopWindow() {
        if (mBottomIndexPopupWindow != null) {
            // The expand view is stopped and its callback cleared before dismissal, and the
            // button's expand state is reset so it matches the closed popup.
            mBottomIndexExpandView.stop();
            mBottomIndexExpandView.setCallback(null);
            mBottomIndexExpandView = null;
            mBottomIndexView.setExpandStatus(false);
            mBottomIndexPopupWindow.dismiss();
            // Both fields are cleared so the next open rebuilds the popup.
            mBottomIndexPopupWindow = null;
        }
    }

    private void onTradeBtnClick(int type) {
        if (mCurrentData == null) {
            return;
        }
        // Reads the fast-trade setting live rather than the cached mIsFastTradeEnable, and also
        // requires the category to support fast trading.
        boolean normalType = MarketSettings.isFastTradeEnabled(this) && StockTagHelper.isFastTradable(mCurrentData.decimals);
        if (type == TRADE_TYPE_BUY) {
            // Precedence for buy and sell: market 47 opens the tools dialog with type 3 or 4, GGT
            // categories do nothing, margin-tradable items in finance mode open the dialog, fast
            // trade opens directly with price 0.0, and anything else goes to the normal route.
            if (mCurrentData.market == 47) {
                showBottomDialog(3);
            } else if (!MarketUtils.isGGTCategory(mCurrentData.decimals)) {
                if (MarketSettings.isFinanceMode(this) && StockTagHelper.isMarginTradable(mCurrentData.market, mCurrentData.decimals, mCurrentData.group)) {
                    showBottomDialog(TRADE_TYPE_BUY);
                } else if (normalType) { // 一键交易开关打开，且品种支持一键交易
                    UPRouter.openTradeBuy(this, mCurrentData.market, mCurrentData.code, 0.0, true, "normal");
                } else {
                    UrlRouter.navigate(this, Uri.parse("velrodor://trade/buy").buildUpon()
                            .appendQueryParameter("setcode", String.valueOf(mCurrentData.market))
                            .appendQueryParameter("code", mCurrentData.code)
                            .appendQueryParameter("type", "normal")
                            .toString());
                }
            }
        } else if (type == TRADE_TYPE_SELL) {
            if (mCurrentData.market == 47) {
                showBottomDialog(4);
            } else if (!MarketUtils.isGGTCategory(mCurrentData.decimals)) {
                if (MarketSettings.isFinanceMode(this) && StockTagHelper.isMarginTradable(mCurrentData.market, mCurrentData.decimals, mCurrentData.group)) {
                    showBottomDialog(TRADE_TYPE_SELL);
                } else if (normalType) { // 一键交易开关打开，且品种支持一键交易
                    UPRouter.openTradeSell(this, mCurrentData.market, mCurrentData.code, 0.0, true, "normal");
                } else {
                    UrlRouter.navigate(this, Uri.parse("velrodor://trade/sell").buildUpon()
                            .appendQueryParameter("setcode", String.valueOf(mCurrentData.market))
                            .appendQueryParameter("code", mCurrentData.code)
                            .appendQueryParameter("type", "normal")
                            .toString());
                }
            }
        } else if (type == TRADE_TYPE_CANCEL) {
            // Precedence for cancel: a GGT category opens its web page first, then market 47 opens
            // its own page, then finance margin uses the credit cancel, then fast trade, then
            // normal.
            if (MarketUtils.isGGTCategory(mCurrentData.decimals)) {
                UrlRouter.navigate(this, Uri.parse("velrodor://trade/web").buildUpon().appendQueryParameter("url", "/ggt/mmcc?index=2").toString());
            } else if (mCurrentData.market == 47) {
                UrlRouter.navigate(this, Uri.parse("velrodor://trade/web").buildUpon().appendQueryParameter("url", "/gfzr/mmcc?index=2").toString());
            } else if (MarketSettings.isFinanceMode(this) && StockTagHelper.isMarginTradable(mCurrentData.market, mCurrentData.decimals, mCurrentData.group)) {
                UrlRouter.navigate(this, Uri.parse("velrodor://trade/cancel").buildUpon().appendQueryParameter("type", "credit").toString());
            } else if (normalType) { // 一键交易开关打开，且品种支持一键交易
                UPRouter.openTradeCancel(this, true, false);
            } else {
                UrlRouter.navigate(this, Uri.parse("velrodor://trade/cancel").buildUpon().appendQueryParameter("type", "normal").toString());
            }
        }
    }

    private void registerReceiver() {
        if (mReceiver == null) {
            // Listens only to this app's local broadcasts for index setting changes.
            IntentFilter filter = new IntentFilter("ACTION_INDEX_SETTING_CHANGED");
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Acts only when the fast-trade setting differs from the cached value, then
                    // refreshes the cache and the labels.
                    if (mIsFastTradeEnable != MarketSettings.isFastTradeEnabled(context)) {
                        mIsFastTradeEnable = MarketSettings.isFastTradeEnabled(context);
                        switchBuySellView(MarketSettings.isFinanceMode(context), mCurrentData);
                    }
                }
            };
            // Guarded by the null check above so the receiver is registered at most once.
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
        }
    }

    private void unRegisterReceiver() {
        if (mReceiver != null) {
            // Unregisters only if registerReceiver ran, so an activity that finished in onCreate
            // skips this.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
    }

    private void switchBuySellView(boolean isFinance, UPMarketData marketData) {
        // tag记录是否为融资模式
        mBottomBuyView.setTag(isFinance);
        mBottomSellView.setTag(isFinance);
        mBottomCancelView.setTag(isFinance);
        // Decimals 16 always shows plain labels, whatever the finance or fast-trade state.
        if (marketData.decimals == 16) {
            mBottomBuyView.setText(R.string.up_market_stock_bottom_buy);
            mBottomSellView.setText(R.string.up_market_stock_bottom_sell);
            mBottomCancelView.setText(R.string.up_market_stock_bottom_cancel);
        } else {
            // Finance labels take priority over fast-trade labels; for example, finance off with
            // fast trade on and a fast-tradable category gives the fast buy, sell and cancel
            // labels.
            mBottomBuyView.setText(isFinance ?
                    R.string.up_market_stock_bottom_buy_finance : (mIsFastTradeEnable && StockTagHelper.isFastTradable(marketData.decimals) ?
                    R.string.up_market_stock_bottom_fast_buy : R.string.up_market_stock_bottom_buy));
            mBottomSellView.setText(isFinance ?
                    R.string.up_market_stock_bottom_sell_finance : (mIsFastTradeEnable && StockTagHelper.isFastTradable(marketData.decimals) ?
                    R.string.up_market_stock_bottom_fast_sell : R.string.up_market_stock_bottom_sell));
            mBottomCancelView.setText(isFinance ?
                    R.string.up_market_stock_bottom_cancel_finance : (mIsFastTradeEnable && StockTagHelper.isFastTradable(marketData.decimals) ?
                    R.string.up_market_stock_bottom_fast_cancel : R.string.up_market_stock_bottom_cancel));
        }

    }

    private String getRZRQMarketId(int market) {
        // Market 1 maps to "2" and every other market maps to "1"; for example, market 2 gives
        // "1".
        if (market == 1) {
            return "2";
        }
        return "1";
    }
}
