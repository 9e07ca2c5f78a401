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
 * Entry button of the watchlist header: icon over a label, with a small count badge at the top
 * right (hidden at 0).
 */
public class UPOptionalBadgeView extends FrameLayout {
    private final ImageView iconView;
    private final TextView textView;
    private final TextView badgeView;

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
        badgeView = new TextView(context);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badgeView.setTextColor(0xFFFFFFFF);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setBackgroundResource(R.drawable.up_optional_badge_bg);
        badgeView.setVisibility(GONE);
        addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
    }

    public void setIconAndText(int iconResId, int textResId) {
        iconView.setImageResource(iconResId);
        textView.setText(textResId);
    }

    public void setIcon(int iconResId, int textResId) {
        setIconAndText(iconResId, textResId);
    }

    public void setBadgeCount(int count) {
        badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
        badgeView.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public int getBadgeCount() {
        return badgeView.getVisibility() == VISIBLE ? Integer.parseInt(badgeView.getText().toString().replace("+", "")) : 0;
    }
}
