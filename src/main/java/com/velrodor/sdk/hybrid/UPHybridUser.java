package com.velrodor.sdk.hybrid;

import org.json.JSONException;
import org.json.JSONObject;

/** The logged-in user as handed to web pages (uid, token, name, avatar and signed values). */
public class UPHybridUser {
    public final String uid, token, uname, avatar, t, s, utoken, sig, expire, mobile;

    public UPHybridUser(String uid, String token, String uname, String avatar, String t, String s,
                        String utoken, String sig, String expire, String mobile) {
        this.uid = uid;
        this.token = token;
        this.uname = uname;
        this.avatar = avatar;
        this.t = t;
        this.s = s;
        this.utoken = utoken;
        this.sig = sig;
        this.expire = expire;
        this.mobile = mobile;
    }

    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("uid", uid).put("token", token).put("uname", uname).put("avatar", avatar).put("t", t)
                    .put("s", s).put("utoken", utoken).put("sig", sig).put("expire", expire).put("mobile", mobile);
        } catch (JSONException ignored) {
        }
        return o;
    }
}
