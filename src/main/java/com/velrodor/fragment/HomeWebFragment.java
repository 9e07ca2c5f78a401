/*
 * A web page shown inside the home tabs, with nested scrolling on, progress type 2 and the header
 * hidden, that ties refresh calls to both the lifecycle and an active flag. Refresh starts with
 * type 1 only when the fragment is both started and active; onStop or deactivation stops it.
 */
package com.velrodor.fragment;

import android.content.Context;

import com.velrodor.common.webview.UPWebViewFragment;
import com.velrodor.common.widget.RefreshableFragment;

/**
 * 主页中的Web Fragment
 */
public class HomeWebFragment extends UPWebViewFragment implements RefreshableFragment {

    private boolean mIsStarted = false;

    private boolean mIsActiveState = false;

    @Override
    public void onUPHybridFragmentCreated() {
        super.onUPHybridFragmentCreated();
        setNestedScrollingEnabled(true);
        setProgressType(2);
        hideHeader(true);
    }

    @Override
    public void startRefreshData(int refreshType) {

    }

    @Override
    public void stopRefreshData() {

    }

    @Override
    public void onNetworkAvailable() {
    }

    @Override
    public String getFragmentTitle(Context context) {
        return null;
    }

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
        // A call with an unchanged value does nothing; a change made while stopped is only stored
        // and takes effect in onStart.
        if (mIsActiveState == activeState) {
            return;
        }
        mIsActiveState = activeState;
        if (mIsStarted) {
            if (activeState) {
                startRefreshData(1);
            } else {
                stopRefreshData();
            }
        }
    }
}
