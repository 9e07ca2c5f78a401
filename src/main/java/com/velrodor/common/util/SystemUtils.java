/*
 * Collects unrelated system helpers: time labels relative to the current date, opening the app's
 * notification settings, PNG bytes of the share icon, and reading the initial display density
 * through reflection. They share no state.
 */
package com.velrodor.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;

import com.velrodor.base.util.DateLabelFormatter;
import com.velrodor.common.R;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.Calendar;

/**
 * 与系统相关的杂项.
 *
 */
public final class SystemUtils {
    /**
     * 返回给定时间的文本
     *
     * @param time 要显示的时间
     * @return 时间的文本
     */
    public static String formatTime(long time) {
        // Same as formatTimeOptionalDay with optionalToDay true, so a time from today shows only
        // the time.
        return formatTimeOptionalDay(time, true);
    }

    /**
     * 打开通知设置
     * @param context   {@link Context}
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // Supplies the package under both plain string keys and EXTRA_APP_PACKAGE, plus the uid; a
        // throwing startActivity moves on to the app details screen below, and a second failure is
        // ignored.
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", android.os.Process.myUid());
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        try {
            context.startActivity(intent);
            return;
        } catch (Exception e) {
            // ignore
        }

        intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 返回给定时间的文本
     *
     * @param time         要显示的时间
     * @param optionalToDay 如果时间为今天的话，是否只返回时间
     * @return 时间的文本
     */
    public static String formatTimeOptionalDay(long time, boolean optionalToDay) {
        Calendar msgDate = Calendar.getInstance();
        msgDate.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        // Compares calendar fields in the default time zone against now: another year gives the
        // full date, the same day of the year gives the time when optionalToDay is true, and
        // everything else the short date; e.g. a time from earlier today with optionalToDay false
        // gives the short date.
        if (msgDate.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
            return DateLabelFormatter.formatFullDate(time);
        } else if (optionalToDay && msgDate.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            return DateLabelFormatter.formatTime(time);
        } else {
            return DateLabelFormatter.formatShortDate(time);
        }
    }

    /**
     * 获取分享图标的图片数据
     * @param context   {@link Context}
     * @return 图标数据
     */
    public static byte[] getShareIconBytes(Context context) {
        Bitmap shareIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.up_common_webview_share_icon);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        shareIcon.compress(Bitmap.CompressFormat.PNG, 100, outStream);
        // The bitmap is recycled right after compressing, so only the returned byte array remains
        // usable.
        shareIcon.recycle();
        return outStream.toByteArray();
    }

    /**
     * 获取屏幕显示密度
     * @return 屏幕显示密度，失败返回-1
     */
    public static int getDisplayDensity() {
        int mInitialDensity = -1;
        try {
            Class c = Class.forName("android.view.WindowManagerGlobal");
            Method m = c.getMethod("getWindowManagerService");
            m.setAccessible(true);
            // getWindowManagerService is static, so the receiver passed to invoke is ignored;
            // getInitialDisplayDensity is then asked for display 0, and any failure along the way
            // is printed and leaves the result at -1.
            Object wms = m.invoke(c);
            Method getInitialDisplayDensity = wms.getClass().getMethod(
                    "getInitialDisplayDensity", int.class);
            getInitialDisplayDensity.setAccessible(true);
            Object object = getInitialDisplayDensity.invoke(wms, 0);
            mInitialDensity = (Integer) object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mInitialDensity;
    }
}
