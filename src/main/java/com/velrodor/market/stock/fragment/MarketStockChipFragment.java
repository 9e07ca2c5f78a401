/*
 * Shows the chip distribution for one stock: it requests a single CYQItem with requestDetail on id
 * 0 and draws it on the chip view, along with average costs, profit and tied-up percentages, and a
 * 90% or 70% price range with affinity. updateData and updateTrendLongClickData do not request
 * directly. Each replaces message 0 on a main-looper Handler with a delayed one that carries a
 * date in arg1 and a price in obj, and handleMessage forwards these to requestChipData. The
 * vertical bounds come from onMaxMinChanged and the height from onMainGraphChanged. Every draw
 * passes the stored mChipData, mMaxValue, mMinValue and a price, so these fields are shared state
 * across calls.
 */
package com.velrodor.market.stock.fragment;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.UrlRouter;
import com.velrodor.core.util.NumberFormatUtil;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.view.MarketStockChipView;
import com.velrodor.market.view.UPMarketStockChipHSStatisticsView;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.CYQItem;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer.PointInfo;

import java.util.List;

/**
 * 筹码分布Fragment
 */
public class MarketStockChipFragment extends MarketBaseFragment implements Handler.Callback, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * When true the range and affinity labels use the 90% fields, otherwise the 70% fields. Only
     * the radio group changes it.
     */
    private boolean isChipNinety = true;

    private UPMarketData mMarketData;

    private MarketClient mMonitor;
    private Handler mHandler;

    private MarketStockChipView mChipView;

    private TextView mAllAgvTv;
    private TextView mMainAvgTv;

    private RadioGroup mChipGroup;
    private TextView mPriceRangeTv;
    private TextView mAffinityTv;

    private TextView mProfitTv;
    private TextView mTiedUpTv;

    private ImageView mHelpIv;

    private UPMarketStockChipHSStatisticsView mStatisticsView;
    private CYQItem mChipData;
    /**
     * Price from updateData or setlastClosePrice. startRefreshData sends it as the price for the
     * request.
     */
    private double mClosePrice;
    /**
     * Upper and lower price bounds from the main chart, passed to every chip view draw.
     */
    private double mMaxValue;
    private double mMinValue;
    /**
     * Date of the last long-click request. updateData resets it to 0, so a long-click on that same
     * date later triggers a request again.
     */
    private int mReqDate;
    private PointInfo mLongClickData;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_stock_kline_chip_fragment;
    }

    @Override
    public void initView(View rootView) {
        mMonitor = new MarketClient(getContext(), 1000);
        // Bound to the main looper, so handleMessage, and the request it starts, runs on the UI
        // thread.
        mHandler = new Handler(Looper.getMainLooper(), this);

        mChipView = rootView.findViewById(R.id.up_market_stock_chip_view);

        mAllAgvTv = rootView.findViewById(R.id.up_market_chip_all_avg);
        mMainAvgTv = rootView.findViewById(R.id.up_market_chip_main_avg);

        mChipGroup = rootView.findViewById(R.id.up_market_chip_group);
        mPriceRangeTv = rootView.findViewById(R.id.up_market_chip_price_range_tv);
        mAffinityTv = rootView.findViewById(R.id.up_market_chip_affinity);

        mProfitTv = rootView.findViewById(R.id.up_market_stock_chip_profit_tv);
        mTiedUpTv = rootView.findViewById(R.id.up_market_stock_chip_tied_up_tv);

        mStatisticsView = rootView.findViewById(R.id.up_market_statistics_view);

        mHelpIv = rootView.findViewById(R.id.up_market_chip_help_iv);
        View bottomScrollView = rootView.findViewById(R.id.up_market_chip_bottom_scroll_view);
        bottomScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Same pattern as the bulk fragment: on the first touch the parent is kept
                    // from intercepting, and false lets the view still scroll normally.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        mChipGroup.setOnCheckedChangeListener(this);
        mHelpIv.setOnClickListener(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Both senders put a double price in obj, which is autoboxed to Double, and a date in
        // arg1, so the cast and unboxing hold for message 0.
        double data = (Double) msg.obj;
        requestChipData(msg.arg1, data);
        return false;
    }

    public void onMainGraphChanged(Rect rect) {
        Resources resources = getResources();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mChipView.getLayoutParams();
        // The chip view is made as tall as the main graph minus its title. For example, bottom 600
        // px with a 40 px title gives 560 px.
        lp.height = rect.bottom - resources.getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_main_title_height);
        mChipView.requestLayout();
    }

    public void onMaxMinChanged(double maxValue, double minValue) {
        mMaxValue = maxValue;
        mMinValue = minValue;
        // With no data yet the bounds are only stored, and the next setChipViewData draws with
        // them.
        if (mChipData != null) {
            mChipView.setData(mChipData, mMaxValue, mMinValue, mClosePrice);
        }
    }

    @Override
    public void setData(UPMarketData stock) {
        mMarketData = stock;
    }

    public void setlastClosePrice(double closePrice) {
        mClosePrice = closePrice;
        // Redraws at once with the new price, even while mChipData is still null.
        mChipView.setData(mChipData, mMaxValue, mMinValue, mClosePrice);
    }

    @Override
    public void startRefreshData(int retryCount) {
        // The retryCount argument is ignored. The request uses nowDate, which stays 0 until
        // updateData gets a nonzero date, and mClosePrice.
        requestChipData(nowDate, mClosePrice);
    }

    /**
     * The first argument carries a date from nowDate or the message's arg1. It is kept as
     * extraFlag for the callback check and is also passed to setRetryCount.
     */
    private void requestChipData(int retryCount, double data) {
        if (mMarketData == null || mMonitor == null) {
            return;
        }
        final int extraFlag = retryCount;
        final double price = data;
        // Any earlier pending request on id 0 is cancelled before the new one is sent.
        mMonitor.cancelRequest(0);
        MarketParams params = new MarketParams(mMarketData.market, mMarketData.name);
        // Asks for one item, and setChipViewData reads only the first element of the result.
        params.setCount(1);
        params.setRetryCount(retryCount);
        mMonitor.requestDetail(0, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // Stops view updates after the fragment is detached.
                if (!isAdded()) {
                    return;
                }
                //请求日期与行情数据不一致时，取消后续请求
                if (mMarketData.extraFlagA != extraFlag) {
                    // The cancel does not skip the setChipViewData call below, so this result is
                    // still shown.
                    mMonitor.cancelRequest(0);
                }
                //更新筹码分布显示
                setChipViewData(result, price);
            }
        });
    }

    private void setChipViewData(MarketResult result, double data) {
        List<CYQItem> chipList = result.getTags();
        CYQItem chipData = null;
        // chipData stays null on failure or on an empty or null list, and then every label below
        // falls back to "--".
        if (result.isDefaultMode() && chipList != null && !chipList.isEmpty()) {
            chipData = chipList.get(0);
        }
        mChipData = chipData;
        // The requested price, not mClosePrice, is what the chip view draws as the current price.
        mNowPrice = data;
        mChipView.setData(chipData, mMaxValue, mMinValue, mNowPrice);


        boolean isMainAvg = chipData != null && chipData.mainCost != null;
        boolean isAllAvg = chipData != null && chipData.allCost != null;
        boolean isChip = chipData != null;

        mAllAgvTv.setText(isAllAvg ? NumberFormatUtil.formatDecimal(chipData.allCost.avgPrice, 2) : "--");
        // Text longer than five characters uses the smaller size. For example, "123.45" has six
        // characters and gets the min size, while "12.34" or "--" keeps the default.
        if (mAllAgvTv.getText().length() > 5) {
            mAllAgvTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.up_market_chip_text_size_min));
        } else {
            mAllAgvTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.up_market_chip_text_size_default));
        }

        mMainAvgTv.setText(isMainAvg ? NumberFormatUtil.formatDecimal(chipData.mainCost.avgPrice, 2) : "--");
        if (mMainAvgTv.getText().length() > 5) {
            mMainAvgTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.up_market_chip_text_size_min));
        } else {
            mMainAvgTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.up_market_chip_text_size_default));
        }

        double p = 0;
        double notp = 0;
        if (isAllAvg) {
            // profitRatio is treated as a fraction. For example, 0.625 gives p 62.5 and notp 37.5,
            // shown as "62.5%" and "37.5%". Without allCost both stay 0 for the statistics view
            // while the texts show "--".
            p = chipData.allCost.profitRatio * 100;
            notp = 100 - p;
        }
        mProfitTv.setText(isAllAvg ? NumberFormatUtil.formatDecimal(p, 1) + "%" : "--");
        mTiedUpTv.setText(isAllAvg ? NumberFormatUtil.formatDecimal(notp, 1) + "%" : "--");

        mStatisticsView.setValues(p, notp);

        // Reads the flag at render time, so the radio choice decides which range fields each new
        // result shows.
        if (isChipNinety) {
            mPriceRangeTv.setText(isChip ? NumberFormatUtil.formatDecimal(chipData.range90Low, 2) + " - " + NumberFormatUtil.formatDecimal(chipData.range90High, 2) : "--");
            mAffinityTv.setText(isChip ? NumberFormatUtil.formatDecimal(chipData.affinity90, 2) + "%" : "--");
        } else {
            mPriceRangeTv.setText(isChip ? NumberFormatUtil.formatDecimal(chipData.range70Low, 2) + " - " + NumberFormatUtil.formatDecimal(chipData.range70High, 2) : "--");
            mAffinityTv.setText(isChip ? NumberFormatUtil.formatDecimal(chipData.affinity70, 2) + "%" : "--");
        }


    }

    @Override
    public void stopRefreshData() {
        if (mMonitor != null) {
            mMonitor.cancelRequest(0);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Changing the radio button requests again rather than re-rendering the stored mChipData.
        // The label update happens when that result arrives.
        if (checkedId == R.id.up_market_90_chip_btn) {
            isChipNinety = true;
            startRefreshData(0);
        } else if (checkedId == R.id.up_market_70_chip_btn) {
            isChipNinety = false;
            startRefreshData(0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_chip_help_iv) {
            UrlRouter.openUrl(getContext(), "http://docs.example:9900/help/202009/cmfb/cmfb.html");
        }
    }

    /**
     * Last price passed to the chip view in setChipViewData.
     */
    private double mNowPrice;
    /**
     * Date set by updateData, used by startRefreshData.
     */
    private int nowDate;

    void updateData(int date, double data) {
        // A zero date is ignored, keeping the previous date, price and pending message.
        if (date == 0) {
            return;
        }
        nowDate = date;
        mReqDate = 0;
        mClosePrice = data;
        // Removing message 0 before posting acts as a debounce. For example, calls at 0 ms and 300
        // ms send a single request at about 800 ms with the second call's date and price.
        mHandler.removeMessages(0);
        Message message = mHandler.obtainMessage(0);
        message.arg1 = nowDate;
        message.obj = mClosePrice;
        mHandler.sendMessageDelayed(message, 500L);
    }

    public void updateTrendLongClickData(PointInfo info) {
        // A null point, a missing stock, or the same date as the last long-click does nothing, so
        // dragging within one bar sends no repeat requests.
        if (mMarketData != null && info != null && mReqDate != info.date) {
            mReqDate = info.date;
            mLongClickData = info;
            // Cancels any request in flight, then queues the long-click date and price through the
            // same 500 ms debounce as updateData.
            stopRefreshData();
            mHandler.removeMessages(0);
            Message message = mHandler.obtainMessage(0);
            message.arg1 = mReqDate;
            message.obj = mLongClickData.price;
            mHandler.sendMessageDelayed(message, 500L);
        }
    }

}
