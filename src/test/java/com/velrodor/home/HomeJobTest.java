package com.velrodor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.velrodor.home.cache.HomeCache;
import com.velrodor.home.model.HomeDataLoader;
import com.velrodor.home.model.HomeIcon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Home job: the menu icons come from HomeCache; with nothing cached the built-in icons show. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    private static HomeDataLoader load(Context ctx, String position) throws InterruptedException {
        final AtomicReference<HomeDataLoader> got = new AtomicReference<>();
        HomeDataLoader.load(ctx, position, got::set);
        for (int i = 0; i < 500 && got.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(got.get());
        return got.get();
    }

    @Test
    public void iconsFromCacheElseBuiltIn() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        HomeIcon icon = new HomeIcon();
        icon.name = "数据中心";
        icon.imgUrl = "http://127.0.0.1/i.png";
        icon.linkUrl = "velrodor://market/main";
        List<HomeIcon> icons = new ArrayList<>();
        icons.add(icon);
        HomeCache.getInstance(ctx).saveIcons(icons, HomeDataLoader.TYPE_MENU);

        HomeDataLoader menu = load(ctx, "HomePage_MENU");
        assertTrue(menu.isSuccess());
        assertEquals(1, menu.getIcons().size());
        assertEquals("数据中心", menu.getIcons().get(0).name);

        HomeDataLoader top = load(ctx, "HomePage_TOP");
        assertFalse(top.isSuccess());
        assertEquals(HomeIcon.topIcons.size(), top.getIcons().size());
    }
}
