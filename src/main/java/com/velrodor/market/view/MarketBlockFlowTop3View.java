package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gooao.app.android.R;
import com.velrodor.sdk.market.model.FundQuote;

import java.util.List;
import java.util.Locale;

/**
 * The three blocks with the largest money flow: for each a bar as high as its share of the
 * largest flow (red in, green out), the flow in 100 million above it and the block name below.
 */
public class MarketBlockFlowTop3View extends LinearLayout {
    private static final int COUNT = 3;
    private final TextView[] mValues = new TextView[COUNT];
    private final View[] mBars = new View[COUNT];
    private final TextView[] mNames = new TextView[COUNT];
    private final int mMaxBarHeight;

    public MarketBlockFlowTop3View(Context context) {
        this(context, null);
    }

    public MarketBlockFlowTop3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        float density = getResources().getDisplayMetrics().density;
        mMaxBarHeight = (int) (60 * density);
        for (int i = 0; i < COUNT; i++) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            mValues[i] = new TextView(context);
            mValues[i].setTextSize(12);
            mBars[i] = new View(context);
            mNames[i] = new TextView(context);
            mNames[i].setTextSize(12);
            cell.addView(mValues[i]);
            cell.addView(mBars[i], new LayoutParams((int) (24 * density), (int) (4 * density)));
            cell.addView(mNames[i]);
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setData(List<FundQuote> quotes) {
        double max = 0;
        int n = quotes == null ? 0 : Math.min(COUNT, quotes.size());
        for (int i = 0; i < n; i++) {
            max = Math.max(max, Math.abs(quotes.get(i).nav));
        }
        for (int i = 0; i < COUNT; i++) {
            if (i >= n) {
                mValues[i].setText("--");
                mNames[i].setText("--");
                mBars[i].setVisibility(INVISIBLE);
                continue;
            }
            FundQuote quote = quotes.get(i);
            int color = ContextCompat.getColor(getContext(), quote.nav >= 0 ? R.color.up_common_rise_color : R.color.up_common_fall_color);
            mValues[i].setText(String.format(Locale.US, "%.2f亿", quote.nav / 1e8));
            mValues[i].setTextColor(color);
            mNames[i].setText(quote.name);
            mBars[i].setVisibility(VISIBLE);
            mBars[i].setBackgroundColor(color);
            LayoutParams lp = (LayoutParams) mBars[i].getLayoutParams();
            lp.height = max > 0 ? Math.max(2, (int) (Math.abs(quote.nav) / max * mMaxBarHeight)) : 2;
            mBars[i].setLayoutParams(lp);
        }
    }
}
