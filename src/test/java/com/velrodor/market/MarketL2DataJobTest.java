package com.velrodor.market;

import static com.velrodor.TestSupport.first;
import static com.velrodor.TestSupport.waitFor;
import static com.velrodor.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.TestSupport;
import com.velrodor.market.l2.MarketL2Activity;
import com.velrodor.market.money.MarketFundFlowActivity;
import com.velrodor.market.money.MarketZJFYActivity;
import com.velrodor.market.money.MarketZJFYConstituentActivity;
import com.velrodor.market.stock.MarketStockActivity;
import com.velrodor.market.tree.MarketTreeChartView;
import com.velrodor.market.tree.MarketTreeNode;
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
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Market data jobs with the quote server stand-in running: the fund-flow tree map shows the blocks
 * of its type, each sized by its money flow with its change, and a block opens its constituents;
 * the fund-flow ranking lists the blocks in the order of a tapped title, a block opening its page;
 * the L2 pages list the stocks of their indicator or order kind.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketL2DataJobTest {
    @ClassRule
    public static final ExternalResource QUOTES = TestSupport.quoteServer();
    @Rule
    public final ExternalResource settle = TestSupport.settle();
    private static TafStubServer taf;

    @BeforeClass
    public static void startServer() throws Exception {
        // the index servant's lists come over HTTP
        taf = TafStubServer.start(0);
        System.setProperty(TAFManager.SERVER_PROPERTY, taf.address());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(TAFManager.SERVER_PROPERTY);
        taf.stop();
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
        waitFor(root, "two industry blocks with money flow", () -> blocksLaidOut(chart, 2));

        // each block's drawn change is its day's change in percent (a few percent, not its price)
        View item = chart.getChildAt(0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888));
        item.draw(canvas);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            texts.append(shadowOf(canvas).getDrawnTextEvent(i).text).append(' ');
        }
        Matcher percent = Pattern.compile("([+-]?\\d+\\.\\d\\d)%").matcher(texts);
        assertTrue(texts.toString(), percent.find() && Math.abs(Double.parseDouble(percent.group(1))) < 11);

        chart.getChildAt(0).performClick();
        Intent block = shadowOf(activity).getNextStartedActivity();
        assertEquals(MarketZJFYConstituentActivity.class.getName(), block.getComponent().getClassName());
        assertTrue(block.getStringExtra("code"), Arrays.asList("880471", "880472").contains(block.getStringExtra("code")));

        // a shorter answer leaves only its own block on the map, over the whole chart,
        MarketTreeNode one = new MarketTreeNode();
        one.name = "银行";
        ((MarketTreeChartView) chart).setData(new ArrayList<>(Arrays.asList(one)));
        waitFor(root, "the one block left", () -> blocksLaidOut(chart, 1) && chart.getChildAt(0).getWidth() >= chart.getWidth() - 1);
        // and an empty one none
        ((MarketTreeChartView) chart).setData(new ArrayList<>());
        assertEquals(0, chart.getChildCount());
    }

    /** The first shown row of an L2 page: its column titles, then its cells (name, then its columns). */
    private static String[][] firstRow(String type) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://market/l2?type=" + type));
        MarketL2Activity activity = Robolectric.buildActivity(MarketL2Activity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = first(root, RecyclerView.class);
        waitFor(root, type + " rows", () -> list.getChildCount() > 0);
        ViewGroup titles = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.up_market_list_container)).getChildAt(0);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        ViewGroup cells = (ViewGroup) row.getChildAt(1);
        String[][] texts = {new String[titles.getChildCount()], new String[cells.getChildCount() + 1]};
        for (int i = 0; i < titles.getChildCount(); i++) {
            texts[0][i] = ((TextView) titles.getChildAt(i)).getText().toString();
        }
        texts[1][0] = ((TextView) row.getChildAt(0).findViewById(R.id.up_market_name)).getText().toString();
        for (int i = 0; i < cells.getChildCount(); i++) {
            texts[1][i + 1] = ((TextView) cells.getChildAt(i)).getText().toString();
        }
        return texts;
    }

    /** A row's cell under its title. */
    private static String cell(String[][] row, String title) {
        int i = Arrays.asList(row[0]).indexOf(title);
        assertTrue(Arrays.toString(row[0]), i >= 0);
        return row[1][i];
    }

    @Test
    public void blockConstituentsComeBackAfterRecreation() throws Exception {
        // a block's constituents (银行, 880471), then the page recreated as on a rotation builds its list again
        Intent intent = new Intent().putExtra("name", "银行").putExtra("setcode", 1).putExtra("code", "880471");
        ActivityController<MarketZJFYConstituentActivity> page = Robolectric.buildActivity(MarketZJFYConstituentActivity.class, intent).setup();
        waitFor(page.get().getWindow().getDecorView(), "constituent rows", () -> first(page.get().getWindow().getDecorView(), RecyclerView.class) != null);
        page.recreate();
        View root = page.get().getWindow().getDecorView();
        waitFor(root, "the list's titles", () -> withText(root, "涨幅") != null);
    }

    @Test
    public void fundFlowLinkListsBlocksByMoneyFlow() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://market/fundflow?type=industry"));
        MarketFundFlowActivity activity = Robolectric.buildActivity(MarketFundFlowActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = first(root, RecyclerView.class);
        // the stand-in's six blocks, each with its name above its code
        waitFor(root, "six block rows", () -> list.getChildCount() == 6);
        ViewGroup name = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertTrue(Arrays.asList("银行", "证券", "新能源车", "白酒", "上海板块", "深圳板块")
                .contains(((TextView) name.findViewById(R.id.up_market_name)).getText().toString()));
        // 主力净占比: the block's main net inflow's share of what was traded, a signed percent
        String ratio = ((TextView) list.getChildAt(0).findViewWithTag("主力净占比")).getText().toString();
        assertTrue(ratio, ratio.matches("[+-]\\d{1,2}\\.\\d\\d%"));
        // ordered by 主力净占比, largest first; a tap on 主力净流入 orders by it, a second tap the other way
        assertTrue(MarketQuotesJobTest.column(list, "主力净占比").toString(), MarketQuotesJobTest.sorted(MarketQuotesJobTest.column(list, "主力净占比"), true));
        withText(root, "主力净流入").performClick();
        waitFor(root, "blocks by 主力净流入, largest first", () -> MarketQuotesJobTest.sorted(MarketQuotesJobTest.column(list, "主力净流入"), true));
        withText(root, "主力净流入").performClick();
        waitFor(root, "blocks by 主力净流入, smallest first", () -> MarketQuotesJobTest.sorted(MarketQuotesJobTest.column(list, "主力净流入"), false));
        // a block's tap opens its block page, on its constituent tab
        list.getChildAt(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(MarketStockActivity.class.getName(), page.getComponent().getClassName());
        View blockPage = Robolectric.buildActivity(MarketStockActivity.class, page).setup().get().getWindow().getDecorView();
        String code = ((TextView) list.getChildAt(0).findViewById(R.id.up_market_code)).getText().toString();
        waitFor(blockPage, code + "'s constituent tab", () -> withText(blockPage, code) != null && withText(blockPage, "成分股") != null);
    }

    @Test
    public void l2IndicatorPagesListTheirStocks() throws Exception {
        // main money flowing in, each cell under its title: price, strength (positive), main and retail share in %
        String[][] gold = firstRow("gold");
        assertTrue(gold[1][0], !gold[1][0].isEmpty() && !"--".equals(gold[1][0]));
        assertTrue(cell(gold, "最新"), cell(gold, "最新").matches("\\d+\\.\\d\\d"));
        assertTrue(cell(gold, "资金强度"), Double.parseDouble(cell(gold, "资金强度")) > 0);
        assertTrue(cell(gold, "主力占比"), cell(gold, "主力占比").endsWith("%"));
        // the sharpest five-minute rise: its time as HH:mm and a warning text
        String[][] up = firstRow("up");
        assertTrue(cell(up, "时间"), cell(up, "时间").matches("\\d\\d:\\d\\d"));
        assertTrue(cell(up, "预警"), !cell(up, "预警").isEmpty());
        // tractor and main-force orders, each cell under its title: the stock's name (its code below it),
        // the change in percent, the buy side's times and its volume (at least a hand a time)
        for (String type : new String[]{"tractor", "mainexit"}) {
            String[][] row = firstRow(type);
            assertTrue(row[1][0], !row[1][0].matches("\\d+"));
            assertTrue(cell(row, "最新"), cell(row, "最新").matches("\\d+\\.\\d\\d"));
            assertTrue(cell(row, "涨幅"), cell(row, "涨幅").matches("[+-]?\\d+\\.\\d\\d%"));
            assertTrue(cell(row, "买入次数"), Integer.parseInt(cell(row, "买入次数")) > 0);
            assertTrue(cell(row, "买入量"), Long.parseLong(cell(row, "买入量")) >= 100L * Integer.parseInt(cell(row, "买入次数")));
        }
    }
}
