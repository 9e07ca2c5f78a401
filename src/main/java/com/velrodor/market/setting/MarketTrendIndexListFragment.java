package com.velrodor.market.setting;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.market.MarketBaseFragment;

/**
 * Base of the index list pages in the index settings: a page saves what was changed once, when
 * the user leaves it.
 */
public abstract class MarketTrendIndexListFragment extends MarketBaseFragment {

    protected abstract void saveSettings();

    protected void sendSettingChangedBroadcast() {
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("ACTION_INDEX_SETTING_CHANGED"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null && getActivity().isFinishing()) {
            saveSettings();
        }
    }

    @Override
    public void onDestroy() {
        if (getActivity() == null || !getActivity().isFinishing()) {
            saveSettings();
        }
        super.onDestroy();
    }
}
