/*
 * Shows a mirror board for one underlying quote: a header with its latest quote and a three-part
 * column view whose rows pair a left quote and a right quote around a center price. initView reads
 * the quote passed by newInstance, builds one MarketParams from it, and wires the header, the time
 * button, the column view callbacks and a MarketTimeBoxDialog. startRefreshData sends two
 * independent requests: the trade-detail result supplies the list of sectors, each with a date and
 * member rows, and the kline result refreshes the header and mOptionsData. Both callbacks and
 * dialog picks in onSelected go through mDataList and mSelectedRange to rebind the rows and
 * rebuild the left and right lists that row clicks hand to MarketNavigator. stopRefreshData
 * cancels both requests by their tags.
 */
package com.velrodor.market.list;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.adapter.MarketMirrorAdapter;
import com.velrodor.market.dialog.MarketTimeBoxDialog;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.indicator.StockTagHelper;
import com.velrodor.market.view.MarketMirrorColumnView;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Sector;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.ArrayList;
import java.util.List;

public class MarketOptionsTFragment extends MarketBaseFragment implements MarketMirrorAdapter.MirrorCallback<Sector.SectorMember>, View.OnClickListener, MarketMirrorAdapter.OnMirrorClickListener<Sector.SectorMember>, MarketTimeBoxDialog.TimeBoxSelectListener {

    /**
     * Each request is sent and cancelled under its own tag, so stopRefreshData can cancel both
     * requests separately.
     */
    private static final int TAG_FLOW_OPTIONS = 0x0B0C;
    private static final int TAG_FLOW_OPTIONS_STOCK = 0x0B07;
    private View[] mTimeBoxes;
    private View mContentView;
    private ProgressBar mProgressBar;
    protected UPEmptyView mEmptyView;
    private MarketMirrorColumnView<Sector.SectorMember> mMarketMirrorColumnView;

    private MarketParams mMarketParam;
    private MarketClient mMarketMonitor;

    /**
     * Sectors from the latest non-empty trade-detail result; null until one arrives, and
     * onSelected and setChoseTimeText index into it without a null check.
     */
    private List<Sector> mDataList;
    /**
     * Index into mDataList of the sector on screen; it is kept across refreshes unless a later
     * result has fewer sectors than this index, in which case it goes back to the first sector.
     */
    private int mSelectedRange = 0;

    private TextView mZdTextView;
    private TextView mZdfTextView;
    private TextView mPriceTextView;
    private TextView mCodeTextView;
    private TextView mNameTextView;
    private TextView mChoseTimeTextView;

    private MarketTimeBoxDialog mMarketOptionsStockChoseDialog;

    /**
     * Underlying quote from the kline result; while it is still null, a tap on the header does
     * nothing.
     */
    private UPMarketData mOptionsData;

    /**
     * Rebuilt by siftLeftOrRightDataList in the same order as the shown sector's members, so a row
     * index from the column view is also a position in this list and in mRightMarketData.
     */
    private ArrayList<UPMarketData> mLeftMarketData = new ArrayList<>();
    private ArrayList<UPMarketData> mRightMarketData = new ArrayList<>();

    /**
     * Count of left titles, used by onBindLeftView to turn a view index into a column index
     * counted from the other end.
     */
    private int mRowLength;

    /**
     * initView reads the quote under the "data" key; a fragment made without arguments finishes
     * its activity instead of loading.
     */
    public static MarketOptionsTFragment newInstance(UPMarketData marketData) {
        MarketOptionsTFragment fragment = new MarketOptionsTFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", marketData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_options_offer;
    }

    @Override
    public void initView(View contentView) {
        Bundle args = getArguments();
        // Returning here leaves every view field null, so nothing else may run on this instance.
        if (args == null) {
            getActivity().finish();
            return;
        }
        UPMarketData marketData = args.getParcelable("data");
        // Both requests in startRefreshData reuse these params, so they always target the quote
        // passed in.
        mMarketParam = new MarketParams(marketData.setCode, marketData.code);

        mContentView = contentView.findViewById(R.id.up_market_content_view);
        mProgressBar = contentView.findViewById(R.id.up_market_progress_bar);
        mEmptyView = contentView.findViewById(R.id.up_market_empty_view);
        mMarketMirrorColumnView = contentView.findViewById(R.id.up_market_mirror_layout);
        mMarketMirrorColumnView.setCenterTitle(getString(R.string.up_market_mirror_center_title));

        // Read from the same array as the left titles, so the reversal in onBindLeftView matches
        // the number of left columns.
        mRowLength = getResources().getStringArray(MarketResIds.up_market_mirror_left_titles).length;
        // Each array holds twelve entries, one per column, and every left array is the right array
        // read backwards (widths, gravities and flags), so the two sides mirror each other around
        // the center column.
        mMarketMirrorColumnView.setLeftTitles(getResources().getStringArray(MarketResIds.up_market_mirror_left_titles),
                new float[]{0.18f, 0.18f, 0.18f, 0.18f, 0.25f, 0.18f, 0.18f, 0.20f, 0.20f, 0.18f, 0.18f, 0.18f},
                new int[]{Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER_VERTICAL | Gravity.LEFT, Gravity.CENTER_VERTICAL | Gravity.LEFT},
                new boolean[]{false, false, false, false, false, false, false, false, false, false, true, true});
        mMarketMirrorColumnView.setRightTitles(getResources().getStringArray(MarketResIds.up_market_mirror_right_titles),
                new float[]{0.18f, 0.18f, 0.18f, 0.20f, 0.20f, 0.18f, 0.18f, 0.25f, 0.18f, 0.18f, 0.18f, 0.18f},
                new int[]{Gravity.RIGHT | Gravity.CENTER_VERTICAL, Gravity.RIGHT | Gravity.CENTER_VERTICAL, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER},
                new boolean[]{true, true, false, false, false, false, false, false, false, false, false, false});

        mNameTextView = contentView.findViewById(R.id.up_market_options_top_title_name);
        mCodeTextView = contentView.findViewById(R.id.up_market_options_top_title_code);
        mPriceTextView = contentView.findViewById(R.id.up_market_options_top_title_price);
        mZdTextView = contentView.findViewById(R.id.up_market_options_top_title_zd);
        mZdfTextView = contentView.findViewById(R.id.up_market_options_top_title_zdf);

        // The header starts from the passed quote; the kline callback later overwrites the name
        // and fills in price, mZdfTextView and mZdTextView.
        mNameTextView.setText(MarketDataUtils.getStockDisplayName(marketData));
        mCodeTextView.setText(marketData.code);

        contentView.findViewById(R.id.up_market_options_top_title_root).setOnClickListener(this);
        mChoseTimeTextView = contentView.findViewById(R.id.up_market_options_chose_time_bt);
        mChoseTimeTextView.setOnClickListener(this);
        // Stays hidden until setChoseTimeText has a sector date to show.
        mChoseTimeTextView.setVisibility(View.INVISIBLE);


        mMarketMonitor = new MarketClient(getContext());

        mMarketMirrorColumnView.setOnMirrorClickListener(this);
        mMarketMirrorColumnView.setCallback(this);
        mMarketOptionsStockChoseDialog = new MarketTimeBoxDialog(getContext());
        mMarketOptionsStockChoseDialog.setOnSelectedListener(this);
        // Pull-to-refresh is off; data comes in only through startRefreshData.
        mMarketMirrorColumnView.getRefreshLayout().setRefreshEnabled(false);
    }

    /**
     * The time button opens the dialog, which reports a pick through onSelected; the header opens
     * the single-stock page, but only after the kline result has set mOptionsData.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_options_chose_time_bt) {
            mMarketOptionsStockChoseDialog.show();
        } else if (v.getId() == R.id.up_market_options_top_title_root) {
            if (mOptionsData == null) {
                return;
            }
            MarketNavigator.openSingleStock(getContext(), mOptionsData);
        }
    }


    /**
     * Maps a column index from 0 to 11 to one field of the quote. Indices 0 and 1 expect a
     * LinearLayout whose first two children are TextViews for the first ask or bid price and its
     * volume; the other indices expect a single TextView. Prices are coloured by comparing them
     * with bidPrice2, which index 11 shows uncoloured, while indices 3 and 4 take their colour
     * from the sign of changeRatio or change. Any other index changes nothing.
     */
    private void bindTargetData(View view, int index, UPMarketData marketData) {
        if (index == 0) {
            LinearLayout tLinearLayout = (LinearLayout) view;
            TextView askPrice = (TextView) tLinearLayout.getChildAt(0);
            TextView askVol = (TextView) tLinearLayout.getChildAt(1);
            askPrice.setTextColor(ColorPalette.getCompareColor(getContext(), marketData.orderBook.askPrices[0], marketData.bidPrice2));
            askPrice.setText(ColorPalette.formatPrice(marketData.orderBook.askPrices[0], marketData.precision));
            askVol.setText(NumberFormatter.formatVolume(marketData.orderBook.askVolumes[0]));
        } else if (index == 1) {
            LinearLayout tLinearLayout = (LinearLayout) view;
            TextView bidPrice = (TextView) tLinearLayout.getChildAt(0);
            TextView bidVol = (TextView) tLinearLayout.getChildAt(1);
            bidPrice.setTextColor(ColorPalette.getCompareColor(getContext(), marketData.orderBook.bidPrices[0], marketData.bidPrice2));
            bidPrice.setText(ColorPalette.formatPrice(marketData.orderBook.bidPrices[0], marketData.precision));
            bidVol.setText(NumberFormatter.formatVolume(marketData.orderBook.bidVolumes[0]));
        } else {
            TextView tTextView = (TextView) view;
            if (index == 2) {
                tTextView.setText(NumberFormatter.formatPrice(marketData.nowPrice, marketData.precision));
                tTextView.setTextColor(ColorPalette.getCompareColor(getContext(), marketData.nowPrice, marketData.bidPrice2));
            } else if (index == 3) {
                tTextView.setText(StockTagHelper.formatChangeOrDash(marketData.changeRatio, marketData.change, marketData.nowPrice));
                tTextView.setTextColor(ColorPalette.getChangeColor(getContext(), marketData.changeRatio));
            } else if (index == 4) {
                tTextView.setText(NumberFormatter.formatNumber(marketData.change, marketData.precision, true));
                tTextView.setTextColor(ColorPalette.getChangeColor(getContext(), marketData.change));
            } else if (index == 5) {
                tTextView.setText(NumberFormatter.formatVolume(marketData.openInterest2));

            } else if (index == 6) {
                tTextView.setText(NumberFormatter.formatVolume(marketData.volume));
            } else if (index == 7) {
                tTextView.setText(NumberFormatter.formatVolume(marketData.turnover2));
            } else if (index == 8) {
                tTextView.setText(NumberFormatter.formatPrice(marketData.highPrice, marketData.precision));
                tTextView.setTextColor(ColorPalette.getCompareColor(getContext(), marketData.highPrice, marketData.bidPrice2));
            } else if (index == 9) {
                tTextView.setText(NumberFormatter.formatPrice(marketData.lowPrice, marketData.precision));
                tTextView.setTextColor(ColorPalette.getCompareColor(getContext(), marketData.lowPrice, marketData.bidPrice2));
            } else if (index == 10) {
                tTextView.setText(NumberFormatter.formatPrice(marketData.closePrice, marketData.precision));
                tTextView.setTextColor(ColorPalette.getCompareColor(getContext(), marketData.closePrice, marketData.bidPrice2));
            } else if (index == 11) {
                tTextView.setText(ColorPalette.formatPrice(marketData.bidPrice2, marketData.precision));
            }
        }
    }

    /**
     * Called by the dialog with an index into the list given to it through setItems; it rebinds
     * the rows, rebuilds the click lists and updates the time label for that sector.
     */
    @Override
    public void onSelected(int selected) {
        mSelectedRange = selected;
        mMarketMirrorColumnView.setDatas(mDataList.get(mSelectedRange).members);
        siftLeftOrRightDataList(mDataList.get(mSelectedRange).members);
        setChoseTimeText();
    }


    /**
     * Builds the time label from the sector's numeric date: its decimal digits are cut to the
     * first six and a dot goes in after the fourth, so 12345678 becomes "123456" and then
     * "1234.56".
     */
    private void setChoseTimeText() {

        long chiceIndex = mDataList.get(mSelectedRange).date;
        // shows the first six digits as "yyyy.MM"
        String temp = String.valueOf(chiceIndex).substring(0, 6);
        StringBuffer sb = new StringBuffer(temp);
        sb.insert(4, ".");
        mChoseTimeTextView.setText(sb);
        mChoseTimeTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Passes a null message, so the empty view is shown without custom text.
     */
    protected void showEmptyView() {
        showEmptyView(null);
    }

    /**
     * The retry button shows the loader and calls startRefreshData again, which sends both
     * requests.
     */
    protected void showErrorView() {
        if (!isAdded()) {
            return;
        }
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showWithButton(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                startRefreshData(0);
            }
        });
        mContentView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Each show method sets all three areas, so after any of them only one of the empty view, the
     * content and the progress bar is visible.
     */
    protected void showEmptyView(String message) {
        if (!isAdded()) {
            return;
        }
        mContentView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.show(UPEmptyView.UPEmptyType.UPEmptyTypeData, message);
        mProgressBar.setVisibility(View.GONE);
    }

    protected void showLoadingView() {
        if (!isAdded()) {
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        mContentView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The isAdded check skips view changes once the fragment is detached, since network callbacks
     * can arrive later.
     */
    private void showContentView() {
        if (!isAdded()) {
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Sends both requests at once; their callbacks can come back in either order, so each one
     * binds only what it has, and the kline callback touches the rows only when sectors are
     * already loaded.
     */
    @Override
    public void startRefreshData(int offset) {

        mMarketMonitor.requestTradeDetail(TAG_FLOW_OPTIONS, mMarketParam, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (!isAdded()) {
                    return;
                }

                // A result not in default mode counts as a failure and shows the network error
                // view instead of the rows.
                if (result.isDefaultMode()) {
                    List<Sector> trades = result.getSectors();
                    if (trades == null || trades.isEmpty()) {
                        showEmptyView();
                    } else {
                        showContentView();
                        mDataList = trades;
                        // Keeps the current sector across refreshes, but falls back to the first
                        // one when the new list is too short; this keeps both get calls below in
                        // range.
                        if (mSelectedRange >= mDataList.size()) {
                            mSelectedRange = 0;
                        }
                        // The dialog gets the current index and the same list, so the index it
                        // passes back to onSelected points into mDataList.
                        mMarketOptionsStockChoseDialog.setItems(mSelectedRange, mDataList);
                        mMarketMirrorColumnView.setDatas(mDataList.get(mSelectedRange).members);
                        siftLeftOrRightDataList(mDataList.get(mSelectedRange).members);
                        setChoseTimeText();
                    }
                } else {
                    showErrorView();
                }
            }
        });


        // Loads the underlying quote for the header; a missing quote shows the error view.
        mMarketMonitor.requestKline(TAG_FLOW_OPTIONS_STOCK, mMarketParam, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (!isAdded()) {
                    return;
                }
                UPMarketData stock = result.getFirstMarketData();
                if (stock == null) {
                    showErrorView();
                    return;
                }
                // Stored before the header is drawn, so a header tap now opens this quote.
                mOptionsData = stock;
                // One colour, chosen by the sign of change, is applied to the price and both
                // change labels.
                int color = ColorPalette.getChangeColor(getContext(), stock.change);
                mPriceTextView.setText(NumberFormatter.formatPrice(stock.nowPrice, stock.precision));
                mPriceTextView.setTextColor(color);
                mNameTextView.setText(MarketDataUtils.getStockDisplayName(stock));
                mZdfTextView.setText(NumberFormatter.formatPercent(stock.changeRatio, true));
                mZdfTextView.setTextColor(color);
                mZdTextView.setText(NumberFormatter.formatNumber(stock.change, stock.precision, true));
                mZdTextView.setTextColor(color);
                // If sectors came first, the current sector's rows are bound again; if this result
                // came first, the trade-detail callback does the binding later.
                if (mDataList != null) {
                    mMarketMirrorColumnView.setDatas(mDataList.get(mSelectedRange).members);
                    siftLeftOrRightDataList(mDataList.get(mSelectedRange).members);
                }
            }
        });
    }

    /**
     * Both lists are cleared first, so a null or empty member list leaves them empty and
     * onClickLeft and onClickRight then ignore every tap.
     */
    private void siftLeftOrRightDataList(List<Sector.SectorMember> trades) {
        mLeftMarketData.clear();
        mRightMarketData.clear();

        boolean has = trades != null;
        if (has && !trades.isEmpty()) {
            for (Sector.SectorMember one : trades) {
                mLeftMarketData.add(one.leftData);
                mRightMarketData.add(one.rightData);
            }
        }
    }

    @Override
    public void stopRefreshData() {

        mMarketMonitor.cancelRequest(TAG_FLOW_OPTIONS);
        mMarketMonitor.cancelRequest(TAG_FLOW_OPTIONS_STOCK);
    }

    /**
     * The center price is formatted with the left quote's precision.
     */
    @Override
    public void onBindCenterView(View view, Sector.SectorMember trade) {
        TextView tTextView = (TextView) view;
        tTextView.setText(NumberFormatter.formatPrice(trade.price, trade.leftData.precision));
    }

    /**
     * With mRowLength 12, view index 0 binds column 11 and view index 11 binds column 0, which
     * matches the reversed widths and gravities set in initView.
     */
    @Override
    public void onBindLeftView(View view, int index, String rowName, Sector.SectorMember trade) {
        UPMarketData marketData = trade.leftData;
        // the left side lists its columns in reverse order
        bindTargetData(view, mRowLength - 1 - index, marketData);
    }

    /**
     * The right side uses the view index directly as the column index.
     */
    @Override
    public void onBindRightsView(View view, int index, String rowName, Sector.SectorMember trade) {
        UPMarketData marketData = trade.rightData;
        bindTargetData(view, index, marketData);
    }


    /**
     * The index is the row position; the full left list and that position go to MarketNavigator,
     * and an index past the list, as when it is empty, does nothing.
     */
    @Override
    public void onClickLeft(Sector.SectorMember trade, int index) {
        if (index < mLeftMarketData.size()) {
            MarketNavigator.openStockList(getContext(), mLeftMarketData, index);
        }
    }

    /**
     * Same as onClickLeft, but uses the right quote of each row.
     */
    @Override
    public void onClickRight(Sector.SectorMember trade, int index) {
        if (index < mRightMarketData.size()) {
            MarketNavigator.openStockList(getContext(), mRightMarketData, index);
        }
    }

}
