/*
 * Stock tab of the search results. It binds each UPMarketData row to a SearchStockViewHolder built
 * from the stock item layout with the search callback, and it reads its rows from the stocks list
 * of each SearchResult.
 */
package com.velrodor.search;

import com.gooao.app.android.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.search.manager.SearchResult;
import com.velrodor.search.view.SearchBaseViewHolder;
import com.velrodor.search.view.SearchStockViewHolder;

/**
 * 搜索结果中股票分类下的页面
 *
 */
public class SearchResultStockFragment extends SearchResultTabFragment<UPMarketData> {

    @Override
    public SearchBaseViewHolder<UPMarketData> createViewHolder(@NonNull ViewGroup viewGroup, int type) {
        return new SearchStockViewHolder(getContext(), LayoutInflater.from(getContext()).inflate(R.layout.up_search_list_stock_item, viewGroup, false), mCallback);
    }

    @Override
    public void setResponse(SearchResult result, boolean append, boolean complete) {
        mAdapter.setDataList(result.stocks, append, complete);
    }

    @Override
    public void startRefreshData(int type) {
        super.startRefreshData(type);
        // When the input equals the last complete query, the base class skips the search, so the
        // existing rows are rebound here instead.
        if (TextUtils.equals(mLastQuery, getCurrentInput())) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
