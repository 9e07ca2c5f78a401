/*
 * Shows recent trades for the current instrument in two columns of ten rows, with volume expressed
 * in lots. startRefreshData subscribes for up to 200 trades, and each successful callback stores
 * the batch in mTransDataList. updateContentView turns the batch into TransItem rows, numbering
 * trades that repeat a time point and flagging large orders, then fills the most recent twenty
 * into the columns. mTransDataList stays null until the first successful result; this lets later
 * errors leave old rows on screen and lets setData redraw with new quote data when neither
 * reference price is set.
 */
package com.velrodor.market.stock.fragment;

import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Trade;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.sdk.marketui.util.IndicatorNames;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UPMarketSDIBtmTransFragment extends MarketBaseFragment implements View.OnClickListener {
    private static final int TOTAL_TRANS_COUNT = 20;

    private View mLoadingView;
    private TextView mErrorView;
    private TextView mEmptyView;


    private LinearLayout mTransContentLeft;
    private LinearLayout mTransContentRight;
    private View mDivView;
    /**
     * Shares per lot, used to split volume; refreshed from everyHand on every redraw and reset to
     * 100 when that value is zero or negative.
     */
    private int mEveryHand = 100;
    /**
     * Pixel text sizes read in initView; the small size is for volumes with a fractional lot and
     * more than 99 whole lots.
     */
    private int mTvSize;
    private int mTvSmallSize;

    private MarketClient mMonitor;

    /**
     * Rebuilt on every updateContentView, in the same order as the received trades.
     */
    final ArrayList<TransItem> mDataList = new ArrayList<>();
    /**
     * Null until the first successful callback; after that it holds the last batch, possibly
     * empty.
     */
    private List<Trade> mTransDataList;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_sdi_btm_trans_fragment;
    }

    @Override
    public void initView(View rootView) {
        mMonitor = new MarketClient(getContext());

        mEmptyView = rootView.findViewById(R.id.up_market_sdi_trans_empty_view);
        mErrorView = rootView.findViewById(R.id.up_market_sdi_trans_error_view);
        mLoadingView = rootView.findViewById(R.id.up_market_sdi_trans_loading_view);

        mTransContentLeft = rootView.findViewById(R.id.up_market_sdi_btm_trade_trans_left);
        mTransContentRight = rootView.findViewById(R.id.up_market_sdi_btm_trade_trans_right);
        mDivView = rootView.findViewById(R.id.up_market_sdi_btm_trade_trans_center_div);

        mErrorView.setOnClickListener(this);
        mTvSize = getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trans_text_size);
        mTvSmallSize = getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trans_small_text_size);

        initContentView(mTransContentLeft);
        initContentView(mTransContentRight);
    }

    @Override
    public void startRefreshData(int flag) {
        if (mMonitor == null) {
            return;
        }
        if (mData != null) {
            MarketParams params = new MarketParams(mData.setCode, mData.code);
            params.setCount(200);
            mMonitor.monitorTrans(0, params, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult result) {
                    mLoadingView.setVisibility(View.GONE);
                    if (result.isDefaultMode()) {
                        mErrorView.setVisibility(View.GONE);
                        updateView(result.getTrades());
                    } else {
                        showErrorView();
                    }
                }
            });
        }
    }

    @Override
    public void stopRefreshData() {
        mMonitor.cancelAll();
    }

    @Override
    public void setData(UPMarketData data) {
        // Without a started fragment and a stored batch, only mData is updated.
        if (data == null || !mIsStarted || mTransDataList == null) {
            super.setData(data);
            return;
        }
        // When neither previous close nor bidPrice2 is set, the rows are redrawn; super.setData
        // runs first, so updateTickView reads the new precision and preClosePrice.
        if (!isDataValid()) {
            super.setData(data);
            updateContentView(data, mTransDataList);
            return;
        }
        super.setData(data);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Ten rows per column; the split at ten and twenty in updateContentView depends on this count.
     */
    private void initContentView(ViewGroup atom) {
        for (int i = 0; i < 10; ++i) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.up_market_sdi_btm_trans_item, atom, false);
            atom.addView(view);
        }
    }

    private boolean isDataValid() {
        return mData != null && (!NumberComparator.isZero(mData.preClosePrice) || !NumberComparator.isZero(mData.bidPrice2));
    }

    private void showErrorView() {
        if (mTransDataList != null) {
            return;
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the stored trades. A null or empty batch hides both columns and the divider and
     * shows the empty view, and the cleared list still goes to updateContentView, which blanks
     * every row.
     */
    private void updateView(List<Trade> tickDatas) {
        if (mTransDataList == null) {
            mTransDataList = new ArrayList<>();
        }
        mTransDataList.clear();

        if (tickDatas == null || tickDatas.isEmpty()) {
            mTransContentLeft.setVisibility(View.GONE);
            mTransContentRight.setVisibility(View.GONE);
            mDivView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mTransContentLeft.setVisibility(View.VISIBLE);
            mTransContentRight.setVisibility(View.VISIBLE);
            mDivView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mTransDataList.addAll(tickDatas);
        }

        updateContentView(mData, mTransDataList);
    }

    /**
     * Display-ready copy of one trade; time holds either a formatted time or the trade's position
     * number within a repeated time point.
     */
    private class TransItem {
        String time;
        boolean bigOrder;
        double price;
        long volume;
        byte direction;
    }


    private void updateContentView(UPMarketData data, List<Trade> tickDatas) {
        if (data == null || tickDatas == null) {
            return;
        }
        mEveryHand = data.everyHand;
        if (mEveryHand <= 0) {
            mEveryHand = 100;
        }
        mDataList.clear();
        int totalNum = 0;
        int position = 0;
        for (int i = 0; i < tickDatas.size(); ++i) {
            Trade trade = tickDatas.get(i);
            TransItem transItem = new TransItem();
            transItem.price = trade.price;
            transItem.volume = trade.volume;
            transItem.direction = trade.direction;
            // A trade is big when price times volume reaches 200000: 10.0 × 20000 = 200000 is
            // flagged, while 10.0 × 19900 is not.
            transItem.bigOrder = transItem.price * transItem.volume >= 200000;
            // Trades within the same time point are numbered instead of repeating the time
            if (totalNum == trade.seq) {
                ++position;
                transItem.time = String.valueOf(position);
            } else {
                transItem.time = IndicatorNames.formatTransTime(trade.seq);
                totalNum = trade.seq;
                position = 1;
            }
            // Inserting each item at index 0 and then reversing leaves mDataList in the same order
            // as tickDatas.
            mDataList.add(0, transItem);
        }
        Collections.reverse(mDataList);
        // Up to ten items fill the left column only. Beyond that, the last twenty are shown: with
        // 25 items, the left gets 5-14 and the right 15-24; with 14 items, the left gets 0-3,
        // leaving six rows blank, and the right gets 4-13.
        if (mDataList.size() <= 10) {
            updateTickView(mTransContentLeft, mDataList);
            updateTickView(mTransContentRight, null);
        } else {
            updateTickView(mTransContentLeft, mDataList.subList(Math.max(0, mDataList.size()-20), mDataList.size()-10));
            updateTickView(mTransContentRight, mDataList.subList(mDataList.size()-10, mDataList.size()));
        }
    }

    private void updateTickView(ViewGroup tickContent, List<TransItem> items) {
        for (int i = 0; i < tickContent.getChildCount(); ++i) {
            View tickRow = tickContent.getChildAt(i);
            if (items == null || i >= items.size()) {
                tickRow.setVisibility(View.INVISIBLE);
                continue;
            }

            tickRow.setVisibility(View.VISIBLE);
            TransItem data = items.get(i);
            // A null item stops filling this column, and the rows after it keep whatever they
            // showed before.
            if (data == null) {
                return;
            }
            TextView timeTextView = tickRow.findViewById(R.id.up_market_sdi_btm_trade_trans_time);
            TextView priceTextView = tickRow.findViewById(R.id.up_market_sdi_btm_trade_trans_price);
            View bigFlagTextView = tickRow.findViewById(R.id.up_market_sdi_btm_trade_trans_flag);

            TextView volTextView = tickRow.findViewById(R.id.up_market_sdi_btm_trade_trans_vol);

            timeTextView.setText(data.time);
            priceTextView.setText(NumberFormatter.formatPrice(data.price, mData.precise));

            // Splits volume into whole lots and a remainder. With 100 per lot, 12345 gives 123
            // lots and 45, shown as 123 followed by an underlined 45 in the small size because 123
            // > 99; a remainder of 5 shows as 05. Exact multiples, or 10000 lots or more, show the
            // lot count alone.
            long vol = data.volume / mEveryHand;
            long last = data.volume % mEveryHand;
            if (last == 0 || vol >= 10000) {
                volTextView.setText(NumberFormatter.formatVolume(vol));
                volTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSize);
            } else {
                String html = vol + "<u>" + (last < 10 ? ("0" + last) : last) + "</u>";
                volTextView.setText(Html.fromHtml(html));
                volTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, vol > 99 ? mTvSmallSize : mTvSize);
            }

            // Big orders show the flag with the sell shape for direction 1 and the buy shape for
            // any other direction.
            if (data.bigOrder) {
                bigFlagTextView.setVisibility(View.VISIBLE);
                bigFlagTextView.setBackgroundResource(data.direction == 1 ? R.drawable.up_marketui_sdk_trans_big_sell_shape : R.drawable.up_marketui_sdk_trans_big_buy_shape);
            } else {
                bigFlagTextView.setVisibility(View.GONE);
            }
            // Price is colored against preClosePrice for every instrument; volume uses the sell
            // color for direction 1 and the buy color otherwise.
            priceTextView.setTextColor(ColorPalette.getPriceColor(getContext(), data.price, mData.preClosePrice));

            if (data.direction == 1) {
                volTextView.setTextColor(ColorPalette.getSellColor(getContext()));
            } else {
                volTextView.setTextColor(ColorPalette.getBuyColor(getContext()));
            }
        }
    }
}
