package com.velrodor.search;

import static com.velrodor.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.sdk.market.cache.CodeCache;
import com.velrodor.sdk.market.quote.CodeEntity;
import com.velrodor.user.api.OptionalStockApi;

import org.junit.Before;
import org.junit.Test;
import com.velrodor.optional.Singletons;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Search screen as a user uses it: type part of a code, see the stock, add it to the watchlist; a
 * search without a match, and an emptied input.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchMainActivityTest {

    @Before
    public void resetSingletons() throws Exception {
        Singletons.reset();
    }

    @Test
    public void typeCodeSeeStockAndAddIt() throws Exception {
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        CodeEntity e = new CodeEntity();
        e.setCode = 3;
        e.code = "600000";
        e.normalizedCode = "600000";
        e.name = "浦发银行";
        e.normalizedName = "浦发银行";
        e.pinyin = "pu fa yin hang";
        e.category = 13;
        CodeCache.getInstance(activity).saveEntities(Collections.singletonList(e));

        ((EditText) activity.findViewById(R.id.up_search_input)).setText("600");
        idle(300);
        RecyclerView list = activity.findViewById(R.id.up_search_result_recycler_view);
        assertNotNull(list);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertNotNull(row);
        assertEquals("浦发银行", ((TextView) row.findViewById(R.id.up_search_list_stock_item_name)).getText().toString());
        View add = row.findViewById(R.id.up_search_list_stock_item_add_optional);
        add.performClick();
        idle(300);
        assertTrue(OptionalStockApi.hasOptionalItem(activity, 3, "600000"));
    }

    @Test
    public void noMatchShowsNotFoundAndEmptyInputTheEmptyPanel() throws Exception {
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.up_search_input);
        input.setText("zz9999");
        idle(300);
        RecyclerView list = activity.findViewById(R.id.up_search_result_recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());
        View empty = activity.findViewById(R.id.up_search_result_empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        ArrayList<View> shown = new ArrayList<>();
        empty.findViewsWithText(shown, activity.getString(R.string.up_search_empty_view_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());

        // the clear button empties the input: the result list goes, the empty panel (no history yet) comes
        activity.findViewById(R.id.up_market_clear_input).performClick();
        idle(300);
        assertEquals("", input.getText().toString());
        assertNull(activity.findViewById(R.id.up_search_result_recycler_view));
        assertEquals(View.GONE, activity.findViewById(R.id.up_market_clear_input).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.up_search_history_content).getVisibility());
    }
}
