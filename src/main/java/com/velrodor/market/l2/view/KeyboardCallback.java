package com.velrodor.market.l2.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import com.gooao.app.android.R;


/**
 * A star rating cell of the L2 light list: the number, rounded and kept within 0 to 5, is shown
 * as that many filled stars out of five.
 */
public class KeyboardCallback extends AppCompatTextView {
    private static final int MAX_STARS = 5;

    public KeyboardCallback(Context context) {
        this(context, null);
    }

    public KeyboardCallback(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(ContextCompat.getColor(context, R.color.up_common_rise_color));
        setMaxLines(1);
    }

    public void setStarNumber(double number) {
        int stars = (int) Math.max(0, Math.min(MAX_STARS, Math.round(number)));
        StringBuilder text = new StringBuilder(MAX_STARS);
        for (int i = 0; i < MAX_STARS; i++) {
            text.append(i < stars ? '★' : '☆');
        }
        setText(text);
    }
}
