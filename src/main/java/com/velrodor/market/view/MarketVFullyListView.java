package com.velrodor.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.gooao.app.android.R;


/**
 * Vertical list that shows every row at its full height, for lists placed inside a scrolling page.
 */
public class MarketVFullyListView extends RecyclerView {
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowEmpty;

    public MarketVFullyListView(Context context) {
        this(context, null);
    }

    public MarketVFullyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        setNestedScrollingEnabled(false);
        mEmptyPaint.setColor(Color.GRAY);
        mEmptyPaint.setTextAlign(Paint.Align.CENTER);
        mEmptyPaint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
        setWillNotDraw(false);
    }

    /**
     * Shows "no data" in place of the rows.
     */
    public void showEmpty() {
        mShowEmpty = true;
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        invalidate();
    }

    public void showContent() {
        mShowEmpty = false;
        setMinimumHeight(0);
        invalidate();
    }

    public void showEmptyView() {
        showEmpty();
    }

    public void hideEmptyView() {
        showContent();
    }

    public boolean isShowingEmpty() {
        return mShowEmpty;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowEmpty) {
            canvas.drawText(getResources().getString(R.string.up_market_list_empty), getWidth() / 2f, getHeight() / 2f + mEmptyPaint.getTextSize() / 3, mEmptyPaint);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
