package com.velrodor.sdk.user.entity;

/**
 * A watchlist group. Stored as: nickname = owner uid, level = group id, avatarUrl = group name,
 * signature = ordering position, verified = needs sync.
 */
public class AccountInfo {
    public String nickname;
    public int level;
    public String avatarUrl;
    public String signature;
    public int status;
    public long createTime;
    public long updateTime;
    public long expireTime;
    public boolean verified;
}
