/*
 * Shows a list of market entries: setData copies the caller's list into an adapter-owned list and
 * rebinds every row, onBindViewHolder fills four text columns and a rate view from each
 * UPMarketData, and a tap on a row reaches the inherited mListener with the whole list and the
 * tapped position.
 */
package com.velrodor.market.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.market.view.MarketRiseFallRateView;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业板块列表Adapter
 *
 */
public class MarketBlockListAdapter extends MarketBaseRecyclerAdapter {
    /**
     * Used both to inflate rows and to resolve text colors while binding.
     */
    private final Context mContext;
    /**
     * Created once and only cleared and refilled by setData, so the reference returned by
     * getItemList stays the same for the adapter's whole life.
     */
    private final ArrayList<UPMarketData> mDataList;

    public MarketBlockListAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public UPMarketData getItem(int position) {
        // No bounds check: a position outside 0..size-1 throws from ArrayList.get; the null check
        // in onBindViewHolder only covers null elements stored in the list.
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public ArrayList<UPMarketData> getItemList() {
        // Returns the internal list itself, so a caller that changes it changes the adapter's data
        // without any notify call.
        return mDataList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        UPMarketData stockInfo = getItem(position);
        // setData copies with addAll, so null elements can reach here; such a row keeps whatever
        // the recycled holder showed before.
        if (stockInfo == null) {
            return;
        }
        //板块名称
        myViewHolder.tv1.setText(ColorPalette.formatText(stockInfo.name));

        String changePercent = MarketUtils.formatPercentOrDash(stockInfo.changeRatio, stockInfo.change, stockInfo.nowPrice);

        myViewHolder.tv2.setText(changePercent);

        myViewHolder.tv3.setText(ColorPalette.formatText(stockInfo.remark2));

        // The same formatter is fed rawLow, rawHigh and rawOpen, in that argument order, for the
        // fourth column.
        String riseFallPercent = MarketUtils.formatPercentOrDash(stockInfo.rawLow, stockInfo.rawHigh, stockInfo.rawOpen);
        myViewHolder.tv4.setText(riseFallPercent);

        myViewHolder.rateView.setCounts(stockInfo.rankIndex, stockInfo.periodType, stockInfo.stepCount);

        // Measured after setText, so it counts the formatted name; six or more characters give
        // 15sp, five or fewer 17sp, and both branches set a size because a recycled holder keeps
        // its old one.
        if(myViewHolder.tv1.getText().length()>5) {
            myViewHolder.tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            myViewHolder.tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }

        //文本颜色:根据change（涨跌）
        myViewHolder.tv2.setTextColor(ColorPalette.getTextColor(mContext, stockInfo.change));

        //文本颜色:根据rawHigh
        myViewHolder.tv4.setTextColor(ColorPalette.getTextColor(mContext, stockInfo.rawHigh));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the row its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.up_market_block_list_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        // The holder doubles as the click listener for the whole row.
        view.setOnClickListener(myViewHolder);
        return myViewHolder;
    }

    public void setData(List<UPMarketData> data) {
        // Clearing first means a null argument leaves the list empty; notifyDataSetChanged then
        // rebinds every visible row.
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Non-static so onClick can reach the outer adapter's mListener and getItemList.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView tv1;
        final TextView tv2;
        final TextView tv3;
        final TextView tv4;
        final MarketRiseFallRateView rateView;

        MyViewHolder(View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(R.id.up_market_tv1);
            tv2 = itemView.findViewById(R.id.up_market_tv2);
            tv3 = itemView.findViewById(R.id.up_market_tv3);
            tv4 = itemView.findViewById(R.id.up_market_tv4);
            rateView = itemView.findViewById(R.id.up_market_rate_view);
        }

        @Override
        public void onClick(View v) {
            // The position is resolved at click time against the current data, and the listener
            // gets it with the full list so it can index that list itself.
            int position = getAdapterPosition();
            if (mListener != null) {
                mListener.onItemClick(getItemList(), position);
            }
        }
    }
}
