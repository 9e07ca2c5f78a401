package com.velrodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gooao.app.android.R;
import com.velrodor.common.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Before
    public void resetSplash() throws Exception {
        Field shown = LaunchActivity.class.getDeclaredField("splashShown");
        shown.setAccessible(true);
        shown.setBoolean(null, false);
        Field launched = MainActivity.class.getDeclaredField("sLaunched");
        launched.setAccessible(true);
        launched.setBoolean(null, false);
    }

    static boolean click(View view, String text) {
        TextView shown = TestSupport.withText(view, text);
        return shown != null && shown.performClick();
    }

    private static String started(LaunchActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchAsksConsentShowsIntroThenOpensMain() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertTrue(click(privacy.getWindow().getDecorView(), "同意并继续"));
        assertFalse(privacy.isShowing());
        Dialog permission = ShadowDialog.getLatestDialog();
        assertNotSame(privacy, permission);
        assertTrue(click(permission.getWindow().getDecorView(), "好的"));
        assertFalse(AppConfig.needsUserConsent(activity));

        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(1, AppConfig.getGuideVersion(activity));
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        pager.findViewById(R.id.launch_introduce_page_enter).performClick();
        assertEquals(MainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusingConsentCloses() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意"));
        assertTrue(activity.isFinishing());
        assertTrue(AppConfig.needsUserConsent(activity));
    }

    @Test
    public void countDownRunsAndCanBeSkipped() {
        AppConfig.setPermissionConfirmed(RuntimeEnvironment.getApplication(), true);
        AppConfig.setGuideVersion(RuntimeEnvironment.getApplication(), 1);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        TextView countDown = activity.findViewById(R.id.tv_count_down);
        assertEquals(activity.getString(R.string.launcher_skip_text, 2), countDown.getText().toString());
        assertFalse(activity.isFinishing());
        countDown.performClick();
        assertEquals(MainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deepLinkWithUrlSkipsSplash() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("gooao://launch?url=" + Uri.encode("https://example.com/news")));
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(null, activity.findViewById(R.id.tv_count_down));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
