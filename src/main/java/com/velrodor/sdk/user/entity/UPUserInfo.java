package com.velrodor.sdk.user.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/** Profile of the logged-in user; third-party bindings are kept as a JSON list. */
public class UPUserInfo implements Parcelable {
    public String userId;
    public String userNo;
    public String uid;
    public String account;
    public String userName;
    public String name;
    public String nickName;
    public String nickname;
    public String sex;
    public String gender;
    public String phone;
    public String encryptedMobile;
    public String email;
    public String mail;
    public String birthday;
    public String stockAge;
    public String investType;
    public String province;
    public String city;
    public String address;
    public String remark;
    public String remarks;
    public String signature;
    public String createDate;
    public String regDate;
    public String headPic;
    public String headPicUrl;
    public String avatar;
    public String avatarUrl;
    public String expire;
    public String productKey;
    public String openId;
    public String unionId;
    public boolean hasPassword;
    private String openInfo;

    public UPUserInfo() {
    }

    private static final int N = 33;

    private String[] strings() {
        return new String[]{userId, userNo, uid, account, userName, name, nickName, nickname, sex, gender, phone,
                encryptedMobile, email, mail, birthday, stockAge, investType, province, city, address, remark, remarks,
                signature, createDate, regDate, headPic, headPicUrl, avatar, avatarUrl, expire, productKey, openId, unionId};
    }

    protected UPUserInfo(Parcel in) {
        String[] s = new String[N];
        in.readStringArray(s);
        int i = 0;
        userId = s[i++]; userNo = s[i++]; uid = s[i++]; account = s[i++]; userName = s[i++]; name = s[i++];
        nickName = s[i++]; nickname = s[i++]; sex = s[i++]; gender = s[i++]; phone = s[i++];
        encryptedMobile = s[i++]; email = s[i++]; mail = s[i++]; birthday = s[i++]; stockAge = s[i++];
        investType = s[i++]; province = s[i++]; city = s[i++]; address = s[i++]; remark = s[i++]; remarks = s[i++];
        signature = s[i++]; createDate = s[i++]; regDate = s[i++]; headPic = s[i++]; headPicUrl = s[i++];
        avatar = s[i++]; avatarUrl = s[i++]; expire = s[i++]; productKey = s[i++]; openId = s[i++]; unionId = s[i];
        hasPassword = in.readInt() == 1;
        openInfo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(strings());
        dest.writeInt(hasPassword ? 1 : 0);
        dest.writeString(openInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UPUserInfo> CREATOR = new Creator<UPUserInfo>() {
        public UPUserInfo createFromParcel(Parcel in) {
            return new UPUserInfo(in);
        }

        public UPUserInfo[] newArray(int size) {
            return new UPUserInfo[size];
        }
    };

    /**
     * The profile arrives and is stored under several names (server, local table, edits); this
     * fills each name of a group from the first one set, edits first.
     */
    public UPUserInfo normalize() {
        String v;
        v = first(userId, userNo, uid); userId = userNo = uid = v;
        v = first(account, userName); account = userName = v;
        v = first(nickname, nickName, name); nickname = nickName = name = v;
        v = first(gender, sex); gender = sex = v;
        v = first(address, remark, remarks, signature); address = remark = remarks = signature = v;
        v = first(avatar, avatarUrl, headPicUrl, headPic); avatar = avatarUrl = headPicUrl = headPic = v;
        v = first(email, mail); email = mail = v;
        v = first(createDate, regDate); createDate = regDate = v;
        return this;
    }

    private static String first(String... values) {
        for (String v : values) {
            if (!TextUtils.isEmpty(v)) return v;
        }
        return values[0];
    }

    /** Third-party bindings from the server (one record or an array of them). */
    public void setOpenInfos(Object infos) {
        if (infos == null) {
            openInfo = null;
            return;
        }
        JsonElement e = new Gson().toJsonTree(infos);
        if (!e.isJsonArray()) {
            JsonArray a = new JsonArray();
            a.add(e);
            e = a;
        }
        openInfo = e.toString();
    }

    public void setOpenInfo(String json) {
        openInfo = json;
    }

    public String getOpenInfo() {
        return openInfo;
    }

    public JsonObject getWeixinBindInfo() {
        return findBind("weixin", "wechat", "wx");
    }

    public JsonObject getQQBindInfo() {
        return findBind("qq");
    }

    private JsonObject findBind(String... platforms) {
        if (TextUtils.isEmpty(openInfo)) {
            return null;
        }
        try {
            for (JsonElement e : JsonParser.parseString(openInfo).getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    if (!f.getValue().isJsonPrimitive()) continue;
                    String v = f.getValue().getAsString();
                    for (String p : platforms) {
                        if (p.equalsIgnoreCase(v)) return e.getAsJsonObject();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
