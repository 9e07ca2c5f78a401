/*
 * Base for market web pages that ties data refresh to lifecycle and visibility, so refresh runs
 * only while the fragment is both started and active. onStart and becoming active call
 * startRefreshData(1); onStop and becoming inactive call stopRefreshData; setData calls
 * startRefreshData(0) when the first non-null data arrives in that state.
 */
package com.velrodor.market;

import android.content.Context;

import com.velrodor.common.webview.UPWebViewFragment;
import com.velrodor.common.widget.RefreshableFragment;
import com.velrodor.sdk.market.UPMarketData;

/**
 * 行情板块Fragment通用父类
 */
public abstract class MarketBaseWebFragment extends UPWebViewFragment implements RefreshableFragment {
    public UPMarketData mData;
    public boolean mIsActiveState = false;
    public boolean mIsStarted = false;

    @Override
    public void onStart() {
        super.onStart();
        mIsStarted = true;
        if (mIsActiveState) {
            startRefreshData(1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsStarted = false;
        stopRefreshData();
    }

    @Override
    public void setActiveState(boolean activeState) {
        // Repeating the current state returns early, so a running refresh is not restarted.
        if(mIsActiveState == activeState){
            return;
        }
        mIsActiveState = activeState;
        if (mIsStarted) {
            if (mIsActiveState) {
                startRefreshData(1);
            } else {
                stopRefreshData();
            }
        }
    }

    @Override
    public void onUPHybridFragmentCreated() {
        super.onUPHybridFragmentCreated();
        setNestedScrollingEnabled(true);
        setProgressType(2);
    }

    @Override
    public void onNetworkAvailable() {

    }

    @Override
    public String getFragmentTitle(Context context) {
        return null;
    }

    public void setData(UPMarketData data) {
        boolean dataChange = false;
        // Only the step from no data to data counts as a change; later calls replace mData,
        // including with null, without refreshing.
        if (mData == null && data != null) {
            dataChange = true;
        }
        mData = data;
        if (dataChange && mIsStarted) {
            if (mIsActiveState) {
                startRefreshData(0);
            }
        }
    }
}
