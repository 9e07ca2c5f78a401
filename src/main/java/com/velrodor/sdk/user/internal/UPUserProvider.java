package com.velrodor.sdk.user.internal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import com.velrodor.sdk.user.entity.UPUserInfo;

import java.util.concurrent.CountDownLatch;

/**
 * Holds the user state of the process (UserCoreService) and runs UserManager's actions through
 * ContentResolver.call: the reply carries "ret_code" and one of "data", "string" or "boolean".
 */
public class UPUserProvider extends ContentProvider {
    private volatile UserCoreService service;

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * The service is built on the main looper (its token-refresh handler needs one); other
     * threads wait for the main thread to build it without holding a lock.
     */
    private UserCoreService service() {
        if (service != null) {
            return service;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (service == null) {
                service = new UserCoreService(getContext());
            }
            return service;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                service();
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return service;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        UserCoreService s = service();
        Bundle p = extras != null ? extras : new Bundle();
        p.setClassLoader(UPUserProvider.class.getClassLoader());
        Bundle out = new Bundle();
        int ret = 0;
        try {
            switch (method) {
                case "get_user":
                    out.putParcelable("data", s.getUser());
                    break;
                case "get_user_info":
                    out.putParcelable("data", s.getUserInfo());
                    break;
                case "has_local_login_info":
                    out.putBoolean("boolean", s.hasUid());
                    break;
                case "is_user_login":
                    out.putBoolean("boolean", s.isLoggedIn());
                    break;
                case "is_user_right_init":
                    out.putBoolean("boolean", s.isPrivilegeLoaded());
                    break;
                case "get_last_login_info":
                    out.putParcelable("data", s.getUserHistoryInfo());
                    break;
                case "user_init":
                    s.setSourceId(p.getInt("client_type", 1));
                    break;
                case "user_auto_login":
                    s.autoLogin();
                    break;
                case "user_logout":
                    s.logout();
                    break;
                case "user_login":
                    out.putParcelable("data", s.commonLogin(p.getString("user_account"), p.getString("user_password")));
                    break;
                case "third_party_login":
                    out.putParcelable("data", s.openLogin(p.getString("platform_name"), p.getString("open_id"),
                            p.getString("unionId"), (UPUserInfo) p.getParcelable("user_info")));
                    break;
                case "refresh_token":
                    s.refreshToken(p.getBoolean("send_broadcast"));
                    break;
                case "update_privilege":
                    s.updatePrivilege();
                    break;
                case "update_user_info":
                    Parcelable info = s.fetchUserInfo();
                    if (info == null) {
                        ret = -90001;
                    }
                    out.putParcelable("data", info);
                    break;
                case "modify_nickname":
                    s.modifyNickname(p.getString("new_nickname"));
                    break;
                case "modify_remark":
                    s.modifyAddress(p.getString("new_remark"));
                    break;
                case "modify_password":
                    s.changePassword(p.getString("user_password"), p.getString("old_password"));
                    break;
                case "modify_photo":
                    out.putString("string", s.modifyHeadPhoto(p.getString("file_path")));
                    break;
                default:
                    ret = -90004;
            }
        } catch (UPUserException e) {
            ret = e.getCode();
        }
        out.putInt("ret_code", ret);
        return out;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
