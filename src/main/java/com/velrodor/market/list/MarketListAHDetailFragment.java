/*
 * Lists Summary rows, each pairing two quotes, data.first and data.second, and loads them with
 * MarketClient.requestQuote. instance() stores the list type, row count, paging flag and
 * auto-refresh flag. These are then read by requestScrollData, whose callback feeds setDataList
 * with the window start and a capped total. Columns 1 and 2 use a two-text cell filled by the
 * private updateView, and column 3 uses a single text view filled by the public updateView.
 * onCreateOtherView and onBindOtherView must therefore agree on which index uses which layout. The
 * order comes from the request parameters, not from sortData.
 */
package com.velrodor.market.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.core.utils.NetworkUtils;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Summary;

import java.util.ArrayList;
import java.util.List;

public class MarketListAHDetailFragment extends MarketListBaseFragment<Summary> {

    /**
     * The row count that the one-argument instance() passes on as mRequestNumber.
     */
    private static int AH_REQUEST_NUMBER;

    private int mListType;

    private MarketClient mMonitor;

    /**
     * Set once the network-error toast has been shown, so later callbacks for the same request do
     * not show it again. requestScrollData clears it for each new request.
     */
    private boolean sIsToastNetError;

    /**
     * When false, the first result cancels the request through stopRefreshData.
     */
    private boolean mAutoRefresh;

    private int mRequestNumber;

    /**
     * With paging, the reported total is kept as is. Without paging, it is capped at the requested
     * count: a total of 120 with mRequestNumber 30 gives 30, so the list never reports rows beyond
     * the single loaded window.
     */
    private int getTotalNum(int totalNum){
        return mLoadByPage ? totalNum : Math.min(totalNum, mRequestNumber);
    }

    public static MarketListAHDetailFragment instance(int type) {
        // Uses AH_REQUEST_NUMBER rows, with paging off and auto refresh on.
        return instance(type, AH_REQUEST_NUMBER, false, true);
    }

    public static MarketListAHDetailFragment instance(int type, int requestNumber, boolean loadByPage, boolean autoRefresh) {
        // The settings live only in these fields and are read later by requestScrollData,
        // getTotalNum and the scroll handling.
        MarketListAHDetailFragment fragment = new MarketListAHDetailFragment();
        fragment.mListType = type;
        fragment.mRequestNumber = requestNumber;
        fragment.mLoadByPage = loadByPage;
        fragment.mAutoRefresh = autoRefresh;
        return fragment;
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResIds.up_market_list_hk_ah_titles);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int index) {
        float weight;
        switch (index) {
            default:
                weight = 4f;
                break;
            case 0:
                weight = 5f;
                break;
            case 1:
            case 2:
                weight = 3f;
                break;
            case 3:
                weight = 4.1f;
                break;
        }
        // Weights are out of 14.5 of the screen width: column 0 weighs 5, columns 1 and 2 weigh 3,
        // column 3 weighs 4.1, and any other index weighs 4. On a 1080 px screen this gives 372
        // px, 223 px, 305 px and 297 px after truncation.
        weight /= 14.5f;
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * weight),
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateOtherView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        // Column 0 is the fixed name view, so building starts at 1. Columns 1 and 2 get the
        // two-text layout that holds a price view and a change view, and later columns get a
        // single text view. Each column is tagged with its title so onBindOtherView can find it,
        // which means titles must differ for findViewWithTag to reach every column.
        for (int i = 1, len = mListTitles.length; i < len; i++) {
            View view;
            if(i < 3){
                view = LayoutInflater.from(context).inflate(R.layout.up_market_l2_column_hk_double_text_view, layout, false);
            }else{
                view = LayoutInflater.from(context).inflate(R.layout.up_market_l2_column_text_view, layout, false);
            }
            view.setTag(mListTitles[i]);
            layout.addView(view, getTitleLayoutParams(i));
        }
        return layout;
    }

    @Override
    public boolean enableSort(int sortColumn) {
        // Only column 3 can be sorted, which matches getDefaultSortColumnIndex.
        return sortColumn == 3;
    }

    private int getSortColumn(){
        // A fixed value sent as the request's start index, independent of the column the user
        // picked.
        return 7;
    }

    /**
     * 默认排序列index
     * @return index
     */
    @Override
    public int getDefaultSortColumnIndex() {
        return 3;
    }

    @Override
    public void sortData(List<Summary> dataList, final int sortColumn, final int sortType) {

    }

    @Override
    public void onItemClick(List<Summary> dataList, int position) {
        // Does nothing when position is past the end of the list. Otherwise it builds one
        // UPMarketData per non-null row from data.second, leaving null rows out, and opens the
        // stock list at position.
        if (dataList == null || position >= dataList.size()) {
            return;
        }
        ArrayList<UPMarketData> list = new ArrayList<>();
        for(Summary t: dataList){
            UPMarketData data = new UPMarketData();
            if(t != null){
                data.market = t.second.code;
                data.code = t.second.name;
                data.name = t.second.name;
                list.add(data);
            }
        }
        MarketNavigator.openStockList(getContext(), list, position);
    }

    @Override
    public void requestScrollData(int fromPosition) {
        // The superclass stores fromPosition in mFromPosition, which the callback later passes to
        // setDataList as the window start.
        super.requestScrollData(fromPosition);
        // The client is created on the first request and then reused, so stopRefreshData can
        // cancel through it by list type.
        if(mMonitor == null){
            mMonitor = new MarketClient(getContext());
        }
        MarketParams params = new MarketParams(2, "");
        params.setStartIndex(getSortColumn());
        params.setEndIndex(mSortType);
        // Without paging, every request starts at offset 0 and asks for mRequestNumber rows. With
        // paging, it starts at the window position computed from scrolling.
        params.setOffset(mLoadByPage ? fromPosition : 0);
        params.setCount(mRequestNumber);
        params.setDescending(true);
        sIsToastNetError = false;

        mMonitor.requestQuote(mListType, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // A result that arrives while mIsActiveState is false cancels the request and is
                // dropped without touching the list.
                if (!mIsActiveState) {
                    stopRefreshData();
                    return;
                }
                // The toast appears only for a result that is not in default mode while no network
                // is available, and at most once per request.
                if (!sIsToastNetError && !result.isDefaultMode() && !NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastHelper.makeText(getContext(), R.string.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
                    sIsToastNetError = true;
                }
                // result.isDefaultMode() is passed as the success flag. A non-default result
                // therefore keeps the rows already shown and brings up the error view only when
                // none were loaded.
                setDataList(result.getSummaries(), mFromPosition, getTotalNum(result.getPageIndex()), result.isDefaultMode());
                if(!mAutoRefresh){
                    stopRefreshData();
                }
            }
        });
    }


    @Override
    public void startRefreshData(int timestamp) {
        // Requests the current window again, starting from mFromPosition.
        requestScrollData(mFromPosition);
    }

    @Override
    public void stopRefreshData() {
        // Before the first request creates the client, there is nothing to cancel.
        if(mMonitor != null){
            mMonitor.cancelRequest(mListType);
        }
    }

    @Override
    public void updateFixedView(TextView textView1, TextView textView2, TextView textView3,Summary data) {
        // A null row shows "--" twice and hides the third view. Otherwise the symbol falls back to
        // "--" when it is empty.
        if (data == null) {
            textView1.setText("--");
            textView2.setText("--");
            textView3.setVisibility(View.GONE);
        } else {
            textView1.setText(!TextUtils.isEmpty(data.second.symbol) ? data.second.symbol : "--");
            textView2.setText(data.second.name);
        }
    }

    private void updateView(TextView price, TextView changeRadio, int index, Summary data) {
        Context context = getContext();
        // Binds column 1 from data.first and column 2 from data.second through
        // MarketListTextBinder. It then overrides both colors based on the formatted change
        // percent: a "+" gives the rise color, a "-" the fall color, and anything else the equal
        // color. Other indexes are ignored.
        switch (index) {
            case 1:
                MarketListTextBinder.setValueAndColor(context, price, data.first.open, 3, data.first.change);
                MarketListTextBinder.setRangeAndColorText(context,changeRadio,data.first.close, data.first.change, data.first.change);
                String percent = MarketUtils.formatChangePercent(data.first.close, data.first.change);
                if (percent.contains("+")){
                    price.setTextColor(ContextCompat.getColor(context,R.color.up_marketui_sdk_rise_color));
                    changeRadio.setTextColor(ContextCompat.getColor(context,R.color.up_marketui_sdk_rise_color));
                }else if (percent.contains("-")){
                    price.setTextColor(ContextCompat.getColor(context,R.color.up_marketui_sdk_fall_color));
                    changeRadio.setTextColor(ContextCompat.getColor(context,R.color.up_marketui_sdk_fall_color));
                }else {
                    price.setTextColor(ContextCompat.getColor(context,R.color.up_marketui_sdk_equal_color));
                    changeRadio.setTextColor(ContextCompat.getColor(context,R.color.up_marketui_sdk_equal_color));
                }
                break;
            case 2:
                MarketListTextBinder.setValueAndColor(context, price, data.second.open, 3, data.second.change);
                MarketListTextBinder.setRangeAndColorText(context,changeRadio,data.second.close, data.second.change,data.second.change);
                percent = MarketUtils.formatChangePercent(data.second.close,data.second.change);
                if (percent.contains("+")){
                    price.setTextColor(ContextCompat.getColor(context,R.color.up_marketui_sdk_rise_color));
                    changeRadio.setTextColor(ContextCompat.getColor(context,R.color.up_marketui_sdk_rise_color));
                }else if (percent.contains("-")){
                    price.setTextColor(ContextCompat.getColor(context,R.color.up_marketui_sdk_fall_color));
                    changeRadio.setTextColor(ContextCompat.getColor(context,R.color.up_marketui_sdk_fall_color));
                }else {
                    price.setTextColor(ContextCompat.getColor(context,R.color.up_marketui_sdk_equal_color));
                    changeRadio.setTextColor(ContextCompat.getColor(context,R.color.up_marketui_sdk_equal_color));
                }
                break;
        }
    }

    @Override
    public void onBindOtherView(View otherView, Summary data, int position) {
        // Mirrors onCreateOtherView. Indexes 1 and 2 look up the price and change views inside the
        // two-text cell, while later indexes use a single TextView. A null row shows "--" in the
        // primary text color.
        for (int i = 1, len = mListTitles.length; i < len; i++) {
            if(i < 3){
                View view = otherView.findViewWithTag(mListTitles[i]);
                TextView price = view.findViewById(R.id.up_market_hk_price);
                TextView changeRadio = view.findViewById(R.id.up_market_hk_changeRadio);
                if (data == null) {
                    price.setText("--");
                    price.setTextColor(getResources().getColor(R.color.up_common_text_primary_color));
                    changeRadio.setText("--");
                    changeRadio.setTextColor(getResources().getColor(R.color.up_common_text_primary_color));
                } else {
                    updateView(price, changeRadio, i, data);
                }
            }else{
                TextView textView = (TextView) otherView.findViewWithTag(mListTitles[i]);
                if (data == null) {
                    textView.setText("--");
                    textView.setTextColor(getResources().getColor(R.color.up_common_text_primary_color));
                } else {
                    updateView(textView, i, data);
                }
            }
        }
    }

    @Override
    public void updateView(View view, int index, Summary data) {
        // Only column 3 is bound here, as a signed, colored amount; columns 1 and 2 go through the
        // private overload instead.
        if(index == 3){
            TextView textView = (TextView) view;
            MarketListTextBinder.setSignedAndColorText(getContext(), textView, data.amount, true);
        }
    }
}
