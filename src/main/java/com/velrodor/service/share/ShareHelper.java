package com.velrodor.service.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.velrodor.sdk.open.entity.UPOpenUserInfo;
import com.velrodor.sdk.open.entity.UPShareParam;

import java.io.File;

/**
 * Third-party sign-in and sharing. Platforms: 0 QQ, 1 WeChat, 2 WeChat moments. No vendor
 * sign-in SDK is linked, so authorization always ends in an error; sharing goes through the
 * installed client's share screen.
 */
public final class ShareHelper {
    public static final int PLATFORM_QQ = 0;
    public static final int PLATFORM_WEIXIN = 1;
    public static final int PLATFORM_WEIXIN_CIRCLE = 2;

    public interface AuthListener {
        void onSuccess(int platform, UPOpenUserInfo info);

        void onError(int platform);

        void onCancel(int platform);
    }

    public interface ShareListener {
        void onSuccess(int platform, UPOpenUserInfo info);

        void onFailure(int platform);

        void onCancel(int platform);
    }

    public interface ShareCallback {
        void onShareSuccess(int platform);

        void onShareError(int platform);

        void onShareCancel(int platform);
    }

    private ShareHelper() {
    }

    private static String packageOf(int platform) {
        return platform == PLATFORM_QQ ? "com.tencent.mobileqq" : "com.tencent.mm";
    }

    public static boolean isClientInstalled(Context context, int platform) {
        try {
            context.getPackageManager().getPackageInfo(packageOf(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, int platform) {
        return isClientInstalled(context, platform);
    }

    public static boolean isWXInstalled(Context context) {
        return isClientInstalled(context, PLATFORM_WEIXIN);
    }

    public static boolean isQQInstalled(Context context) {
        return isClientInstalled(context, PLATFORM_QQ);
    }

    public static void authorize(Context context, int platform, AuthListener listener) {
        if (listener != null) listener.onError(platform);
    }

    public static void authorize(Context context, int platform, ShareListener listener) {
        if (listener != null) listener.onFailure(platform);
    }

    public static void share(Context context, int platform, UPShareParam param, ShareCallback callback) {
        if (param == null || !isClientInstalled(context, platform)) {
            if (callback != null) callback.onShareError(platform);
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(packageOf(platform));
        if (param.type == UPShareParam.TYPE_IMAGE && !TextUtils.isEmpty(param.imagePath)) {
            send.setType("image/*").putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(param.imagePath)));
        } else {
            String text = (param.text == null ? "" : param.text) + (param.url == null ? "" : "\n" + param.url);
            send.setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, param.title).putExtra(Intent.EXTRA_TEXT, text.trim());
        }
        send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(send);
            if (callback != null) callback.onShareSuccess(platform);
        } catch (Exception e) {
            if (callback != null) callback.onShareError(platform);
        }
    }
}
