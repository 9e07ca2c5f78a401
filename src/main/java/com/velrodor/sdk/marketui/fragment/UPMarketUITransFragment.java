/*
 * Shows a list of trades for one instrument, each row with time, price, volume in lots, and a
 * large-trade marker. The adapter turns each Trade into a TransRecord: it marks large trades and
 * labels trades that share a sequence number with a running count. startRefreshData requests 200
 * trades under request id 0, and the callback hides the loading view, then shows the error view or
 * passes the trades to updateView. setData stores the quote through the base class and forwards it
 * to the adapter only while the adapter's quote has a zero or missing open. startRefreshData does
 * nothing until initView has created the client and a quote is set.
 */
package com.velrodor.sdk.marketui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.util.NumberFormatter;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.model.Trade;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.sdk.marketui.util.IndicatorNames;

import java.util.ArrayList;
import java.util.List;

/**
 * Market SDK行情页面，交易的Fragment
 */
@SuppressLint("ClickableViewAccessibility")
public class UPMarketUITransFragment extends UPMarketUIBaseFragment implements View.OnClickListener {
    public static UPMarketUITransFragment newInstance() {
        return new UPMarketUITransFragment();
    }

    private MarketClient mMonitor;
    private RecyclerView mListView;
    private View mEmptyView;
    private View mErrorView;
    private View mLoadingView;
    private MyAdapter mAdapter;

    /**
     * Row model built in setData(data, list); time holds either a formatted time or a count within
     * a sequence.
     */
    private class TransRecord {
        boolean large;
        byte side;
        double price;
        long volume;
        String time;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        final View rootView;
        final TextView time;
        final TextView price;
        final TextView vol;
        final View flag;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            time = itemView.findViewById(R.id.up_marketui_sdk_trans_time);
            price = itemView.findViewById(R.id.up_marketui_sdk_trans_price);
            vol = itemView.findViewById(R.id.up_marketui_sdk_trans_vol);
            flag = itemView.findViewById(R.id.up_marketui_sdk_trans_flag);
        }
    }

    public class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
        private UPMarketData mData;
        /**
         * Lot size used as the divisor for volume; setData keeps it above zero, falling back to
         * 100.
         */
        private int mEveryHand = 100;
        final ArrayList<TransRecord> mDataList;
        final Context mContext;
        final int mTvSize;
        final int mTvSmallSize;

        MyAdapter(Context context) {
            mContext = context;
            mDataList = new ArrayList<TransRecord>();
            mTvSize = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trans_text_size);
            mTvSmallSize = context.getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trans_small_text_size);
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        /**
         * Valid only once the quote has a nonzero open, which is the reference for price colours.
         */
        public boolean isDataValid() {
            return mData != null && !com.velrodor.common.util.NumberComparator.isZero(mData.open);
        }

        public boolean isEmpty() {
            return mDataList.isEmpty();
        }

        public void setData(UPMarketData data) {
            if (null == data) {
                return;
            }
            mData = data;
            // A lot size of zero or less becomes 100, so division in onBindViewHolder never
            // divides by zero.
            mEveryHand = data.lotSize;
            if (mEveryHand <= 0) {
                mEveryHand = 100;
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.up_marketui_sdk_trans_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final TransRecord tickData = mDataList.get(position);
            if (mData == null || tickData == null) {
                return;
            }
            holder.time.setText(tickData.time);

            holder.price.setText(NumberFormatter.formatPrice(tickData.price, mData.type));

            long tvSize = tickData.volume;
            // Splits volume into whole lots and a remainder. For example, 12345 with lot 100 gives
            // 123 and 45, shown as "123" followed by an underlined "45"; a remainder of 5 shows as
            // "05". With no remainder, or 10000 lots or more, only the formatted lot count is
            // shown.
            long hand = tvSize / mEveryHand;
            long no = tvSize % mEveryHand;
            if (no != 0 && hand < 10000) {
                holder.vol.setText(
                        Html.fromHtml(hand + "<u>" + (no < 10 ? ("0" + no) : no) + "</u>"));
            } else {
                holder.vol.setText(NumberFormatter.formatVolume(hand));
                holder.vol.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSize);
            }
            // Sets the final size for every row: the small size above 99 lots, the normal size
            // otherwise.
            holder.vol.setTextSize(TypedValue.COMPLEX_UNIT_PX, hand > 99 ? mTvSmallSize : mTvSize);

            // Large trades show the flag, with the sell shape for side 1 and the buy shape for any
            // other side.
            if (tickData.large) {
                holder.flag.setVisibility(View.VISIBLE);
                holder.flag.setBackgroundResource(tickData.side == 1 ? R.drawable.up_marketui_sdk_trans_big_sell_shape : R.drawable.up_marketui_sdk_trans_big_buy_shape);
            } else {
                holder.flag.setVisibility(View.GONE);
            }
            // Price is colored against the quote's open, and volume by side: falling for side 1,
            // rising otherwise.
            holder.price.setTextColor(ColorPalette.getPriceColor(mContext, tickData.price, mData.open));
            if (tickData.side == 1) {
                holder.vol.setTextColor(ColorPalette.getFallColor(mContext));
            } else {
                holder.vol.setTextColor(ColorPalette.getRiseColor(mContext));
            }
        }

        /**
         * Rebuilds the row list from the trades in order; a null quote ignores the call and keeps
         * the old rows.
         */
        public void setData(UPMarketData data, List<Trade> tickDataList) {
            if (null == data) {
                return;
            }
            mDataList.clear();
            int seq = 0;
            int num = 0;
            if (tickDataList != null) {
                for (int i = 0; i < tickDataList.size(); i++) {
                    Trade trade = tickDataList.get(i);
                    TransRecord transData = new TransRecord();
                    transData.price = trade.price;
                    transData.volume = trade.volume;
                    transData.side = trade.direction;
                    // Large when price times volume reaches 200000; for example, 10.0 × 20000 =
                    // 200000 counts as large.
                    transData.large = (transData.price * transData.volume >= 200000.0);
                    // The first trade of a sequence shows its formatted time, and following trades
                    // with the same seq show 2, 3, and so on. Seqs 5, 5, 5, 6 give time(5), "2",
                    // "3", time(6). Because seq starts at 0, a leading trade with seq 0 shows "1",
                    // and only adjacent trades are grouped.
                    if (seq == trade.seq) {
                        num++;
                        transData.time = String.valueOf(num);
                    } else {
                        transData.time = IndicatorNames.formatTransTime(trade.seq);
                        seq = trade.seq;
                        num = 1;
                    }
                    mDataList.add(transData);
                }
            }
            mData = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_marketui_sdk_trans_fragment;
    }

    @Override
    public void initView(View root) {
        mMonitor = new MarketClient(getContext());
        mListView = root.findViewById(R.id.up_marketui_sdk_trans_list);
        mEmptyView = root.findViewById(R.id.up_marketui_sdk_empty_view);
        mErrorView = root.findViewById(R.id.up_marketui_sdk_error_view);
        mLoadingView = root.findViewById(R.id.up_marketui_sdk_loading_view);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mErrorView.setOnClickListener(this);
        mAdapter = new MyAdapter(getContext());
        mListView.setAdapter(mAdapter);
        // Hands over whatever quote is already stored; the adapter ignores null.
        mAdapter.setData(mData);
        mListView.setNestedScrollingEnabled(false);
        // On touch down it asks the parent not to intercept, so drags on the list scroll the list.
        // Returning false keeps the list's normal handling.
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
        // Forwards the quote only while the adapter has no quote with a nonzero open.
        if (mAdapter != null && !mAdapter.isDataValid()) {
            mAdapter.setData(data);
        }
    }

    @Override
    public void startRefreshData() {
        if (mMonitor == null || mData == null) {
            return;
        }
        com.velrodor.sdk.market.MarketParams params = new com.velrodor.sdk.market.MarketParams(mData.market, mData.code);
        // Asks for at most 200 trades per request, under id 0, which stopRefreshData cancels.
        params.setCount(200);
        mMonitor.requestType8(0, params, new com.velrodor.sdk.market.MarketDataCallback() {
            @Override
            public void onResult(com.velrodor.sdk.market.MarketResult result) {
                mLoadingView.setVisibility(View.GONE);
                if (result.isDefaultMode()) {
                    mErrorView.setVisibility(View.GONE);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mListView.getLayoutManager();
                    int lastPos = layoutManager.findLastVisibleItemPosition();
                    // Records, before the update, whether the last row was visible, so a reader at
                    // the bottom follows new rows after the refill.
                    boolean last = lastPos >= mAdapter.getItemCount() - 1;
                    updateView(result.getTrades());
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
     * The error view appears only if neither the list nor the empty view is showing, so data
     * already on screen stays after a failure.
     */
    private void showErrorView() {
        if (mListView.getVisibility() != View.VISIBLE && mEmptyView.getVisibility() != View.VISIBLE) {
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    private void updateView(List<Trade> trades) {
        if (trades == null || trades.isEmpty()) {
            mListView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            // Checked before the refill so that the first non-empty load scrolls to the newest
            // row.
            boolean isEmptyData = mAdapter.isEmpty();
            mAdapter.setData(mData, trades);
            if (isEmptyData) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mListView.getLayoutManager();
                layoutManager.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }
    }
}
