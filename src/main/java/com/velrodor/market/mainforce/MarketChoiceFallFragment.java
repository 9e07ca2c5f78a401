/*
 * Renders a sortable market list of UPMarketData rows, fetched through a MarketClient order-book
 * request and handed to the base list with setDataList. newInstance stores the business code, row
 * count, paging and auto-refresh flags, and requestScrollData turns them, plus the current sort
 * column and type, into MarketParams. The business code also decides which columns sort, how wide
 * they are and whether the mask is on, through IndicatorGroups checks. Cells are bound by
 * updatFutureView, and the fixed first column by updateFixedView and onBindFixedView. setcode is
 * static, so its last written value is shared by every instance.
 */
package com.velrodor.market.mainforce;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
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
 * 主力选股Fragment
 */
public class MarketChoiceFallFragment extends MarketListBaseFragment<UPMarketData> {
    /**
     * Rows asked for per request; when paging is off it also caps the total reported to the list.
     */
    private int mRequestNumber;
    /**
     * When false, the request is cancelled right after the first result is delivered.
     */
    private boolean mAutoRefresh;

    /**
     * Business code sent with each request; stays 0 unless newInstance sets it.
     */
    private int mBusiness = 0;
    /**
     * Created lazily on the first request and reused; requests and cancels both use request id 0.
     */
    private MarketClient mMonitor;
    /**
     * Static, so written by each full newInstance call and read back by the one-argument form and
     * by every request.
     */
    private static int setcode;

    /**
     * Delegates the column-to-sort-code mapping to MarketListTextBinder's HS table.
     */
    private int getHSSortColumn(int columnIndex) {
        return MarketListTextBinder.mapHSSortColumn(columnIndex);
    }

    /**
     * Maps the selected column through the ZLHY table; e.g. column 4 is sent as 11, while columns
     * 0 and 3 fall to the default 10.
     */
    private int getSortColumn() {
        int col = mSortColumnIndex;
        return getZLHYColumn(col);
    }

    /**
     * With paging the server total passes through; otherwise it is capped, e.g. a total of 120
     * with mRequestNumber 30 reports 30, matching the rows actually requested.
     */
    private int getTotalNum(int total) {
        return mLoadByPage ? total : Math.min(total, mRequestNumber);
    }

    @Override
    public boolean enableSort(int columnIndex) {
        if (IndicatorGroups.isIdSixtySix(mBusiness)) {
            return columnIndex == 1 || columnIndex == 2 || columnIndex == 3 || columnIndex == 4 || columnIndex == 5;
        } else if (IndicatorGroups.isSignalIndex(mBusiness) || 82 == mBusiness) {
            return IndicatorGroups.isIdFiftyThree(mBusiness) || columnIndex != 3;
        } else {
            return true;
        }
    }

    @Override
    public boolean sortDataByRefreshData() {
        return true;
    }

    @Override
    public void sortData(List<UPMarketData> dataList, int columnIndex, int type) {
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResIds.up_market_list_future_zlhy);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int columnIndex) {
        // Width is a screen-width fraction: 0.364 by default, 0.280 for column 1 unless
        // isIdFiftyThree holds, divided by 1.18 when masked; e.g. on a 1080 px screen, column 1 is
        // 302 px, or 256 px masked, the int cast truncating.
        float weight = 0.364F;
        if (columnIndex != 0) {
            if (columnIndex == 1) {
                weight = IndicatorGroups.isIdFiftyThree(mBusiness) ? 0.364F : 0.280F;
            }
        }
        if (isMaskEnable()) {
            weight /= 1.18F;
        }
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * weight),
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean isMaskEnable() {
        // True for any of five indicator groups; the same flag narrows every column in
        // getTitleLayoutParams.
        return IndicatorGroups.isOscillatorIndex(mBusiness)
                || IndicatorGroups.isTrendIndex(mBusiness)
                || IndicatorGroups.isMomentumIndex(mBusiness)
                || IndicatorGroups.isSignalIndex(mBusiness)
                || IndicatorGroups.isRatioIndex(mBusiness);
    }

    @Override
    public View onCreateFixedView(Context context, ViewGroup parent) {
        // Padding is cleared and the width taken from column 0 so the fixed name column lines up
        // with its title cell.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.up_market_fixed_name_tag_view, parent, false);
        view.setPadding(0, 0, 0, 0);
        ViewGroup.LayoutParams fixedParams = getTitleLayoutParams(0);
        view.setLayoutParams(fixedParams);
        return view;
    }

    /**
     * Maps a column to a server sort code: 1 gives 6, 3 gives 10, any other column 1.
     */
    private int getDefaultSortColumn(int columnIndex) {
        if (columnIndex == 1) {
            return 6;
        } else if (columnIndex == 3) {
            return 10;
        }
        return 1;
    }

    /**
     * HS index table; unlisted columns, including 0 and 2, fall back to 1.
     */
    private int getHSIndexSortColumn(int columnIndex) {
        switch (columnIndex) {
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
            default:
                return 1;
        }
    }

    /**
     * Only columns 1 and 2 have their own codes; every other column gives 1.
     */
    private int getHSSubNewSortColumn(int columnIndex) {
        switch (columnIndex) {
            case 1:
                return 6;
            case 2:
                return 45;
            default:
                return 1;
        }
    }

    /**
     * Matches the GGT table for columns 1 and 3 to 9 and adds column 10 mapped to 4; columns 0 and
     * 2 fall to 1.
     */
    private int getFundSortColumn(int columnIndex) {
        switch (columnIndex) {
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
            default:
                return 1;
        }
    }

    /**
     * Same as the fund table except column 10, which here falls to the default 1.
     */
    private int getGGTSortColumn(int column) {
        switch (column) {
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
            default:
                return 1;
        }
    }

    /**
     * Columns 6 and 7 share code 4; column 3 maps to 7 rather than the 10 used by the other
     * tables.
     */
    private int getBondTransableSortColumn(int columnIndex) {
        switch (columnIndex) {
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
            default:
                return 1;
        }
    }

    /**
     * Unlike the other tables the fallback is 10 rather than 1, and column 2 maps to 1;
     * getSortColumn uses this table for requests.
     */
    private int getZLHYColumn(int column) {
        switch (column) {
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
            default:
                return 10;
        }
    }

    /**
     * Covers columns 1 to 11; column 2 maps to 1, the same as the fallback.
     */
    private int getXSBSortColumn(int column) {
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
            case 11:
                return 13;
            default:
                return 1;
        }
    }

    @Override
    public void onBindFixedView(View view, UPMarketData data, int rowIndex) {
        super.onBindFixedView(view, data, rowIndex);
        view.findViewById(R.id.up_optional_zl_img).setVisibility(data != null && data.hasMainForce ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void updateFixedView(TextView tvName, TextView tvCode1, TextView tvCode2, UPMarketData data) {
        // A null row shows "--" placeholders and hides the second code line.
        if (data == null) {
            tvName.setText("--");
            tvCode1.setText("--");
            tvCode2.setVisibility(View.GONE);
        } else {
            // Size steps down with name length: up to 5 characters large, 6 to 9 middle, 10 or
            // more smaller; e.g. a 7-character name gets the middle size. data.name must be
            // non-null here.
            int len = data.name.length();
            if (len > 9) {
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_market_fixed_column_smaller_text_size));
            } else if (len > 5) {
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_market_fixed_column_middle_text_size));
            } else {
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_market_fixed_column_larger_text_size));
            }
            tvName.setText(data.name);
            // Colours are set on each non-null bind, so a reused view gets the same primary and
            // secondary colours every time.
            tvName.setTextColor(getResources().getColor(R.color.up_common_text_primary_color));
            tvCode1.setTextColor(getResources().getColor(R.color.up_common_text_secondary_color));
            tvCode1.setText(data.code);
        }
    }

    @Override
    public void updateView(View view, int columnIndex, UPMarketData data) {
        // Every cell, whatever mBusiness, goes through the future-style binder; the other update
        // methods share its signature but bind different column sets.
        updatFutureView(getContext(), (TextView) view, columnIndex, data);
    }

    /**
     * Covers columns 1 to 3 only: price, change ratio and change value, each passing changeValue
     * as the colour reference.
     */
    private void updateDefaultView(Context context, TextView view, int columnIndex, UPMarketData data) {
        switch (columnIndex) {
            case 1:
                MarketListTextBinder.setValueAndColor(context, view, data.nowPrice, data.precise, data.changeValue);
                break;
            case 2:
                MarketListTextBinder.setRangeAndColorText(context, view, data.changeRatio, data.changeValue, data.changeValue);
                break;
            case 3:
                MarketListTextBinder.setFlagPrecisionAndColor(context, view, data.changeValue, data.precise, true, data.changeValue);
                break;
        }
    }

    /**
     * Extends the three default columns with previous close, volume, abbreviated turnover2, and
     * low and close each compared with previous close.
     */
    private void updateHSIndexView(Context context, TextView view, int columnIndex, UPMarketData data) {
        switch (columnIndex) {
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
                MarketListTextBinder.setAbbreviatedLongText(view, data.turnover2);
                break;
            case 7:
                MarketListTextBinder.setValueAndDiffColor(context, view, data.lowPrice, data.precise, data.preClosePrice);
                break;
            case 8:
                MarketListTextBinder.setDiffValueAndColorAlt(context, view, data.closePrice, data.precise, data.preClosePrice);
                break;
        }
    }

    /**
     * Column 2 passes detail.noTrade as value and both colour references, so data.detail must be
     * non-null for that column.
     */
    private void updatNewStockView(Context context, TextView view, int columnIndex, UPMarketData data) {
        switch (columnIndex) {
            case 1:
                MarketListTextBinder.setValueAndColor(context, view, data.nowPrice, data.precise, data.changeValue);
                break;
            case 2:
                MarketListTextBinder.setRangeAndColorText(context, view, data.detail.noTrade, data.detail.noTrade, data.detail.noTrade);
                break;
        }
    }

    /**
     * Same columns as the HS index binder except column 8, which uses setValueAndDiffColor instead
     * of the Alt variant.
     */
    private void updateGGTView(Context context, TextView view, int columnIndex, UPMarketData data) {
        switch (columnIndex) {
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
                MarketListTextBinder.setAbbreviatedLongText(view, data.turnover2);
                break;
            case 7:
                MarketListTextBinder.setValueAndDiffColor(context, view, data.lowPrice, data.precise, data.preClosePrice);
                break;
            case 8:
                MarketListTextBinder.setValueAndDiffColor(context, view, data.closePrice, data.precise, data.preClosePrice);
                break;
        }
    }

    /**
     * Columns 7 to 9 compare high, low and close with previous close; column 10 shows lastPrice
     * without a colour reference.
     */
    private void updateFundView(Context context, TextView view, int columnIndex, UPMarketData data) {
        switch (columnIndex) {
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
                MarketListTextBinder.setAbbreviatedLongText(view, data.turnover2);
                break;
            case 7:
                MarketListTextBinder.setDiffValueAndColor(context, view, data.highPrice, data.precise, data.preClosePrice);
                break;
            case 8:
                MarketListTextBinder.setValueAndDiffColor(context, view, data.lowPrice, data.precise, data.preClosePrice);
                break;
            case 9:
                MarketListTextBinder.setValueAndDiffColor(context, view, data.closePrice, data.precise, data.preClosePrice);
                break;
            case 10:
                MarketListTextBinder.setPriceValueText(view, data.lastPrice);
                break;
        }
    }

    /**
     * Fund layout plus column 11, a percentage from rateValue; column 9 uses the Alt diff binder.
     */
    private void updateXSBView(Context context, TextView view, int columnIndex, UPMarketData data) {
        switch (columnIndex) {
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
                MarketListTextBinder.setAbbreviatedLongText(view, data.turnover2);
                break;
            case 7:
                MarketListTextBinder.setDiffValueAndColor(context, view, data.highPrice, data.precise, data.preClosePrice);
                break;
            case 8:
                MarketListTextBinder.setValueAndDiffColor(context, view, data.lowPrice, data.precise, data.preClosePrice);
                break;
            case 9:
                MarketListTextBinder.setDiffValueAndColorAlt(context, view, data.closePrice, data.precise, data.preClosePrice);
                break;
            case 10:
                MarketListTextBinder.setPriceValueText(view, data.lastPrice);
                break;
            case 11:
                MarketListTextBinder.setContextPercentText(context, view, data.rateValue);
                break;
        }
    }

    /**
     * Summary fields fall back to 0 when summary is null.
     */
    private void updateBondTransableView(Context context, TextView view, int columnIndex, UPMarketData data) {
        switch (columnIndex) {
            case 1:
                MarketListTextBinder.setValueAndColor(context, view, data.nowPrice, data.precise, data.changeValue);
                break;
            case 2:
                MarketListTextBinder.setRangeAndColorText(context, view, data.changeRatio, data.changeValue, data.changeValue);
                break;
            case 3:
                MarketListTextBinder.setSignedText(view, data.summary != null ? data.summary.ratioA : 0, false);
                break;
            case 4:
                MarketListTextBinder.setLongText(view, data.volume);
                break;

            case 5:
                MarketListTextBinder.setRoundedText(view, data.summary != null ? data.summary.ratioB : 0, data.precise);
                break;
            case 6:
                // Shows the first related stock's name, or "--" when the list is null, empty or
                // starts with null.
                view.setText(data.relatedStocks != null && !data.relatedStocks.isEmpty() && data.relatedStocks.get(0) != null ? data.relatedStocks.get(0).name : "--");
                break;
            case 7:
                // The date is split as digit groups 4, 2 and the rest, e.g. 12345678 becomes
                // "1234-56-78"; a zero date leaves the view's previous text in place.
                long dateTime = data.date;
                if (dateTime != 0) {
                    String sDate = String.valueOf(dateTime);
                    view.setText(sDate.substring(0, 4) + "-" + sDate.substring(4, 6) + "-" + sDate.substring(6));
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_middle_text_size));
                }
                break;
        }
    }

    private void updateCdrView(Context context, TextView view, int columnIndex, UPMarketData data) {
        // Both this and updateHSView delegate to the shared HS column binder.
        MarketListTextBinder.bindHSColumnView(view, context, columnIndex, data);
    }

    private void updateHSView(Context context, TextView view, int columnIndex, UPMarketData data) {
        MarketListTextBinder.bindHSColumnView(view, context, columnIndex, data);
    }

    /**
     * Columns 1 to 3 as in the default binder, then volume, abbreviated openInterest2, compact
     * ma5, a change rate formatted by MarketDataUtils from the whole row, and bidPrice2 with the
     * row precision; other column indexes leave the view unchanged.
     */
    private void updatFutureView(Context context, TextView view, int columnIndex, UPMarketData data) {
        switch (columnIndex) {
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
                MarketListTextBinder.setAbbreviatedLongText(view, data.openInterest2);
                break;
            case 6:
                MarketListTextBinder.setCompactText(view, data.ma5);
                break;
            case 7:
                view.setText(MarketDataUtils.formatChangeRate(data));
                break;
            case 8:
                MarketListTextBinder.setPrecisionValueText(view, data.bidPrice2, data.precise);
                break;
        }
    }

    @Override
    public void requestScrollData(int from) {
        // The base call runs before the client is created and the request is built.
        super.requestScrollData(from);
        if (mMonitor == null) {
            mMonitor = new MarketClient(getContext());
        }
        // Uses the static setcode, so the request carries whatever the latest full newInstance
        // stored.
        MarketParams params = new MarketParams(setcode, null);
        params.setBusiness(mBusiness);
        params.setSortColumn(getSortColumn());
        params.setSortType(mSortType);
        // Without paging every request starts at 0 and asks for mRequestNumber rows, so each
        // scroll fetches the same top window; with paging, from is the offset.
        params.setStartPosition(mLoadByPage ? from : 0);
        params.setWantNum(mRequestNumber);
        // Request id 0 is the same id stopRefreshData cancels.
        mMonitor.requestOrderBook(0, params, new MarketDataCallback() {

            @Override
            public void onResult(MarketResult marketExtResult) {
                // A result arriving after the fragment went inactive is dropped and the request
                // cancelled, so setDataList never runs on an inactive screen.
                if (!mIsActiveState) {
                    stopRefreshData();
                    return;
                }
                // The value from getPageIndex is passed to getTotalNum as the total row count,
                // capped there when paging is off.
                setDataList(marketExtResult.getMarketData(), from, getTotalNum(marketExtResult.getPageIndex()), marketExtResult.isDefaultMode());
                // With auto-refresh off, the request is cancelled after this first delivery.
                if (!mAutoRefresh) {
                    stopRefreshData();
                }
            }
        });
    }

    @Override
    public void startRefreshData(int pos) {
        // Restarts from mFromPosition rather than pos.
        requestScrollData(mFromPosition);
    }

    @Override
    public void stopRefreshData() {
        // Does nothing before the first request, since the client is only created in
        // requestScrollData.
        if (mMonitor != null) {
            mMonitor.cancelRequest(0);
        }
    }

    /**
     * Fields are set directly on the new fragment; setcode goes to the static field, changing the
     * value every existing instance sends on its next request.
     */
    public static MarketChoiceFallFragment newInstance(int business, int setcode, int requestNumber, boolean loadByPage, boolean autoRefresh) {
        MarketChoiceFallFragment f = new MarketChoiceFallFragment();
        f.mBusiness = business;
        f.mLoadByPage = loadByPage;
        f.mRequestNumber = requestNumber;
        f.mAutoRefresh = autoRefresh;
        MarketChoiceFallFragment.setcode = setcode;
        return f;
    }

    static MarketChoiceFallFragment newInstance(int business) {
        // Reuses the current static setcode, which is 0 if no full newInstance ran, and fixes 30
        // rows per request with paging and auto-refresh on.
        return newInstance(business, setcode, 30, true, true);
    }
}
