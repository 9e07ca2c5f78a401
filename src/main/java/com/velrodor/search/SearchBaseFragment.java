/*
 * Base for the search screen's fragments. It keeps one inflated root view and reaches the search
 * input and SearchManager through a SearchCallback that the host sets. It starts or stops data
 * loading from two flags, and loading begins only while the fragment is both started (between
 * onStart and onStop) and marked active by setActiveState, whichever happens first. A subclass
 * supplies the layout, initView and the start and stop of its data loading. A pull-to-refresh
 * layout passed in through setRefreshLayoutListener sends its refreshes back here, and each
 * refresh checks the network before loading.
 */
package com.velrodor.search;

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
import com.velrodor.core.utils.NetworkUtils;
import com.velrodor.search.manager.SearchCompleteListener;
import com.velrodor.search.manager.SearchManager;
import com.velrodor.search.manager.SearchResult;
import com.velrodor.search.manager.UPSearchRequest;
import com.velrodor.search.view.SearchBaseViewHolder;

public abstract class SearchBaseFragment extends Fragment implements RefreshableFragment, UPRefreshLayout.RefreshListener, SearchCompleteListener {
    /**
     * Set by the host before use; the accessors below return null while it is absent.
     */
    protected SearchCallback mCallback;
    protected UPRefreshLayout mRefreshLayout;

    protected View mRootView;

    protected String mLastQuery;

    /**
     * Both flags must be true for a load to begin, whichever of onStart or setActiveState sets its
     * flag last.
     */
    protected boolean mIsActiveState = false;
    protected boolean mIsStarted = false;

    protected static final int TYPE_ALL = 0;
    protected static final int TYPE_STOCK = 1;


    @Override
    public String getFragmentTitle(Context ctx) {
        return null;
    }

    public String getCurrentInput () {
        if(mCallback != null) {
            return mCallback.getCurrentInput();
        }
        return null;
    }

    public SearchManager getManager() {
        if(mCallback != null) {
            return mCallback.getManager();
        }
        return null;
    }

    public boolean isVisibleToUser () {
        return mIsStarted && mIsActiveState;
    }

    public void hideRefreshLayout () {
        if(mRefreshLayout != null) {
            mRefreshLayout.stop();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("FragmentManager", "Displayed "+getClass().getName());
        // The view is inflated and initView runs only on the first call. Later calls reuse the
        // same view, so what initView built survives the view being recreated.
        if (mRootView == null) {
            mRootView = inflater.inflate(getFragmentLayoutId(), container, false);
            initView(mRootView);
        } else {
            // A view that still has a parent cannot be added to another container, so it is
            // detached from the old one first.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void onRefresh(UPRefreshLayout layout) {
        // Ignores refreshes that arrive after the fragment is detached, when getContext would
        // return null.
        if(!isAdded()) {
            return;
        }
        if(!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastHelper.makeText(getContext(), R.string.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
            // The spinner is stopped here because no load will follow to end it.
            layout.stop();
            return;
        }
        // Type 2 marks a user pull-to-refresh; onStart and setActiveState pass 1.
        startRefreshData(2);
    }

    @Override
    public void onLoadMore(UPRefreshLayout layout) {

    }

    @Override
    public void onStart() {
        super.onStart();
        mIsStarted = true;
        // Covers the case where the fragment was made active before it started.
        if(mIsActiveState) {
            startRefreshData(1);
            onActive();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsStarted = false;
        // Stops loading on every stop, whether or not the fragment was active.
        stopRefreshData();
    }

    @Override
    public void setActiveState(boolean state) {
        // Repeated calls with the same state do nothing. While the fragment is not started, only
        // the flag changes, and onStart performs the load later.
        if(mIsActiveState != state) {
            mIsActiveState = state;
            if(mIsStarted) {
                if(state) {
                    startRefreshData(1);
                    onActive();
                } else {
                    stopRefreshData();
                }
            }
        }
    }

    /**
     * 监听刷新事件
     *
     * @param layout {@link UPRefreshLayout}
     */
    public void setRefreshLayoutListener(UPRefreshLayout layout) {
        mRefreshLayout = layout;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshListener(this);
        }
    }

    public void onActive() {
    }

    @Override
    public void onSearchComplete(UPSearchRequest request, SearchResult result) {
    }

    public abstract void initView(View view);

    public void onTextChanged(String query) {
    }

    public void gotoTab(int id) {
    }

    @Override
    public void onNetworkAvailable() {

    }

    public abstract int getFragmentLayoutId();

    public interface SearchCallback extends SearchBaseViewHolder.StockClickListener {
        String getCurrentInput();

        void setInputText(String text);

        SearchManager getManager();
    }
}
