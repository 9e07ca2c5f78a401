package com.velrodor.sdk.marketui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Movement;
import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.marketui.chart.indicator.MacdIndicator;
import com.velrodor.sdk.marketui.chart.indicator.RsiIndicator;
import com.velrodor.sdk.marketui.chart.indicator.VolumeIndicator;
import com.velrodor.sdk.marketui.chart.minute.LbChart;
import com.velrodor.sdk.marketui.chart.minute.MacdChart;
import com.velrodor.sdk.marketui.i.indicator.DealVolumeChart;
import com.velrodor.sdk.marketui.i.indicator.TrendChart;
import com.velrodor.sdk.marketui.indicator.CandleChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Charts job: a K-line chart view with VOL, MACD and RSI panes fed with bars, zoomed, moved and
 * drawn; the indicators' ranges come from the bars.
 */
@RunWith(RobolectricTestRunner.class)
public class StockChartJobTest {
    @Test
    public void klineIndicatorsComputeAndDraw() {
        Context context = RuntimeEnvironment.getApplication();
        UPMarketUIStockTrendView view = new UPMarketUIStockTrendView(context);
        VolumeIndicator vol = new VolumeIndicator(context, view, 0, 4);
        MacdIndicator macd = new MacdIndicator(context, view, 1);
        RsiIndicator rsi = new RsiIndicator(context, view, 2);
        CandleChart kline = new CandleChart(context, view, 0, 4, 0);
        view.setRenders(kline, vol, macd, rsi);
        view.setSupportDragAndScale(true);

        List<Movement> bars = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            Movement m = new Movement();
            m.close = 10 + i * 0.1;
            m.open = m.close - 0.05;
            m.high = m.close + 0.1;
            m.low = m.open - 0.1;
            m.volume = 100L * (i + 1);
            bars.add(m);
        }
        UPMarketData data = new UPMarketData();
        data.market = 1;
        data.code = "600000";
        data.decimals = 2;
        view.setKLineData(data, 1, bars);

        // 60 bars are shown by default: the newest are 41..100 lots.
        assertEquals(100.0, vol.maxValue, 1e-9);
        assertEquals(0.0, vol.minValue, 1e-9);
        // Prices only rise, so every RSI value is 100 and DIF stays above zero.
        assertEquals(100.0, rsi.maxValue, 1e-9);
        assertEquals(100.0, rsi.minValue, 1e-9);
        assertTrue(macd.maxValue > 0);
        // The price axis covers the shown bars' highs (20.0) and lows (13.85) with some margin.
        assertTrue(kline.maxValue > 20.0 && kline.minValue < 13.85);

        view.zoomIn();
        assertEquals(100.0, vol.maxValue, 1e-9);
        view.moveKLine(-10, true);
        assertTrue(vol.maxValue < 100.0);

        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 900);
        Bitmap bitmap = Bitmap.createBitmap(720, 900, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        assertTrue(vol.contentRect.height() > 0);
        assertTrue(vol.contentRect.top >= kline.contentRect.bottom);
        assertTrue(macd.contentRect.top >= vol.contentRect.bottom);
        assertNotNull(view.getDisplayArguments());
    }

    @Test
    public void minuteIndicatorsComputeAndDraw() {
        Context context = RuntimeEnvironment.getApplication();
        UPMarketUIStockTrendView view = new UPMarketUIStockTrendView(context);
        DealVolumeChart deal = new DealVolumeChart(context, view);
        MacdChart macd = new MacdChart(context, view, 1);
        LbChart lb = new LbChart(context, view);
        TrendChart trend = new TrendChart(context, view, 3);
        view.setRenders(trend, deal, macd, lb);

        UPMarketData data = new UPMarketData();
        data.market = 1;
        data.code = "600000";
        data.decimals = 2;
        data.volumeRatio = 2f;
        view.setData(data);

        Period day = new Period();
        day.price = 10;
        day.items = new Period.Candle[240];
        for (int i = 0; i < 240; i++) {
            Period.Candle c = new Period.Candle();
            c.open = 10 + i * 0.01;
            c.volume = 100;
            c.turnover = i;
            day.items[i] = c;
        }
        List<Period> days = new ArrayList<>();
        days.add(day);
        view.setMinuteData(1, days);

        // The price line runs 10.00..12.39 and the axis covers it.
        assertTrue(trend.maxValue >= 12.39 && trend.minValue <= 10.0);
        assertNotNull(trend.getItemInfo(0));
        // Turnover runs 0..239; the zero of the first minute is left out of the minimum.
        assertEquals(239.0, deal.maxValue, 1e-9);
        assertEquals(1.0, deal.minValue, 1e-9);
        // An even 100 lots a minute against a volume ratio of 2: the ratio is 2 all day.
        assertEquals(2.0, lb.maxValue, 1e-9);
        assertEquals(2.0, lb.minValue, 1e-9);
        // The price only rises, so the last DIF is above zero.
        assertTrue(macd.maxValue > 0);

        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 900);
        Bitmap bitmap = Bitmap.createBitmap(720, 900, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        assertTrue(lb.contentRect.top >= macd.contentRect.bottom);
    }
}
