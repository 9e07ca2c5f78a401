package com.velrodor.optional.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gooao.app.android.R;
import com.velrodor.sdk.market.UPMarketData;

/**
 * Small intraday trend line of a stock (its minute prices against the previous close, dashed) for
 * a watchlist row; red when above the close, green when below.
 */
public class FsTrendView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private double[] prices;
    private double preClose;
    private int points = 241;

    public FsTrendView(Context context) {
        this(context, null);
    }

    public FsTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setStrokeWidth(1);
        basePaint.setColor(ContextCompat.getColor(context, R.color.up_optional_equal_color));
        basePaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
    }

    public void setData(UPMarketData data) {
        prices = null;
        preClose = 0;
        if (data != null) {
            preClose = data.preClosePrice;
            if (data.klineData != null && data.klineData.prices != null) {
                prices = data.klineData.prices;
            }
            if (preClose == 0 && data.klineData != null) {
                preClose = data.klineData.preClose;
            }
        }
        invalidate();
    }

    /**
     * Number of points of a full trading day (the x axis); 241 by default (A shares).
     */
    public void setPointCount(int count) {
        points = Math.max(2, count);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        double max = preClose, min = preClose;
        int n = prices == null ? 0 : prices.length;
        for (int i = 0; i < n; i++) {
            if (prices[i] <= 0) continue;
            if (max == 0 || prices[i] > max) max = prices[i];
            if (min == 0 || prices[i] < min) min = prices[i];
        }
        double span = Math.max(Math.abs(max - preClose), Math.abs(preClose - min));
        float left = getPaddingLeft(), top = getPaddingTop();
        float baseY = top + h / 2f;
        canvas.drawLine(left, baseY, left + w, baseY, basePaint);
        if (n == 0 || preClose <= 0) {
            return;
        }
        path.reset();
        float step = w / (float) (Math.max(points, n) - 1);
        boolean started = false;
        double last = preClose;
        for (int i = 0; i < n; i++) {
            if (prices[i] <= 0) continue;
            last = prices[i];
            float y = span == 0 ? baseY : (float) (baseY - (prices[i] - preClose) / span * (h / 2f));
            float x = left + i * step;
            if (started) {
                path.lineTo(x, y);
            } else {
                path.moveTo(x, y);
                started = true;
            }
        }
        int color = last > preClose ? R.color.up_optional_rise_color : last < preClose ? R.color.up_optional_fall_color : R.color.up_optional_equal_color;
        linePaint.setColor(ContextCompat.getColor(getContext(), color));
        canvas.drawPath(path, linePaint);
    }
}
