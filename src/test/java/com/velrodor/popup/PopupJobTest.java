package com.velrodor.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.gooao.app.android.R;
import com.velrodor.market.indicator.PrefUtils;
import com.velrodor.stock.StockItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** New-stock popup job: one row per stock, shown once a day, closed by its button. */
@RunWith(RobolectricTestRunner.class)
public class PopupJobTest {
    @Test
    public void newStockPopupShowsRowsAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<StockItem> items = new ArrayList<>();
        for (String[] s : new String[][]{{"732001", "新股一", "12.50"}, {"787002", "新股二", "30.10"}}) {
            StockItem item = new StockItem();
            item.stockCode = s[0];
            item.stockName = s[1];
            item.price = s[2];
            items.add(item);
        }
        NewStockPopupFragment popup = new NewStockPopupFragment(NewStockPopupFragment.TYPE_NEW_STOCK, items);
        popup.safeShow(activity.getSupportFragmentManager(), "NewStockPopupFragment");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.getDialog().isShowing());
        LinearLayout list = popup.getView().findViewById(R.id.new_stock_popup_list);
        assertEquals(2, list.getChildCount());
        assertTrue(Long.parseLong(PrefUtils.getSharedValue(activity, "DATA_MARKET", "SHOW_NEWSTOCK_TIME_STAMP", "0")) > 0);

        popup.getView().findViewById(R.id.new_stock_popup_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isAdded());
    }
}
