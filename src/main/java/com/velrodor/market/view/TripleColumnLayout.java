/*
 * Horizontal row of up to three quote cells, each with up to four text views, plus an edit cell
 * when fewer than three are added. populateChildren inflates the cells, records them in childViews
 * in order, and separates them either by margins around framed backgrounds or by thin dividers;
 * addEditButton then fills the leftover column. The setChild methods address cells by their
 * position in childViews, so they only take effect after populating, and indices past the list are
 * ignored.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrodor.common.util.NumberComparator;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.R;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.ArrayList;

/**
 * 中间，三个小框
 *
 */
public class TripleColumnLayout extends LinearLayout {

    /**
     * Holds only the quote cells, not dividers or the edit cell, so indices follow the order cells
     * were added; it is appended to and never cleared.
     */
    private final ArrayList<View> childViews = new ArrayList<>(3);
    /**
     * Read at click time by the edit cell, so it may be set before or after populating.
     */
    private OnClickListener editClickListener;

    public TripleColumnLayout(Context context) {
        this(context, null);
    }

    public TripleColumnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 添加子元素 只有文字
     */
    public void addChildren(int count, boolean showBackground) {
        populateChildren(count, showBackground, false, false);
    }

    /**
     * @param showBackgroud 是否显示背景框
     * @param isSmallTv 第三个文本使用小字号
     * @param largeTv 第四个文本使用小字号
     */
    public void populateChildren(int count, boolean showBackgroud, boolean isSmallTv, boolean largeTv) {
        int num = count;
        // Caps the cells at three, e.g. count 5 gives three cells and no edit cell.
        if (count > 3) {
            num = 3;
        }
        setWeightSum(3);
        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.up_market_h_three_child_margin);
        int textSize = getContext().getResources().getDimensionPixelSize(R.dimen.up_market_h_three_child_small_text_size);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View middleChild = null;
        for (int i = 0; i < num; i++) {
            middleChild = inflater.inflate(R.layout.up_market_h_three_child_item, this, false);
            childViews.add(middleChild);
            if (showBackgroud) {
                middleChild.setBackgroundResource(R.drawable.up_market_index_equal_bg_shape);
                LinearLayout.LayoutParams params = (LayoutParams) middleChild.getLayoutParams();
                // Every framed cell gets a left margin and only the last also a right one, so each
                // gap between frames is one margin wide.
                params.leftMargin = margin;
                if (i == num - 1) {
                    params.rightMargin = margin;
                }
            } else {
                middleChild.setBackgroundResource(R.drawable.up_common_content_item_selector);
            }
            // Both flags apply the same small size; isSmallTv affects tv3 and largeTv tv4.
            if (isSmallTv){
                TextView textView3 = middleChild.findViewById(R.id.up_market_tv3);
                textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            if (largeTv){
                TextView textView4 = middleChild.findViewById(R.id.up_market_tv4);
                textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            addView(middleChild);
            // Unframed cells are split by a 1 px divider inset 15 dp top and bottom, added after
            // every cell but the last.
            if (!showBackgroud && i != num - 1) {
                View v = new View(getContext());
                v.setBackgroundResource(R.color.up_common_divider_color);
                LinearLayout.LayoutParams params = new LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                params.topMargin = params.bottomMargin = ScreenUtils.dp2px(15.0F);
                addView(v, params);
            }
        }

        // num, not count, is passed so the edit cell appears only when fewer than three cells were
        // made.
        addEditButton(num, showBackgroud, margin);
    }

    private void addEditButton(int childCount, boolean hasBackground, int margin) {
        // 添加小于三个子项时，添加编辑按钮
        if (childCount < 3) {
            // A divider precedes the edit cell only in unframed mode and only if a cell sits to
            // its left; with zero cells the edit cell stands alone.
            if (!hasBackground && childCount != 0) {
                View v = new View(getContext());
                v.setBackgroundResource(R.color.up_common_divider_color);
                LinearLayout.LayoutParams params = new LayoutParams(1,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.topMargin = params.bottomMargin = ScreenUtils.dp2px(15.0F);
                addView(v, params);
            }
            View editChild = LayoutInflater.from(getContext()).inflate(R.layout.up_market_fixed_h_three_child_edit, this, false);
            editChild.setBackgroundResource(R.drawable.up_common_content_item_selector);
            editChild.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editClickListener != null) {
                        editClickListener.onClick(v);
                    }
                }
            });
            if (hasBackground) {
                LinearLayout.LayoutParams params = (LayoutParams) editChild.getLayoutParams();
                params.leftMargin = margin;
                // Only with two cells is the edit cell the third and last column, so only then
                // does it take the closing right margin.
                if (childCount == 2) {
                    params.rightMargin = margin;
                }
            }
            addView(editChild);
        }
    }

    public int getChildViewCount() {
        return childViews.size();
    }

    public void setChildTrend(int childIndex, double val) {
        View child = getChildView(childIndex);
        if (child != null) {
            // The sign of val picks the frame: 1.2 gives the rise shape, -0.5 the fall shape, 0
            // the equal shape; this replaces the background set while populating.
            int direct = NumberComparator.compare(val, 0.0);
            if (direct > 0) { // 涨
                child.setBackgroundResource(R.drawable.up_market_index_rise_bg_shape);
            } else if (direct < 0) { // 跌
                child.setBackgroundResource(R.drawable.up_market_index_fall_bg_shape);
            } else { // 平
                child.setBackgroundResource(R.drawable.up_market_index_equal_bg_shape);
            }
        }
    }

    public void setChildTagAndClick(int childIndex, Object tag, OnClickListener listener) {
        View child = getChildView(childIndex);
        if (child != null) {
            child.setTag(tag);
            child.setOnClickListener(listener);
        }
    }

    public void setChildText(int childIndex, int textViewIndex, String text) {
        TextView textView = getChildTextView(childIndex, textViewIndex);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setChildTextColor(int childIndex, int textViewIndex, double val) {
        TextView textView = getChildTextView(childIndex, textViewIndex);
        if (textView != null) {
            // The colour is chosen by ColorPalette from val, not from the text.
            textView.setTextColor(ColorPalette.getColor(getContext(), val));
        }
    }

    public void setOnEditViewClickListener(View.OnClickListener listener) {
        editClickListener = listener;
    }

    private View getChildView(int childIndex) {
        // Only the upper bound is checked; an index at or past the cell count returns null and
        // callers then do nothing.
        if (childIndex < childViews.size()) {
            return childViews.get(childIndex);
        }
        return null;
    }

    private TextView getChildTextView(int childIndex, int textViewIndex) {
        View child = getChildView(childIndex);
        if (child != null) {
            // Maps 0 to 3 onto tv1 to tv4; any other index returns null.
            if (textViewIndex == 0) {
                return child.findViewById(R.id.up_market_tv1);
            } else if (textViewIndex == 1) {
                return child.findViewById(R.id.up_market_tv2);
            } else if (textViewIndex == 2) {
                return child.findViewById(R.id.up_market_tv3);
            } else if (textViewIndex == 3){
                return child.findViewById(R.id.up_market_tv4);
            }
        }
        return null;
    }
}
