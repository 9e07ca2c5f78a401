package com.velrodor.sdk.marketui.indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Depth;
import com.velrodor.sdk.market.model.Level2;
import com.velrodor.sdk.market.model.Movement;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.IndicatorParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** DMA of five bars and DDY, DDZ of a few Level2 snapshots, worked out by hand. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorValuesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Level k holds k * buy and k * sell: levels 1-4 sum to 10x, levels 1-2 to 3x. */
    private static Depth depth(long buy, long sell) {
        Depth d = new Depth();
        d.buyVolume1 = buy;
        d.buyVolume2 = 2 * buy;
        d.buyVolume3 = 3 * buy;
        d.buyVolume4 = 4 * buy;
        d.sellVolume1 = sell;
        d.sellVolume2 = 2 * sell;
        d.sellVolume3 = 3 * sell;
        d.sellVolume4 = 4 * sell;
        return d;
    }

    private static Level2 snap(long askBuy, long askSell, long lastBuy, long lastSell) {
        Level2 p = new Level2();
        p.ask = depth(askBuy, askSell);
        p.last = depth(lastBuy, lastSell);
        return p;
    }

    @Test
    public void dmaOfFiveBars() {
        // DMA(2,3,2) as the indicator settings page saves it: short MA 2, long MA 3, AMA 2
        IndicatorParams.set(context, 113, 0, 2);
        IndicatorParams.set(context, 113, 1, 3);
        IndicatorParams.set(context, 113, 2, 2);
        DmaIndicator dma = new DmaIndicator(context, new UPMarketUIStockTrendView(context), 1);
        List<Movement> bars = new ArrayList<>();
        for (double close : new double[] {10, 12, 14, 13, 17}) {
            Movement m = new Movement();
            m.close = close;
            bars.add(m);
        }
        dma.setKLineData(0, bars);

        // bars 0-1: both MAs average the same closes, DMA 0
        // bar 2: (12+14)/2 - (10+12+14)/3 = 13 - 12 = 1; AMA (0+1)/2
        assertEquals(1.0, dma.mItems.get(2).dma, 1e-9);
        assertEquals(0.5, dma.mItems.get(2).ama, 1e-9);
        // bar 3: 13.5 - 13 = 0.5; AMA (1+0.5)/2. bar 4: 15 - 44/3 = 1/3; AMA (0.5+1/3)/2
        assertEquals(0.5, dma.mItems.get(3).dma, 1e-9);
        assertEquals(0.75, dma.mItems.get(3).ama, 1e-9);
        assertEquals(1.0 / 3, dma.mItems.get(4).dma, 1e-9);
        assertEquals(5.0 / 12, dma.mItems.get(4).ama, 1e-9);
        assertEquals(5, dma.mItems.get(4).index);
    }

    @Test
    public void ddyWaitsForThePreviousCloseOfTheQuote() {
        DdyIndicator ddy = new DdyIndicator(context, new UPMarketUIStockTrendView(context));
        List<Level2> points = new ArrayList<>();
        points.add(snap(1, 0, 1, 3));
        points.add(snap(2, 0, 3, 1));
        points.add(new Level2());
        points.add(snap(1, 0, 0, 0));
        points.add(snap(1, 0, 1, 4));
        ddy.setPoints(points, points.size());
        assertTrue(ddy.mItems.isEmpty());

        UPMarketData data = new UPMarketData();
        data.prevClose = 10;
        assertTrue(ddy.updateData(data));

        // DDY = (last sell - last buy) / (last sell + buy) * ask buy * 100 / 10, levels 1-4:
        // 20/40 * 100 = 50; -20/40 * 200 = -100; (no depths: a null place); no last volume: 0; 30/50 * 100 = 60
        assertEquals(5, ddy.mItems.size());
        assertNull(ddy.mItems.get(2));
        // DDY60 = SMA(DDY,60,1) from the first value: 50, (-100 + 59*50)/60 = 47.5, ...;
        // DDY5 and DDY10 average the DDY60 values so far: (50 + 47.5)/2
        DdyIndicator.DdyPoint p = ddy.mItems.get(1);
        assertEquals(-100, p.ddy, 1e-9);
        assertEquals(47.5, p.ddy60, 1e-9);
        assertEquals(48.75, p.ddy5, 1e-9);
        assertEquals(48.75, p.ddy10, 1e-9);
        assertEquals(0, ddy.mItems.get(3).ddy, 0);
        double s3 = 59 * 47.5 / 60;
        double s4 = (60 + 59 * s3) / 60;
        p = ddy.mItems.get(4);
        assertEquals(60, p.ddy, 1e-9);
        assertEquals(s4, p.ddy60, 1e-9);
        assertEquals((50 + 47.5 + s3 + s4) / 4, p.ddy5, 1e-9);
    }

    @Test
    public void ddzOfThreeSnapshots() {
        DdzIndicator ddz = new DdzIndicator(context, new UPMarketUIStockTrendView(context));
        List<Level2> points = new ArrayList<>();
        points.add(snap(2, 1, 1, 1));
        points.add(snap(1, 2, 0, 1));
        points.add(snap(2, 1, 0, 0));
        ddz.setPoints(points, points.size());

        // avgVol = ask (buy + sell) / last (buy + sell), levels 1-4; bigBuy = ask buy 1-2 / last buy,
        // bigSell likewise, each left raw when its divisor is 0; diff = bigBuy - bigSell + avgVol;
        // DDZ = (bigBuy - bigSell) / avgVol, 0 when avgVol is 0.
        // 1: avgVol 30/20 = 1.5, 6/10 - 3/10 = 0.3: diff 1.8, DDZ 0.2
        // 2: avgVol 30/10 = 3, bigBuy raw 3, bigSell 6/10: diff 5.4, DDZ 0.8
        // 3: avgVol 0, raw 6 - 3 = 3: diff 3, DDZ 0
        double[][] expected = {{1.5, 1.8, 0.2}, {3, 5.4, 0.8}, {0, 3, 0}};
        for (int i = 0; i < 3; i++) {
            DdzIndicator.DdzPoint p = ddz.mItems.get(i);
            assertEquals(expected[i][0], p.avgVol, 1e-9);
            assertEquals(expected[i][1], p.diff, 1e-9);
            assertEquals(expected[i][2], p.ddz, 1e-9);
        }
    }
}
