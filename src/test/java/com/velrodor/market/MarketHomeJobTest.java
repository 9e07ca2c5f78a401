package com.velrodor.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gooao.app.android.R;
import com.sun.net.httpserver.HttpServer;
import com.velrodor.fragment.MarketMainFragment;
import com.velrodor.market.db.ConfigStore;
import com.velrodor.market.grail.MarketGrailActivity;
import com.velrodor.market.grail.MarketZDFBView;
import com.velrodor.market.hq.fragment.abnormal.MarketHqHSAbnormalMainFragment;
import com.velrodor.market.money.MarketZJFYActivity;
import com.velrodor.market.setting.MarketMyIndicatorActivity;
import com.velrodor.market.subject.MarketSubjectChangeActivity;
import com.velrodor.sdk.market.stub.QuoteServer;
import com.velrodor.standin.DataCenterStandIn;
import com.velrodor.taf.TAFManager;
import com.velrodor.taf.stub.TafStubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Market jobs: the Market tab shows the market home with its tabs; subject, fund-flow tree map,
 * my-indicator and grail pages open (the subject page with its subjects' stocks quoted, the grail
 * with its rise/fall counts); the abnormal section switches its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketHomeJobTest {
    private static QuoteServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = QuoteServer.start(18600);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void marketTabShowsHomeTabs() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarketMainFragment.goMarket("market", "hs", "");
        MarketMainFragment fragment = new MarketMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RadioGroup group = fragment.getView().findViewById(R.id.up_market_main_radio_group);
        assertEquals(R.id.up_market_main_segment_market, group.getCheckedRadioButtonId());
        ViewPager pager = fragment.getView().findViewById(R.id.up_market_view_pager);
        assertNotNull(pager);
        assertEquals(5, pager.getAdapter().getCount());
        View root = fragment.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.up_market_hs_abnormal_container));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void subjectChangeLinkOpensList() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://market/subject?type=change"));
        MarketSubjectChangeActivity activity = Robolectric.buildActivity(MarketSubjectChangeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.up_market_subject_recycler);
        assertEquals(View.VISIBLE, list.getVisibility());
        activity.findViewById(R.id.up_market_back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void subjectPageShowsSubjectsWithQuotes() throws Exception {
        // the subjects and their stocks come from the data centre, their changes from the quote server
        HttpServer dataCenter = DataCenterStandIn.start(0);
        System.setProperty("velrodor.datacenter.url", "http://127.0.0.1:" + dataCenter.getAddress().getPort() + "/datacenter");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://market/subject"));
            MarketSubjectChangeActivity activity = Robolectric.buildActivity(MarketSubjectChangeActivity.class, intent).setup().get();
            View row = activity.findViewById(R.id.up_news_subject_lastest_item_1);
            TextView ratio = row.findViewById(R.id.up_market_subject_list_stock_1_ratio);
            for (int i = 0; i < 200 && !ratio.getText().toString().endsWith("%"); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("新能源车", ((TextView) row.findViewById(R.id.up_market_subject_list_name)).getText().toString());
            assertEquals("比亚迪", ((TextView) row.findViewById(R.id.up_market_subject_list_stock_1_name)).getText().toString());
            assertTrue(ratio.getText().toString(), ratio.getText().toString().endsWith("%"));
        } finally {
            System.clearProperty("velrodor.datacenter.url");
            dataCenter.stop(0);
        }
    }

    @Test
    public void zjfyLinkShowsTreeMapTypes() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://market/zjfy?type=concept"));
        MarketZJFYActivity activity = Robolectric.buildActivity(MarketZJFYActivity.class, intent).setup().get();
        RadioGroup group = activity.findViewById(R.id.up_market_zjfy_type_group);
        assertEquals(R.id.up_market_zjfy_type_concept, group.getCheckedRadioButtonId());
        group.check(R.id.up_market_zjfy_type_region);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void myIndicatorDeleteIsSaved() {
        MarketMyIndicatorActivity activity = Robolectric.buildActivity(MarketMyIndicatorActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.up_market_my_indicator_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        int before = list.getAdapter().getItemCount();
        assertTrue(before > 2);
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(2);
        last.itemView.findViewById(R.id.up_market_indicator_delete).performClick();
        assertEquals(before - 1, list.getAdapter().getItemCount());
        assertEquals(before - 1, MarketMyIndicatorActivity.getMyIndicatorIds(activity).size());
        assertNotNull(ConfigStore.getInstance(activity).getConfig("my_indicator_ids"));
    }

    @Test
    public void abnormalSectionSwitchesTabs() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarketHqHSAbnormalMainFragment fragment = MarketHqHSAbnormalMainFragment.newInstance();
        fragment.setActiveState(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RadioGroup group = fragment.getView().findViewById(R.id.up_market_abnormal_main_group);
        group.check(R.id.up_market_abnormal_main_dxjl);
        shadowOf(Looper.getMainLooper()).idle();
        RadioGroup dxjlTabs = fragment.getView().findViewById(R.id.up_market_abnormal_stock_group);
        assertEquals(3, dxjlTabs.getChildCount());
        ViewPager pager = fragment.getView().findViewById(R.id.up_market_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void grailPageShowsRiseFallCounts() throws Exception {
        // the rise/fall counts come from the fu-pan servant, computed from the quote server's stocks
        TafStubServer taf = TafStubServer.start(0);
        System.setProperty(TAFManager.SERVER_PROPERTY, taf.address());
        try {
            MarketGrailActivity activity = Robolectric.buildActivity(MarketGrailActivity.class).setup().get();
            assertNotNull(activity.findViewById(R.id.up_market_grail_zjfy_chart_view));
            MarketZDFBView zdfb = activity.findViewById(R.id.up_market_grail_zdfb_view);
            for (int i = 0; i < 200 && zdfb.getCount(1) + zdfb.getCount(2) + zdfb.getCount(3) == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(zdfb.getCount(1) + zdfb.getCount(2) + zdfb.getCount(3) > 0);
            assertTrue(zdfb.getCount(0) <= zdfb.getCount(1) && zdfb.getCount(4) <= zdfb.getCount(3));
            assertFalse(activity.isFinishing());
        } finally {
            System.clearProperty(TAFManager.SERVER_PROPERTY);
            taf.stop();
        }
    }
}
