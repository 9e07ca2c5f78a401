/*
 * Shows market quotes in a RecyclerView in a fixed row order that is set once from the
 * constructor's initial list. The icon array is read by row position. setData stores incoming
 * quotes in a cache keyed by name. It then rebuilds the displayed rows in the initial order, using
 * the cached quote where one exists and the initial entry otherwise. showOrderedData puts the
 * initial entries back on screen. A row click sends the whole displayed list and the row's
 * position to the listener held in mListener.
 */
package com.velrodor.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarketGlobalListAdapter extends MarketBaseRecyclerAdapter {

    private final Context mContext;
    /**
     * Icon resource ids, read by row position rather than by item. The array needs at least as
     * many entries as the initial list, or binding a later row throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] mOrderedIconArray;

    private final ArrayList<UPMarketData> mDataList = new ArrayList<>();
    /**
     * Never cleared, so it builds up across setData calls. A name missing from a later update
     * keeps its last cached quote. If one update repeats a name, its last entry wins.
     */
    private final HashMap<String, UPMarketData> mDataCache = new HashMap<>();
    /**
     * Snapshot of the constructor's list. It fixes the row order and the row count, and supplies
     * the fallback for names that have no cached quote.
     */
    private final ArrayList<UPMarketData> mOrderedDataList;

    public MarketGlobalListAdapter(Context context, int[] iconArray, List<UPMarketData> initData) {
        mContext = context;
        mOrderedIconArray = iconArray;
        mOrderedDataList = new ArrayList<>(initData);
    }

    @Override
    public UPMarketData getItem(int index) {
        // Throws on an out-of-range index rather than returning null.
        return mDataList.get(index);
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
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        UPMarketData item = getItem(position);
        // A null entry returns early, so the recycled row keeps whatever it showed before.
        if (item == null) {
            return;
        }

        myViewHolder.icon.setBackgroundResource(mOrderedIconArray[position]);
        myViewHolder.name.setText(item.code);
        myViewHolder.price.setText(ColorPalette.formatPrice(item.price, item.type));
        myViewHolder.ratio.setText(MarketUtils.formatPercentOrDash(item.low, item.high, item.price));

        // One color, derived from item.high, is shared by the price and the ratio text.
        int priceColor = ColorPalette.getPriceColor(mContext, item.high);
        myViewHolder.price.setTextColor(priceColor);
        myViewHolder.ratio.setTextColor(priceColor);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.up_market_global_list_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        // The holder is its own click listener, so a click resolves its row through
        // getAdapterPosition.
        view.setOnClickListener(viewHolder);
        return viewHolder;
    }

    /**
     * Example: the initial list is A, B, C and the update holds only B. The rows become A
     * (initial), B (updated), C (initial). A null list returns without touching the rows, while an
     * empty list redraws them from the cache and the initial entries.
     */
    public void setData(List<UPMarketData> list) {
        if (list == null) {
            return;
        }
        for(UPMarketData md : list) {
            mDataCache.put(md.name, md);
        }
        mDataList.clear();
        for(UPMarketData md : mOrderedDataList) {
            UPMarketData data = mDataCache.get(md.name);
            if (data != null) {
                mDataList.add(data);
            }else {
                mDataList.add(md);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The cache is left intact, so the next setData brings back every quote cached so far, not
     * just the new ones.
     */
    public void showOrderedData() {
        mDataList.clear();
        mDataList.addAll(mOrderedDataList);
        notifyDataSetChanged();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final View icon;
        final TextView name;
        final TextView price;
        final TextView ratio;

        MyViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.up_market_icon);
            name = itemView.findViewById(R.id.up_market_name);
            price = itemView.findViewById(R.id.up_market_price);
            ratio = itemView.findViewById(R.id.up_market_ratio);
        }

        @Override
        public void onClick(View v) {
            OnItemClickListener listener;
            // The position is taken at click time, so the listener indexes the same list object
            // the adapter is showing.
            int position = getAdapterPosition();
            if ((listener = mListener) != null) {
                listener.onItemClick(getItemList(), position);
            }
        }
    }
}
