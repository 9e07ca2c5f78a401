package com.velrodor.ctpsearch;

import static com.velrodor.TestSupport.waitFor;
import static com.velrodor.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.cache.CodeCache;
import com.velrodor.sdk.market.quote.CodeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/** Contract search from the trading panel: type part of a code, pick the contract, it goes back to the panel. */
@RunWith(RobolectricTestRunner.class)
public class SearchCtpMainActivityTest {
    private static CodeEntity entity(int setCode, String code, String name, String pinyin) {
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

    @Test
    public void searchByCodeAndPickReturnsContract() throws Exception {
        SearchCtpMainActivity activity = Robolectric.buildActivity(SearchCtpMainActivity.class).setup().get();
        CodeCache.getInstance(activity).saveEntities(Arrays.asList(
                entity(91, "AU2512", "沪金主连", "hu jin zhu lian"), entity(90, "IF2512", "沪深300主连", "hu shen 300 zhu lian")));
        ((EditText) activity.findViewById(R.id.up_search_input)).setText("au25");
        waitFor("contract found", () -> withText(activity.getWindow().getDecorView(), "沪金主连") != null);
        View row = withText(activity.getWindow().getDecorView(), "沪金主连");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<UPMarketData> result = shadow.getResultIntent().getParcelableArrayListExtra("result");
        assertEquals("AU2512", result.get(0).code);
        assertEquals(91, result.get(0).market);
    }
}
