package com.velrodor.optional.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gooao.app.android.R;

/**
 * Entry button of the watchlist header: icon over a label.
 */
public class UPOptionalBadgeView extends FrameLayout {
    private final ImageView iconView;
    private final TextView textView;

    public UPOptionalBadgeView(Context context) {
        this(context, null);
    }

    public UPOptionalBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(ContextCompat.getColor(context, R.color.up_optional_badge_text_color));
        content.addView(iconView);
        content.addView(textView);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setIconAndText(int iconResId, int textResId) {
        iconView.setImageResource(iconResId);
        textView.setText(textResId);
    }

    public void setIcon(int iconResId, int textResId) {
        setIconAndText(iconResId, textResId);
    }
}
