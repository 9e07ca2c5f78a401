/*
 * Index button built on BaseIndexView that picks an arrow icon from the sign of the index change
 * and shortens one-character market names before the base class shows them. In updateView, the
 * boolean argument chooses the collapse drawable when true and the expand drawable when false.
 * setExpandStatus records the state in the inherited expanded field and passes its flag as that
 * boolean, together with the inherited indexData.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.velrodor.common.market.indexView.BaseIndexView;
import com.velrodor.market.R;
import com.velrodor.sdk.market.UPMarketData;

/**
 * UPMarket模块，指数按钮控件。
 */
public class MarketStockIndexButtonView extends BaseIndexView implements View.OnClickListener {
    public MarketStockIndexButtonView(Context context) {
        this(context, null);
    }

    @Override
    public void updateView(boolean hasNet, UPMarketData marketData) {
        // Missing data and a change of exactly zero both fall through to the equal icons.
        if (marketData != null && marketData.change > 0) {
            iconView.setImageResource(hasNet ? R.drawable.up_market_stock_index_rise_collapse : R.drawable.up_market_stock_index_rise_expand);
        } else if (marketData != null && marketData.change < 0) {
            iconView.setImageResource(hasNet ? R.drawable.up_market_stock_index_fall_collapse : R.drawable.up_market_stock_index_fall_expand);
        } else {
            iconView.setImageResource(hasNet ? R.drawable.up_market_stock_index_equal_collapse : R.drawable.up_market_stock_index_equal_expand);
        }
    }

    /**
     * Marks the index panel as unfolded or folded; the icon shows the fold or unfold arrow.
     */
    public void setExpandStatus(boolean expand) {
        expanded = expand;
        updateView(expand, indexData);
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.up_market_stock_index_button_view;
    }

    @Override
    protected void setNameText(String name) {
        // The one-character names 沪, 深 and 创 become their two-character forms; any other name
        // passes through unchanged.
        if ("沪".equals(name)) {
            name = "上证";
        } else if ("深".equals(name)) {
            name = "深证";
        } else if ("创".equals(name)) {
            name = "创业";
        }
        super.setNameText(name);
    }

    public MarketStockIndexButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
