/*
 * Shows a paged, periodically refreshed list of securities in one of two column layouts: list type
 * 95 uses one layout and every other type uses the other. A Handler on the main looper drives
 * loading. requestScrollData bumps a sequence number and posts message 0, and handleMessage then
 * calls MarketApi.requestBoardList. Its callback passes the rows to setDataList and, when
 * auto-refresh is on, posts message 0 again after three seconds. Callbacks that carry a stale
 * sequence number are dropped, so only the newest request updates the list. Titles, widths,
 * sortable columns, cell text and sorting all branch on mListType.
 */
package com.velrodor.market.list;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.velrodor.sdk.market.model.QuoteBase;
import com.velrodor.sdk.market.model.Security;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarketListFXDetailFragment extends MarketListBaseFragment<Security> implements View.OnClickListener, Handler.Callback {
    /**
     * Delay in milliseconds between the end of one auto-refresh request and the posting of the
     * next.
     */
    public static final int INTERVAL_REFRESH = 3 * 1000;

    /**
     * Rows asked for per request; when paging, it also caps how many returned rows are shown.
     */
    private int mRequestNumber;
    private int mListType;
    private boolean mAutoRefresh;

    /**
     * Created in initView, so initView must run before any refresh or scroll method, since those
     * all post or remove message 0 on it.
     */
    private Handler mHandler;

    /**
     * Cleared before each request and set once the network-error toast has been shown for that
     * request's callback.
     */
    private boolean sIsToastNetError;

    /**
     * Incremented on each new request; a callback compares it with the value captured when its
     * request was sent.
     */
    private int mRequestSeq;

    public static MarketListFXDetailFragment instance(int listType) {
        // Defaults to 30 rows per request, with paging and auto-refresh turned on.
        return instance(listType, 30, true, true);
    }

    public static MarketListFXDetailFragment instance(int listType, int requestNumber, boolean loadByPage, boolean autoRefresh) {
        MarketListFXDetailFragment fragment = new MarketListFXDetailFragment();
        fragment.mSortType = 2;
        fragment.mListType = listType;
        fragment.mRequestNumber = requestNumber;
        fragment.mLoadByPage = loadByPage;
        fragment.mAutoRefresh = autoRefresh;
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mHandler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public String[] getListTitles() {
        if (mListType == 95) {
            return getResources().getStringArray(MarketResIds.up_market_list_gz_fx_sg_titles);
        } else {
            return getResources().getStringArray(MarketResIds.up_market_list_gz_fx_xj_titles);
        }
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int titleIndex) {
        float weight = 4.5f;
        // Weights are fractions of 14.5 screen-widths. For list type 95, column 5 gets 6.0 / 14.5
        // of the width, which is 446 px on a 1080 px screen. Columns 2, 3 and 4 fall to the
        // default of 4.5, so the seven columns add up to 34.5 and together span more than the
        // screen width.
        if (mListType == 95) {
            // 申购
            switch (titleIndex) {
                case 0:
                default:
                    weight = 4.5f;
                    break;
                case 1:
                    weight = 3.5f;
                    break;
                case 5:
                    weight = 6.0f;
                    break;
                case 6:
                    weight = 7.0f;
                    break;
            }
        } else {
            // 现金认购
            switch (titleIndex) {
                // In this layout, columns 2, 5, 6 and any other unlisted index take the default
                // weight of 4.0.
                case 0:
                    weight = 4.5f;
                    break;
                case 1:
                    weight = 3.5f;
                    break;
                case 3:
                    weight = 6.0f;
                    break;
                case 4:
                    weight = 7.0f;
                    break;
                default:
                    weight = 4.0f;
                    break;
            }
        }
        weight /= 14.5f;
        // The width is truncated to an int, so column 0 on a 1080 px screen gets (int) 335.17 =
        // 335 px.
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * weight), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean enableSort(int titleIndex) {
        if (mListType == 95) {
            // 申购
            return titleIndex == 0 || titleIndex == 2 || titleIndex == 3 || titleIndex == 4;
        } else {
            // 现金认购
            return titleIndex == 0 || titleIndex == 2 || titleIndex == 5 || titleIndex == 6;
        }
    }

    @Override
    public boolean sortDataByRefreshData() {
        // Returns false, so the base class is told not to sort on refreshed data.
        return false;
    }

    @Override
    public void updateView(View view, int titleIndex, Security security) {
        TextView textView = (TextView) view;
        if (mListType == 95) {
            // 申购
            updateSGView(textView, titleIndex, security);
        } else {
            // 现金认购
            updateXJView(textView, titleIndex, security);
        }
    }

    @Override
    public void updateFixedView(TextView nameView, TextView codeView, TextView timeView, Security security) {
        if (security == null) {
            nameView.setText("--");
            codeView.setText("--");
            // Only the null branch touches the time view; a non-null security leaves its
            // visibility as it was.
            timeView.setVisibility(View.GONE);
        } else {
            nameView.setText(security.name);
            codeView.setText(security.code);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_list_detail_help) {
            UrlRouter.open(getContext(), "https://cdn.quotes-help.example/project/AppHelpCenter/help_market.html");
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 0 is the only message handled; its callback posts message 0 again, which forms
        // the polling loop.
        if (msg.what == 0) {
            MarketParams params = new MarketParams(47, null);
            params.setSingleCode(getBusinessType());
            // Without paging, every request starts at offset 0 whatever the scroll position.
            params.setOffset(mLoadByPage ? mFromPosition : 0);
            params.setCount(mRequestNumber);

            sIsToastNetError = false;
            // Captures the current sequence number so that a reply to a superseded request can be
            // recognised and ignored.
            final int requestSeq = mRequestSeq;
            MarketApi.requestBoardList(getContext(), params, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult result) {
                    if (requestSeq != mRequestSeq) {
                        return;
                    }
                    // An inactive fragment stops polling instead of updating the list, so no
                    // further message 0 is posted.
                    if (!mIsActiveState) {
                        stopRefreshData();
                        return;
                    }

                    // Toasts only when the result is not in default mode, the network is
                    // unavailable and no toast has yet been shown since this request was sent.
                    if (!sIsToastNetError && !result.isDefaultMode() && !NetworkUtils.isNetworkAvailable(getContext())) {
                        ToastHelper.makeText(getContext(), R.string.up_common_network_error_toast, 0).show();
                        sIsToastNetError = true;
                    }
                    setDataList(result.getSecurities(), mFromPosition, getShowCount(result.getSecurities()), result.isDefaultMode());

                    if (!mAutoRefresh) {
                        stopRefreshData();
                    } else {
                        // Only this reschedule keeps auto-refresh going; the next request is sent
                        // three seconds after this reply arrives, not three seconds after the last
                        // request was sent.
                        mHandler.sendEmptyMessageDelayed(0, INTERVAL_REFRESH);
                    }
                }
            });
        }
        // Returning true marks every message as handled, including unknown ones.
        return true;
    }

    @Override
    public int getDefaultSortColumnIndex() {
        return 0;
    }

    @Override
    public void onItemClick(List<Security> dataList, int itemIndex) {
        // The quote list is built from the whole data list, not just the tapped row, and itemIndex
        // is passed along with it. Each quote takes its code from stockCode rather than code.
        if (dataList != null && itemIndex < dataList.size()) {
            ArrayList<QuoteBase> quotes = new ArrayList<>();
            for (Security security : dataList) {
                QuoteBase quote = new UPMarketData();
                quote.setCode = security.setCode;
                quote.code = security.stockCode;
                quotes.add(quote);
            }
            MarketNavigator.openStockList(getContext(), quotes, itemIndex);
        }
    }

    @Override
    public void onItemLongClick(View view, List<Security> dataList, int itemIndex) {
    }

    @Override
    public void requestScrollData(int position) {
        super.requestScrollData(position);
        // Drops any pending request, and the increment below makes any reply still in flight
        // stale. The new request is then posted without delay.
        mHandler.removeMessages(0);
        mRequestSeq++;
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void startRefreshData(int position) {
        // Restarts polling from the current mFromPosition; the position argument is not used.
        stopRefreshData();
        requestScrollData(mFromPosition);
    }

    @Override
    public void stopRefreshData() {
        mHandler.removeMessages(0);
    }

    @Override
    public void sortData(List<Security> list, final int sortColumn, final int sortType) {
        if (list == null) {
            return;
        }
        Collections.sort(list, new Comparator<Security>() {
            @Override
            public int compare(Security o1, Security o2) {
                int result = 0;
                if (mListType == 95) {
                    if (sortColumn == 0) {
                        result = o1.code.compareTo(o2.code);
                    } else if (sortColumn == 2) {
                        result = NumberComparator.compare(o1.price, o2.price);
                    } else if (sortColumn == 3) {
                        result = NumberComparator.compare(o1.volume, o2.volume);
                    } else if (sortColumn == 4) {
                        result = NumberComparator.compare(o1.count, o2.count);
                    } else if (sortColumn == 0) {
                        result = NumberComparator.compare(o1.setCode, o2.setCode);
                    }
                } else {
                    if (sortColumn == 0) {
                        result = o1.code.compareTo(o2.code);
                    } else if (sortColumn == 2) {
                        result = NumberComparator.compare(o1.volume, o2.volume);
                    } else if (sortColumn == 5) {
                        result = NumberComparator.compare(o1.count, o2.count);
                    } else if (sortColumn == 6) {
                        result = NumberComparator.compare(o1.extraCount, o2.extraCount);
                    } else if (sortColumn == 0) {
                        result = NumberComparator.compare(o1.setCode, o2.setCode);
                    }
                }
                // A sortType of 1 keeps the comparator's order and any other value reverses it.
                // Unlisted columns compare as 0, which leaves those rows in their existing order
                // because Collections.sort is stable.
                return sortType == 1 ? result : -result;
            }
        });
    }

    private int getBusinessType() {
        // List type 96 maps to 1; every other list type, including 95, maps to 2.
        return mListType == 96 ? 1 : 2;
    }

    private int getShowCount(List<Security> list) {
        int showCount = 0;
        if (list != null) {
            // With paging, 35 returned rows and mRequestNumber 30 give 30 shown; without paging,
            // all 35 are shown. A null list gives 0.
            showCount = !mLoadByPage ? list.size() : Math.min(list.size(), mRequestNumber);
        }
        return showCount;
    }

    private void updateSGView(TextView textView, int titleIndex, Security security) {
        switch (titleIndex) {
            case 1:
                textView.setText(security.stockCode);
                break;
            case 2:
                String price = NumberFormatter.format(security.price, 2);
                // A price that formats to "0.00" is shown as "--".
                textView.setText(TextUtils.equals("0.00", price) ? "--" : price);
                break;
            case 3:
                textView.setText(NumberFormatter.formatVolume(security.volume));
                break;
            case 4:
                textView.setText(String.valueOf(security.count));
                break;
            case 5:
                // Range columns show the lower bound and the upper bound joined by a hyphen.
                textView.setText(NumberFormatter.formatNumber(security.minPrice, 2, false) + "-" + NumberFormatter.formatNumber(security.maxPrice, 2, false));
                break;
            case 6:
                textView.setText(NumberFormatter.formatVolume(security.minVolume) + "-" + NumberFormatter.formatVolume(security.maxVolume));
                break;
        }
    }

    private void updateXJView(TextView textView, int titleIndex, Security security) {
        // Columns 0 and 7 upward are not set here, and neither are any indexes the switch leaves
        // out, so such views keep whatever text they already had.
        switch (titleIndex) {
            case 1:
                textView.setText(security.stockCode);
                break;
            case 2:
                textView.setText(NumberFormatter.formatVolume(security.volume));
                break;
            case 3:
                textView.setText(NumberFormatter.formatNumber(security.minPrice, 2, false) + "-" + NumberFormatter.formatNumber(security.maxPrice, 2, false));
                break;
            case 4:
                textView.setText(NumberFormatter.formatVolume(security.minVolume) + "-" + NumberFormatter.formatVolume(security.maxVolume));
                break;
            case 5:
                textView.setText(String.valueOf(security.count));
                break;
            case 6:
                textView.setText(String.valueOf(security.extraCount));
                break;
        }
    }
}
