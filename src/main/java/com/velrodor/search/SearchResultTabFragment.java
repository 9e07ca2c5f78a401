/*
 * Base fragment for one search-results tab: it sends paged search requests through the
 * SearchManager and fills a RecyclerView adapter with the answers. startSearch builds a request
 * from the query, offset, mType and mWhere. onSearchComplete drops answers whose query no longer
 * matches the input, records mLastQuery once a query's results are complete, and passes the data
 * to the subclass's setResponse, which feeds SearchResultAdapter.setDataList. startRefreshData,
 * onTextChanged and onLoadMore compare against mLastQuery so that a finished search is not
 * repeated. Subclasses provide the view holders and choose which list to take from a SearchResult.
 */
package com.velrodor.search;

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
import com.velrodor.search.manager.SearchResult;
import com.velrodor.search.manager.UPSearchRequest;
import com.velrodor.search.view.SearchBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果总面板
 *
 */
public abstract class SearchResultTabFragment<T> extends SearchBaseFragment {

    /**
     * Copied into the where field of every request this fragment sends.
     */
    protected String mWhere = "category = 13 and (setcode = 3 or (setcode >= 90 and  setcode <= 97))";

    /**
     * Set by instance(). The value 1 selects stock requests with refresh and load-more disabled.
     * Any other value selects news requests with load-more enabled and styled dividers.
     */
    protected int mType;
    protected SearchResultAdapter mAdapter;

    protected View mLoadingView;
    private UPEmptyView mEmptyView;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_search_result_sub_fragment;
    }

    @Override
    public void startRefreshData(int type) {
        // The type argument is not read here. When the input matches the last complete query, the
        // shown results are kept. Otherwise the loading view appears and a search starts from
        // offset 0.
        String query = getCurrentInput();
        if (!TextUtils.equals(mLastQuery, query)) {
            showLoadingView();
            startSearch(query, 0);
        }
    }

    @Override
    public void stopRefreshData() {

    }

    @Override
    public void initView(View view) {
        UPRefreshLayout refreshLayout = (UPRefreshLayout) view.findViewById(R.id.up_search_result_refresh_layout);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.up_search_result_recycler_view);
        setRefreshLayoutListener(refreshLayout);
        UPDividerItemDecoration itemDecoration = new UPDividerItemDecoration(getContext());
        if (mType == 1) { // 股票
            refreshLayout.setRefreshEnabled(false);
            refreshLayout.setLoadMoreEnabled(false);
        } else {
            refreshLayout.setRefreshEnabled(false);
            refreshLayout.setLoadMoreEnabled(true);
            itemDecoration.setDividerColor(getResources().getColor(R.color.up_common_content_bg_color));
            itemDecoration.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.up_search_divider_height));
        }

        mAdapter = new SearchResultAdapter();
        mEmptyView = (UPEmptyView) view.findViewById(R.id.up_search_result_empty_view);
        mLoadingView = view.findViewById(R.id.up_search_result_loading_view);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {
        String currentQuery = getCurrentInput();
        // Loading more only continues when the current input is the query whose results are
        // complete; otherwise the spinner is stopped. getStartNum returns 0 in this class, so the
        // request has startNum 0 and onSearchComplete treats it as a fresh page that replaces the
        // list.
        if (!TextUtils.equals(mLastQuery, currentQuery)) {
            refreshLayout.stop();
            return ;
        }
        startSearch(mLastQuery, getStartNum());
    }

    @Override
    public void onSearchComplete(UPSearchRequest req, SearchResult result) {
        String currentQuery = getCurrentInput();
        // Late answers are ignored but still stop the spinner. This covers an answer whose query
        // no longer matches the input (for example, a request for "60" that returns after the
        // input became "600") and an answer that arrives after the fragment was detached.
        if (req.query.equals(currentQuery) && isAdded()) {
            // Any positive offset appends. A complete answer records its query. An incomplete
            // first page clears mLastQuery, so a later refresh or retry sends the request again.
            // An incomplete appended page leaves mLastQuery unchanged.
            boolean append = req.startNum > 0;
            if (result.complete) {
                mLastQuery = req.query;
            } else if (!append) {
                mLastQuery = null;
            }
            setResponse(result, append, result.complete);
        }
        hideRefreshLayout();
    }

    @Override
    public void onTextChanged(String query) {
        // Searches only while this tab is visible and the text differs from the last complete
        // query.
        if (isVisibleToUser() && !TextUtils.equals(query, mLastQuery)) {
            startSearch(query, 0);
        }
    }

    @Override
    public void onNetworkAvailable() {
        if (mType != 1) { // 非股票，新闻
            // The argument 3 is not read by the base startRefreshData. A search only runs if the
            // input differs from mLastQuery.
            startRefreshData(3);
        }
    }

    private void startSearch(String query, int startNum) {
        UPSearchRequest req = new UPSearchRequest();
        req.startNum = startNum;
        req.query = query;
        req.reqType = mType == 1 ? UPSearchRequest.ReqType.STOCK : UPSearchRequest.ReqType.NEWS;
        req.where = mWhere;
        getManager().search(req, this);
    }

    public abstract void setResponse(SearchResult result, boolean append, boolean complete);

    public abstract SearchBaseViewHolder<T> createViewHolder(@NonNull ViewGroup viewGroup, int type);

    public int getStartNum() {
        return 0;
    }

    /**
     * True shows the no-data message. False shows the network error view, whose retry button calls
     * startRefreshData(0); that search runs because an incomplete first page has cleared
     * mLastQuery. The loading view is hidden in both cases.
     */
    protected void showEmptyView(boolean isforSuccess) {
        if (isforSuccess) {
            mEmptyView.show(UPEmptyView.UPEmptyType.UPEmptyTypeData,
                    getString(R.string.up_search_empty_view_text));
        } else {
            mEmptyView.show(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork,
                    null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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

    public static SearchResultTabFragment instance(int type, SearchCallback searchCallback) {
        // Always builds a SearchResultStockFragment, whatever the type. The type and callback are
        // written straight into its fields.
        SearchResultStockFragment instance = new SearchResultStockFragment();
        instance.mType = type;
        instance.mCallback = searchCallback;
        return instance;
    }

    /**
     * Every row uses view type 0 unless a subclass overrides this.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    class SearchResultAdapter extends RecyclerView.Adapter<SearchBaseViewHolder<T>> {

        List<T> dataList = new ArrayList<>();

        /**
         * A non-append call clears the list first, and null data adds nothing. If the list is
         * still empty, the empty view shows either no data (search complete) or a network error
         * (search incomplete). For example, an incomplete first page with no rows shows the retry
         * view.
         */
        void setDataList(List<T> data, boolean append, boolean searchComplete) {
            if (!append) {
                dataList.clear();
            }
            if (data != null) {
                dataList.addAll(data);
            }
            if (dataList.isEmpty()) {
                showEmptyView(searchComplete);
            } else {
                showResultView();
            }
            notifyDataSetChanged();
        }

        T getItem(int position) {
            return dataList.get(position);
        }

        @NonNull
        @Override
        public SearchBaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
            // View holder creation and view types are delegated to the enclosing fragment, so
            // subclasses control both.
            return SearchResultTabFragment.this.createViewHolder(viewGroup, type);
        }

        @Override
        public void onBindViewHolder(@NonNull SearchBaseViewHolder<T> viewHolder, int i) {
            viewHolder.bindView(dataList.get(i));
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return SearchResultTabFragment.this.getItemViewType(position);
        }
    }


}
