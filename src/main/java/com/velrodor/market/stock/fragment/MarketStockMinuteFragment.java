/*
 * Shows one stock's intraday trend chart, for a single day or several days as set by mDayNum. In
 * single-day mode it also shows a side area holding either a trade panel or one of two child
 * fragments. startRefreshData sends requests through mMonitor, each keyed by a TAG_* number. The
 * callbacks merge their results into the cached lists (minute, DDE, mask, auction) and push them
 * into mTrendView, while setData appends each live quote to the minute series. initRender rebuilds
 * the main and vice renderers and replays every cached series, so it must run again after any
 * change to indicators, settings, auction state or decimals. The static showContentIndex and
 * sGlobalTradeShow are shared by all instances.
 */
package com.velrodor.market.stock.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.gooao.app.android.R;
import com.velrodor.common.analytics.Analytics;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.common.market.StockPickLauncher;
import com.velrodor.common.util.ChannelUtils;
import com.velrodor.common.util.FontUtils;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketSettings;
import com.velrodor.market.dialog.MarketStockMaskChooseDialog;
import com.velrodor.market.indicator.ContentWidthHelper;
import com.velrodor.market.indicator.IndicatorFactory;
import com.velrodor.market.indicator.MarketDataUtil;
import com.velrodor.market.indicator.StockTagHelper;
import com.velrodor.market.stock.panel.StockTradePanel;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.MarketUtils;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Batch;
import com.velrodor.sdk.market.model.Level2;
import com.velrodor.sdk.market.model.Packet;
import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.i.indicator.TrendChart;

import java.util.List;

/**
 * 行情个股详情，分时Fragment
 *
 */
public class MarketStockMinuteFragment extends MarketBaseFragment implements View.OnClickListener,
        MarketStockMaskChooseDialog.MaskChooseListener, UPMarketUIStockTrendView.SizeChangeListener,
        UPMarketUIStockTrendView.DisplayChangeListener {
    /**
     * Used as the log tag for the Analytics.log calls in the five-day minute callback.
     */
    public static final String TAG = "MarketStockMinuteFragment";
    /**
     * 分时数据编号
     */
    private static final int TAG_MINUTE = 0;
    /**
     * 大单DDE的数据编号
     */
    private static final int TAG_DDE = 1;
    /**
     * 主图指标数据编号
     */
    private static final int TAG_MAIN_INDEX = 2;
    /**
     * 副图指标数据的编号
     */
    private static final int[] TAG_VICE_INDEX = {3, 4, 5, 6};
    /**
     * 屏蔽个股的分时数据编号
     */
    private static final int TAG_MASK_MINUTE = 7;

    /**
     * 集合竞价的数据编号
     */
    private static final int TAG_AUCTION = 9;
    /**
     * 副图指标列表
     */
    private final int[] mViceIndexIds = {101, 102, 114};
    /**
     * 主图ID
     */
    private int mMainIndexId = 1;
    /**
     * This is the number of vice charts, re-read from settings in each initRender call.
     * startRefreshData and initRender use it to index mViceIndexIds, which has three entries, and
     * TAG_VICE_INDEX, which has four. It must not exceed three.
     */
    private int mViceNum = 1;

    /**
     * Cached minute series, null until the first response. getStartNo, getWantNum and getDDESize
     * all read the items of its last Period.
     */
    private List<Period> mMinuteDataList;
    private List<Level2> mDDEDataList;
    /**
     * Set when DDE data arrives before any minute data exists. The next minute response pushes the
     * held DDE list into the chart and clears this flag.
     */
    private boolean mIsInitDDEFailed;
    /**
     * Marks a settings change that arrived while the fragment was not visible. onActive applies it
     * and clears it.
     */
    private boolean mSettingChanged;

    private UPMarketUIStockTrendView mTrendView;

    /**
     * Set in onCreate, so it is already known when initView picks the operate button background.
     * It gates the two landscape-only panels and the trade host position.
     */
    private boolean mIsLandscape; // 是否横屏模式
    // 横屏下操作按钮
    private View mOperateView;

    // 屏蔽个股相关
    private UPMarketData mMaskData;
    /**
     * Besides its visual role, its visibility works as a flag that initRender and
     * startRefreshBlockData read.
     */
    private View mMaskAddView;
    private TextView mMaskStockView;
    /**
     * Minute series of the mask stock. It is reset to null whenever the mask stock changes, so the
     * next request fetches the full range.
     */
    private List<Period> mMaskMinuteDataList;

    /**
     * Handed in through newInstance. It may be null, which onClick checks before switching
     * orientation.
     */
    private UPMarketUIStockTrendView.Callback mCallback;

    private View mExpandContentView;
    private ImageView mExpandView;

    /**
     * Created in initView. setDisplayArguments treats a null dialog as a sign that the views do
     * not exist yet.
     */
    private MarketStockMaskChooseDialog mChooseDialog;

    /**
     * Indicator packets keyed by indicator id, which initRender reads when it replays data onto
     * the view.
     */
    private SparseArray<List<Packet>> mIndexDataMap = new SparseArray<>();

    /**
     * A value of 1 enables the side content, the mask button and the Y-center margin. A value of 5
     * enables the extra logging in the minute callback. It also sets the first-request count in
     * getWantNum.
     */
    private int mDayNum = 1;
    private MarketClient mMonitor;
    private MarketClient mSlowMonitor;
    /**
     * Latest Y range reported by onMaxMinChanged. It is handed to a child fragment when that
     * fragment is shown, before it starts refreshing.
     */
    private double mMinValue;
    private double mMaxValue;
    private View mContentView;

    private StockTradePanel mTradeHost;
    private MarketThousandPerspFragment mThousandFragment;
    private FrameLayout mThousandFrameLayout;
    private MarketVolPriceDistributeFragment mVolPriceDisFragment;
    private FrameLayout mVolPriceFrameLayout;

    /**
     * True while the auction section is drawn. Only updateAuctionStatus changes it, and initRender
     * reads it to add the auction flag and labels.
     */
    private boolean mStockAuction = false;
    public static final int SHOW_TRADE_HOST = 0;
    public static final int SHOW_THOUSAND_PERSP = 1;
    public static final int SHOW_VOL_PRICE = 2;
    /**
     * Static, so the panel choice is shared across instances. Fallbacks to the trade host pass
     * resetShowIndex false and leave the stored choice unchanged.
     */
    public static int showContentIndex = SHOW_TRADE_HOST;
    /**
     * Last seen data.tradeCount. A change triggers updateAuctionStatus, and the auction callback
     * keeps refreshing only while it is 2, 4 or 5.
     */
    private int mTradeStatus = 0;

    private Batch mAuctionData;
    /**
     * Static expanded state of the side content, toggled by the expand button and reused by every
     * instance.
     */
    private static boolean sGlobalTradeShow = true;

    /**
     * mDayNum must be set before initView, which uses it to decide whether the content area is
     * shown.
     */
    public static MarketStockMinuteFragment newInstance(int dayNum, UPMarketUIStockTrendView.Callback callback) {
        MarketStockMinuteFragment fragment = new MarketStockMinuteFragment();
        fragment.mDayNum = dayNum;
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        int layoutId = R.layout.up_market_stock_minute_fragment;
        return layoutId;
    }

    @Override
    public void initView(View rootView) {
        // The monitors are created here. The refresh methods check mMonitor for null so that calls
        // made before initView return early.
        mMonitor = new MarketClient(getContext(), 3000, true);
        mSlowMonitor = new MarketClient(getContext(), 30000);

        mTrendView = rootView.findViewById(R.id.up_market_stock_minute_view);
        mTrendView.setPaintFont(FontUtils.getDefaultTypeface(getContext()));
        mTrendView.setCallback(mCallback);
        mTrendView.setCrossLineTraceMainRender(true);
        mTrendView.setSizeChangeListener(this);
        mTrendView.setDisplayChangeListener(this);

        // In portrait the graph size is set from the content width and the vice chart height.
        if (!StockTagHelper.isLandActivity(getContext())) {
            int mainHeight = getResources().getDimensionPixelSize(R.dimen.up_market_stock_trend_main_height);
            int viceHeight = getResources().getDimensionPixelSize(R.dimen.up_market_stock_trend_vice_height);
            mTrendView.setGraphSize(ContentWidthHelper.getContentWidth(getContext()), viceHeight);
        }

        mExpandContentView = rootView.findViewById(R.id.up_market_stock_trade_expand_content);
        mExpandContentView.setOnClickListener(this);
        mExpandView = rootView.findViewById(R.id.up_market_stock_trade_expand_view);

        mOperateView = rootView.findViewById(R.id.up_market_minute_operate_view);
        mOperateView.setBackgroundResource(mIsLandscape ? R.drawable.up_market_kline_portrait
                : R.drawable.up_market_kline_landscape);
        mOperateView.setOnClickListener(this);

        mMaskAddView = rootView.findViewById(R.id.up_market_stock_minute_mask_add_btn);
        mMaskAddView.setOnClickListener(this);

        mMaskStockView = rootView.findViewById(R.id.up_market_stock_minute_mask_stock);
        mMaskStockView.setOnClickListener(this);

        // mMaskData may already hold a stock restored by setDisplayArguments before the dialog
        // existed, so it is preselected here.
        mChooseDialog = new MarketStockMaskChooseDialog(getContext(), this);
        mChooseDialog.setSelectedData(mMaskData);

        mContentView = rootView.findViewById(R.id.up_market_stock_trade_content);
        // The side content area exists only in single-day mode.
        mContentView.setVisibility(mDayNum == 1 ? View.VISIBLE : View.GONE);

        mThousandFrameLayout = rootView.findViewById(R.id.up_market_stock_thousand_persp_fragment);
        mVolPriceFrameLayout = rootView.findViewById(R.id.up_market_stock_vol_price_distribute_fragment);
    }

    @Override
    public void initWithData(View rootView, @NonNull UPMarketData data) {
        // updateAuctionStatus already calls initRender when the auction state flips, so initRender
        // runs here only when it did not, which avoids a second rebuild.
        if (!updateAuctionStatus(false)) { // 集合竞价状态未引起重新初始化时，重新设置一下Render
            initRender(data);
        }
        initContentView(rootView, data);
        // This runs after initRender. On the first load the main renderer gets its title offset
        // here, because initRender saw the mask button still hidden.
        setMaskViewVisible(data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsLandscape = StockTagHelper.isLandActivity(getContext());
    }

    @Override
    public void onActive() {
        // Restores the panel from the shared static index without resetting it, then applies any
        // settings change that was deferred while hidden.
        setContentView(false, showContentIndex);
        if (mSettingChanged) {
            doSettingChange();
            mSettingChanged = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mTrendView.setCrossState(1);
    }

    @Override
    public void onStop() {
        super.onStop();
        mTrendView.setCrossState(1);
        // The chart is reset when stopped. Cached lists are kept, so initRender or the next
        // response can repopulate it.
        mTrendView.reset();
    }

    @Override
    public void setData(UPMarketData data) {
        // Holds the previous decimals, or 0 when there was no earlier data. For example, a first
        // quote with decimals 18 differs from 0 and forces a rebuild.
        int oldType = 0;
        if (mData != null) {
            oldType = mData.decimals;
        }
        super.setData(data);

        // Only acts after start, when the views and monitors exist.
        if (data != null && mIsStarted) {
            if (data.decimals != oldType) {
                initRender(data);
                // Clearing the panel lets initContentView's setupTradeHost build a fresh one for
                // the new decimals type.
                mTradeHost = null;
                initContentView(mRootView, data);
            }
            mTrendView.setData(data);
            if (mTradeHost != null) {
                mTradeHost.setMarketData(data);
            }
            if (mThousandFragment != null) {
                mThousandFragment.setData(data);
            }
            if (mVolPriceDisFragment != null) {
                mVolPriceDisFragment.setData(data);
            }

            // appendBar merges the live quote into the cached series, and a non-empty result
            // replaces the cache. When it gives nothing and the last cached Period's kind no
            // longer matches the quote's extraFlagA, a fresh minute request is sent instead.
            List<Period> minuteList = MarketDataUtil.appendBar(mMinuteDataList, data, mDayNum);
            if (minuteList != null && !minuteList.isEmpty()) {
                mMinuteDataList = minuteList;
                mTrendView.setMinuteData(mDayNum, mMinuteDataList);
            } else if (mMinuteDataList != null && !mMinuteDataList.isEmpty() && data != null
                    && mMinuteDataList.get(mMinuteDataList.size() - 1).kind != data.extraFlagA) {
                startRefreshMinuteData();
            }

            if (mTradeStatus != data.tradeCount) {
                mTradeStatus = data.tradeCount;
                // Passing true also restarts the auction request when the auction section stays
                // drawn but the status changed.
                updateAuctionStatus(true);
            }
        }
    }

    /**
     * 设置交易面板等内容的显示状态
     *
     * @param resetShowIndex 是否重置显示的状态
     * @param index          显示的状态值
     */
    public void setContentView(boolean resetShowIndex, int index) {
        // resetShowIndex only matters here. The other branches store their index whenever they are
        // shown.
        if (index == SHOW_TRADE_HOST) {
            if (canShowTradeHost()) {
                // setupTradeHost hides the content when the panel already exists. The visibility
                // block at the end of this method restores it.
                setupTradeHost(mRootView, mData);
                if (resetShowIndex) {
                    showContentIndex = SHOW_TRADE_HOST;
                }
                setVolPriceLayoutVisible(false);
                setThousandLayoutVisible(false);
                if (mThousandFragment != null) {
                    mThousandFragment.setActiveState(mIsActiveState);
                }
                if (mVolPriceDisFragment != null) {
                    mVolPriceDisFragment.setActiveState(mIsActiveState);
                }
                if (mTradeHost != null) {
                    mTradeHost.showTabs(true);
                    mTradeHost.setFragmentsActive(true);
                    mTradeHost.restoreTab();
                }
            }
        } else if (index == SHOW_THOUSAND_PERSP) {
            // If this panel cannot be shown, the method falls back to the trade host without
            // changing the stored index.
            if (canShowThousandPersp(mData)) {
                showContentIndex = SHOW_THOUSAND_PERSP;
                setThousandLayoutVisible(true);
                setVolPriceLayoutVisible(false);
                if (mVolPriceDisFragment != null) {
                    mVolPriceDisFragment.setActiveState(mIsActiveState);
                }
                if (mTradeHost != null) {
                    mTradeHost.showTabs(false);
                    mTradeHost.setFragmentsActive(false);
                }
                if (mThousandFragment != null) {
                    // The cached range is passed before refreshing starts, so the child's first
                    // draw uses the chart's current Y axis.
                    mThousandFragment.setMaxMinValue(mMaxValue, mMinValue);
                    mThousandFragment.startRefreshData(0);
                }
            } else {
                setContentView(false, SHOW_TRADE_HOST);
            }
        } else if (index == SHOW_VOL_PRICE) {
            if (canShowVolPriceDistribute(mData)) {
                showContentIndex = SHOW_VOL_PRICE;
                setVolPriceLayoutVisible(true);
                setThousandLayoutVisible(false);

                if (mThousandFragment != null) {
                    mThousandFragment.setActiveState(mIsActiveState);
                }
                if (mTradeHost != null) {
                    mTradeHost.showTabs(false);
                    mTradeHost.setFragmentsActive(false);
                }
                if (mVolPriceDisFragment != null) {
                    mVolPriceDisFragment.setMaxMinValue(mMaxValue, mMinValue);
                    mVolPriceDisFragment.startRefreshData(0);
                }
            } else {
                setContentView(false, SHOW_TRADE_HOST);
            }
        }
        // Visibility is derived again after every branch. If none of the three panels is possible,
        // both the content and the expand button are hidden. Otherwise the content follows
        // sGlobalTradeShow, which undoes any hiding done by setupTradeHost.
        if (!canShowTradeHost() && !canShowThousandPersp(mData) && !canShowVolPriceDistribute(mData)) {
            setExpandContentViewVisible(false);
            setContentViewVisible(false);
        } else {
            setExpandContentViewVisible(true);
            setContentViewVisible(sGlobalTradeShow);
        }
        // Only single-day mode has the expand button that the margin depends on.
        if (mDayNum == 1) {
            updateYCenterTextRightMargin();
        }
    }

    /**
     * 设置千档布局的显示状态
     *
     * @param visible 是否显示
     */
    private void setThousandLayoutVisible(boolean visible) {
        if (mThousandFrameLayout != null) {
            mThousandFrameLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置量价分布布局的显示状态
     *
     * @param visible 是否显示
     */
    private void setVolPriceLayoutVisible(boolean visible) {
        if (mVolPriceFrameLayout != null) {
            mVolPriceFrameLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 判断是否能显示千档布局
     *
     * @param data 个股的数据
     * @return true可以显示，false不可以显示
     */
    private boolean canShowThousandPersp(UPMarketData data) {
        // Requires landscape, single-day mode, the channel check, non-null data and a special
        // market type judged from decimals.
        return mIsLandscape && mDayNum == 1 && ChannelUtils.isChannelEnabled(getContext())
                && data != null && MarketDataUtils.isSpecialMarketType(data.decimals);
    }

    /**
     * 判断是否能显示量价分布布局
     *
     * @param data 个股的数据
     * @return true可以显示，false不可以显示
     */
    private boolean canShowVolPriceDistribute(UPMarketData data) {
        // The conditions are the same as canShowThousandPersp, so both landscape panels become
        // available together.
        return mIsLandscape && mDayNum == 1 && ChannelUtils.isChannelEnabled(getContext())
                && data != null && MarketDataUtils.isSpecialMarketType(data.decimals);
    }

    @Override
    public void setActiveState(boolean isActive) {
        super.setActiveState(isActive);
        if (mTradeHost != null) {
            // Trade panel fragments are active only while that panel is the one selected.
            mTradeHost.setFragmentsActive(isActive && showContentIndex == SHOW_TRADE_HOST);
        }
        if (mThousandFragment != null) {
            mThousandFragment.setActiveState(isActive);
        }
        if (mVolPriceDisFragment != null) {
            mVolPriceDisFragment.setActiveState(isActive);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches onSearchClicked. Only the first picked stock is used, and the
        // dialog is dismissed whenever the list is non-empty, even if that first entry is null.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            List<UPMarketData> result = StockPickLauncher.getResults(data);
            if (result != null && !result.isEmpty()) {
                UPMarketData mi = result.get(0);
                if (mi != null) {
                    mChooseDialog.setSelectedData(mi);
                    onItemSelected(mi);
                }
                mChooseDialog.dismiss();
            }
        }
    }

    @Override
    public void startRefreshData(int period) {
        startRefreshMinuteData();
        startRefreshMaskMinuteData();
        startRefreshDDEData();
        startRefreshIndexData(TAG_MAIN_INDEX, mMainIndexId);
        // Vice indicator requests are sent only for the first mViceNum slots.
        for (int i = 0; i < mViceNum; i++) {
            startRefreshIndexData(TAG_VICE_INDEX[i], mViceIndexIds[i]);
        }
        startRefreshAuctionData();
    }

    @Override
    public void stopRefreshData() {
        // Cancels every pending request on both monitors, including the mask and auction requests.
        mMonitor.cancelAll();
        mSlowMonitor.cancelAll();
    }

    @Override
    public void onItemSelected(UPMarketData data) {
        // Choosing the stock already masked does nothing, so its data is not cleared and fetched
        // again.
        if (MarketDataUtils.isSameStock(mMaskData, data)) {
            return;
        }
        mMaskData = data;
        // Clearing the list makes the next request start at offset 0 with count mDayNum, which
        // refetches the whole range for the new stock.
        mMaskMinuteDataList = null;
        if (mMaskData != null) {
            mTrendView.setMaskMinuteData(null);
            startRefreshMaskMinuteData();
        } else {
            // A null selection cancels the request and clears the label, the chart overlay and the
            // dialog selection.
            stopRefreshMaskMinuteData();
        }
    }

    private void updateYCenterTextRightMargin() {
        if (mTrendView == null) {
            return;
        }
        AbstractChartRenderer renderer = mTrendView.getMainRender();
        if (renderer == null) {
            return;
        }
        // The Y-center text is kept 10 dp from the right edge while the expand button is visible,
        // and at 0 otherwise.
        int margin = mExpandContentView.getVisibility() == View.VISIBLE ? ScreenUtils.dp2px(10.0F) : 0;
        renderer = mTrendView.getMainRender();
        if (renderer instanceof TrendChart) {
            ((TrendChart) renderer).setYCenterTextRightMargin(margin);
        }
    }

    public void setMainIndex(int mainId) {
        // The id is stored even without data. A later initRender then uses it.
        boolean changed = mMainIndexId != mainId;
        mMainIndexId = mainId;
        if (changed && mData != null) {
            initRender(mData);
            startRefreshIndexData(TAG_MAIN_INDEX, mainId);
        }
    }

    public void setViceIndex(int index, int viceIndex) {
        // Slots beyond the three entries of mViceIndexIds are ignored.
        if (index >= mViceIndexIds.length) {
            return;
        }
        boolean changed = mViceIndexIds[index] != viceIndex;
        mViceIndexIds[index] = viceIndex;
        if (changed && mData != null) {
            initRender(mData);
            // The DDE request is restarted because the new vice indicator may or may not need DDE.
            // startRefreshDDEData cancels it when no vice slot needs it.
            startRefreshDDEData();
            startRefreshIndexData(TAG_VICE_INDEX[index], viceIndex);
        }
    }

    public void onSettingChanged() {
        // A change is applied at once only while visible. Otherwise it waits for onActive.
        if (isVisibleToUser()) {
            doSettingChange();
        } else {
            mSettingChanged = true;
        }
    }

    private void doSettingChange() {
        if (mData != null) {
            // This uses the same rule as initWithData: the render is rebuilt only if the auction
            // check did not already rebuild it. A relayout follows the rebuild.
            if (!updateAuctionStatus(false)) {
                initRender(mData);
                if (mTrendView != null) {
                    mTrendView.requestLayout();
                }
            }
            startRefreshDDEData();
        }
    }

    @Override
    public Bundle getDisplayArguments() {
        Bundle args = new Bundle();
        if (mMaskData != null) {
            // Only the mask stock is saved, under the key that setDisplayArguments reads back.
            args.putParcelable("mask_data", mMaskData);
        }
        return args;
    }

    @Override
    public void setDisplayArguments(Bundle args) {
        if (args != null) {
            UPMarketData maskData = args.getParcelable("mask_data");
            // Before initView there is no dialog, so only the field is set, and initView later
            // preselects it. Afterwards the selection goes through onItemSelected so that the mask
            // refresh starts.
            if (mChooseDialog != null) {
                mChooseDialog.setSelectedData(maskData);
                onItemSelected(maskData);
            } else {
                mMaskData = maskData;
            }
        }
    }


    @Override
    public void setHoldCost(double holdCost) {
        super.setHoldCost(holdCost);
        // The chart gets the value only when the holding-cost setting is on.
        if (MarketSettings.isShowHoldingCosts(getContext()) && mTrendView != null) {
            mTrendView.setHoldCostData(holdCost);
        }
    }

    @Override
    public void onGraphHeightChanged(int graphHeight) {
        if (mContentView != null) {
            // The side content is as tall as the measured trend view minus the main title height.
            mContentView.getLayoutParams().height = mTrendView.getMeasuredHeight() - getResources().getDimensionPixelOffset(R.dimen.up_marketui_sdk_trend_main_title_height);
            mContentView.requestLayout();
        }
    }

    @Override
    public void onMainGraphChanged(Rect rect) {
        if (mExpandContentView != null) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mExpandContentView.getLayoutParams();
            // This centers the expand button on the main graph. For example, a rect with top 100
            // and bottom 500 and a button height of 40 gives 500 - 200 - 20 = 280.
            mlp.topMargin = rect.bottom - rect.height() / 2 - getResources().getDimensionPixelSize(R.dimen.up_market_stock_trade_expand_view_height) / 2;
            mExpandContentView.requestLayout();
        }
        if (mOperateView != null) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mOperateView.getLayoutParams();
            // The operate button sits above the bottom of the main graph by its own height plus
            // the bottom margin.
            mlp.topMargin = rect.bottom
                    - getResources().getDimensionPixelSize(R.dimen.up_market_kline_expand_view_margin_bottom)
                    - getResources().getDimensionPixelSize(R.dimen.up_market_kline_expand_view_height);
            mOperateView.requestLayout();
        }
        if (mThousandFragment != null) {
            mThousandFragment.onMainGraphChanged(rect);
        }
        if (mVolPriceDisFragment != null) {
            mVolPriceDisFragment.onMainGraphChanged(rect);
        }
    }

    @Override
    public void onMaxMinChanged(double max, double min, int longPressIndex) {
        // The range is cached so that a child fragment shown later gets it in setContentView.
        mMaxValue = max;
        mMinValue = min;
        if (mThousandFragment != null) {
            mThousandFragment.onMaxMinChanged(max, min);
        }
        if (mVolPriceDisFragment != null) {
            mVolPriceDisFragment.onMaxMinChanged(max, min);
        }
    }

    @Override
    public void onCrossStateChanged(boolean isOpen) {
        // Ignored
    }

    @Override
    public void onChipIconClicked() {
        // Ignored
    }

    private void initContentView(View rootView, @NonNull UPMarketData data) {
        // This checks mData rather than the parameter, so it returns early if super has not stored
        // data yet.
        if (mDayNum > 1 || mData == null) {
            return;
        }
        setupTradeHost(rootView, data);
        // Each child fragment is created and added at most once, and only when its panel is
        // allowed.
        if (mThousandFragment == null && canShowThousandPersp(data)) {
            mThousandFragment = new MarketThousandPerspFragment();
            mThousandFragment.setData(data);
            FragmentTransaction ftr = getChildFragmentManager().beginTransaction();
            ftr.replace(R.id.up_market_stock_thousand_persp_fragment, mThousandFragment);
            // commitAllowingStateLoss lets the transaction run even after the state was saved, at
            // the cost of it not being restored.
            ftr.commitAllowingStateLoss();
        }
        if (mVolPriceDisFragment == null && canShowVolPriceDistribute(data)) {
            mVolPriceDisFragment = new MarketVolPriceDistributeFragment();
            mVolPriceDisFragment.setData(data);
            FragmentTransaction ftr = getChildFragmentManager().beginTransaction();
            ftr.replace(R.id.up_market_stock_vol_price_distribute_fragment, mVolPriceDisFragment);
            ftr.commitAllowingStateLoss();
        }
        // Applied after the children exist, so the stored panel index can find its fragment.
        setContentView(false, showContentIndex);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_stock_trade_expand_content) {
            // The toggle is based on the content's actual visibility and stored statically for all
            // instances.
            sGlobalTradeShow = !contentViewIsVisible();
            setContentViewVisible(sGlobalTradeShow);
            mTrendView.setCrossState(1);
        } else if (v.getId() == R.id.up_market_stock_minute_mask_add_btn) {
            // The dialog's block data is loaded before the dialog is shown, and only while it has
            // not been loaded yet.
            startRefreshBlockData(mData);
            mChooseDialog.show();
        } else if (v.getId() == R.id.up_market_stock_minute_mask_stock) {
            // Tapping the mask stock label removes the mask.
            stopRefreshMaskMinuteData();
        } else if (v.getId() == R.id.up_market_minute_operate_view) {
            if (mCallback != null) {
                mCallback.onSwitchLandPort();
            }
            // After an orientation switch the stored panel returns to the trade host.
            showContentIndex = SHOW_TRADE_HOST;
        }
    }

    @Override
    public void onSearchClicked() {
        StockPickLauncher launcher = StockPickLauncher.create();
        // Results come back to onActivityResult with request code 100.
        launcher.setFilter("setcode=0 or setcode=1");
        launcher.startForResult(getContext(), this, 100);
    }

    /**
     * 是否显示交易界面
     *
     * @return true显示，false不显示
     */
    public boolean contentViewIsVisible() {
        // Must be called only after initView, because it dereferences mContentView.
        return mContentView.getVisibility() == View.VISIBLE;
    }

    private boolean canShowTradeHost() {
        // Needs single-day mode, data that passes the market filter, and a right-side position.
        return mDayNum == 1 && com.velrodor.market.indicator.MarketDataUtils.isFilteredMarketData(mData) && showTradeHostRight();
    }

    private boolean showTradeHostRight() {
        // In landscape the position setting is ignored. In portrait it must equal 0.
        return mIsLandscape || MarketSettings.getFbPositionValue(getContext()) == 0;
    }

    private void setupTradeHost(View rootView, UPMarketData data) {
        if (data == null) {
            return;
        }
        // The panel is built only once. In every other case, including an existing panel, the
        // content and the expand button are hidden, and callers restore them afterwards.
        if (mTradeHost == null && canShowTradeHost()) {
            mTradeHost = new StockTradePanel(this);
            mTradeHost.initViews(rootView, data);
            mTradeHost.setFragmentsActive(mIsActiveState);
            mTradeHost.setMarketData(data);
            setExpandContentViewVisible(true);
            setContentViewVisible(sGlobalTradeShow);
        } else {
            setContentViewVisible(false);
            setExpandContentViewVisible(false);
        }
    }

    private void setContentViewVisible(boolean visible) {
        if (mContentView != null) {
            mContentView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (mExpandView != null) {
            mExpandView.setImageResource(visible ? R.drawable.up_market_stock_trade_expand_icon
                    : R.drawable.up_market_stock_trade_collapse_icon);
        }
        if (mTrendView != null) {
            // The chart's drawing area shrinks by the tab width while the content is shown, and
            // gets the full width when it is hidden.
            mTrendView.setPaddingRight(visible ? getResources().getDimensionPixelSize(R.dimen.up_market_stock_trade_tab_width) : 0);
        }
    }

    private void setExpandContentViewVisible(boolean visible) {
        if (mExpandContentView != null) {
            mExpandContentView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setMaskViewVisible(@NonNull UPMarketData data) {
        // The mask button appears only for index markets in single-day mode. The main renderer's
        // selected index is then set from a title dimension.
        boolean showMaskView = MarketUtils.isIndexMarket(data.market) && mDayNum == 1;
        if (showMaskView) {
            mMaskAddView.setVisibility(View.VISIBLE);
            AbstractChartRenderer renderer = mTrendView.getMainRender();
            if (renderer != null) {
                renderer.setSelectedIndex(getResources().getDimensionPixelSize(R.dimen.up_market_stock_minute_title_disable_length));
            }
        } else {
            mMaskAddView.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新分时数据
     */
    private void startRefreshMinuteData() {
        // Requests are sent only while visible, and the same check guards every refresh method
        // below.
        if (!isVisibleToUser()) {
            return;
        }
        if (mMonitor == null || mData == null) {
            return;
        }
        MarketParams params = new MarketParams(mData.market, mData.code);
        // For example, a cached last Period with 120 items gives offset 119 and count 1. An empty
        // cache gives offset 0 and count mDayNum, such as 5.
        params.setOffset(getStartNo(mMinuteDataList));
        params.setCount(getWantNum(mMinuteDataList));
        MarketUtils.isWarrantMarket(mData.group);
        mMonitor.requestType9(TAG_MINUTE, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    if (mDayNum == 5) {
                        if (result.getFirstMarketData() != null) {
                            Analytics.log(getContext(), TAG, "原始数据getData 昨收: " + result.getFirstMarketData().open + "--------" + mData.name);
                        }
                        if (result.getPeriods() != null) {
                            for (int i = 0; i < result.getPeriods().size(); i++) {
                                Analytics.log(getContext(), TAG, "第" + i + "日原始数据 MinuteDataList 昨收: " + result.getPeriods().get(i).price + "--------" + mData.name);
                            }
                        }
                    }
                    // New periods are merged into the cache, and the live quote is applied again
                    // after the merge.
                    mMinuteDataList = MarketDataUtil.mergeSeries(mMinuteDataList, result.getPeriods(), mDayNum);
                    if (mDayNum == 5) {
                        for (int i = 0; i < mMinuteDataList.size(); i++) {
                            Analytics.log(getContext(), TAG, "第" + i + "日 StockHq后 MinuteDataList 昨收: " + mMinuteDataList.get(i).price + "--------" + mData.name);
                        }
                    }
                    MarketDataUtil.appendBar(mMinuteDataList, mData, mDayNum);
                    mTrendView.setMinuteData(mDayNum, mMinuteDataList);
                    mTrendView.setData(result.getFirstMarketData());
                    // Pushes DDE data that arrived before the first minute response.
                    if (mIsInitDDEFailed) {
                        mTrendView.setDDEData(mDDEDataList, getDDESize());
                        mIsInitDDEFailed = false;
                    }
                    // The new offset and count are passed back to the monitor for this request
                    // tag.
                    mMonitor.setCallbackLimit(TAG_MINUTE, getStartNo(mMinuteDataList));
                    mMonitor.cancelRequestRange(TAG_MINUTE, getWantNum(mMinuteDataList));
                }
            }
        });
    }

    /**
     * 刷新DDE数据
     */
    private void startRefreshDDEData() {
        if (!isVisibleToUser()) {
            return;
        }
        if (mMonitor == null || mData == null) {
            return;
        }
        // DDE is fetched only when some vice slot needs it. Otherwise the pending request is
        // cancelled.
        if (!IndicatorFactory.containsVice(mViceIndexIds, mViceNum)) {
            stopRefreshDDEData();
            return;
        }

        final MarketParams params2 = new MarketParams(mData.market, mData.name);
        params2.setSingleCode(100);
        mMonitor.requestDDE(TAG_DDE, params2, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    mDDEDataList = result.getLevel2s();
                    // Without minute data there is no DDE size to pass, so the push is deferred to
                    // the minute callback.
                    if (mMinuteDataList == null) {
                        mIsInitDDEFailed = true;
                    } else {
                        mTrendView.setDDEData(mDDEDataList, getDDESize());
                    }
                }
            }
        });
    }

    /**
     * 指标数据的刷新入口，目前不发起请求
     *
     * @param index    数据编号
     * @param category 指标ID
     */
    private void startRefreshIndexData(final int index, final int category) {
        if (!isVisibleToUser()) {
            return;
        }
    }

    /**
     * 刷新集合竞价的数据
     */
    private void startRefreshAuctionData() {
        if (!isVisibleToUser()) {
            return;
        }
        if (mMonitor == null || mData == null) {
            return;
        }
        // Auction data is requested only while the auction section is drawn.
        if (!mStockAuction) {
            return;
        }
        final MarketParams params = new MarketParams(mData.market, mData.name);
        mMonitor.requestAuction(TAG_AUCTION, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // The response may arrive after the fragment is detached, so it is dropped in that
                // case.
                if (!isAdded()) {
                    return;
                }
                if (result.isDefaultMode()) {
                    mAuctionData = result.getBatch();
                    mTrendView.setAuctionData(mAuctionData);
                    // When the status is no longer 2, 4 or 5, refreshing stops after this response
                    // has been drawn.
                    if (mTradeStatus != 2
                            && mTradeStatus != 5
                            && mTradeStatus != 4) {
                        stopRefreshAuctionData();
                    }
                }
            }
        });
    }

    private void stopRefreshAuctionData() {
        mMonitor.cancelRequest(TAG_AUCTION);
    }

    /**
     * 开始刷新屏蔽个股的分时数据
     */
    private void startRefreshMaskMinuteData() {
        if (!isVisibleToUser()) {
            return;
        }
        if (mMonitor == null || mMaskData == null) {
            return;
        }
        // The mask code label is shown before the data arrives.
        mMaskStockView.setVisibility(View.VISIBLE);
        mMaskStockView.setText(mMaskData.code);
        MarketParams params = new MarketParams(mMaskData.market, mMaskData.name);
        params.setOffset(getStartNo(mMaskMinuteDataList));
        params.setCount(getWantNum(mMaskMinuteDataList));
        MarketUtils.isWarrantMarket(mMaskData.group);
        mMonitor.requestMinute(TAG_MASK_MINUTE, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    // Merged the same way as the main minute series.
                    mMaskMinuteDataList = MarketDataUtil.mergeSeries(mMaskMinuteDataList, result.getPeriods(), mDayNum);
                    mTrendView.setMaskMinuteData(mMaskMinuteDataList);
                    mMonitor.setCallbackLimit(TAG_MASK_MINUTE, getStartNo(mMaskMinuteDataList));
                    mMonitor.cancelRequestRange(TAG_MASK_MINUTE, getWantNum(mMaskMinuteDataList));
                }
            }
        });
    }

    /**
     * 停止刷新屏蔽个股的分时数据
     */
    private void stopRefreshMaskMinuteData() {
        // Clears all mask state, including the dialog selection, so that a later pick of the same
        // stock is accepted.
        mMonitor.cancelRequest(TAG_MASK_MINUTE);
        mMaskData = null;
        mMaskStockView.setVisibility(View.GONE);
        mMaskMinuteDataList = null;
        mTrendView.setMaskMinuteData(null);
        mChooseDialog.setSelectedData((UPMarketData) null);
    }

    /**
     * 刷新屏蔽操作对话框中板块的数据。刚进到对话框中时执行刷新
     *
     * @param data 个股对应的数据
     */
    private void startRefreshBlockData(UPMarketData data) {
        // Loads only when the mask button is visible and the dialog has no subject data yet. data
        // must be non-null because its market is read.
        if (mMaskAddView.getVisibility() == View.VISIBLE && mChooseDialog.isSubjectUnloaded()) {
            MarketParams params = new MarketParams();
            // Asks for the results in descending order.
            params.setDescending(true);
            params.addCode(data.market, data.name);
            MarketApi.requestTickDetail(getContext(), params, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult result) {
                    if (result.isDefaultMode()) {
                        mChooseDialog.setSubjectData(result.getMarketData());
                    }
                }
            });
        }
    }

    /**
     * 停用大DDE数据
     */
    private void stopRefreshDDEData() {
        mMonitor.cancelRequest(TAG_DDE);
    }

    /**
     * 停用指标数据
     *
     * @param index 数据编号
     */
    private void stopRefreshIndexData(int index) {
        mSlowMonitor.cancelRequest(index);
    }

    /**
     * 获取数据时，开始序号，在已经获取了数据时使用
     *
     * @param list 已经获取的所有数据
     * @return 开始数据序号
     */
    private int getStartNo(List<Period> list) {
        // Returns the last index of the last Period's items. For example, 120 items give 119. It
        // returns 0 when nothing is cached.
        if (list == null || list.isEmpty()) {
            return 0;
        } else {
            Period.Candle[] data = list.get(list.size() - 1).items;
            if (data == null || data.length == 0) {
                return 0;
            }
            return data.length - 1;
        }
    }

    /**
     * 获取数据的数量
     *
     * @param list 以前获取的数据
     * @return 需要获取的数据的数量
     */
    private int getWantNum(List<Period> list) {
        // The first fetch asks for mDayNum entries, and later fetches ask for 1.
        if (list == null || list.isEmpty()) {
            return mDayNum;
        }
        return 1;
    }

    /**
     * 更新集合竞价的状态，确定是否开始刷新Batch的数据和停止刷新Batch的数据
     *
     * @return true表示重新初始化；false表示不是重新初始化
     */
    private boolean updateAuctionStatus(boolean refreshData) {
        // Returns true only when the state flipped, in which case initRender has already run.
        // refreshData only matters when the state is unchanged.
        boolean shouldDrawAuction = StockTagHelper.isLandscapeShowable(getContext(), mData, mDayNum, mTradeStatus == 2);
        if (mStockAuction != shouldDrawAuction) {
            mStockAuction = shouldDrawAuction;
            initRender(mData);
            if (shouldDrawAuction) {
                startRefreshAuctionData();
            } else {
                stopRefreshAuctionData();
            }
            return true;
        } else {
            if (shouldDrawAuction && refreshData) {
                startRefreshAuctionData();
            }
            return false;
        }
    }

    private void initRender(@NonNull UPMarketData data) {
        if (mTrendView == null || getContext() == null) {
            return;
        }
        // The vice count is re-read from settings on every rebuild.
        mViceNum = MarketSettings.getViceIndexNumber(getContext(), false);
        if (mDayNum > 1 && data.decimals == 18) {
            mViceNum = 1; // 类型18的多日分时，只显示一个副图
        }
        AbstractChartRenderer mainRender = IndicatorFactory.createIndicatorView(getContext(), mTrendView, 0, mMainIndexId, false);
        if (MarketUtils.isFutureMarket(data.decimals) || data.decimals == 18) {
            mainRender.removeFlags(2);
        }
        if (IndicatorFactory.isSettingEnabled(getContext(), mMainIndexId)) {
            mainRender.addFlags(8);
        }
        if (MarketSettings.isShowHoldingCosts(getContext())) {
            mainRender.addFlags(1024);
        }
        mainRender.setShowAxis(false);
        // mAuctionData is still null before the first auction response.
        if (mStockAuction) {
            mainRender.addFlags(32);
            mainRender.formatItemLabel(mAuctionData);
        }
        mainRender.addFlags(256);
        mainRender.addFlags(8192);

        // The renderer array is sized by the vice count, which may have just been lowered to 1 for
        // type 18.
        AbstractChartRenderer[] viceRenderers = new AbstractChartRenderer[mViceNum];
        for (int i = 0; i < mViceNum; i++) {
            viceRenderers[i] = IndicatorFactory.createIndicatorView(getContext(), mTrendView, i, mViceIndexIds[i], false);
            if (IndicatorFactory.isSettingEnabled(getContext(), mViceIndexIds[i])) {
                viceRenderers[i].addFlags(8);
            }
            if (IndicatorFactory.isTradingEnabled(getContext())) {
                viceRenderers[i].addFlags(4096);
            }
            if (mStockAuction) {
                viceRenderers[i].addFlags(32);
                viceRenderers[i].formatItemLabel(mAuctionData);
            }
        }
        // After the renderers are replaced, every cached series is pushed into the view again, so
        // nothing waits for the next response.
        mTrendView.setRenders(mainRender, viceRenderers);

        mTrendView.setData(data);
        mTrendView.setMinuteData(mDayNum, mMinuteDataList);
        mTrendView.setMaskMinuteData(mMaskMinuteDataList);
        mTrendView.setHoldCostData(mHoldCost);
        // DDE data is replayed only when a vice slot needs it.
        if (IndicatorFactory.containsVice(mViceIndexIds, mViceNum)) {
            mTrendView.setDDEData(mDDEDataList, getDDESize());
        }
        if (IndicatorFactory.hasSubIndicator(mMainIndexId)) {
            mTrendView.setIndexData(mData, mMainIndexId, mIndexDataMap.get(mMainIndexId));
        }
        for (int i = 0; i < mViceNum; i++) {
            if (IndicatorFactory.hasSubIndicator(mViceIndexIds[i])) {
                mTrendView.setIndexData(mData, mViceIndexIds[i], mIndexDataMap.get(mViceIndexIds[i]));
            }
        }
        // Uses the mask button's visibility as set by setMaskViewVisible. On the first load it is
        // still hidden here.
        if (mMaskAddView.getVisibility() == View.VISIBLE) {
            mainRender.setSelectedIndex(getResources().getDimensionPixelSize(R.dimen.up_market_stock_minute_title_disable_length));
        }
        if (mDayNum == 1) {
            updateYCenterTextRightMargin();
        }
    }

    /**
     * The DDE size equals the item count of the last minute Period, or 0 when there is no minute
     * data.
     */
    private int getDDESize() {
        if (mMinuteDataList == null || mMinuteDataList.isEmpty()) {
            return 0;
        }
        Period.Candle[] maxData = mMinuteDataList.get(mMinuteDataList.size() - 1).items;
        return maxData == null ? 0 : maxData.length;
    }
}
