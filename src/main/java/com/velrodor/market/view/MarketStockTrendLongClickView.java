package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gooao.app.android.R;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;

import java.util.Locale;

/**
 * The strip over the minute chart that shows the point under the finger: price, average, change,
 * change ratio and volume.
 */
public class MarketStockTrendLongClickView extends LinearLayout {
    private final TextView[] mCells = new TextView[5];

    public MarketStockTrendLongClickView(Context context) {
        this(context, null);
    }

    public MarketStockTrendLongClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setVisibility(GONE);
        for (int i = 0; i < mCells.length; i++) {
            mCells[i] = new TextView(context);
            mCells[i].setTextSize(11);
            mCells[i].setGravity(Gravity.CENTER);
            addView(mCells[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setData(AbstractChartRenderer.PointInfo point) {
        if (point == null) {
            for (TextView cell : mCells) {
                cell.setText("--");
            }
            return;
        }
        int precise = point.precise > 0 ? point.precise : 2;
        String format = "%." + precise + "f";
        mCells[0].setText("价 " + String.format(Locale.US, format, point.last));
        mCells[1].setText("均 " + String.format(Locale.US, format, point.avg));
        mCells[2].setText(String.format(Locale.US, "%+." + precise + "f", point.change));
        mCells[3].setText(String.format(Locale.US, "%+.2f%%", point.ratio * 100));
        mCells[4].setText("量 " + point.volume);
        int color = ContextCompat.getColor(getContext(), point.change > 0 ? R.color.up_common_rise_color
                : point.change < 0 ? R.color.up_common_fall_color : R.color.up_common_equal_color);
        for (int i = 0; i < 4; i++) {
            mCells[i].setTextColor(color);
        }
    }
}
