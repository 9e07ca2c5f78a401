package com.velrodor.market;

import static com.velrodor.TestSupport.first;
import static com.velrodor.TestSupport.waitFor;
import static com.velrodor.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gooao.app.android.R;
import com.velrodor.TestSupport;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.fragment.MarketMainFragment;
import com.velrodor.market.adapter.MarketRiseFallListAdapter;
import com.velrodor.market.hq.MarketBlockActivity;
import com.velrodor.market.hq.MarketRiseFallActivity;
import com.velrodor.market.hq.MarketTopActivity;
import com.velrodor.market.mainforce.MarketChoiceActivity;
import com.velrodor.market.mainforce.MarketChoiceListActivity;
import com.velrodor.market.money.MarketFundFlowActivity;
import com.velrodor.market.stock.MarketStockActivity;
import com.velrodor.sdk.market.UPMarketData;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Market tab jobs with the quote server stand-in running: the index bar and the market home
 * showing quotes, the home's ranking list re-sorted by a column tap with its type tabs readable, the hot blocks and the block
 * list opening a block whose page lists the block's stocks and their turnover in order, the 板块 tab's 更多 opening
 * the block list on its own tab, the fund tab's sections, the more tab's
 * rise/fall list (a turnover row as a percent), a futures exchange's contract list, a ranking's cells under their titles, the fund
 * flow's cells, its order by a tapped title and its rows opening their stock, the bond tab's index
 * header and the 科创板 tab's, and the 沪深 and 科创板 index headers' cells opening the index they
 * name after paging and a refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketQuotesJobTest {
    @ClassRule
    public static final ExternalResource QUOTES = TestSupport.quoteServer();
    @Rule
    public final ExternalResource settle = TestSupport.settle();
    private View root;

    private View openMarketTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarketMainFragment fragment = new MarketMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
        return root;
    }

    private static double number(CharSequence text) {
        String s = text.toString().replace("%", "").replace("+", "").replace(",", "");
        return s.matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(s) : Double.NaN;
    }

    /** An amount as shown, in 万 or 亿. */
    private static double amount(CharSequence text) {
        String s = text.toString();
        return number(s.replaceAll("[万亿]$", "")) * (s.endsWith("亿") ? 1e8 : s.endsWith("万") ? 1e4 : 1);
    }

    private static TextView text(View parent, int line) {
        return (TextView) ((ViewGroup) parent).getChildAt(line);
    }

    /** The values (numbers or amounts) of one column of the rows shown in the list. */
    static List<Double> column(RecyclerView list, String title) {
        List<Double> values = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            values.add(amount(((TextView) list.getChildAt(i).findViewWithTag(title)).getText()));
        }
        return values;
    }

    private static double cell(View row, String title) {
        return number(((TextView) row.findViewWithTag(title)).getText());
    }

    /** Whether a row shows an A share: its name, no index's (digits or 指), above its code. */
    private static boolean aShare(View row) {
        String name = ((TextView) row.findViewById(R.id.up_market_name)).getText().toString();
        return ((TextView) row.findViewById(R.id.up_market_code)).getText().toString().matches("(60|68|00|30)\\d{4}") && name.matches("[^\\d指]+");
    }

    static boolean sorted(List<Double> values, boolean descending) {
        for (int i = 1; i < values.size(); i++) {
            if (Double.isNaN(values.get(i)) || (descending ? values.get(i - 1) < values.get(i) : values.get(i - 1) > values.get(i))) {
                return false;
            }
        }
        return values.size() > 1;
    }

    @Test
    public void indexBarAndMarketHomeShowQuotes() throws Exception {
        MarketMainFragment.goMarket("optional", "", "");
        openMarketTab();
        ViewGroup bar = root.findViewById(R.id.up_optional_index_view);
        waitFor(root, "index bar prices", () -> number(text(bar.getChildAt(2), 0).getText()) > 0);
        for (int i = 0; i < 3; i++) {
            View item = bar.getChildAt(i);
            assertTrue(number(text(item, 0).getText()) > 0);
            assertTrue(text(item, 2).getText().toString().endsWith("%"));
        }

        ((RadioGroup) root.findViewById(R.id.up_market_main_radio_group)).check(R.id.up_market_main_segment_market);
        ViewPager[] pager = new ViewPager[1];
        waitFor(root, "market home index quotes", () -> (pager[0] = root.findViewById(R.id.up_market_index_viewpager)) != null
                && pager[0].getChildCount() > 0 && ((TextView) pager[0].getChildAt(0).findViewById(R.id.up_market_tv4)).getText().length() > 0);
        View first = pager[0].getChildAt(0);
        assertEquals("上证指数", ((TextView) first.findViewById(R.id.up_market_tv1)).getText().toString());
        CharSequence price = ((TextView) first.findViewById(R.id.up_market_tv2)).getText();
        assertTrue(price.toString(), number(price) > 0);
        assertTrue(((TextView) first.findViewById(R.id.up_market_tv4)).getText().toString().endsWith("%"));
    }

    @Test
    public void rankingListSortsByTappedColumn() throws Exception {
        MarketMainFragment.goMarket("market", "hs", "");
        openMarketTab();
        RecyclerView[] list = new RecyclerView[1];
        waitFor(root, "rise list rows", () -> (list[0] = first(root.findViewById(R.id.up_market_list_content), RecyclerView.class)) != null
                && list[0].getChildCount() > 1);
        View listContent = root.findViewById(R.id.up_market_list_content);
        // the 涨幅 list comes sorted by change, largest first
        assertTrue(column(list[0], "涨幅").toString(), sorted(column(list[0], "涨幅"), true));
        // each cell under its title: 涨跌 is 最新 less 昨收, 涨幅 that over 昨收, 涨速 a percent
        View row = list[0].getChildAt(0);
        assertEquals(cell(row, "最新") - cell(row, "昨收"), cell(row, "涨跌"), 0.016);
        assertEquals(cell(row, "涨跌") / cell(row, "昨收") * 100, cell(row, "涨幅"), 1.1 / cell(row, "昨收") + 0.006);
        assertTrue(((TextView) row.findViewWithTag("涨速")).getText().toString().endsWith("%"));

        TextView priceTitle = withText(listContent, "最新");
        priceTitle.performClick();
        waitFor(root, "rows by price, highest first", () -> sorted(column(list[0], "最新"), true));
        priceTitle.performClick();
        waitFor(root, "rows by price, lowest first", () -> sorted(column(list[0], "最新"), false));

        // after each type tab's tap every title reads on its ground, the tapped one in a colour and on a ground of its own
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.up_market_list_type_group)).getChildAt(0);
        for (int tapped = 0; tapped < tabs.getChildCount(); tapped++) {
            tabs.getChildAt(tapped).performClick();
            TextView selected = (TextView) tabs.getChildAt(tapped);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                TextView tab = (TextView) tabs.getChildAt(i);
                assertTrue(tab.getText() + " after tapping " + tapped, tab.isShown() &&
                        ColorUtils.calculateContrast(tab.getCurrentTextColor(), ground(tab)) >= (i == tapped ? 3 : 2.5));
                assertEquals(i == tapped, ground(tab) == ground(selected) && tab.getCurrentTextColor() == selected.getCurrentTextColor());
            }
        }
    }

    private static int ground(View tab) {
        return ((GradientDrawable) tab.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void blockListOpensBlockWithItsStocks() throws Exception {
        MarketMainFragment.goMarket("market", "hs", "");
        FragmentActivity host = (FragmentActivity) openMarketTab().getContext();
        // the hot blocks section lists the stand-in's blocks
        Set<String> blockNames = new HashSet<>(Arrays.asList("银行", "证券", "新能源车", "白酒", "上海板块", "深圳板块"));
        waitFor(root, "hot blocks", () -> root.findViewById(R.id.up_market_bolck_name_1) != null
                && blockNames.contains(((TextView) root.findViewById(R.id.up_market_bolck_name_1)).getText().toString()));
        root.findViewById(R.id.up_market_hot_block_section).performClick();
        Intent blocks = shadowOf(host).getNextStartedActivity();
        assertEquals(MarketBlockActivity.class.getName(), blocks.getComponent().getClassName());

        MarketBlockActivity blockList = Robolectric.buildActivity(MarketBlockActivity.class, blocks).setup().get();
        root = blockList.getWindow().getDecorView();
        // the block list: all six of the stand-in's blocks by name; tap 银行 (block 880471)
        RecyclerView[] list = new RecyclerView[1];
        waitFor(root, "block rows", () -> (list[0] = first(root, RecyclerView.class)) != null && list[0].getChildCount() == 6);
        for (int i = 0; i < list[0].getChildCount(); i++) {
            if (withText(list[0].getChildAt(i), "银行") != null) {
                list[0].getChildAt(i).performClick();
            }
        }
        Intent page = shadowOf(blockList).getNextStartedActivity();
        assertEquals(MarketStockActivity.class.getName(), page.getComponent().getClassName());
        UPMarketData block = page.<UPMarketData>getParcelableArrayListExtra("data").get(page.getIntExtra("default", -1));
        assertEquals("880471", block.code);

        // the block page opens on its constituent tab, whose list holds the block's four stocks (between
        // its empty top row and its footer)
        root = Robolectric.buildActivity(MarketStockActivity.class, page).setup().get().getWindow().getDecorView();
        waitFor(root, "constituent tab", () -> withText(root, "成分股") != null && withText(root, "成分股").getWidth() > 0);
        waitFor(root, "the block's four stocks", () -> listed(root, R.id.up_market_stock_list, 6) != null);
        // the 换手率 tab: each listed stock's turnover, an unsigned percent (not 0), largest first
        RecyclerView stocks = listed(root, R.id.up_market_stock_list, 6);
        ((View) stocks.getParent()).findViewById(R.id.up_market_title_constituent_group_2).performClick();
        waitFor(root, "the stocks' turnover, largest first", () -> {
            List<Double> turnovers = new ArrayList<>();
            int rows = 0;
            for (int i = 0; i < stocks.getChildCount(); i++) {
                TextView turnover = stocks.getChildAt(i).findViewById(R.id.up_market_tv4);
                rows += turnover != null ? 1 : 0;
                if (turnover != null && turnover.getText().toString().matches("\\d+\\.\\d\\d%") && number(turnover.getText()) > 0) {
                    turnovers.add(number(turnover.getText()));
                }
            }
            return rows > 0 && turnovers.size() == rows && sorted(turnovers, true);
        });
    }

    @Test
    public void blockTabMoreOpensItsBlocks() throws Exception {
        // 沪深 > 板块: 行业's and 地域's 更多 > open the block list on their own tab, which lists their blocks
        MarketMainFragment.goMarket("market", "hs", "block");
        FragmentActivity host = (FragmentActivity) openMarketTab().getContext();
        for (String[] kind : new String[][]{{"行业", "行业板块", "银行", "证券"}, {"地域", "地域板块", "上海板块", "深圳板块"}}) {
            waitFor(root, kind[0], () -> withText(root, kind[0]) != null);
            ((ViewGroup) withText(root, kind[0]).getParent()).getChildAt(1).performClick();
            View page = Robolectric.buildActivity(MarketBlockActivity.class, shadowOf(host).getNextStartedActivity()).setup().get().getWindow().getDecorView();
            ViewPager pager = page.findViewById(R.id.up_market_view_pager);
            waitFor(page, kind[1] + " with its two blocks", () -> {
                View shown = null;
                for (int i = 0; i < pager.getChildCount(); i++) {
                    shown = pager.getChildAt(i).getLeft() == pager.getScrollX() ? pager.getChildAt(i) : shown;
                }
                RecyclerView blocks = shown == null ? null : first(shown, RecyclerView.class);
                return withText(page, kind[1]).isSelected() && blocks != null && blocks.getChildCount() == 2
                        && withText(blocks, kind[2]) != null && withText(blocks, kind[3]) != null;
            });
        }
    }

    @Test
    public void fundTabListsItsSections() throws Exception {
        MarketMainFragment.goMarket("market", "fund", "");
        openMarketTab();
        waitFor(root, "the last fund section", () -> withText(root, "货币基金") != null);
        withText(root, "ETF").performClick();
        waitFor(root, "the ETF section's funds", () -> withText(root, "510300") != null && withText(root, "159915") != null);
    }

    @Test
    public void moreTabOpensRiseFallList() throws Exception {
        MarketMainFragment.goMarket("market", "more", "");
        FragmentActivity host = (FragmentActivity) openMarketTab().getContext();
        waitFor(root, "more tab", () -> withText(root, "沪深A股") != null);
        withText(root, "沪深A股").performClick();
        Intent list = shadowOf(host).getNextStartedActivity();
        assertEquals(MarketRiseFallActivity.class.getName(), list.getComponent().getClassName());
        root = Robolectric.buildActivity(MarketRiseFallActivity.class, list).setup().get().getWindow().getDecorView();
        RecyclerView[] rows = new RecyclerView[1];
        waitFor(root, "沪深A股 rows", () -> (rows[0] = first(root, RecyclerView.class)) != null && rows[0].getChildCount() > 1);
        assertTrue(column(rows[0], "涨幅").toString(), sorted(column(rows[0], "涨幅"), true));
        for (int i = 0; i < rows[0].getChildCount(); i++) {
            assertTrue("row " + i, aShare(rows[0].getChildAt(i)));
        }
    }

    @Test
    public void turnoverRankingRowShowsPercent() {
        // the rise/fall list adapter's turnover type: a turnover of 0.0523 reads as 5.23%
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarketRiseFallListAdapter adapter = new MarketRiseFallListAdapter(activity, 1);
        UPMarketData stock = new UPMarketData();
        stock.name = "平安银行";
        stock.price = 11.2;
        stock.lastPrice = 0.0523;
        adapter.setData(Arrays.asList(stock));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("5.23%", ((TextView) holder.itemView.findViewById(R.id.up_market_tv4)).getText().toString());
    }

    @Test
    public void fundFlowCellsSitUnderTheirTitles() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://market/fundflow?type=hs"));
        MarketFundFlowActivity fundFlow = Robolectric.buildActivity(MarketFundFlowActivity.class, intent).setup().get();
        root = fundFlow.getWindow().getDecorView();
        RecyclerView[] rows = new RecyclerView[1];
        waitFor(root, "fund flow rows", () -> (rows[0] = first(root, RecyclerView.class)) != null && rows[0].getChildCount() > 1);
        // A shares only, 主力净流入 an amount, 主力净占比 a signed percent, 涨幅 the day's change (not all zero)
        double changes = 0;
        Map<String, double[]> flows = new HashMap<>();
        for (int i = 0; i < rows[0].getChildCount(); i++) {
            View row = rows[0].getChildAt(i);
            assertTrue("row " + i, aShare(row));
            String inflow = ((TextView) row.findViewWithTag("主力净流入")).getText().toString();
            assertTrue(inflow, inflow.matches("-?[\\d.]+[万亿]?"));
            String ratio = ((TextView) row.findViewWithTag("主力净占比")).getText().toString();
            assertTrue(ratio, ratio.matches("[+-]\\d+\\.\\d\\d%"));
            flows.put(((TextView) row.findViewById(R.id.up_market_name)).getText().toString(), new double[]{amount(inflow), number(ratio)});
            assertTrue(((TextView) row.findViewWithTag("涨幅")).getText().toString().endsWith("%"));
            changes += Math.abs(cell(row, "涨幅"));
        }
        assertTrue(changes > 0);

        // ordered by 主力净流入, largest first; a tap on 主力净占比 orders by it, a second tap the other way; 最新 by price
        assertTrue(column(rows[0], "主力净流入").toString(), sorted(column(rows[0], "主力净流入"), true));
        withText(root, "主力净占比").performClick();
        waitFor(root, "rows by 主力净占比, largest first", () -> sorted(column(rows[0], "主力净占比"), true));
        withText(root, "主力净占比").performClick();
        waitFor(root, "rows by 主力净占比, smallest first", () -> sorted(column(rows[0], "主力净占比"), false));
        withText(root, "最新").performClick();
        waitFor(root, "rows by 最新, highest first", () -> sorted(column(rows[0], "最新"), true));
        // a row's tap opens its stock's page
        rows[0].getChildAt(1).performClick();
        Intent page = shadowOf(fundFlow).getNextStartedActivity();
        assertEquals(MarketStockActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(((TextView) rows[0].getChildAt(1).findViewById(R.id.up_market_code)).getText().toString(),
                page.<UPMarketData>getParcelableArrayListExtra("data").get(page.getIntExtra("default", -1)).code);

        // 主力净占比 is 主力净流入 over what was traded, the 沪深 涨幅 list's 成交额 (read a moment later, so
        // compared for the stock of the largest share, which a new minute's ticks move least)
        MarketMainFragment.goMarket("market", "hs", "");
        openMarketTab();
        waitFor(root, "rise list rows", () -> (rows[0] = first(root.findViewById(R.id.up_market_list_content), RecyclerView.class)) != null
                && rows[0].getChildCount() > 1);
        double[] largest = null;
        for (int i = 0; i < rows[0].getChildCount(); i++) {
            double[] flow = flows.get(((TextView) rows[0].getChildAt(i).findViewById(R.id.up_market_name)).getText().toString());
            if (flow != null && (largest == null || Math.abs(flow[1]) > Math.abs(largest[1]))) {
                largest = new double[]{flow[0], flow[1], amount(((TextView) rows[0].getChildAt(i).findViewWithTag("成交额")).getText())};
            }
        }
        assertEquals(largest[0] / largest[2] * 100, largest[1], Math.abs(largest[1]) * 0.25);
    }

    @Test
    public void bondTabHeaderNamesItsIndexes() throws Exception {
        MarketMainFragment.goMarket("market", "gz", "");
        openMarketTab();
        waitFor(root, "国债指数 with its price", () -> withText(root, "国债指数") != null
                && number(text((View) withText(root, "国债指数").getParent(), 1).getText()) > 0);
    }

    @Test
    public void kcbTabHeaderQuotesItsIndexes() throws Exception {
        // 沪深 > 科创板: the header's 上证指数 (market 1, not 平安银行 of market 0) with its price
        MarketMainFragment.goMarket("market", "hs", "kcb");
        openMarketTab();
        waitFor(root, "科创板 tab", () -> root.findViewById(R.id.up_market_kcb_ipo) != null);
        View kcb = (View) root.findViewById(R.id.up_market_kcb_ipo).getParent();
        waitFor(root, "上证指数 with its price", () -> withText(kcb, "上证指数") != null
                && number(text((View) withText(kcb, "上证指数").getParent(), 1).getText()) > 0);
    }

    @Test
    public void kcbIndexCellsOpenTheIndexTheyNameAfterPaging() throws Exception {
        // 沪深 > 科创板: paged to the header's last page and back, then pulled to refresh, each
        // cell of the shown page still opens the index it names
        MarketMainFragment.goMarket("market", "hs", "kcb");
        FragmentActivity host = (FragmentActivity) openMarketTab().getContext();
        waitFor(root, "科创板 tab", () -> root.findViewById(R.id.up_market_kcb_ipo) != null);
        indexCellsOpenTheIndexTheyNameAfterPaging(host, (View) root.findViewById(R.id.up_market_kcb_ipo).getParent());
    }

    @Test
    public void hsIndexCellsOpenTheIndexTheyNameAfterPaging() throws Exception {
        MarketMainFragment.goMarket("market", "hs", "");
        FragmentActivity host = (FragmentActivity) openMarketTab().getContext();
        waitFor(root, "沪深 tab", () -> root.findViewById(R.id.up_market_hs_znxg_layout) != null);
        View hs = root.findViewById(R.id.up_market_hs_znxg_layout);
        while (!(hs instanceof UPRefreshLayout)) {
            hs = (View) hs.getParent();
        }
        indexCellsOpenTheIndexTheyNameAfterPaging(host, hs);
    }

    private void indexCellsOpenTheIndexTheyNameAfterPaging(FragmentActivity host, View tab) throws Exception {
        waitFor(root, "上证指数 with its price", () -> withText(tab, "上证指数") != null
                && number(text((View) withText(tab, "上证指数").getParent(), 1).getText()) > 0);
        ViewPager pager = tab.findViewById(R.id.up_market_index_viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        TestSupport.idle(5);
        pager.setCurrentItem(0, false);
        TestSupport.idle(5);
        UPRefreshLayout refresh = tab.findViewById(R.id.up_market_refresh_layout);
        refresh.startRefreshing();
        waitFor(root, "the refresh's end", () -> !refresh.isRefreshing());
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        List<TextView> names = new ArrayList<>();
        collect(page, R.id.up_market_tv1, names);
        assertEquals(3, names.size());
        for (TextView name : names) {
            ((View) name.getParent()).performClick();
            Intent list = shadowOf(host).getNextStartedActivity();
            assertEquals(name.getText().toString(),
                    list.<UPMarketData>getParcelableArrayListExtra("data").get(list.getIntExtra("default", -1)).name);
        }
    }

    private static void collect(View view, int id, List<TextView> found) {
        if (view.getId() == id) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    @Test
    public void choiceListShowsExchangeContracts() throws Exception {
        MarketChoiceActivity choice = Robolectric.buildActivity(MarketChoiceActivity.class).setup().get();
        choice.findViewById(R.id.up_market_choice_zjs_btn).performClick();
        Intent list = shadowOf(choice).getNextStartedActivity();
        root = Robolectric.buildActivity(MarketChoiceListActivity.class, list).setup().get().getWindow().getDecorView();
        // the CFFEX contract of the stand-in
        waitFor(root, "CFFEX contract", () -> withText(root, "IF2607") != null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void rankingCellsSitUnderTheirTitles() throws Exception {
        MarketMainFragment.goMarket("market", "hk", "");
        FragmentActivity host = (FragmentActivity) openMarketTab().getContext();
        waitFor(root, "list more", () -> root.findViewById(R.id.up_market_hot_top_more) != null);
        root.findViewById(R.id.up_market_hot_top_more).performClick();
        Intent ranking = shadowOf(host).getNextStartedActivity();
        root = Robolectric.buildActivity(MarketTopActivity.class, ranking).setup().get().getWindow().getDecorView();
        RecyclerView[] rows = new RecyclerView[1];
        waitFor(root, "ranking rows", () -> (rows[0] = first(root, RecyclerView.class)) != null && rows[0].getChildCount() > 0);
        int[] title = new int[2];
        int[] cell = new int[2];
        withText(root, "最新").getLocationOnScreen(title);
        rows[0].getChildAt(0).findViewWithTag("最新").getLocationOnScreen(cell);
        assertEquals(title[0], cell[0]);
        // the 港股 columns under their titles: 昨收 is 最新 less 涨跌, 换手率 a percent
        View row = rows[0].getChildAt(0);
        assertEquals(cell(row, "最新") - cell(row, "涨跌"), cell(row, "昨收"), 0.016);
        assertTrue(((TextView) row.findViewWithTag("换手率")).getText().toString().endsWith("%"));
    }

    /** The shown list with the id (the stock pager holds one page per stock) that holds n rows, or null. */
    private static RecyclerView listed(View view, int id, int n) {
        if (view.getId() == id && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            return list.getAdapter() != null && list.getAdapter().getItemCount() == n ? list : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = listed(((ViewGroup) view).getChildAt(i), id, n);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
