/*
 * Base fragment for search screens that starts and stops data refresh from two flags: whether it
 * is started and whether the host marked it active. When both become true, in either order, it
 * calls startRefreshData(1) and onActive, and it calls stopRefreshData when either drops. A pull
 * on the refresh layout calls startRefreshData(2). The root view is inflated once and reused
 * whenever the view is recreated. The input text and SearchManager come from a host Callback, and
 * several hooks are left empty for subclasses to override.
 */
package com.velrodor.ctpsearch;

import com.gooao.app.android.R;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.widget.RefreshableFragment;
import com.velrodor.ctpsearch.manager.SearchCallback;
import com.velrodor.ctpsearch.manager.SearchManager;
import com.velrodor.ctpsearch.manager.SearchResult;
import com.velrodor.ctpsearch.manager.UPSearchRequest;
import com.velrodor.ctpsearch.view.SearchBaseViewHolder;
import com.velrodor.core.utils.NetworkUtils;

/**
 * CTP搜索页面的Fragment基类
 */
public abstract class SearchCtpBaseFragment extends Fragment implements RefreshableFragment, UPRefreshLayout.RefreshListener, SearchCallback {
    protected static final int TYPE_ALL = 0;
    protected static final int TYPE_STOCK = 1;

    /**
     * Last query text; a subclass compares it with getCurrentInput to tell whether the query
     * changed.
     */
    protected String mLastQuery;
    /**
     * Set by the host; while it is null, getCurrentInput and getManager return null.
     */
    protected Callback mCallback;
    protected UPRefreshLayout mRefreshLayout;
    protected View mRootView;
    protected boolean mIsActiveState = false;
    protected boolean mIsStarted = false;

    public String getCurrentInput() {
        return mCallback != null ? mCallback.getCurrentInput() : null;
    }

    public SearchManager getManager() {
        return mCallback != null ? mCallback.getManager() : null;
    }

    public void hideRefreshLayout() {
        if (mRefreshLayout != null) {
            mRefreshLayout.stop();
        }
    }

    @Override
    public String getFragmentTitle(Context context) {
        return null;
    }

    public boolean isVisibleToUser() {
        return mIsStarted && mIsActiveState;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("FragmentManager", "Displayed " + getClass().getName());
        // initView runs only on the first inflate. Later calls return the same view, first
        // detached from its old parent, because a view can have only one parent and adding it
        // again would throw.
        if (mRootView == null) {
            mRootView = inflater.inflate(getFragmentLayoutId(), container, false);
            initView(mRootView);
        } else {
            if (mRootView.getParent() != null) {
                ((ViewGroup)mRootView.getParent()).removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {
        // Returns early when detached, leaving the refresh indicator as it is.
        if (!isAdded()) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastHelper.makeText(getContext(), R.string.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
            // Without network the indicator is stopped at once, since no load will run to end it.
            refreshLayout.stop();
            return;
        }

        // Type 2 marks a pull refresh; onStart and setActiveState pass 1.
        startRefreshData(2);
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsStarted = true;
        if (mIsActiveState) {
            startRefreshData(1);
            onActive();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsStarted = false;
        stopRefreshData();
    }

    @Override
    public void setActiveState(boolean active) {
        // A repeated value is ignored, so refresh is not restarted.
        if(mIsActiveState == active) {
            return;
        }
        mIsActiveState = active;
        // When not started only the flag changes; onStart begins the refresh later if the fragment
        // is still active.
        if (mIsStarted) {
            if (mIsActiveState) {
                startRefreshData(1);
                onActive();
            } else {
                stopRefreshData();
            }
        }
    }

    public void setRefreshLayoutListener(UPRefreshLayout refreshLayout) {
        // hideRefreshLayout stops only the layout set here.
        mRefreshLayout = refreshLayout;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshListener(this);
        }
    }

    /**
     * 返回Layout Id
     */
    public abstract int getFragmentLayoutId();

    public abstract void initView(View rootView);

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {
        //do nothing
    }

    @Override
    public void onSearchComplete(UPSearchRequest req, SearchResult resp) {
        //do nothing
    }

    @Override
    public void onNetworkAvailable() {
        //do nothing
    }

    public void gotoTab(int type) {
        //do nothing
    }

    public void onTextChanged(String text) {
        //do nothing
    }

    public void onActive() {
        //do nothing
    }

    public interface Callback extends SearchBaseViewHolder.Callback {
        String getCurrentInput();

        SearchManager getManager();

        void setInputText(String text);
    }
}
