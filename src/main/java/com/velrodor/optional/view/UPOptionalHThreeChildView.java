package com.velrodor.optional.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gooao.app.android.R;

/**
 * A row of equal cells, each with three lines (price, name, change), for the index header of the
 * watchlist. Lines given a value are coloured by its sign (rise, fall, unchanged).
 */
public class UPOptionalHThreeChildView extends LinearLayout {
    private static final int LINES = 3;
    private static final float[] SIZES = {16, 12, 12};
    private TextView[][] cells = new TextView[0][];

    public UPOptionalHThreeChildView(Context context) {
        this(context, null);
    }

    public UPOptionalHThreeChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItemCount(int count) {
        removeAllViews();
        cells = new TextView[count][LINES];
        for (int i = 0; i < count; i++) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            for (int j = 0; j < LINES; j++) {
                TextView text = new TextView(getContext());
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZES[j]);
                text.setGravity(Gravity.CENTER);
                text.setSingleLine();
                text.setText("--");
                text.setTextColor(ContextCompat.getColor(getContext(), R.color.up_optional_equal_color));
                cells[i][j] = text;
                cell.addView(text);
            }
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setCount(int count) {
        setItemCount(count);
    }

    public int getItemCount() {
        return cells.length;
    }

    public void setItemText(int index, int line, CharSequence text) {
        TextView view = cell(index, line);
        if (view != null) {
            view.setText(text);
        }
    }

    public void setCellText(int index, int line, CharSequence text) {
        setItemText(index, line, text);
    }

    public void setItemTextColorByValue(int index, int line, double value) {
        TextView view = cell(index, line);
        if (view != null) {
            int color = value > 0 ? R.color.up_optional_rise_color : value < 0 ? R.color.up_optional_fall_color : R.color.up_optional_equal_color;
            view.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    public void setCellValue(int index, int line, double value) {
        setItemTextColorByValue(index, line, value);
    }

    private TextView cell(int index, int line) {
        return index >= 0 && index < cells.length && line >= 0 && line < LINES ? cells[index][line] : null;
    }
}
