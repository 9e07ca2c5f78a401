/*
 * Shows a table of Index rows loaded through MarketApi.requestRankList and sorts them locally on
 * the client. Each load runs when message 0 reaches the main-looper Handler created in initView.
 * When auto refresh is on, each result posts message 0 again 3000 ms later, but only while the
 * fragment is active. A tap turns every row into a quote and opens the navigator's stock list at
 * the tapped index.
 */
package com.velrodor.market.list;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.UrlRouter;
import com.velrodor.core.utils.NetworkUtils;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Index;
import com.velrodor.sdk.market.model.QuoteBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MarketListYYDetailFragment extends MarketListBaseFragment<Index> implements View.OnClickListener, Handler.Callback {

    /**
     * Delay in milliseconds before the next load is posted, passed to sendEmptyMessageDelayed
     * after each result.
     */
    public static final int INTERVAL_REFRESH = 3000;

    private int mListType;
    private int mRequestNumber;
    /**
     * When false, each result removes any pending message 0, so each start gives a single load.
     */
    private boolean mAutoRefresh;

    /**
     * Cleared before every request and set once the network-error toast shows, so a single
     * response shows at most one toast.
     */
    private boolean sIsToastNetError;
    /**
     * Created in initView; requestScrollData, stopRefreshData and handleMessage all dereference
     * it, so they must not run before initView.
     */
    private Handler mHandler;

    /**
     * With paging, the count is capped at mRequestNumber; without paging, every row is shown. For
     * example, 45 rows with a request number of 30 give 30 with paging and 45 without, and a null
     * list gives 0.
     */
    private int getShowCount(List<Index> list) {
        return list != null ? !mLoadByPage ? list.size() : Math.min(list.size(), mRequestNumber) : 0;
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResIds.up_market_list_gz_yy_titles);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int column) {
        // Column 5 takes 7/12 of the screen width and every other column takes 4/12; on a 1080 px
        // screen that is 630 px against 360 px.
        float ratio = column != 5 ? 4.0f / 12 : 7.0f / 12;
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * ratio), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void updateFixedView(TextView nameView, TextView codeView, TextView tagView, Index data) {
        // Only the null case changes the tag view; a non-null row leaves its visibility as it was.
        if (data == null) {
            nameView.setText("--");
            codeView.setText("--");
            tagView.setVisibility(View.GONE);
        } else {
            nameView.setText(data.name);
            codeView.setText(data.code);
        }
    }

    @Override
    public void updateView(View view, int column, Index data) {
        TextView textView = (TextView) view;
        switch (column) {
            case 1: {
                textView.setText(String.valueOf(data.shortName));
                break;
            }
            case 2: {
                textView.setText(NumberFormatter.formatFixed(data.price, 3));
                break;
            }
            case 3: {
                textView.setText(NumberFormatter.formatCompact(data.flatCount));
                break;
            }
            case 4: {
                String wait = getString(R.string.up_market_stock_xsb_yy_status_yysb);
                // An openCount of 2 selects the second status string; any other value keeps the
                // first.
                if (data.openCount == 2) {
                    wait = getString(R.string.up_market_stock_xsb_yy_status_zzzx);
                }
                textView.setText(wait);
                break;
            }
            case 5: {
                // Shows downCount and upCount joined by a hyphen, for example 3-7.
                textView.setText(String.format(Locale.getDefault(), "%d-%d", data.downCount, data.upCount));
            }
        }
    }

    @Override
    public void onItemClick(List<Index> list, int position) {
        if (list == null || position >= list.size()) {
            return;
        }
        // Every row is converted, not just the tapped one, so the navigator gets the whole list
        // and uses position as the starting entry.
        ArrayList<QuoteBase> result = new ArrayList<>();
        for (Index index : list) {
            QuoteBase quoteBase = new UPMarketData();
            quoteBase.market = index.market;
            quoteBase.code = index.code;
            quoteBase.name = index.shortName;
            result.add(quoteBase);
        }
        MarketNavigator.openStockList(getContext(), result, position);
    }

    @Override
    public void onItemLongClick(View view, List<Index> list, int position) {

    }

    @Override
    public boolean sortDataByRefreshData() {
        return false;
    }

    @Override
    public void sortData(List<Index> list, final int sortColumn, final int sortOrder) {
        if (list == null) {
            return;
        }
        Collections.sort(list, new Comparator<Index>() {
            @Override
            public int compare(Index l, Index r) {
                // Columns without a branch, such as 4 and 5, compare equal, so the stable
                // Collections.sort keeps their current order.
                int result = 0;
                if (sortColumn == 1) {
                    result = l.shortName.compareTo(r.shortName);
                } else if (sortColumn == 2) {
                    result = NumberComparator.compare(l.price, r.price);
                } else if (sortColumn == 3) {
                    result = NumberComparator.compare(l.flatCount, r.flatCount);
                } else if (sortColumn == 0) {
                    try {
                        // Codes are compared as integers, so "100" sorts after "99". If either
                        // code fails to parse, the pair counts as equal.
                        result = NumberComparator.compare(Integer.parseInt(l.code), Integer.parseInt(r.code));
                    } catch (Exception e) {
                        result = 0;
                    }
                }
                // A sortOrder of 1 keeps the ascending comparison; any other value reverses it.
                return sortOrder == 1 ? result : -result;
            }
        });
    }

    @Override
    public boolean enableSort(int column) {
        return column == 0 || column == 2 || column == 3;
    }

    @Override
    public int getDefaultSortColumnIndex() {
        return 0;
    }

    @Override
    public void requestScrollData(int delay) {
        super.requestScrollData(delay);
        // Removing message 0 before sending it leaves only one load queued, so a scroll during the
        // 3000 ms wait replaces the scheduled refresh instead of adding a second one.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void startRefreshData(int delay) {
        // The delay argument is not used; the reload always starts at mFromPosition.
        stopRefreshData();
        requestScrollData(mFromPosition);
    }

    @Override
    public void stopRefreshData() {
        mHandler.removeMessages(0);
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        // Binding to the main looper makes handleMessage, and so each request it issues, run on
        // the main thread.
        mHandler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.up_market_list_detail_help) {
            String url = "https://help.example/project/HelpCenter/help_market.html";
            UrlRouter.openUrl(getContext(), url);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 0 loads the list; with auto refresh it is posted again after each result
        if (msg.what == 0) {
            // The offset follows mFromPosition only when paging, otherwise it starts at 0; the
            // count is always mRequestNumber.
            MarketParams marketParams = new MarketParams(47, null);
            marketParams.setOffset(mLoadByPage ? mFromPosition : 0);
            marketParams.setCount(mRequestNumber);
            sIsToastNetError = false;
            MarketApi.requestRankList(getContext(), marketParams, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult result) {
                    if (!mIsActiveState) {
                        // Removes pending messages when inactive; the re-post below is skipped.
                        stopRefreshData();
                    }
                    // The toast needs a non-default result and no available network, and it is
                    // shown once per request.
                    if (!sIsToastNetError && !result.isDefaultMode() && !NetworkUtils.isNetworkAvailable(getContext())) {
                        ToastHelper.makeText(getContext(), R.string.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
                        sIsToastNetError = true;
                    }
                    // The rows are handed to setDataList even when the fragment has become
                    // inactive.
                    setDataList(result.getIndices(), mFromPosition, getShowCount(result.getIndices()), result.isDefaultMode());
                    // Without auto refresh, pending loads are cancelled. With auto refresh and an
                    // active fragment, the next load is posted. With auto refresh and an inactive
                    // fragment, nothing is posted, so the loop stops until startRefreshData runs
                    // again.
                    if (!mAutoRefresh) {
                        stopRefreshData();
                    } else if (mIsActiveState) {
                        mHandler.sendEmptyMessageDelayed(0, INTERVAL_REFRESH);
                    }
                }
            });
        }
        // Every message counts as handled, including ones other than 0.
        return true;
    }

    public static MarketListYYDetailFragment instance(int listType) {
        // Defaults to 30 rows per request, paging on and auto refresh on.
        return instance(listType, 30, true, true);
    }

    public static MarketListYYDetailFragment instance(int listType, int requestNumber, boolean loadByPage, boolean autoRefresh) {
        MarketListYYDetailFragment fragment = new MarketListYYDetailFragment();
        fragment.mListType = listType;
        fragment.mRequestNumber = requestNumber;
        fragment.mLoadByPage = loadByPage;
        // Every instance built here starts with mSortType 2.
        fragment.mSortType = 2;
        fragment.mAutoRefresh = autoRefresh;
        return fragment;
    }
}
