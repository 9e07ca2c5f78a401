/*
 * Shows a live list of ticks for one instrument under a top strip of two price/amount pairs taken
 * from the quote's detail arrays. initView binds the views and the adapter. startRefreshData asks
 * MarketClient for 100 ticks under request id 0, and stopRefreshData cancels that same id. The
 * result callback hides the loading view, then either shows the error view or passes the ticks to
 * updateView, which chooses between the list and the empty view and refills the adapter. setData
 * stores the quote through the base class, forwards it to the adapter only while the adapter has
 * no usable quote, and redraws the top strip each time. startRefreshData does nothing until
 * initView has created the client and a quote with market and code is set.
 */
package com.velrodor.sdk.marketui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.util.NumberFormatter;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.model.Tick;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.sdk.marketui.util.IndicatorNames;

import java.util.ArrayList;
import java.util.List;

/**
 * Market SDK行情页面，逐笔成交的Fragment
 */
@SuppressLint("ClickableViewAccessibility")
public class UPMarketUITickFragment extends UPMarketUIBaseFragment implements View.OnClickListener {
    /**
     * Created in initView; request id 0 is shared between startRefreshData and stopRefreshData.
     */
    private MarketClient mMonitor;
    private RecyclerView mListView;
    private View mEmptyView;
    private View mErrorView;
    private View mLoadingView;
    /**
     * Header strip: hidden together with showing the error view, and shown again by updateView
     * whatever the result holds.
     */
    private LinearLayout mTop;
    private MyAdapter mAdapter;
    private int mTvSize;
    private int mTvSmallSize;
    /**
     * Top-strip views filled by initMailData; a null buy view means initView has not run yet.
     */
    private TextView sell, sell_xs, buy, buy_xs;

    /**
     * Caches the row's child views so binding does not search the row on every rebind.
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        final View rootView;
        final TextView time;
        final TextView price;
        final TextView vol;
        final TextView flag;
        final TextView status;
        final TextView zc;

        MyHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            time = itemView.findViewById(R.id.up_marketui_sdk_tick_time);
            price = itemView.findViewById(R.id.up_marketui_sdk_tick_price);
            vol = itemView.findViewById(R.id.up_marketui_sdk_tick_vol);
            flag = itemView.findViewById(R.id.up_marketui_sdk_tick_flag);
            status = itemView.findViewById(R.id.up_market_sdk_status);
            zc = itemView.findViewById(R.id.up_marketio_sdk_zc);
        }
    }

    /**
     * Keeps its own copy of the tick list plus the quote used to format prices and choose colours.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        final List<Tick> mTickDataList;
        final Context mContext;
        final int mPricePadding;
        final int mVolPadding;
        /**
         * Quote used for formatting; while it is null, rows bind nothing.
         */
        private UPMarketData mData;

        MyAdapter(Context context) {
            mContext = context;
            mTickDataList = new ArrayList<Tick>();
            mPricePadding = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_tick_vol_padding);
            mVolPadding = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_tick_vol_padding);
        }

        @Override
        public int getItemCount() {
            return mTickDataList.size();
        }

        /**
         * True when the quote has a nonzero open or a nonzero bidPrice2; the fragment's setData
         * forwards quotes only while this is false.
         */
        public boolean isDataValid() {
            return mData != null && (!com.velrodor.common.util.NumberComparator.isZero(mData.open) || !com.velrodor.common.util.NumberComparator.isZero(mData.bidPrice2));
        }

        public boolean isEmpty() {
            return mTickDataList.isEmpty();
        }

        /**
         * A null quote is ignored and the previous one kept; otherwise every visible row is
         * rebound.
         */
        public void setData(UPMarketData data) {
            if (null == data) {
                return;
            }
            mData = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.up_marketui_sdk_tick_item, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            final Tick tickData = mTickDataList.get(position);
            // A row with no quote or a null tick returns early, so a recycled holder keeps the
            // text of its previous row.
            if (mData == null || tickData == null) {
                return;
            }
            // The time column is formatted from the tick's type field, while the zc column below
            // shows the raw time value.
            holder.time.setText(IndicatorNames.formatTickTime(tickData.type));

            holder.price.setText(NumberFormatter.formatPrice(tickData.price, mData.type));

            holder.vol.setText(NumberFormatter.formatVolume(tickData.volume));

            // Price colour compares the tick price with a reference: bidPrice2 when market is 8 or
            // decimals is 13 or 23, open otherwise.
            if (mData.market == 8 || mData.decimals == 13 || mData.decimals == 23) {
                holder.price.setTextColor(ColorPalette.getPriceColor(mContext, tickData.price, mData.bidPrice2));
            } else {
                holder.price.setTextColor(ColorPalette.getPriceColor(mContext, tickData.price, mData.open));
            }
            if (mData.decimals == 14) {
                holder.flag.setVisibility(View.GONE);
            }
            // Directions 0–6 each map to their own label, colored as rising for 0, 1, 2 and 6 and
            // as falling for 3, 4 and 5. Any other value, such as 7 or −1, takes the last branch
            // with the kh label in the falling color.
            if (tickData.direction == 0) {
                holder.status.setText(mContext.getResources().getText(R.string.up_marketui_sdk_tick_inout_flag_sk));
                holder.status.setTextColor(ColorPalette.getRiseColor(mContext));
            } else if (tickData.direction == 1) {
                holder.status.setText(mContext.getResources().getText(R.string.up_marketui_sdk_tick_inout_flag_dk));
                holder.status.setTextColor(ColorPalette.getRiseColor(mContext));
            } else if (tickData.direction == 2) {
                holder.status.setText(mContext.getResources().getText(R.string.up_marketui_sdk_tick_inout_flag_kk));
                holder.status.setTextColor(ColorPalette.getRiseColor(mContext));
            } else if (tickData.direction == 3) {
                holder.status.setText(mContext.getResources().getText(R.string.up_marketui_sdk_tick_inout_flag_sp));
                holder.status.setTextColor(ColorPalette.getFallColor(mContext));
            } else if (tickData.direction == 4) {
                holder.status.setText(mContext.getResources().getText(R.string.up_marketui_sdk_tick_inout_flag_dp));
                holder.status.setTextColor(ColorPalette.getFallColor(mContext));
            } else if (tickData.direction == 5) {
                holder.status.setText(mContext.getResources().getText(R.string.up_marketui_sdk_tick_inout_flag_kp));
                holder.status.setTextColor(ColorPalette.getFallColor(mContext));
            } else if (tickData.direction == 6) {
                holder.status.setText(mContext.getResources().getText(R.string.up_marketui_sdk_tick_inout_flag_dh));
                holder.status.setTextColor(ColorPalette.getRiseColor(mContext));
            } else {
                holder.status.setText(mContext.getResources().getText(R.string.up_marketui_sdk_tick_inout_flag_kh));
                holder.status.setTextColor(ColorPalette.getFallColor(mContext));
            }
            holder.zc.setText(String.valueOf(tickData.time));
        }

        /**
         * Replaces the row list in place; a null quote ignores the whole call and keeps the old
         * rows, while a null list with a quote clears the rows.
         */
        public void setData(UPMarketData data, List<Tick> tickDataList) {
            if (null == data) {
                return;
            }
            mTickDataList.clear();
            if (tickDataList != null) {
                mTickDataList.addAll(tickDataList);
            }
            mData = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Fills the top strip: the sell pair comes from volumeArray[0] and amountArray[0], and the buy
     * pair from priceArray[0] and timeArray[0]. It returns early with no quote, no detail, or
     * before the views are bound.
     */
    private void initMailData() {
        if (mData != null) {
            UPMarketData.KlineData detailData = mData.detail;
            if (detailData == null) {
                return;
            }
            if (buy == null) {
                return;
            }
            double[] volumeArray = detailData.volumeArray;
            // A missing, empty, or zero first element shows "--" in white instead of a formatted
            // value.
            if (volumeArray == null || volumeArray.length == 0 || volumeArray[0] == 0.00) {
                sell.setText("--");
                sell.setTextColor(Color.WHITE);
                sell_xs.setText("--");
            } else {
                sell.setText(NumberFormatter.formatPrice(volumeArray[0], mData.type));
                sell_xs.setText(NumberFormatter.formatVolume(mData.detail.amountArray[0]));
                // Color compares the value with the quote's bidPrice2.
                sell.setTextColor(ColorPalette.getPriceColor(getContext(), mData.detail.volumeArray[0], mData.bidPrice2));
            }
            double[] priceArray = mData.detail.priceArray;
            if (priceArray == null || priceArray.length == 0 || priceArray[0] == 0.00) {
                buy.setText("--");
                buy.setTextColor(Color.WHITE);
                buy_xs.setText("--");
            } else {
                buy.setText(NumberFormatter.formatPrice(priceArray[0], mData.type));
                buy.setTextColor(ColorPalette.getPriceColor(getContext(), mData.detail.priceArray[0], mData.bidPrice2));
                buy_xs.setText(NumberFormatter.formatVolume(mData.detail.timeArray[0]));
            }
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_marketui_sdk_tick_fragment;
    }

    @Override
    public void initView(View root) {
        mMonitor = new MarketClient(getContext());
        mListView = root.findViewById(R.id.up_marketui_sdk_tick_list);
        mEmptyView = root.findViewById(R.id.up_marketui_sdk_empty_view);
        mErrorView = root.findViewById(R.id.up_marketui_sdk_error_view);
        mLoadingView = root.findViewById(R.id.up_marketui_sdk_loading_view);
        mTop = root.findViewById(R.id.up_market_mail_top);
        sell = root.findViewById(R.id.up_market_handicap_sell);
        sell_xs = root.findViewById(R.id.up_market_handicap_sell_xs);
        buy = root.findViewById(R.id.up_market_handicap_buy);
        buy_xs = root.findViewById(R.id.up_market_handicap_buy_xs);

        mTvSmallSize = getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_tick_small_text_size);
        mTvSize = getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_tick_small_text_size);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mErrorView.setOnClickListener(this);
        mAdapter = new MyAdapter(getContext());
        mListView.setAdapter(mAdapter);
        // Lets the list scroll by itself instead of handing scroll distance to an enclosing
        // nested-scrolling parent.
        mListView.setNestedScrollingEnabled(false);

        // On touch down it asks the parent not to intercept, so drags starting on the list scroll
        // the list. Returning false leaves the event to the list's own handling.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    /**
     * A tap on the error view swaps it for the loading view and requests again.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_marketui_sdk_error_view) {
            mErrorView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            startRefreshData();
        }
    }

    @Override
    public void setData(UPMarketData data) {
        super.setData(data);
        // Forwards the quote only while the adapter's quote is not yet valid; later quotes reach
        // the adapter only through updateView.
        if (mAdapter != null && !mAdapter.isDataValid()) {
            mAdapter.setData(data);
        }
        // Runs on every quote, so the top strip follows the latest detail data.
        initMailData();
    }

    @Override
    public void startRefreshData() {
        if (mMonitor == null || mData == null) {
            return;
        }
        com.velrodor.sdk.market.MarketParams params = new com.velrodor.sdk.market.MarketParams(mData.market, mData.code);
        // Asks for at most 100 ticks per request.
        params.setCount(100);
        mMonitor.requestType7(0, params, new com.velrodor.sdk.market.MarketDataCallback() {
            @Override
            public void onResult(com.velrodor.sdk.market.MarketResult result) {
                // The loading view is hidden on both success and failure.
                mLoadingView.setVisibility(View.GONE);
                if (result.isDefaultMode()) {
                    mErrorView.setVisibility(View.GONE);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mListView.getLayoutManager();
                    int lastPos = layoutManager.findLastVisibleItemPosition();
                    // Records, before the update, whether the last row was visible. For example,
                    // with 80 rows and the last visible at 79 this is true; if the update grows
                    // the list to 100, it scrolls to 99. With an empty adapter, 0 − 1 = −1, which
                    // lastPos also reaches when nothing is visible, so it counts as at the bottom.
                    boolean last = lastPos >= mAdapter.getItemCount() - 1;
                    updateView(result.getTicks());
                    if (last) {
                        int toPos = mAdapter.getItemCount() - 1;
                        if (lastPos != toPos) {
                            layoutManager.scrollToPosition(toPos);
                        }
                    }
                } else {
                    showErrorView();
                }
            }
        });
    }

    @Override
    public void stopRefreshData() {
        mMonitor.cancelRequest(0);
    }

    /**
     * The error view appears only if neither the list nor the empty view is showing, so after a
     * first load a failed refresh keeps the old content.
     */
    private void showErrorView() {
        if (mListView.getVisibility() != View.VISIBLE && mEmptyView.getVisibility() != View.VISIBLE) {
            mErrorView.setVisibility(View.VISIBLE);
            mTop.setVisibility(View.GONE);
        }
    }

    private void updateView(List<Tick> ticks) {
        if (ticks == null || ticks.isEmpty()) {
            mListView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mTop.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mTop.setVisibility(View.VISIBLE);
            // Checked before the refill so that the first non-empty load jumps to the last row.
            boolean isEmptyData = mAdapter.isEmpty();
            mAdapter.setData(mData, ticks);
            if (isEmptyData) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mListView.getLayoutManager();
                layoutManager.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }
    }

}
