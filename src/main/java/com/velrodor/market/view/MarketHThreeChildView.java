package com.velrodor.market.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.gooao.app.android.R;


/**
 * A row of equal-width cells (at most three a page), each a column of four lines: name, price,
 * change and change ratio. Colours follow the sign of the value given.
 */
public class MarketHThreeChildView extends LinearLayout {
    private static final int LINES = 4;

    public MarketHThreeChildView(Context context) {
        this(context, null);
    }

    public MarketHThreeChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initChildViews(int count, boolean fillEmpty) {
        removeAllViews();
        int cells = fillEmpty ? Math.max(count, 3) : count;
        for (int i = 0; i < cells; i++) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            cell.setPadding(pad, pad, pad, pad);
            for (int j = 0; j < LINES; j++) {
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setText(j == 0 ? "" : "--");
                tv.setTextSize(j == 1 ? 17 : 12);
                cell.addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            cell.setVisibility(i < count ? VISIBLE : INVISIBLE);
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setItemCount(int count, boolean fillEmpty) {
        initChildViews(count, fillEmpty);
    }

    public void initChildViews(int count, boolean showAll, boolean fillEmpty, boolean compact) {
        initChildViews(count, fillEmpty);
    }

    public void setChildCount(int count, boolean fillEmpty) {
        initChildViews(count, fillEmpty);
    }

    public void setLayoutOptions(int count, boolean showAll, boolean fillEmpty, boolean compact) {
        initChildViews(count, fillEmpty);
    }

    public int getChildViewCount() {
        int n = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() == VISIBLE) n++;
        }
        return n;
    }

    private TextView line(int index, int line) {
        if (index < 0 || index >= getChildCount()) return null;
        LinearLayout cell = (LinearLayout) getChildAt(index);
        return line < cell.getChildCount() ? (TextView) cell.getChildAt(line) : null;
    }

    public void setChildText(int index, int line, CharSequence text) {
        TextView tv = line(index, line);
        if (tv != null) tv.setText(text);
    }

    public void setItemText(int index, int line, CharSequence text) {
        setChildText(index, line, text);
    }

    private int colorOf(double value) {
        int res = value > 0 ? R.color.up_common_rise_color : value < 0 ? R.color.up_common_fall_color : R.color.up_common_equal_color;
        return ContextCompat.getColor(getContext(), res);
    }

    public void setChildTextColor(int index, int line, double value) {
        TextView tv = line(index, line);
        if (tv != null) tv.setTextColor(colorOf(value));
    }

    public void setItemTextColor(int index, int line, double value) {
        setChildTextColor(index, line, value);
    }

    public void setItemValue(int index, int line, double value) {
        setChildTextColor(index, line, value);
    }

    public void setChildColor(int index, double value) {
        for (int line = 1; line < LINES; line++) {
            setChildTextColor(index, line, value);
        }
    }

    public void setChildChangeValue(int index, double value) {
        setChildColor(index, value);
    }

    public void setItemChangeState(int index, double value) {
        setChildBackground(index, value);
    }

    public void setChildBackground(int index, double value) {
        if (index < 0 || index >= getChildCount()) return;
        int c = colorOf(value);
        getChildAt(index).setBackgroundColor(Color.argb(24, Color.red(c), Color.green(c), Color.blue(c)));
    }

    public void setColumnValue(int index, double value) {
        setChildBackground(index, value);
    }

    public void setChildClickListener(int index, Object tag, View.OnClickListener listener) {
        if (index < 0 || index >= getChildCount()) return;
        View cell = getChildAt(index);
        cell.setTag(tag);
        cell.setOnClickListener(listener);
    }

    public void setItemClickListener(int index, Object tag, View.OnClickListener listener) {
        setChildClickListener(index, tag, listener);
    }

    public void setItemClick(int index, Object tag, View.OnClickListener listener) {
        setChildClickListener(index, tag, listener);
    }
}
