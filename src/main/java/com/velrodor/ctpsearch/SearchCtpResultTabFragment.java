/*
 * Base for the search-result list: a fragment that turns the current input into UPSearchRequest
 * objects and sends them through the activity's SearchManager. Results go into a RecyclerView
 * through the inner adapter. The inherited mLastQuery holds the last query that succeeded and
 * gates new searches from text changes, network recovery and retry. Subclasses supply setResponse,
 * which fills the adapter, and the view holders; instance always builds the stock subclass.
 */
package com.velrodor.ctpsearch;

import com.gooao.app.android.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.ctpsearch.manager.SearchResult;
import com.velrodor.ctpsearch.manager.UPSearchRequest;
import com.velrodor.ctpsearch.view.SearchBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchCtpResultTabFragment<T> extends SearchCtpBaseFragment {

    protected int mType;

    protected SearchResultAdapter mAdapter;

    /**
     * Filter string sent unchanged as request.market on every search from this fragment.
     */
    protected String mWhere = "category = 13 and (setcode = 3 or (setcode >= 90 and  setcode <= 97))";

    /**
     * Whatever type is passed, the object returned is a SearchCtpCtpResultStockFragment; type and
     * callback are set directly on it.
     */
    public static SearchCtpResultTabFragment instance(int type, SearchCtpBaseFragment.Callback searchCallback) {
        SearchCtpCtpResultStockFragment fragment = new SearchCtpCtpResultStockFragment();
        fragment.mType = type;
        fragment.mCallback = searchCallback;
        return fragment;
    }

    protected View mLoadingView;
    private UPEmptyView mEmptyView;

    @Override
    public void initView(View parent) {
        UPRefreshLayout refreshLayout = parent.findViewById(R.id.up_search_result_refresh_layout);
        RecyclerView recyclerView = parent.findViewById(R.id.up_search_result_recycler_view);
        setRefreshLayoutListener(refreshLayout);
        UPDividerItemDecoration mDecoration = new UPDividerItemDecoration(getContext());
        // Type 1 lists have neither pull-to-refresh nor load-more. Other types allow load-more and
        // use a spaced divider.
        if (mType == 1) {
            refreshLayout.setRefreshEnabled(false);
            refreshLayout.setLoadMoreEnabled(false);
        } else {
            refreshLayout.setRefreshEnabled(false);
            refreshLayout.setLoadMoreEnabled(true);
            mDecoration.setDividerColor(getResources().getColor(R.color.up_common_content_bg_color));
            mDecoration.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.up_search_divider_height));
        }
        mAdapter = new SearchResultAdapter();
        mEmptyView = parent.findViewById(R.id.up_search_result_empty_view);
        mLoadingView = parent.findViewById(R.id.up_search_result_loading_view);
        recyclerView.addItemDecoration(mDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_ctp_search_result_sub_fragment;
    }

    @Override
    public void onNetworkAvailable() {
        // Type 1 does not re-query when the network returns. Other types do, unless the input
        // already matches the last successful query.
        if (mType != 1) {
            startRefreshData(3);
        }
    }

    /**
     * hasData true shows the plain no-results view. False shows the network error view, whose
     * retry button reruns the search for the current input.
     */
    protected void showEmptyView(boolean hasData) {
        if (hasData) {
            mEmptyView.show(UPEmptyView.UPEmptyType.UPEmptyTypeData, getString(R.string.up_search_empty_view_text));
        } else {
            mEmptyView.showWithRetry(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startRefreshData(0);
                }
            });
        }
        mLoadingView.setVisibility(View.GONE);
    }

    protected void showResultView() {
        mLoadingView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
    }

    private void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
    }

    // 结果数据adapter
    class SearchResultAdapter extends RecyclerView.Adapter<SearchBaseViewHolder<T>> {
        List<T> dataList = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            return SearchCtpResultTabFragment.this.getItemViewType(position);
        }

        @NonNull
        @Override
        public SearchBaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return SearchCtpResultTabFragment.this.createViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull SearchBaseViewHolder<T> holder, int position) {
            holder.bindView(dataList.get(position));
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * A fresh search replaces the list while load-more appends, and a null list only clears or
         * keeps rows. The empty or result view is chosen from the merged list, so an empty
         * load-more page leaves earlier rows showing.
         */
        void setDataList(List<T> dataList, boolean isLoadmore, boolean hasData) {
            if (!isLoadmore) {
                this.dataList.clear();
            }
            if (dataList != null) {
                this.dataList.addAll(dataList);
            }
            if (this.dataList.isEmpty()) {
                showEmptyView(hasData);
            } else {
                showResultView();
            }
            notifyDataSetChanged();
        }

        T getItem(int pos) {
            return dataList.get(pos);
        }
    }

    @Override
    public void onTextChanged(String text) {
        // Hidden fragments and unchanged text start no search; changed text always restarts from
        // the first page.
        if (!isVisibleToUser() || TextUtils.equals(text, mLastQuery)) {
            return;
        }
        startSearch(text, 0);
    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {
        // Load-more only continues the query whose results are on screen; if the input has
        // changed, the spinner is just stopped.
        if (!TextUtils.equals(mLastQuery, getCurrentInput())) {
            refreshLayout.stop();
            return;
        }
        startSearch(mLastQuery, getStartNum());
    }

    @Override
    public void stopRefreshData() {
    }

    @Override
    public void startRefreshData(int refreshType) {
        // Used by network recovery and retry; it searches only when the input differs from the
        // last successful query, which a failed first page resets to null.
        String text = getCurrentInput();
        if (!TextUtils.equals(mLastQuery, text)) {
            showLoadingView();
            startSearch(text, 0);
        }
    }

    /**
     * Returns 0 here, so unless a subclass overrides it, a load-more goes out as a first page and
     * onSearchComplete treats it as a fresh search.
     */
    public int getStartNum() {
        return 0;
    }

    @Override
    public void onSearchComplete(UPSearchRequest request, SearchResult result) {
        // Responses for text that is no longer in the input, or that arrive after the fragment is
        // removed, are dropped.
        if (request.query.equals(getCurrentInput()) && isAdded()) {
            boolean isMore = request.startNum > 0;
            // A success records the query. A failed first page clears it so the same text can be
            // searched again, while a failed load-more keeps the earlier query.
            if (result.success) {
                mLastQuery = request.query;
            } else if (!isMore) {
                mLastQuery = null;
            }
            setResponse(result, isMore, result.success);
        }
        // Runs for dropped responses too, so a pending refresh indicator is always stopped.
        hideRefreshLayout();
    }

    public abstract void setResponse(SearchResult result, boolean isMore, boolean hasData);

    public abstract SearchBaseViewHolder<T> createViewHolder(@NonNull ViewGroup parent, int viewType);

    public int getItemViewType(int position) {
        return 0;
    }

    private void startSearch(String key, int startNum) {
        UPSearchRequest request = new UPSearchRequest();
        request.startNum = startNum;
        request.query = key;
        // Type 1 asks for stocks, any other type for news.
        request.reqType = mType == 1 ? UPSearchRequest.ReqType.STOCK : UPSearchRequest.ReqType.NEWS;
        request.market = mWhere;
        getManager().search(request, this);
    }
}
