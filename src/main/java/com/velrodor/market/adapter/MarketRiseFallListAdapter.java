/*
 * Binds a ranked list of market quotes to RecyclerView rows, each showing two name lines, a price
 * and a fourth value column. The type passed to the constructor picks what the fourth column
 * shows. TYPE_TURNOVER_RATE shows a percentage of lastPrice in a fixed text colour. Any other type
 * shows a percentage built from low, high and price, or a trade status text, in the price's
 * colour. Text sizes are read from dimension resources and chosen per row from the length of the
 * shown text, and row taps go to the inherited mListener with the whole list and the tapped
 * position.
 */
package com.velrodor.market.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.ArrayList;
import java.util.List;

/**
 * 涨跌幅和换手率排行列表Adapter
 */
public class MarketRiseFallListAdapter extends MarketBaseRecyclerAdapter {
    private static final int TYPE_CHANGE_RATIO = 0;
    private static final int TYPE_TURNOVER_RATE = 1;

    private final Context mContext;
    /**
     * Owned by the adapter: setData replaces its contents in place, and getItemList hands out this
     * same list.
     */
    private final ArrayList<UPMarketData> mDataList;

    private int mLargerTextSize;
    private int mMiddleTextSize;
    private int mSmallerTextSize;

    /**
     * Only TYPE_TURNOVER_RATE changes the binding; any other value binds like TYPE_CHANGE_RATIO.
     */
    private int mType;

    public MarketRiseFallListAdapter(Context context) {
        // Without a type, the adapter binds as a change-ratio list.
        this(context, TYPE_CHANGE_RATIO);
    }

    public MarketRiseFallListAdapter(Context context, int type) {
        mContext = context;
        this.mDataList = new ArrayList<>();
        mType = type;
        mLargerTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_larger_text_size);
        mSmallerTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_smaller_text_size);
        mMiddleTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_middle_text_size);
    }

    @Override
    public UPMarketData getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public ArrayList<UPMarketData> getItemList() {
        return mDataList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder vh = (MyViewHolder) holder;
        UPMarketData data = getItem(position);
        // A null entry leaves the recycled row showing whatever it last bound.
        if (data == null) {
            return;
        }

        String name = MarketDataUtils.getStockDisplayName(data).trim();
        // Names longer than seven characters after trimming, such as an eight-character name, use
        // the smaller size; otherwise the default size is looked up from resources on each bind.
        if (name.length() > 7) {
            vh.tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSmallerTextSize);
        } else {
            int textSize = mContext.getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_defult_text_size);
            vh.tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        vh.tv1.setText(name);
        vh.tv2.setText(data.name);

        vh.tv3.setText(ColorPalette.formatValue(data.price, data.type));
        // The colour comes from ColorPalette given data.high and is used for the price and, for
        // the default type, for the fourth column.
        int priceColor = ColorPalette.getColor(mContext, data.high);
        if (mType == TYPE_TURNOVER_RATE) {
            // 换手率排行显示换手率数据
            vh.tv4.setText(NumberFormatter.formatPercent(data.lastPrice));
            vh.tv4.setTextColor(ContextCompat.getColor(mContext, R.color.up_common_text_primary_color));
        } else {
            // A tradeStatus of 3 (suspended) replaces the percentage with a trade status text from MarketUtils.
            if (data.tradeStatus == 3) {
                vh.tv4.setText(MarketUtils.getTradeStatusText(mContext, data.tradeStatus));
            } else {
                vh.tv4.setText(MarketUtils.formatPercentOrDash(data.low, data.high, data.price));
            }
            vh.tv4.setTextColor(priceColor);
        }
        vh.tv3.setTextColor(priceColor);

        // Sizing runs after setText because updateTextSize measures the text now shown.
        updateTextSize(vh.tv3);
        updateTextSize(vh.tv4);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.up_market_rise_fall_list_item, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        // The whole row is the click target, and its holder handles the tap.
        v.setOnClickListener(holder);
        return holder;
    }

    public void setData(List<UPMarketData> data) {
        // A null list clears the rows, unlike an empty-input guard that would keep them.
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView tv1;
        final TextView tv2;
        final TextView tv3;
        final TextView tv4;

        MyViewHolder(View view) {
            super(view);
            tv1 = view.findViewById(R.id.up_market_tv1);
            tv2 = view.findViewById(R.id.up_market_tv2);
            tv3 = view.findViewById(R.id.up_market_tv3);
            tv4 = view.findViewById(R.id.up_market_tv4);
        }

        @Override
        public void onClick(View v) {
            // The position is passed on as returned, together with the adapter's live list.
            int pos = getAdapterPosition();
            if (mListener != null) {
                mListener.onItemClick(getItemList(), pos);
            }
        }
    }

    private void updateTextSize(TextView textView) {
        // Sizes go by character count: 11 or more uses the smaller size, 9 or 10 the middle size
        // and 8 or fewer the larger size, so a 10-character price gets the middle size.
        if (textView.length() > 10) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSmallerTextSize);
        } else if (textView.length() > 8) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMiddleTextSize);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLargerTextSize);
        }
    }
}
