/*
 * Expands the URL-encoded ${up_...} placeholders in link strings into device, app, user and stock
 * values. containsMacro only tests whether any of the nine encoded tokens is present.
 * replaceMacros checks each token in turn and replaces it using private helpers that read the
 * telephony service, Wi-Fi info, the package manager and Build fields, each falling back to an
 * empty string when the value can't be read. The short replaceMacros overload passes market 0 and
 * a null stock code and source.
 */
package com.velrodor.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.taf.TAFManager;
import com.velrodor.user.api.UserApi;

import java.net.URLEncoder;

/**
 * URL宏处理工具
 * <p>
 * url宏列表
 * <li>${up_guid} 用户门牌号
 * <li>${up_imei} 用户唯一标识
 * <li>${up_mac} 手机mac地址
 * <li>${up_sysver} 手机操作系统版本
 * <li>${up_appver} 手机App版本
 * <li>${up_phone} 手机型号
 * <li>${up_stockcode} 股票代码
 * <li>${up_market} 股票市场
 * <li>${up_ext} 其他信息
 */
public final class UrlMacros {

    /**
     * 判断字符串中是否包含Url宏内容
     *
     * @param str 字符串
     * @return 包含宏返回true，否则返回false
     */
    public static boolean containsMacro(String str) {
        // TextUtils.isEmpty also covers null, so no contains call is made on a null string.
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        // 宏以URLEncode后的形式（%24%7B...%7D）出现在链接中
        if (str.contains("%24%7Bup_guid%7D")) {
            return true;
        } else if (str.contains("%24%7Bup_imei%7D")) {
            return true;
        } else if (str.contains("%24%7Bup_mac%7D")) {
            return true;
        } else if (str.contains("%24%7Bup_sysver%7D")) {
            return true;
        } else if (str.contains("%24%7Bup_appver%7D")) {
            return true;
        } else if (str.contains("%24%7Bup_phone%7D")) {
            return true;
        } else if (str.contains("%24%7Bup_stockcode%7D")) {
            return true;
        } else if (str.contains("%24%7Bup_market%7D")) {
            return true;
        } else if (str.contains("%24%7Bup_ext%7D")) {
            return true;
        }
        // Reached only when none of the nine encoded tokens occurs; matching is case-sensitive, so
        // a lower-case encoding such as %7b is not detected.
        return false;
    }

    /**
     * 替换Url中的宏参数
     *
     * @param context 上下文
     * @param str     Url
     * @return 替换后的Url
     */
    public static String replaceMacros(Context context, String str) {
        // With these defaults, the stock-code token becomes empty, the market token becomes "0",
        // and the ext token carries only the uid part, or nothing if no user is signed in.
        return replaceMacros(context, str, 0, null, null);
    }

    /**
     * 替换Url中的宏参数
     *
     * @param context   上下文
     * @param str       Url
     * @param market    股票市场
     * @param stockCode 股票代码
     * @param src       推广码
     * @return 替换后的Url
     */
    @SuppressWarnings("HardCodedStringLiteral")
    public static String replaceMacros(Context context, String str, int market, String stockCode, String src) {
        // Null or empty input is returned as is, not converted to "".
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // guid
        if (str.contains("%24%7Bup_guid%7D")) {
            // Each contains check only guards the replace; String.replace swaps every occurrence,
            // so a token repeated in the URL gets the same value in each place.
            str = str.replace("%24%7Bup_guid%7D", TAFManager.getGUID(context));
        }
        // imei
        if (str.contains("%24%7Bup_imei%7D")) {
            str = str.replace("%24%7Bup_imei%7D", getImei(context));
        }
        // mac地址
        if (str.contains("%24%7Bup_mac%7D")) {
            str = str.replace("%24%7Bup_mac%7D", getMacAddress(context));
        }
        // 手机操作系统版本
        if (str.contains("%24%7Bup_sysver%7D")) {
            // SDK_INT is the numeric API level, so for example "29" is inserted, not a release
            // name.
            str = str.replace("%24%7Bup_sysver%7D", String.valueOf(Build.VERSION.SDK_INT));
        }
        // App版本
        if (str.contains("%24%7Bup_appver%7D")) {
            str = str.replace("%24%7Bup_appver%7D", getAppVersionName(context));
        }
        // 手机型号
        if (str.contains("%24%7Bup_phone%7D")) {
            str = str.replace("%24%7Bup_phone%7D", getPhoneModel(context));
        }
        // 股票代码
        if (str.contains("%24%7Bup_stockcode%7D")) {
            // A null stock code removes the token instead of inserting the text "null".
            str = str.replace("%24%7Bup_stockcode%7D", stockCode == null ? "" : stockCode);
        }
        // 股票市场
        if (str.contains("%24%7Bup_market%7D")) {
            str = str.replace("%24%7Bup_market%7D", String.valueOf(market));
        }
        // 其他
        if (str.contains("%24%7Bup_ext%7D")) {
            // The ext value is built already URL-encoded: %3D stands for '=' and %26 for '&'. For
            // account "a b" and src "x", the result is uid%3Da+b%26src%3Dx.
            StringBuilder builder = new StringBuilder();
            UPUser user = UserApi.getUser(context);
            if (user != null) {
                try {
                    // builder.append("uid%3D") is evaluated before encode runs, so if encode
                    // throws, the exception is swallowed and the key stays in the builder without
                    // a value.
                    builder.append("uid%3D").append(URLEncoder.encode(user.getAccount(), "UTF-8"));
                } catch (Exception e) {
                    // Ignored
                }
            }
            if (src != null) {
                // The separator is added only after a uid part, so a source with no user yields
                // just src%3Dx.
                if (builder.length() > 0) {
                    builder.append("%26");
                }
                try {
                    builder.append("src%3D").append(URLEncoder.encode(src, "UTF-8"));
                } catch (Exception e) {
                    // Ignored
                }
            }
            // An empty builder replaces the token with "", which removes it from the URL.
            str = str.replace("%24%7Bup_ext%7D", builder.length() > 0 ? builder.toString() : "");
        }
        return str;
    }

    /**
     * 获取手机IMEI号
     *
     * @param context context
     * @return IMEI号
     */
    @SuppressWarnings("HardCodedStringLiteral")
    private static String getImei(Context context) {
        // The result is "" when the service is missing, when the call throws (for example a
        // SecurityException without phone-state permission), or when it returns null.
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            // Ignored
        }
        return imei == null ? "" : imei;
    }

    /**
     * 获取手机MAC地址
     *
     * @param context context
     * @return MAC地址
     */
    @SuppressWarnings("HardCodedStringLiteral")
    private static String getMacAddress(Context context) {
        String macAddress = "";
        try {
            // A null WifiManager makes this call throw; the catch below turns that into an empty
            // result.
            WifiInfo info = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            if (info != null) {
                macAddress = info.getMacAddress();
            }
        } catch (Exception e) {
            // Ignored
        }
        // Colons become hyphens, so aa:bb:cc:dd:ee:ff is inserted as aa-bb-cc-dd-ee-ff.
        return macAddress != null ? macAddress.replace(":", "-") : "";
    }

    /**
     * 获取当前App版本
     *
     * @param context context
     * @return 当前App版本
     */
    @SuppressWarnings("HardCodedStringLiteral")
    private static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }
        } catch (Exception e) {
            // Ignored
        }
        // Spaces are stripped, so version name "1.2 beta" is inserted as "1.2beta".
        return versionName != null ? versionName.replace(" ", "") : "";
    }

    /**
     * 获取手机型号
     *
     * @param context context
     * @return 手机型号
     */
    @SuppressWarnings("HardCodedStringLiteral")
    private static String getPhoneModel(Context context) {
        String phoneModel = Build.MODEL;
        // Spaces are removed so the model fits in a URL, for example "Model X 1" becomes
        // "ModelX1".
        return phoneModel != null ? phoneModel.replace(" ", "") : "";
    }
}
