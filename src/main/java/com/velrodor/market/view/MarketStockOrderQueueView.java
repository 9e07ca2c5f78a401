package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gooao.app.android.R;
import com.velrodor.sdk.market.model.DailyBar;

/**
 * The orders queued at the best buy (flag 1) or sell (flag 2) price, one cell per order with its
 * size, six to a row.
 */
public class MarketStockOrderQueueView extends GridLayout {
    private static final int COLUMNS = 6;

    public MarketStockOrderQueueView(Context context) {
        this(context, null);
    }

    public MarketStockOrderQueueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(COLUMNS);
    }

    public void setData(int flag, DailyBar.BarTick[] ticks) {
        removeAllViews();
        if (ticks == null) {
            return;
        }
        int color = ContextCompat.getColor(getContext(), flag == 1 ? R.color.up_common_rise_color : R.color.up_common_fall_color);
        int cellWidth = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        for (DailyBar.BarTick tick : ticks) {
            if (tick == null) {
                continue;
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(12);
            cell.setText(String.valueOf(tick.time));
            cell.setTextColor(tick.kind != 0 ? color : ContextCompat.getColor(getContext(), R.color.up_common_text_primary_color));
            LayoutParams lp = new LayoutParams();
            lp.width = cellWidth;
            addView(cell, lp);
        }
    }
}
