package com.velrodor.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gooao.app.android.R;
import com.velrodor.fragment.MarketMainFragment;
import com.velrodor.market.hq.MarketBlockActivity;
import com.velrodor.market.stock.MarketStockActivity;
import com.velrodor.market.stock.fragment.MarketStockConstituentFragment;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.stub.QuoteServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Market tab jobs with the quote server stand-in running: the index bar and the market home
 * showing quotes, the home's ranking list re-sorted by a column tap, and the block list opening a
 * block whose page lists the block's stocks.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketQuotesJobTest {
    private static QuoteServer server;
    private View root;

    @BeforeClass
    public static void startServer() throws Exception {
        server = QuoteServer.start(18600);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private View openMarketTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarketMainFragment fragment = new MarketMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
        return root;
    }

    /** Lays root out and runs the main looper until condition holds (15 s at most). */
    public static void waitFor(View root, String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private static double number(CharSequence text) {
        String s = text.toString().replace("%", "").replace("+", "").replace(",", "");
        return s.matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(s) : Double.NaN;
    }

    private static TextView text(View parent, int line) {
        return (TextView) ((ViewGroup) parent).getChildAt(line);
    }

    /** The values of one column of the rows shown in the list. */
    private static List<Double> column(RecyclerView list, String title) {
        List<Double> values = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            values.add(number(((TextView) list.getChildAt(i).findViewWithTag(title)).getText()));
        }
        return values;
    }

    private static boolean sorted(List<Double> values, boolean descending) {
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

        TextView priceTitle = titled(listContent, "最新");
        priceTitle.performClick();
        waitFor(root, "rows by price, highest first", () -> sorted(column(list[0], "最新"), true));
        priceTitle.performClick();
        waitFor(root, "rows by price, lowest first", () -> sorted(column(list[0], "最新"), false));
    }

    @Test
    public void blockListOpensBlockWithItsStocks() throws Exception {
        MarketMainFragment.goMarket("market", "hs", "");
        FragmentActivity host = (FragmentActivity) openMarketTab().getContext();
        waitFor(root, "hot block section", () -> root.findViewById(R.id.up_market_hot_block_section) != null);
        root.findViewById(R.id.up_market_hot_block_section).performClick();
        Intent blocks = shadowOf(host).getNextStartedActivity();
        assertEquals(MarketBlockActivity.class.getName(), blocks.getComponent().getClassName());

        MarketBlockActivity blockList = Robolectric.buildActivity(MarketBlockActivity.class, blocks).setup().get();
        root = blockList.getWindow().getDecorView();
        // the block list: all six of the stand-in's blocks; tap 白酒 (block 880545, the code is what its name column shows)
        RecyclerView[] list = new RecyclerView[1];
        waitFor(root, "block rows", () -> (list[0] = first(root, RecyclerView.class)) != null && list[0].getChildCount() == 6);
        for (int i = 0; i < list[0].getChildCount(); i++) {
            if (titled(list[0].getChildAt(i), "880545") != null) {
                list[0].getChildAt(i).performClick();
            }
        }
        Intent page = shadowOf(blockList).getNextStartedActivity();
        assertEquals(MarketStockActivity.class.getName(), page.getComponent().getClassName());
        UPMarketData block = page.<UPMarketData>getParcelableArrayListExtra("data").get(page.getIntExtra("default", -1));
        assertEquals("880545", block.code);

        // the block page's constituent tab lists the block's stocks (the stock page picks that tab by
        // category 5, which quotes from a list don't carry, so the tab is opened here on the tapped block)
        MarketStockConstituentFragment constituents = new MarketStockConstituentFragment();
        constituents.setData(block);
        constituents.setActiveState(true);
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, constituents).commitNow();
        root = constituents.getView();
        RecyclerView stocks = root.findViewById(R.id.up_market_stock_list);
        Set<String> liquorStocks = new HashSet<>(Arrays.asList("贵州茅台", "五粮液"));
        waitFor(root, "block stocks " + liquorStocks, () -> names(stocks).equals(liquorStocks));
    }

    private static Set<String> names(RecyclerView stocks) {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < stocks.getChildCount(); i++) {
            TextView name = stocks.getChildAt(i).findViewById(R.id.up_market_tv1);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView titled(View view, String title) {
        if (view instanceof TextView && view.isShown() && title.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = titled(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
