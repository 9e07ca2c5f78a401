/*
 * Shows a panel with an intraday minute chart for the day picked from a k-line long-press, with a
 * header of price, change, ratio and average price, plus previous and next day buttons. show
 * stores the market data and builds the chart renderers, and hide clears that state, cancels
 * requests and notifies the callback. setLongClickKlineData posts a message to a main-looper
 * handler. handleMessage resets the panel, then requests minute data through MarketClient and
 * merges the results into the chart. The panel reacts to the trend view's cross-line and
 * index-name events. The selected secondary indicator is kept in MarketSettings and cycles through
 * a fixed list.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.util.FontUtils;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.core.utils.NetworkUtils;
import com.velrodor.market.MarketSettings;
import com.velrodor.market.indicator.IndicatorFactory;
import com.velrodor.market.indicator.MarketDataUtil;
import com.velrodor.sdk.market.MarketCategoryUtils;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.i.indicator.BaseIndicatorChart;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.sdk.marketui.util.IndicatorNames;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the listener for its own buttons, the trend view callback, the index chooser dialog
 * callback and the handler callback, so all of these events are routed into this one object.
 */
public class UPMarketStockHisMinuteView extends ConstraintLayout implements View.OnClickListener, UPMarketUIStockTrendView.Callback, UPMarketStockIndexChooseDialog.OnIndexChooseListener, Handler.Callback {
    private TextView mDateView;
    private TextView mAvgPriceView;
    private TextView mCloseTitle;
    private TextView mPriceView;
    private TextView mChangeValueView;
    private TextView mChangeRatioView;
    private TextView mPreView;
    private TextView mNextView;
    private UPMarketUIStockTrendView mTrendView;
    private HisMinuteCallback mCallback;

    private UPMarketData mMarketData;
    private List<Period> mMinuteDataList;
    /**
     * Allowed secondary indicator ids, set by show through initViceIndex; getCurrentIndex falls
     * back to 101 while it is null.
     */
    private Integer[] mViceIndexes;
    private UPMarketStockIndexChooseDialog mIndexChooseDialog;
    private MarketClient mMarketAgent;

    /**
     * Set by show and cleared by hide; setLongClickKlineData ignores input while it is false.
     */
    private boolean mIsShown;
    /**
     * True while the trend view reports a cross-line state other than 1; it chooses which header
     * mode is used after new data arrives.
     */
    private boolean mCrossShown = false;
    /**
     * Last point passed to setLongClickKlineData, used to skip repeated requests for the same
     * depth and to refresh the header.
     */
    private AbstractChartRenderer.PointInfo mData;
    //私有的handler异步处理消息
    private Handler mHandler = new Handler(Looper.getMainLooper(), this);
    /**
     * Reset before each request so that request shows the network-error toast at most once.
     */
    private boolean sIsToastNetError;

    public UPMarketStockHisMinuteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UPMarketStockHisMinuteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        // Inflates the layout into this view and attaches it here, so the fields below are
        // available only after inflation finishes.
        View rootView = LayoutInflater.from(context).inflate(R.layout.up_market_stock_his_minute_layout, this, true);
        rootView.findViewById(R.id.up_market_his_minute_close_btn).setOnClickListener(this);
        rootView.findViewById(R.id.up_market_his_minute_pre_day).setOnClickListener(this);
        rootView.findViewById(R.id.up_market_his_minute_next_day).setOnClickListener(this);

        mDateView = rootView.findViewById(R.id.up_market_his_minute_date);
        mAvgPriceView = rootView.findViewById(R.id.up_market_his_minute_av_price);
        mCloseTitle = rootView.findViewById(R.id.up_market_his_minute_close);
        mPriceView = rootView.findViewById(R.id.up_market_his_minute_now_price);
        mChangeValueView = rootView.findViewById(R.id.up_market_his_minute_chg_value);
        mChangeRatioView = rootView.findViewById(R.id.up_market_his_minute_chg_ratio);

        mPreView = rootView.findViewById(R.id.up_market_his_minute_pre_day);
        mNextView = rootView.findViewById(R.id.up_market_his_minute_next_day);

        mTrendView = rootView.findViewById(R.id.up_market_his_minute_trend_view);
        mTrendView.setPaintFont(FontUtils.getDefaultTypeface(context));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.up_market_his_minute_close_btn) {
            hide();

        } else if (id == R.id.up_market_his_minute_next_day) {
            if (mCallback != null) {
                mCallback.goNextDay();
            }

        } else if (id == R.id.up_market_his_minute_pre_day) {
            if (mCallback != null) {
                mCallback.goPreDay();
            }
        }
    }

    public void setCallback(HisMinuteCallback callback) {
        mCallback = callback;
    }

    /**
     * Order matters: the vice index list must be set before initRender, because getCurrentIndex
     * checks the stored id against it.
     */
    public void show(UPMarketData marketData) {
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
        mIsShown = true;
        mMarketData = marketData;
        initViceIndex();
        initRender();
    }

    private void initRender() {
        // Rebuilds both renderers on every call; show, switching the vice indicator and picking
        // one from the dialog all go through here.
        AbstractChartRenderer mainRender = IndicatorFactory.createIndicatorView(getContext(), mTrendView, 0, 1, false);
        if (MarketCategoryUtils.isFutureMarket(mMarketData.category)) {
            mainRender.removeFlags(2);
        }
        mainRender.addFlags(128);
        ((BaseIndicatorChart) mainRender).setWide(true);
        // The secondary renderer is created for the current id from MarketSettings, limited to the
        // allowed list.
        int viceIndex = getCurrentIndex();
        AbstractChartRenderer[] viceRenders = {
                IndicatorFactory.createIndicatorView(getContext(), mTrendView, 0, viceIndex, false)
        };
        ((BaseIndicatorChart) viceRenders[0]).setWide(true);
        if (IndicatorFactory.isTradingEnabled(getContext())) {
            viceRenders[0].addFlags(4096);
        }
        if (IndicatorFactory.isSettingEnabled(getContext(), viceIndex)) {
            viceRenders[0].addFlags(8);
        }
        mTrendView.setCallback(this);
        mTrendView.setCrossLineTraceMainRender(true);
        mTrendView.setRenders(mainRender, viceRenders);
        mTrendView.setData(mMarketData);
        // Passes the current minute list, which may be null or empty until the first response
        // arrives.
        mTrendView.setDataList(1, mMinuteDataList);

    }

    /**
     * Clearing mData means the same day can be requested again after reopening; clearing
     * mMarketData makes later long-press input return early.
     */
    public void hide() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
        mIsShown = false;
        stopRefreshData();
        if (null != mCallback) {
            mCallback.onExit();
        }
        mData = null;
        mMarketData = null;
        mMinuteDataList = null;
    }

    /**
     * The order of these ids sets the switching cycle used by getNextIndex.
     */
    private void initViceIndex() {
        ArrayList<Integer> indexes = new ArrayList<>();
        indexes.add(101);
        indexes.add(102);
        mViceIndexes = indexes.toArray(new Integer[0]);
    }

    @Override
    public void onSwitchLandPort() {
    }

    @Override
    public void onClickMainGraph() {
    }

    @Override
    public void onClickViceGraph(int index) {
        // Tapping the secondary chart moves to the next allowed indicator, saves it and rebuilds
        // the renderers.
        switchViceIndex();
    }

    private void switchViceIndex() {
        int viceIndex = getCurrentIndex();
        int nextIndex = getNextIndex(viceIndex);
        MarketSettings.setHisMinViceIndexCurrentId(getContext(), nextIndex);
        initRender();
    }

    /**
     * Wraps around the list: with ids 101 and 102, 101 gives 102 and 102 gives 101, and an id not
     * in the list is returned unchanged.
     */
    private int getNextIndex(int currentIndex) {
        boolean isFound = false;
        for (int i = 0; i < mViceIndexes.length; i++) {
            //定位,找到传入的索引,并切换到下一个索引
            if (isFound || currentIndex == mViceIndexes[i]) {
                isFound = true;
                return mViceIndexes[i < mViceIndexes.length - 1 ? i + 1 : 0];
            }
        }
        return currentIndex;
    }

    @Override
    public void onClickIndexName(boolean isMainGraph, int index) {
        // Copies the allowed ids into a fresh list for the dialog; the dialog is created once and
        // reused on later taps.
        ArrayList<Integer> enableIndexes = new ArrayList<>(Arrays.asList(mViceIndexes));
        int currentIndex = getCurrentIndex();
        if (mIndexChooseDialog == null) {
            mIndexChooseDialog = new UPMarketStockIndexChooseDialog(getContext(), this);
        }
        mIndexChooseDialog.showIndexList(enableIndexes, currentIndex, false, index);
        mIndexChooseDialog.showAtBottom();
    }

    /**
     * Falls back to 101 when the stored id is missing from the allowed list, or when that list is
     * not yet set.
     */
    private int getCurrentIndex() {
        int currentIndex = MarketSettings.getHisMinViceIndexCurrentId(getContext(), 101);

        if (mViceIndexes != null && isIndexValid(currentIndex, mViceIndexes)) {
            return currentIndex;
        } else {
            return 101;
        }
    }

    private boolean isIndexValid(int currentIndex, Integer[] enableIndexes) {
        boolean isValid = false;
        for (Integer indexName : enableIndexes) {
            if (currentIndex == indexName) {
                isValid = true;
                break;
            }
        }
        return isValid;
    }

    @Override
    public void onClickIndexSetting() {

    }

    @Override
    public void onClickLockView(int index) {

    }

    @Override
    public void onCrossStateChanged(int state) {
        // Only state 1 counts as no cross line; in any other state the header is refreshed from
        // mData in cross-line mode.
        mCrossShown = state != 1;
        updateHeaderView(mData, mCrossShown);
    }

    @Override
    public void updateTrendLongClickView(AbstractChartRenderer.PointInfo data, boolean isForce) {
        // During a long press the header always shows the touched point's values.
        updateHeaderView(data, true);
    }

    @Override
    public UPMarketData getMaskData() {
        return null;
    }

    @Override
    public void setMaskData(UPMarketData tickerData) {

    }

    @Override
    public void onIndexChose(int indicatorId, boolean isMainIndex, int position) {
        // Saves the chosen id before rebuilding so getCurrentIndex returns it in initRender.
        MarketSettings.setHisMinViceIndexCurrentId(getContext(), indicatorId);
        initRender();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // View.isShown also checks ancestor visibility, so a message that arrives after the panel
        // is hidden is dropped.
        if (!isShown()) {
            return false;
        }
        AbstractChartRenderer.PointInfo info = (AbstractChartRenderer.PointInfo) msg.obj;

        if (mMinuteDataList != null) {
            // Cleared before the header update, so the header shows zeros until the new day's data
            // arrives.
            mMinuteDataList.clear();
        }
        mDateView.setText(IndicatorNames.formatDate(info.depth));
        updateHeaderView(info, false);
        // Sets the trend view back to cross state 1 for the new day.
        mTrendView.setCrossState(1);
        startRefreshMinuteData(info);

        return true;
    }

    /**
     * 请求网络分时数据
     *
     * @param info 长按点信息
     */
    private void startRefreshMinuteData(AbstractChartRenderer.PointInfo info) {
        // Requires market data with a non-empty name; otherwise no request is made.
        if (mMarketData == null || TextUtils.isEmpty(mMarketData.name)) {
            return;
        }
        if (mMarketAgent == null) {
            mMarketAgent = new MarketClient(getContext());
        }

        // After this clear the list is empty, so getStartNo below returns 0 and the request starts
        // at offset 0.
        if (mMinuteDataList != null) {
            mMinuteDataList.clear();
        }

        boolean isLatest;
        // A day counts as latest when its depth equals the market data's extraFlagA or the point's
        // flagB is set; only other days pass depth to setRetryCount.
        if (mMarketData.extraFlagA == info.depth || info.flagB) {
            isLatest = true;
        } else {
            isLatest = false;
        }

        MarketParams params = new MarketParams(mMarketData.market, mMarketData.name);

        int offset = getStartNo(mMinuteDataList);
        params.setOffset(offset);
        if (!isLatest) {
            params.setRetryCount(info.depth);
        }
        sIsToastNetError = false;
        mMarketAgent.requestRank(0, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    List<Period> periods = result.getPeriods();
                    // New periods are merged into the existing list before the trailing bar is
                    // added and the chart and callback limit are updated from the merged list.
                    mMinuteDataList = MarketUtils.mergeQuotes(mMinuteDataList, periods, 1);
                    MarketDataUtil.appendBar(mMinuteDataList, mMarketData, 1);
                    mTrendView.setDataList(1, mMinuteDataList);
                    mMarketAgent.setCallbackLimit(0, getStartNo(mMinuteDataList));
                    // Uses the stored point and current cross state, so an active cross line keeps
                    // showing the touched values.
                    updateHeaderView(mData, mCrossShown);
                    if (!isLatest) {
                        // Past days are loaded once: every pending request is cancelled after the
                        // first successful result.
                        stopRefreshData();
                    }
                } else {
                    // A failed result shows a toast only when there is no network connection, and
                    // only once per request.
                    if (!NetworkUtils.isConnected(getContext()) && !sIsToastNetError) {
                        sIsToastNetError = true;
                        ToastHelper.makeText(getContext(), R.string.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 停止请求数据
     */
    private void stopRefreshData() {
        if (mMarketAgent != null) {
            mMarketAgent.cancelAll();
        }
    }

    /**
     * 更新头部的价格、涨跌信息
     *
     * @param info 长按点信息
     * @param flag 是否是十字线类型
     */
    private void updateHeaderView(AbstractChartRenderer.PointInfo info, boolean flag) {
        if (info == null) {
            return;
        }

        double newPrice;
        double change;
        double changeRatio;
        double avgPrice;
        // Cross-line mode copies the point's fields straight into the header: bid as price, avg as
        // change, change as ratio and ask as average price.
        if (flag) {
            mCloseTitle.setText(getContext().getString(R.string.up_market_his_minute_data));

            newPrice = info.bid;
            change = info.avg;
            changeRatio = info.change;
            avgPrice = info.ask;

        } else {
            // Otherwise the title shows the latest label when the point's depth equals extraFlagA,
            // and the close label for any other day.
            if (mMarketData.extraFlagA == info.depth) {
                mCloseTitle.setText(getContext().getString(R.string.up_market_his_minute_new));
            } else {
                mCloseTitle.setText(getContext().getString(R.string.up_market_his_minute_close));
            }

            if (mMinuteDataList == null || mMinuteDataList.isEmpty()) {
                newPrice = 0;
                change = 0;
                changeRatio = 0;
                avgPrice = 0;

            } else {
                Period quotePeriod = mMinuteDataList.get(0);
                if (quotePeriod == null || quotePeriod.items == null || quotePeriod.items.length <= 0) {
                    newPrice = 0;
                    change = 0;
                    changeRatio = 0;
                    avgPrice = 0;

                } else {
                    // Reads the last candle of the first period; an empty list, null period or
                    // empty candle array leaves every header value at 0.
                    Period.Candle quoteItem = quotePeriod.items[quotePeriod.items.length - 1];
                    double priceOpen = quoteItem.open;

                    newPrice = quoteItem.open;
                    //涨跌
                    change = priceOpen - quotePeriod.price;
                    //涨跌幅
                    changeRatio = quotePeriod.price != 0 ? change / quotePeriod.price : 0;
                    avgPrice = quoteItem.high;
                }
            }
        }
        // The title, price, change and ratio share the color ColorPalette picks for the change
        // value; the average price keeps its own color.
        @ColorInt int color = ColorPalette.getChangeColor(getContext(), change);

        mChangeValueView.setText(ColorPalette.formatPrice(change, mMarketData.precise));
        mChangeRatioView.setText(MarketUtils.formatChangePercent(changeRatio, change));
        mPriceView.setText(ColorPalette.formatPrice(newPrice, mMarketData.precise));
        mAvgPriceView.setText(ColorPalette.formatPrice(avgPrice, mMarketData.precise));

        mCloseTitle.setTextColor(color);
        mPriceView.setTextColor(color);
        mChangeValueView.setTextColor(color);
        mChangeRatioView.setTextColor(color);

        // Day buttons are enabled from flagA and flagB only outside cross-line mode, so a long
        // press never changes them.
        if (!flag) {
            mPreView.setEnabled(!info.flagA);
            mNextView.setEnabled(!info.flagB);
        }
    }

    /**
     * @param info  长按到的内容
     * @param force 为true时延迟500毫秒处理
     */
    public void setLongClickKlineData(AbstractChartRenderer.PointInfo info, boolean force) {
        if (mMarketData == null || info == null || !mIsShown) {
            return;
        }
        // A point with the same depth as the last one is ignored, so repeated events during one
        // long press do not restart the request.
        if (mData != null && mData.depth == info.depth) {
            return;
        }
        mData = info;

        // Removes any pending message first, so only the latest point within the delay window is
        // handled.
        mHandler.removeMessages(1);
        Message msg = mHandler.obtainMessage(1, info);
        mHandler.sendMessageDelayed(msg, force ? 500 : 0);
    }

    /**
     * 取最后一条分时数据中最后一个点的索引作为起始位置
     *
     * @param minuteDataList 分时数据
     */
    private int getStartNo(List<Period> minuteDataList) {
        // Example: a last period with 241 candles gives 240; a null or empty list, or a last
        // period with no candles, gives 0.
        int offset = 0;//起始坐标
        if (minuteDataList != null && !minuteDataList.isEmpty()) {
            Period.Candle[] quoteItems = minuteDataList.get(minuteDataList.size() - 1).items;
            if (quoteItems != null && quoteItems.length != 0) {
                offset = quoteItems.length - 1;
            }
        }
        return offset;
    }

    /**
     * Implemented by the host to switch days and to react when the panel is closed through hide.
     */
    public interface HisMinuteCallback {
        void goNextDay();

        void goPreDay();
        /**
         * 退出
         */
        void onExit();

    }
}
