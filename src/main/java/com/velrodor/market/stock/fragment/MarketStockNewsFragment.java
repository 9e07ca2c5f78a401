/*
 * Lists news, notices or research items for one stock, chosen by mNewsType. newInstance sets that
 * type together with mData, and the type is kept across recreation through the saved-instance
 * bundle. initView sets up the list, adapter, divider and pull-to-refresh with load-more, and the
 * adapter's tab header calls back onTabSelected, which clears the list and starts a fresh request.
 * startRefreshData builds one NewsApi request for both refresh and load-more, which onLoadMore
 * marks by passing 4. Its callback replaces or appends to mNewsList and hands the list to the
 * adapter. The empty view, for network failure or no data, appears only while the adapter holds
 * nothing.
 */
package com.velrodor.market.stock.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.adapter.MarketStockNewsAdapter;
import com.velrodor.market.view.MarketStockNoticeHeaderView;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.news.entity.NewsFilterInfo;
import com.velrodor.sdk.news.entity.NewsResponse;
import com.velrodor.sdk.news.entity.UPNewsListInfo;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.news.api.NewsApi;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.user.api.UserApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情个股详情-消息列表
 */
public class MarketStockNewsFragment extends MarketBaseFragment implements MarketStockNoticeHeaderView.OnTabSelectedListener {
    public static final int NEWS_TYPE_NEWS = 1;
    public static final int NEWS_TYPE_NOTICE = 2;
    public static final int NEWS_TYPE_RESEARCH = 3;

    /**
     * This is the page size: a plain refresh asks for at least this many items, and a reply
     * shorter than this turns load-more off.
     */
    public static final int PAGE_NUM = 20;

    private int mNewsType; //新闻、公告、研报
    private MarketStockNewsAdapter mAdapter;
    /**
     * Holds every item loaded so far; load-more appends to it, while a refresh replaces it with
     * the reply's own list object.
     */
    private List<UPNewsListInfo> mNewsList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private UPEmptyView mEmptyView;
    private View mLoadingView;

    public static MarketStockNewsFragment newInstance(int type, UPMarketData data) {
        MarketStockNewsFragment fragment = new MarketStockNewsFragment();
        fragment.mNewsType = type;
        // mData is set on the field directly, while onSaveInstanceState writes only news_type, so
        // only the type comes back through onCreate after recreation.
        fragment.mData = data;
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_stock_news_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        if (mNewsType == NEWS_TYPE_NOTICE) {
            return context.getString(R.string.up_market_stock_factor_tab_notice);
        } else if (mNewsType == NEWS_TYPE_RESEARCH) {
            return context.getString(R.string.up_market_stock_factor_tab_research);
        }
        return context.getString(R.string.up_market_stock_factor_tab_news);
    }

    public int getNewsType() {
        return mNewsType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This restores the type written by onSaveInstanceState, since the field set in
        // newInstance is lost when the system recreates the fragment.
        if (savedInstanceState != null) {
            mNewsType = savedInstanceState.getInt("news_type");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("news_type", mNewsType);
    }

    @Override
    public void initView(View view) {
        mRefreshLayout = view.findViewById(R.id.up_market_refresh_layout);
        mRecyclerView = view.findViewById(R.id.up_market_list_view);
        mEmptyView = view.findViewById(R.id.up_market_empty_view);
        mLoadingView = view.findViewById(R.id.up_market_loading_view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(null);

        int padding = getResources().getDimensionPixelSize(R.dimen.up_common_item_padding_left);
        UPDividerItemDecoration decoration = new UPDividerItemDecoration(getContext(), padding, padding);
        decoration.setEnableFooterDivider(true);
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new MarketStockNewsAdapter(getContext(), mNewsType);
        mAdapter.setOnTabSelectedListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setLoadMoreEnabled(true);
        setRefreshLayoutListener(mRefreshLayout);
    }

    @Override
    public void initWithData(View view, @NonNull UPMarketData marketData) {
        // The adapter is given the market code; this is all initWithData does here.
        mAdapter.setSetCode(marketData.market);
    }

    @Override
    public void onTabSelected(int position, NewsFilterInfo newsFilterInfo) {
        // Clears the list, shows loading and starts a new request when the tab changes.
        mAdapter.clearFootView();
        // Clearing the adapter makes getDataCount() 0 until the reply, so a failing or empty reply
        // then shows the matching empty view.
        mAdapter.setNewsListData(null);
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        startRefreshData(0);
    }

    @Override
    public void startRefreshData(int type) {
        if (mData == null) {
            return;
        }
        UPUser user = UserApi.getUser(getContext());
        String account;
        if (user != null) {
            account = user.getAccount();
        } else {
            // Without a signed-in user, the account is sent as an empty string.
            account = "";
        }
        String msgId;
        int orientation = 0; // 默认刷新为 0，加载更多为 1
        // Load-more pages from the newsId of the last loaded item, with orientation 1. With
        // nothing loaded, it falls back to a first-page request with an empty msgId and
        // orientation 0.
        if (type == 4 && mNewsList.size() > 0) {
            msgId = mNewsList.get(mNewsList.size() - 1).newsId;
            orientation = 1;
        } else {
            msgId = "";
        }
        int pageSize;
        if (type != 4) {
            // A refresh asks for the larger of PAGE_NUM and the current count, so pulling to
            // refresh after loading 45 items reloads 45 instead of dropping back to 20.
            pageSize = Math.max(PAGE_NUM, mNewsList.size());
        } else {
            pageSize = PAGE_NUM;
        }
        NewsApi.fetchNewsByCode(getContext(), account, getRequestType(mData.market, mData.decimals), mData.code,
                msgId, orientation, pageSize, new NewsListCallback() {

                    @Override
                    public void onResult(NewsResponse response) {
                        // The pull indicator and the loading view are cleared for every reply,
                        // whether it succeeded or not.
                        stopRefreshLayout();
                        mLoadingView.setVisibility(View.GONE);
                        if (response == null || !response.isSuccess()) {
                            // A failure keeps any items already shown and shows the network empty
                            // view only when the list is empty; its retry hides itself and
                            // restarts from the first page.
                            if (mAdapter.getDataCount() == 0) {
                                mAdapter.clearFootView();
                                mEmptyView.showWithAction(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        v.setVisibility(View.GONE);
                                        mLoadingView.setVisibility(View.VISIBLE);
                                        startRefreshData(0);
                                    }
                                });
                            }
                            return;
                        }
                        mEmptyView.setVisibility(View.GONE);
                        if (response.getNewsList() == null || response.getNewsList().size() <= 0) {
                            // An empty page during load-more leaves the list as it is; the no-data
                            // view appears only when nothing is shown at all.
                            if (mAdapter.getDataCount() == 0) {
                                mEmptyView.show(UPEmptyView.UPEmptyType.UPEmptyTypeData);
                                mAdapter.clearFootView();
                            }
                            return;
                        }
                        final int size = response.getNewsList().size();
                        if (type == 4) {
                            mNewsList.addAll(response.getNewsList());
                        } else {
                            // A refresh adopts the reply's list as mNewsList, so later load-more
                            // calls append into that same list.
                            mNewsList = response.getNewsList();
                        }
                        mAdapter.setNewsListData(mNewsList);
                        // For example, a reply of 12 items turns load-more off because 12 is below
                        // 20, while exactly 20 keeps it on, so the next load-more may come back
                        // empty.
                        if (size < PAGE_NUM) {
                            mRefreshLayout.setLoadMoreEnabled(false);
                        }
                    }

                });
    }

    // 按资讯类型和市场选择请求类型
    private int getRequestType(int market, int type) {
        // Notices use 1304 for markets 2 and 64 and 1314 otherwise; every other type, news and
        // research alike, uses 1305 or 1311 by the same market test.
        if (mNewsType == NEWS_TYPE_NOTICE) {
            if (market == 2 || market == 64) {
                return 1304;
            } else {
                return 1314;
            }
        } else {
            if (market == 2 || market == 64) {
                return 1305;
            } else {
                return 1311;
            }
        }
    }

    @Override
    public void stopRefreshData() {

    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {
        // 4 is the value startRefreshData treats as load-more, paging on from the last loaded
        // item.
        startRefreshData(4);
    }
}
