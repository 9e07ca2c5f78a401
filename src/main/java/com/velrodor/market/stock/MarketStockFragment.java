/*
 * A stock detail page that shows a header (name, code, price, change, trade status, type tags), a
 * handicap child fragment, a trend/K-line panel, a factor panel in portrait and an optional bottom
 * trade fragment, plus related-stock and rise/fall statistics. onCreate restores mData and fixes
 * the orientation, initView binds views and registers local broadcasts, and initWithData enriches
 * the data once and builds the sub-panels. startRefreshData subscribes to quotes through
 * MarketClient, and each pushed quote enters setData, which passes it to every sub-panel and the
 * header. Cross-cursor callbacks from the trend panel set mCrossMode and mSelectedDate, which
 * decide whether the handicap takes live quotes.
 */
package com.velrodor.market.stock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.base.ui.widget.UPStickyScrollView;
import com.velrodor.common.market.indexView.UPHSStatisticsView;
import com.velrodor.common.util.StockNameUtil;
import com.velrodor.common.util.UPMarketUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketSettings;
import com.velrodor.market.R;
import com.velrodor.market.indicator.MarketDataUtil;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.indicator.StockTagHelper;
import com.velrodor.market.indicator.ViewSnapshotUtil;
import com.velrodor.market.stock.fragment.MarketStockHandicapFragment;
import com.velrodor.market.stock.fragment.MarketStockKLineFragment;
import com.velrodor.market.stock.fragment.MarketStockMinuteFragment;
import com.velrodor.market.stock.fragment.UPMarketSDIBtmTradeFragment;
import com.velrodor.market.stock.fragment.UPMarketSDIRelatedStockView;
import com.velrodor.market.stock.fragment.UPMarketSDITradeFragment;
import com.velrodor.market.stock.panel.StockTrendPanel;
import com.velrodor.market.stock.panel.TabParamParser;
import com.velrodor.market.view.UPMarketStockHisMinuteView;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.MarketUtils;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.QuoteBase;
import com.velrodor.sdk.market.model.Stock2;
import com.velrodor.sdk.market.model.Summary;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.sdk.marketui.util.IndicatorNames;
import com.velrodor.sdk.service.config.UPConfigCallback;
import com.velrodor.sdk.service.config.UPConfigIconList;
import com.velrodor.sdk.service.config.UPConfigManager;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.user.api.UserApi;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Listens for its own clicks, for cross-cursor and long-press events from StockTrendPanel, and for
 * historical-minute callbacks. Many view fields stay null in one of the two layouts, so most
 * methods branch on mIsLandscape before touching them.
 */
public class MarketStockFragment extends MarketStockBaseFragment implements View.OnClickListener,
        StockTrendPanel.TrendCallback, UPMarketStockHisMinuteView.HisMinuteCallback {
    // 趋势与K线封装的面板
    private StockTrendPanel mTrendHost;
    // 五档行情
    private MarketStockHandicapFragment mHandicapFragment;
    // 底部交易面板
    private UPMarketSDIBtmTradeFragment mBtmTradeFragment;
    // 行情数据请求
    private MarketClient mMonitor;
    private TextView mNameView;
    private TextView mCodeView;
    /**
     * Set once in onCreate from the hosting activity; it chooses the layout and decides which
     * views exist, so it must not change after initView.
     */
    private boolean mIsLandscape;
    private UPHSStatisticsView mRiseFallStatView;
    private TextView mRiseCountView;
    private TextView mEqualCountView;
    private TextView mFallCountView;
    private ViewGroup mRiseFallStatContainer;
    private ViewGroup mLandHeaderLayout;
    private UPStickyScrollView mScrollView;
    private UPMarketSDIRelatedStockView mRelatedStockView;
    // 关联股票列表
    private List<QuoteBase.OrderEntry> mRelationStockList;
    /**
     * Paired with mRelationStockList as a once-per-refresh guard in updateStockRelateView;
     * stopRefreshData resets both to null so the next refresh subscribes again.
     */
    private String mUnderlyingCode;
    // 横屏交易按钮
    private TextView mBuyView;
    private TextView mSellView;
    private TextView mRevertView;
    // 因子面板
    private TabParamParser mFactorHost;
    // 标题栏
    private LinearLayout mTitleLayout;
    private TextView mTopAppName;
    private TextView mStockStatusView;
    private TextView mStockTimeView;
    private TextView mStockTagView;
    private TextView mStockTypeView;
    private TextView mStockTypeView2;
    private View mTitleBottomView1;
    private View mTitleBottomView2;
    private TextView mNowPriceView;
    private TextView mChangeValueView;
    private TextView mChangeRatioView;
    private View mSdiMainContainer;
    private UPMarketSDITradeFragment marketSDITradeFragment;
    // 传给趋势面板的展示参数
    private Bundle mDisplayArguments;
    // 十字光标模式
    private int mCrossMode = 1;
    /**
     * Bottom trade panel setting read from MarketSettings: 1 shows UPMarketSDIBtmTradeFragment,
     * and any other value removes it (see setupTradeFragment).
     */
    private int mTradeFragmentPosition = 0;
    // 五档区域高度，滚动超过后切换标题栏内容
    private int mHandicapHeight;
    //股票标签标示dialog
    private MessageDialog mTagsDialog;
    /**
     * Exists only in the portrait layout, so every write to it sits behind a !mIsLandscape check.
     */
    private FrameLayout mZlIcon;
    //十字光标下的选中分钟数据 判断十字光标下和当前的数据是否一致
    private int mSelectedDate;
    //是否已从代码库补全数据
    private boolean mLoadedFromCodeDB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is checked first, so after process recreation the stock saved in
        // onSaveInstanceState wins over the original arguments.
        if (savedInstanceState != null) {
            // 恢复保存的股票信息
            mData = savedInstanceState.getParcelable("data");
        } else if (getArguments() != null) {
            mData = getArguments().getParcelable("data");
        }
        mIsLandscape = StockTagHelper.isLandActivity(getContext());
        // Cached here so onLocalReceive can detect a change of this setting by comparison and
        // rebuild the trade panel only then.
        mTradeFragmentPosition = MarketSettings.getFbPositionValue(getContext());
    }

    @Override
    public int getFragmentLayoutId() {
        return mIsLandscape ? R.layout.up_market_stock_fragment_land : R.layout.up_market_stock_fragment;
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());
        // Scroll offset past which setTitleBottomViewVisibility swaps the title's bottom row.
        mHandicapHeight = getResources().getDimensionPixelSize(R.dimen.up_market_stock_handicap_height);
        mSdiMainContainer = view.findViewById(R.id.up_market_sdi_stock_main_container);
        mTopAppName = view.findViewById(R.id.up_market_stock_top_app_name);
        // The view is resized to the status bar height; getStockSnapshot fills it with text only
        // while capturing.
        if (mTopAppName != null) {
            ViewGroup.LayoutParams topViewLP = mTopAppName.getLayoutParams();
            topViewLP.height = MarketDataUtils.getStatusBarHeight(getContext());
            mTopAppName.setLayoutParams(topViewLP);
        }
        mTitleLayout = view.findViewById(R.id.up_market_stock_title_layout);
        mNameView = view.findViewById(R.id.up_market_stock_name);
        mTitleBottomView1 = view.findViewById(R.id.up_market_title_bottom_1);
        mStockTagView = view.findViewById(R.id.up_market_stock_tag);
        mStockTypeView = view.findViewById(R.id.up_market_stock_type);
        mStockTypeView2 = view.findViewById(R.id.up_market_stock_type_2);
        // Tag and type labels open the tag dialog only in portrait; in landscape they get no
        // listener.
        if (!mIsLandscape) {
            mStockTagView.setOnClickListener(this);
            mStockTypeView.setOnClickListener(this);
            mStockTypeView2.setOnClickListener(this);
        }
        mStockStatusView = view.findViewById(R.id.up_market_stock_status);
        mStockTimeView = view.findViewById(R.id.up_market_stock_time);
        mTitleBottomView2 = view.findViewById(R.id.up_market_title_bottom_2);
        mNowPriceView = view.findViewById(R.id.up_market_stock_now_price);
        mChangeValueView = view.findViewById(R.id.up_market_stock_change_value);
        mChangeRatioView = view.findViewById(R.id.up_market_stock_change_ratio);

        mRefreshLayout = view.findViewById(R.id.up_market_refresh_layout);
        mLandHeaderLayout = view.findViewById(R.id.up_market_stock_handicap_parent);
        mRiseFallStatContainer = view.findViewById(R.id.up_market_stock_rise_fall_statistics_layout);
        mRiseFallStatView = view.findViewById(R.id.up_market_stock_rise_fall_statistics_view);
        mRiseCountView = view.findViewById(R.id.up_market_stock_rise_count);
        mEqualCountView = view.findViewById(R.id.up_market_stock_equal_count);
        mFallCountView = view.findViewById(R.id.up_market_stock_fall_count);
        mCodeView = view.findViewById(R.id.up_market_stock_code);
        mScrollView = view.findViewById(R.id.up_market_sticky_scroll_view);
        if (mScrollView != null) {
            mScrollView.setOnScrollChangeListener(new UPStickyScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(UPStickyScrollView scrollView, int l, int t, int oldl, int oldt) {
                    // Scroll changes are ignored while inactive; onActive re-applies the current
                    // scroll position to catch up.
                    if (mIsActiveState) {
                        setTitleBottomViewVisibility(t);
                    }
                }
            });
        }
        mRelatedStockView = view.findViewById(R.id.up_market_stock_related_stock);
        // Landscape adds close, previous, next and buy/sell/cancel buttons and disables
        // pull-to-refresh, because that layout has no scrolling header to pull.
        if (mIsLandscape) {
            view.findViewById(R.id.up_market_close_btn).setOnClickListener(this);
            view.findViewById(R.id.up_market_left_btn).setOnClickListener(this);
            view.findViewById(R.id.up_market_right_btn).setOnClickListener(this);
            mBuyView = view.findViewById(R.id.up_market_stock_land_trade_buy);
            mBuyView.setOnClickListener(this);
            mSellView = view.findViewById(R.id.up_market_stock_land_trade_sell);
            mSellView.setOnClickListener(this);
            mRevertView = view.findViewById(R.id.up_market_stock_land_trade_cancel);
            mRevertView.setOnClickListener(this);
            mRefreshLayout.setRefreshEnabled(false);
        } else {
            // mZlIcon is bound only here, which is why setNameCodeText and updateHeaderView touch
            // it only in portrait.
            mZlIcon = view.findViewById(R.id.up_market_stock_zl);
        }
        setRefreshLayoutListener(mRefreshLayout);
        // Each action registered here is handled in onLocalReceive; the receiver is removed again
        // in onDestroyView.
        registerLocalReceiver(getContext(), "ACTION_INDEX_SETTING_CHANGED",
                "ACTION_USER_RIGHT_CHANGED", "ACTION_L2_KICK_OFF",
                "ACTION_INDEX_INDICATIOR_CHANGED", "ACTION_L2_KICK_OFF",
                "ACTION_INDEX_INDICATIOR_MA");
    }

    @Override
    public void initWithData(View view, @NonNull UPMarketData data) {
        // The SDK info lookup runs only once per fragment instance; later calls reuse the data as
        // given, and the enriched copy becomes this page's data and is pushed to the host
        // callback so it tracks the same object.
        if (!mLoadedFromCodeDB) {
            data = MarketDataUtil.withSdkInfo(getContext(), data);
            mData = data;
            mLoadedFromCodeDB = true;
            if (mCallback != null) {
                mCallback.updateCurrentData(data);
            }
        }
        // The three init calls below create their panel only while the field is null, so a
        // repeated call only refreshes the header, tags, buttons and trade panel with the given
        // data.
        setNameCodeText(data);

        initHandicapFragment(data);
        initTrendHost(view, data, false);
        initFactorHost(view, data, false);
        updateStockTypeView(data);
        updateHeaderView(data);
        hideBuySellRevertBtn(data);
        setupTradeFragment(data);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_close_btn) {
            // The shared static minute-content index is reset to 0 before leaving landscape.
            MarketStockMinuteFragment.showContentIndex = 0;
            if (mCallback != null) {
                mCallback.onSwitchLandPort();
            }
        } else if (v.getId() == R.id.up_market_left_btn) {
            if (mCallback != null) {
                mCallback.goPrePage();
            }
        } else if (v.getId() == R.id.up_market_right_btn) {
            if (mCallback != null) {
                mCallback.goNextPage();
            }
        } else if (v.getId() == R.id.up_market_stock_land_trade_buy) {
            // Buy and sell are skipped for fund markets; otherwise the URI carries setcode =
            // mData.market, code = mData.name and type = normal.
            if (!MarketUtils.isFundMarket(mData.decimals)) {
                Uri.Builder builder = Uri.parse("stockapp://trade/buy").buildUpon()
                        .appendQueryParameter("setcode", String.valueOf(mData.market))
                        .appendQueryParameter("code", mData.name)
                        .appendQueryParameter("type", "normal");
                builder.toString();
            }
        } else if (v.getId() == R.id.up_market_stock_land_trade_sell) {
            if (!MarketUtils.isFundMarket(mData.decimals)) {
                Uri.Builder builder = Uri.parse("stockapp://trade/sell").buildUpon()
                        .appendQueryParameter("setcode", String.valueOf(mData.market))
                        .appendQueryParameter("code", mData.name)
                        .appendQueryParameter("type", "normal");
                builder.toString();
            }
        } else if (v.getId() == R.id.up_market_stock_land_trade_cancel) {
            // Cancel picks one of three targets: fund markets get a web URL, market 47 gets a
            // different web URL, and all others get the plain cancel URI.
            if (MarketUtils.isFundMarket(mData.decimals)) {
                Uri.Builder builder = Uri.parse("stockapp://trade/web").buildUpon()
                        .appendQueryParameter("url", "/ggt/mmcc?index=2");
                builder.toString();
            } else {
                if (mData.market == 47) {
                    Uri.Builder builder = Uri.parse("stockapp://trade/web").buildUpon()
                            .appendQueryParameter("url", "/gfzr/mmcc?index=2");
                    builder.toString();
                } else {
                    Uri.Builder builder = Uri.parse("stockapp://trade/cancel").buildUpon()
                            .appendQueryParameter("type", "normal");
                    builder.toString();
                }
            }
        } else if (v.getId() == R.id.up_market_stock_tag || v.getId() == R.id.up_market_stock_type
                || v.getId() == R.id.up_market_stock_type_2) {
            // All three portrait tag labels open the same lazily built dialog.
            showStockTagWindow();
        }
    }

    @Override
    public void startRefreshData(int loadMoreType) {
        // Without mData there is nothing to subscribe to, so nothing happens, and the refresh
        // indicator is left to the caller.
        if (mMonitor != null && mData != null) {
            // Tag 0 is the main quote subscription; related-stock subscriptions use tags 1, 2 and
            // 4 on the same client, so one stop() in stopRefreshData ends them all.
            mMonitor.monitorStockHq(0, new MarketParams(mData.market, mData.code),
                    new MarketDataCallback() {
                        @Override
                        public void onResult(MarketResult data) {
                            // Only default-mode results reach setData, but the refresh indicator
                            // is stopped on every result so pull-to-refresh cannot stay spinning.
                            if (data.isDefaultMode()) {
                                setData(data.getFirstMarketData());
                            }
                            stopRefreshLayout();
                        }
                    });
            // These run right after subscribing, not after the first quote arrives.
            loadRefreshHoldInfo();
            requestConfig();
        }
    }

    /**
     * Returns PNG bytes of the title bar combined with the main content, or null if either capture
     * or the combine step fails.
     */
    public byte[] getStockSnapshot() {
        if (mTopAppName != null) {
            // The share app name is written into the title only for the capture and cleared right
            // after, so the live page never shows it.
            mTopAppName.setText(getString(R.string.up_market_sdi_share_app_name));
        }
        Bitmap titleBitmap = ViewSnapshotUtil.capture(mTitleLayout);
        Bitmap bitmap = ViewSnapshotUtil.capture(mSdiMainContainer);
        if (mTopAppName != null) {
            mTopAppName.setText("");
        }
        if (titleBitmap != null && bitmap != null) {
            Bitmap stockBitmap = ViewSnapshotUtil.combine(titleBitmap, bitmap);
            if (stockBitmap != null) {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 does not affect the output.
                stockBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                // On success all three bitmaps are recycled after compressing; on failure the code
                // falls through and recycles whichever captures are non-null.
                stockBitmap.recycle();
                titleBitmap.recycle();
                bitmap.recycle();
                return os.toByteArray();
            }
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
        if (titleBitmap != null) {
            titleBitmap.recycle();
        }
        return null;
    }

    @Override
    public Bundle getDisplayArguments() {
        // Returns null until initWithData has created the trend panel; setDisplayArguments keeps
        // its own copy for that early window.
        if (mTrendHost != null) {
            return mTrendHost.getDisplayArguments();
        }
        return null;
    }

    @Override
    public void setActiveState(boolean active) {
        // The active flag is passed to every sub-panel that exists; panels created later take
        // mIsActiveState in their init methods.
        super.setActiveState(active);
        if (mTrendHost != null) {
            mTrendHost.setActiveState(active);
        }
        if (mFactorHost != null) {
            mFactorHost.setActiveState(active);
        }
        if (mHandicapFragment != null) {
            mHandicapFragment.setActiveState(active);
        }
        if (mBtmTradeFragment != null) {
            mBtmTradeFragment.setActiveState(active);
        }
    }

    @Override
    public void onActive() {
        // Scroll events are dropped while inactive, so the title's bottom row is re-synced from
        // the current scroll position here.
        if (mScrollView != null) {
            setTitleBottomViewVisibility(mScrollView.getScrollY());
        }
        if (mTrendHost != null) {
            mTrendHost.onActive();
        }
        if (mFactorHost != null) {
            mFactorHost.onActive();
        }
        if (mHandicapFragment != null) {
            mHandicapFragment.onActive();
        }
        if (mBtmTradeFragment != null) {
            mBtmTradeFragment.onActive();
        }
    }

    @Override
    public void onSwitchLandPort() {
        // Trend-panel requests to switch orientation go to the host, the same path as the
        // landscape close button.
        if (mCallback != null) {
            mCallback.onSwitchLandPort();
        }

    }

    @Override
    public void onRefresh(UPRefreshLayout layout) {
        super.onRefresh(layout);
        // The refresh callback can arrive after the fragment is detached; the trend panel is only
        // refreshed while attached.
        if (!isAdded()) {
            return;
        }
        if (mTrendHost != null) {
            mTrendHost.refresh(2);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存股票信息
        outState.putParcelable("data", mData);
    }

    @Override
    public void onExit() {
        // In historical-minute cross mode (4) with the K-line chart showing, exit returns the
        // chart's cross state to 1, the value this class treats as cursor off.
        MarketBaseFragment fragment = mTrendHost.getCurrentFragment();
        if (fragment instanceof MarketStockKLineFragment) {
            if (mCrossMode == 4) {
                ((MarketStockKLineFragment) fragment).setCrossState(1);
            }
        }
    }

    @Override
    public void goNextDay() {
        // Moves the K-line cross line one step forward, only in cross mode 4 with the K-line
        // fragment current; goPreDay is the same with -1.
        MarketBaseFragment fragment = mTrendHost.getCurrentFragment();
        if (fragment instanceof MarketStockKLineFragment) {
            if (mCrossMode == 4) {
                ((MarketStockKLineFragment) fragment).moveCrossLine(1);
            }
        }
    }

    @Override
    public void goPreDay() {
        MarketBaseFragment fragment = mTrendHost.getCurrentFragment();
        if (fragment instanceof MarketStockKLineFragment) {
            if (mCrossMode == 4) {
                ((MarketStockKLineFragment) fragment).moveCrossLine(-1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView, so no broadcasts arrive after the view is gone.
        unregisterLocalReceiver(getContext());
    }

    private boolean isShowCross() {
        // mCrossMode starts at 1, and 1 is the only value treated as no cross cursor; every other
        // mode counts as showing it.
        return mCrossMode != 1;
    }

    @Override
    public void onTrendLongClickDataChanged(AbstractChartRenderer.PointInfo point, boolean isHighlight) {
        // Only a point with rank 1 updates mSelectedDate, from its depth; setData later compares
        // quotes against this value.
        if (point != null) {
            if (point.rank == 1) {
                mSelectedDate = point.depth;
            }

        }
        // When the trend panel owns its own handicap, the page's handicap fragment is not fed
        // cursor data.
        if (!mTrendHost.isHandicapIndependent()) {
            if (mHandicapFragment != null) {
                mHandicapFragment.setTrendLongClickData(point);
            }
        }
        mTrendHost.getCurrentFragment().setTrendLongClickData(point);
        // 历史分时模式下同步更新历史分时数据
        if (mCrossMode == 4) {
            mCallback.updateHisMinuteData(point, isHighlight);

        }
    }

    @Override
    public void onCrossStateChanged(int state) {
        // Resetting mSelectedDate to 0 on each mode change stops setData from matching quotes
        // against a stale cursor position.
        mCrossMode = state;
        mSelectedDate = 0;
        if (mHandicapFragment != null) {
            // When the trend panel handles the handicap independently, the page's handicap is
            // still told when the cross turns off (mode 1), so it leaves cross display.
            if (!mTrendHost.isHandicapIndependent() || mCrossMode == 1) {
                mHandicapFragment.setCrossState(isShowCross(), mData);
            }
        }
        if (mCrossMode == 4) {
            mCallback.showHisMinute(true);
            // Entering mode 4 opens the historical minute view and scrolls so the trend chart
            // starts at the top of the visible area.
            mScrollView.scrollTo(0, mTrendHost.getTrendOffset());
        } else if (mCrossMode == 1) {
            mCallback.showHisMinute(false);
        }
    }

    @Override
    public void onLocalReceive(Context context, Intent intent) {
        // A settings change always updates the trend panel and rebuilds the trade panel only if
        // its saved position actually changed.
        if ("ACTION_INDEX_SETTING_CHANGED".equals(intent.getAction())) {
            if (mTrendHost != null) {
                mTrendHost.onSettingChanged(mIsActiveState);
            }
            if (mTradeFragmentPosition != MarketSettings.getFbPositionValue(getContext())) {
                mTradeFragmentPosition = MarketSettings.getFbPositionValue(getContext());
                setupTradeFragment(mData);
            }
        } else if ("ACTION_USER_RIGHT_CHANGED".equals(intent.getAction()) || "ACTION_L2_KICK_OFF".equals(intent.getAction())) {
            // A rights change or kick-off rebuilds the trend and factor panels from scratch;
            // initTrendHost with reloadData also recreates the bottom trade fragment.
            initTrendHost(mRootView, mData, true);
            initFactorHost(mRootView, mData, true);
        } else if ("ACTION_INDEX_INDICATIOR_CHANGED".equals(intent.getAction())) {
            // The indicator name is read from the "indictior" extra and passed to the trend panel
            // unchanged.
            String index = intent.getStringExtra("indictior");
            mTrendHost.setIndicator(index);
        } else if ("ACTION_INDEX_INDICATIOR_MA".equals(intent.getAction())) {
            mTrendHost.onMaChanged();
        }
    }

    @Override
    public void setData(UPMarketData data) {
        // The previous decimals and remark are read from mData before super.setData runs. With no
        // earlier data they default to 0 and "", so a first quote with decimals 2 already counts
        // as a change.
        int decimal = 0;
        String remark = "";
        if (mData != null) {
            decimal = mData.decimals;
            remark = mData.remark;
            // the quote carries no category; the code table's stays
            if (data != null && data.category == 0) {
                data.category = mData.category;
            }
        }
        super.setData(data);
        // Quotes arriving before start are handed only to the superclass; no view or sub-panel is
        // touched.
        if (data != null && mIsStarted) {
            // A change in decimals or remark means a different kind of instrument, so the factor
            // panel and trade panel are rebuilt and the hold info is reloaded; with decimals 2
            // before and 2 now and an equal remark, none of this runs.
            if (data.decimals != decimal
                    || !TextUtils.equals(remark, data.remark)) {

                initFactorHost(mRootView, data, true);
                setupTradeFragment(data);
                loadRefreshHoldInfo();
            }

            setNameCodeText(data);

            // Live quotes reach the handicap unless a cross cursor is pinned to another point:
            // with the cross shown and mSelectedDate just reset to 0, a quote passes only if the
            // trend panel is independent or its extraFlagA is also 0.
            if (!isShowCross() || mTrendHost.isHandicapIndependent() || data.extraFlagA == mSelectedDate) {
                mHandicapFragment.setData(data);
            }

            if (mBtmTradeFragment != null) {
                mBtmTradeFragment.setData(data);
            }

            mTrendHost.setData(data);
            if (mFactorHost != null) {
                mFactorHost.setData(data);
            }

            // The host always receives the latest quote, matching what initWithData pushes on
            // first load.
            if (mCallback != null) {
                mCallback.updateCurrentData(data);
            }

            updateStockTypeView(data);
            updateHeaderView(data);
            hideBuySellRevertBtn(data);
            // Related stocks are subscribed at most once per refresh cycle; see the guard in
            // updateStockRelateView.
            updateStockRelateView(data);
            updateRiseFallView(data);
        }
    }

    @Override
    public void setDisplayArguments(Bundle active) {
        // 可能在初始化之前调用，先保存参数
        mDisplayArguments = active;
        // 已经初始化则直接应用
        if (mTrendHost != null) {
            // Arguments are applied now if the panel exists; otherwise initTrendHost applies the
            // saved mDisplayArguments when it creates the panel.
            mTrendHost.setDisplayArguments(active);
        }
    }

    @Override
    public void stopRefreshData() {
        // Stops every subscription on this client, so a new refresh re-subscribes the main quote
        // and, through the cleared fields, the related stocks.
        mMonitor.stop();
        // 重置关联股票信息，下次刷新时重新请求
        mRelationStockList = null;
        mUnderlyingCode = null;

    }

    //初始化趋势面板
    private void initTrendHost(View view, UPMarketData data, boolean reloadData) {
        // With reloadData the old panel is released and cleared so a new one is built below;
        // without it an existing panel is kept as is.
        if (reloadData) {
            if (mTrendHost != null) {
                mTrendHost.release();
                mTrendHost = null;
            }
        }
        //配置更新
        if (reloadData && mBtmTradeFragment != null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(mBtmTradeFragment);
            transaction.commitAllowingStateLoss();
            mBtmTradeFragment = null;
            setupTradeFragment(data);

        }
        // A new panel takes the current active flag and any display arguments saved earlier by
        // setDisplayArguments.
        if (mTrendHost == null) {
            mTrendHost = new StockTrendPanel(this, this);
            mTrendHost.init(view, data);
            mTrendHost.setActiveState(mIsActiveState);
            mTrendHost.setDisplayArguments(mDisplayArguments);
        }
    }

    //初始化因子
    private void initFactorHost(View view, UPMarketData data, boolean reloadData) {
        // The factor panel exists only in portrait; in landscape mFactorHost stays null and every
        // caller checks for that.
        if (mIsLandscape) {
            return;
        }
        // Same reload rule as initTrendHost: release and rebuild when reloadData is true,
        // otherwise keep an existing panel.
        if (reloadData) {
            if (mFactorHost != null) {
                mFactorHost.release();
                mFactorHost = null;
            }
        }
        if (mFactorHost == null) {
            mFactorHost = new TabParamParser(this);
            mFactorHost.init(view, data);
            mFactorHost.setActiveState(mIsActiveState);
        }
    }

    private void initHandicapFragment(UPMarketData data) {
        // Created once per fragment instance; data is set before the commit so the child has a
        // stock before its own view is created.
        if (mHandicapFragment == null) {
            mHandicapFragment = new MarketStockHandicapFragment();
            mHandicapFragment.setData(data);
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.up_market_stock_handicap, mHandicapFragment);
            // commitAllowingStateLoss lets this run even after state has been saved, at the cost
            // of the transaction not being part of saved state.
            transaction.commitAllowingStateLoss();
            mHandicapFragment.setActiveState(mIsActiveState);
        }
    }

    private void setNameCodeText(UPMarketData data) {

        // The null check covers calls before initView has bound the views; mCodeView comes from
        // the same layout, so it is used without its own check.
        if (mNameView != null) {
            mNameView.setText(StockNameUtil.getStockDisplayName(data));
            mCodeView.setText(data.code);
            if (!mIsLandscape) {
                // The lock icon follows data.locked, shown when true and hidden when false.
                if (data.locked) {
                    mZlIcon.setVisibility(View.VISIBLE);
                } else {
                    mZlIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    private void updateConfig(UPConfigIconList data) {
        // Config results are ignored until the trend panel exists.
        if (mTrendHost != null) {
            mTrendHost.updateConfig(data);
        }
    }

    private void updateHeaderBGColor(UPMarketData data) {
    }

    private void updateHeaderView(UPMarketData data) {
        updateHeaderBGColor(data);
        String name = StockNameUtil.getStockDisplayName(data);
        // An empty display name shows as "--".
        mNameView.setText(TextUtils.isEmpty(name) ? "--" : name);
        //横竖屏都显示的字段
        if (!mIsLandscape) {
            mCodeView.setText(data.code);
            if (data.locked) {
                mZlIcon.setVisibility(View.VISIBLE);
            } else {
                mZlIcon.setVisibility(View.GONE);
            }
        } else {
            // In landscape the font shrinks with name length: more than 8 characters uses the
            // small size, 6 to 8 the middle size, up to 5 the base size, so a 7-character name
            // gets the middle size.
            if (mNameView.length() > 8) {
                mNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.up_market_stock_handicap_small_title_size));
            } else if (mNameView.length() > 5) {
                mNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.up_market_stock_handicap_mid_title_size));
            } else {
                mNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.up_market_base_primary_text_size));
            }
            mCodeView.setText(data.code);
        }
        //当竖屏时候的顶部字段
        if (mIsLandscape) {

            // Price, change, status and time exist only in the portrait header, so landscape stops
            // here.
            return;
        }
        mNowPriceView.setText(ColorPalette.formatPrice(data.price, data.type));
        // The change value and ratio are formatted from data.high and data.low relative to
        // data.price by the shared helpers, which return a dash when no value can be shown.
        mChangeValueView.setText(UPMarketUtils.formatValueOrDash(data.high, data.type, data.price));
        mChangeRatioView.setText(UPMarketUtils.formatPercentOrDash(data.low, data.high, data.price));
        // Both labels go through getTradeStatusText, the first with tradeStatus and the second
        // with tradeCount; each view is hidden when its text is empty.
        String tradeStatus = UPMarketUtils.getTradeStatusText(getContext(), data.tradeStatus);
        if (TextUtils.isEmpty(tradeStatus)) {
            mStockTagView.setVisibility(View.GONE);
        } else {
            mStockTagView.setVisibility(View.VISIBLE);
            mStockTagView.setText(tradeStatus);
        }
        String statusText = UPMarketUtils.getTradeStatusText(getContext(), data.tradeCount);
        if (TextUtils.isEmpty(statusText)) {
            mStockStatusView.setVisibility(View.GONE);
        } else {
            mStockStatusView.setVisibility(View.VISIBLE);
            mStockStatusView.setText(statusText);
        }
        // Shows the quote's date from extraFlagA and its tick time from extraFlagB, separated by a
        // space.
        mStockTimeView.setText(IndicatorNames.formatDate(data.extraFlagA).concat(" ").concat(IndicatorNames.formatTickTime(data.extraFlagB)));
    }

    private void setStockHoldCost(double cost) {
        mTrendHost.setHoldCost(cost);
    }

    private void loadRefreshHoldInfo() {
    }

    private void requestConfig() {
        // Landscape requests no config, so the landscape trend panel never gets updateConfig.
        if (mIsLandscape) {
            return;
        }
        UPUser user = UserApi.getUser(getContext());
        // A missing user is sent as an empty account string.
        UPConfigManager.request(getContext(), "Stock_DataConfig", user == null ? "" : user.account, new UPConfigCallback<UPConfigIconList>() {
            @Override
            public void onResponse(int errCode, int statusCode, UPConfigIconList data) {
                // The response may arrive after detach; it is dropped then, and also on any
                // non-zero error code.
                if (!isAdded()) return;
                if (errCode == 0) {
                    updateConfig(data);
                }
            }
        });
    }

    private void updateStockRelateView(@NonNull UPMarketData data) {

        // Runs once per refresh cycle: a non-null list or non-empty underlying code means
        // subscriptions already exist.
        if (mMonitor == null || mRelationStockList != null || !TextUtils.isEmpty(mUnderlyingCode)) {
            return;
        }
        mRelationStockList = data.books;
        Stock2 stock2 = data.trendData;
        // A missing trendData yields "", and when books is also null the list stays null, so the
        // guard above lets the next quote try again.
        mUnderlyingCode = stock2 == null ? "" : stock2.pinyin;

        if ((mRelationStockList == null || mRelationStockList.isEmpty()) && TextUtils.isEmpty(mUnderlyingCode)) {
            return;
        }
        MarketParams codes1 = new MarketParams();
        MarketParams codes2 = new MarketParams();
        MarketParams codes3 = new MarketParams();
        final UPMarketData parentData = new UPMarketData();
        // Level-4 entries add the current stock and the entry's index to codes1 and seed
        // parentData from the entry; level-3 entries add their code under the current market to
        // codes2. Other levels are ignored.
        if (mRelationStockList != null && !mRelationStockList.isEmpty()) {
            for (QuoteBase.OrderEntry entry : mRelationStockList) {
                if (entry.level == 4) {
                    codes1.addCode(data.market, data.name);
                    codes1.addCode(entry.index, "");
                    parentData.market = entry.index;
                    parentData.name = entry.code;
                    parentData.code = entry.name;
                } else if (entry.level == 3) {
                    codes2.addCode(data.market, entry.code);
                }
            }
        }
        if (!TextUtils.isEmpty(mUnderlyingCode)) {
            // stock2 is non-null here because mUnderlyingCode is non-empty only when it came from
            // stock2.
            codes3.addCode(stock2.market, stock2.pinyin);
        }
        if (codes1.getCodeSize() > 0) {
            // The summary subscription overwrites parentData with the first non-null detail,
            // falling back to second, and maps open, close and change into price, low and high.
            mMonitor.monitorSummary(1, codes1, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult data) {
                    if (data.isDefaultMode()) {
                        if (data.getSummaries() != null && data.getSummaries().size() > 0) {
                            Summary summary = data.getSummaries().get(0);
                            if (summary.first != null || summary.second != null) {
                                Summary.Detail detail = summary.first != null ? summary.first : summary.second;
                                parentData.market = detail.code;
                                parentData.name = detail.name;
                                parentData.code = detail.symbol;
                                parentData.price = detail.open;
                                parentData.low = detail.close;
                                parentData.high = detail.change;
                                parentData.ma20 = summary.amount;
                            }
                        }
                        // The related view is updated even when no summary arrived, showing
                        // parentData as seeded from the level-4 entry.
                        if (isAdded()) {
                            if (mRelatedStockView != null) {
                                List<UPMarketData> datas = new ArrayList<>();
                                datas.add(parentData);

                                mRelatedStockView.updateData(1, datas);
                            }
                        }
                    }
                }
            });
        }
        if (codes2.getCodeSize() > 0) {
            // Quotes for level-3 codes go to related-view slot 2 and to the handicap with id 3,
            // once at least one quote arrives.
            mMonitor.monitorStockHq(2, codes2, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult data) {
                    if (data.isDefaultMode() && data.getMarketData() != null && data.getMarketData().size() > 0) {
                        if (!isAdded()) return;
                        if (mRelatedStockView != null) {
                            mRelatedStockView.updateData(2, data.getMarketData());
                        }
                        if (mHandicapFragment != null) {
                            mHandicapFragment.setRelatedStockData(3, data.getMarketData());
                        }
                    }
                }
            });
        }

        if (codes3.getCodeSize() > 0) {
            // The underlying stock's quote is subscribed with tag 4 and shown in related-view slot
            // 3.
            mMonitor.monitorStockHq(4, codes3, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult data) {
                    if (data.isDefaultMode() && data.getMarketData() != null && data.getMarketData().size() > 0) {
                        if (!isAdded()) return;
                        if (mRelatedStockView != null) {
                            mRelatedStockView.updateData(3, data.getMarketData());
                        }
                    }
                }
            });
        }
    }

    //股票类型标签
    private void updateStockTypeView(UPMarketData data) {
        // Type labels exist only in the portrait header.
        if (mIsLandscape) {
            return;
        }
        // getTagLabels returns two labels, left and right; the left view is hidden when its label
        // is empty.
        String[] typeArray = StockTagHelper.getTagLabels(getContext(), data);
        String leftText = typeArray[0];
        String rightText = typeArray[1];

        if (TextUtils.isEmpty(leftText)) {
            mStockTypeView.setVisibility(View.GONE);
        } else {
            mStockTypeView.setVisibility(View.VISIBLE);
            mStockTypeView.setText(leftText);
        }

        // The right label is also hidden when it is "--".
        if (TextUtils.isEmpty(rightText) || "--".equals(rightText)) {
            mStockTypeView2.setVisibility(View.GONE);
        } else {
            mStockTypeView2.setVisibility(View.VISIBLE);
            mStockTypeView2.setText(rightText);
        }


    }

    //隐藏横屏买卖撤按钮
    private void hideBuySellRevertBtn(UPMarketData data) {

        // This only hides the landscape buy, sell and cancel buttons for the listed market and
        // type cases and never shows them again, so once hidden they stay hidden for the page's
        // lifetime.
        if (mIsLandscape && (MarketUtils.isMatchingType(data.market, data.decimals) ||
                MarketUtils.isFutureMarket(data.decimals) ||
                data.decimals == 23 ||
                data.level == 3006)) {
            mBuyView.setVisibility(View.GONE);
            mSellView.setVisibility(View.GONE);
            mRevertView.setVisibility(View.GONE);
        }
    }

    //涨跌家数统计
    private void updateRiseFallView(UPMarketData data) {
        // The statistics block is shown only for matching-type or futures data, and never hidden
        // again; rankIndex, periodType and stepCount fill the rise, equal and fall counts and the
        // bar.
        if (MarketUtils.isMatchingType(data.market, data.decimals) || MarketUtils.isFutureMarket(data.decimals)) {
            if (mRiseFallStatContainer != null) {
                mRiseFallStatContainer.setVisibility(View.VISIBLE);
                mRiseCountView.setText(String.valueOf(data.rankIndex));
                mEqualCountView.setText(String.valueOf(data.periodType));
                mFallCountView.setText(String.valueOf(data.stepCount));
                mRiseFallStatView.setData(data.rankIndex, data.periodType, data.stepCount);
            }
        }
    }

    //上下滑动时，切换标题栏展示内容

    private void setTitleBottomViewVisibility(int scrollY) {
        // The title's bottom row swaps only in portrait, where this title bar exists.
        if (mIsLandscape) {
            return;
        }

        // With mHandicapHeight at 300 px, a scrollY of 301 shows the second row and 300 keeps the
        // first; visibility is set only when it actually changes.
        if (scrollY > mHandicapHeight) {
            if (mTitleBottomView2.getVisibility() != View.VISIBLE) {
                mTitleBottomView2.setVisibility(View.VISIBLE);
                mTitleBottomView1.setVisibility(View.GONE);
            }
        } else {
            if (mTitleBottomView1.getVisibility() != View.VISIBLE) {
                mTitleBottomView1.setVisibility(View.VISIBLE);
                mTitleBottomView2.setVisibility(View.GONE);
            }
        }
    }

    //初始化股票标签
    private void initTagsView(ViewGroup root) {
        // Builds one row per id in StockTagHelper.tagIds; rows whose tag matches mData are
        // selected and shown in the brand color.
        root.removeAllViews();
        for (Iterator<Integer> iterator = StockTagHelper.tagIds.iterator(); iterator.hasNext(); ) {
            int tag = iterator.next();
            View view = View.inflate(getContext(), R.layout.up_market_sdi_stock_tag, null);
            TextView textView1 = view.findViewById(R.id.up_market_sdi_stock_tag);
            TextView textView2 = view.findViewById(R.id.up_market_sdi_stock_tag_des);
            textView1.setText(StockTagHelper.tagNames.get(tag));
            textView2.setText(StockTagHelper.tagDescriptions.get(tag));
            if (StockTagHelper.matchesTag(tag, mData)) {
                textView1.setSelected(true);
                textView1.setTextColor(getResources().getColor(R.color.up_common_brand_color));
                textView2.setTextColor(getResources().getColor(R.color.up_common_brand_color));
            }
            root.addView(view);
        }
    }

    //弹窗型股票标签
    private void showStockTagWindow() {
        // The dialog and its tag rows are built on first use only, so highlights reflect mData as
        // it was when the dialog first opened.
        if (mTagsDialog == null) {
            mTagsDialog = new MessageDialog(getContext());
            mTagsDialog.setNegativeButton(null, null);
            mTagsDialog.setTitle(getString(R.string.up_market_sdi_stock_tag_title));
            mTagsDialog.setPositiveButton(getString(R.string.up_market_sdi_stock_tag_known), null);
            View contentView = View.inflate(getContext(), R.layout.up_market_sdi_stock_tag_view, null);
            initTagsView((LinearLayout) contentView.findViewById(R.id.up_market_sdi_stock_tag_content));
            mTagsDialog.setContentView(contentView);

        }
        // Checking isShowing prevents a second show() when labels are tapped while the dialog is
        // open.
        if (!mTagsDialog.isShowing()) {
            mTagsDialog.show();
        }
    }

    //底部交易面板初始化展示
    private void setupTradeFragment(UPMarketData data) {
        // Landscape and data rejected by isFilteredMarketData leave the current trade panel
        // untouched, neither adding nor removing it.
        if (mIsLandscape || !MarketDataUtils.isFilteredMarketData(data)) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // With position 1 the panel is added once and takes the current active flag; repeat calls
        // while it exists change nothing.
        if (mTradeFragmentPosition == 1) {

            if (mBtmTradeFragment == null) {
                mBtmTradeFragment = new UPMarketSDIBtmTradeFragment();
                mBtmTradeFragment.setData(data);
                transaction.replace(R.id.up_market_stock_bottom_trade_info_container, mBtmTradeFragment);
                transaction.commitAllowingStateLoss();
                mBtmTradeFragment.setActiveState(mIsActiveState);
            }
        } else {

            // Any other position removes an existing panel and clears the field so a later switch
            // back to 1 creates a new one.
            if (mBtmTradeFragment != null) {
                transaction.remove(mBtmTradeFragment);
                transaction.commitAllowingStateLoss();
                mBtmTradeFragment = null;
            } else {
                return;
            }
        }

    }

}
