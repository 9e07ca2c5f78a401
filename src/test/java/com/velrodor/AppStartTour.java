package com.velrodor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gooao.app.android.R;
import com.sun.net.httpserver.HttpServer;
import com.velrodor.sdk.market.stub.HsgtFlowPage;
import com.velrodor.sdk.market.stub.QuoteServer;
import com.velrodor.standin.DataCenterStandIn;
import com.velrodor.standin.StrategyServerStandIn;
import com.velrodor.standin.UpgradeServerStandIn;
import com.velrodor.taf.TAFManager;
import com.velrodor.taf.stub.TafStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The start: runs the app as a user does, from LaunchActivity through the consent dialog and the intro
 * pages to MainActivity and each of its tabs, printing what each screen shows and saving a picture of it
 * under target/screens/, with the stand-ins of stubs/ running on this machine.
 * Run it with: mvn -B test -Dtest=AppStartTour
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTour {

    private static int shot;

    /** Advances the app's clock in steps, giving the stand-ins' answers real time to arrive. */
    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void texts(View view, Set<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static void show(String name, View root) throws Exception {
        idle(100);
        Set<String> seen = new LinkedHashSet<>();
        texts(root, seen);
        String shown = String.join(" | ", seen);
        System.out.println("[screen " + name + "] " + (shown.length() > 400 ? shown.substring(0, 400) + "..." : shown));
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shot, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void show(String name, Activity activity) throws Exception {
        show(name, activity.getWindow().getDecorView());
    }

    @Test
    public void tour() throws Exception {
        new LaunchActivityTest().resetSplash();
        // the stand-ins of stubs/ on this machine, and the settings that point the app at them
        QuoteServer quotes = QuoteServer.start(18600);
        TafStubServer taf = TafStubServer.start(0);
        System.setProperty(TAFManager.SERVER_PROPERTY, taf.address());
        HttpServer dataCenter = DataCenterStandIn.start(0);
        System.setProperty("velrodor.datacenter.url", "http://127.0.0.1:" + dataCenter.getAddress().getPort() + "/datacenter");
        HttpServer hsgt = HsgtFlowPage.start(0);
        System.setProperty("gooao.hsgt.url", "http://127.0.0.1:" + hsgt.getAddress().getPort() + "/");
        StrategyServerStandIn.start(0);
        HttpServer upgrade = UpgradeServerStandIn.start(0);
        System.setProperty("ctp.front.address", "tcp://127.0.0.1:41205");
        try {
            run();
        } finally {
            quotes.stop();
            dataCenter.stop(0);
            hsgt.stop(0);
            upgrade.stop(0);
        }
    }

    private void run() throws Exception {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        show("splash", launch);
        Dialog privacy = ShadowDialog.getLatestDialog();
        show("consent", privacy.getWindow().getDecorView());
        LaunchActivityTest.click(privacy.getWindow().getDecorView(), "同意并继续");
        Dialog permission = ShadowDialog.getLatestDialog();
        show("permissions", permission.getWindow().getDecorView());
        LaunchActivityTest.click(permission.getWindow().getDecorView(), "好的");
        show("intro", launch);
        ViewPager pager = launch.findViewById(R.id.view_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        idle(100);
        pager.findViewById(R.id.launch_introduce_page_enter).performClick();

        Intent main = shadowOf(launch).getNextStartedActivity();
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle(2000);
        MainTabHost tabs = mainActivity.findViewById(R.id.main_tab);
        String[] names = {"home", "market", "trade", "mine"};
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabView(i).performClick();
            idle(2000);
            show("main-" + names[i], mainActivity);
        }
    }
}
