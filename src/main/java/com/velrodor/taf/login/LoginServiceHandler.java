package com.velrodor.taf.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velrodor.taf.TafService;
import com.velrodor.taf.TafUtils;
import com.velrodor.taf.protocol.Base.LoginRsp;

/**
 * The "login" service: logs this install in to the TAF login servant and keeps the guid and
 * token it gives, telling the app's processes when the guid changes.
 */
public final class LoginServiceHandler extends TafService {
    public static final String ACTION_GUID_CHANGED = "com.velrodor.taf.login.LoginService.ACTION_GUID_CHANGED";
    private final TafConfigStore store;
    private final LoginRequester requester;

    public LoginServiceHandler(Context context) {
        super(context);
        this.store = new TafConfigStore(context);
        this.requester = new LoginRequester(context);
    }

    @Override
    public synchronized Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        if (!"login".equals(method)) {
            return result;
        }
        byte[] oldGuid = store.getGuid();
        LoginRsp rsp = requester.login(TafUtils.getAppId(context), oldGuid, TafUtils.getXua(context), store.getToken(), null, store.loadPackageData());
        result.putBoolean("success", rsp != null);
        if (rsp != null) {
            if (rsp.vGUID != null && rsp.vGUID.length > 0 && !java.util.Arrays.equals(rsp.vGUID, oldGuid)) {
                store.saveGuid(rsp.vGUID);
                context.sendBroadcast(new Intent(ACTION_GUID_CHANGED).setPackage(context.getPackageName()));
                context.sendBroadcast(new Intent("com.velrodor.taf.TAFManager.ACTION_GUID_CHANGED").setPackage(context.getPackageName()));
            }
            if (rsp.vToken != null && rsp.vToken.length > 0) {
                store.saveToken(rsp.vToken);
                context.sendBroadcast(new Intent("com.velrodor.taf.TAFManager.ACTION_TOKEN_CHANGED").setPackage(context.getPackageName()));
            }
            if (rsp.sClientIp != null && !rsp.sClientIp.isEmpty()) {
                store.savePublicIp(rsp.sClientIp);
            }
        }
        return result;
    }
}
