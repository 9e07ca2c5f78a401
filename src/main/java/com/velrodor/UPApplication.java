/*
 * Sets up process-wide helpers and pins the display configuration. attachBaseContext installs
 * MultiDex before onCreate runs; onCreate stores the static instance, installs the OOM handler,
 * runs the consent initializer when enabled, then initializes logging, toast and theme helpers.
 * applyDisplayConfig forces font scale 1.0 and may raise densityDpi, and runs again on every
 * configuration change so system values do not take over.
 */
package com.velrodor;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;

import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.AppConfig;
import com.velrodor.common.toast.ToastUtils;
import com.velrodor.common.util.SystemUtils;
import com.velrodor.service.OOMMonitorService;
import com.velrodor.taf.util.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class UPApplication extends Application {

    /**
     * Set when the class is initialized, so it approximates the process start time.
     */
    public static final long launchTime = System.currentTimeMillis();

    /**
     * Null until onCreate runs; getInstance returns null before then.
     */
    private static UPApplication instance;

    public static UPApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here so classes from secondary dex files can load before onCreate.
        MultiDex.install(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can restore the system font scale and density, so they are forced
        // again.
        applyDisplayConfig();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the helpers below are initialized.
        instance = this;
        OOMMonitorService.installHandler(this);
        disableHiddenApiWarning();
        //此处添加单例的初始化逻辑
        if (AppConfig.isSdkInitEnabled(this)) {
            ConsentInitializer.init(this);
        }

        Logger.init(this);
        // Debug logging is turned off right after the logger is initialized.
        Logger.setDebugEnabled(false);

        applyDisplayConfig();

        ToastHelper.init(this);
        UPThemeManager.initTheme(this);

        ToastUtils.init(this);

    }

    private void applyDisplayConfig() {
        try {
            Configuration configuration = getResources().getConfiguration();
            // Fixed font scale keeps the system font-size setting from resizing text.
            configuration.fontScale = 1.0f;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                boolean densityLowForLarge = false;
                // Large screens below xhigh density are raised to it: 1080 px wide at 240 dpi
                // becomes 320 dpi. Otherwise the SystemUtils density is used when it is at least
                // high (240 dpi), such as 480.
                if ((dm.widthPixels >= 1000 || dm.heightPixels >= 1000) && configuration.densityDpi < DisplayMetrics.DENSITY_XHIGH) {
                    densityLowForLarge = true;
                    configuration.densityDpi = DisplayMetrics.DENSITY_XHIGH;
                }
                if (!densityLowForLarge) {
                    int density = SystemUtils.getDisplayDensity();
                    if (density >= DisplayMetrics.DENSITY_HIGH) {
                        configuration.densityDpi = density;
                    }
                }
            }
            // Applies the edited configuration to the app's resources; any failure is printed and
            // the system values stay.
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void disableHiddenApiWarning() {
        // Nothing is changed below Android P.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            // Reflective lookup of a platform class constructor made accessible; any failure is
            // printed and ignored.
            Class<?> clazz_Package = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> constructor = clazz_Package.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class<?> clazz_ActivityThread = Class.forName("android.app.ActivityThread");
            Method method_currentActivityThread = clazz_ActivityThread.getDeclaredMethod("currentActivityThread");
            method_currentActivityThread.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver.
            Object activityThread = method_currentActivityThread.invoke(null);
            Field field_mHiddenApiWarningShown = clazz_ActivityThread.getDeclaredField("mHiddenApiWarningShown");
            field_mHiddenApiWarningShown.setAccessible(true);
            // Marks the hidden-API warning as already shown on the current ActivityThread.
            field_mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


}
