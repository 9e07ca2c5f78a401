package com.velrodor.market.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.content.ContextCompat;

import com.gooao.app.android.R;
import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;

import java.util.List;
import java.util.Locale;

/**
 * A line over a fixed number of steps (a trading day's minutes unless told otherwise), scaled to
 * the values' own range, with grid lines at top, middle and bottom. Values come from minute data
 * (each minute's price) or from extra data given as a list of numbers or a double[].
 */
public class LineTrendRenderer extends AbstractChartRenderer<Double> {
    private static final int DAY_MINUTES = 241;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCapacity = DAY_MINUTES;

    public LineTrendRenderer(Context context, Callback callback, int flags) {
        super(context, callback, flags);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 1.2f);
        mLinePaint.setColor(ContextCompat.getColor(context, R.color.up_common_brand_color));
    }

    protected void setLineColor(int color) {
        mLinePaint.setColor(color);
    }

    public void setCapacity(int capacity) {
        mCapacity = Math.max(1, capacity);
    }

    @Override
    public void onQuotesAppended(int pageCount, List<Period> quotes) {
        items.clear();
        if (quotes != null) {
            for (Period period : quotes) {
                Period.Candle[] candles = period.candles != null ? period.candles : period.items;
                if (candles == null) {
                    items.add(period.price);
                    continue;
                }
                for (Period.Candle candle : candles) {
                    if (candle != null && !candle.hidden) {
                        items.add(candle.open);
                    }
                }
            }
        }
        updateRange();
    }

    @Override
    public void onExtraChanged(Object data) {
        if (data instanceof double[]) {
            items.clear();
            for (double v : (double[]) data) {
                items.add(v);
            }
            setCapacity(items.size());
            updateRange();
        } else if (data instanceof List) {
            items.clear();
            for (Object o : (List<?>) data) {
                if (o instanceof Number) {
                    items.add(((Number) o).doubleValue());
                }
            }
            setCapacity(items.size());
            updateRange();
        }
    }

    private void updateRange() {
        double max = -Double.MAX_VALUE;
        double min = Double.MAX_VALUE;
        for (Double v : items) {
            if (v != null && !Double.isNaN(v)) {
                max = Math.max(max, v);
                min = Math.min(min, v);
            }
        }
        if (max < min) {
            max = 0;
            min = 0;
        }
        if (max == min) {
            max += 1;
            min -= 1;
        }
        maxValue = max;
        minValue = min;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        paint.setColor(ContextCompat.getColor(context, R.color.up_common_divider_color));
        paint.setStrokeWidth(1);
        canvas.drawLine(0, 0, width, 0, paint);
        canvas.drawLine(0, height / 2f, width, height / 2f, paint);
        canvas.drawLine(0, height, width, height, paint);
    }

    @Override
    public void drawMain(Canvas canvas, Paint paint, int width, int height) {
        if (items.isEmpty() || maxValue <= minValue) {
            return;
        }
        float step = getStepWidth(width);
        Path path = new Path();
        boolean started = false;
        for (int i = 0; i < items.size(); i++) {
            Double v = items.get(i);
            if (v == null) {
                continue;
            }
            float x = step * i + step / 2;
            float y = (float) ((maxValue - v) / (maxValue - minValue) * height);
            if (started) {
                path.lineTo(x, y);
            } else {
                path.moveTo(x, y);
                started = true;
            }
        }
        canvas.drawPath(path, mLinePaint);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public String formatValue(float cursorY, int contentHeight) {
        double v = maxValue - (maxValue - minValue) * cursorY / Math.max(1, contentHeight);
        return String.format(Locale.US, "%.2f", v);
    }

    @Override
    public int indexOfItem(List<Double> list, int visibleX) {
        if (list == null || list.isEmpty()) {
            return -1;
        }
        float step = getStepWidth(contentRect.width());
        int index = step > 0 ? (int) (visibleX / step) : -1;
        return index < 0 ? -1 : Math.min(index, list.size() - 1);
    }

    @Override
    public float getStepWidth(int contentWidth) {
        return (float) contentWidth / Math.max(mCapacity, Math.max(1, items.size()));
    }
}
