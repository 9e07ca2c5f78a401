/*
 * Shows a stock's K-line chart with an optional overlaid comparison stock, DDE capital-flow data,
 * main and vice indicator data and, in landscape for Shanghai-market stocks, a chip panel in a
 * child fragment. startRefreshData fans out into separate requests, each under its own tag on one
 * MarketClient; each callback merges its result into a field list and pushes it into the trend
 * view, and stopRefreshData cancels the same tags. Scrolling to the left edge pages older K-lines
 * in chunks of 100 and then tops up the overlay and DDE lists to the same length. Changing the
 * period, the price adjustment mode or an indicator clears or rebuilds the affected state before
 * refreshing. Settings changes made while hidden are deferred until onActive.
 */
package com.velrodor.market.stock.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.market.StockPickLauncher;
import com.velrodor.common.util.FontUtils;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketSettings;
import com.velrodor.market.dialog.MarketStockMaskChooseDialog;
import com.velrodor.market.indicator.ContentWidthHelper;
import com.velrodor.market.indicator.IndicatorFactory;
import com.velrodor.market.indicator.MarketDataUtil;
import com.velrodor.market.indicator.MarketScreenUtil;
import com.velrodor.market.setting.indicator.IndicatorStore;
import com.velrodor.market.view.MarketKLineExpandView;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.MarketUtils;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Level2;
import com.velrodor.sdk.market.model.Movement;
import com.velrodor.sdk.market.model.Packet;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.model.BuySellData;

import java.util.List;

public class MarketStockKLineFragment extends MarketBaseFragment implements View.OnClickListener, MarketKLineExpandView.OnItemClickListener, UPMarketUIStockTrendView.SizeChangeListener,
        UPMarketUIStockTrendView.DisplayChangeListener, MarketStockMaskChooseDialog.MaskChooseListener, UPMarketUIStockTrendView.MoveEndCallback {
    /**
     * Request tags passed to mMonitor; every request and cancellation uses one of these, so each
     * value must stay distinct.
     */
    private static final int TAG_KLINE = 0;
    private static final int TAG_DDE = 1;
    private static final int TAG_MAIN_INDEX = 2;
    /**
     * One tag per vice indicator slot, indexed in step with mViceIndexIds, so both arrays must
     * keep the same length of four.
     */
    private static final int[] TAG_VICE_INDEX = new int[] {3, 4, 5, 6};
    private static final int TAG_MASK_KLINE = 7;
    private static final int TAG_MASK_HIS_KLINE = 8;
    private static final int TAG_HIS_DDE = 9;

    /**
     * Request tag for historical K-line paging, distinct from all other request tags.
     */
    private static final int TAG_KLINE_HIS = 10;

    private MarketClient mMonitor;
    private UPMarketUIStockTrendView mTrendView;
    private FrameLayout mChipLayout;
    private MarketStockChipFragment mChipFragment;

    /**
     * Main-chart indicator id; initRender, the index refresh and the DDE checks all read it.
     */
    private int mMainIndexId = 2;
    private final int[] mViceIndexIds = new int[] {
            101, 102, 103, 104
    };
    /**
     * Number of vice indicator slots in use, read from settings; every loop over mViceIndexIds and
     * TAG_VICE_INDEX stops at this count.
     */
    private int mViceNum = 1;
    private double mMaxValue;
    private double mMinValue;
    /**
     * Price adjustment mode sent as the request multiplier; when the setting changes, the cached
     * K-line lists are dropped so that data built with the old mode is not merged with new data.
     */
    private int mFQMode = 0; //复权方式

    /**
     * Indicator data keyed by indicator id, kept so that initRender can hand it back to the view
     * after the renderers are rebuilt.
     */
    private SparseArray<List<Packet>> mIndexDataMap = new SparseArray<>();

    /**
     * Chart period code; getWantNum maps several of these codes to a bar length, and changing it
     * through setType clears all cached lists.
     */
    private int mKLineType = 1;
    private List<Movement> mKLineDataList;
    /**
     * elapsedRealtime of the last successful K-line result; getWantNum uses it to size the next
     * incremental request.
     */
    private long mLastKLineDataTime;
    private SparseArray<BuySellData> mBSDataList = new SparseArray<>();
    private List<Level2> mDDEDataList;
    /**
     * Target length of the loaded history: it starts at 500, grows by each page that
     * loadMoreKLineData prepends, and is used as the trim limit for merges and as the count for
     * DDE and index requests.
     */
    private int mKLineNum = 500;

    private MarketKLineExpandView mOperateExpandView;
    private ProgressBar mProgressBar;
    /**
     * Cleared once a history page comes back with fewer than 100 bars; onLeftEnd then shows a
     * toast instead of paging.
     */
    private boolean mHasMoreKLineData = true; // 是否还有更多历史K线数据

    private MarketStockMaskChooseDialog mChooseDialog;
    private View mMaskAddView;
    private TextView mMaskStockView;
    /**
     * Comparison stock whose K-lines are overlaid on the main chart; null when no overlay is
     * active.
     */
    private UPMarketData mMaskData;
    private List<Movement> mMaskKLineDataList;
    private long mLastMaskKLineDataTime;
    private boolean mHasMoreMaskKLineData = true; // 是否还有更多对比K线数据

    /**
     * Holds display arguments that arrive before the trend view exists, so that initView can apply
     * them.
     */
    private Bundle mDisplayArguments; // 显示的参数

    /**
     * Set by onSettingChanged while the fragment is hidden; onActive applies the change and clears
     * the flag.
     */
    private boolean mSettingChanged; // 设置内容是否发生变化

    private UPMarketUIStockTrendView.Callback mCallback;
    /**
     * Set when a DDE result arrives before any K-line list exists; the next K-line result pushes
     * the stored DDE data to the view and clears the flag.
     */
    private boolean mIsInitDDEFailed;

    /**
     * Re-reads the vice count and rebuilds the renderers before refreshing. A changed adjustment
     * mode nulls both K-line lists, so getWantNum returns 500 and a full reload follows instead of
     * an incremental merge.
     */
    private void doSettingChange() {
        mViceNum = MarketSettings.getViceIndexNumber(getContext(), true);
        initRender();
        if (mTrendView != null) {
            mTrendView.requestLayout();
        }

        int value = MarketSettings.getXrxdValue(getContext());
        if (mFQMode != value) {
            mFQMode = value;
            mKLineDataList = null;
            mMaskKLineDataList = null;
        }
        startRefreshData(0);
    }

    /**
     * Close of the last bar in the list, or 0 when nothing is loaded; passed to the chip panel as
     * its last close price.
     */
    private double getClosePrice() {
        if (mKLineDataList != null && !mKLineDataList.isEmpty()) {
            return mKLineDataList.get(mKLineDataList.size() - 1).close;
        } else {
            return 0;
        }
    }

    /**
     * Linear scan that returns the close of the first bar whose market field equals the given
     * value, or 0 if no bar matches or the list is empty.
     */
    private double getClosePriceByDate(int date) {
        if (mKLineDataList != null && !mKLineDataList.isEmpty()) {
            for (Movement packet : mKLineDataList) {
                if (packet.market == date) {
                    return packet.close;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * DDE rendering is sized to the loaded K-line count, so DDE data lines up bar for bar with the
     * chart.
     */
    private int getDDESize() {
        return mKLineDataList != null ? mKLineDataList.size() : 0;
    }

    /**
     * Decides how many bars to request. Without data, it asks for a full 500. Within a minute of
     * the last result, it asks for only the latest bar. Otherwise it divides the elapsed time by
     * the period's bar length and rounds up.
     */
    private int getWantNum(List list, long lastRequestTime) {
        if (list == null || list.isEmpty()) { // 切换分时类型时，数据已经被清空，重新初始化
            return 500;
        }
        long time = SystemClock.elapsedRealtime();
        long interval = 60 * 1000; // 1分钟
        if (time - lastRequestTime < interval) { // 如果请求时间小于1分钟，则只请求最新一条数据
            return 1;
        }
        // 计算请求数据数量，以1分钟为基本单位
        if (mKLineType == 5) {
            interval *= 5;
        } else if (mKLineType == 6) {
            interval *= 15;
        } else if (mKLineType == 7) {
            interval *= 30;
        } else if (mKLineType == 8) {
            interval *= 60;
        } else if (mKLineType == 11) {
            interval *= 120;
        } else if (mKLineType == 1) {
            interval *= 24 * 60;
        } else if (mKLineType != 4) {
            return 1;
        }
        // Ceiling division capped at 500: for period code 5 (five-minute bars) with 12 minutes
        // elapsed, (12 + 5 - 1) / 5 = 3 bars are requested.
        int result = (int) (((time - lastRequestTime) + interval - 1) / interval);
        return Math.min(result, 500);
    }

    /**
     * Period and callback are set directly on the instance rather than in arguments; mCallback
     * must be non-null, because the overlay code calls it without a check.
     */
    public static MarketStockKLineFragment newInstance(int klineType, UPMarketUIStockTrendView.Callback callback) {
        MarketStockKLineFragment fragment = new MarketStockKLineFragment();
        fragment.mKLineType = klineType;
        fragment.mCallback = callback;
        return fragment;
    }

    /**
     * Builds and attaches the chip fragment only for daily K-lines (type 1) of a Shanghai-market
     * stock in landscape; otherwise mChipFragment keeps whatever it held before. The current
     * max/min and stock are passed in before the transaction is committed.
     */
    private void initChipFragment(View view) {
        // 筹码只在日K线下显示
        if (mKLineType == 1 && view != null && mData != null && MarketUtils.isShanghaiMarket(mData.category)
                && MarketScreenUtil.isLandscape(getContext())) {
            mChipLayout = (FrameLayout) view.findViewById(R.id.up_market_stock_kline_chip_layout);
            if (mChipLayout != null) {
                mChipFragment = new MarketStockChipFragment();
                mChipFragment.onMaxMinChanged(mMaxValue, mMinValue);
                mChipFragment.setData(mData);
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.up_market_stock_kline_chip_layout, mChipFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * 初始化绘图的信息内容
     */
    private void initRender() {
        // Renderers need a view and a context; callers may run this before initView or after
        // detach.
        if (mTrendView == null || getContext() == null) {
            return;
        }

        // The numeric flags are switched on the main renderer according to the user's chart
        // settings.
        AbstractChartRenderer mainRenderer = IndicatorFactory.createIndicatorView(getContext(), mTrendView, 0, mMainIndexId, true);
        if (IndicatorFactory.isSettingEnabled(getContext(), mMainIndexId)) {
            mainRenderer.addFlags(8);
        }
        if (MarketSettings.isShowGap(getContext())) {
            mainRenderer.addFlags(64);
        }
        if (MarketSettings.isShowHoldingCosts(getContext())) {
            mainRenderer.addFlags(1024);
        }
        if (MarketSettings.isShowPoint(getContext()) && mKLineType == 1) {
            mainRenderer.addFlags(2048);
        }
        // 主图指标为3时不绘制K线
        if (mMainIndexId == 3) {
            mainRenderer.removeFlags(4);
        } else {
            if (IndicatorStore.isKlineEnabled(getContext())) {
                mainRenderer.addFlags(4);
            } else {
                mainRenderer.removeFlags(4);
            }
        }

        // One renderer per active vice slot, so vice slots beyond mViceNum get no renderer.
        AbstractChartRenderer[] indicatorViews = new AbstractChartRenderer[mViceNum];
        for (int i = 0; i < mViceNum; i++) {
            indicatorViews[i] = IndicatorFactory.createIndicatorView(getContext(), mTrendView, i, mViceIndexIds[i], true);
            if (IndicatorFactory.isSettingEnabled(getContext(), mViceIndexIds[i])) {
                indicatorViews[i].addFlags(8);
            }
        }

        // Replacing the renderers drops what the view was drawing, so every cached data set
        // (K-lines, overlay, hold cost, buy/sell points, DDE and indicator data) is pushed again
        // right after.
        mTrendView.setRenderers(mainRenderer, indicatorViews);
        mTrendView.setData(mData);
        mTrendView.setKLineData(mData, mKLineType, mKLineDataList);
        mTrendView.setMaskKLineData(mMaskKLineDataList);
        mTrendView.setHoldCostData(mHoldCost);
        mTrendView.setBSData(mBSDataList);

        // DDE data is handed over only when a vice slot or the main indicator uses capital-flow
        // data.
        if (IndicatorFactory.containsVice(mViceIndexIds, mViceNum) || IndicatorFactory.isCapitalFlowIndexCheck(mMainIndexId)) {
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

        // While the overlay add button is shown, the main renderer's selected index is set from a
        // dimension resource.
        if (mMaskAddView.getVisibility() == View.VISIBLE) {
            mainRenderer.setSelectedIndex(getResources().getDimensionPixelSize(R.dimen.up_market_stock_minute_title_disable_length));
        }
    }

    /**
     * Tops up DDE history after a K-line page was prepended. It requests exactly the missing count
     * at an offset equal to the current DDE size. For example, with 600 K-lines and 500 DDE rows,
     * it asks for 100 rows at offset 500 and prepends them.
     */
    private void loadMoreDDEData() {
        if (!isVisibleToUser()) {
            return;
        }
        // The size check stops a negative count when the DDE list is already longer than the
        // K-line list.
        if (mMonitor == null || mData == null || mKLineDataList == null || mDDEDataList == null || mKLineDataList.size() < mDDEDataList.size()) {
            return;
        }
        // If no indicator needs DDE data any more, the DDE requests are cancelled instead of
        // paging.
        if (!IndicatorFactory.containsVice(mViceIndexIds, mViceNum) && !IndicatorFactory.isCapitalFlowIndexCheck(mMainIndexId)) {
            stopRefreshDDEData();
            return;
        }
        MarketParams params = new MarketParams(mData.market, mData.code);
        params.setSingleCode(mKLineType);
        params.setCount(mKLineDataList.size() - mDDEDataList.size());
        params.setOffset(mDDEDataList.size());
        mMonitor.requestHistory(TAG_HIS_DDE, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // The request is cancelled after the first default-mode result, so each page is
                // fetched once; older rows go to the front to match the chart's oldest-first
                // order.
                if (result.isDefaultMode()) {
                    mMonitor.cancelRequest(TAG_HIS_DDE);
                    if (mDDEDataList != null && result.getLevel2s() != null) {
                        mDDEDataList.addAll(0, result.getLevel2s());
                    }
                    mTrendView.setDDEData(mDDEDataList, getDDESize());
                }
            }
        });
    }

    /**
     * Pages 100 older bars starting at the current list size. The spinner stays visible until the
     * callback runs.
     */
    private void loadMoreKLineData() {
        if (!isVisibleToUser()) {
            return;
        }
        if (mMonitor == null || mData == null || mKLineDataList == null) {
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        MarketParams params = new MarketParams(mData.market, mData.code);
        params.setOffset(mKLineDataList.size());
        params.setSingleCode(mKLineType);
        params.setCount(100);
        params.setMultiplier(mFQMode);
        mMonitor.requestFinance(TAG_KLINE_HIS, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                mProgressBar.setVisibility(View.GONE);
                if (result.isDefaultMode()) {
                    mMonitor.cancelRequest(TAG_KLINE_HIS);
                    // A short page means the server has no older bars, so further left-edge
                    // scrolls show a toast instead.
                    if (result.getMovements() == null || result.getMovements().size() < 100) { // 数据不足则不再请求
                        mHasMoreKLineData = false;
                    }
                    if (result.getMovements() != null) {
                        // mKLineNum grows with the history, so later merges trim to the longer
                        // length. The overlay and DDE lists are then topped up to the new K-line
                        // count.
                        mKLineNum += result.getMovements().size();
                        mKLineDataList.addAll(0, result.getMovements());
                        mTrendView.setKLineData(mData, mKLineType, mKLineDataList);
                        loadMoreMaskKLineData();
                        loadMoreDDEData();
                    }
                }
            }
        });
    }

    /**
     * Fetches overlay bars until the overlay list is as long as the main list. For example, with
     * 600 main bars and 500 overlay bars, it requests 100 at offset 500.
     */
    private void loadMoreMaskKLineData() {
        if (!isVisibleToUser()) {
            return;
        }
        // Paging needs an overlay that is already loaded; before that, the initial overlay request
        // sizes itself to the main list.
        if (!mHasMoreMaskKLineData || mCallback.getMaskData() == null || mMaskKLineDataList == null) {
            return;
        }
        final int wantNum = mKLineDataList.size() - mMaskKLineDataList.size();
        if (wantNum <= 0) {
            return;
        }
        MarketParams params = new MarketParams(mMaskData.market, mMaskData.code);
        params.setSingleCode(mKLineType);
        params.setOffset(mMaskKLineDataList.size());
        params.setCount(wantNum);
        // The adjustment mode is read from settings here, not from mFQMode.
        params.setMultiplier(MarketSettings.getXrxdValue(getContext()));
        mMonitor.requestFinance(TAG_MASK_HIS_KLINE, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    mMonitor.cancelRequest(TAG_MASK_HIS_KLINE);
                    // A result shorter than requested marks the overlay history as exhausted.
                    if (result.getMovements() == null || result.getMovements().size() < wantNum) { // 数据不足则不再请求
                        mHasMoreMaskKLineData = false;
                    }
                    if (result.getMovements() != null) {
                        mMaskKLineDataList.addAll(0, result.getMovements());
                        mTrendView.setMaskKLineData(mMaskKLineDataList);
                    }
                }
            }
        });
    }

    private void loadQXData() {
        if (mData == null) {
            return;
        }
        MarketParams params = new MarketParams(mData.market, mData.name);
    }

    /**
     * The overlay entry point is hidden for index markets.
     */
    private void setMaskViewVisible(@NonNull UPMarketData data) {
        mMaskAddView.setVisibility(MarketUtils.isIndexMarket(data.market) ?  View.GONE : View.VISIBLE);
    }

    /**
     * Reads the key written by getDisplayArguments; a null bundle or missing key collapses the
     * operate view.
     */
    private void setOperateViewExpand(Bundle bundle) {
        if (mOperateExpandView != null) {
            mOperateExpandView.setIsExpand(bundle != null && bundle.getBoolean("display_operate_expand", false));
        }
    }

    /**
     * Loads tick details for the current stock into the choose dialog only while the add button is
     * visible and the dialog has no subject data yet, so repeated clicks do not re-request.
     */
    private void startRefreshBlockData(UPMarketData data) {
        if (mMaskAddView.getVisibility() != View.VISIBLE || !mChooseDialog.isSubjectUnloaded()) {
            return;
        }
        MarketParams params = new MarketParams();
        params.setDescending(true);
        params.addCode(data.market, data.code);
        MarketApi.requestTickDetail(getContext(), params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    mChooseDialog.setSubjectData(result.getMarketData());
                }
            }
        });
    }

    /**
     * Requests mKLineNum DDE rows and merges them into the existing list, trimmed to that count.
     * This is skipped when no active indicator uses DDE data.
     */
    private void startRefreshDDEData() {
        if (!isVisibleToUser()) {
            return;
        }
        if (mMonitor == null || mData == null) {
            return;
        }
        if (!IndicatorFactory.containsVice(mViceIndexIds, mViceNum) && !IndicatorFactory.isCapitalFlowIndexCheck(mMainIndexId)) {
            stopRefreshDDEData();
            return;
        }
        MarketParams params = new MarketParams(mData.market, mData.code);
        params.setSingleCode(mKLineType);
        params.setCount(mKLineNum);
        mMonitor.requestHistory(TAG_DDE, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    mDDEDataList = MarketDataUtil.mergeAndTrimDDE(mDDEDataList, result.getLevel2s(), mKLineNum);

                    // If the K-lines have not arrived yet, the DDE data is kept but not drawn, and
                    // the K-line callback draws it later.
                    if (mKLineDataList == null) {
                        mIsInitDDEFailed = true;
                    } else {
                        mTrendView.setDDEData(mDDEDataList, getDDESize());
                    }
                }
            }
        });
    }

    /**
     * Fetches data for one indicator under its slot's tag, using the indicator's default sub-index
     * as the code and the period as the level.
     */
    private void startRefreshIndexData(int tag, int indexId) {
        if (!isVisibleToUser()) {
            return;
        }
        if (mMonitor == null || mData == null) {
            return;
        }

        loadQXData();

        int defaultSubIndex = IndicatorFactory.getDefaultSubIndex(indexId);
        // A default sub-index of 0 means the indicator has no data to request, so any running
        // request under this tag is cancelled.
        if (defaultSubIndex == 0) {
            stopRefreshIndexData(tag);
        } else {
            MarketParams params = new MarketParams(mData.market, mData.code);
            params.setSingleCode(defaultSubIndex);
            params.setLevel(mKLineType);
            params.setCount(mKLineNum);
            params.setMultiplier(mFQMode);
            mMonitor.requestBoard(tag, params, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult result) {
                    if (result.isDefaultMode()) {
                        // The result is cached by indicator id for initRender, and the tag is
                        // cancelled, so each indicator is loaded once per refresh.
                        mIndexDataMap.put(indexId, result.getPackets());
                        mTrendView.setIndexData(mData, indexId, result.getPackets());
                        stopRefreshIndexData(tag);
                    }
                }
            });
        }
    }

    /**
     * The request size comes from getWantNum: a full 500 on first load, or only the bars added
     * since the last result.
     */
    private void startRefreshKLineData() {
        if (!isVisibleToUser()) { // 如果不可见就不会刷新数据，避免资源浪费
            return;
        }
        if (mMonitor == null || mData == null) {
            return;
        }

        MarketParams params = new MarketParams(mData.market, mData.code);
        params.setSingleCode(mKLineType);
        params.setCount(getWantNum(mKLineDataList, mLastKLineDataTime));
        params.setMultiplier(mFQMode);
        mMonitor.requestFinance(TAG_KLINE, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    // The timestamp is taken on success only, so a failed refresh leaves the next
                    // request sized from the previous success.
                    mLastKLineDataTime = SystemClock.elapsedRealtime();
                    // The new bars are merged into the existing list and trimmed to mKLineNum, so
                    // paged history is kept.
                    mKLineDataList = MarketDataUtil.mergeAndTrimLines(mKLineDataList, result.getMovements(), mKLineNum);
                    mTrendView.setKLineData(mData, mKLineType, mKLineDataList);
                    if (mChipFragment != null) {
                        mChipFragment.setlastClosePrice(getClosePrice());
                    }
                    if (mIsInitDDEFailed) {
                        mTrendView.setDDEData(mDDEDataList, getDDESize());
                        mIsInitDDEFailed = false;
                    }
                }
                // Runs for every result, including non-default ones, with the count recomputed
                // from the updated list and time.
                mMonitor.cancelRequestRange(TAG_KLINE, getWantNum(mKLineDataList, mLastKLineDataTime));
            }
        });
    }

    /**
     * 刷新叠加对比股票的K线数据
     */
    private void startRefreshMaskKLineData() {
        if (!isVisibleToUser()) { // 如果不可见就不会刷新数据，避免资源浪费
            return;
        }
        // The overlay stock comes from the shared callback. If it is null, any overlay state is
        // cleared. If it is a different stock, the cached overlay bars are dropped and the dialog
        // selection is synced.
        UPMarketData maskData = mCallback.getMaskData();
        if (maskData == null) {
            stopRefreshMaskKLineData(true);
        } else {
            if (!MarketDataUtils.isSameStock(maskData, mMaskData)) {
                mMaskData = maskData;
                mMaskKLineDataList = null;
                mChooseDialog.setSelectedData(maskData);
            }

            mMaskStockView.setVisibility(View.VISIBLE);
            mMaskStockView.setText(mMaskData.displayName);

            MarketParams params = new MarketParams(mMaskData.market, mMaskData.code);
            params.setSingleCode(mKLineType);
            int wantNum = getWantNum(mMaskKLineDataList, mLastMaskKLineDataTime);
            // A full initial load is raised to at least the main list's length, so paged history
            // also gets overlay bars. For example, 700 main bars give a request of 700 instead of
            // 500.
            if (wantNum == 500) {
                wantNum = Math.max(wantNum, mKLineDataList == null ? 0 : mKLineDataList.size());
            }
            params.setCount(wantNum);
            params.setMultiplier(MarketSettings.getXrxdValue(getContext()));
            mMonitor.requestFinance(TAG_MASK_KLINE, params, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult result) {
                    if (result.isDefaultMode()) {
                        mLastMaskKLineDataTime = SystemClock.elapsedRealtime();
                        mMaskKLineDataList = MarketDataUtil.mergeAndTrimLines(mMaskKLineDataList, result.getMovements(), mKLineNum);
                        mTrendView.setMaskKLineData(mMaskKLineDataList);
                    }
                    mMonitor.cancelRequestRange(TAG_MASK_KLINE, getWantNum(mMaskKLineDataList, mLastMaskKLineDataTime));
                }
            });
        }
    }

    /**
     * The live and history DDE requests are both cancelled.
     */
    private void stopRefreshDDEData() {
        mMonitor.cancelRequest(TAG_DDE);
        mMonitor.cancelRequest(TAG_HIS_DDE);
    }

    private void stopRefreshIndexData(int tag) {
        mMonitor.cancelRequest(tag);
    }

    /**
     * Also cancels overlay paging, since it is started by the K-line paging callback.
     */
    private void stopRefreshKLineData() {
        mMonitor.cancelRequest(TAG_KLINE);
        mMonitor.cancelRequest(TAG_KLINE_HIS);
        mMonitor.cancelRequest(TAG_MASK_HIS_KLINE);
    }

    /**
     * isEmpty also clears the overlay stock, its bars, the label, the chart overlay and the dialog
     * selection; with false, only the requests stop, so a later refresh restores the overlay.
     */
    private void stopRefreshMaskKLineData(boolean isEmpty) {
        mMonitor.cancelRequest(TAG_MASK_KLINE);
        mMonitor.cancelRequest(TAG_MASK_HIS_KLINE);
        if (isEmpty) {
            mMaskData = null;
            mMaskStockView.setVisibility(View.GONE);
            mMaskKLineDataList = null;
            mTrendView.setMaskKLineData(null);
            mChooseDialog.setSelectedData((UPMarketData) null);
        }
    }

    @Override
    public Bundle getDisplayArguments() {
        Bundle bundle = new Bundle();
        if (mTrendView != null) {
            bundle.putAll(mTrendView.getDisplayArguments());
            bundle.putBoolean("display_operate_expand", mOperateExpandView.isExpand());
        }
        return bundle;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_stock_kline_fragment;
    }

    @Override
    public void initView(View root) {
        mMonitor = new MarketClient(getContext());

        mProgressBar = root.findViewById(R.id.up_market_kline_progress_bar);
        mTrendView = root.findViewById(R.id.up_market_stock_kline_view);
        mTrendView.setPaintFont(FontUtils.getDefaultTypeface(getContext()));
        mTrendView.setCallback(mCallback);
        mTrendView.setSizeChangeListener(this);
        mTrendView.setDisplayChangeListener(this);
        mTrendView.setSupportDragAndScale(true);
        mTrendView.setDisplayArguments(mDisplayArguments);
        mTrendView.setSyncKLineView(false);
        mTrendView.setMoveEndCallBackListener(this);
        // In portrait, the graph size is set from the content width and the vice chart height.
        if (!MarketScreenUtil.isLandscape(getContext())) {
            int mainChartHeight = getResources().getDimensionPixelSize(R.dimen.up_market_stock_trend_main_height);
            int viceChartHeight = getResources().getDimensionPixelSize(R.dimen.up_market_stock_trend_vice_height);
            mTrendView.setGraphSize(ContentWidthHelper.getContentWidth(getContext()), viceChartHeight);
        }

        mOperateExpandView = root.findViewById(R.id.up_market_kline_operate_view);
        mOperateExpandView.setOnItemClickListener(this);
        setOperateViewExpand(mDisplayArguments);

        // Seeds the adjustment mode, so doSettingChange only reloads when the setting later
        // differs.
        mFQMode = MarketSettings.getXrxdValue(getContext());

        mMaskAddView = root.findViewById(R.id.up_market_stock_kline_mask_add_btn);
        mMaskAddView.setOnClickListener(this);
        mMaskStockView = root.findViewById(R.id.up_market_stock_kline_mask_stock);
        mMaskStockView.setOnClickListener(this);
        mChooseDialog = new MarketStockMaskChooseDialog(getContext(), this);
        mChooseDialog.setSelectedData(mMaskData);
    }

    @Override
    public void initWithData(View root, @NonNull UPMarketData data) {
        mViceNum = MarketSettings.getViceIndexNumber(getContext(), true);
        initRender();
        initChipFragment(root);
        setMaskViewVisible(data);
        setChipViewVisible(MarketSettings.enabled);
    }

    /**
     *  将十字线移动到指定位置
     * @param position 指定位置
     */
    public void moveCrossLine(int position) {
        mTrendView.moveCrossLine(position);
    }

    @Override
    public void onActive() {
        if (mSettingChanged) {
            doSettingChange();
            mSettingChanged = false;
        }
        if (mChipLayout != null) {
            boolean shown = mChipLayout.getVisibility() == View.VISIBLE;
            if (shown != MarketSettings.enabled) {
                setChipViewVisible(MarketSettings.enabled);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one used in onSearchClicked. Only the first picked stock is
        // used, and the dialog is dismissed whenever the list is non-empty.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            List<UPMarketData> list = StockPickLauncher.getResults(data);
            if (list != null && !list.isEmpty()) {
                UPMarketData result = list.get(0);
                if (result != null) {
                    mChooseDialog.setSelectedData(result);
                    onItemSelected(result);
                }
                mChooseDialog.dismiss();
            }
        }
    }

    @Override
    public void onChipIconClicked() {
        MarketSettings.enabled = !MarketSettings.enabled;
        setChipViewVisible(MarketSettings.enabled);
    }

    @Override
    public void onClick(View v) {
        // The add button loads dialog data and opens the chooser; tapping the overlay label passes
        // null, which removes the overlay.
        if (v.getId() == R.id.up_market_stock_kline_mask_add_btn) {
            startRefreshBlockData(mData);
            mChooseDialog.show();
        } else if (v.getId() == R.id.up_market_stock_kline_mask_stock) {
            onItemSelected(null);
        }
    }

    @Override
    public void onCrossStateChanged(boolean isShow) {
        if (!isShow && mChipFragment != null && MarketSettings.enabled) {
            mChipFragment.startRefreshData(0);
        }
    }

    @Override
    public void onItemClick(long id) {
        if (id == R.id.up_market_kline_scale_large) {
            mTrendView.zoomIn();

        } else if (id == R.id.up_market_kline_scale_small) {
            mTrendView.zoomOut();

        } else if (id == R.id.up_market_kline_move_left) {
            mTrendView.moveKLine(0 - 1, true);

        } else if (id == R.id.up_market_kline_move_right) {
            mTrendView.moveKLine(1, true);

        } else if (id == R.id.up_market_kline_orientation) {
            // After switching orientation, the cross state is set to 1.
            if (mCallback != null) {
                mCallback.onSwitchLandPort();
            }
            setCrossState(1);
        }
    }

    @Override
    public void onItemSelected(UPMarketData data) {
        if (MarketDataUtils.isSameStock(mMaskData, data)) {
            return;
        }
        mMaskData = data;
        mMaskKLineDataList = null;
        mCallback.setMaskData(data);
        if (data != null) {
            mTrendView.setMaskKLineData(null);
            startRefreshMaskKLineData();
        } else {
            stopRefreshMaskKLineData(true);
        }
    }

    @Override
    public void onLeftEnd() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (mHasMoreKLineData) {
            loadMoreKLineData();
        } else {
            String message = context.getResources().getString(R.string.up_marketui_sdk_move_left_end);
            ToastHelper.makeText(context, message, 1).show();
        }
    }

    @Override
    public void onMainGraphChanged(Rect mainRect) {
        if (mOperateExpandView != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mOperateExpandView.getLayoutParams();
            // Places the operate view so its bottom sits the margin height above the main graph's
            // bottom edge.
            params.topMargin = mainRect.bottom - getResources().getDimensionPixelSize(R.dimen.up_market_kline_expand_view_margin_bottom)
                    - getResources().getDimensionPixelSize(R.dimen.up_market_kline_expand_view_height);
            mOperateExpandView.requestLayout();
        }
        if (mChipFragment != null) {
            setChipViewVisible(MarketSettings.enabled);
            mChipFragment.onMainGraphChanged(mainRect);
        }
    }

    @Override
    public void onMaxMinChanged(double max, double min, int date) {
        mMaxValue = max;
        mMinValue = min;
        if (mChipFragment != null) {
            mChipFragment.updateData(date, getClosePriceByDate(date));
            mChipFragment.onMaxMinChanged(max, min);
        }
    }

    @Override
    public void onMove(int position) {
        // position is treated as 1-based, so it maps to index position - 1.
        if (mKLineDataList != null && mChipFragment != null && position <= mKLineDataList.size()) {
            Movement packet = mKLineDataList.get(position - 1);
            final int date = packet.market;
            final double closePrice = packet.close;
            mChipFragment.updateData(date, closePrice);
        }
    }

    @Override
    public void onRightEnd() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        String message = context.getResources().getString(R.string.up_marketui_sdk_move_right_end);
        ToastHelper.makeText(context, message, 1).show();
    }

    @Override
    public void onScrollToStart() {
        if (mHasMoreKLineData) {
            loadMoreKLineData();
        }
    }

    @Override
    public void onSearchClicked() {
        StockPickLauncher launcher = StockPickLauncher.create();
        // Limits the picker with a filter string; results return through onActivityResult with
        // code 100.
        launcher.setFilter("setcode=0 or setcode=1");
        launcher.startForResult(getContext(), this, 100);
    }

    @Override public void onGraphHeightChanged(int graphHeight) { }

    /**
     * Applies settings at once when visible; otherwise it defers them to onActive through
     * mSettingChanged.
     */
    public void onSettingChanged() {
        if (isVisibleToUser()) {
            doSettingChange();
        } else {
            mSettingChanged = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unless the cross state is 4, it is reset to 1 when the fragment starts.
        if (mTrendView != null && mTrendView.getCrossState() != 4) {
            mTrendView.setCrossState(1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mTrendView == null) {
            return;
        }
        // In a UPBaseActivity, the cross state is reset to 1 unless the activity is stopped and
        // the state is 4.
        if (getActivity() != null && getActivity() instanceof UPBaseActivity && (!((UPBaseActivity) getActivity()).isStopped() || mTrendView.getCrossState() != 4)) {
            mTrendView.setCrossState(1);
        }
        mTrendView.onStop();
    }

    public void setChipViewVisible(boolean visible) {
        // The panel is shown only if both the argument and the global flag are true; the view's
        // chip state, however, follows the argument alone.
        boolean show = visible && MarketSettings.enabled;
        if (MarketScreenUtil.isLandscape(getContext()) && mData != null && MarketUtils.isShanghaiMarket(mData.category) && mChipLayout != null && mTrendView != null) {
            // Does nothing until the chip fragment is attached, since starting or stopping its
            // refresh needs it added.
            if (mChipFragment == null || !mChipFragment.isAdded()) {
                return;
            }
            mTrendView.setChipShow(visible);
            mChipLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            // Right padding reserves room for the chip panel so the chart does not draw beneath
            // it.
            mTrendView.setPaddingRight(show ? getResources().getDimensionPixelSize(R.dimen.up_market_stock_chip_width) : 0);
            if (show) {
                mChipFragment.startRefreshData(0);
            } else {
                mChipFragment.stopRefreshData();
            }
        }
    }

    public void setCrossState(int state) {
        if (mTrendView != null) {
            mTrendView.setCrossState(state);
        }
    }

    @Override
    public void setData(UPMarketData data) {
        // Read before super.setData, which replaces mData.
        int lastCategory = mData != null ? mData.category : 0;
        super.setData(data);

        if (data == null) {
            return;
        }
        // A change of the category can change whether the chip panel applies, so it is
        // rebuilt, but only once started.
        if (lastCategory != data.category && isStarted()) {
            initChipFragment(mRootView);
            setChipViewVisible(MarketSettings.enabled);
        }
        if (mTrendView != null) {
            mTrendView.setData(data);
        }
        if (mChipFragment != null) {
            mChipFragment.setData(data);
        }
    }

    @Override
    public void setDisplayArguments(Bundle args) {
        setOperateViewExpand(args);
        if (mTrendView != null) {
            mTrendView.setSyncKLineView(false);
            mTrendView.setDisplayArguments(args);
        } else {
            mDisplayArguments = args;
        }
    }

    @Override
    public void setHoldCost(double cost) {
        super.setHoldCost(cost);
        // The cost is passed to the view only when showing holding costs is enabled;
        // super.setHoldCost keeps the value for initRender.
        if (MarketSettings.isShowHoldingCosts(getContext()) && mTrendView != null) {
            mTrendView.setHoldCostData(cost);
        }
    }

    /**
     * Setting the same id does nothing. A new id rebuilds the renderers, rechecks whether DDE data
     * is still needed, and loads the new indicator's data.
     */
    public void setMainIndex(int newValue) {
        boolean result = mMainIndexId != newValue;
        mMainIndexId = newValue;
        if (result) {
            initRender();
            startRefreshDDEData();
            startRefreshIndexData(TAG_MAIN_INDEX, newValue);
        }
    }

    @Override
    public void setTrendLongClickData(AbstractChartRenderer.PointInfo pointInfo) {
        if (mChipFragment != null) {
            mChipFragment.updateTrendLongClickData(pointInfo);
        }
    }

    /**
     * A new period makes every cached series invalid. Nulling the lists makes the refresh load 500
     * bars again, and history paging is re-enabled.
     */
    public void setType(int newValue) {
        boolean result = mKLineType != newValue;
        mKLineType = newValue;
        if (result) {
            mKLineDataList = null;
            mMaskKLineDataList = null;
            mDDEDataList = null;
            mHasMoreKLineData = true;
            startRefreshData(0);
        }
    }

    /**
     * An index at or beyond the four slots is ignored. A changed id rebuilds the renderers and
     * loads data under that slot's tag.
     */
    public void setViceIndex(int index, int newValue) {
        if (index >= mViceIndexIds.length) {
            return;
        }
        boolean result = mViceIndexIds[index] != newValue;
        mViceIndexIds[index] = newValue;
        if (result) {
            initRender();
            startRefreshDDEData();
            startRefreshIndexData(TAG_VICE_INDEX[index], newValue);
        }
    }

    @Override
    public void startRefreshData(int delayTime) {
        loadQXData();
        startRefreshKLineData();
        startRefreshMaskKLineData();
        startRefreshDDEData();
        startRefreshIndexData(TAG_MAIN_INDEX, mMainIndexId);
        for (int i = 0; i < mViceNum; i++) {
            startRefreshIndexData(TAG_VICE_INDEX[i], mViceIndexIds[i]);
        }
        if (mChipFragment != null && MarketSettings.enabled) {
            mChipFragment.startRefreshData(0);
        }
    }

    @Override
    public void stopRefreshData() {
        stopRefreshKLineData();
        stopRefreshMaskKLineData(false);
        stopRefreshDDEData();
        stopRefreshIndexData(TAG_MAIN_INDEX);
        for (int i = 0; i < mViceNum; i++) {
            stopRefreshIndexData(TAG_VICE_INDEX[i]);
        }
        if (mChipFragment != null) {
            mChipFragment.stopRefreshData();
        }
    }

}
