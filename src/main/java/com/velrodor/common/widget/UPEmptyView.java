package com.velrodor.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Placeholder for an empty list or a failed load: an icon, a message and, for network errors, a retry. */
public class UPEmptyView extends LinearLayout {

    public enum UPEmptyType {
        UPEmptyTypeData, UPEmptyTypeNetwork
    }

    private final View iconView;
    private final TextView titleView;
    private final TextView actionView;
    private UPEmptyType type = UPEmptyType.UPEmptyTypeData;

    public UPEmptyView(Context context) {
        this(context, null);
    }

    public UPEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float d = context.getResources().getDisplayMetrics().density;
        setPadding(0, (int) (40 * d), 0, (int) (40 * d));
        iconView = new View(context);
        iconView.setId(com.velrodor.common.R.id.up_common_empty_icon);
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        icon.setColor(Color.parseColor("#DDDDDD"));
        iconView.setBackground(icon);
        addView(iconView, new LayoutParams((int) (56 * d), (int) (56 * d)));
        titleView = new TextView(context);
        titleView.setId(com.velrodor.common.R.id.up_common_empty_title);
        titleView.setTextColor(Color.parseColor("#999999"));
        titleView.setTextSize(14);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (12 * d);
        addView(titleView, lp);
        actionView = new TextView(context);
        actionView.setTextColor(Color.parseColor("#E5322D"));
        actionView.setTextSize(14);
        actionView.setText("点击重试");
        actionView.setPadding((int) (16 * d), (int) (8 * d), (int) (16 * d), (int) (8 * d));
        actionView.setVisibility(GONE);
        addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public UPEmptyType getType() {
        return type;
    }

    public CharSequence getMessage() {
        return titleView.getText();
    }

    public void show(UPEmptyType type) {
        show(type, null, null);
    }

    public void show(UPEmptyType type, CharSequence message) {
        show(type, message, null);
    }

    /** Shows the placeholder; a null message gets the default text of the type; a listener makes it retryable. */
    public void show(UPEmptyType type, CharSequence message, View.OnClickListener listener) {
        this.type = type == null ? UPEmptyType.UPEmptyTypeData : type;
        if (TextUtils.isEmpty(message)) {
            message = this.type == UPEmptyType.UPEmptyTypeNetwork ? "网络异常，请检查网络后重试" : "暂无数据";
        }
        titleView.setText(message);
        actionView.setVisibility(listener != null ? VISIBLE : GONE);
        actionView.setOnClickListener(listener);
        setOnClickListener(listener);
        setVisibility(VISIBLE);
    }

    public void showWithAction(UPEmptyType type, CharSequence message, View.OnClickListener listener) {
        show(type, message, listener);
    }

    public void setTitleClickListener(View.OnClickListener listener) {
        titleView.setOnClickListener(listener);
        actionView.setOnClickListener(listener);
        actionView.setVisibility(listener != null ? VISIBLE : GONE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showWithRetry(UPEmptyType type, CharSequence message, View.OnClickListener listener) {
        show(type, message, listener);
    }

    public void showWithButton(UPEmptyType type, CharSequence message, View.OnClickListener listener) {
        show(type, message, listener);
    }

    /** Listener of the action button (shown with it). */
    public void setButtonClickListener(View.OnClickListener listener) {
        actionView.setOnClickListener(listener);
        actionView.setVisibility(listener != null ? VISIBLE : GONE);
    }
}
