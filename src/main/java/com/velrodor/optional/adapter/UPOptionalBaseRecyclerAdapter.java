/*
 * Abstract base for the watchlist (自选) list adapters. It holds a public click listener that
 * subclasses can read, and each subclass must expose a single UPMarketData item by position and
 * the whole backing list.
 */
package com.velrodor.optional.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;

/**
 * 自选基本RecyclerAdapter
 */
public abstract class UPOptionalBaseRecyclerAdapter extends RecyclerView.Adapter {

    public OnItemClickListener mListener;

    public interface OnItemClickListener {

    }

    /**
     * 设置列表item的点击监听器
     *
     * @param listener 列表item的点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 获得列表对应的数据对象
     *
     * @return 列表对应的数据对象
     */
    abstract UPMarketData getItem(int position);

    /**
     * 获得列表对应的数据集合
     *
     * @return 列表对应的数据集合
     */
    public abstract ArrayList<UPMarketData> getItemList();
}
