package com.velrodor.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The small label on a news row. Tag type 1 is the news sentiment (publish value 1 good, 2 bad, 3 neutral);
 * type 2 is importance (tip value > 0 important), falling back to the sentiment when not important.
 */
public class UPNewsTagView extends AppCompatTextView {

    public static class TagInfo {
        public String text;
        public int color;

        public TagInfo(String text, int color) {
            this.text = text;
            this.color = color;
        }
    }

    private static final int RISE = Color.parseColor("#E5324E");
    private static final int FALL = Color.parseColor("#1DBF60");
    private static final int NEUTRAL = Color.parseColor("#8A8A8A");
    private static final int IMPORTANT = Color.parseColor("#FF8A00");

    public UPNewsTagView(Context context) {
        this(context, null);
    }

    public UPNewsTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(10);
        float d = context.getResources().getDisplayMetrics().density;
        setPadding((int) (3 * d), 0, (int) (3 * d), 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(2 * d);
        setBackground(bg);
    }

    private static TagInfo sentiment(int publish) {
        switch (publish) {
            case 1:
                return new TagInfo("利好", RISE);
            case 2:
                return new TagInfo("利空", FALL);
            case 3:
                return new TagInfo("中性", NEUTRAL);
            default:
                return new TagInfo("", NEUTRAL);
        }
    }

    /**
     * @param important whether an importance tag may be shown
     */
    public static TagInfo getTagInfo(Context context, int type, int publish, int tip, boolean important) {
        if (type == 2 && important && tip > 0) {
            return new TagInfo(tip >= 2 ? "重大" : "重要", IMPORTANT);
        }
        if (type == 1 || type == 2) {
            return sentiment(publish);
        }
        return new TagInfo("", NEUTRAL);
    }

    /** Shows the tag for the given values, or hides the view when there is none. */
    public void setTagType(int type, int publish, int tip) {
        TagInfo info = getTagInfo(getContext(), type, publish, tip, true);
        if (TextUtils.isEmpty(info.text)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setText(info.text);
        setTextColor(info.color);
        if (getBackground() instanceof GradientDrawable) {
            GradientDrawable g = (GradientDrawable) getBackground();
            g.setColor(info.color);
            g.setAlpha(26);
        }
    }
}
