package com.velrodor.sdk.marketui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;

import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Level2;
import com.velrodor.sdk.market.model.Movement;
import com.velrodor.sdk.market.model.Packet;
import com.velrodor.sdk.marketui.chart.ChartView;
import com.velrodor.sdk.marketui.data.IndicatorData;

import java.util.List;

/**
 * K线主图渲染基类：K线数据（setKlineData）、实时行情、逐笔与指标数据的入口，
 * 取值范围（computeRange）、图例行数与标注（drawAnnotations）由子类给出。
 */
public abstract class AbstractChartRenderer<T> extends ChartView<T> {
    /** flags 位：0x4 显示均线，0x10 标记极值，labelY 1 为另一种K线样式 */
    protected final int labelY;
    protected int periodType;
    protected int precise;
    protected SparseArray<IndicatorData> precisionMap;
    private float lastStepWidth;

    public AbstractChartRenderer(Context context, Callback callback, int labelX, int labelY) {
        super(context, callback, labelX);
        this.labelY = labelY;
    }

    protected boolean isMaEnabled() {
        return (flags & 0x4) == 0x4;
    }

    protected boolean isMarkExtremes() {
        return (flags & 0x10) == 0x10;
    }

    protected boolean isExtraEnabled() {
        return isMaEnabled() || isFlagLandscape();
    }

    /** K线（全量） */
    public void setKlineData(int periodType, List<Movement> details) {
        this.periodType = periodType;
        this.ticks = details;
    }

    public void setSourceData(List<Movement> details) {
        this.ticks = details;
    }

    /** 逐笔快照 */
    public void updateTicks(List<Level2> details, int precise) {
        this.points = details;
        this.precise = precise;
    }

    /** 成交数据；返回是否接收 */
    public boolean updateTrades(int precise, List<Packet> items) {
        this.precise = precise;
        return items != null;
    }

    public void setIndicatorData(SparseArray<IndicatorData> indicatorData) {
        this.precisionMap = indicatorData;
    }

    /** 实时行情；返回行情是否属于本图 */
    public boolean onRealtimeUpdate(UPMarketData data) {
        boolean same = marketData == null || (marketData.market == data.market && android.text.TextUtils.equals(marketData.name, data.name));
        super.updateData(data);
        return same;
    }

    public abstract void computeRange();

    public void updateOverlays(int activeIndex) {
    }

    public void resetOverlays(int activeIndex) {
    }

    public boolean hasExtraData() {
        return false;
    }

    public boolean supportsCrosshair() {
        return false;
    }

    public boolean isScrollable() {
        return true;
    }

    public int getLegendRows() {
        return 1;
    }

    public abstract ChartView.PointInfo getTooltipInfo(int activeIndex);

    public abstract void drawAnnotations(Canvas canvas, Paint paint, int drawWidth, int drawHeight);

    public abstract void drawPriceAxis(Canvas canvas, Paint paint, int drawWidth, int drawHeight);

    public abstract String formatPriceAt(float y, int drawHeight);

    /** 可见数据的起止位置（视图已按窗口截取数据） */
    protected int visibleStart() {
        return 0;
    }

    protected int visibleEnd() {
        return items.size();
    }

    /** 每根K线左侧留出的空隙 */
    protected float barWidth() {
        return Math.max(1f, lastStepWidth * 0.2f);
    }

    /** 持仓成本等参考价线 */
    protected void drawReferenceLine(Canvas canvas, Paint paint, double unit, int drawWidth, int drawHeight) {
        drawPriceLine(canvas, paint, unit, drawWidth, drawHeight);
    }

    /** 第 index 个数据，越界为 null */
    protected T itemAt(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    @Override
    public void onTicksUpdated(List<Movement> ticks) {
        setKlineData(periodType, ticks);
    }

    @Override
    public boolean updateData(UPMarketData data) {
        return onRealtimeUpdate(data);
    }

    @Override
    public void setPoints(List<Level2> points, int count) {
        super.setPoints(points, count);
        updateTicks(points, callback.getPrecise());
    }

    @Override
    public PointInfo getItemInfo(int index) {
        return getTooltipInfo(index);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
    }

    @Override
    public void drawMain(Canvas canvas, Paint paint, int width, int height) {
        drawAnnotations(canvas, paint, width, height);
    }

    @Override
    public String formatValue(float y, int height) {
        return formatPriceAt(y, height);
    }

    /** 指标编号（K线），用于名称标签 */
    @Override
    public int getDataCount() {
        return 2;
    }

    @Override
    public int indexOfItem(List<T> items, int x) {
        if (items == null || items.isEmpty()) {
            return -1;
        }
        int index = getIndexAt(x);
        return index < 0 ? items.size() - 1 : Math.min(index, items.size() - 1);
    }

    @Override
    public float getStepWidth(int width) {
        lastStepWidth = (width - getPaddingLeft()) / (float) Math.max(1, items.size());
        return lastStepWidth;
    }
}
