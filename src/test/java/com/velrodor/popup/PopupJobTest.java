package com.velrodor.popup;

import static com.velrodor.TestSupport.await;
import static com.velrodor.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentActivity;

import com.gooao.app.android.R;
import com.velrodor.MainActivity;
import com.velrodor.market.indicator.PrefUtils;
import com.velrodor.stock.StockItem;
import com.velrodor.taf.TAFManager;
import com.velrodor.taf.stub.TafStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Popups: the new-stock one has a row per stock, is shown once a day and closed by its button; the
 * notice popup comes up on the main screen with the notice news of the TAF stand-in, "don't show" closes
 * it, and the next start that day shows none.
 */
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

    @Test
    public void winLotsPopupKeepsRowsWhenRecreated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        StockItem item = new StockItem();
        item.stockCode = "732001";
        item.stockName = "新股一";
        item.amount = "500";
        new NewStockPopupFragment(NewStockPopupFragment.TYPE_WIN_LOTS, Collections.singletonList(item))
                .safeShow(controller.get().getSupportFragmentManager(), "NewStockPopupFragment");
        shadowOf(Looper.getMainLooper()).idle();
        // a rotation: the system makes the popup again with its empty constructor
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        NewStockPopupFragment popup = (NewStockPopupFragment) controller.get().getSupportFragmentManager().findFragmentByTag("NewStockPopupFragment");
        assertEquals(controller.get().getString(R.string.new_stock_popup_win_title),
                ((TextView) popup.getView().findViewById(R.id.new_stock_popup_title)).getText().toString());
        LinearLayout list = popup.getView().findViewById(R.id.new_stock_popup_list);
        assertEquals(1, list.getChildCount());
        assertEquals("新股一  732001  500", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void noticePopupOnMainScreen() throws Exception {
        TafStubServer server = TafStubServer.start(0);
        System.setProperty(TAFManager.SERVER_PROPERTY, server.address());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            NoticePopupFragment popup = await(() -> (NoticePopupFragment) main.getSupportFragmentManager().findFragmentByTag("NoticePopupFragment"));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(popup.getDialog().isShowing());
            assertTrue(((ViewPager) popup.getView().findViewById(R.id.notice_popup_viewpager)).getAdapter().getCount() > 0);
            assertFalse(((TextView) popup.getView().findViewById(R.id.notice_title)).getText().toString().isEmpty());

            popup.getView().findViewById(R.id.notice_popup_noshow).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(popup.isAdded());
            assertTrue(Long.parseLong(PrefUtils.getSharedValue(main, "DATA_MARKET", NoticePopupFragment.SHOW_NOTICE_TIME_STAMP, "0")) > 0);
            // shown once a day: the next start the same day shows none
            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle(100);
            assertNull(again.getSupportFragmentManager().findFragmentByTag("NoticePopupFragment"));
        } finally {
            System.clearProperty(TAFManager.SERVER_PROPERTY);
            server.stop();
        }
    }
}
