/*
 * Lists market blocks in a table with a fixed name column and scrolling columns, fetching rows
 * through MarketApi.requestKline from a main-looper Handler. A refresh posts message 0, and
 * handleMessage builds MarketParams from the business type, sort column and start row. The
 * callback hands the rows to setDataList and, when auto-refresh is on, reposts message 0 after
 * INTERVAL_REFRESH. This forms a polling loop that stopRefreshData breaks by removing queued
 * messages. onCreateOtherView tags each column view with its title, and onBindOtherView finds the
 * columns again by that tag.
 */
package com.velrodor.market.hq;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.core.utils.NetworkUtils;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.list.MarketListBaseFragment;
import com.velrodor.market.list.MarketListTextBinder;
import com.velrodor.market.view.MarketRiseFallRateView;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.List;

/**
 * 行情板块界面
 */

public class MarketBlockFragment extends MarketListBaseFragment<UPMarketData> implements Handler.Callback {
    /**
     * Delay in milliseconds between automatic refresh requests.
     */
    public static final int INTERVAL_REFRESH = 3000;

    private boolean mAutoRefresh;
    private int mBusiness;
    private int mRequestNumber;
    private Handler mHandler = new Handler(Looper.getMainLooper(), this);

    /**
     * Cleared at each request and set once a failed result arrives while the network is
     * unavailable.
     */
    private boolean sIsToastNetError;

    /**
     * Defaults to 30 rows per request, paging by start position and auto-refresh on.
     */
    public static MarketBlockFragment instance(int business) {
        return instance(business, 30, true, true);
    }

    public static MarketBlockFragment instance(int business, int requestNumber, boolean loadByPage, boolean autoRefresh) {
        MarketBlockFragment fragment = new MarketBlockFragment();
        fragment.mBusiness = business;
        fragment.mRequestNumber = requestNumber;
        fragment.mLoadByPage = loadByPage;
        fragment.mAutoRefresh = autoRefresh;
        return fragment;
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResIds.up_market_list_block_titles);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int index) {
        // Each column's width is its weight divided by 14.5, times the screen width. For example,
        // weight 4 on a 1080 px screen gives (4 / 14.5) * 1080, about 297 px. Index 4 and every
        // other unlisted index use 3.5.
        float weightSum = 14.5f;
        float w = 0f;
        switch (index) {
            case 0: w = 4f; break;
            case 1: w = 3.5f; break;
            case 2: w = 4f; break;
            case 3: w = 3.5f; break;
            case 5: w = 4f; break;
            case 6: w = 4f; break;
            default: w = 3.5f; break;
        }
        return new ViewGroup.LayoutParams((int) ((1f * w /weightSum) * ScreenUtils.getScreenWidth(getContext())), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateFixedView(Context context, ViewGroup parentView) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.up_market_l2_column_block_name_view, parentView, false);
        itemView.setLayoutParams(getTitleLayoutParams(0));
        return itemView;
    }

    @Override
    public View onCreateOtherView(Context context) {
        LinearLayout otherView = new LinearLayout(context);
        otherView.setOrientation(LinearLayout.HORIZONTAL);
        otherView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        int length = mListTitles.length;
        View itemView;
        // Column 0 is the fixed name view, so the scrolling columns start at 1. Column 2 is a rate
        // view, column 3 holds two stacked texts, and every other column is a single text.
        for (int i = 1; i < length; i++) {
            if(i == 2) {
                itemView = LayoutInflater.from(context).inflate(R.layout.up_market_l2_column_block_rate_view, otherView, false);
            } else if(i == 3) {
                itemView = LayoutInflater.from(context).inflate(R.layout.up_market_l2_column_block_double_text_view, otherView, false);
            }else {
                itemView = LayoutInflater.from(context).inflate(R.layout.up_market_l2_column_text_view, otherView, false);
            }
            // The title is the tag onBindOtherView uses to find this column again. With duplicate
            // titles, findViewWithTag returns the first matching view.
            itemView.setTag(mListTitles[i]);
            otherView.addView(itemView, getTitleLayoutParams(i));
        }
        return otherView;
    }

    /**
     * Shrinks the name text as it gets longer: 5 characters take off 2 dp, 6 take 4, 7 take 6, 8
     * take 8, and more than 8 take 9. Shorter names keep their size, and the result is never below
     * 14 px.
     */
    private float getFixedTextSize(float textSize, int length) {
        int delta = 0;
        if (length > 8) {
            delta = 9;
            textSize -= ScreenUtils.dpToPx(delta);
        } else if (length == 8) {
            delta = 8;
            textSize -= ScreenUtils.dpToPx(delta);
        } else if (length == 7) {
            delta = 6;
            textSize -= ScreenUtils.dpToPx(delta);
        } else if (length == 6) {
            delta = 4;
            textSize -= ScreenUtils.dpToPx(delta);
        } else if (length == 5) {
            delta = 2;
            textSize -= ScreenUtils.dpToPx(delta);
        } else {
            textSize -= ScreenUtils.dpToPx(delta);
        }
        return Math.max(14, textSize);
    }

    @Override
    public void onBindFixedView(View itemView, UPMarketData data, int position) {
        updateFixedView((TextView) itemView.findViewById(R.id.up_market_name),
                null, null, data);
    }

    @Override
    public void updateFixedView(TextView nameTv, TextView nameTvEn, TextView codeTv, UPMarketData data) {
        if (data == null) {
            nameTv.setText("--");
        } else {
            nameTv.setText(ColorPalette.formatName(data.name));
            // The size is set again on each bind from the formatted name's length, so a recycled
            // row does not keep the size of an earlier, longer name.
            nameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFixedTextSize(getResources().getDimension(R.dimen.up_market_base_primary_text_size), ColorPalette.formatName(data.name).length()));
        }
    }

    private int getTotalNum(int totalNum) {
        // When paging, the server total is used as given. Otherwise it is capped at the request
        // size, so a total of 120 with 30 requested gives 30.
        return mLoadByPage ? totalNum : Math.min(totalNum, mRequestNumber);
    }


    @Override
    public void onBindOtherView(View itemView, UPMarketData data, int position) {
        int length = mListTitles.length;

        for (int i = 1; i < length; i++) {
            if(i == 2) {
                // With null data the rate view keeps whatever it showed before, while the text
                // columns switch to "--".
                if(data != null) {
                    View itemViewChild = itemView.findViewWithTag(mListTitles[i]);
                    MarketRiseFallRateView rateView = itemViewChild.findViewById(R.id.up_market_rate_view);
                    rateView.setCounts(data.rankIndex, data.periodType, data.stepCount);
                }
            } else if(i == 3) {
                View itemViewChild = itemView.findViewWithTag(mListTitles[i]);
                final TextView tvPrimary = itemViewChild.findViewById(R.id.up_market_tv1);
                final TextView tvSecond = itemViewChild.findViewById(R.id.up_market_tv2);
                if (data == null) {
                    tvPrimary.setText("--");
                    tvSecond.setText("--");
                    int resColor = getResources().getColor(R.color.up_common_equal_color);
                    tvSecond.setTextColor(resColor);
                } else {
                    updateView(tvPrimary, tvSecond, i, data);
                }
            } else {
                final TextView tv = itemView.findViewWithTag(mListTitles[i]);
                if (data == null) {
                    tv.setText("--");
                    int resColor = getResources().getColor(R.color.up_common_text_primary_color);
                    tv.setTextColor(resColor);
                } else {
                    updateView(tv, i, data);
                }
            }

        }
    }

    /**
     * Fills the two-line column 3: remark2, or "--" when it is empty, on top, and a change text
     * built from rawLow, rawHigh and rawOpen below it, colored by the sign of rawHigh.
     */
    private void updateView(TextView tvPrimary, TextView tvSecond, int index, UPMarketData data){
        if (index == 3){
            tvPrimary.setText(TextUtils.isEmpty(data.remark2) ? "--" : data.remark2);
            tvSecond.setText(MarketUtils.formatChangeText(data.rawLow, data.rawHigh, data.rawOpen));
            tvSecond.setTextColor(ColorPalette.getTextColor(getContext(), data.rawHigh));
        }
    }

    /**
     * Sets columns 1, 4, 5 and 6 through MarketListTextBinder. Column 5 uses detail.ratioC and
     * column 6 uses detail.ratioD, each 0 when detail is null. Any other index leaves the text
     * untouched.
     */
    @Override
    public void updateView(View itemView, int index, UPMarketData data) {
        TextView tv = (TextView) itemView;
        Context context = getContext();
        switch (index) {
            case 1: {
                MarketListTextBinder.setChangeText(context, tv, data.low, data.high, data.high);
                break;
            }
            case 4: {
                MarketListTextBinder.setPriceText(context, tv, data.settlePrice, data.settlePrice);
                break;
            }
            case 5: {
                MarketListTextBinder.setFlowText(context, tv, data.detail == null ? 0 : data.detail.ratioC, data.detail == null ? 0 : data.detail.ratioC, data.detail == null ? 0 : data.detail.ratioC);
                break;
            }
            case 6: {
                MarketListTextBinder.setRatioText(context, tv, data.detail == null ? 0 : data.detail.ratioD, data.detail == null ? 0 : data.detail.ratioD, data.detail == null ? 0 : data.detail.ratioD);
                break;
            }
        }
    }

    @Override
    public void requestScrollData(int fromPosition) {
        super.requestScrollData(fromPosition);
        // Message 0 makes handleMessage send the actual request.
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void startRefreshData(int fromPosition) {
        // Clearing queued messages first prevents a leftover delayed message from running a second
        // polling loop beside the new one. The request uses mFromPosition.
        stopRefreshData();
        requestScrollData(mFromPosition);
    }


    @Override
    public void stopRefreshData() {
        // 停止自动刷新
        if(mHandler != null) {
            // Only queued messages are removed. A request already sent still delivers its
            // callback, and that callback reposts when auto-refresh is on.
            mHandler.removeMessages(0);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        if(message.what == 0) {
            MarketParams params = new MarketParams(0, null);
            params.setBusiness(mBusiness);
            params.setSortColumn(getSortColumn(mSortColumnIndex));
            params.setSortType(mSortType);
            // Without paging, every request starts at row 0.
            params.setStartPosition(mLoadByPage ? mFromPosition : 0);
            params.setRequestCount(mRequestNumber);

            sIsToastNetError = false;
            MarketApi.requestKline(getContext(), params, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult result) {
                    if(!mIsActiveState) {
                        stopRefreshData();
                    }

                    if(!sIsToastNetError && !result.isSuccessful() && !NetworkUtils.isNetworkAvailable(getContext())){
                        sIsToastNetError = true;
                    }

                    // The total count is passed through getTotalNum before the list is updated.
                    setDataList(result.getDataList(), mFromPosition, getTotalNum(result.getTotalCount()), result.isSuccessful());

                    // 继续等待自动刷新
                    if (!mAutoRefresh) {
                        stopRefreshData();
                    } else {
                        // Scheduling the next request only after this reply arrives keeps requests
                        // from overlapping, with each one starting 3000 ms after the previous
                        // result.
                        mHandler.sendEmptyMessageDelayed(0, INTERVAL_REFRESH);
                    }
                }
            });
        }
        return true;
    }

    /**
     * Turns a table column index into the sort field number sent to the server. Index 1 and any
     * unmapped index use 1.
     */
    private int getSortColumn(int sortColumnIndex) {
        switch (sortColumnIndex){
            case 1: return 1;
            case 4: return 8;
            case 5: return 37;
            case 6: return 40;
            default: return 1;
        }
    }

    @Override
    public void sortData(List<UPMarketData> dataList, int sortIndex, int sortType) {
    }

    @Override
    public boolean enableSort(int columnIndex) {
        // Allows sorting exactly on the columns that getSortColumn maps explicitly.
        return columnIndex == 1 || columnIndex == 4 || columnIndex == 5 || columnIndex == 6;
    }

    @Override
    public int getDefaultSortColumnIndex() {
        // The list starts out sorted by column 1.
        return 1;
    }
}
