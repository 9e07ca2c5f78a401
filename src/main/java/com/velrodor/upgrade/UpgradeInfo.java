package com.velrodor.upgrade;

/** A newer version offered by the upgrade service. */
public class UpgradeInfo {
    public int versionCode;
    public String versionName;
    public String title;
    public String upgradeInfo;
    public String downloadUrl;
    public boolean isForce;
}
