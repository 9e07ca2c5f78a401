package com.velrodor.upgrade;

public interface UpgradeListener {
    void onUpgradeAvailable(UpgradeInfo info);

    void onLatestVersion();

    void onFailed(int err);
}
