package com.velrodor.market.l2.fragment;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.indicator.StockTagHelper;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.QuoteBase;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of rows with a fixed first column (name and code) and further columns named by
 * getListTitles. Titles of sortable columns switch the sort: descending (2), then ascending (1).
 * Subclasses fill the cells in updateFixedView / updateView and load rows into setDataList.
 */
public abstract class MarketL2BaseFragment<T> extends MarketBaseFragment {

    protected String[] mListTitles;
    protected MarketL2ListView<T> mListView;
    protected List<T> mDataList;
    protected ArrayList<UPMarketData> mMarketDataList;
    protected int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
    protected int mSortColumnIndex = -1;
    protected int mSortType = 2;
    protected boolean mIsRequesting;
    protected int mLargerTextSize;
    protected int mMiddleTextSize;
    protected int mSmallerTextSize;

    private boolean mEnablePullToRefresh = true;
    private LinearLayout mTitleRow;
    private TextView mStateView;

    public abstract String[] getListTitles();

    public abstract void updateFixedView(TextView view1, TextView view2, TextView view3, T data);

    public abstract void updateView(View view, int index, T data);

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_list_base_fragment;
    }

    @Override
    public void initView(View rootView) {
        Context context = getContext();
        mLargerTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_larger_text_size);
        mMiddleTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_middle_text_size);
        mSmallerTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_smaller_text_size);
        mListTitles = getListTitles();
        if (mListTitles == null) {
            mListTitles = new String[0];
        }
        if (mSortColumnIndex < 0) {
            mSortColumnIndex = getDefaultSortColumnIndex();
        }
        ViewGroup container = rootView.findViewById(R.id.up_market_list_container);
        if (container == null) {
            container = (ViewGroup) rootView;
        }
        mTitleRow = new LinearLayout(context);
        mTitleRow.setOrientation(LinearLayout.HORIZONTAL);
        mTitleRow.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < mListTitles.length; i++) {
            TextView title = new TextView(context);
            title.setText(mListTitles[i]);
            title.setGravity(i == 0 ? Gravity.CENTER_VERTICAL | Gravity.LEFT : Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMiddleTextSize);
            int pad = (int) (6 * getResources().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, pad);
            final int column = i;
            if (i > 0 && enableSort(i)) {
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTitleClick(column);
                    }
                });
            }
            mTitleRow.addView(title, getTitleLayoutParams(i));
        }
        container.addView(mTitleRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mStateView = new TextView(context);
        mStateView.setGravity(Gravity.CENTER);
        mStateView.setVisibility(View.GONE);
        container.addView(mStateView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (120 * getResources().getDisplayMetrics().density)));
        mListView = new MarketL2ListView<>(context, this);
        container.addView(mListView.getRefreshLayout(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setRefreshLayoutListener(mListView.getRefreshLayout());
        mListView.getRefreshLayout().setRefreshEnabled(mEnablePullToRefresh);
        updateSortIndicators();
    }

    private void onTitleClick(int column) {
        mSortType = column == mSortColumnIndex && mSortType == 2 ? 1 : 2;
        mSortColumnIndex = column;
        updateSortIndicators();
        if (sortDataByRefreshData()) {
            startRefreshData(0);
        } else if (mDataList != null && mListView != null) {
            sortData(mDataList, mSortColumnIndex, mSortType);
            sortMarketData(mDataList);
            mListView.notifyDataChanged();
        }
    }

    private void updateSortIndicators() {
        if (mTitleRow == null) {
            return;
        }
        for (int i = 1; i < mTitleRow.getChildCount(); i++) {
            TextView title = (TextView) mTitleRow.getChildAt(i);
            int icon = 0;
            if (enableSort(i)) {
                icon = i != mSortColumnIndex ? R.drawable.up_common_icon_sort_none
                        : mSortType == 1 ? R.drawable.up_common_icon_sort_ascend : R.drawable.up_common_icon_sort_descend;
            }
            title.setCompoundDrawablesWithIntrinsicBounds(null, null, icon == 0 ? null : ContextCompat.getDrawable(getContext(), icon), null);
        }
    }

    public ViewGroup.LayoutParams getTitleLayoutParams(int index) {
        int width = getResources().getDisplayMetrics().widthPixels;
        return new LinearLayout.LayoutParams(index == 0 ? width * 3 / 10 : width * 7 / 30, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The cell of column index of the other (non-fixed) part of a row.
     */
    public View onCreateView(Context context, ViewGroup parent, int index) {
        return LayoutInflater.from(context).inflate(R.layout.up_market_l2_column_text_view, parent, false);
    }

    public View onCreateFixedView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.up_market_l2_column_name_view, parent, false);
        view.setLayoutParams(getTitleLayoutParams(0));
        return view;
    }

    public View onCreateOtherView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 1; i < mListTitles.length; i++) {
            View view = onCreateView(context, layout, i);
            view.setTag(mListTitles[i]);
            layout.addView(view, getTitleLayoutParams(i));
        }
        return layout;
    }

    public void onBindFixedView(View fixedView, T data, int position) {
        TextView name = fixedView.findViewById(R.id.up_market_name);
        TextView code = fixedView.findViewById(R.id.up_market_code);
        TextView tag = fixedView.findViewById(R.id.up_market_tag);
        if (data == null) {
            name.setText("--");
            code.setText("");
            return;
        }
        updateFixedView(name, code, tag, data);
    }

    public void onBindOtherView(View otherView, T data, int position) {
        ViewGroup group = (ViewGroup) otherView;
        for (int i = 1; i < mListTitles.length && i - 1 < group.getChildCount(); i++) {
            View cell = group.getChildAt(i - 1);
            if (data == null) {
                if (cell instanceof TextView) {
                    ((TextView) cell).setText("--");
                }
            } else {
                updateView(cell, i, data);
            }
        }
    }

    public void sortData(List<T> dataList, int sortColumn, int sortType) {
    }

    public void setEnablePullToRefresh(boolean enable) {
        mEnablePullToRefresh = enable;
        if (mListView != null) {
            mListView.getRefreshLayout().setRefreshEnabled(enable);
        }
    }

    /**
     * Shows the stock's tags (its sections, as positions in StockTagHelper.tagIds) in tagView, or
     * hides it when there are none.
     */
    public void updateStockTag(TextView tagView, int[] sections) {
        if (tagView == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (sections != null) {
            for (int section : sections) {
                if (section >= 0 && section < StockTagHelper.tagIds.size()) {
                    int nameId = StockTagHelper.tagNames.get(StockTagHelper.tagIds.get(section));
                    if (nameId != 0) {
                        text.append(text.length() > 0 ? " " : "").append(getString(nameId));
                    }
                }
            }
        }
        tagView.setText(text);
        tagView.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public boolean enableSort(int columnIndex) {
        return columnIndex > 0;
    }

    public int getDefaultSortColumnIndex() {
        return 2;
    }

    /**
     * True when the server sorts: a sort change then requests again instead of sorting here.
     */
    public boolean sortDataByRefreshData() {
        return false;
    }

    public boolean isMaskEnable() {
        return true;
    }

    public void onItemClick(List<T> dataList, int position) {
        if (mMarketDataList != null && position >= 0 && position < mMarketDataList.size()) {
            MarketNavigator.openStockList(getContext(), mMarketDataList, position);
        }
    }

    public void onItemLongClick(View view, List<T> dataList, int position) {
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    /**
     * Keeps the rows that are quotes, in shown order, for opening their stock pages (a quote of
     * another kind, such as a fund-flow row, by its market, code and name).
     */
    public void sortMarketData(List<T> dataList) {
        ArrayList<UPMarketData> list = new ArrayList<>();
        if (dataList != null) {
            for (T item : dataList) {
                if (item instanceof UPMarketData) {
                    list.add((UPMarketData) item);
                } else if (item instanceof QuoteBase) {
                    UPMarketData data = new UPMarketData();
                    data.market = ((QuoteBase) item).market;
                    data.code = ((QuoteBase) item).code;
                    data.name = ((QuoteBase) item).name;
                    list.add(data);
                }
            }
        }
        mMarketDataList = list;
    }

    public void setDataList(List<T> dataList) {
        setDataList(dataList, true);
    }

    public void setDataList(List<T> dataList, boolean isSuccess) {
        if (!isAdded() || mListView == null) {
            return;
        }
        if (isSuccess) {
            mDataList = dataList;
            if (dataList == null || dataList.isEmpty()) {
                showEmptyView();
            } else {
                if (!sortDataByRefreshData()) {
                    sortData(dataList, mSortColumnIndex, mSortType);
                }
                sortMarketData(dataList);
                showRecycleView();
            }
            mListView.setListData(dataList, -1, -1);
        } else if (mDataList == null || mDataList.isEmpty()) {
            showErrorView();
        }
        mListView.getRefreshLayout().stop();
    }

    public void showEmptyView() {
        showState(R.string.up_market_list_empty);
    }

    public void showErrorView() {
        showState(R.string.up_common_network_error_toast);
    }

    private void showState(int textId) {
        if (mStateView != null) {
            mStateView.setText(textId);
            mStateView.setVisibility(View.VISIBLE);
        }
    }

    public void showRecycleView() {
        if (mStateView != null) {
            mStateView.setVisibility(View.GONE);
        }
    }

    /**
     * The list of a MarketL2BaseFragment under pull-to-refresh. setListData shows rows
     * [position, position + size) of total rows; rows outside that window show as empty.
     */
    public static class MarketL2ListView<T> {
        private final UPRefreshLayout mRefreshLayout;
        private final RecyclerView mRecyclerView;
        private final MarketL2BaseFragment<T> mOwner;
        private List<T> mRows = new ArrayList<>();
        private int mWindowStart;
        private int mTotal;

        MarketL2ListView(Context context, MarketL2BaseFragment<T> owner) {
            mOwner = owner;
            mRefreshLayout = new UPRefreshLayout(context);
            mRecyclerView = new RecyclerView(context);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setAdapter(new RowAdapter());
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    mOwner.mScrollState = newState;
                    mOwner.onScrollStateChanged(recyclerView, newState);
                }
            });
            mRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public UPRefreshLayout getRefreshLayout() {
            return mRefreshLayout;
        }

        public void setListData(List<T> list, int position, int total) {
            mRows = list == null ? new ArrayList<T>() : list;
            mWindowStart = position < 0 ? 0 : position;
            mTotal = total < 0 ? mWindowStart + mRows.size() : Math.max(total, mWindowStart + mRows.size());
            notifyDataChanged();
        }

        public void notifyDataChanged() {
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        private T rowAt(int position) {
            int i = position - mWindowStart;
            return i >= 0 && i < mRows.size() ? mRows.get(i) : null;
        }

        private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setMinimumHeight((int) (52 * parent.getResources().getDisplayMetrics().density));
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.addView(mOwner.onCreateFixedView(parent.getContext(), row));
                // the cells keep their columns' full width, as the title row does, so they sit under their titles
                int width = 0;
                for (int i = 1; i < mOwner.mListTitles.length; i++) {
                    width += mOwner.getTitleLayoutParams(i).width;
                }
                row.addView(mOwner.onCreateOtherView(parent.getContext()), new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
                ViewGroup row = (ViewGroup) holder.itemView;
                T data = rowAt(position);
                mOwner.onBindFixedView(row.getChildAt(0), data, position);
                mOwner.onBindOtherView(row.getChildAt(1), data, position);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition() - mWindowStart;
                        if (pos >= 0 && pos < mRows.size()) {
                            mOwner.onItemClick(mRows, pos);
                        }
                    }
                });
                row.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getAdapterPosition() - mWindowStart;
                        if (pos >= 0 && pos < mRows.size()) {
                            mOwner.onItemLongClick(v, mRows, pos);
                        }
                        return true;
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mTotal;
            }
        }
    }
}
