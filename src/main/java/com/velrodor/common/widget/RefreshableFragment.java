package com.velrodor.common.widget;

import android.content.Context;

/**
 * A page its container drives: made active or inactive, asked to refresh (refreshType as in
 * UPCommonFragment), told that the network is back, and asked for its tab title.
 */
public interface RefreshableFragment {
    default String getFragmentTitle(Context context) {
        return null;
    }

    void setActiveState(boolean active);

    default void startRefreshData(int refreshType) {
    }

    default void stopRefreshData() {
    }

    void onNetworkAvailable();
}
