package com.velrodor.taf.push;

import android.content.Context;

import com.velrodor.taf.TafUtils;
import com.velrodor.taf.network.TafCallback;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.util.Logger;
import com.velrodor.taf.wup.WupPacket;

/** Client of the push servant: binds the logged-in account to this install's guid. */
public final class PushClient {
    private static final String TAG = "TAFPush";
    private static volatile String boundAccount;

    private PushClient() {
    }

    static final class BindAccountCall extends RequestContext<Integer> {
        private final String guid;
        private final String account;

        BindAccountCall(Context context, String guid, String account) {
            super(context, "push", "bindAccount");
            this.guid = guid;
            this.account = account;
        }

        @Override
        public void buildRequest(WupPacket packet) {
            packet.put("guid", guid);
            packet.put("account", account);
        }

        @Override
        public Integer parseResponse(WupPacket packet) {
            return packet.get("", -1);
        }
    }

    public static String getBoundAccount() {
        return boundAccount;
    }

    /** Binds once per account; a failed bind is tried again on the next call. */
    public static void bindAccount(Context context, final String account) {
        if (account == null || account.equals(boundAccount)) {
            return;
        }
        new BindAccountCall(context, TafUtils.getGuid(context), account).enqueue(new TafCallback<Integer>() {
            @Override
            public void onResponse(RequestContext<Integer> ctx, TafResponse<Integer> response) {
                if (response.isSuccessful() && response.data != null && response.data == 0) {
                    boundAccount = account;
                } else {
                    Logger.warn(TAG, "bind account failed: %s", response.error);
                }
            }
        });
    }
}
