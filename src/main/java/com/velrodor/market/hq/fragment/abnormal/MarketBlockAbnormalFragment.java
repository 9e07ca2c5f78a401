/*
 * Shows an intraday trend chart for one fixed instrument with a changing overlay of abnormal-block
 * data, using a MarketClient for the quote and minute series and a Handler-driven poll for the
 * overlay. startRefreshData clears the stop flag and starts the quote and minute requests; the
 * minute request also triggers the handler, whose message runs one poll and whose reply schedules
 * the next three seconds later. Minute replies are merged into mMinuteDataList, and its last
 * candle index feeds both the next request offset and the client's callback limit. stopRefreshData
 * sets mStopped, cancels every client request and drops pending poll messages.
 */
package com.velrodor.market.hq.fragment.abnormal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velrodor.common.PageRouter;
import com.velrodor.common.market.data.poll.MarketResultCallback;
import com.velrodor.common.market.data.poll.PollLauncher;
import com.velrodor.common.market.data.poll.PollRequest;
import com.velrodor.common.util.FontUtils;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.R;
import com.velrodor.market.chart.RequestContext;
import com.velrodor.market.indicator.MarketDataUtil;
import com.velrodor.market.subject.MarketSubjectChangeActivity;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 行情页面：异动板块
 */
public class MarketBlockAbnormalFragment extends MarketBaseFragment implements Handler.Callback, View.OnClickListener {
    /**
     * Tags 0 and 2 name client requests while tag 1 names the handler message that drives the
     * overlay poll.
     */
    private static final int TAG_MINUTE = 0;
    private static final int TAG_SUBJECT_CHANGE = 1;
    private static final int TAG_HQ = 2;

    private UPMarketData mData;
    /**
     * Day of the held minute data in epoch millis; stays 0 until a reply starts a later day than
     * the held data, and is then sent in yyyyMMdd form.
     */
    private long mCurrentDate;
    private List<Period> mMinuteDataList;
    private UPMarketUIStockTrendView mTrendView;

    private MarketClient mMonitor;
    private Handler mHandler;
    /**
     * Formats and parses the day as yyyyMMdd, the same form parsed from Period.kind.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

    /**
     * Checked by the poll reply so a reply landing after stopRefreshData does not schedule another
     * poll.
     */
    private boolean mStopped;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hs_abnormal_block_fragment;
    }

    @Override
    public void initView(View rootView) {
        final Context context = getContext();

        mHandler = new Handler(this);
        mMonitor = new MarketClient(context);

        // The instrument is fixed here; name is the code passed to every MarketParams, and
        // refreshStockHq later replaces mData with the served quote.
        mData = new UPMarketData();
        mData.market = 1;
        mData.name = "000001";
        mData.type = 2;

        mTrendView = rootView.findViewById(R.id.up_market_subject_change_trend_view);
        mTrendView.setPaintFont(FontUtils.getDefaultTypeface(getContext()));
        mTrendView.setRenders(new RequestContext(context, mTrendView, 1), new AbstractChartRenderer[0]);
        mTrendView.setData(mData);

        // The chart area spans the screen width and the view height minus its bottom padding.
        Rect trendRect = new Rect(0, 0, ScreenUtils.getScreenWidth(context), getResources().getDimensionPixelSize(R.dimen.up_market_abnormal_trend_view_height) - getResources().getDimensionPixelSize(R.dimen.up_market_subject_trend_view_padding_bottom));
        mTrendView.setRenderRect(0, trendRect);

        rootView.findViewById(R.id.up_market_abnormal_record).setOnClickListener(this);
        rootView.findViewById(R.id.up_market_abnormal_desc).setOnClickListener(this);
    }

    @Override
    public void startRefreshData(int type) {
        mStopped = false;

        refreshStockHq();
        refreshMinuteDate();
    }

    @Override
    public void stopRefreshData() {
        mStopped = true;

        mMonitor.cancelAll();
        mHandler.removeMessages(TAG_SUBJECT_CHANGE);
    }

    private void refreshMinuteDate() {
        // Any pending poll message is dropped before a new one is sent, so repeated refreshes
        // never run two poll loops.
        mHandler.removeMessages(TAG_SUBJECT_CHANGE);
        mHandler.sendEmptyMessage(TAG_SUBJECT_CHANGE);

        // Cancelling first keeps at most one minute request in flight.
        mMonitor.cancelRequest(TAG_MINUTE);
        MarketParams params = new MarketParams(mData.market, mData.name);
        // Starts from the last candle index held, so with no data the offset is 0.
        params.setOffset(getStartNo(mMinuteDataList));
        if (mCurrentDate > 0) {
            try {
                // The day is sent as an integer in yyyyMMdd form; parseInt throws
                // NumberFormatException on a non-numeric string, which is caught.
                params.setRetryCount(Integer.parseInt(mFormat.format(new Date(mCurrentDate))));
            } catch (NumberFormatException e) {
            }
        }
        mMonitor.requestRank(TAG_MINUTE, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    // A reply whose first period kind is larger than the held one starts a new
                    // day, and that kind is parsed as yyyyMMdd into mCurrentDate.
                    if (isNewDay(mMinuteDataList, result.getPeriods())) {
                        try {
                            Date date = mFormat.parse(String.valueOf(result.getPeriods().get(0).kind));
                            mCurrentDate = date.getTime();
                        } catch (ParseException e) {
                        }
                    }
                    // The merged series replaces the held one before the chart and the callback
                    // limit are updated from it.
                    mMinuteDataList = MarketDataUtil.mergeSeries(mMinuteDataList, result.getPeriods(), 1);
                    mTrendView.setPeriodData(1, mMinuteDataList);
                    mMonitor.setCallbackLimit(TAG_MINUTE, getStartNo(mMinuteDataList));
                }
            }
        });
    }

    /**
     * Returns the index of the last candle in the last period, so 241 candles give 240; null,
     * empty or candle-less input gives 0.
     */
    private int getStartNo(List<Period> periodList) {
        if (periodList == null || periodList.isEmpty()) return 0;
        Period.Candle[] candles = periodList.get(periodList.size() - 1).items;
        return candles == null || candles.length == 0 ? 0 : candles.length - 1;
    }

    /**
     * False when either side is empty, so the first load never counts as a new day.
     */
    private boolean isNewDay(List<Period> oldData, List<Period> newData) {
        if (oldData == null || oldData.isEmpty()) return false;
        if (newData == null || newData.isEmpty()) return false;
        return oldData.get(0).kind < newData.get(0).kind;
    }

    private void refreshStockHq() {
        MarketParams params = new MarketParams(mData.market, mData.name);
        params.setDescending(true);
        mMonitor.requestKline(TAG_HQ, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // Replies after the fragment is detached are ignored so the view is not touched.
                if (!isAdded()) return;
                if (result.isDefaultMode() && result.getFirstMarketData() != null) {
                    mTrendView.setData(result.getFirstMarketData());
                    // mData still holds the previous quote here, so this compares old and new
                    // decimals, and the minute series is handed to the view again when they
                    // differ.
                    if (mData.decimals != result.getFirstMarketData().decimals) {
                        mTrendView.setPeriodData(1, mMinuteDataList);
                    }
                    mData = result.getFirstMarketData();
                }
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // When detached no poll is sent and none is rescheduled, which ends the loop.
        if (isAdded()) {
            MarketParams params = new MarketParams(mData.market, "");
            try {
                if (mCurrentDate > 0) {
                    // The long is formatted as epoch millis, which DateFormat.format accepts as a
                    // Number.
                    params.setRetryCount(Integer.parseInt(mFormat.format(mCurrentDate)));
                }
            } catch (Exception e) {
            }
            PollLauncher.startType3(getContext(), params, new MarketResultCallback() {
                @Override
                public void onResponse(PollRequest request) {
                    if (mStopped) {
                        return;
                    }
                    if (request.isSuccess()) {
                        mTrendView.setCustomData(request.getStocks());
                    }
                    // Rescheduled after every reply that is not stopped, success or not, giving
                    // one poll every three seconds plus the request time.
                    mHandler.sendEmptyMessageDelayed(TAG_SUBJECT_CHANGE, 3000);
                }
            });
        }
        // Returns true to mark the message handled.
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.up_market_abnormal_record) {
            startActivity(new Intent(getContext(), MarketSubjectChangeActivity.class));
        } else if (id == R.id.up_market_abnormal_desc) {
            PageRouter.openUrl(getContext(), "https://cdn.quotes.example/acm/202009/hazqh5dsjtc/index.html");
        }
    }
}
