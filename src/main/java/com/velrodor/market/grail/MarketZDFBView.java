package com.velrodor.market.grail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.gooao.app.android.R;
import com.velrodor.common.market.data.trend.entity.MarketSummaryData;

/**
 * Rise/fall distribution of the latest minute: bars for limit-up, rising, flat, falling and
 * limit-down counts, each with its count above and its label below.
 */
public class MarketZDFBView extends View {
    private static final String[] LABELS = {"涨停", "上涨", "平盘", "下跌", "跌停"};
    private final int[] mCounts = new int[5];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MarketZDFBView(Context context) {
        this(context, null);
    }

    public MarketZDFBView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(context.getResources().getDisplayMetrics().scaledDensity * 11);
    }

    /** The last item of the day is shown; data without items leaves the view unchanged. */
    public void setData(MarketSummaryData data) {
        if (data == null || data.items.isEmpty()) {
            return;
        }
        MarketSummaryData.MarketSummaryItem item = data.items.get(data.items.size() - 1);
        mCounts[0] = item.limitUpCount;
        mCounts[1] = item.upCount;
        mCounts[2] = item.flatCount;
        mCounts[3] = item.downCount;
        mCounts[4] = item.limitDownCount;
        invalidate();
    }

    public int getCount(int index) {
        return mCounts[index];
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (getResources().getDisplayMetrics().density * 120);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int max = 1;
        for (int c : mCounts) {
            max = Math.max(max, c);
        }
        float text = mPaint.getTextSize();
        float slot = getWidth() / (float) mCounts.length;
        float bottom = getHeight() - text * 1.5f;
        float top = text * 1.5f;
        for (int i = 0; i < mCounts.length; i++) {
            int colorId = i < 2 ? R.color.up_common_rise_color : i == 2 ? R.color.up_common_equal_color : R.color.up_common_fall_color;
            mPaint.setColor(ContextCompat.getColor(getContext(), colorId));
            float cx = slot * i + slot / 2;
            float barTop = bottom - (bottom - top) * mCounts[i] / max;
            canvas.drawRect(cx - slot / 4, Math.min(barTop, bottom - 2), cx + slot / 4, bottom, mPaint);
            canvas.drawText(String.valueOf(mCounts[i]), cx, barTop - text / 3, mPaint);
            canvas.drawText(LABELS[i], cx, getHeight() - text / 3, mPaint);
        }
    }
}
