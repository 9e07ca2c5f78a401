/*
 * Shows a ranked options table in two stages. MarketApi.requestIndexList first returns the
 * ranking, ordered by a server field derived from the selected column and by mSortType. Full
 * quotes for those entries are then fetched through a lazily created MarketClient under request id
 * 0 and swapped in for the matching rows. The merged list is sorted locally with the same column
 * and order and handed to setDataList. No timer is scheduled here: each startRefreshData runs a
 * single fetch, and stopRefreshData cancels request 0.
 */
package com.velrodor.market.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarketOptionsListFragment extends MarketListBaseFragment<UPMarketData> {

    /**
     * Set by newInstance; requestScrollData reads it to choose the list type and whether extra
     * market codes are added.
     */
    private int mBusiness = 0;
    private int mRequestNumber;
    private boolean mAutoRefresh;

    /**
     * Created on the first requestScrollData and reused afterwards; until then stopRefreshData has
     * nothing to cancel.
     */
    private MarketClient mMonitor;

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResIds.up_market_rise_fall_list_options_titles);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int column) {
        // Columns 1 and 3 get 0.272 of the screen width and the others 0.364. When the mask is
        // enabled each ratio is divided by 1.18, so on a 1080 px screen 393 px becomes 333 px.
        float ratio = 0.364f;
        if (column == 1 || column == 3) {
            ratio = 0.272f;
        }
        if (isMaskEnable()) {
            ratio /= 1.18f;
        }
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * ratio), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void updateFixedView(TextView nameView, TextView codeView, TextView tagView, UPMarketData data) {
        if (data == null) {
            nameView.setText("--");
            codeView.setText("--");
            tagView.setVisibility(View.GONE);
        } else {
            // The name row uses the display name from MarketDataUtils, while the code row shows
            // data.name, which requestScrollData also sends as the code.
            nameView.setText(MarketDataUtils.getStockDisplayName(data));
            codeView.setText(data.name);
            updateStockTag(tagView, data.stockTag);
        }
    }

    @Override
    public void updateView(View view, int column, UPMarketData data) {
        TextView textView = (TextView) view;
        Context context = getContext();
        // Each column's text and color come from MarketListTextBinder using one or more fields of
        // the row; columns outside 1 to 10 leave the view unchanged.
        switch (column) {
            case 1: {
                MarketListTextBinder.setTripleColorText(context, textView, data.price, data.type, data.high);
                break;
            }
            case 2: {
                MarketListTextBinder.setRangeAndColorText(context, textView, data.low, data.high, data.high);
                break;
            }
            case 3: {
                MarketListTextBinder.setFlagPrecisionAndColor(context, textView, data.high, data.type, true, data.high);
                break;
            }
            case 4: {
                MarketListTextBinder.setDigitsText(textView, data.open, data.type);
                break;
            }
            case 5: {
                MarketListTextBinder.setAbbreviatedLongText(textView, data.turnover2);
                break;
            }
            case 6: {
                MarketListTextBinder.setLongText(textView, data.volume);
                break;
            }
            case 7: {
                MarketListTextBinder.setDiffValueAndColor(context, textView, data.highPrice, data.type, data.open);
                break;
            }
            case 8: {
                MarketListTextBinder.setValueAndDiffColor(context, textView, data.lowPrice, data.type, data.open);
                break;
            }
            case 9: {
                MarketListTextBinder.setDiffValueAndColorAlt(context, textView, data.closePrice, data.type, data.open);
                break;
            }
            case 10: {
                MarketListTextBinder.setPriceValueText(textView, data.lastPrice);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemClick(List<UPMarketData> list, int position) {
        // A tap is ignored when position falls outside mMarketDataList.
        if (mMarketDataList != null && position >= 0 && position < mMarketDataList.size()) {
            UPMarketData data = list.get(position);
            MarketNavigator.openRiseFallWithData(getContext(), 3002,
                    getString(R.string.up_market_options_stock_list), data);
        }
    }

    @Override
    public boolean sortDataByRefreshData() {
        // Returns true, unlike the YY detail list.
        return true;
    }

    @Override
    public void sortData(List<UPMarketData> list, final int column, final int sortOrder) {
        if (list == null) {
            return;
        }
        Collections.sort(list, new Comparator<UPMarketData>() {
            @Override
            public int compare(UPMarketData l, UPMarketData r) {
                // Each column compares a single numeric field; unknown columns compare equal.
                int result;
                switch (column) {
                    case 1: {
                        result = NumberComparator.compare(l.price, r.price);
                        break;
                    }
                    case 2: {
                        result = NumberComparator.compare(l.low, r.low);
                        break;
                    }
                    case 3: {
                        result = NumberComparator.compare(l.high, r.high);
                        break;
                    }
                    case 4: {
                        result = NumberComparator.compare(l.open, r.open);
                        break;
                    }
                    case 5: {
                        result = NumberComparator.compare(l.turnover2, r.turnover2);
                        break;
                    }
                    case 6: {
                        result = NumberComparator.compare(l.volume, r.volume);
                        break;
                    }
                    case 7: {
                        result = NumberComparator.compare(l.highPrice, r.highPrice);
                        break;
                    }
                    case 8: {
                        result = NumberComparator.compare(l.lowPrice, r.lowPrice);
                        break;
                    }
                    case 9: {
                        result = NumberComparator.compare(l.closePrice, r.closePrice);
                        break;
                    }
                    case 10: {
                        result = NumberComparator.compare(l.lastPrice, r.lastPrice);
                        break;
                    }
                    default:
                        result = 0;
                        break;
                }
                // A sortOrder of 1 keeps the ascending result; any other value reverses it.
                return sortOrder == 1 ? result : -result;
            }
        });
    }

    @Override
    public void startRefreshData(int delay) {
        // The delay is not used, and one two-stage fetch runs per call.
        requestScrollData(mFromPosition);
    }

    @Override
    public void stopRefreshData() {
        if (mMonitor != null) {
            // Id 0 is the same id used by requestKline below, so cancelling stops the quote stage;
            // the ranking request made through MarketApi is not cancelled.
            mMonitor.cancelRequest(0);
        }
    }

    @Override
    public void requestScrollData(int delay) {
        if (mMonitor == null) {
            mMonitor = new MarketClient(getContext());
        }

        // Business 3001 selects list type 1; every other value uses 0.
        int listType = mBusiness == 3001 ? 1 : 0;
        MarketParams rankParams = new MarketParams(listType, null);
        // Business 2999 adds two market entries with null codes to the ranking request.
        if (mBusiness == 2999) {
            rankParams.addCode(0, null);
            rankParams.addCode(1, null);
        }
        // The table column is translated with getSortColumn and mSortType is sent as the order, so
        // the server ranking and the later local sort use the same column.
        rankParams.setStartIndex(getSortColumn(mSortColumnIndex));
        rankParams.setEndIndex(mSortType);
        // Load the ranked list first, then fetch full quotes for its entries
        MarketApi.requestIndexList(getContext(), rankParams, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    // Declared final because the inner callback fills in this same list.
                    final List<UPMarketData> items = result.getMarketData();
                    List<Integer> markets = new ArrayList<>();
                    List<String> codes = new ArrayList<>();
                    for (UPMarketData data : items) {
                        markets.add(data.market);
                        codes.add(data.name);
                    }

                    MarketParams params = new MarketParams();
                    params.addCodes(markets, codes);
                    // Goes through mMonitor under id 0, which is what makes stopRefreshData able
                    // to cancel it.
                    mMonitor.requestKline(0, params, new MarketDataCallback() {
                        @Override
                        public void onResult(MarketResult result) {
                            if (result.isDefaultMode()) {
                                List<UPMarketData> klines = result.getMarketData();
                                // Every ranked entry is compared with every returned quote and
                                // replaced by the one that matches. If several match, the last one
                                // wins; unmatched entries keep their ranking data.
                                for (int i = 0; i < items.size(); i++) {
                                    UPMarketData stock = items.get(i);
                                    for (UPMarketData kline : klines) {
                                        if (MarketDataUtils.isSameStock(stock, kline)) {
                                            items.set(i, kline);
                                        }
                                    }
                                }
                                // Sorted again because the fields taken from the quotes can change
                                // the relative order of the rows.
                                sortData(items, mSortColumnIndex, mSortType);
                                setDataList(items, true);
                            } else {
                                // A failed quote stage clears the list with a false flag, the same
                                // as a failed ranking stage below.
                                setDataList(null, false);
                            }
                        }
                    });
                } else {
                    setDataList(null, false);
                }

            }
        });
    }

    /**
     * Translates a table column into the server's sort field code; column 2 and any unknown column
     * give 1.
     */
    private int getSortColumn(int column) {
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 3:
                return 10;
            case 4:
                return 33;
            case 5:
                return 11;
            case 6:
                return 5;
            case 7:
                return 34;
            case 8:
                return 35;
            case 9:
                return 36;
            case 10:
                return 4;
            default:
                return 1;
        }
    }

    public static MarketOptionsListFragment newInstance(int business) {
        // Defaults to 30 rows per request, paging on and auto refresh on.
        return newInstance(business, 30, true, true);
    }

    /**
     * Unlike the YY detail factory, mSortType is not set here, so it keeps whatever value the base
     * class gives it.
     */
    public static MarketOptionsListFragment newInstance(int business, int requestNumber, boolean loadByPage, boolean autoRefresh) {
        MarketOptionsListFragment fragment = new MarketOptionsListFragment();
        fragment.mBusiness = business;
        fragment.mLoadByPage = loadByPage;
        fragment.mRequestNumber = requestNumber;
        fragment.mAutoRefresh = autoRefresh;
        return fragment;
    }
}
