package com.velrodor.common.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.core.utils.NetworkUtils;

/**
 * Base of the app's page fragments. The root view is inflated once from getFragmentLayoutId and kept;
 * data is refreshed while the fragment is both started and active (setActiveState), with
 * startRefreshData(0) on becoming so and stopRefreshData on leaving; onNetworkAvailable is called
 * when the network comes back while the page is active.
 */
public abstract class UPCommonFragment extends Fragment {
    public static final int REFRESH_TYPE_INIT = 0;
    public static final int REFRESH_TYPE_AUTO = 1;
    public static final int REFRESH_TYPE_PULL = 2;

    protected View mRootView;
    public boolean mIsActiveState = false;
    public boolean mIsStarted = false;
    private boolean mNetworkLost;
    private BroadcastReceiver mNetworkReceiver;
    private BroadcastReceiver mLocalReceiver;
    private boolean mLocalReceiverSystem;

    public abstract int getFragmentLayoutId();

    public void initView(View rootView) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getFragmentLayoutId(), container, false);
            initView(mRootView);
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsStarted = true;
        registerNetworkReceiver();
        if (mIsActiveState) {
            startRefreshData(REFRESH_TYPE_INIT);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsStarted = false;
        unregisterNetworkReceiver();
        stopRefreshData();
    }

    public void setActiveState(boolean state) {
        if (mIsActiveState != state) {
            mIsActiveState = state;
            if (mIsStarted) {
                if (state) {
                    startRefreshData(REFRESH_TYPE_INIT);
                } else {
                    stopRefreshData();
                }
            }
        }
    }

    public boolean isActiveState() {
        return mIsActiveState;
    }

    public String getFragmentTitle(Context context) {
        return null;
    }

    public void startRefreshData(int refreshType) {
    }

    public void stopRefreshData() {
    }

    public void onNetworkAvailable() {
    }

    /** Receives the given actions from LocalBroadcastManager (system "android." actions from the system) in onLocalReceive. */
    public void registerLocalReceiver(Context context, String... actions) {
        if (context == null || actions == null || actions.length == 0) {
            return;
        }
        unregisterLocalReceiver(context);
        mLocalReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                onLocalReceive(c, intent);
            }
        };
        IntentFilter local = new IntentFilter();
        IntentFilter system = new IntentFilter();
        for (String action : actions) {
            (action.startsWith("android.") ? system : local).addAction(action);
        }
        if (local.countActions() > 0) {
            LocalBroadcastManager.getInstance(context).registerReceiver(mLocalReceiver, local);
        }
        if (system.countActions() > 0) {
            context.getApplicationContext().registerReceiver(mLocalReceiver, system);
            mLocalReceiverSystem = true;
        }
    }

    public void unregisterLocalReceiver(Context context) {
        if (context == null || mLocalReceiver == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mLocalReceiver);
        if (mLocalReceiverSystem) {
            try {
                context.getApplicationContext().unregisterReceiver(mLocalReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
        mLocalReceiver = null;
        mLocalReceiverSystem = false;
    }

    public void onLocalReceive(Context context, Intent intent) {
    }

    private void registerNetworkReceiver() {
        Context context = getContext();
        if (context == null || mNetworkReceiver != null) {
            return;
        }
        mNetworkLost = !NetworkUtils.isNetworkAvailable(context);
        mNetworkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                boolean available = NetworkUtils.isNetworkAvailable(c);
                if (!available) {
                    mNetworkLost = true;
                } else if (mNetworkLost) {
                    mNetworkLost = false;
                    if (mIsActiveState && isAdded()) {
                        onNetworkAvailable();
                    }
                }
            }
        };
        context.registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void unregisterNetworkReceiver() {
        Context context = getContext();
        if (context != null && mNetworkReceiver != null) {
            try {
                context.unregisterReceiver(mNetworkReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
        mNetworkReceiver = null;
    }
}
