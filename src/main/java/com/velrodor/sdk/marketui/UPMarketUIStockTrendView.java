package com.velrodor.sdk.marketui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.gooao.app.android.R;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Batch;
import com.velrodor.sdk.market.model.Level2;
import com.velrodor.sdk.market.model.Movement;
import com.velrodor.sdk.market.model.Packet;
import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.chart.ChartIndicator;
import com.velrodor.sdk.marketui.i.indicator.BaseIndicatorChart;
import com.velrodor.sdk.marketui.model.BuySellData;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情图表视图：一个主图与若干副图，各由一个 AbstractChartRenderer 绘制；
 * 长按显示十字光标，K线可拖动与缩放
 */
public class UPMarketUIStockTrendView extends View implements AbstractChartRenderer.Callback {
    public static final int CROSS_NONE = 1;
    public static final int CROSS_SHOW = 2;
    public static final int CROSS_LOCK = 4;
    private static final String ARG_KLINE_COUNT = "trend_kline_count";
    private static final String ARG_KLINE_OFFSET = "trend_kline_offset";
    private static final int MIN_KLINE = 20, MAX_KLINE = 240, DEFAULT_KLINE = 60;

    /** 图表交互回调 */
    public interface Callback {
        void onSwitchLandPort();

        void onClickMainGraph();

        void onClickViceGraph(int index);

        void onClickIndexName(boolean isMainGraph, int index);

        void onClickIndexSetting();

        void onClickLockView(int index);

        void onCrossStateChanged(int state);

        void updateTrendLongClickView(AbstractChartRenderer.PointInfo data, boolean isForce);

        UPMarketData getMaskData();

        void setMaskData(UPMarketData data);
    }

    public interface OnTrendListener extends Callback {
    }

    public interface SizeChangeListener {
        void onGraphHeightChanged(int graphHeight);

        void onMainGraphChanged(Rect mainRect);
    }

    public interface DisplayChangeListener {
        void onMaxMinChanged(double max, double min, int index);

        void onCrossStateChanged(boolean isShow);

        void onChipIconClicked();

        void onSearchClicked();
    }

    public interface MoveEndCallback {
        void onLeftEnd();

        void onRightEnd();

        void onMove(int position);

        void onScrollToStart();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<AbstractChartRenderer> renderers = new ArrayList<>();
    private final SparseArray<Rect> fixedRects = new SparseArray<>();
    private final SparseArray<List<Packet>> indexData = new SparseArray<>();
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private UPMarketData data;
    private Callback callback;
    private SizeChangeListener sizeChangeListener;
    private DisplayChangeListener displayChangeListener;
    private MoveEndCallback moveEndCallback;
    private boolean touchEnabled = true, traceMain, dragAndScale, syncKLine, chipShow, chipIcon;
    /** Where the chip switch is drawn, once the chart has a chip panel (setChipShow called). */
    private final Rect chipRect = new Rect();
    private int crossState = CROSS_NONE;
    private float touchX = -1, touchY = -1;
    private int graphWidth, viceHeight, extraPaddingRight, titleHeight;
    private int klineCount = DEFAULT_KLINE, klineOffset;
    private List<Movement> klineData;
    private int klineType;

    public UPMarketUIStockTrendView(Context context) {
        this(context, null);
    }

    public UPMarketUIStockTrendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UPMarketUIStockTrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        titleHeight = getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_main_title_height);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            private float dragDistance;

            @Override
            public boolean onDown(MotionEvent e) {
                dragDistance = 0;
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                touchX = e.getX();
                touchY = e.getY();
                changeCrossState(CROSS_SHOW);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (crossState != CROSS_NONE) {
                    touchX = e2.getX();
                    touchY = e2.getY();
                    notifyPoint();
                    invalidate();
                    return true;
                }
                if (dragAndScale && klineData != null && !renderers.isEmpty()) {
                    float step = renderers.get(0).getStepWidth(renderers.get(0).contentRect.width());
                    if (step > 0) {
                        dragDistance += dx;
                        int bars = (int) (dragDistance / step);
                        if (bars != 0) {
                            moveKLine(bars, false);
                            dragDistance -= bars * step;
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        gestureDetector.setIsLongpressEnabled(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!dragAndScale) {
                    return false;
                }
                if (detector.getScaleFactor() > 1.05f) {
                    zoomIn();
                    return true;
                } else if (detector.getScaleFactor() < 0.95f) {
                    zoomOut();
                    return true;
                }
                return false;
            }
        });
    }

    public void setPaintFont(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setSizeChangeListener(SizeChangeListener listener) {
        sizeChangeListener = listener;
    }

    public void setDisplayChangeListener(DisplayChangeListener listener) {
        displayChangeListener = listener;
    }

    public void setMoveEndCallBackListener(MoveEndCallback callback) {
        moveEndCallback = callback;
    }

    public void setCrossLineTraceMainRender(boolean trace) {
        traceMain = trace;
    }

    public void setSupportDragAndScale(boolean support) {
        dragAndScale = support;
    }

    public void setSyncKLineView(boolean sync) {
        syncKLine = sync;
    }

    public void setChipShow(boolean show) {
        chipShow = show;
        chipIcon = true;
        invalidate();
    }

    public void setPaddingRight(int padding) {
        extraPaddingRight = padding;
        layoutRenderers();
        requestLayout();
        invalidate();
    }

    /** 设置内容宽度与每个副图的高度 */
    public void setGraphSize(int width, int viceHeight) {
        this.graphWidth = width;
        this.viceHeight = viceHeight;
        requestLayout();
    }

    public void setRenders(AbstractChartRenderer main, AbstractChartRenderer... vice) {
        renderers.clear();
        if (main != null) {
            renderers.add(main);
        }
        if (vice != null) {
            for (AbstractChartRenderer r : vice) {
                if (r != null) {
                    renderers.add(r);
                }
            }
        }
        for (AbstractChartRenderer r : renderers) {
            if (data != null) {
                r.updateData(data);
            }
            if (klineData != null) {
                sendKLine(r);
            }
            for (int i = 0; i < indexData.size(); i++) {
                deliverIndexData(r, indexData.keyAt(i), indexData.valueAt(i));
            }
        }
        layoutRenderers();
        invalidate();
    }

    public void setRenderers(AbstractChartRenderer main, AbstractChartRenderer[] vice) {
        setRenders(main, vice);
    }

    public AbstractChartRenderer getMainRender() {
        return renderers.isEmpty() ? null : renderers.get(0);
    }

    public void setRenderRect(int index, Rect rect) {
        fixedRects.put(index, new Rect(rect));
        layoutRenderers();
        invalidate();
    }

    public void setChartRect(int index, Rect rect) {
        setRenderRect(index, rect);
    }

    public void setData(UPMarketData data) {
        if (data == null) {
            return;
        }
        this.data = data;
        for (AbstractChartRenderer r : renderers) {
            r.updateData(data);
        }
        invalidate();
    }

    /** 分时数据：count 为天数 */
    public void setMinuteData(int count, List<Period> periods) {
        for (AbstractChartRenderer r : renderers) {
            r.onQuotesAppended(count, periods);
        }
        notifyMaxMin();
        invalidate();
    }

    public void setDataList(int count, List<Period> periods) {
        setMinuteData(count, periods);
    }

    public void setPeriodData(int count, List<Period> periods) {
        setMinuteData(count, periods);
    }

    public void setRenderData(int count, List<Period> periods) {
        setMinuteData(count, periods);
    }

    public void setChartData(int count, List<Period> periods) {
        setMinuteData(count, periods);
    }

    public void setExtraData(int count, List<Period> periods) {
        setMinuteData(count, periods);
    }

    /** 其他携带数据，交给各渲染对象 */
    public void setCustomData(Object extra) {
        for (AbstractChartRenderer r : renderers) {
            r.onExtraChanged(extra);
        }
        invalidate();
    }

    public void setTrendData(List<Level2> points, int count) {
        for (AbstractChartRenderer r : renderers) {
            r.setPoints(points, count);
        }
        invalidate();
    }

    public void setDDEData(List<Level2> points, int count) {
        setTrendData(points, count);
    }

    public void setAuctionData(Batch batch) {
        for (AbstractChartRenderer r : renderers) {
            r.onPriceInfoUpdated(batch);
            if (r instanceof ChartIndicator.Listener) {
                ((ChartIndicator.Listener) r).onBatchUpdated(batch);
            }
        }
        invalidate();
    }

    public void setKLineData(UPMarketData data, int klineType, List<Movement> list) {
        if (data != null) {
            this.data = data;
        }
        this.klineData = list;
        this.klineType = klineType;
        if (list != null && klineOffset > Math.max(0, list.size() - klineCount)) {
            klineOffset = Math.max(0, list.size() - klineCount);
        }
        for (AbstractChartRenderer r : renderers) {
            if (data != null) {
                r.updateData(data);
            }
            sendKLine(r);
        }
        notifyMaxMin();
        invalidate();
    }

    /** K线主图要周期类型（分钟线的标签不同），其他渲染对象只要数据 */
    private void sendKLine(AbstractChartRenderer r) {
        if (r instanceof com.velrodor.sdk.marketui.indicator.AbstractChartRenderer) {
            ((com.velrodor.sdk.marketui.indicator.AbstractChartRenderer<?>) r).setKlineData(klineType, visibleKLine());
        } else {
            r.onTicksUpdated(visibleKLine());
        }
    }

    public void setMaskKLineData(List<Movement> list) {
        for (AbstractChartRenderer r : renderers) {
            r.onIndexTicksUpdated(1, list);
        }
        invalidate();
    }

    public void setMaskMinuteData(List<Period> list) {
        AbstractChartRenderer main = getMainRender();
        if (main != null) {
            main.onQuotesUpdated(list);
        }
        invalidate();
    }

    public void setHoldCostData(double cost) {
        AbstractChartRenderer main = getMainRender();
        if (main != null) {
            main.setPriceValue(cost);
        }
        invalidate();
    }

    public void setBSData(SparseArray<BuySellData> data) {
        AbstractChartRenderer main = getMainRender();
        if (main != null) {
            main.onExtraChanged(data);
        }
        invalidate();
    }

    /** 指标数据：交给编号为 indexId 的渲染对象 */
    public void setIndexData(UPMarketData data, int indexId, List<Packet> packets) {
        indexData.put(indexId, packets);
        for (AbstractChartRenderer r : renderers) {
            if (data != null) {
                r.updateData(data);
            }
            deliverIndexData(r, indexId, packets);
        }
        invalidate();
    }

    private static void deliverIndexData(AbstractChartRenderer r, int indexId, List<Packet> packets) {
        if (!r.hasDataFor(indexId, packets)) {
            return;
        }
        if (r instanceof ChartIndicator.Listener) {
            ((ChartIndicator.Listener) r).onPacketsUpdated(packets.size(), packets);
        } else {
            r.onExtraChanged(packets);
        }
    }

    public Bundle getDisplayArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_KLINE_COUNT, klineCount);
        bundle.putInt(ARG_KLINE_OFFSET, klineOffset);
        return bundle;
    }

    public void setDisplayArguments(Bundle args) {
        if (args == null) {
            return;
        }
        klineCount = Math.max(MIN_KLINE, Math.min(MAX_KLINE, args.getInt(ARG_KLINE_COUNT, klineCount)));
        klineOffset = Math.max(0, args.getInt(ARG_KLINE_OFFSET, klineOffset));
        refreshKLine();
    }

    public int getCrossState() {
        return crossState;
    }

    public void setCrossState(int state) {
        changeCrossState(state);
    }

    public void reset() {
        changeCrossState(CROSS_NONE);
        for (AbstractChartRenderer r : renderers) {
            r.onReset();
        }
        invalidate();
    }

    public void onStop() {
        if (crossState != CROSS_LOCK) {
            changeCrossState(CROSS_NONE);
        }
    }

    /** 十字光标移到第 position 个可见数据 */
    public void moveCrossLine(int position) {
        AbstractChartRenderer main = getMainRender();
        if (main == null) {
            return;
        }
        float step = main.getStepWidth(main.contentRect.width());
        touchX = main.contentRect.left + main.getPaddingLeft() + step * position + step / 2f;
        touchY = main.contentRect.centerY();
        changeCrossState(CROSS_SHOW);
        notifyPoint();
    }

    public void zoomIn() {
        setKLineCount(klineCount * 2 / 3);
    }

    public void zoomOut() {
        setKLineCount(klineCount * 3 / 2);
    }

    /**
     * 平移K线：正数向右（较新），负数向左（较早）
     */
    public void moveKLine(int step, boolean byButton) {
        if (klineData == null) {
            return;
        }
        int maxOffset = Math.max(0, klineData.size() - klineCount);
        int offset = klineOffset - step;
        if (offset > maxOffset) {
            offset = maxOffset;
            if (moveEndCallback != null) {
                moveEndCallback.onLeftEnd();
            }
        } else if (offset < 0) {
            offset = 0;
            if (moveEndCallback != null) {
                moveEndCallback.onRightEnd();
            }
        }
        if (offset != klineOffset) {
            klineOffset = offset;
            refreshKLine();
            if (moveEndCallback != null) {
                moveEndCallback.onMove(offset);
                if (offset == 0) {
                    moveEndCallback.onScrollToStart();
                }
            }
        }
    }

    private void setKLineCount(int count) {
        count = Math.max(MIN_KLINE, Math.min(MAX_KLINE, count));
        if (count != klineCount) {
            klineCount = count;
            refreshKLine();
        }
    }

    private void refreshKLine() {
        if (klineData == null) {
            return;
        }
        for (AbstractChartRenderer r : renderers) {
            sendKLine(r);
        }
        notifyMaxMin();
        invalidate();
    }

    /** 当前窗口内的K线：右端留出 klineOffset 根较新的数据 */
    private List<Movement> visibleKLine() {
        if (klineData == null || !dragAndScale) {
            return klineData;
        }
        int end = Math.max(0, klineData.size() - klineOffset);
        int start = Math.max(0, end - klineCount);
        return new ArrayList<>(klineData.subList(start, end));
    }

    private void changeCrossState(int state) {
        if (crossState == state) {
            return;
        }
        crossState = state;
        for (AbstractChartRenderer r : renderers) {
            r.setHighlighted(state != CROSS_NONE && !traceMain);
            if (state == CROSS_NONE) {
                r.setSelectedIndex(-1);
            }
        }
        if (callback != null) {
            callback.onCrossStateChanged(state);
        }
        if (displayChangeListener != null) {
            displayChangeListener.onCrossStateChanged(state != CROSS_NONE);
        }
        if (state != CROSS_NONE) {
            notifyPoint();
        }
        invalidate();
    }

    private void notifyPoint() {
        AbstractChartRenderer main = getMainRender();
        if (main == null) {
            return;
        }
        int index = main.indexOfItem(main.items, (int) touchX);
        for (AbstractChartRenderer r : renderers) {
            r.setSelectedIndex(index);
        }
        if (callback != null) {
            callback.updateTrendLongClickView(main.getItemInfo(index), false);
        }
    }

    private void notifyMaxMin() {
        AbstractChartRenderer main = getMainRender();
        if (main != null && displayChangeListener != null) {
            displayChangeListener.onMaxMinChanged(main.maxValue, main.minValue, klineOffset);
        }
    }

    private void onTap(float x, float y) {
        if (crossState == CROSS_SHOW) {
            changeCrossState(CROSS_NONE);
            return;
        }
        if (chipIcon && displayChangeListener != null && chipRect.contains((int) x, (int) y)) {
            displayChangeListener.onChipIconClicked();
            return;
        }
        for (int i = 0; i < renderers.size(); i++) {
            AbstractChartRenderer r = renderers.get(i);
            if (callback != null && r.isTouchInRightArea(x, y)) {
                callback.onClickIndexSetting();
                return;
            }
            if (callback != null && (r.isTouchInVolume(x, y) || r.isTouchInLeftArea(x, y))) {
                callback.onClickIndexName(i == 0, Math.max(0, i - 1));
                return;
            }
            if (callback != null && r.lockRect.contains((int) x, (int) y)) {
                callback.onClickLockView(i);
                return;
            }
            if (y >= r.bounds.top && y <= r.contentRect.bottom) {
                if (callback != null) {
                    if (i == 0) {
                        callback.onClickMainGraph();
                    } else {
                        callback.onClickViceGraph(i - 1);
                    }
                } else {
                    performClick();
                }
                return;
            }
        }
        performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        if (crossState != CROSS_NONE || dragAndScale) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        boolean handled = gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && viceHeight > 0) {
            int main = Math.max(getMeasuredHeight() - (renderers.size() - 1) * viceHeight, viceHeight * 2);
            setMeasuredDimension(getMeasuredWidth(), main + Math.max(0, renderers.size() - 1) * viceHeight);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutRenderers();
        if (sizeChangeListener != null && !renderers.isEmpty()) {
            sizeChangeListener.onGraphHeightChanged(h);
            sizeChangeListener.onMainGraphChanged(new Rect(renderers.get(0).contentRect));
        }
    }

    /** 主图占去副图以外的高度；setRenderRect 给出的区域优先 */
    private void layoutRenderers() {
        int width = getWidth() > 0 ? getWidth() : graphWidth;
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0 || renderers.isEmpty()) {
            return;
        }
        int left = getPaddingLeft(), right = width - getPaddingRight() - extraPaddingRight;
        int vice = renderers.size() - 1;
        int each = vice == 0 ? 0 : (viceHeight > 0 ? viceHeight : height / (vice + 3));
        int mainBottom = getPaddingTop() + height - each * vice;
        for (int i = 0; i < renderers.size(); i++) {
            AbstractChartRenderer r = renderers.get(i);
            Rect fixed = fixedRects.get(i);
            Rect area;
            if (fixed != null) {
                area = fixed;
            } else if (i == 0) {
                area = new Rect(left, getPaddingTop(), right, mainBottom);
            } else {
                int top = mainBottom + each * (i - 1);
                area = new Rect(left, top, right, top + each);
            }
            int title = fixed != null ? Math.min(area.top, titleHeight) : titleHeight;
            if (fixed != null) {
                r.bounds.set(area.left, area.top - title, area.right, area.top);
                r.contentRect.set(area);
            } else {
                int time = i == 0 && r instanceof BaseIndicatorChart ? titleHeight * 2 / 3 : 0;
                r.bounds.set(area.left, area.top, area.right, area.top + title);
                r.contentRect.set(area.left, area.top + title, area.right, area.bottom - time);
                if (r instanceof BaseIndicatorChart) {
                    ((BaseIndicatorChart<?>) r).timeRect.set(area.left, area.bottom - time, area.right, area.bottom);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderers.isEmpty()) {
            return;
        }
        if (renderers.get(0).contentRect.isEmpty()) {
            layoutRenderers();
        }
        for (AbstractChartRenderer r : renderers) {
            Rect c = r.contentRect;
            if (c.width() <= 0 || c.height() <= 0) {
                continue;
            }
            canvas.save();
            canvas.translate(c.left, c.top);
            paint.reset();
            paint.setAntiAlias(true);
            r.drawContent(canvas, paint, c.width(), c.height());
            paint.setStyle(Paint.Style.FILL);
            r.drawOverlay(canvas, paint, c.width(), c.height());
            if (crossState != CROSS_NONE && touchX >= 0) {
                r.drawCrossLines(canvas, paint, touchX, touchY);
                if (r == renderers.get(0)) {
                    r.drawPriceTag(canvas, paint, touchX, touchY);
                    r.drawTimeLabel(canvas, paint, touchX);
                }
            }
            canvas.restore();
        }
        if (chipIcon) {
            // the chip switch at the right of the main graph's title, marked while the chips show
            Rect main = renderers.get(0).contentRect;
            String label = getResources().getString(R.string.up_marketui_sdk_chip);
            paint.reset();
            paint.setAntiAlias(true);
            paint.setTextSize(titleHeight * 0.6f);
            paint.setColor(chipShow ? ChartIndicator.Listener.style.getPriceLineColor(getContext()) : ChartIndicator.Listener.style.getNormalTextColor(getContext()));
            int w = Math.max((int) paint.measureText(label), titleHeight);
            chipRect.set(main.right - w, Math.max(0, main.top - titleHeight), main.right, Math.max(titleHeight, main.top));
            canvas.drawText(label, chipRect.left, chipRect.bottom - titleHeight * 0.25f, paint);
        }
    }

    @Override
    public void onMaxMinChanged(double max, double min, int decimals) {
        if (displayChangeListener != null) {
            displayChangeListener.onMaxMinChanged(max, min, decimals);
        }
    }

    @Override
    public int getPrecise() {
        return data != null ? data.precise : 2;
    }

    @Override
    public boolean isTouching() {
        return crossState != CROSS_NONE && touchX >= 0;
    }

    @Override
    public float getTouchX() {
        return touchX;
    }

    /** 横屏全图时为真 */
    @Override
    public boolean isAvailable() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
