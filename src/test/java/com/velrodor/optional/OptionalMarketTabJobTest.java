package com.velrodor.optional;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.fragment.MarketMainFragment;
import com.velrodor.optional.entity.UPOptionalData;
import com.velrodor.optional.view.UPFixedColumnOptView;
import com.velrodor.sdk.market.cache.CodeCache;
import com.velrodor.sdk.market.quote.CodeEntity;
import com.velrodor.search.SearchMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/**
 * Watchlist job from the Market tab as a user does it: search opens from the tab, two futures
 * contracts are added there, and the watchlist shows them when the user comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionalMarketTabJobTest {
    static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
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
    public void addTwoFromSearchSeeThemInWatchlist() throws Exception {
        ActivityController<FragmentActivity> tab = openMarketTab();
        FragmentActivity market = tab.get();
        CodeCache.getInstance(market).saveEntities(Arrays.asList(
                entity(91, "AU2512", "沪金主连", "hu jin zhu lian"), entity(90, "IF2512", "沪深300主连", "hu shen 300 zhu lian")));
        market.findViewById(R.id.up_market_search_btn).performClick();
        Intent next = shadowOf(market).getNextStartedActivity();
        assertEquals("search", next.getData().getHost());
        tab.pause().stop();
        ActivityController<SearchMainActivity> searchScreen = Robolectric.buildActivity(SearchMainActivity.class, next).setup();
        SearchMainActivity search = searchScreen.get();
        for (String code : new String[]{"AU2512", "IF2512"}) {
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
        UPFixedColumnOptView<UPOptionalData> list = root.findViewById(OptionalViewIds.up_market_list_view);
        List<UPOptionalData> rows = list.getAdapter().getData();
        assertEquals(2, rows.size());
        // the last one added comes first
        assertEquals("IF2512", rows.get(0).optionalData.code);
        assertEquals(91, rows.get(1).optionalData.market);
    }
}
