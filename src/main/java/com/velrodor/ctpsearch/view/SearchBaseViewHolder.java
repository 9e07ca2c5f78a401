package com.velrodor.ctpsearch.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.sdk.market.UPMarketData;

public abstract class SearchBaseViewHolder<T> extends RecyclerView.ViewHolder {

    public SearchBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindView(T data);

    public interface OnChartItemClickListener {
        void onStockItemClick(UPMarketData data);
    }

    public interface Callback extends OnChartItemClickListener {
    }
}
