package com.velrodor.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gooao.app.android.R;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Ranking;

/**
 * Beside the minute chart: the resting buy and sell volume of each price level, drawn at the
 * height of its price on the chart's price scale (max at the top, min at the bottom), the bar as
 * long as its share of the largest level.
 */
public class MarketThousandPerspView extends View {
    private final Paint mBuyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Ranking mRanking;
    private double mMax;
    private double mMin;

    public MarketThousandPerspView(Context context) {
        this(context, null);
    }

    public MarketThousandPerspView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBuyPaint.setColor(ContextCompat.getColor(context, R.color.up_common_rise_color));
        mSellPaint.setColor(ContextCompat.getColor(context, R.color.up_common_fall_color));
    }

    public void update(UPMarketData data, Ranking ranking, double max, double min) {
        mRanking = ranking;
        mMax = max;
        mMin = min;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRanking == null || mMax <= mMin || getHeight() == 0) {
            return;
        }
        long maxVolume = Math.max(maxVolume(mRanking.buys), maxVolume(mRanking.sells));
        if (maxVolume <= 0) {
            return;
        }
        float barHeight = Math.max(1f, getResources().getDisplayMetrics().density);
        drawLevels(canvas, mRanking.buys, maxVolume, barHeight, mBuyPaint);
        drawLevels(canvas, mRanking.sells, maxVolume, barHeight, mSellPaint);
    }

    private void drawLevels(Canvas canvas, Ranking.Level[] levels, long maxVolume, float barHeight, Paint paint) {
        if (levels == null) {
            return;
        }
        for (Ranking.Level level : levels) {
            if (level == null || level.price > mMax || level.price < mMin) {
                continue;
            }
            float y = (float) ((mMax - level.price) / (mMax - mMin) * getHeight());
            float width = (float) level.volume / maxVolume * getWidth();
            canvas.drawRect(getWidth() - width, y - barHeight / 2, getWidth(), y + barHeight / 2, paint);
        }
    }

    private static long maxVolume(Ranking.Level[] levels) {
        long max = 0;
        if (levels != null) {
            for (Ranking.Level level : levels) {
                if (level != null) {
                    max = Math.max(max, level.volume);
                }
            }
        }
        return max;
    }
}
