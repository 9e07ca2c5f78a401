package com.velrodor.sdk.marketui.chart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;

import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Batch;
import com.velrodor.sdk.market.model.Level2;
import com.velrodor.sdk.market.model.Movement;
import com.velrodor.sdk.market.model.Packet;
import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.marketui.data.IndicatorData;

import java.util.List;

/**
 * 叠加在主图上的指标（均线、走势等）：各自计算取值范围、图例并绘制。
 * 默认实现不做事，子类按需覆盖。
 */
public abstract class ChartIndicator {
    /** 图表渲染对象收到的数据事件 */
    public interface Listener {
        ChartStyle theme = new ChartStyle();
        ChartStyle style = theme;

        default boolean onPacketsUpdated(int count, List<Packet> packets) {
            return packets != null;
        }

        default void onBatchUpdated(Batch batch) {
            onTextStyleChanged(batch);
        }

        default void onTextStyleChanged(Batch batch) {
        }

        default int getPaddingTop() {
            return 0;
        }

        default int getPaddingBottom() {
            return 0;
        }

        default float getPaddingRatio() {
            return 0;
        }

        default double getMaxValue() {
            return 0;
        }
    }

    /** 取值范围；max/upper 与 min/lower 同值 */
    public static class ValueRange {
        public final double max, min, upper, lower;

        public ValueRange(double max, double min) {
            this.max = this.upper = max;
            this.min = this.lower = min;
        }
    }

    /** 图例文字与颜色 */
    public static class IndicatorDraw {
        public final String[] texts;
        public final int[] colors;
        public final Bitmap[] icons;

        public IndicatorDraw(String[] texts, int[] colors, Bitmap[] icons) {
            this.texts = texts;
            this.colors = colors;
            this.icons = icons;
        }
    }

    protected final ChartStyle style = Listener.style;

    public ValueRange getRange() {
        return null;
    }

    public IndicatorDraw findDraw(int index, int precise) {
        return null;
    }

    public IndicatorDraw getLegend(int index, int precise) {
        return findDraw(index, precise);
    }

    public void draw(Canvas canvas, Paint paint, float stepWidth, double scale, int width, int height) {
    }

    public void drawOverlay(Canvas canvas, Paint paint, float itemWidth, double unit, int width, int height) {
        draw(canvas, paint, itemWidth, unit, width, height);
    }

    public void trim(int limit) {
    }

    public void appendQuotes(int count, List<Period> quotes) {
    }

    public void updateTicks(List<Packet> packets) {
    }

    public void onQuotesUpdated(List<Movement> quotes) {
    }

    public void fillPoints(List<Level2> points, int precise) {
    }

    public void onWindowChanged(int start) {
    }

    public void onRealtimeUpdate(UPMarketData data) {
    }

    public void onTradesUpdated(List<Packet> items) {
    }

    public void setIndicatorData(SparseArray<IndicatorData> data) {
    }
}
