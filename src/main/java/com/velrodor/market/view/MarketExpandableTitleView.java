package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A section title that shows or hides its content view when tapped, and a "more" entry. The
 * listener hears of each change with the tag given when the content was bound.
 */
public class MarketExpandableTitleView extends LinearLayout implements View.OnClickListener {
    public interface ExpandListener {
        void onExpand(Object tag, boolean expanded);

        void onClick(Object tag, int position);
    }

    private final TextView mTitleView;
    private final TextView mMoreView;
    private View mContentView;
    private Object mTag;
    private ExpandListener mListener;
    private boolean mExpanded = true;

    public MarketExpandableTitleView(Context context) {
        this(context, null);
    }

    public MarketExpandableTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mTitleView = new TextView(context);
        mTitleView.setTextSize(16);
        addView(mTitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mMoreView = new TextView(context);
        mMoreView.setText("更多 >");
        addView(mMoreView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitleView.setOnClickListener(this);
        mMoreView.setOnClickListener(this);
        updateIndicator();
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setMoreIconVisibility(int visibility) {
        mMoreView.setVisibility(visibility);
    }

    public void setExpandableContent(View content, Object tag, ExpandListener listener) {
        mContentView = content;
        mTag = tag;
        mListener = listener;
        if (mContentView != null) mContentView.setVisibility(mExpanded ? VISIBLE : GONE);
    }

    public void setExpandTarget(View content, Object tag, ExpandListener listener) {
        setExpandableContent(content, tag, listener);
    }

    public void setChildView(View content, Object tag, ExpandListener listener) {
        setExpandableContent(content, tag, listener);
    }

    public void bindContentView(View content, Object tag, ExpandListener listener) {
        setExpandableContent(content, tag, listener);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        if (mExpanded == expanded) return;
        mExpanded = expanded;
        if (mContentView != null) mContentView.setVisibility(expanded ? VISIBLE : GONE);
        updateIndicator();
        if (mListener != null) mListener.onExpand(mTag, expanded);
    }

    private void updateIndicator() {
        mTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mTitleView.setContentDescription(mExpanded ? "expanded" : "collapsed");
    }

    @Override
    public void onClick(View v) {
        if (v == mMoreView) {
            if (mListener != null) mListener.onClick(mTag, 0);
        } else {
            setExpanded(!mExpanded);
        }
    }
}
