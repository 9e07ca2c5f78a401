package com.velrodor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.TestSupport;
import com.velrodor.common.AppConfig;
import com.velrodor.common.AppUrls;
import com.velrodor.common.UrlRouter;
import com.velrodor.market.MarketSettings;
import com.velrodor.settings.adapter.SettingsRunInfoAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Collection;

/** Settings job: default home tab and skin are chosen from the list; run info shows the app's version and channel; the privacy policy opens in the app. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    /** AppCompat's night mode and its list of live activities outlive each test's application: start and end clean. */
    @Before
    @After
    public void resetNightMode() throws Exception {
        Field mode = AppCompatDelegate.class.getDeclaredField("sDefaultNightMode");
        mode.setAccessible(true);
        mode.setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        Field live = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        live.setAccessible(true);
        ((Collection<?>) live.get(null)).clear();
    }

    private static void click(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The value shown on the run info row titled title. */
    private static String runInfo(RecyclerView list, String title) {
        View row = (View) TestSupport.withText(list, title).getParent();
        TextView value = row.findViewById(R.id.settings_list_explain_tv);
        assertTrue(value.isShown() && value.getWidth() > 0);
        return value.getText().toString();
    }

    @Test
    public void chooseHomeSkinAndRunInfo() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.settings_list);

        click(list, 2); // default home
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(2, MarketSettings.getDefaultHome(activity));

        click(list, 6); // run info: the app's version and channel
        assertTrue(list.getAdapter() instanceof SettingsRunInfoAdapter);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals("1.0.0", runInfo(list, "App"));
        assertEquals("official", runInfo(list, "Channel"));
        activity.onBackPressed();
        assertTrue(list.getAdapter() != null && !(list.getAdapter() instanceof SettingsRunInfoAdapter));

        click(list, 3); // skin, after run info: the screen is made again in the new skin
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(1, AppConfig.getThemeMode(activity));

        click(list, 8); // privacy policy, in the in-app web page
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(UrlRouter.webPageUrl(AppUrls.PRIVACY_PROTOCOL_URL), web.getDataString());
        assertEquals(AppUrls.PRIVACY_PROTOCOL_URL, web.getData().getQueryParameter("url"));
    }
}
