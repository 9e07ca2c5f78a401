/*
 * Shows one card per market data item with its name, price, change percentage, a header colored by
 * the change value, and a small trend chart. setDataList copies the given list into the adapter's
 * own list and rebinds everything. Each bound card stores its position as its tag, and a click
 * uses that position to open the market stock screen with the whole list.
 */
package com.velrodor.optional.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.common.util.FontUtils;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.util.MarketTypeUtils;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.i.indicator.TrendChart;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.ArrayList;
import java.util.List;

/**
 * 自选股栏目列表
 */
class UPOptionalStocksColumnAdapter extends RecyclerView.Adapter<UPOptionalStocksColumnAdapter.StocksColumnHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * Holds its own ArrayList, so later changes to the caller's list object do not change the
     * rows.
     */
    private List<UPMarketData> mDataList = new ArrayList<>();

    public UPOptionalStocksColumnAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            // The position tag comes from onBindViewHolder; the size check covers a list that
            // shrank after binding. Only itemView gets this listener.
            int position = (int) v.getTag();
            if (position < mDataList.size()) {
                UPRouter.openMarketStocks(mContext, mDataList, position);
            }
        }
    }

    public void setDataList(List<UPMarketData> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull StocksColumnHolder holder, int position) {
        // Out-of-range positions and blank names leave the holder as it was, keeping its previous
        // content.
        if (getItemCount() <= position) {
            return;
        }
        UPMarketData data = mDataList.get(position);
        String name = MarketDataUtils.getStockDisplayName(data).trim();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Text size follows the trimmed name length: 10 characters give 6, 8 give 7, 5 give 8, and
        // 4 or fewer give 12.
        if (name.length() > 9) {
            holder.nameView.setTextSize(6);
        } else if (name.length() > 7) {
            holder.nameView.setTextSize(7);
        } else if (name.length() > 4) {
            holder.nameView.setTextSize(8);
        } else {
            holder.nameView.setTextSize(12);
        }
        holder.nameView.setText(name);
        holder.priceView.setText(ColorPalette.formatPrice(data.nowPrice, data.precise));
        holder.changeRatioView.setText(MarketUtils.formatChangePercent(data.changeRatio, data.changeValue));
        holder.headerView.setBackgroundColor(MarketDataUtils.getChangeColorByRate(mContext, data.changeValue));

        // The cast relies on the main render being the TrendChart installed in the holder
        // constructor. Flag 2 is removed for future markets and added otherwise.
        AbstractChartRenderer render = holder.trendView.getMainRender();
        TrendChart trendChart = (TrendChart) render;
        if (MarketTypeUtils.isFutureMarket(data.category)) {
            trendChart.removeFlags(2);
        } else {
            trendChart.addFlags(2);
        }

        holder.trendView.setData(data);
        List<Period> periods = new ArrayList<>();
        // The depth Period object itself gets preClosePrice as its price, and it is passed as
        // extra data 1; with no depth, an empty list is passed.
        Period period = data.depth;
        if (period != null) {
            period.price = data.preClosePrice;
            periods.add(period);
        }
        holder.trendView.setExtraData(1, periods);

        holder.itemView.setTag(position);
        holder.trendView.setTag(position);
    }

    @NonNull
    @Override
    public StocksColumnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.up_optional_stocks_column_item, parent, false);
        StocksColumnHolder holder = new StocksColumnHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    /**
     * Each holder sets up its chart once: touch off, default typeface, and a TrendChart with fixed
     * flags as the only render.
     */
    class StocksColumnHolder extends RecyclerView.ViewHolder {
        ViewGroup headerView;
        TextView nameView;
        TextView priceView;
        TextView changeRatioView;
        UPMarketUIStockTrendView trendView;

        StocksColumnHolder(@NonNull View itemView) {
            super(itemView);
            headerView = (ViewGroup) itemView.findViewById(R.id.up_optional_stocks_column_item_header);
            nameView = (TextView) itemView.findViewById(R.id.up_optional_stock_name);
            priceView = (TextView) itemView.findViewById(R.id.up_optional_stock_price);
            changeRatioView = (TextView) itemView.findViewById(R.id.up_optional_stock_change_ratio);
            trendView = (UPMarketUIStockTrendView) itemView.findViewById(R.id.up_optional_stock_trend_view);

            // 初始化走势图
            trendView.setTouchEnabled(false);
            trendView.setPaintFont(FontUtils.getDefaultTypeface(mContext));
            AbstractChartRenderer trend = new TrendChart(mContext, trendView, 3);
            trend.addFlags(128);
            trend.addFlags(512);
            trend.addFlags(256);
            trendView.setRenders(trend);
        }
    }
}
