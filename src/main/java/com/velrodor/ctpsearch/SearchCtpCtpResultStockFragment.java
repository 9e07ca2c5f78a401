/*
 * Stock tab of the search results: it builds rows from the stock item layout and fills the adapter
 * with each result's stocks. On refresh, it redraws the list when the query is unchanged.
 */
package com.velrodor.ctpsearch;

import com.gooao.app.android.R;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velrodor.ctpsearch.manager.SearchResult;
import com.velrodor.ctpsearch.view.SearchBaseViewHolder;
import com.velrodor.ctpsearch.view.SearchCtpStockViewHolder;
import com.velrodor.sdk.market.UPMarketData;

public class SearchCtpCtpResultStockFragment extends SearchCtpResultTabFragment<UPMarketData> {
    @Override
    public SearchBaseViewHolder<UPMarketData> createViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchCtpStockViewHolder(getContext(), LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_search_list_stock_item, parent, false), mCallback);
    }

    @Override
    public void setResponse(SearchResult resp, boolean isSearch, boolean hasMore) {
        // Only resp.stocks is used; both flags pass straight to the adapter.
        mAdapter.setDataList(resp.stocks, isSearch, hasMore);
    }

    @Override
    public void startRefreshData(int type) {
        // TextUtils.equals below treats two nulls as equal, so with no host callback and no last
        // query the list is also redrawn.
        super.startRefreshData(type);
        //查询内容未变化时直接刷新列表
        if(TextUtils.equals(mLastQuery, getCurrentInput())) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
