package com.velrodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import com.gooao.app.android.R;
import com.velrodor.ctptrade.CTPTradeMainFragment;
import com.velrodor.fragment.HomeFragment;
import com.velrodor.user.MineNewMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Main screen job: four tabs with home reachable, deep links (also the CTP trade link) land on their tab, back twice asks to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainJobTest {
    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    @Test
    public void tabsDeepLinksAndBackTwice() {
        Intent start = link("velrodor://user/main");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, start).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        MainTabHost tabs = activity.findViewById(R.id.main_tab);
        assertEquals(4, tabs.getTabCount());
        assertEquals(3, tabs.getCurrentTab());
        assertTrue(tabs.getCurrentFragment() instanceof MineNewMainFragment);

        controller.newIntent(link("velrodor://trade/main"));
        assertEquals(2, tabs.getCurrentTab());
        controller.newIntent(link("velrodor://market/main"));
        assertEquals(1, tabs.getCurrentTab());
        shadowOf(Looper.getMainLooper()).idle();
        controller.newIntent(link("velrodor://ctptrade/home")); // the stock page's CTP button
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getCurrentTab());
        assertTrue(tabs.getCurrentFragment() instanceof CTPTradeMainFragment);
        assertTrue(tabs.getCurrentFragment().getView().isShown());
        controller.newIntent(link("velrodor://home/main"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tabs.getCurrentTab());
        assertTrue(tabs.getCurrentFragment() instanceof HomeFragment);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotNull(exit);
        assertTrue(exit.isShowing());
    }
}
