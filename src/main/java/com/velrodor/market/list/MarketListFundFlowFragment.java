/*
 * Shows one fund-flow ranking of IndexQuote rows, with list type 23 or 24 choosing the titles,
 * cell binding and sort-column mapping. requestScrollData builds MarketParams from the current
 * sort column, sort type and paging settings, then sends them through a MarketClient that is
 * created on first use. Its callback hands the rows to setDataList unless the fragment has gone
 * inactive. startRefreshData reissues the request from mFromPosition, and stopRefreshData cancels
 * request id 0, the only id used here. When mAutoRefresh is false, the request is cancelled after
 * its first result.
 */
package com.velrodor.market.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.core.utils.NetworkUtils;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.MarketResIds;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.model.IndexQuote;

import java.util.List;

/**
 * 市场-列表界面-资金流向界面
 */
public class MarketListFundFlowFragment extends MarketListBaseFragment<IndexQuote> {

    private int mListType;      // 列表类型

    private int mRequestNumber;

    private boolean mAutoRefresh;

    private MarketClient mMonitor;

    private boolean sIsToastNetError = false;

    /**
     * Computes the total row count passed to setDataList. With paging, the value is used as is;
     * otherwise it is capped at mRequestNumber, so 50 with a request number of 8 gives 8.
     */
    private int getTotalNum(int flag){
        if (mLoadByPage) {
            return flag;
        } else {
            return Math.min(flag, mRequestNumber);
        }
    }

    public MarketListFundFlowFragment() {
    }

    public static MarketListFundFlowFragment instance(int listType) {
        // Default factory: 30 rows, paged, auto-refreshing.
        return instance(listType, 30, true, true);
    }

    public static MarketListFundFlowFragment instance(int listType, int requestNum, boolean loadByPage, boolean autoRefresh) {
        MarketListFundFlowFragment fragment = new MarketListFundFlowFragment();
        fragment.mListType = listType;
        fragment.mRequestNumber = requestNum;
        fragment.mLoadByPage = loadByPage;
        fragment.mAutoRefresh = autoRefresh;
        return fragment;
    }

    @Override
    public int getDefaultSortColumnIndex() {
        // Column 2 is the initial sort column.
        return 2;
    }

    @Override
    public boolean enableSort(int flag) {
        // Column 4 cannot be sorted for type 23 or 24; every other combination can.
        if (mListType == 23 && flag == 4) {
            return false;
        }
        return mListType != 24 || flag != 4;
    }

    @Override
    public void onItemLongClick(View view, List<IndexQuote> list, int position) {
        
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int index) {
        // Each column takes a fixed share of the screen width. For example, on a 1080 px screen
        // column 0 is (int)(1080 * 0.28) = 302 px, and columns 4 to 10 each get 32%.
        float widthRate;
        switch (index) {
            case 0:
                widthRate = 0.28f;
                break;
            case 1:
                widthRate = 0.22f;
                break;
            case 2:
                widthRate = 0.27f;
                break;
            case 3:
                widthRate = 0.24f;
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                widthRate = 0.32f;
                break;
            default:
                widthRate = 0.3f;
                break;
        }
        return new ViewGroup.LayoutParams((int)(ScreenUtils.getScreenWidth(getContext()) * widthRate), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public String[] getListTitles() {
        // 根据不同的资金流向种类，展示不同的标题
        if (mListType == 23) {
            // Types other than 23 and 24 get null titles.
            return getResources().getStringArray(MarketResIds.up_market_list_inflow_titles);
        } else if (mListType == 24) {
            return getResources().getStringArray(MarketResIds.up_market_list_main_net_ratio);
        }
        return null;
    }

    @Override
    public void sortData(List<IndexQuote> dataList, int sortType, int index) {
    }

    @Override
    public void updateFixedView(TextView marketCode, TextView name, TextView stockTag, IndexQuote data) {
        // A null row shows "--" placeholders and hides the stock tag.
        if (null == data) {
            marketCode.setText("--");
            name.setText("--");
            stockTag.setVisibility(View.GONE);
        } else {
            marketCode.setText(data.name);
            name.setText(data.code);
            updateStockTag(stockTag, data.sections);
        }
    }

    @Override
    public void updateView(View view, int index, IndexQuote data) {
        TextView textView = (TextView) view;
        Context context = getContext();
        // For list types other than 23 and 24, the cell is left unchanged.
        if (23 == mListType) {
            MarketListTextBinder.bindStockPrimaryTexts(textView, context, index, data);
        } else if (24 == mListType) {
            MarketListTextBinder.bindStockSecondaryTexts(textView, context, index, data);
        }
    }

    @Override
    public void startRefreshData(int index) {
        // The index argument is ignored; the reload starts from mFromPosition.
        requestScrollData(mFromPosition);
    }

    @Override
    public void stopRefreshData() {
        if (null != mMonitor) {
            // Id 0 matches the id passed to requestStockInfo, so this cancels the request made
            // there.
            mMonitor.cancelRequest(0);
        }
    }

    public int getListType() {
        return mListType;
    }

    public int getSortColumn() {
        // Maps the on-screen sort column to the request's column for the list type; other types
        // send 0.
        if (mListType == 23) {
            return MarketListTextBinder.mapInflowSortColumn(mSortColumnIndex);
        } else if (mListType == 24) {
            return MarketListTextBinder.mapNetRatioSortColumn(mSortColumnIndex);
        } else {
            return 0;
        }
    }

    /**
     * 请求列表数据
     * @param flag 分页加载时的起始位置
     */
    @Override
    public void requestScrollData(final int flag) {
        super.requestScrollData(flag);
        // One client is created on the first request and reused for later requests and cancels.
        if(mMonitor == null){
            mMonitor = new MarketClient(getContext());
        }
        MarketParams params = new MarketParams(0, null);
        params.setStartIndex(getSortColumn());
        params.setEndIndex(mSortType);
        // Without paging the offset is always 0, so every request reloads from the top.
        params.setOffset(mLoadByPage ? flag : 0);
        params.setCount(mRequestNumber);
        params.setDescending(true);
        // the block list (24) ranks the blocks (list kind 4), the stock list the stocks
        params.setSingleCode(mListType == 24 ? 4 : 0);

        // Reset on every request, so a network-error toast appears at most once per request.
        sIsToastNetError = false;

        mMonitor.requestStockInfo(0, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // A result that arrives after the fragment went inactive cancels the request and
                // is dropped.
                if(!mIsActiveState){
                    stopRefreshData();
                    return;
                }
                // Toasts only when the result is not in default mode and the network is
                // unavailable.
                if (!sIsToastNetError && !result.isDefaultMode() && !NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastHelper.makeText(getContext(), R.string.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
                    sIsToastNetError = true;
                }
                // Rows go in at mFromPosition, with the capped total from getTotalNum and the
                // result's default-mode flag.
                setDataList(result.getIndexQuotes(), mFromPosition, getTotalNum(result.getPageIndex()), result.isDefaultMode());
                // Without auto refresh, the request is cancelled once the first result is shown.
                if (!mAutoRefresh) {
                    stopRefreshData();
                }
            }
        });
    }
}
