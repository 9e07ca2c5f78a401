/*
 * Base for market list screens. Each row has a fixed name column plus a row of text columns tagged
 * with their titles, and subclasses fill them through updateFixedView and updateView. It also
 * loads data in windows: when scrolling stops, it computes a start position around the visible
 * rows and calls requestScrollData. Subclasses extend requestScrollData to fetch rows and deliver
 * them through the four-argument setDataList, which chooses between the empty, list and error
 * views.
 */
package com.velrodor.market.list;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.l2.fragment.MarketL2BaseFragment;
import com.velrodor.sdk.market.MarketUtils;
import com.velrodor.sdk.market.UPMarketData;

import java.util.List;

public abstract class MarketListBaseFragment<T> extends MarketL2BaseFragment<T>  {

    /**
     * Size of the row window that scroll requests are centered on.
     */
    protected static final int REQUEST_NUMBER = 30;

    /**
     * Start position of the most recently requested window, set by requestScrollData.
     */
    protected int mFromPosition = 0;

    protected boolean mLoadByPage = true;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_list_base_fragment;
    }

    @Override
    public void onBindFixedView(View fixedView,T data, int position) {
        // The three text views are passed to updateFixedView in this order. The two label views
        // are shown only for UPMarketData rows whose group is a warrant or option market. For any
        // other row type, they keep whatever visibility they already had.
        TextView code = fixedView.findViewById(R.id.up_market_name);
        TextView name = fixedView.findViewById(R.id.up_market_code);
        TextView prompt = fixedView.findViewById(R.id.up_market_tag);
        View labelKcb = fixedView.findViewById(R.id.up_market_label_kcb);
        View labelCyb = fixedView.findViewById(R.id.up_market_label_cyb);

        if (data instanceof UPMarketData) {
            UPMarketData marketData = (UPMarketData) data;
            labelKcb.setVisibility(marketData != null && MarketUtils.isWarrantMarket(marketData.group) ? View.VISIBLE : View.GONE);
            labelCyb.setVisibility(marketData != null && MarketUtils.isOptionMarket(marketData.group) ? View.VISIBLE : View.GONE);
        }
        updateFixedView(code, name, prompt, data);
    }

    @Override
    public void onBindOtherView(View otherView, T data, int position) {
        // Column 0 is the fixed view, so binding starts at 1. Each column is found by the title
        // tag set in onCreateOtherView, and a null row shows "--" in the primary text color.
        for (int i = 1, len = mListTitles.length; i < len; i++) {
            TextView textView = (TextView) otherView.findViewWithTag(mListTitles[i]);
            if (data == null) {
                textView.setText("--");
                textView.setTextColor(getResources().getColor(R.color.up_common_text_primary_color));
            } else {
                updateView(textView, i, data);
            }
        }
    }

    @Override
    public View onCreateFixedView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.up_market_l2_column_name_view, parent, false);
        view.setLayoutParams(getTitleLayoutParams(0));
        return view;
    }

    @Override
    public View onCreateOtherView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        for (int i = 1, len = mListTitles.length; i < len; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.up_market_l2_column_text_view, layout, false);
            view.setTag(mListTitles[i]);
            layout.addView(view, getTitleLayoutParams(i));
        }
        return layout;
    }

    @Override
    public void onItemClick(List<T> dataList, int position) {
        // Opens from mMarketDataList rather than the dataList argument, and does nothing when it
        // is null or position is out of range.
        if (mMarketDataList == null || position < 0 || position >= mMarketDataList.size()) {
            return;
        }
        MarketNavigator.openStockList(getContext(), mMarketDataList , position);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Without paging, scrolling never triggers a request.
        if(!mLoadByPage){
            return;
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstItem = layoutManager.findFirstVisibleItemPosition();
            int lastItem = layoutManager.findLastVisibleItemPosition();
            // Centers a window of REQUEST_NUMBER rows on the visible rows. With rows 40–49
            // visible, half = (30 − (49 − 40 − 1)) / 2 = 11, so the request starts at 29. With
            // rows 5–14 visible, 5 − 11 is clamped to 0.
            int half = (REQUEST_NUMBER - (lastItem - firstItem - 1)) / 2;
            int position = Math.max(firstItem - half,0);
            requestScrollData(position);
        }
    }

    public void requestScrollData(int fromPosition) {
        mFromPosition = fromPosition;
    }

    @Override
    public void setDataList(List<T> dataList) {
        // Treated as a successful load with no window position or total.
        setDataList(dataList, -1, -1, true);
    }

    public void setDataList(List<T> dataList, final int position, int totalNum, boolean isSuccess) {
        // Results that arrive while the fragment is not attached are dropped.
        if (!isAdded()) {
            return;
        }
        if (isSuccess) {
            mDataList = dataList;
            // While the list is still scrolling, only mDataList is updated, and the view and the
            // refresh indicator are left as they are.
            if (mScrollState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            mMarketDataList = null;
            if (dataList == null || dataList.isEmpty()) {
                showEmptyView();
            } else {
                // sortDataByRefreshData returns true here, so sortData runs only in subclasses
                // that override it to return false.
                if(!sortDataByRefreshData()){
                    sortData(dataList, mSortColumnIndex, mSortType);
                }
                sortMarketData(dataList);
                showRecycleView();
            }
            mListView.setListData(dataList, position, totalNum);
        } else {
            // A failed load keeps the current rows and shows the error view only when nothing has
            // been loaded yet.
            if (mDataList == null || mDataList.size() == 0) {
                showErrorView();
            }
        }
        // The refresh indicator is stopped after both success and failure, but not after the early
        // returns above.
        mListView.getRefreshLayout().stop();
    }

    @Override
    public boolean sortDataByRefreshData() {
        return true;
    }
}
