package com.velrodor.optional;

import static com.velrodor.TestSupport.idle;
import static com.velrodor.TestSupport.layout;
import static com.velrodor.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.TestSupport;
import com.velrodor.fragment.MarketMainFragment;
import com.velrodor.optional.entity.UPOptionalData;
import com.velrodor.optional.view.UPFixedColumnOptView;
import com.velrodor.sdk.market.cache.CodeCache;
import com.velrodor.sdk.market.quote.CodeEntity;
import com.velrodor.search.SearchMainActivity;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/**
 * Watchlist jobs from the Market tab as a user does them, with the quote stand-in running: search
 * opens from the tab, two futures contracts are added there, and the watchlist shows them with their
 * quotes when the user comes back; a tap on a column title sorts the list by that column; a row
 * shows the stock's name, readable, above its code.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionalMarketTabJobTest {
    @Rule
    public final ExternalResource quotes = TestSupport.quoteServer();

    /** The text of a row's cell under the given column title, or null while the row is not bound. */
    static String cell(UPFixedColumnOptView<UPOptionalData> list, int row, String title) {
        View child = list.getListView().getChildAt(row);
        TextView text = child == null ? null : (TextView) child.findViewWithTag(title);
        return text == null ? null : text.getText().toString();
    }

    static boolean hasPrice(String text) {
        return text != null && text.matches("\\d+\\.\\d+") && Double.parseDouble(text) > 0;
    }

    static CodeEntity entity(int setCode, String code, String name, String pinyin) {
        CodeEntity e = new CodeEntity();
        e.setCode = setCode;
        e.code = code;
        e.normalizedCode = code.toLowerCase();
        e.name = name;
        e.normalizedName = name;
        e.pinyin = pinyin;
        e.category = 13;
        return e;
    }

    static ActivityController<FragmentActivity> openMarketTab() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        MarketMainFragment.goMarket("optional", "", "");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MarketMainFragment()).commitNow();
        return controller;
    }

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
    }

    @Test
    public void addTwoFromSearchSeeThemWithQuotesInWatchlist() throws Exception {
        ActivityController<FragmentActivity> tab = openMarketTab();
        FragmentActivity market = tab.get();
        CodeCache.getInstance(market).saveEntities(Arrays.asList(
                entity(90, "rb2610", "螺纹钢2610", "luo wen gang 2610"), entity(94, "m2609", "豆粕2609", "dou po 2609")));
        market.findViewById(R.id.up_market_search_btn).performClick();
        Intent next = shadowOf(market).getNextStartedActivity();
        assertEquals("search", next.getData().getHost());
        tab.pause().stop();
        ActivityController<SearchMainActivity> searchScreen = Robolectric.buildActivity(SearchMainActivity.class, next).setup();
        SearchMainActivity search = searchScreen.get();
        for (String code : new String[]{"rb2610", "m2609"}) {
            ((EditText) search.findViewById(R.id.up_search_input)).setText(code);
            idle(100);
            RecyclerView found = search.findViewById(R.id.up_search_result_recycler_view);
            assertEquals(code, 1, found.getAdapter().getItemCount());
            layout(found);
            found.getChildAt(0).findViewById(R.id.up_search_list_stock_item_add_optional).performClick();
            idle(20);
        }

        searchScreen.pause().stop().destroy();
        tab.restart().start().resume();
        idle(100);
        View root = market.findViewById(android.R.id.content);
        layout(root);
        UPFixedColumnOptView<UPOptionalData> list = root.findViewById(R.id.up_market_list_view);
        List<UPOptionalData> rows = list.getAdapter().getData();
        assertEquals(2, rows.size());
        // the last one added comes first
        assertEquals("m2609", rows.get(0).optionalData.code);
        assertEquals(90, rows.get(1).optionalData.market);
        waitFor(root, "prices in both rows", () -> hasPrice(cell(list, 0, "最新价")) && hasPrice(cell(list, 1, "最新价")));
        assertEquals("m2609", ((TextView) list.getListView().getChildAt(0).findViewById(R.id.up_market_code)).getText().toString());
    }

    @Test
    public void tapOnColumnTitleSortsByThatColumn() throws Exception {
        FragmentActivity market = openMarketTab().get();
        ResultCallback ignore = code -> { };
        OptionalStockApi.addOptionalItem(market, 94, "m2609", "豆粕2609", ignore);
        OptionalStockApi.addOptionalItem(market, 3, "IF2607", "沪深2607", ignore);
        OptionalStockApi.addOptionalItem(market, 90, "rb2610", "螺纹钢2610", ignore);
        OptionalStockApi.addOptionalItem(market, 1, "600519", "贵州茅台", ignore);
        View root = market.findViewById(android.R.id.content);
        UPFixedColumnOptView<UPOptionalData> list = root.findViewById(R.id.up_market_list_view);
        waitFor(root, "quotes for four rows", () -> list.getAdapter().getData().size() == 4 && hasPrice(cell(list, 0, "最新价"))
                && hasPrice(cell(list, 1, "最新价")) && hasPrice(cell(list, 2, "最新价")) && hasPrice(cell(list, 3, "最新价")));

        // 最新价 is column 1: the first tap sorts descending (each price above the next), the second ascending
        View price = list.findViewById(R.id.up_optional_fixed_column_title).findViewWithTag(1);
        assertEquals("最新价", ((TextView) price).getText().toString());
        for (int sign : new int[]{1, -1}) {
            price.performClick();
            idle(5);
            layout(root);
            List<UPOptionalData> rows = list.getAdapter().getData();
            for (int i = 1; i < rows.size(); i++) {
                assertEquals(sign, Integer.signum(Double.compare(rows.get(i - 1).marketData.nowPrice, rows.get(i).marketData.nowPrice)));
            }
            assertEquals(rows.get(0).optionalData.name, ((TextView) list.getListView().getChildAt(0).findViewById(R.id.up_market_name)).getText().toString());
        }
        // sorted up, the A share (the cheapest) comes first: its name above its whole code line, in a colour unlike the list's
        View row = list.getListView().getChildAt(0);
        TextView name = row.findViewById(R.id.up_market_name);
        TextView code = row.findViewById(R.id.up_market_code);
        assertEquals("贵州茅台", name.getText().toString());
        assertEquals("600519", code.getText().toString());
        assertTrue(name.getHeight() > 0 && code.getHeight() >= code.getLineHeight());
        View back = row;
        while (!(back.getBackground() instanceof ColorDrawable)) {
            back = (View) back.getParent();
        }
        assertNotEquals(((ColorDrawable) back.getBackground()).getColor(), name.getCurrentTextColor());
    }

    @Test
    public void holdListChangeLeavesWatchlistRows() throws Exception {
        FragmentActivity market = openMarketTab().get();
        ResultCallback ignore = code -> { };
        OptionalStockApi.addOptionalItem(market, 1, "600000", "浦发银行", ignore);
        OptionalStockApi.addOptionalItem(market, 1, "600036", "招商银行", ignore);
        View root = market.findViewById(android.R.id.content);
        UPFixedColumnOptView<UPOptionalData> list = root.findViewById(R.id.up_market_list_view);
        waitFor(root, "quotes for two rows", () -> list.getAdapter().getData().size() == 2 && hasPrice(cell(list, 0, "最新价")));

        // the holdings edit screen saves a new hold list: the watchlist group keeps its own rows
        Intent hold = new Intent("action_optional_hold_changed").putExtra("hold_datas", "1_贵州茅台_600519_a");
        LocalBroadcastManager.getInstance(market).sendBroadcast(hold);
        idle(60);
        // then sorts by 最新价 (column 1) and back to the list's own order
        View price = list.findViewById(R.id.up_optional_fixed_column_title).findViewWithTag(1);
        for (int tap = 0; tap < 3; tap++) {
            price.performClick();
            idle(5);
        }
        layout(root);
        List<UPOptionalData> rows = list.getAdapter().getData();
        assertEquals(2, rows.size());
        assertEquals("600036", ((TextView) list.getListView().getChildAt(0).findViewById(R.id.up_market_code)).getText().toString());
        assertEquals("600000", ((TextView) list.getListView().getChildAt(1).findViewById(R.id.up_market_code)).getText().toString());
    }
}
