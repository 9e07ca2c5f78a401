/*
 * Builds the tip as a single TextView whose look comes from protected hook methods, so a subclass
 * changes one aspect by overriding its hook while createView keeps the assembly order. Sizes are
 * converted from dp or sp to pixels against the given context's display metrics. Placement values
 * (gravity, offsets, margins) are not computed here but taken from TipDefaults.
 */
package com.velrodor.common.ui.tipview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrodor.common.ui.tip.TipDefaults;
import com.velrodor.common.ui.tip.TipViewFactory;

/**
 *  默认的提示View
 *
 */
public class DefaultTipView implements TipViewFactory<TextView> {

    @Override
    public TextView createView(Context context) {
        TextView tv = new TextView(context);
        // Gives the view the platform message id, so code holding the view can look the text view
        // up by that id.
        tv.setId(android.R.id.message);
        tv.setGravity(getTextGravity(context));
        tv.setTextColor(getTextColor(context));
        // getTextSize already returns pixels (14sp scaled by the display's font scaling), so
        // setting it in COMPLEX_UNIT_PX avoids scaling it a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(context));
        int paddingH = getPaddingHorizontal(context);
        int paddingV = getPaddingVertical(context);
        // Start and end padding get the same value here, so relative and plain padding give the
        // same result; the branch only picks which call the platform supports.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tv.setPaddingRelative(paddingH, paddingV, paddingH, paddingV);
        } else {
            tv.setPadding(paddingH, paddingV, paddingH, paddingV);
        }
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Drawable drawable = createBackground(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tv.setBackground(drawable);
        } else {
            tv.setBackgroundDrawable(drawable);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)  {
            // Lifts the view by 3dp on platforms that support setZ; older ones draw it flat.
            tv.setZ(getElevation(context));
        }
        tv.setMaxLines(getMaxLines(context));
        return tv;
    }

    protected int getTextGravity(Context context) {
        return Gravity.CENTER;
    }

    protected int getMaxLines(Context context) {
        return 5;
    }

    protected int getPaddingHorizontal(Context context) {
        // 24dp becomes pixels through the display density and the cast drops the fraction, e.g. 24
        // at density 1.5 gives 36.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
    }

    protected int getPaddingVertical(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
    }

    protected float getTextSize(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
    }

    protected int getTextColor(Context context) {
        return 0xEEFFFFFF;
    }

    protected float getElevation(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
    }

    protected Drawable createBackground(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0x88000000);
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()));
        return drawable;
    }

    @Override
    public int getGravity() {
        return TipDefaults.defaultGravity(this);
    }

    @Override
    public int getXOffset() {
        return TipDefaults.defaultXOffset(this);
    }

    @Override
    public int getYOffset() {
        return TipDefaults.defaultYOffset(this);
    }

    @Override
    public float getHorizontalMargin() {
        return TipDefaults.defaultHorizontalMargin(this);
    }

    @Override
    public float getVerticalMargin() {
        return TipDefaults.defaultVerticalMargin(this);
    }
}
