package com.velrodor.home.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velrodor.home.cache.HomeCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the home icons of one position ("HomePage_TOP" or "HomePage_MENU") from HomeCache on a
 * worker thread; with nothing cached the built-in icons are given and isSuccess() is false.
 */
public class HomeDataLoader {
    public interface DataCallback {
        void onLoaded(HomeDataLoader loader);
    }

    public static final int TYPE_TOP = 0;
    public static final int TYPE_MENU = 1;

    private final String position;
    private List<HomeIcon> icons;
    private boolean success;

    private HomeDataLoader(String position) {
        this.position = position;
    }

    public static int typeOf(String position) {
        return "HomePage_TOP".equals(position) ? TYPE_TOP : TYPE_MENU;
    }

    public static void load(Context context, final String position, final DataCallback callback) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final HomeDataLoader loader = new HomeDataLoader(position);
                int type = typeOf(position);
                List<HomeIcon> cached = null;
                try {
                    cached = HomeCache.getInstance(app).queryIcons(type);
                } catch (Exception ignored) {
                }
                loader.success = cached != null && !cached.isEmpty();
                loader.icons = loader.success ? cached
                        : new ArrayList<>(type == TYPE_TOP ? HomeIcon.topIcons : HomeIcon.homeIcons);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onLoaded(loader);
                        }
                    }
                });
            }
        }, "HomeDataLoader").start();
    }

    public String getPosition() {
        return position;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<HomeIcon> getIcons() {
        return icons;
    }
}
