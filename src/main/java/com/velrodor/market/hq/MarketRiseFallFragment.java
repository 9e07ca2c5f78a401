/*
 * Shows a ranked market quote list whose titles, cells, column widths, sortable headers and server
 * sort codes all depend on the one business value fixed by newInstance. The base list class calls
 * updateFixedView for the name, code and tag column and updateView for each scrolling column.
 * updateView, getListTitles and getSortColumn run the same chain of IndicatorGroups checks
 * followed by exact business ids, so adding or moving a column in one branch needs matching edits
 * in the others. Rows come from a MarketClient monitor started in requestScrollData and are handed
 * to setDataList. The monitor is stopped when the fragment is inactive, and also after the first
 * result when auto refresh is off.
 */
package com.velrodor.market.hq;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.indicator.IndicatorGroups;
import com.velrodor.market.list.MarketListBaseFragment;
import com.velrodor.market.list.MarketListTextBinder;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;

import java.util.List;

/**
 *  涨跌幅榜界面
 */
public class MarketRiseFallFragment extends MarketListBaseFragment<UPMarketData> {

    /**
     * Created on the first request and reused by later requests and by stopRefreshData; id 0 is
     * passed to both startMonitor and stopMonitor, so the two calls pair on that id.
     */
    private MarketClient mMonitor;

    /**
     * Category key behind every switch in this class and the request type sent to the server; only
     * newInstance sets it, otherwise it stays 0.
     */
    private int mBusiness = 0;
    /**
     * Row cap applied to the reported total when paging is off, see getTotalNum; the one-argument
     * factory sets it to 30.
     */
    private int mRequestNumber;
    /**
     * When false the monitor is stopped after the first result arrives, which turns the
     * subscription into a single fetch.
     */
    private boolean mAutoRefresh;

    @Override
    public void updateFixedView(TextView firstTextView, TextView secondTextView, TextView thirdTextView, UPMarketData data) {
        // A null row shows placeholders for name and code and hides the tag view entirely.
        if (data == null) {
            firstTextView.setText("--");
            secondTextView.setText("--");
            thirdTextView.setVisibility(View.GONE);
        } else {
            // These shared base-class size fields are reloaded from dimension resources each time
            // a non-null row is bound.
            mLargerTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_defult_text_size);
            mSmallerTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_item_margin);
            mMiddleTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_smaller_text_size);
            // The name is trimmed before its length is measured, so padding spaces cannot push it
            // into a smaller size bracket.
            String stockName = MarketDataUtils.getStockDisplayName(data).trim();
            firstTextView.setText(stockName);
            // Font size shrinks with name length: above 9 characters uses the smaller dimension, 8
            // or 9 the middle one, 7 or fewer the larger one; a 10-character name therefore gets
            // the smaller size.
            if (stockName.length() > 9) {
                firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getContext().getResources().getDimensionPixelSize(R.dimen.up_market_fixed_column_smaller_text_size));
            } else if (stockName.length() > 7) {
                firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getContext().getResources().getDimensionPixelSize(R.dimen.up_market_fixed_column_middle_text_size));
            } else {
                firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getContext().getResources().getDimensionPixelSize(R.dimen.up_market_fixed_column_larger_text_size));
            }
            secondTextView.setText(data.code);

            // The third view shows tags built from the row's sections by the base-class helper.
            updateStockTag(thirdTextView, data.sections);
        }
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int position) {
        // Default share of screen width for every title column; only position 1 can be made
        // narrower.
        float weight = 0.364f;
        switch (position) {
            case 0:
                break;
            case 1:
                // Position 1 drops to 28% of screen width unless the business passes
                // isIdFiftyThree, in which case it keeps 36.4%.
                if (!IndicatorGroups.isIdFiftyThree(mBusiness)) {
                    weight = 0.28f;
                }
                break;
            default:
                break;
        }
        // Categories that enable the mask get narrower columns: 0.364 / 1.18 is about 0.308, so on
        // a 1080 px wide screen a column shrinks from 393 px to 333 px.
        if (isMaskEnable()) {
            weight = weight / 1.18f;
        }

        // The width product is truncated to int, and the height fills the parent row.
        return new ViewGroup.LayoutParams((int) (weight * ScreenUtils.getScreenWidth(getContext())), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Picks a binder by walking the five IndicatorGroups checks in order, then the exact ids; the
     * first match wins, so a business in two groups is handled by the earlier one. Every cell view
     * is cast to TextView.
     */
    @Override
    public void updateView(View view, int position, UPMarketData data) {
        if (IndicatorGroups.isOscillatorIndex(mBusiness)) {
            updateFundView(getContext(), (TextView) view, position, data);
        } else if (IndicatorGroups.isTrendIndex(mBusiness)) {
            if (IndicatorGroups.isIdSixtySix(mBusiness)) {
                updateBondTransableView(getContext(), (TextView) view, position, data);
            } else {
                updateFundView(getContext(), (TextView) view, position, data);
            }
        } else if (IndicatorGroups.isMomentumIndex(mBusiness)) {
            updateGGTView(getContext(), (TextView) view, position, data);
        } else if (IndicatorGroups.isSignalIndex(mBusiness)) {
            if (IndicatorGroups.isIdFiftyThree(mBusiness)) {
                updateHSIndexView(getContext(), (TextView) view, position, data);
            } else {
                updateHSView(getContext(), (TextView) view, position, data);
            }
        } else if (IndicatorGroups.isRatioIndex(mBusiness)) {
            if (IndicatorGroups.isIdSixtySeven(mBusiness)) {
                updateHSIndexView(getContext(), (TextView) view, position, data);
            } else {
                updateXSBView(getContext(), (TextView) view, position, data);
            }
        } else {
            // Businesses outside all five groups are matched by exact id, and anything else gets
            // the three-column default binder.
            if (103 == mBusiness) {
                updatNewStockView(getContext(), (TextView) view, position, data);
            } else if (82 == mBusiness) {
                updateCdrView(getContext(), (TextView) view, position, data);
            } else if (75 == mBusiness) {
                updatFutureView(getContext(), (TextView) view, position, data);
            } else {
                updateDefaultView(getContext(), (TextView) view, position, data);
            }
        }
    }

    /**
     * Same five-group test that shrinks column widths in getTitleLayoutParams, so masked lists
     * always get the narrower layout.
     */
    @Override
    public boolean isMaskEnable() {
        return IndicatorGroups.isOscillatorIndex(mBusiness) || IndicatorGroups.isTrendIndex(mBusiness) || IndicatorGroups.isMomentumIndex(mBusiness) ||
                IndicatorGroups.isSignalIndex(mBusiness) || IndicatorGroups.isRatioIndex(mBusiness);
    }

    /**
     * Follows the branch order of updateView so that each title array index lines up with the
     * position the chosen binder fills.
     */
    @Override
    public String[] getListTitles() {
        if (IndicatorGroups.isOscillatorIndex(mBusiness)) {
            return getResources().getStringArray(MarketResIds.up_market_rise_fall_list_fund_titles);
        } else if (IndicatorGroups.isTrendIndex(mBusiness)) {
            if (IndicatorGroups.isIdSixtySix(mBusiness)) {
                return getResources().getStringArray(MarketResIds.up_market_rise_fall_list_bond_transable_titles);
            } else {
                return getResources().getStringArray(MarketResIds.up_market_rise_fall_list_fund_titles);
            }
        } else if (IndicatorGroups.isMomentumIndex(mBusiness)) {
            return getResources().getStringArray(MarketResIds.up_market_rise_fall_list_hk_titles);
        } else if (IndicatorGroups.isSignalIndex(mBusiness)) {
            if (IndicatorGroups.isIdFiftyThree(mBusiness)) {
                return getResources().getStringArray(MarketResIds.up_market_rise_fall_list_hs_index_titles);
            } else {
                return getResources().getStringArray(MarketResIds.up_market_rise_fall_list_hs_titles);
            }
        } else if (IndicatorGroups.isRatioIndex(mBusiness)) {
            if (IndicatorGroups.isIdSixtySeven(mBusiness)) {
                return getResources().getStringArray(MarketResIds.up_market_rise_fall_list_hs_index_titles);
            } else {
                return getResources().getStringArray(MarketResIds.up_market_list_gz_titles);
            }
        } else {
            // Business 82 has its own title array here, while getSortColumn has no branch for it
            // and uses the default sort mapping.
            if (103 == mBusiness) {
                return getResources().getStringArray(MarketResIds.up_market_rise_new_stocks_titles);
            } else if (82 == mBusiness) {
                return getResources().getStringArray(MarketResIds.up_market_rise_fall_list_cdr_titles);
            } else if (75 == mBusiness) {
                return getResources().getStringArray(MarketResIds.up_market_list_future_zlhy);
            } else {
                return getResources().getStringArray(MarketResIds.up_market_rise_fall_list_titles);
            }
        }
    }

    /**
     * No local sorting happens; the chosen column and order travel with the next request built in
     * requestScrollData, and sortDataByRefreshData returns true.
     */
    @Override
    public void sortData(List data, int order, int position) {

    }

    /**
     * Decides per header position whether the user can sort by that column.
     */
    @Override
    public boolean enableSort(int position) {
        // For isIdSixtySix businesses only positions 1 to 5 are sortable; 0, 6 and 7 are not.
        if (IndicatorGroups.isIdSixtySix(mBusiness)) {
            return position == 1 || position == 2 || position == 3 || position == 4 || position == 5;
        } else if (IndicatorGroups.isSignalIndex(mBusiness) || 82 == mBusiness) {
            return IndicatorGroups.isIdFiftyThree(mBusiness) || position != 3;
        }
        // Every other business allows sorting on every column.
        return true;
    }

    @Override
    public boolean sortDataByRefreshData() {
        return true;
    }

    /**
     * Builds a request from the current business, the mapped sort column and the base-class sort
     * order, then starts monitor 0 with a callback that feeds the list.
     */
    @Override
    public void requestScrollData(int refreshType) {
        super.requestScrollData(refreshType);
        // The client is created only once, so later refreshes reuse the same instance and monitor
        // id.
        if (mMonitor == null) {
            mMonitor = new MarketClient(getContext());
        }
        MarketParams params = new MarketParams();
        params.setType(mBusiness);
        // The header index in mSortColumnIndex is translated to a server sort code by
        // getSortColumn before it is sent.
        params.setSortColumn(getSortColumn());
        params.setSortOrder(mSortType);

        mMonitor.startMonitor(0, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // A result arriving after the fragment went inactive is dropped and the monitor is
                // stopped, so no list update happens while it is not shown.
                if (!mIsActiveState) {
                    stopRefreshData();
                    return;
                }
                // Rows are passed with start index 0, and the total goes through getTotalNum so it
                // is capped when paging is off.
                setDataList(result.getDataList(), 0, getTotalNum(result.getTotalNum()), result.isSuccessful());
                // Without auto refresh the first result ends the subscription.
                if (!mAutoRefresh) {
                    stopRefreshData();
                }
            }
        });
    }

    /**
     * A refresh rebuilds the whole query from the current business and sort state rather than
     * resuming an old one.
     */
    @Override
    public void startRefreshData(int refreshType) {
        requestScrollData(mFromPosition);
    }

    @Override
    public void stopRefreshData() {
        // Does nothing until a request has created the client.
        if (mMonitor != null) {
            mMonitor.stopMonitor(0);
        }
    }

    /**
     * Maps the selected header index to a server sort code using the same category order as
     * updateView; indexes missing from a table fall back to that table's default code.
     */
    private int getSortColumn() {
        if (IndicatorGroups.isOscillatorIndex(mBusiness)) {
            return getFundSortColumn(mSortColumnIndex);
        } else if (IndicatorGroups.isTrendIndex(mBusiness)) {
            if (IndicatorGroups.isIdSixtySix(mBusiness)) {
                return getBondTransableSortColumn(mSortColumnIndex);
            } else {
                return getFundSortColumn(mSortColumnIndex);
            }
        } else if (IndicatorGroups.isMomentumIndex(mBusiness)) {
            return getGGTSortColumn(mSortColumnIndex);
        } else if (IndicatorGroups.isSignalIndex(mBusiness)) {
            if (IndicatorGroups.isIdFiftyThree(mBusiness)) {
                return getHSIndexSortColumn(mSortColumnIndex);
            } else {
                return getHSSortColumn(mSortColumnIndex);
            }
        } else if (IndicatorGroups.isRatioIndex(mBusiness)) {
            if (IndicatorGroups.isIdSixtySeven(mBusiness)) {
                return getHSIndexSortColumn(mSortColumnIndex);
            } else {
                return getXSBSortColumn(mSortColumnIndex);
            }
        } else {
            // Business 82 has no branch here and falls through to getDefaultSortColumn.
            if (103 == mBusiness) {
                return getHSSubNewSortColumn(mSortColumnIndex);
            } else if (75 == mBusiness) {
                return getZLHYColumn(mSortColumnIndex);
            } else {
                return getDefaultSortColumn(mSortColumnIndex);
            }
        }
    }

    /**
     * Without paging the reported total is capped at mRequestNumber, so a server total of 120 with
     * a cap of 30 yields 30; with paging the server total is used unchanged.
     */
    private int getTotalNum(int total) {
        if (!mLoadByPage) {
            return Math.min(total, mRequestNumber);
        }
        return total;
    }

    /**
     * Uses a 30-row request with paging and auto refresh both on.
     */
    public static MarketRiseFallFragment newInstance(int business) {
        return newInstance(business, 30, true, true);
    }

    /*
    mRequestNumber为获取的行情数据个数
    不翻页情况下，数据条数不会超过mRequestNumber
     */
    public static MarketRiseFallFragment newInstance(int business, int requestNumber, boolean loadByPage, boolean autoRefresh) {
        MarketRiseFallFragment fragment = new MarketRiseFallFragment();
        fragment.mBusiness = business;
        fragment.mLoadByPage = loadByPage;
        fragment.mRequestNumber = requestNumber;
        fragment.mAutoRefresh = autoRefresh;
        return fragment;
    }

    /**
     * 基金列数据映射
     *
     * @param index sort列号
     * @return 对应排序类型
     */
    private int getFundSortColumn(int index) {
        // Indexes 0, 2 and anything above 10 fall to code 1; index 4, for example, maps to 33.
        switch (index) {
            case 1:
                return 6;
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
        }
        return 1;
    }

    /**
     * 可转债列数据映射
     *
     * @param index sort列号
     * @return 对应排序类型
     */
    private int getBondTransableSortColumn(int index) {
        // Indexes 6 and 7 share code 4, and every index not listed maps to 1.
        switch (index) {
            case 1:
                return 6;
            case 3:
                return 7;
            case 4:
                return 11;
            case 5:
                return 44;
            case 6:
            case 7:
                return 4;
        }
        return 1;
    }

    /**
     * 港股通列数据映射
     *
     * @param index sort列号
     * @return 对应排序类型
     */
    private int getGGTSortColumn(int index) {
        // Same table as getFundSortColumn except index 10, which here falls to 1.
        switch (index) {
            case 1:
                return 6;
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
        }
        return 1;
    }

    /**
     * 沪深列数据映射
     *
     * @param index sort列号
     * @return 对应排序类型
     */
    private int getHSSortColumn(int index) {
        // Delegates to the shared mapping in MarketListTextBinder, which the stock binders also
        // rely on.
        return MarketListTextBinder.mapHSSortColumn(index);
    }

    private int getHSSubNewSortColumn(int index) {
        // Only indexes 1 and 2 have their own codes; every other index maps to 1.
        switch (index) {
            case 1:
                return 6;
            case 2:
                return 45;
        }
        return 1;
    }

    /**
     * 指数列数据映射
     *
     * @param index sort列号
     * @return 对应排序类型
     */
    private int getHSIndexSortColumn(int index) {
        // Matches getGGTSortColumn up to index 6, then maps 7 and 8 to 35 and 36 instead of 34 and
        // 35; 9 falls to 1.
        switch (index) {
            case 1:
                return 6;
            case 3:
                return 10;
            case 4:
                return 33;
            case 5:
                return 11;
            case 6:
                return 5;
            case 7:
                return 35;
            case 8:
                return 36;
        }
        return 1;
    }

    /**
     * 新三板列数据映射
     *
     * @param index sort列号
     * @return 对应排序类型
     */
    private int getXSBSortColumn(int index) {
        // Widest table, covering indexes 1 to 11; index 2 maps explicitly to 1, the same as the
        // fallback, and 11 maps to 13.
        switch (index) {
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
            case 11:
                return 13;
        }
        return 1;
    }

    /**
     * 期货主力合约
     *
     * @param index sort列号
     * @return 对应排序类型
     */
    private int getZLHYColumn(int index) {
        // The fallback here is 10 rather than 1, so both index 0 and index 3 map to 10.
        switch (index) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 4:
                return 11;
            case 5:
                return 46;
            case 6:
                return 47;
            case 7:
                return 2;
            case 8:
                return 50;
        }
        return 10;
    }

    /**
     * 默认列数据映射
     *
     * @param index sort列号
     * @return 对应排序类型
     */
    private int getDefaultSortColumn(int index) {
        // Only indexes 1 and 3 have their own codes; everything else maps to 1.
        switch (index) {
            case 1:
                return 6;
            case 3:
                return 10;
        }
        return 1;
    }

    private void updatNewStockView(Context context, TextView view, int position, UPMarketData data) {
        // Two columns: price coloured by change value, then a value from the row detail.
        switch (position) {
            case 1:
                MarketListTextBinder.setValueAndColor(context, view, data.nowPrice, data.precise, data.changeValue);
                break;
            case 2:
                // The detail value is used as the shown number and as both colour references in
                // the range binder.
                double pre = data.detail.noTrade;
                MarketListTextBinder.setRangeAndColorText(context, view, pre, pre, pre);
                break;
            default:
                break;
        }
    }

    /**
     * Seven columns: price, change ratio, rating, volume, remaining years, first book name and a
     * date.
     */
    private void updateBondTransableView(Context context, TextView view, int position, UPMarketData data) {
        switch (position) {
            case 1:
                MarketListTextBinder.setValueAndColor(context, view, data.nowPrice, data.precise, data.changeValue);
                break;
            case 2:
                MarketListTextBinder.setRangeAndColorText(context, view, data.changeRatio, data.changeValue, data.changeValue);
                break;
            case 3:
                // A missing summary shows 0 for the rating.
                MarketListTextBinder.setSignedText(view, data.summary != null ? data.summary.rating : 0, false);
                break;
            case 4:
                MarketListTextBinder.setLongText(view, data.volume);
                break;
            case 5:
                // A missing summary shows 0 for remaining years, rounded with the row's precision.
                MarketListTextBinder.setRoundedText(view, data.summary != null ? data.summary.remainYears : 0, data.precise);
                break;
            case 6:
                // Shows the first book's name, or -- when the list is null, empty or its first
                // entry is null.
                view.setText(data.books != null && !data.books.isEmpty() && data.books.get(0) != null ? data.books.get(0).name : "--");
                break;
            // A zero timestamp skips the block and leaves the view's current text and size as they
            // were.
            case 7:
                // 日期为 yyyyMMdd 形式的数字
                if (data.timestamp != 0) {
                    // The number is cut into its first four digits, the next two and the rest,
                    // joined by hyphens to form yyyy-MM-dd.
                    String time = String.valueOf(data.timestamp);
                    time = time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6);
                    view.setText(time);
                    // The date text switches to the middle fixed-column size.
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_middle_text_size));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Ten columns; the first three take change value as their colour reference, while open, high
     * and low are coloured against the previous close.
     */
    private void updateFundView(Context context, TextView view, int position, UPMarketData data) {
        switch (position) {
            case 1:
                MarketListTextBinder.setValueAndColor(context, view, data.nowPrice, data.precise, data.changeValue);
                break;
            case 2:
                MarketListTextBinder.setRangeAndColorText(context, view, data.changeRatio, data.changeValue, data.changeValue);
                break;
            case 3:
                MarketListTextBinder.setFlagPrecisionAndColor(context, view, data.changeValue, data.precise, true, data.changeValue);
                break;
            case 4:
                MarketListTextBinder.setDigitsText(view, data.preClosePrice, data.precise);
                break;
            case 5:
                MarketListTextBinder.setLongText(view, data.volume);
                break;
            case 6:
                MarketListTextBinder.setAbbreviatedLongText(view, data.amount);
                break;
            case 7:
                MarketListTextBinder.setDiffValueAndColor(context, view, data.openPrice, data.precise, data.preClosePrice);
                break;
            case 8:
                MarketListTextBinder.setValueAndDiffColor(context, view, data.highPrice, data.precise, data.preClosePrice);
                break;
            case 9:
                MarketListTextBinder.setValueAndDiffColor(context, view, data.lowPrice, data.precise, data.preClosePrice);
                break;
            case 10:
                MarketListTextBinder.setPriceValueText(view, data.turnoverRate);
                break;
            default:
                break;
        }
    }

    /**
     * Same layout as updateFundView without open price and turnover, so high and low move to
     * positions 7 and 8.
     */
    private void updateGGTView(Context context, TextView view, int position, UPMarketData data) {
        switch (position) {
            case 1:
                MarketListTextBinder.setValueAndColor(context, view, data.nowPrice, data.precise, data.changeValue);
                break;
            case 2:
                MarketListTextBinder.setRangeAndColorText(context, view, data.changeRatio, data.changeValue, data.changeValue);
                break;
            case 3:
                MarketListTextBinder.setFlagPrecisionAndColor(context, view, data.changeValue, data.precise, true, data.changeValue);
                break;
            case 4:
                MarketListTextBinder.setDigitsText(view, data.preClosePrice, data.precise);
                break;
            case 5:
                MarketListTextBinder.setLongText(view, data.volume);
                break;
            case 6:
                MarketListTextBinder.setAbbreviatedLongText(view, data.amount);
                break;
            case 7:
                MarketListTextBinder.setValueAndDiffColor(context, view, data.highPrice, data.precise, data.preClosePrice);
                break;
            case 8:
                MarketListTextBinder.setValueAndDiffColor(context, view, data.lowPrice, data.precise, data.preClosePrice);
                break;
            default:
                break;
        }
    }

    /**
     * Stock columns come from the shared binder, which updateCdrView also uses.
     */
    private void updateHSView(Context context, TextView view, int position, UPMarketData data) {
        MarketListTextBinder.bindStockColumn(view, context, position, data);
    }

    /**
     * Mirrors updateGGTView, except that low at position 8 uses the Alt colouring binder.
     */
    private void updateHSIndexView(Context context, TextView view, int position, UPMarketData data) {
        switch (position) {
            case 1:
                MarketListTextBinder.setValueAndColor(context, view, data.nowPrice, data.precise, data.changeValue);
                break;
            case 2:
                MarketListTextBinder.setRangeAndColorText(context, view, data.changeRatio, data.changeValue, data.changeValue);
                break;
            case 3:
                MarketListTextBinder.setFlagPrecisionAndColor(context, view, data.changeValue, data.precise, true, data.changeValue);
                break;
            case 4:
                MarketListTextBinder.setDigitsText(view, data.preClosePrice, data.precise);
                break;
            case 5:
                MarketListTextBinder.setLongText(view, data.volume);
                break;
            case 6:
                MarketListTextBinder.setAbbreviatedLongText(view, data.amount);
                break;
            case 7:
                MarketListTextBinder.setValueAndDiffColor(context, view, data.highPrice, data.precise, data.preClosePrice);
                break;
            case 8:
                MarketListTextBinder.setDiffValueAndColorAlt(context, view, data.lowPrice, data.precise, data.preClosePrice);
                break;
            default:
                break;
        }
    }

    /**
     * The updateFundView layout plus position 11 for net inflow; low at position 9 uses the Alt
     * binder.
     */
    private void updateXSBView(Context context, TextView view, int position, UPMarketData data) {
        switch (position) {
            case 1:
                MarketListTextBinder.setValueAndColor(context, view, data.nowPrice, data.precise, data.changeValue);
                break;
            case 2:
                MarketListTextBinder.setRangeAndColorText(context, view, data.changeRatio, data.changeValue, data.changeValue);
                break;
            case 3:
                MarketListTextBinder.setFlagPrecisionAndColor(context, view, data.changeValue, data.precise, true, data.changeValue);
                break;
            case 4:
                MarketListTextBinder.setDigitsText(view, data.preClosePrice, data.precise);
                break;
            case 5:
                MarketListTextBinder.setLongText(view, data.volume);
                break;
            case 6:
                MarketListTextBinder.setAbbreviatedLongText(view, data.amount);
                break;
            case 7:
                MarketListTextBinder.setDiffValueAndColor(context, view, data.openPrice, data.precise, data.preClosePrice);
                break;
            case 8:
                MarketListTextBinder.setValueAndDiffColor(context, view, data.highPrice, data.precise, data.preClosePrice);
                break;
            case 9:
                MarketListTextBinder.setDiffValueAndColorAlt(context, view, data.lowPrice, data.precise, data.preClosePrice);
                break;
            case 10:
                MarketListTextBinder.setPriceValueText(view, data.turnoverRate);
                break;
            case 11:
                MarketListTextBinder.setContextPercentText(context, view, data.netInflow);
                break;
            default:
                break;
        }
    }

    /**
     * Same shared stock binder as updateHSView.
     */
    private void updateCdrView(Context context, TextView view, int position, UPMarketData data) {
        MarketListTextBinder.bindStockColumn(view, context, position, data);
    }

    /**
     * Only price, change ratio and change value are bound; other positions keep whatever text the
     * view already has.
     */
    private void updateDefaultView(Context context, TextView view, int position, UPMarketData data) {
        switch (position) {
            case 1:
                MarketListTextBinder.setValueAndColor(context, view, data.nowPrice, data.precise, data.changeValue);
                break;
            case 2:
                MarketListTextBinder.setRangeAndColorText(context, view, data.changeRatio, data.changeValue, data.changeValue);
                break;
            case 3:
                MarketListTextBinder.setFlagPrecisionAndColor(context, view, data.changeValue, data.precise, true, data.changeValue);
                break;
            default:
                break;
        }
    }

    /**
     * Eight columns: after the three price columns come volume, capital, position change, a rate
     * formatted by MarketDataUtils and the settlement price.
     */
    private void updatFutureView(Context context, TextView view, int position, UPMarketData data) {
        switch (position) {
            case 1:
                MarketListTextBinder.setValueAndColor(context, view, data.nowPrice, data.precise, data.changeValue);
                break;
            case 2:
                MarketListTextBinder.setRangeAndColorText(context, view, data.changeRatio, data.changeValue, data.changeValue);
                break;
            case 3:
                MarketListTextBinder.setFlagPrecisionAndColor(context, view, data.changeValue, data.precise, true, data.changeValue);
                break;
            case 4:
                MarketListTextBinder.setLongText(view, data.volume);
                break;
            case 5:
                MarketListTextBinder.setAbbreviatedLongText(view, data.capital);
                break;
            case 6:
                MarketListTextBinder.setCompactText(view, data.positionChange);
                break;
            case 7:
                view.setText(MarketDataUtils.formatChangeRate(data));
                break;
            case 8:
                MarketListTextBinder.setPrecisionValueText(view, data.settlementPrice, data.precise);
                break;
                default:break;
        }
    }
}
