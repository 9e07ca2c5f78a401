package com.velrodor.market.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;

/**
 * RecyclerView Adapter基类
 *
 */
public abstract class MarketBaseRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Set through setOnItemClickListener and read by subclass view holders on every click; null
     * means clicks are ignored.
     */
    public OnItemClickListener mListener;

    /**
     * 设置子item点击事件回调
     *
     * @param listener OnItemClickListener对象
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 根据位置获取item的MarketData
     *
     * @param position item的位置
     * @return UPMarketData
     */
    abstract UPMarketData getItem(int position);

    /**
     * 获取MarketData数据集
     *
     * @return MarketData数据集
     */
    public abstract ArrayList<UPMarketData> getItemList();

    /**
     * Receives the adapter's whole backing list plus the clicked adapter position.
     */
    public interface OnItemClickListener {
        /**
         * 子item点击回调接口
         *
         * @param stockList 证券集合
         * @param position  item的位置
         */
        void onItemClick(ArrayList<UPMarketData> stockList, int position);
    }
}
