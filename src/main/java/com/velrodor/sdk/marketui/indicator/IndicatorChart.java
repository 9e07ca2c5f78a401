package com.velrodor.sdk.marketui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.velrodor.sdk.market.model.Level2;
import com.velrodor.sdk.market.model.Movement;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.chart.ChartIndicator;
import com.velrodor.sdk.marketui.chart.ChartStyle;

import java.util.List;

/**
 * K线副图指标基类：数据为K线（setKLineData）或逐笔快照（setData），每根K线一个点，
 * 背景画中线与指标图形（drawGraph），覆盖层画图例与刻度（drawOverlay）。
 */
public abstract class IndicatorChart<T> extends AbstractChartRenderer<T> {
    protected final List<T> mItems = items;
    protected final ChartStyle style = ChartIndicator.Listener.style;
    protected double mMaxValue, mMinValue;
    protected List<Movement> mKLines;
    protected int mStartIndex;
    protected List<Level2> mPoints;
    protected int mPointCount;

    public IndicatorChart(Context context, Callback callback, int flags) {
        super(context, callback, flags);
    }

    /** 指标编号（见 IndicatorNames） */
    public abstract int getChartType();

    /** 纵坐标 y 处的指标值文本 */
    public abstract String getValueAt(float y, int height);

    /** 画指标图形 */
    public abstract void drawGraph(Canvas canvas, Paint paint, int width, int height);

    /** K线数据，startIndex 为第一根的序号 */
    public void setKLineData(int startIndex, List<Movement> points) {
        mStartIndex = startIndex;
        mKLines = points;
    }

    /** 逐笔快照数据，count 为点数 */
    public void setData(List<Level2> points, int count) {
        this.points = points;
        mPoints = points;
        mPointCount = count;
    }

    public int getPointCount() {
        return mPointCount;
    }

    @Override
    public void onTicksUpdated(List<Movement> ticks) {
        setKLineData(0, ticks);
        onReset();
    }

    @Override
    public void setPoints(List<Level2> points, int count) {
        super.setPoints(points, count);
        setData(points, count);
    }

    public int getStartIndex() {
        return 0;
    }

    public int getEndIndex() {
        return mItems.size();
    }

    /** 相邻两根之间的空隙 */
    public float getBarGap() {
        return 0;
    }

    /** 指标编号，用于名称标签 */
    @Override
    public int getDataCount() {
        return getChartType();
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        paint.setColor(style.getGridColor(context));
        paint.setStrokeWidth(1);
        canvas.drawLine(getPaddingLeft(), height / 2f, width, height / 2f, paint);
        if (!mItems.isEmpty()) {
            drawGraph(canvas, paint, width, height);
        }
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawMain(Canvas canvas, Paint paint, int width, int height) {
    }

    @Override
    public double scaleValue(int pixel) {
        double range = mMaxValue - mMinValue;
        return range != 0 ? pixel / range : 0;
    }

    @Override
    public String formatValue(float y, int height) {
        return getValueAt(y, height);
    }

    @Override
    public int indexOfItem(List<T> items, int x) {
        if (items == null || items.isEmpty()) {
            return -1;
        }
        int index = getIndexAt(x);
        return index < 0 ? items.size() - 1 : Math.min(index + getStartIndex(), items.size() - 1);
    }

    @Override
    public float getStepWidth(int width) {
        int count = Math.max(1, getEndIndex() - getStartIndex());
        return (width - getPaddingLeft()) / (float) count;
    }
}
