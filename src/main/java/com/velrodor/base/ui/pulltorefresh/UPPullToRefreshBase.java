package com.velrodor.base.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.velrodor.base.ui.refresh.UPRefreshLayout;

/**
 * Pull-to-refresh container in the older listener form: pulling down calls onPullDownToRefresh,
 * pulling up (when enabled) onPullUpToRefresh; onRefreshComplete ends it.
 */
public class UPPullToRefreshBase extends UPRefreshLayout implements UPRefreshLayout.RefreshListener {

    public interface OnRefreshListener {
        void onPullDownToRefresh(UPPullToRefreshBase refreshView);

        void onPullUpToRefresh(UPPullToRefreshBase refreshView);
    }

    private OnRefreshListener listener;

    public UPPullToRefreshBase(Context context) {
        this(context, null);
    }

    public UPPullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener l) {
        listener = l;
    }

    public void onRefreshComplete() {
        stop();
    }

    @Override
    public void onRefresh(UPRefreshLayout layout) {
        if (listener != null) {
            listener.onPullDownToRefresh(this);
        }
    }

    @Override
    public void onLoadMore(UPRefreshLayout layout) {
        if (listener != null) {
            listener.onPullUpToRefresh(this);
        }
    }
}
