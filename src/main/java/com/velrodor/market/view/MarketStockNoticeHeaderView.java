package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gooao.app.android.R;
import com.velrodor.sdk.news.entity.NewsFilterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter tabs over a stock's notice list: "all" first, then one tab per filter given. A tap
 * selects the tab and tells the listener its position and filter (null for "all").
 */
public class MarketStockNoticeHeaderView extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(int position, NewsFilterInfo newsFilterInfo);
    }

    private final List<NewsFilterInfo> mFilters = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mSelected;

    public MarketStockNoticeHeaderView(Context context) {
        this(context, null);
    }

    public MarketStockNoticeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setFilters(null);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public void setFilters(List<NewsFilterInfo> filters) {
        mFilters.clear();
        mFilters.add(null);
        if (filters != null) {
            mFilters.addAll(filters);
        }
        removeAllViews();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mFilters.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            NewsFilterInfo info = mFilters.get(i);
            tab.setText(info == null ? "全部" : info.name);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        mSelected = 0;
        updateTabs();
    }

    private void select(int position) {
        if (position == mSelected) {
            return;
        }
        mSelected = position;
        updateTabs();
        if (mListener != null) {
            mListener.onTabSelected(position, mFilters.get(position));
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == mSelected ? R.color.up_common_brand_color : R.color.up_common_text_secondary_color));
        }
    }
}
