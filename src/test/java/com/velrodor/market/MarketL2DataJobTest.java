package com.velrodor.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.gooao.app.android.R;
import com.velrodor.market.money.MarketZJFYActivity;
import com.velrodor.market.money.MarketZJFYConstituentActivity;
import com.velrodor.sdk.market.stub.QuoteServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Market data jobs with the quote server stand-in running: the fund-flow tree map shows the blocks
 * of its type, each sized by its money flow, and a block opens its constituents.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketL2DataJobTest {
    private static QuoteServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = QuoteServer.start(18600);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** All n blocks placed with an area (the tree map sizes them by money flow; with none it gives them no area). */
    private static boolean blocksLaidOut(ViewGroup chart, int n) {
        if (chart.getChildCount() != n) {
            return false;
        }
        for (int i = 0; i < n; i++) {
            if (chart.getChildAt(i).getWidth() <= 0 || chart.getChildAt(i).getHeight() <= 0) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void treeMapShowsBlocksByMoneyFlow() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://market/zjfy?type=industry"));
        MarketZJFYActivity activity = Robolectric.buildActivity(MarketZJFYActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ViewGroup chart = activity.findViewById(R.id.up_market_zjfy_tree_view);
        // the stand-in's two industry blocks (银行, 证券)
        for (int i = 0; i < 300 && !blocksLaidOut(chart, 2); i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("two industry blocks with money flow", blocksLaidOut(chart, 2));

        chart.getChildAt(0).performClick();
        Intent block = shadowOf(activity).getNextStartedActivity();
        assertEquals(MarketZJFYConstituentActivity.class.getName(), block.getComponent().getClassName());
        assertTrue(block.getStringExtra("code"), Arrays.asList("880471", "880472").contains(block.getStringExtra("code")));
    }
}
