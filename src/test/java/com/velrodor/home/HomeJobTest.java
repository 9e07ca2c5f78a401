package com.velrodor.home;

import static com.velrodor.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.MainActivity;
import com.velrodor.home.cache.HomeCache;
import com.velrodor.home.model.HomeDataLoader;
import com.velrodor.taf.TAFManager;
import com.velrodor.taf.stub.TafStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Home job: the top and menu icons come from the config service and are kept in HomeCache. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    /** The names shown under the icons with the given name view id. */
    private static List<String> names(View v, int id, List<String> out) {
        if (v.getId() == id && v.isShown() && v.getWidth() > 0) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) names(((ViewGroup) v).getChildAt(i), id, out);
        return out;
    }

    @Test
    public void iconsFromConfigService() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        TafStubServer taf = TafStubServer.start(0);
        System.setProperty(TAFManager.SERVER_PROPERTY, taf.address());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://home/main"))).setup().get();
            View root = main.getWindow().getDecorView();
            waitFor(root, "icons of the config service", () -> names(root, R.id.home_icon_name, new ArrayList<>()).contains("搜索")
                    && names(root, R.id.home_top_icon_name, new ArrayList<>()).contains("期货交易"));
            assertEquals("搜索", HomeCache.getInstance(ctx).queryIcons(HomeDataLoader.TYPE_MENU).get(3).name);
        } finally {
            System.clearProperty(TAFManager.SERVER_PROPERTY);
            taf.stop();
        }
    }

    @Test
    public void networkBackOnNewsTab() throws Exception {
        TafStubServer taf = TafStubServer.start(0);
        System.setProperty(TAFManager.SERVER_PROPERTY, taf.address());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://home/main"))).setup().get();
            View root = main.getWindow().getDecorView();
            waitFor(root, "home icons", () -> names(root, R.id.home_icon_name, new ArrayList<>()).contains("搜索"));
            // the first home tab holds no fragment
            main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(names(root, R.id.home_icon_name, new ArrayList<>()).contains("搜索"));
        } finally {
            System.clearProperty(TAFManager.SERVER_PROPERTY);
            taf.stop();
        }
    }
}
