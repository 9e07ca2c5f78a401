package com.velrodor.sdk.marketui.indicator;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.velrodor.sdk.market.model.Movement;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** KDJ(9,3,3) of three bars, worked out by hand. */
@RunWith(RobolectricTestRunner.class)
public class KdjIndicatorTest {
    private static Movement bar(double high, double low, double close) {
        Movement m = new Movement();
        m.high = high;
        m.low = low;
        m.open = m.close = close;
        return m;
    }

    @Test
    public void kdjOfThreeBars() {
        Context context = RuntimeEnvironment.getApplication();
        KdjIndicator kdj = new KdjIndicator(context, new UPMarketUIStockTrendView(context), 1);
        List<Movement> bars = new ArrayList<>();
        bars.add(bar(10, 8, 9));
        bars.add(bar(12, 9, 11));
        bars.add(bar(13, 10, 10));
        kdj.setKLineData(0, bars);

        // bar 1: RSV = (11-8)/(12-8) = 75; K = 75/3 = 25; D = 25/3; J = 3K - 2D
        KdjIndicator.KdjPoint p = kdj.mItems.get(1);
        assertEquals(25.0, p.k, 1e-9);
        assertEquals(25.0 / 3, p.d, 1e-9);
        assertEquals(75.0 - 50.0 / 3, p.j, 1e-9);
        // bar 2: RSV = (10-8)/(13-8) = 40; K = (40 + 2*25)/3 = 30; D = (30 + 2*25/3)/3
        p = kdj.mItems.get(2);
        assertEquals(30.0, p.k, 1e-9);
        assertEquals((30.0 + 50.0 / 3) / 3, p.d, 1e-9);
        assertEquals(90.0 - 2 * (30.0 + 50.0 / 3) / 3, p.j, 1e-9);
        // the first bar is the zero the smoothing starts from
        assertEquals(0.0, kdj.mItems.get(0).k, 0);
    }
}
