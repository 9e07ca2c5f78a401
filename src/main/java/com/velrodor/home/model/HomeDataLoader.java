package com.velrodor.home.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velrodor.home.cache.HomeCache;
import com.velrodor.sdk.service.config.ConfigCallback;
import com.velrodor.sdk.service.config.ConfigManager;
import com.velrodor.sdk.service.config.UPConfigIconInfo;
import com.velrodor.sdk.service.config.UPConfigIconList;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the home icons of one position ("HomePage_TOP" or "HomePage_MENU") from the config service
 * and keeps them in HomeCache; when the request fails the cached icons are given, and with nothing
 * cached the built-in icons, with isSuccess() false.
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
        ConfigManager.requestIconList(app, position, "", new ConfigCallback<UPConfigIconList>() {
            @Override
            public void onResult(int code, int type, UPConfigIconList data) {
                load(app, position, code == 0 ? data : null, callback);
            }
        });
    }

    private static void load(final Context app, final String position, final UPConfigIconList data, final DataCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final HomeDataLoader loader = new HomeDataLoader(position);
                int type = typeOf(position);
                List<HomeIcon> cached = null;
                try {
                    if (data != null && !data.icons.isEmpty()) {
                        List<HomeIcon> icons = new ArrayList<>(data.icons.size());
                        for (UPConfigIconInfo info : data.icons) {
                            HomeIcon icon = new HomeIcon();
                            icon.imgUrl = info.iconUrl;
                            icon.name = info.name;
                            icon.linkUrl = info.url;
                            icon.extra = info.subScript;
                            icon.type = info.loginStatus;
                            icons.add(icon);
                        }
                        HomeCache.getInstance(app).saveIcons(icons, type);
                        cached = icons;
                    } else {
                        cached = HomeCache.getInstance(app).queryIcons(type);
                    }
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
