package com.velrodor.sdk.user.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

/**
 * The logged-in user. As stored: sex holds the access token, remark the refresh token, nickname
 * the rights data ("rd"), photoUrl the encrypted quote rights, updateTime the refresh-token life.
 */
public class UPUser implements Parcelable {
    public String userId;
    public String account;
    public String uid;
    public String nickname;
    public String photoUrl;
    public String sex;
    public String remark;
    public long loginTime;
    public long expireTime;
    public long updateTime;
    private String privilegesJson;

    public UPUser() {
    }

    protected UPUser(Parcel in) {
        userId = in.readString();
        account = in.readString();
        uid = in.readString();
        nickname = in.readString();
        photoUrl = in.readString();
        sex = in.readString();
        remark = in.readString();
        loginTime = in.readLong();
        expireTime = in.readLong();
        updateTime = in.readLong();
        privilegesJson = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(account);
        dest.writeString(uid);
        dest.writeString(nickname);
        dest.writeString(photoUrl);
        dest.writeString(sex);
        dest.writeString(remark);
        dest.writeLong(loginTime);
        dest.writeLong(expireTime);
        dest.writeLong(updateTime);
        dest.writeString(privilegesJson);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UPUser> CREATOR = new Creator<UPUser>() {
        @Override
        public UPUser createFromParcel(Parcel in) {
            return new UPUser(in);
        }

        @Override
        public UPUser[] newArray(int size) {
            return new UPUser[size];
        }
    };

    public String getAccount() {
        return account;
    }

    public String getUid() {
        return TextUtils.isEmpty(uid) ? account : uid;
    }

    /** [access token, refresh token] */
    public String[] getTokens() {
        return new String[]{sex == null ? "" : sex, remark == null ? "" : remark};
    }

    /** [signature, timestamp] over the account. */
    public String[] getAccountSignature() {
        return sign(getUid());
    }

    /** [signature, timestamp] over the user id. */
    public String[] getUserIdSignature() {
        return sign(userId);
    }

    private String[] sign(String value) {
        String t = String.valueOf(System.currentTimeMillis() / 1000);
        String src = (value == null ? "" : value) + t + (sex == null ? "" : sex);
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(src.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return new String[]{sb.toString(), t};
        } catch (Exception e) {
            return new String[]{"", t};
        }
    }

    /** Keeps the server's rights list as JSON. */
    public void setPrivileges(Object[] rights) {
        privilegesJson = rights == null ? null : new Gson().toJson(rights);
    }

    public String getPrivilegesJson() {
        return privilegesJson;
    }

    public void setPrivilegesJson(String json) {
        privilegesJson = json;
    }

    /** The rights entry whose values name the given right id, or null. */
    public JsonObject findPrivilege(String rightId) {
        if (TextUtils.isEmpty(privilegesJson) || rightId == null) {
            return null;
        }
        try {
            JsonArray arr = JsonParser.parseString(privilegesJson).getAsJsonArray();
            for (JsonElement e : arr) {
                if (!e.isJsonObject()) continue;
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    if (f.getValue().isJsonPrimitive() && rightId.equals(f.getValue().getAsString())) {
                        return e.getAsJsonObject();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
