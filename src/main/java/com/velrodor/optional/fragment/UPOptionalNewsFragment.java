/*
 * Shows news for the user's optional stocks in a pull-to-refresh list, which a row of column tags
 * can filter. A refresh runs in two stages: getNewsIdList calls NewsApi.searchNews for up to 500
 * ids (read from getImageUrls) plus a marker string (getDescription), then getNewsList fetches the
 * bodies for at most 20 of those ids per call. A pull-down replaces the column's list and
 * load-more appends the next slice. The id result of each successful pull-down is cached per
 * column type, and its marker is sent on the next pull-down, so an unchanged marker only shows a
 * "no new items" banner. The show* methods switch which of the list, empty, login, no-optional and
 * loading views is visible.
 */
package com.velrodor.optional.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.news.api.NewsApi;
import com.velrodor.news.api.callback.NewsInfoCallback;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.optional.adapter.UPOptionalNewsAdapter;
import com.velrodor.sdk.news.entity.NewsFilterInfo;
import com.velrodor.sdk.news.entity.NewsResponse;
import com.velrodor.sdk.news.entity.NewsResultInfo;
import com.velrodor.sdk.news.entity.UPNewsListInfo;
import com.velrodor.sdk.user.entity.OptionalStock;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.UserApi;

import java.util.List;

/**
 * 自选资讯Fragment，懒加载数据。
 */
public class UPOptionalNewsFragment extends UPOptionalBaseFragment implements View.OnClickListener, UPRefreshLayout.RefreshListener {
    /**
     * Message code that hides the float banner; showFloatLayout posts it 1500 ms after showing the
     * banner.
     */
    private static final int MSG_SHOW_FLOAT_LAYOUT = 0;

    private UPRefreshLayout mRefreshLayout;
    private RecyclerView mListView;
    private View mFloatLayout;
    private TextView mFloatText;
    private UPEmptyView mLoginView;
    private UPEmptyView mNoOptionalView;
    private UPEmptyView mEmptyView;
    private View mLoadingView;

    /**
     * Passed to every NewsApi call and to the adapter; only instance() sets it, so a fragment
     * created any other way keeps 0.
     */
    private int mType;
    private ViewGroup mTagLayout;
    private LinearLayout mTagContainer;
    /**
     * Null when no tags exist; getColumnInt maps null to -1, so untagged data is cached and stored
     * under key -1.
     */
    private NewsFilterInfo mColumn = null;
    private UPOptionalNewsAdapter mAdapter;
    /**
     * Set when the id search fails; onNetworkAvailable reloads only while this is true.
     */
    private boolean mRequestFailed = false;
    /**
     * True from the id search until the last callback of the request chain finishes; tag clicks
     * are ignored meanwhile.
     */
    private boolean mIsRequesting = false;
    /**
     * Records login or optional-list changes that arrive while the fragment is hidden, so the next
     * startRefreshData(1) reloads.
     */
    private boolean mDataChanged = false;
    /**
     * Keyed by column type, holding the id result of the last successful pull-down; onLoadMore
     * needs it to know which ids come next, and startRefreshData(2) sends its marker.
     */
    private SparseArray<NewsResultInfo> mCache = new SparseArray<>();

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // This is the only message handled; returning true marks every message as consumed.
            if (msg.what == MSG_SHOW_FLOAT_LAYOUT) {
                mFloatLayout.setVisibility(View.GONE);
            }
            return true;
        }
    });
    private View.OnClickListener mTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dropping clicks while a request runs keeps a late callback from writing into the
            // newly selected column.
            if (mIsRequesting || mRefreshLayout.isRefreshing() || mRefreshLayout.isLoading()) {
                return;
            }
            NewsFilterInfo column = (NewsFilterInfo) v.getTag();
            // Comparison is by reference to the NewsFilterInfo object that getTagList put on the
            // view, so clicking the selected tag does nothing.
            if (column == null || column == mColumn) {
                return;
            }
            mColumn = column;
            // Selection is cleared on every tag and set on the clicked one, then a pull-down
            // refresh starts for the new column.
            int count = mTagContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                mTagContainer.getChildAt(i).setSelected(false);
            }
            v.setSelected(true);
            mAdapter.setColumnType(getColumnInt(mColumn));
            mRefreshLayout.startRefreshing();
        }
    };

    /**
     * 取得NewsFilterInfo的type
     *
     * @param column 当前栏目
     * @return column为null时返回-1，否则返回其type
     */
    private int getColumnInt(NewsFilterInfo column) {
        return column == null ? -1 : column.type;
    }

    /**
     * 取得刷新过程中有多少条新的id
     *
     * @param result  检索回来的List
     * @param oldList 已存在的List
     * @return result中位于oldList首条之前的条数
     */
    private int getNewSize(List<UPNewsListInfo> result, List<UPNewsListInfo> oldList) {
        // Example: old list starts with id "c" and result ids are a, b, c, d, so this returns 2;
        // with an empty old list or no match, the whole result size counts as new.
        int newSize = result.size();
        if (oldList == null || oldList.isEmpty()) {
            return newSize;
        }
        String firstId = oldList.get(0).newsId;
        for (int i = 0; i < newSize; i++) {
            if (TextUtils.equals(result.get(i).newsId, firstId)) {
                return i;
            }
        }
        return newSize;
    }

    /**
     * 查询资讯id list信息。
     *
     * @param context  上下文
     * @param account  账号
     * @param index    开始下标（0）
     * @param lastTime 上次结果的标识，与返回结果相同时表示没有新资讯
     */
    private void getNewsIdList(final Context context, String account, int index, final String lastTime) {
        // This flag is cleared either in this callback when no body fetch follows, or later in
        // getNewsList's callback.
        mIsRequesting = true;
        // Page size 500 fetches the whole id list at once; paging then happens locally in slices
        // of 20 in getNewsList.
        NewsApi.searchNews(context, account, mType, "", index, 500, mColumn, lastTime, new NewsInfoCallback() {
            @Override
            public void onResult(NewsResultInfo result) {
                // When the fragment is not visible, the result is dropped and only the refresh and
                // the request flag are reset.
                if (!isVisibleToUser()) {
                    mRefreshLayout.stop();
                    mIsRequesting = false;
                    return;
                }
                boolean stopLoading = true;
                if (result != null && result.isSuccess()) {
                    mRequestFailed = false;
                    // A marker equal to the one sent means nothing changed: the list is left as is
                    // and the banner shows its "none" text. First loads send "-1", so any other
                    // marker counts as a change.
                    if (TextUtils.equals(result.getDescription(), lastTime)) {
                        showFloatLayout(0);
                    } else {
                        List<String> ids = result.getImageUrls();
                        final int column = getColumnInt(mColumn);
                        // id列表为空，此时结束刷新
                        if (ids == null || ids.isEmpty()) {
                            // This clears the column's adapter data; showEmptyView then takes
                            // effect only if the adapter reports no items.
                            mAdapter.setNewsListData(null, column);
                            showEmptyView();
                        } else {
                            // 这才是成功情况
                            stopLoading = false;
                            getNewsList(result, 0);
                            mAdapter.setStockList(column, result.getStocks());
                        }
                    }
                } else {
                    // On failure the current list stays; showErrorView replaces it only when the
                    // adapter is empty.
                    mRequestFailed = true;
                    showErrorView();
                    ToastHelper.makeText(context, R.string.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
                }

                if (stopLoading) {
                    mRefreshLayout.stop();
                    mIsRequesting = false;
                }
            }
        });
    }

    /**
     * 跟据id list去获取news info list的信息。
     *
     * @param result 在获取id list信息的result同一个类型
     * @param mode   刷新模式（0下拉,1上拉）
     */
    private void getNewsList(final NewsResultInfo result, final int mode) {
        // Mode 0 takes the first 20 ids, and mode 1 takes up to 20 ids after the items the adapter
        // already holds for this column. Example: with 45 ids and 40 cached, ids 40 to 44 are
        // fetched; with 40 ids and 40 cached, nothing is fetched.
        final Context context = getContext();
        List<String> ids = result.getImageUrls();
        String[] idArr = {};
        if (mode == 0) {
            if (ids != null && !ids.isEmpty()) {
                int size = Math.min(ids.size(), 20);
                idArr = new String[size];
                for (int i = 0; i < size; i++) {
                    idArr[i] = ids.get(i);
                }
            }
        } else {
            int total = ids == null ? 0 : ids.size();
            List<UPNewsListInfo> cache = mAdapter.getNewsListData(getColumnInt(mColumn));
            int cacheSize = cache == null ? 0 : cache.size();
            if (cacheSize < total) {
                int needSize = total - cacheSize;
                needSize = Math.min(needSize, 20);
                idArr = new String[needSize];
                for (int i = cacheSize; i < needSize + cacheSize; i++) {
                    idArr[i - cacheSize] = ids.get(i);
                }
            }
        }
        // Nothing is left to fetch, so the request ends here because no callback will end it.
        if (idArr.length == 0) {
            ToastHelper.makeText(context, getString(R.string.up_optional_news_none_data_tip), Toast.LENGTH_SHORT).show();
            mIsRequesting = false;
            mRefreshLayout.stop();
        } else {
            UPUser user = UserApi.getUser(context);
            String account = user != null ? user.getAccount() : "";
            mIsRequesting = true;
            NewsApi.fetchNewsWithTags(context, account, mType, idArr, "", new NewsListCallback() {
                @Override
                public void onResult(NewsResponse response) {
                    if (!isVisibleToUser()) {
                        mRefreshLayout.stop();
                        mIsRequesting = false;
                        return;
                    }
                    if (response != null && response.isSuccess()) {
                        final int column = getColumnInt(mColumn);
                        // Only a pull-down stores the id result, so load-more keeps paging against
                        // the id list of the last pull-down.
                        if (mode == 0) {
                            mCache.put(column, result);
                        }
                        if (response.getNewsList() == null) {
                            // A null news list shows a toast only for load-more; showEmptyView
                            // acts only if the adapter is empty.
                            if (mode == 1) {
                                ToastHelper.makeText(context, getString(R.string.up_optional_news_none_data_tip), Toast.LENGTH_SHORT).show();
                            }
                            showEmptyView();
                        } else {
                            showRecyclerView();
                            List<UPNewsListInfo> newList = response.getNewsList();
                            if (mode == 0) {
                                // The old list is read before replacement so getNewSize can count
                                // the items ahead of the previous first item for the banner.
                                List<UPNewsListInfo> oldList = mAdapter.getNewsListData(column);
                                mAdapter.setNewsListData(newList, column);
                                showFloatLayout(getNewSize(newList, oldList));
                            } else {
                                mAdapter.addNewsListData(newList, mode, column);
                            }
                        }
                    } else {
                        showErrorView();
                    }
                    // Every visible outcome ends both the refresh and the request flag here.
                    mRefreshLayout.stop();
                    mIsRequesting = false;
                }
            });
        }
    }

    /**
     * 按结构化类型刷新tags目录。
     *
     * @param account 账号
     * @param type    结构化类型
     */
    private void getTagList(final String account, int type) {
        // Builds the tag row from the returned filters and then always starts the id search with
        // "-1", whether or not tags arrived.
        final Context context = getContext();
        NewsApi.fetchNewsByType(context, type, new NewsListCallback() {
            @Override
            public void onResult(NewsResponse response) {
                if (!isVisibleToUser()) {
                    return;
                }
                // On failure the old tags and mColumn stay as they were.
                if (response.isSuccess()) {
                    mTagContainer.removeAllViews();
                    List<NewsFilterInfo> list = response.getFilters();
                    if (list != null && !list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.up_optional_news_tag_view, mTagContainer, false);
                            NewsFilterInfo column = list.get(i);
                            // The first filter becomes mColumn and is shown as selected, so the
                            // following id search uses it.
                            if (i == 0) {
                                mColumn = column;
                                view.setSelected(true);
                                mAdapter.setColumnType(getColumnInt(mColumn));
                            }
                            view.setText(column.name);
                            view.setTag(column);
                            view.setOnClickListener(mTagClickListener);
                            mTagContainer.addView(view);
                        }
                    }
                }
                // The tag bar is hidden when no tag views exist.
                if (mTagContainer.getChildCount() > 0) {
                    mTagLayout.setVisibility(View.VISIBLE);
                } else {
                    mTagLayout.setVisibility(View.GONE);
                }
                getNewsIdList(context, account, 0, "-1");
            }
        });
    }

    public static UPOptionalNewsFragment instance(int type) {
        UPOptionalNewsFragment fragment = new UPOptionalNewsFragment();
        fragment.mType = type;
        return fragment;
    }

    /**
     * Full reload: clears the cache and the adapter, then shows the login prompt, the no-optional
     * prompt, or the loading view followed by requests. mType 20 first fetches tags of type 2 and
     * mType 21 fetches type 1; other types search ids with mColumn as it is.
     */
    private void refreshData() {
        Context context = getContext();
        mCache.clear();
        mAdapter.clear();
        UPUser user = UserApi.getUser(context);
        if (user == null) {
            showLoginView();
        } else {
            List<OptionalStock> list = OptionalStockApi.getOptionalList(context);
            if (list == null || list.isEmpty()) {
                showNoOptionalView();
            } else {
                showLoadingView();
                if (mType == 20) {
                    getTagList(user.account, 2);
                } else if (mType == 21) {
                    getTagList(user.account, 1);
                } else {
                    getNewsIdList(context, user.account, 0, "-1");
                }
            }
        }
    }

    /**
     * Empty and error states only apply when the adapter is empty, so existing items stay visible
     * after an empty or failed refresh.
     */
    private void showEmptyView() {
        if (mAdapter.getItemCount() > 0) {
            return;
        }
        mListView.setVisibility(View.VISIBLE);
        mFloatLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.show(UPEmptyView.UPEmptyType.UPEmptyTypeData);
        mLoginView.setVisibility(View.GONE);
        mNoOptionalView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    private void showErrorView() {
        if (mAdapter.getItemCount() > 0) {
            return;
        }
        mListView.setVisibility(View.VISIBLE);
        mFloatLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        // Retry goes through onNetworkAvailable, which reloads only when the fragment is visible
        // and mRequestFailed is set.
        mEmptyView.show(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNetworkAvailable();
            }
        });

        mLoginView.setVisibility(View.GONE);
        mNoOptionalView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * The banner shows the count, or the "none" text for zero, and mHandler hides it 1500 ms
     * later.
     */
    private void showFloatLayout(int newSize) {
        if (newSize > 0) {
            mFloatText.setText(getString(R.string.up_optional_news_float_text, newSize));
        } else {
            mFloatText.setText(getString(R.string.up_optional_news_float_text_none));
        }
        mFloatLayout.setVisibility(View.VISIBLE);
        mHandler.sendEmptyMessageDelayed(MSG_SHOW_FLOAT_LAYOUT, 1500);
    }

    private void showLoadingView() {
        mListView.setVisibility(View.GONE);
        mFloatLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mLoginView.setVisibility(View.GONE);
        mNoOptionalView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    private void showLoginView() {
        mListView.setVisibility(View.GONE);
        mFloatLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mLoginView.setVisibility(View.VISIBLE);
        mNoOptionalView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    private void showNoOptionalView() {
        mListView.setVisibility(View.GONE);
        mFloatLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mLoginView.setVisibility(View.GONE);
        mNoOptionalView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Leaves mFloatLayout untouched, so a banner shown by the same callback stays visible.
     */
    private void showRecyclerView() {
        mListView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mLoginView.setVisibility(View.GONE);
        mNoOptionalView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void startRefreshData(int loadType) {
        if (loadType == 1) {
            if (mDataChanged) {
                refreshData();
                mDataChanged = false;
            } else if (mAdapter.getItemCount() == 0) {
                refreshData();
            }
        } else if (loadType == 2) {
            Context context = getContext();
            UPUser user = UserApi.getUser(context);
            if (user == null) {
                mRefreshLayout.stop();
                showLoginView();
            } else {
                List<OptionalStock> list = OptionalStockApi.getOptionalList(context);
                if (list == null || list.isEmpty()) {
                    mRefreshLayout.stop();
                    showNoOptionalView();
                } else {
                    // 刷新自选相关数据
                    mAdapter.updateHqData(20);
                    NewsResultInfo cache = mCache.get(getColumnInt(mColumn));
                    String lastTime = cache != null ? cache.getDescription() : "-1";
                    getNewsIdList(context, user.account, 0, lastTime);
                }
            }
        }
    }

    @Override
    public void stopRefreshData() {

    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_optional_news_fragment;
    }

    @Override
    public void initView(View view) {
        mTagLayout = (ViewGroup) view.findViewById(R.id.up_market_news_tag_layout);
        mTagContainer = (LinearLayout) view.findViewById(R.id.up_market_news_tag_container);
        mRefreshLayout = (UPRefreshLayout) view.findViewById(R.id.up_market_refresh_layout);
        mListView = (RecyclerView) view.findViewById(R.id.up_market_news_list_view);
        mFloatLayout = view.findViewById(R.id.up_market_news_float_layout);
        mFloatText = (TextView) view.findViewById(R.id.up_market_news_float_text_tv);
        mLoadingView = view.findViewById(R.id.up_market_news_progress_bar);
        mLoginView = (UPEmptyView) view.findViewById(R.id.up_market_news_login_layout);
        mNoOptionalView = (UPEmptyView) view.findViewById(R.id.up_market_news_no_optional_layout);
        mEmptyView = (UPEmptyView) view.findViewById(R.id.up_market_news_no_data);

        Context context = getContext();
        Resources res = getResources();

        mLoginView.setButtonClickListener(this);
        mNoOptionalView.setButtonClickListener(this);
        mRefreshLayout.setLoadMoreEnabled(true);
        mRefreshLayout.setRefreshListener(this);
        // Any exception thrown while laying out children is caught and ignored.
        mListView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                }
            }
        });
        mListView.addItemDecoration(new UPDividerItemDecoration(context, res.getDimensionPixelSize(R.dimen.up_common_item_padding_left)));
        // Reports this fragment's visibility to the adapter.
        mAdapter = new UPOptionalNewsAdapter(context, mType, new UPOptionalNewsAdapter.ActiveCallback() {
            @Override
            public boolean isActive() {
                return isVisibleToUser();
            }
        });
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        // The login prompt's button opens login, and the no-optional prompt's button opens search.
        if (v == mLoginView) {
            UPRouter.openLogin(context);
        } else if (v == mNoOptionalView) {
            UPRouter.openSearch(context);
        }
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {
        // Pages from the id result cached for the current column; with no cached pull-down there
        // is nothing to page, so the spinner just stops.
        super.onLoadMore(refreshLayout);
        NewsResultInfo result = mCache.get(getColumnInt(mColumn));
        if (result != null) {
            getNewsList(result, 1);
        } else {
            refreshLayout.stop();
        }
    }

    @Override
    public void onNetworkAvailable() {
        if (!isVisibleToUser()) {
            return;
        }
        // Reloads only after a failed id search.
        if (mRequestFailed) {
            refreshData();
        }
    }

    /**
     * Reloads now when visible, otherwise defers through mDataChanged to the next
     * startRefreshData(1).
     */
    public void onLoginStateChange() {
        if (isVisibleToUser()) {
            refreshData();
        } else {
            mDataChanged = true;
        }
    }

    /**
     * Same rule as onLoginStateChange.
     */
    public void onOptionalDataChange() {
        if (isVisibleToUser()) {
            refreshData();
        } else {
            mDataChanged = true;
        }
    }
}
