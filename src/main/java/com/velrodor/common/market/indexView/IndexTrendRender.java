package com.velrodor.common.market.indexView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.sdk.marketui.util.IndicatorNames;

import java.util.List;

/**
 * 指数小分时图：最新一日的价格线，纵轴以昨收为中线上下对称
 */
public class IndexTrendRender extends AbstractChartRenderer<Period.Candle> {
    private double prevClose;
    private int totalMinutes = 240;

    public IndexTrendRender(Context context, Callback callback, int flags) {
        super(context, callback, flags);
    }

    @Override
    public void onQuotesAppended(int pageCount, List<Period> quotes) {
        items.clear();
        if (quotes == null || quotes.isEmpty()) {
            return;
        }
        Period last = quotes.get(quotes.size() - 1);
        prevClose = last.price;
        if (marketData != null) {
            totalMinutes = Math.max(1, IndicatorNames.getTotalMinutes(IndicatorNames.getTradeSessions(context, marketData.market, marketData.code, marketData.type, true), true));
        }
        double max = prevClose, min = prevClose;
        if (last.items != null) {
            for (Period.Candle c : last.items) {
                if (c == null) {
                    continue;
                }
                items.add(c);
                max = Math.max(max, c.open);
                min = Math.min(min, c.open);
            }
        }
        double range = Math.max(Math.abs(max - prevClose), Math.abs(prevClose - min));
        if (range == 0) {
            range = prevClose == 0 ? 1 : prevClose * 0.01;
        }
        maxValue = prevClose + range;
        minValue = prevClose - range;
        callback.onMaxMinChanged(maxValue, minValue, callback.getPrecise());
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        paint.setColor(0xFFE6E6E6);
        paint.setStrokeWidth(1);
        paint.setPathEffect(DASH_PATH_EFFECT);
        canvas.drawLine(0, height / 2f, width, height / 2f, paint);
        paint.setPathEffect(null);
    }

    @Override
    public void drawMain(Canvas canvas, Paint paint, int width, int height) {
        if (items.isEmpty()) {
            return;
        }
        float step = getStepWidth(width);
        double scale = scaleValue(height);
        double lastPrice = items.get(items.size() - 1).open;
        paint.setColor(ColorPalette.getColor(context, lastPrice - prevClose));
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        for (int i = 0; i < items.size(); i++) {
            float x = step * i + step / 2f;
            float y = (float) ((maxValue - items.get(i).open) * scale);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public int getDataCount() {
        return 1;
    }

    @Override
    public String formatValue(float y, int height) {
        return ColorPalette.formatPrice(maxValue - (maxValue - minValue) * y / height, callback.getPrecise());
    }

    @Override
    public int indexOfItem(List<Period.Candle> items, int x) {
        if (items == null || items.isEmpty()) {
            return -1;
        }
        int index = getIndexAt(x);
        return index < 0 ? items.size() - 1 : Math.min(index, items.size() - 1);
    }

    @Override
    public float getStepWidth(int width) {
        return width / (float) totalMinutes;
    }
}
