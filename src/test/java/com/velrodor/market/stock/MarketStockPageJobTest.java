package com.velrodor.market.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.velrodor.market.MarketIdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Stock page job: velrodor://market/stock with two stocks opens the stock pager on the one named by
 * "current"; the back button closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketStockPageJobTest {
    @Test
    public void stockLinkOpensPager() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("velrodor://market/stock?setcode=1_0&code=600519_000001&current=1"));
        ActivityController<MarketStockActivity> controller =
                Robolectric.buildActivity(MarketStockActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MarketStockActivity activity = controller.get();
        assertFalse(activity.isFinishing());
        ViewPager pager = activity.findViewById(MarketIdRes.up_market_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(MarketIdRes.up_market_back_btn).performClick();
        assertEquals(true, activity.isFinishing());
    }
}
