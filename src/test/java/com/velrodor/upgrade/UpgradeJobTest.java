package com.velrodor.upgrade;

import static com.velrodor.TestSupport.waitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.velrodor.MainActivity;
import com.velrodor.standin.UpgradeServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Upgrade job: at the app's start the check asks the upgrade service about the installed version and offers the newer one it names. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobTest {
    @Test
    public void startOffersNewerVersion() throws Exception {
        HttpServer server = UpgradeServerStandIn.start(0);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent[] offer = new Intent[1];
            // the offer opens 200 ms after the answer
            waitFrames("upgrade offer", () -> (offer[0] = shadowOf(main).getNextStartedActivity()) != null);
            assertEquals(AppUpgradeActivity.class.getName(), offer[0].getComponent().getClassName());
            Robolectric.buildActivity(AppUpgradeActivity.class, offer[0]).setup();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("发现新版本 1.2.0", shadowOf(dialog).getTitle().toString());
            // the notes of the releases after the installed 1.0.0 only
            assertEquals("1.1.0：行情页支持五日分时\n1.2.0：自选股资讯按自选股筛选；修复期货下单价格", shadowOf(dialog).getMessage().toString());
        } finally {
            System.clearProperty("gooao.upgrade.url");
            server.stop(0);
        }
    }
}
