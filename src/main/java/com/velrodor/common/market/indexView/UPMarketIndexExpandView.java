/*
 * Shows a market index panel: an intraday trend chart, a six-row data column drawn on the canvas,
 * up to three index tabs, a handicap row and an optional statistics container. Choosing an index
 * through a tab, setIndexSetCode or inflation stores it in selectedIndex and in the static shared
 * default for its group. requestTrend then asks the MarketClient for period data, merges the
 * result into ticks, pushes it to the chart and chains a one-off handicap request. The started
 * flag and visibility gate every request, and attachedToWindow keeps late callbacks away from the
 * views. quoteManager and pollManager are created in onFinishInflate, so the refresh methods need
 * inflation to have finished.
 */
package com.velrodor.common.market.indexView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.market.data.poll.MarketResultCallback;
import com.velrodor.common.market.data.poll.PollLauncher;
import com.velrodor.common.market.data.poll.PollManager;
import com.velrodor.common.market.data.poll.PollRequest;
import com.velrodor.common.market.data.trend.entity.MarketSummaryData;
import com.velrodor.common.util.FontUtils;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.util.UPRouter;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.market.model.Series;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 大盘详情视图，包括分时图、左侧指数行情列表（支持设置大盘名称，大盘类型（沪市上证，港股恒生））
 */
public class UPMarketIndexExpandView extends LinearLayout implements View.OnClickListener {
    /**
     * 指数选择的回调接口
     */
    public interface IndexSelectListener {
        void onIndexSelected(UPMarketData marketData);
    }

    /**
     * Static, so every instance shares it; it is the tag passed to requestRank, cancelRequest and
     * setCallbackLimit.
     */
    private static int period = 1;
    /**
     * Last chosen index of each group, shared process-wide: getDefaultIndex creates each one
     * lazily and setIndexData overwrites it, so a new view opens on the index last chosen in any
     * instance.
     */
    private static UPMarketData sharedShIndexData;
    private static UPMarketData sharedHkIndexData;

    private TextView handicapTimeView;
    private TextView handicapNameView;
    private TextView handicapSuggestView;
    private View dataDrawView;
    /**
     * Links each category tab to the index it selects; onClick reads it to resolve a tab, and
     * setIndexData walks it to highlight the match. Keys are the tab views, so rebuilding replaces
     * values instead of adding tabs.
     */
    private Map<TextView, UPMarketData> categoryViewMap = new HashMap<>();
    private UPMarketUIStockTrendView trendView;
    private UPHSStatisticsContainer hsStatisticsView;
    private Paint linePaint;
    private Paint textPaint;
    private Paint valuePaint;
    private MarketClient quoteManager;
    private PollManager pollManager;
    /**
     * Set by startRefresh and cleared by stopRefresh; requestTrend returns at once while it is
     * false, and setVisibility restarts requests only when it is true.
     */
    private boolean started = false;
    /**
     * Both async callbacks in requestTrend and requestHandicap check this and drop results once
     * the view is detached.
     */
    private boolean attachedToWindow = false;
    private UPMarketData selectedIndex;
    private IndexSelectListener callback;
    /**
     * Merged period list shown in chart slot 1; requestTrend clears it in place before each
     * request.
     */
    private List<Period> ticks;
    /**
     * Source of the drawn value column; null makes drawIndexPanel show dashes in every row.
     */
    private UPMarketData hqData;
    /**
     * 2 selects the second resource lists and shared default; any other value selects the first
     * group.
     */
    private int indexSetCode = 0;
    /**
     * Scratch arrays for the six panel rows, reused on every draw; labels first holds the row
     * names, then the values.
     */
    private String[] labels = new String[6];
    private int[] labelColors = new int[6];
    private float[] labelYs = new float[6];
    private long lastTickTime;
    /**
     * Converts between yyyyMMdd integers and millisecond times in both parseDateTime and
     * formatDateToInt.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    private boolean hsStatisticsVisible;

    public UPMarketIndexExpandView(Context context) {
        this(context, null);
    }

    public UPMarketIndexExpandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始请求分时数据及沪深大盘情绪数据
     */
    public void startRefresh() {
        // The flag must be set before the calls, because requestTrend returns immediately while
        // started is false; requestHsStatistics also needs setShowHSStatistics(true) to have been
        // called.
        started = true;
        requestTrend();
        requestHsStatistics();
    }

    /**
     * 停止分时数据的轮询
     */
    public void stopRefresh() {
        // Cleared first so a later setVisibility(VISIBLE) does not restart the requests.
        started = false;
        cancelTrendRequest();
        cancelPollRequest();
    }

    /**
     * 撤销行情请求
     */
    public void cancelTrendRequest() {
        // Cancels by the shared static tag, not by index, so it stops whatever this client has
        // pending under that tag.
        quoteManager.cancelRequest(period);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
    }

    @Override
    public void onClick(View v) {
        final Context context = getContext();
        final int id = v.getId();
        // The trend chart opens the selected index's stock page, the handicap row opens the
        // "change" subject, the three tabs select their mapped index, and the statistics container
        // opens a fixed web page.
        if (id == R.id.up_market_optional_trend_view) {
            UPRouter.openStock(context, selectedIndex.market, selectedIndex.name);
        } else if (id == R.id.up_market_optional_handicap_layout) {
            UPRouter.openSubject(context, "change");
        } else if (id == R.id.up_market_optional_category_1) {
            // A tab that updateIndexViews did not fill has no map entry, so get returns null and
            // setIndexData ignores it.
            setIndexData(categoryViewMap.get((TextView) v));
        } else if (id == R.id.up_market_optional_category_2) {
            setIndexData(categoryViewMap.get((TextView) v));
        } else if (id == R.id.up_market_optional_category_3) {
            setIndexData(categoryViewMap.get((TextView) v));
        } else if (id == R.id.up_market_hs_statistics_container) {
            UrlRouter.openUrl(getContext(), "http://stats.test.example/home/");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before the super call so callbacks that arrive during or after detaching return
        // early.
        attachedToWindow = false;

        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final Context context = getContext();

        // Inflates into this view, so the findViewById calls below find the children of that
        // layout.
        LayoutInflater.from(context).inflate(R.layout.up_common_index_expand_view, this);

        trendView = findViewById(R.id.up_market_optional_trend_view);
        trendView.setPaintFont(FontUtils.getDefaultTypeface(context));
        trendView.setOnClickListener(this);

        dataDrawView = findViewById(R.id.up_market_optional_data_draw_view);

        handicapTimeView = findViewById(R.id.up_market_optional_handicap_time);
        handicapNameView = findViewById(R.id.up_market_optional_handicap_name);
        handicapSuggestView = findViewById(R.id.up_market_optional_handicap_suggest);
        // Public and non-final, so a subclass can return false to hide the handicap row instead of
        // making it clickable.
        if (isHandicapEnabled()) {
            findViewById(R.id.up_market_optional_handicap_layout).setOnClickListener(this);
        } else {
            findViewById(R.id.up_market_optional_handicap_layout).setVisibility(GONE);
        }

        hsStatisticsView = findViewById(R.id.up_market_hs_statistics_container);
        // Needs trendView and the tabs found above; it selects the default index, whose
        // requestTrend call returns early here because started is still false.
        updateIndexViews();

        trendView.setTouchEnabled(false);
        trendView.setRenders(new IndexTrendRender(context, trendView, 3), new AbstractChartRenderer[0]);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(getResources().getColor(R.color.up_common_divider_color));
        linePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getResources().getColor(R.color.up_common_text_primary_color));
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This color only matters until the first draw, since drawTextRows sets the paint color
        // for each value row from labelColors.
        valuePaint.setColor(0xFFF54646);
        valuePaint.setTypeface(FontUtils.getDefaultTypeface(context));
        int textSize = getResources().getDimensionPixelSize(R.dimen.up_common_index_view_text_size);
        textPaint.setTextSize(textSize);
        valuePaint.setTextSize(textSize);

        // Created last; cancelTrendRequest, requestTrend and the poll methods dereference these,
        // so they work only after inflation.
        quoteManager = new MarketClient(getContext());
        pollManager = new PollManager(getContext(), 3 * 1000);
    }

    /**
     * 设置指数选择的回调函数。
     *
     * @param callback 回调函数
     */
    public void setCallback(IndexSelectListener callback) {
        this.callback = callback;
    }

    /**
     * 设置按周期请求行情的结果数据
     *
     * @param quote 行情结果
     */
    public void setHqData(UPMarketData quote) {
        // Data is dropped while hidden or when it belongs to another index, matched on market and
        // name as setIndexData does; selectedIndex is non-null after inflation because
        // updateIndexViews selects a default.
        if (getVisibility() != VISIBLE) {
            return;
        }
        if (quote.market != selectedIndex.market || !TextUtils.equals(quote.name, selectedIndex.name)) {
            return;
        }
        hqData = quote;

        trendView.setData(hqData);
        // Redraws through dispatchDraw so the data column shows the new values.
        invalidate();
    }

    /**
     * 设置指数的集合代码，2：港股，其他：沪深
     *
     * @param setCode 指数的集合代码，2：港股，其他：沪深
     */
    public void setIndexSetCode(int setCode) {
        // Rebuilds the tabs from the other resource group and switches to that group's shared
        // default; if that index is already selected, setIndexData returns without a new request.
        indexSetCode = setCode;
        updateIndexViews();
    }

    /**
     * 设置是否显示沪深大盘情绪视图。
     *
     * @param show 是否显示沪深大盘情绪视图
     */
    public void setShowHSStatistics(boolean show) {
        // The listener is attached only here; requestHsStatistics reads the flag, so turning it on
        // after startRefresh starts the poll only on the next start or visibility change.
        hsStatisticsView.setVisibility(show ? VISIBLE : GONE);
        hsStatisticsView.setOnClickListener(this);
        hsStatisticsVisible = show;
    }

    @Override
    public void setVisibility(int visibility) {
        // Acts only on a real change: both requests are cancelled, then restarted only when
        // refreshing and becoming VISIBLE, so INVISIBLE and GONE leave them stopped.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);
            cancelTrendRequest();
            cancelPollRequest();
            if (started && visibility == VISIBLE) {
                requestTrend();
                requestHsStatistics();
            }
        }
    }

    /**
     * 返回全局的指数。
     *
     * @return 全局的指数
     */
    public static UPMarketData getGlobalIndex() {
        // Passing 0 takes the non-2 branch, so this returns the shared default of the first group.
        return getDefaultIndex(0);
    }

    /**
     * 获取全局指数。
     *
     * @param setCode 集合代码
     * @return 全局指数
     */
    public static UPMarketData getDefaultIndex(int setCode) {
        // Each call with the same group returns the same shared instance until setIndexData
        // replaces it; for example 2 yields the market 16 entry, while 0 or 1 yields the market 1
        // entry.
        if (setCode == 2) {
            if (sharedHkIndexData == null) {
                sharedHkIndexData = new UPMarketData();
                sharedHkIndexData.market = 16;
                sharedHkIndexData.name = "HSI";
                sharedHkIndexData.code = "恒生";
                sharedHkIndexData.type = 2;
            }
            return sharedHkIndexData;
        } else {
            if (sharedShIndexData == null) {
                sharedShIndexData = new UPMarketData();
                sharedShIndexData.market = 1;
                sharedShIndexData.name = "000001";
                sharedShIndexData.code = "沪";
                sharedShIndexData.type = 2;
            }
            return sharedShIndexData;
        }
    }

    /**
     * 获取是否显示沪深大盘情绪视图。
     *
     * @return 是否显示沪深大盘情绪视图
     */
    public boolean isShowHsStatistics() {
        return hsStatisticsVisible;
    }

    /**
     * 是否开启点击盘口模块功能
     *
     * @return 默认开启
     */
    public boolean isHandicapEnabled() {
        return true;
    }

    /**
     * 请求分时数据
     */
    public void requestTrend() {
        // Skipped when not started, hidden or with no index chosen.
        if (!started) {
            return;
        }
        if (getVisibility() != VISIBLE || selectedIndex == null) {
            return;
        }
        // With lastTickTime zeroed and ticks emptied, getLastValidIndex returns 0 and the
        // retry-count branch below is skipped.
        lastTickTime = 0;
        if(ticks != null){
            ticks.clear();
        }
        MarketParams params = new MarketParams(selectedIndex.market, selectedIndex.name);
        params.setOffset(getLastValidIndex(ticks));
        if (lastTickTime > 0) {
            params.setRetryCount(formatDateToInt(lastTickTime));
        }
        quoteManager.requestRank(period, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // Results after detach are dropped; only default-mode results are used.
                if (!attachedToWindow) {
                    return;
                }
                if (result.isDefaultMode()) {
                    List<Period> newQuotes = result.getPeriods();
                    // When the first new period's kind exceeds the old first one, that kind is
                    // parsed as a yyyyMMdd date and kept if parsing succeeds.
                    if (hasNewerTick(ticks, newQuotes)) {
                        long dateTime = parseDateTime(newQuotes.get(0).kind);
                        if (dateTime > 0) {
                            lastTickTime = dateTime;
                        }
                    }

                    // The merged list feeds chart slot 1, the last valid item index becomes the
                    // client's callback limit, and every accepted result triggers a fresh handicap
                    // request.
                    ticks = MarketUtils.mergeQuotes(ticks, newQuotes, 1);
                    trendView.setChartData(1, ticks);
                    quoteManager.setCallbackLimit(period, getLastValidIndex(ticks));

                    requestHandicap();
                }
            }
        });
    }

    /**
     * 撤销沪深大盘情绪的轮询请求。
     */
    public void cancelPollRequest() {
        if (pollManager != null) {
            // Poll tag 2 matches the one used in requestHsStatistics; it is stopped whether or not
            // the statistics view is shown.
            pollManager.stop(2);
        }
    }

    /**
     * 获取大盘设置编码对应的数据分组，默认是沪市。
     *
     * @return 大盘设置编码对应的数据分组
     */
    private List<UPMarketData> getIndexListBySetCode() {
        // The three arrays are passed together, so MarketUtils pairs entries by position.
        if (indexSetCode == 2) {
            return MarketUtils.buildMarketDataList(getResources().getIntArray(R.array.up_common_hk_index_setCodes),
                    getResources().getStringArray(R.array.up_common_hk_index_codes), getResources().getStringArray(R.array.up_common_hk_index_names), 5);
        } else {
            return MarketUtils.buildMarketDataList(getResources().getIntArray(R.array.up_common_index_setCodes),
                    getResources().getStringArray(R.array.up_common_index_codes), getResources().getStringArray(R.array.up_common_index_names), 5);
        }
    }

    /**
     * 更新指数的数据。
     */
    private void updateIndexViews() {
        // Each entry gets type 2 and the longest code length is tracked, starting at 1, to choose
        // the tab width; only the first three entries get tabs.
        final List<UPMarketData> hqDataList = getIndexListBySetCode();
        int indexCodeMaxLen = 1;
        for (int i = 0; i < hqDataList.size(); i++) {
            final UPMarketData quote = hqDataList.get(i);
            quote.type = 2;
            if (quote.code != null) {
                indexCodeMaxLen = Math.max(indexCodeMaxLen, quote.code.length());
            }
            if (i == 0) {
                final TextView category = findViewById(R.id.up_market_optional_category_1);
                category.setText(quote.code);
                category.setOnClickListener(this);
                categoryViewMap.put(category, quote);
            } else if (i == 1) {
                final TextView category = findViewById(R.id.up_market_optional_category_2);
                category.setText(quote.code);
                category.setOnClickListener(this);
                categoryViewMap.put(category, quote);
            } else if (i == 2) {
                final TextView category = findViewById(R.id.up_market_optional_category_3);
                category.setText(quote.code);
                category.setOnClickListener(this);
                categoryViewMap.put(category, quote);
            }
        }

        // Selects the group's shared default, which highlights its tab if one maps to the same
        // market and name.
        setIndexData(getDefaultIndex(indexSetCode));

        int indexHeight = getResources().getDimensionPixelSize(R.dimen.up_common_index_height);
        int dataWidth = getResources().getDimensionPixelSize(R.dimen.up_common_index_data_width);
        // A code longer than one character picks the larger width.
        int categoryWidth = indexCodeMaxLen > 1 ? getResources().getDimensionPixelSize(R.dimen.up_common_index_category_larger_width) :
                getResources().getDimensionPixelSize(R.dimen.up_common_index_category_width);
        // The chart fills what the data and category columns leave; for example screen 1080, data
        // 300 and category 120 give a 660-pixel-wide chart at index height.
        Rect trendRect = new Rect(0, 0, ScreenUtils.getScreenWidth(getContext()) - dataWidth - categoryWidth, indexHeight);
        trendView.setChartRect(0, trendRect);
        trendView.setData(getDefaultIndex(indexSetCode));
    }

    /**
     * 请求盘口数据。
     */
    private void requestHandicap() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        // Asks for a single item; only the first returned series is shown.
        MarketParams handicapParams = new MarketParams();
        handicapParams.setSingleCode(0);
        handicapParams.setCount(1);
        PollLauncher.startType2(context, handicapParams, new MarketResultCallback() {
            @Override
            public void onResponse(PollRequest request) {
                if (!attachedToWindow) {
                    return;
                }

                // A successful empty response clears the row through setHandicap(null), while a
                // failed one leaves the previous text.
                if (request.isSuccess()) {
                    final List<Series> handicaps = request.getQuotes();
                    if (handicaps != null && !handicaps.isEmpty()) {
                        setHandicap(handicaps.get(0));
                    } else {
                        setHandicap(null);
                    }
                }
            }
        });
    }

    /**
     * 请求沪深统计的数据。
     */
    private void requestHsStatistics() {
        // Runs only after inflation and when the statistics view has been turned on.
        if (pollManager == null || !isShowHsStatistics()) {
            return;
        }

        MarketParams params = new MarketParams();
        params.setSingleCode(12);
        // Tag 2 is the one cancelPollRequest stops; only the first summary item is shown.
        pollManager.start(2, params, new MarketResultCallback() {
            @Override
            public void onResponse(PollRequest request) {
                MarketSummaryData summaryData = request.getConfig();
                if (summaryData != null && summaryData.items != null && !summaryData.items.isEmpty()) {
                    MarketSummaryData.MarketSummaryItem item = summaryData.items.get(0);
                    hsStatisticsView.setStatistics(item.value, item.name, item.ratio);
                }
            }
        });
    }

    /**
     * 设置左侧指数行情列表的当前所选指数。
     *
     * @param marketData 当前所选指数
     */
    private void setIndexData(UPMarketData marketData) {
        // Null comes from an unmapped tab and is ignored; choosing the index already selected also
        // returns early, so no repeat request is made.
        if (marketData == null) {
            return;
        }
        if (selectedIndex == null || marketData.market != selectedIndex.market || !TextUtils.equals(marketData.name, selectedIndex.name)) {
            selectedIndex = marketData;
            // Saving into the group's shared default makes other instances and getDefaultIndex
            // open on this choice.
            if (indexSetCode == 2) {
                sharedHkIndexData = selectedIndex;
            } else {
                sharedShIndexData = selectedIndex;
            }
            for (Map.Entry<TextView, UPMarketData> entry : categoryViewMap.entrySet()) {
                final TextView category = entry.getKey();
                final UPMarketData quote = entry.getValue();
                if (quote.market == marketData.market && TextUtils.equals(quote.name, marketData.name)) {
                    category.setSelected(true);
                    trendView.setData(marketData);
                    category.setTextColor(getContext().getResources().getColor(R.color.up_common_control_selected_color));
                } else {
                    category.setSelected(false);
                    category.setTextColor(getContext().getResources().getColor(R.color.up_common_control_normal_color));
                }
            }
        } else {
            return;
        }
        // After a change the trend is requested, the chart and hqData are cleared so the panel
        // shows dashes until new data arrives, and the listener is told last.
        requestTrend();
        trendView.setChartData(1, (List<Period>) null);
        hqData = null;
        invalidate();
        if (callback != null) {
            callback.onIndexSelected(marketData);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Draws the top border, a vertical divider at the data column's left edge and a bottom
        // border at its bottom, then the panel over the children.
        int dataLeft = dataDrawView.getLeft();
        int dataBottom = dataDrawView.getBottom();
        canvas.drawLine(0, 0, getWidth(), 0, linePaint);
        canvas.drawLine(dataLeft, 0, dataLeft, dataBottom, linePaint);
        canvas.drawLine(0, dataBottom, getWidth(), dataBottom, linePaint);

        drawIndexPanel(canvas);
    }

    /**
     * 绘制数据
     *
     * @param canvas
     */
    private void drawIndexPanel(Canvas canvas) {
        final Context context = getContext();
        final Resources res = getResources();

        int marginLeft = dataDrawView.getLeft() + dataDrawView.getPaddingLeft();
        int marginTop = dataDrawView.getTop() + dataDrawView.getPaddingTop();
        int marginRight = dataDrawView.getRight() - dataDrawView.getPaddingRight();
        int marginBottom = dataDrawView.getBottom() - dataDrawView.getPaddingBottom();

        // Splits the padded data area into six equal rows; a 240-pixel content height gives rows
        // of 40.
        float itemHeight = (marginBottom - marginTop) / 6.0f;

        int saveCount = canvas.getSaveCount();
        canvas.translate(marginLeft, marginTop);

        labels[0] = res.getString(R.string.up_common_index_high);
        labels[1] = res.getString(R.string.up_common_index_low);
        labels[2] = res.getString(R.string.up_common_index_sum);
        labels[3] = res.getString(R.string.up_common_index_rise);
        labels[4] = res.getString(R.string.up_common_index_equal);
        labels[5] = res.getString(R.string.up_common_index_fall);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centers the text baseline in the first row; ascent is negative, so with row 40, ascent
        // -30 and descent 8 the baseline is 20 + 11 = 31.
        labelYs[0] = (itemHeight / 2.0f) - (fm.ascent + fm.descent) / 2.0f;
        labelYs[1] = labelYs[0] + itemHeight;
        labelYs[2] = labelYs[0] + 2 * itemHeight;
        labelYs[3] = labelYs[0] + 3 * itemHeight;
        labelYs[4] = labelYs[0] + 4 * itemHeight;
        labelYs[5] = labelYs[0] + 5 * itemHeight;
        // Passing null colors keeps textPaint's primary color, and x 0 puts the names at the left
        // edge.
        drawTextRows(canvas, labels, null, 0, labelYs, textPaint);

        int color = ColorPalette.getRiseColor(context);
        int equalColor = res.getColor(R.color.up_common_text_primary_color);
        int fallColor = ColorPalette.getFallColor(context);
        // Without data every value is a dash, colored rise, fall, equal, rise, equal, fall from
        // top to bottom.
        if (hqData == null) {
            labels[0] = "-";
            labels[1] = "-";
            labels[2] = "-";
            labels[3] = "-";
            labels[4] = "-";
            labels[5] = "-";
            labelColors[0] = color;
            labelColors[1] = fallColor;
            labelColors[2] = equalColor;
            labelColors[3] = color;
            labelColors[4] = equalColor;
            labelColors[5] = fallColor;
        } else {
            // The two price rows are colored by comparing each price with the open; the other rows
            // keep fixed colors.
            labels[0] = NumberFormatter.formatPrice(hqData.lowPrice, hqData.type);
            labels[1] = NumberFormatter.formatPrice(hqData.closePrice, hqData.type);
            labels[2] = NumberFormatter.formatAmount(hqData.turnover2);
            labels[3] = String.valueOf(hqData.rankIndex);
            labels[4] = String.valueOf(hqData.periodType);
            labels[5] = String.valueOf(hqData.stepCount);
            labelColors[0] = ColorPalette.getCompareColor(context, hqData.lowPrice, hqData.open);
            labelColors[1] = ColorPalette.getCompareColor(context, hqData.closePrice, hqData.open);
            labelColors[2] = equalColor;
            labelColors[3] = color;
            labelColors[4] = equalColor;
            labelColors[5] = fallColor;
        }
        fm = valuePaint.getFontMetrics();
        // Recomputed with valuePaint's metrics because its typeface can give a different ascent
        // and descent.
        float topY = (itemHeight / 2.0f) - (fm.ascent + fm.descent) / 2.0f;

        String highString = res.getString(R.string.up_common_index_high);
        Rect bounds = new Rect();
        textPaint.getTextBounds(highString, 0, highString.length(), bounds);
        // Values start after the width of the high label plus the margin dimension; a 48-pixel
        // label and a 12-pixel margin give x 60.
        int margin = res.getDimensionPixelSize(R.dimen.up_common_index_data_margin) + bounds.width();
        labelYs[0] = topY;
        labelYs[1] = topY + itemHeight;
        labelYs[2] = topY + 2 * itemHeight;
        labelYs[3] = topY + 3 * itemHeight;
        labelYs[4] = topY + 4 * itemHeight;
        labelYs[5] = topY + 5 * itemHeight;
        drawTextRows(canvas, labels, labelColors, margin, labelYs, valuePaint);

        canvas.restoreToCount(saveCount);
    }

    /**
     * 画多行文本
     *
     * @param canvas     画布
     * @param texts      文本数组
     * @param colors     文本颜色数组
     * @param startX     起始x坐标
     * @param startYList 起始y坐标数组
     * @param paint      画笔
     */
    private void drawTextRows(Canvas canvas, String[] texts, int[] colors, int startX, float[] startYList, Paint paint) {
        // texts, colors and startYList are indexed together, so each must have at least
        // texts.length entries.
        for (int i = 0; i < texts.length; i++) {
            if (colors != null) {
                paint.setColor(colors[i]);
            }
            canvas.drawText(texts[i], startX, startYList[i], paint);
        }
    }

    /**
     * 将yyyyMMdd格式的日期数字解析为时间戳，失败返回0
     *
     * @param date 日期数字
     * @return 时间戳
     */
    private long parseDateTime(int date) {
        try {
            // A string that does not parse as yyyyMMdd returns 0, which requestTrend treats as no
            // date.
            return dateFormat.parse(String.valueOf(date)).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * 格式化时间为数字
     *
     * @param time 时间
     * @return
     */
    private int formatDateToInt(long time) {
        int result = 0;
        try {
            // A parse failure leaves the result at 0.
            result = Integer.parseInt(dateFormat.format(new Date(time)));
        } catch (NumberFormatException e) {
            // ignore
        }
        return result;
    }

    /**
     * 判断是否有新的数据
     *
     * @param oldTicks 旧数据列表
     * @param newTicks 新数据列表
     * @return
     */
    private boolean hasNewerTick(List<Period> oldTicks, List<Period> newTicks) {
        // False when either list is null or empty; true only when the old first kind is strictly
        // smaller.
        return oldTicks != null && !oldTicks.isEmpty() && newTicks != null && !newTicks.isEmpty()
                && oldTicks.get(0).kind < newTicks.get(0).kind;
    }

    /**
     * 获取最近有效的数据索引
     *
     * @param quotes 数据列表
     * @return
     */
    private int getLastValidIndex(List<Period> quotes) {
        // Returns the last index of the final period's items, so 5 items give 4; an empty list or
        // empty items give 0.
        if (quotes != null && !quotes.isEmpty()) {
            Period tick = quotes.get(quotes.size() - 1);
            if (tick.items != null && tick.items.length != 0) {
                return tick.items.length - 1;
            }
        }
        return 0;
    }

    /**
     * 设置盘口信息
     *
     * @param series 盘口对象
     */
    private void setHandicap(Series series) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // A null series clears the time, name and suggestion text.
        if (series != null) {
            handicapTimeView.setText(formatMinutes(series.stage));
            handicapNameView.setText(series.code);
            setChangeType(context, handicapSuggestView, series.level);
        } else {
            handicapTimeView.setText(null);
            handicapNameView.setText(null);
            handicapSuggestView.setText(null);
        }
    }

    /**
     * 格式化分钟数
     *
     * @param minutes 分钟数
     * @return
     */
    private String formatMinutes(int minutes) {
        // Drops the last two digits, left-pads to four and inserts a colon after two: 93000
        // becomes 930, then 0930, then 09:30.
        StringBuilder strBuilder = new StringBuilder(5);
        strBuilder.append(minutes / 100);
        for (int i = 4 - strBuilder.length(); i > 0; i--) {
            strBuilder.insert(0, "0");
        }
        strBuilder.insert(2, ":");
        return strBuilder.toString();
    }

    /**
     * 设置异动类型
     *
     * @param context      Context
     * @param changeType   异动类型
     * @param subjectLevel 异动级别
     */
    private void setChangeType(Context context, TextView changeType, int subjectLevel) {
        // Levels 3 and 4 use the rise color and level 5 the fall color; any other level clears the
        // text and uses the equal color.
        if (subjectLevel == 3) {
            changeType.setText(R.string.up_market_subject_change_type_rapidly_up);
            changeType.setTextColor(ContextCompat.getColor(context, R.color.up_common_rise_color));
        } else if (subjectLevel == 4) {
            changeType.setText(R.string.up_market_subject_change_type_quickly_backup);
            changeType.setTextColor(ContextCompat.getColor(context, R.color.up_common_rise_color));
        } else if (subjectLevel == 5) {
            changeType.setText(R.string.up_market_subject_change_type_quickly_down);
            changeType.setTextColor(ContextCompat.getColor(context, R.color.up_common_fall_color));
        } else {
            changeType.setText(null);
            changeType.setTextColor(ContextCompat.getColor(context, R.color.up_common_equal_color));
        }
    }
}
