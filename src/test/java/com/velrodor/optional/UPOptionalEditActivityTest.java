package com.velrodor.optional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Watchlist edit screen: lists the stocks of the group; the groups tab lists the groups.
 */
@RunWith(RobolectricTestRunner.class)
public class UPOptionalEditActivityTest {

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void resetSingletons() throws Exception {
        Singletons.reset();
    }

    @Test
    public void editScreenListsStocksAndGroups() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OptionalStockApi.deleteGroup(context, "");
        idle();
        ResultCallback ignore = new ResultCallback() {
            @Override
            public void onResult(int code) {
            }
        };
        OptionalStockApi.addOptionalItem(context, 1, "600000", "浦发银行", ignore);
        OptionalStockApi.addOptionalItem(context, 0, "000001", "平安银行", ignore);
        idle();

        Intent intent = new Intent(context, UPOptionalEditActivity.class).putExtra("tab_index", 0).putExtra("opt_group_id", 0);
        UPOptionalEditActivity activity = Robolectric.buildActivity(UPOptionalEditActivity.class, intent).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.up_market_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.up_optional_edit_tab_group).performClick();
        idle();
        assertTrue(activity.findViewById(R.id.up_optional_edit_tab_group).isSelected());
        assertTrue(((TextView) activity.findViewById(R.id.up_optional_new_group)).getText().length() > 0);
    }
}
