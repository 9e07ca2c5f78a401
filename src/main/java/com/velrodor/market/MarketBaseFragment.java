/*
 * Base for market pages built on UPCommonFragment that hold one UPMarketData item and a holding
 * cost. A subclass fills its view in initWithData, which runs in onCreateView if data is already
 * set, or from setData when the data changes while the fragment is started; if the page is also
 * active, setData then starts a refresh. Pull-to-refresh from an attached UPRefreshLayout checks
 * attachment and the network before calling startRefreshData(2). It can also register one local
 * broadcast receiver at a time that forwards intents to onLocalReceive.
 */
package com.velrodor.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.core.utils.NetworkUtils;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;

/**
 * 行情相关Fragment基类
 */
public abstract class MarketBaseFragment extends UPCommonFragment implements UPRefreshLayout.RefreshListener {

    protected UPMarketData mData;
    protected double mHoldCost;
    protected UPRefreshLayout mRefreshLayout;
    private BroadcastReceiver mLocalReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.d("FragmentManager", "Displayed " + this.getClass().getName());
        // With no data yet, view setup waits for setData.
        if (mData != null) {
            initWithData(mRootView, mData);
        }
        return mRootView;
    }

    /**
     * 根据数据初始化视图
     */
    public void initWithData(View rootView, @NonNull UPMarketData data) {
    }

    /**
     * 设置行情数据
     *
     * @param data 行情数据
     */
    public void setData(UPMarketData data) {
        boolean dataChange = false;
        // A null argument is ignored and leaves the current data in place.
        if (data != null) {
            // The view is rebuilt only for the first data, or when an item of category 16 without
            // flags is replaced by one that has them; replacing a set item with one of another
            // category does not call initWithData.
            dataChange = mData == null || (mData.category == 16 && mData.flags == null && data.flags != null);
            mData = data;
        }
        // Before the fragment is started only mData is updated; mIsStarted and mIsActiveState are
        // kept by the parent class.
        if (dataChange && mIsStarted) {
            initWithData(mRootView, data);
            if (mIsActiveState) {
                startRefreshData(0);
            }
        }
    }

    public void setHoldCost(double cost) {
        mHoldCost = cost;
    }

    @Override
    public void setActiveState(boolean activeState) {
        super.setActiveState(activeState);
    }

    @Override
    public void onRefresh(UPRefreshLayout layout) {
        // A refresh while detached is dropped, since getContext would return null then.
        if (!isAdded()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastHelper.makeText(getContext(), R.string.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
            // Stops the refresh indicator, because no refresh will follow to end it.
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

    /**
     * Makes this fragment the layout's listener so pulls land in onRefresh; passing null only
     * clears the field and leaves any earlier layout's listener as it was.
     */
    public void setRefreshLayoutListener(UPRefreshLayout mRefreshLayout) {
        this.mRefreshLayout = mRefreshLayout;
        if (mRefreshLayout != null) {
            this.mRefreshLayout.setRefreshListener(this);
        }
    }

    public void stopRefreshLayout() {
        if (this.mRefreshLayout != null) {
            this.mRefreshLayout.stop();
        }
    }

    /**
     * 设置传递的参数
     */
    public void setDisplayArguments(Bundle bundle) {

    }

    /**
     * 获取传递的参数
     *
     * @return Bundle
     */
    public Bundle getDisplayArguments() {
        return null;
    }

    /**
     * 分时长按数据
     *
     * @param pointInfo AbstractChartRenderer.PointInfo
     */
    public void setTrendLongClickData(AbstractChartRenderer.PointInfo pointInfo) {

    }

    /**
     * Called when this page becomes the one the user sees.
     */
    public void onActive() {
    }

    public boolean isVisibleToUser() {
        // Visible means attached and marked active through the parent's active state.
        return isAdded() && mIsActiveState;
    }

    public boolean isStarted() {
        return mIsStarted;
    }

    public void registerLocalReceiver(Context context, String... actions) {
        if (context == null || actions == null || actions.length == 0) {
            return;
        }
        // Any earlier receiver is removed first, so this fragment keeps one registration and
        // repeated calls replace the action set.
        unregisterLocalReceiver(context);
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        // The receiver only forwards to onLocalReceive, which subclasses override.
        mLocalReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                onLocalReceive(c, intent);
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(mLocalReceiver, filter);
    }

    public void unregisterLocalReceiver(Context context) {
        if (context != null && mLocalReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mLocalReceiver);
        }
        mLocalReceiver = null;
    }

    public void onLocalReceive(Context context, Intent intent) {
    }
}
