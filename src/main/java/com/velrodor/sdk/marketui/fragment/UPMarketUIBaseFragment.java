/*
 * Base class for order-book fragments that inflates its layout once, keeps it across view
 * re-creation, and applies market data and refresh once the page is ready. Two flags decide when
 * refresh runs: `mIsStarted` follows `onStart`/`onStop`, and `mIsActiveState` is set by the host
 * through `setActiveState`. Data is refreshed only while both flags are true. Subclasses supply
 * the layout id, `initView` for one-time setup, `initWithData` to fill the view, and the
 * start/stop refresh hooks.
 */
package com.velrodor.sdk.marketui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velrodor.sdk.market.UPMarketData;

/**
 * 五档/十档页面的基础类
 */
public abstract class UPMarketUIBaseFragment extends Fragment {

    /**
     * Kept for the fragment's lifetime, so `initView` runs only on the first `onCreateView` and
     * later calls reuse the same views.
     */
    protected View mRootView;
    protected UPMarketData mData;

    protected boolean mIsActiveState = false;
    protected boolean mIsStarted = false;

    public abstract int getFragmentLayoutId();

    public abstract void initView(View rootView);

    public abstract void startRefreshData();

    public abstract void stopRefreshData();

    public String getFragmentTitle(Context context) {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("FragmentManager", "Displayed " + getClass().getName());
        // A reused root may still be attached to its old container, and adding a view that already
        // has a parent throws, so it is detached first.
        if (mRootView == null) {
            mRootView = inflater.inflate(getFragmentLayoutId(), container, false);
            initView(mRootView);
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        // Applies data that `setData` received before the view existed.
        if (mData != null) {
            initWithData(mRootView, mData);
        }
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsStarted = true;
        if (mIsActiveState) {
            startRefreshData();
            onActive();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsStarted = false;
        // Called even if refresh never started, so subclass hooks must tolerate being stopped
        // twice.
        stopRefreshData();
    }

    /**
     * 设置界面状态为激活状态时，[activeState]为true，否则为false。
     *
     * @param activeState 激活状态
     */
    public void setActiveState(boolean activeState) {
        // Repeated calls with the same value are ignored, so start/stop and `onActive` are not
        // fired twice.
        if (mIsActiveState == activeState) {
            return;
        }
        mIsActiveState = activeState;
        if (mIsStarted) {
            if (mIsActiveState) {
                startRefreshData();
                onActive();
            } else {
                stopRefreshData();
            }
        }
    }

    /**
     * 页面处于激活状态的回调方法
     */
    public void onActive() {

    }

    public void setData(UPMarketData data) {
        // 如果之前没有设置过数据，只有第一次设置不为空数据的时候，才会初始化界面。
        boolean shouldInitWithData = !(data == null || mData != null);
        mData = data;
        // While stopped, the view is not touched; `onCreateView` applies `mData` later.
        if (shouldInitWithData && (mIsStarted)) {
            initWithData(mRootView, data);
            if (mIsActiveState) {
                startRefreshData();
            }
        }
    }

    public void initWithData(View rootView, @NonNull UPMarketData data) {

    }
}
