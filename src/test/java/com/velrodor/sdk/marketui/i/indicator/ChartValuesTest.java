package com.velrodor.sdk.marketui.i.indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.util.SparseArray;

import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Depth;
import com.velrodor.sdk.market.model.Level2;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/** DDX, DDY and capital-flow values of a few minute snapshots, worked out by hand. */
@RunWith(RobolectricTestRunner.class)
public class ChartValuesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Tier k (super, big, medium, small) holds k * buy and k * sell, so the tiers sum to 10x. */
    private static Depth depth(double buy, double sell) {
        Depth d = new Depth();
        d.superBuy = buy;
        d.bigBuy = 2 * buy;
        d.mediumBuy = 3 * buy;
        d.smallBuy = 4 * buy;
        d.superSell = sell;
        d.bigSell = 2 * sell;
        d.mediumSell = 3 * sell;
        d.smallSell = 4 * sell;
        return d;
    }

    /** Minute t: amounts and fund flow from buy and sell, order counts from the order numbers. */
    private static Level2 snap(int t, double buy, double sell, double buyOrders, double sellOrders) {
        Level2 p = new Level2();
        p.time = p.count = t;
        p.amounts = p.fundFlow = depth(buy, sell);
        p.orderCounts = depth(buyOrders, sellOrders);
        return p;
    }

    /** As the trend view feeds it: the quote (previous close 10, x 100), then the snapshots. */
    private static void feed(AbstractChartRenderer<?> chart, Level2... points) {
        UPMarketData data = new UPMarketData();
        data.prevClose = 10;
        data.x = 100;
        chart.updateData(data);
        chart.setPoints(new ArrayList<>(Arrays.asList(points)), points.length);
    }

    @SuppressWarnings("unchecked")
    private static <V> SparseArray<V> values(Object chart, String name) throws Exception {
        Field f = chart.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (SparseArray<V>) f.get(chart);
    }

    @Test
    public void ddxAndItsRunningAverage() throws Exception {
        DdxChart ddx = new DdxChart(context, new UPMarketUIStockTrendView(context));
        Level2 noAmounts = snap(3, 1, 0, 0, 0);
        noAmounts.amounts = null;
        feed(ddx, snap(1, 2, 1, 0, 0), snap(2, 1, 3, 0, 0), noAmounts, snap(4, 0, 0, 0, 0));

        // DDX = (super + big buy - super - big sell) * 100 / 10: 1: (2+4-1-2) * 10 = 30;
        // 2: (1+2-3-6) * 10 = -60, average -15; 3 has no amounts; 4: 0, average (30-60+0)/3
        SparseArray<DdxChart.DdxValue> v = values(ddx, "valueById");
        assertEquals(30, v.get(1).value, 1e-9);
        assertEquals(30, v.get(1).average, 1e-9);
        assertEquals(-60, v.get(2).value, 1e-9);
        assertEquals(-15, v.get(2).average, 1e-9);
        assertNull(v.get(3));
        assertEquals(-10, v.get(4).average, 1e-9);
    }

    @Test
    public void ddyOfOrderShareAndBuyAmount() throws Exception {
        DdyChart ddy = new DdyChart(context, new UPMarketUIStockTrendView(context));
        feed(ddy, snap(1, 1, 0, 2, 3), snap(2, 2, 0, 3, 1), snap(3, 1, 0, 0, 0));

        // DDY = (sell orders - buy orders) / all orders * buy amount * 100 / 10, tiers summed:
        // 1: 10/50 * 100 = 20; 2: -20/40 * 200 = -100, average -40; 3: no orders: 0, average -80/3
        SparseArray<DdyChart.DdyValue> v = values(ddy, "valueById");
        assertEquals(20, v.get(1).value, 1e-9);
        assertEquals(-100, v.get(2).value, 1e-9);
        assertEquals(-40, v.get(2).average, 1e-9);
        assertEquals(0, v.get(3).value, 0);
        assertEquals(-80 / 3.0, v.get(3).average, 1e-9);
    }

    @Test
    public void capitalFlowSumsEachTiersNetShare() throws Exception {
        CapitalFlowChart flow = new CapitalFlowChart(context, new UPMarketUIStockTrendView(context));
        feed(flow, snap(1, 3, 1, 0, 0), snap(2, 1, 2, 0, 0), snap(3, 5, 0, 0, 0));

        // tier k adds k * (buy - sell) * 100 / 100 a minute, summed from the first:
        // 1: 2, 4, 6, 8; 2: + (-1, -2, -3, -4) = 1, 2, 3, 4; 3: + (5, 10, 15, 20) = 6, 12, 18, 24
        SparseArray<CapitalFlowChart.StatsItem> v = values(flow, "mStats");
        assertEquals(1, v.get(2).superLarge, 1e-9);
        assertEquals(4, v.get(2).small, 1e-9);
        CapitalFlowChart.StatsItem s = v.get(3);
        assertEquals(6, s.superLarge, 1e-9);
        assertEquals(12, s.large, 1e-9);
        assertEquals(18, s.medium, 1e-9);
        assertEquals(24, s.small, 1e-9);
    }
}
