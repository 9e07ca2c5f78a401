package com.velrodor.market.stock.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gooao.app.android.R;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The stocks related to the one shown: its block (1), its related stocks (2) and its underlying
 * (3), one row each with name, price and change ratio; a row opens that stock.
 */
public class UPMarketSDIRelatedStockView extends LinearLayout {
    private final SparseArray<List<UPMarketData>> mSections = new SparseArray<>();

    public UPMarketSDIRelatedStockView(Context context) {
        this(context, null);
    }

    public UPMarketSDIRelatedStockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    public void updateData(int type, List<UPMarketData> dataList) {
        mSections.put(type, dataList == null ? new ArrayList<UPMarketData>() : new ArrayList<>(dataList));
        render();
    }

    private void render() {
        removeAllViews();
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (int s = 0; s < mSections.size(); s++) {
            for (final UPMarketData data : mSections.valueAt(s)) {
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(pad, pad / 2, pad, pad / 2);
                row.addView(cell(data.name == null ? data.code : data.name, Gravity.LEFT), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
                TextView price = cell(String.format(Locale.US, "%.2f", data.price), Gravity.RIGHT);
                TextView ratio = cell(String.format(Locale.US, "%+.2f%%", data.changeRatio * 100), Gravity.RIGHT);
                int color = ContextCompat.getColor(getContext(), data.changeRatio > 0 ? R.color.up_common_rise_color
                        : data.changeRatio < 0 ? R.color.up_common_fall_color : R.color.up_common_equal_color);
                price.setTextColor(color);
                ratio.setTextColor(color);
                row.addView(price, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                row.addView(ratio, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MarketNavigator.openSingleStock(getContext(), data);
                    }
                });
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }

    private TextView cell(String text, int gravity) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(gravity | Gravity.CENTER_VERTICAL);
        tv.setTextSize(14);
        return tv;
    }
}
