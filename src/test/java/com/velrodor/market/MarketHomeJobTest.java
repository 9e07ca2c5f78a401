package com.velrodor.market;

import static com.velrodor.TestSupport.first;
import static com.velrodor.TestSupport.waitFor;
import static com.velrodor.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gooao.app.android.R;
import com.sun.net.httpserver.HttpServer;
import com.velrodor.TestSupport;
import com.velrodor.fragment.MarketMainFragment;
import com.velrodor.market.db.ConfigStore;
import com.velrodor.market.grail.MarketGrailActivity;
import com.velrodor.market.grail.MarketZDFBView;
import com.velrodor.market.hq.fragment.MarketHqHKFragment;
import com.velrodor.market.hq.fragment.MarketHqHSFragment;
import com.velrodor.market.hq.fragment.abnormal.MarketHqHSAbnormalMainFragment;
import com.velrodor.market.money.MarketZJFYActivity;
import com.velrodor.market.setting.MarketIndexMainActivity;
import com.velrodor.market.setting.MarketMyIndicatorActivity;
import com.velrodor.market.subject.MarketSubjectChangeActivity;
import com.velrodor.market.subject.MarketSubjectOpportunityActivity;
import com.velrodor.sdk.market.stub.HsgtFlowPage;
import com.velrodor.standin.DataCenterStandIn;
import com.velrodor.taf.TAFManager;
import com.velrodor.taf.stub.TafStubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.stream.IntStream;
import java.util.stream.Stream;

/**
 * Market jobs: the Market tab shows the market home with its tabs; subject, subject change,
 * fund-flow tree map, my-indicator, chart setting and grail pages open (the subject page and its
 * latest opportunities with their stocks quoted, the grail with its rise/fall counts and its blocks
 * by money flow); the abnormal section lists new highs and short-term moves; the 沪深 tab shows the
 * two markets' and 沪深港通's inflows.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketHomeJobTest {
    @ClassRule
    public static final ExternalResource QUOTES = TestSupport.quoteServer();
    @Rule
    public final ExternalResource settle = TestSupport.settle();
    private static TafStubServer taf;
    private static HttpServer hsgt;

    @BeforeClass
    public static void startServer() throws Exception {
        // the fu-pan, stock anomaly and other quote-side servants come over HTTP, as does the 沪深港通 flow page
        taf = TafStubServer.start(0);
        System.setProperty(TAFManager.SERVER_PROPERTY, taf.address());
        hsgt = HsgtFlowPage.start(0);
        System.setProperty("gooao.hsgt.url", "http://127.0.0.1:" + hsgt.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(TAFManager.SERVER_PROPERTY);
        System.clearProperty("gooao.hsgt.url");
        taf.stop();
        hsgt.stop(0);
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
    public void subjectChangeLinkOpensList() throws Exception {
        // the day's block changes come from the fu-pan servant, computed from the quote server's blocks
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://market/subject?type=change"));
        MarketSubjectChangeActivity activity = Robolectric.buildActivity(MarketSubjectChangeActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.up_market_subject_recycler);
        waitFor(activity.getWindow().getDecorView(), "block change rows", () -> list.getChildCount() > 0);
        TextView block = list.getChildAt(0).findViewById(R.id.up_news_change_item_subject_name);
        assertTrue(block.getText().toString(), Arrays.asList("银行", "证券", "新能源车", "白酒", "上海板块", "深圳板块").contains(block.getText().toString()));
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
            waitFor("subject quotes", () -> ratio.getText().toString().endsWith("%"));
            assertEquals("新能源车", ((TextView) row.findViewById(R.id.up_market_subject_list_name)).getText().toString());
            assertEquals("比亚迪", ((TextView) row.findViewById(R.id.up_market_subject_list_stock_1_name)).getText().toString());
            // 市场热点概念: the hottest concept block by name, with its change
            View hot = activity.findViewById(R.id.up_news_subject_hot_item_1);
            waitFor("hot concept", () -> Arrays.asList("新能源车", "白酒").contains(((TextView) hot.findViewById(R.id.up_news_subject_hot_code_name)).getText().toString()));
            String hotRatio = ((TextView) hot.findViewById(R.id.up_news_subject_hot_code_ratio)).getText().toString();
            assertTrue(hotRatio, hotRatio.matches("[+-]\\d{1,2}\\.\\d\\d%"));
            hot.performClick();
            String hotCodes = shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("code");
            assertTrue(hotCodes, hotCodes.matches("\\d+(_\\d+)*"));
            assertTrue(ratio.getText().toString(), ratio.getText().toString().endsWith("%"));
            // the subject's own change, quoted as its block
            String subjectRatio = ((TextView) row.findViewById(R.id.up_market_subject_list_ratio)).getText().toString();
            assertTrue(subjectRatio, subjectRatio.matches("[+-]\\d+\\.\\d\\d%"));

            // the latest opportunities: the same subjects, their own and their stocks' changes quoted
            activity.findViewById(R.id.up_news_subject_title_last_opportunity).performClick();
            Intent opportunities = shadowOf(activity).getNextStartedActivity();
            MarketSubjectOpportunityActivity page = Robolectric.buildActivity(MarketSubjectOpportunityActivity.class, opportunities).setup().get();
            RecyclerView list = page.findViewById(R.id.up_market_subject_recycler);
            waitFor(page.getWindow().getDecorView(), "opportunity quotes", () -> list.getChildCount() > 0
                    && ((TextView) list.getChildAt(0).findViewById(R.id.up_market_subject_list_stock_1_ratio)).getText().toString().endsWith("%")
                    && ((TextView) list.getChildAt(0).findViewById(R.id.up_market_subject_list_ratio)).getText().toString().matches("[+-]\\d+\\.\\d\\d%"));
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
    public void abnormalSectionSwitchesTabs() throws Exception {
        // the new highs come from the stock anomaly servant, the short-term moves from the quote server
        View root = showTab(MarketHqHSAbnormalMainFragment.newInstance());
        // a new high tops the highs of up to 60 trade days before it
        waitFor(root, "new high rows", () -> IntStream.rangeClosed(1, 60).anyMatch(n -> withText(root, "创新高(" + n + ")") != null));
        RadioGroup group = root.findViewById(R.id.up_market_abnormal_main_group);
        group.check(R.id.up_market_abnormal_main_dxjl);
        shadowOf(Looper.getMainLooper()).idle();
        RadioGroup dxjlTabs = root.findViewById(R.id.up_market_abnormal_stock_group);
        assertEquals(3, dxjlTabs.getChildCount());
        ViewPager pager = root.findViewById(R.id.up_market_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        waitFor(root, "short-term move rows", () -> Stream.of("主力买入", "主力卖出", "火箭发射", "高台跳水").anyMatch(type -> withText(root, type) != null));
    }

    @Test
    public void settingLinkListsIndexRows() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://market/setting"));
        MarketIndexMainActivity activity = Robolectric.buildActivity(MarketIndexMainActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView[] list = new RecyclerView[1];
        // several rows on the screen, each a row high
        waitFor(root, "index rows", () -> (list[0] = first(root, RecyclerView.class)) != null
                && list[0].getChildCount() > 2 && list[0].getChildAt(0).getHeight() > 0 && list[0].getChildAt(0).getHeight() < list[0].getHeight() / 3);
        // where 五档 goes: a title, and the places beside and below the minute chart
        assertTrue(withText(root, "五档显示位置") != null && withText(root, "分时图右侧") != null && withText(root, "分时图下方") != null);
    }

    @Test
    public void grailPageShowsRiseFallCounts() throws Exception {
        // the rise/fall counts come from the fu-pan servant, computed from the quote server's stocks
        MarketGrailActivity activity = Robolectric.buildActivity(MarketGrailActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.up_market_grail_zjfy_chart_view));
        MarketZDFBView zdfb = activity.findViewById(R.id.up_market_grail_zdfb_view);
        waitFor("rise/fall counts", () -> zdfb.getCount(1) + zdfb.getCount(2) + zdfb.getCount(3) > 0);
        assertTrue(zdfb.getCount(0) <= zdfb.getCount(1) && zdfb.getCount(4) <= zdfb.getCount(3));
        // 资金风云: the industry blocks (银行, 证券), each given an area by its money flow
        ViewGroup chart = activity.findViewById(R.id.up_market_grail_zjfy_chart_view);
        waitFor(activity.getWindow().getDecorView(), "two industry blocks", () -> chart.getChildCount() == 2
                && chart.getChildAt(0).getWidth() > 0 && chart.getChildAt(1).getHeight() > 0);
        assertFalse(activity.isFinishing());
    }

    /** A market home tab as the market tab shows it, active. */
    private static View showTab(MarketBaseFragment tab) {
        TestSupport.Host host = Robolectric.buildActivity(TestSupport.Host.class).setup().get();
        tab.setActiveState(true);
        host.getSupportFragmentManager().beginTransaction().add(TestSupport.Host.CONTAINER, tab).commitNow();
        return host.getWindow().getDecorView();
    }

    @Test
    public void hsTabShowsInflowsAndBlockLeaders() throws Exception {
        // 沪深: the two markets' main net inflow and 沪深港通's, each an amount
        View root = showTab(new MarketHqHSFragment());
        for (int id : new int[]{R.id.up_market_money_inflow_hs, R.id.up_market_money_inflow_hsgt}) {
            TextView inflow = root.findViewById(id);
            waitFor(root, "inflow amount", () -> inflow.getText().toString().matches("-?\\d+(\\.\\d+)?[万亿]?"));
        }
        // a hot block's row, its change and then its leading stock with that stock's change
        TextView change = root.findViewById(R.id.up_market_bolck_zdf_1);
        waitFor(root, "hot blocks", () -> change.getText().toString().endsWith("%"));
        String lead = ((TextView) root.findViewById(R.id.up_market_bolck_headname_1)).getText().toString();
        assertTrue(lead, !lead.isEmpty() && !"--".equals(lead) && !lead.matches("\\d+"));
        String leadChange = ((TextView) root.findViewById(R.id.up_market_bolck_headzdf_1)).getText().toString();
        assertTrue(leadChange, leadChange.matches("[+-]\\d+\\.\\d\\d%"));
    }

    @Test
    public void hkTabHeaderQuotesItsIndex() throws Exception {
        // 港股: the header's 恒生指数 with its price, change and change ratio
        View root = showTab(new MarketHqHKFragment());
        ViewGroup hsi = (ViewGroup) withText(root, "恒生指数").getParent();
        waitFor(root, "恒生指数 quoted", () -> ((TextView) hsi.getChildAt(1)).getText().toString().matches("\\d+\\.\\d\\d"));
        assertTrue(((TextView) hsi.getChildAt(2)).getText().toString().matches("[+-]\\d+\\.\\d\\d"));
        assertTrue(((TextView) hsi.getChildAt(3)).getText().toString().matches("[+-]\\d+\\.\\d\\d%"));
    }
}
