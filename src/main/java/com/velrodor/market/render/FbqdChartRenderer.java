package com.velrodor.market.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.content.ContextCompat;

import com.gooao.app.android.R;
import com.velrodor.common.market.data.trend.entity.MarketSummaryData;

import java.util.ArrayList;
import java.util.List;

/**
 * Limit board strength over the day: limit-up count per minute (rise colour) and limit-down
 * count (fall colour), on one scale.
 */
public class FbqdChartRenderer extends LineTrendRenderer {
    private final List<Double> mDown = new ArrayList<>();
    private final Paint mDownPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FbqdChartRenderer(Context context, Callback callback) {
        super(context, callback, 0);
        setLineColor(ContextCompat.getColor(context, R.color.up_common_rise_color));
        mDownPaint.setStyle(Paint.Style.STROKE);
        mDownPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 1.2f);
        mDownPaint.setColor(ContextCompat.getColor(context, R.color.up_common_fall_color));
    }

    @Override
    public void onExtraChanged(Object data) {
        if (!(data instanceof MarketSummaryData)) {
            super.onExtraChanged(data);
            return;
        }
        List<Double> up = new ArrayList<>();
        mDown.clear();
        for (MarketSummaryData.MarketSummaryItem item : ((MarketSummaryData) data).items) {
            up.add((double) item.limitUpCount);
            mDown.add((double) item.limitDownCount);
        }
        super.onExtraChanged(up);
        setCapacity(241);
        for (Double v : mDown) {
            maxValue = Math.max(maxValue, v);
            minValue = Math.min(minValue, v);
        }
    }

    @Override
    public void drawMain(Canvas canvas, Paint paint, int width, int height) {
        super.drawMain(canvas, paint, width, height);
        if (mDown.isEmpty() || maxValue <= minValue) {
            return;
        }
        float step = getStepWidth(width);
        Path path = new Path();
        for (int i = 0; i < mDown.size(); i++) {
            float x = step * i + step / 2;
            float y = (float) ((maxValue - mDown.get(i)) / (maxValue - minValue) * height);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, mDownPaint);
    }
}
