package com.velrodor.common.market.indexView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrodor.sdk.marketui.util.ColorPalette;

/**
 * 沪深涨跌统计：上涨/平盘/下跌家数文字与比例条
 */
public class UPHSStatisticsContainer extends LinearLayout {
    private final TextView riseView, flatView, fallView;
    private final UPHSStatisticsView barView;

    public UPHSStatisticsContainer(Context context) {
        this(context, null);
    }

    public UPHSStatisticsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(HORIZONTAL);
        riseView = text(context, Gravity.START, ColorPalette.getRiseColor(context));
        flatView = text(context, Gravity.CENTER, ColorPalette.getFlatColor(context));
        fallView = text(context, Gravity.END, ColorPalette.getFallColor(context));
        texts.addView(riseView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        texts.addView(flatView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        texts.addView(fallView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        barView = new UPHSStatisticsView(context);
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
        lp.topMargin = barHeight;
        addView(barView, lp);
        setStatistics(0, 0, 0);
    }

    private static TextView text(Context context, int gravity, int color) {
        TextView view = new TextView(context);
        view.setGravity(gravity);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        return view;
    }

    /** 上涨、下跌、平盘家数 */
    public void setStatistics(int rise, int fall, int flat) {
        riseView.setText("上涨 " + rise);
        flatView.setText("平盘 " + flat);
        fallView.setText("下跌 " + fall);
        barView.setData(rise, fall, flat);
    }

    /** 下跌、上涨、平盘家数 */
    public void setData(int fall, int rise, int flat) {
        setStatistics(rise, fall, flat);
    }

    public int getRiseCount() {
        return barView.getUp();
    }

    public int getFallCount() {
        return barView.getDown();
    }
}
