package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.common.widget.UPHScrollView;
import com.velrodor.market.adapter.MarketMirrorAdapter;

import java.util.List;

/**
 * A mirrored table (as for options: calls left, puts right, strike in the middle). The left
 * titles scroll horizontally and lead: every row's left part follows them, every right part
 * mirrors them from the far end.
 */
public class MarketMirrorColumnView<T> extends LinearLayout {
    private final UPHScrollView mLeftHeader;
    private final UPHScrollView mRightHeader;
    private final TextView mCenterTitle;
    private final UPRefreshLayout mRefreshLayout;
    private final MarketMirrorAdapter<T> mAdapter;

    public MarketMirrorColumnView(Context context) {
        this(context, null);
    }

    public MarketMirrorColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        int centerWidth = (int) (80 * getResources().getDisplayMetrics().density);
        mLeftHeader = new UPHScrollView(context);
        mRightHeader = new UPHScrollView(context);
        mCenterTitle = new TextView(context);
        mCenterTitle.setGravity(Gravity.CENTER);
        header.addView(mLeftHeader, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(mCenterTitle, new LayoutParams(centerWidth, LayoutParams.MATCH_PARENT));
        header.addView(mRightHeader, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLeftHeader.addOnScrollChangedListener(new UPHScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                if (mRightHeader.getChildCount() > 0) {
                    mRightHeader.scrollTo(mRightHeader.getChildAt(0).getMeasuredWidth() - mRightHeader.getWidth() - x, 0);
                }
            }
        });

        mRefreshLayout = new UPRefreshLayout(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MarketMirrorAdapter<>(context, mLeftHeader);
        list.setAdapter(mAdapter);
        mRefreshLayout.addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setCenterTitle(CharSequence title) {
        mCenterTitle.setText(title);
    }

    public void setLeftTitles(String[] titles, float[] weights, int[] gravitys, boolean[] isDoubles) {
        mAdapter.initLeftTitle(titles, weights, gravitys, isDoubles);
        fillHeader(mLeftHeader, titles, weights, gravitys);
    }

    public void setRightTitles(String[] titles, float[] weights, int[] gravitys, boolean[] isDoubles) {
        mAdapter.initRightTitle(titles, weights, gravitys, isDoubles);
        fillHeader(mRightHeader, titles, weights, gravitys);
    }

    private void fillHeader(UPHScrollView header, String[] titles, float[] weights, int[] gravitys) {
        header.removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < titles.length; i++) {
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(gravitys[i]);
            title.setTextSize(12);
            row.addView(title, new LayoutParams((int) (screenWidth * weights[i]), LayoutParams.WRAP_CONTENT));
        }
        header.addView(row);
    }

    public void setOnMirrorClickListener(MarketMirrorAdapter.OnMirrorClickListener<T> listener) {
        mAdapter.setOnMirrorClickListener(listener);
    }

    public void setCallback(MarketMirrorAdapter.MirrorCallback<T> callback) {
        mAdapter.setCallback(callback);
    }

    public void setDatas(List<T> datas) {
        mAdapter.setDatas(datas);
    }

    public UPRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }
}
