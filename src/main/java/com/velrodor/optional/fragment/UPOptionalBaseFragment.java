/*
 * Base page for watchlist screens that holds off view setup and refreshing until it has a
 * UPMarketData and is both started and active. setData, onCreateView and setActiveState each check
 * mData, mIsStarted and mIsActiveState, so whichever of them completes the set triggers
 * initWithData or startRefreshData. An attached UPRefreshLayout sends pull-to-refresh here, and it
 * is refused with a toast when there is no network.
 */
package com.velrodor.optional.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.core.utils.NetworkUtils;
import com.velrodor.sdk.market.UPMarketData;

public abstract class UPOptionalBaseFragment extends UPCommonFragment implements UPRefreshLayout.RefreshListener {
    protected UPMarketData mData;

    protected UPRefreshLayout mRefreshLayout;

    /**
     * Runs the parent setup first so mRootView exists, then applies data that arrived before the
     * view was built.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mData != null) {
            initWithData(mRootView, mData);
        }
        return mRootView;
    }

    @Override
    public void onRefresh(UPRefreshLayout layout) {
        if (!isAdded()) return;
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastHelper.makeText(getContext(), R.string.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
            if (mRefreshLayout != null) {
                mRefreshLayout.stop();
            }
            return;
        }
        startRefreshData(2);
    }

    @Override
    public void onLoadMore(UPRefreshLayout layout) {

    }

    @Override
    public void setActiveState(boolean isActiveState) {
        if (mIsActiveState == isActiveState) return;
        mIsActiveState = isActiveState;
        if (mIsStarted) {
            if (isActiveState) {
                startRefreshData(1);
                onActive();
            } else {
                stopRefreshData();
            }
        }
    }

    /**
     * A null argument keeps the old data, and change is true only on the first non-null call.
     * Example: setData(a), then setData(b) while started runs initWithData once, with a; b only
     * replaces mData.
     */
    public void setData(UPMarketData data) {
        boolean change = false;
        if (data != null) {
            change = mData == null;
            mData = data;
        }
        if (change && mIsStarted) {
            initWithData(mRootView, data);
            if (mIsActiveState) {
                startRefreshData(0);
            }
        }
    }

    public void setRefreshLayoutListener(UPRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshListener(this);
        }
    }

    public void stopRefreshLayout() {
        if (mRefreshLayout != null) {
            mRefreshLayout.stop();
        }
    }

    /**
     * Called when this page becomes the one the user sees.
     */
    public void onActive() {
    }

    public boolean isVisibleToUser() {
        return mIsStarted && mIsActiveState;
    }

    public boolean isStarted() {
        return mIsStarted;
    }

    /**
     * 设置标的. 子类可以实现此方法, 根据标的设置界面
     */
    public void initWithData(View rootView, @NonNull UPMarketData data) {
    }

}
