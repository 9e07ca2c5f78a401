package com.velrodor.sdk.open.entity;

/** A third-party (QQ / WeChat) account as returned by its authorization. */
public class UPOpenUserInfo {
    public String platform;
    public String openId;
    public String unionId;
    public String token;
    public String nickname;
    public String avatar;
    public String gender;
    public String province;
    public String city;
}
