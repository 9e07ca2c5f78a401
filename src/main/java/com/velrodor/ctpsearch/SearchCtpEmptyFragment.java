/*
 * Shows the search history while the search box is empty and lets the user clear it. History
 * strings come from the search manager, are parsed into market, code, name and category, and are
 * shown in a list that is built once, the first time a non-empty history arrives. Later loads only
 * swap the adapter's data. Row taps reach the host through mCallback, and a one-time history wipe
 * on first use is recorded in SharedPreferences.
 */
package com.velrodor.ctpsearch;

import com.gooao.app.android.R;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base.ui.widget.UPStateImageView;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.common.widget.UPMarketTextView;
import com.velrodor.ctpsearch.manager.SearchCallback;
import com.velrodor.ctpsearch.manager.SearchResult;
import com.velrodor.ctpsearch.manager.UPSearchRequest;
import com.velrodor.ctpsearch.view.SearchBaseViewHolder;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.quote.QuoteSnapshot;
import com.velrodor.user.api.OptionalStockApi;

import java.util.List;

/**
 * 搜索框为空时的Fragment
 */
public class SearchCtpEmptyFragment extends SearchCtpBaseFragment implements View.OnClickListener {

    /**
     * This container is visible only while there is at least one history entry.
     */
    private View mHistoryContent;
    /**
     * The host frame that the list-plus-footer layout is added to, only once.
     */
    private FrameLayout mHistoryView;
    private View mEmptyView;

    /**
     * Stays null until the first non-empty history arrives, and updateHistoryView uses that as its
     * flag to build the list views exactly once.
     */
    private RecyclerView mRecyclerView;
    private SearchEmptyAdapter mAdapter;
    private List<UPMarketData> mMarketDataList;

    static SearchCtpEmptyFragment instance(SearchCtpBaseFragment.Callback callback) {
        SearchCtpEmptyFragment fragment = new SearchCtpEmptyFragment();
        // mCallback is set straight on the new instance and is what row taps and history-item taps
        // report to.
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_ctp_search_empty_fragment;
    }

    @Override
    public void initView(View view) {
        mHistoryContent = view.findViewById(R.id.up_search_history_content);
        mHistoryView = view.findViewById(R.id.up_search_history_recycler_view);
        mEmptyView = view.findViewById(R.id.up_search_history_empty_view);

        view.findViewById(R.id.up_search_history_clear).setOnClickListener(this);
        // The key is -1 only until the first clear finishes. The 0 is written inside the clear
        // callback, so if that callback never runs the history is cleared again on the next
        // initView. commit writes synchronously.
        final SharedPreferences prefs = getContext().getSharedPreferences("searchFirstFlag", 0);
        int searchFlag = prefs.getInt("searchFirstFlag", -1);
        if (searchFlag == -1) {
            getManager().clearHistory(new SearchCallback() {
                @Override
                public void onSearchComplete(UPSearchRequest request, SearchResult result) {
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("searchFirstFlag", 0);
                    edit.commit();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_search_history_clear){
            getManager().clearHistory(new SearchCallback() {
                @Override
                public void onSearchComplete(UPSearchRequest request, SearchResult result) {
                    updateHistoryView(null);
                }
            });
        }else if (v.getId() == R.id.up_clear_history){
            getManager().clearHistory(new SearchCallback() {
                @Override
                public void onSearchComplete(UPSearchRequest request, SearchResult result) {
                    updateHistoryView(null);
                }
            });
        }
    }

    @Override
    public void startRefreshData(int pageFrom) {
        loadHistory();
    }

    @Override
    public void stopRefreshData() {
    }


    private void loadHistory() {
        getManager().requestHistory(new SearchCallback() {
            // result.history may be null or empty, and updateHistoryView treats both as "no
            // history".
            @Override
            public void onSearchComplete(UPSearchRequest request, SearchResult result) {
                updateHistoryView(result.history);
            }
        });
    }

    private View.OnClickListener mHistoryItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String values = (String) v.getTag();
            mCallback.setInputText(values);
        }
    };


    /**
     * Shows or hides the history section for the given list, and on the first non-empty list
     * builds a vertical layout with the RecyclerView above the clear-history footer.
     */
    private void updateHistoryView(List<String> history) {
        // Manager callbacks can arrive after the fragment is detached, when getContext and
        // resources are no longer usable, so the update is dropped then.
        if(!isAdded()) {
            return;
        }
        if (history == null || history.isEmpty()) {
            mHistoryContent.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mHistoryContent.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            if (mRecyclerView == null) {
                // This block runs once per fragment view. A second run would add another list and
                // footer into mHistoryView.
                LinearLayout linearLayout = new LinearLayout(getContext());
                View noteView = LinearLayout.inflate(getContext(), R.layout.up_ctp_search_history_clear_fragment, null);
                noteView.findViewById(R.id.up_clear_history).setOnClickListener(this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                mRecyclerView = new RecyclerView(getContext());
                UPDividerItemDecoration itemDecoration = new UPDividerItemDecoration(getContext());
                itemDecoration.setDividerColor(getResources().getColor(R.color.up_common_divider_color));
                // The divider is 1 unit high, in the colour of the common divider.
                itemDecoration.setDividerHeight(1);
                mRecyclerView.addItemDecoration(itemDecoration);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mAdapter = new SearchEmptyAdapter();
                mAdapter.setOnItemClickLitener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, UPMarketData position) {
                        // mCallback is read again on each tap and null-checked, so a tap after the
                        // callback is cleared does nothing.
                        SearchBaseViewHolder.OnChartItemClickListener callback = mCallback;
                        if (callback != null) {
                            callback.onStockItemClick(position);
                        }
                    }
                });
                linearLayout.addView(mRecyclerView);
                linearLayout.addView(noteView);
                mRecyclerView.setAdapter(mAdapter);
                mHistoryView.addView(linearLayout);
            }
            // The adapter keeps the given list reference, and notifyDataSetChanged rebinds every
            // visible row.
            mAdapter.setDataList(history);
            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * The second argument is the stock built from the tapped row, not a row index.
     */
    interface OnItemClickListener {
        void onItemClick(View view, UPMarketData position);
    }

    /**
     * Binds history strings to stock rows and wires each row's add button and item tap.
     */
    class SearchEmptyAdapter extends RecyclerView.Adapter<SearchEmptyAdapter.MyViewHolder> {

        /**
         * Each entry has the form market_code_name_category. For example, "0_000001_ABC_2" binds
         * market 0, code "000001", name "ABC" and category 2.
         */
        private List<String> mDataList;
        private OnItemClickListener mOnItemClickLitener;

        public void setDataList(List<String> dataList) {
            mDataList = dataList;
        }

        public void setOnItemClickLitener(OnItemClickListener onItemClickLitener) {
            this.mOnItemClickLitener = onItemClickLitener;
        }

        @Override
        public SearchEmptyAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SearchEmptyAdapter.MyViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_search_list_stock_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final SearchEmptyAdapter.MyViewHolder holder, int position) {
            try {
                // A missing part or a non-numeric market or category throws, and the catch below
                // leaves that row's views as last bound.
                final String[] history = mDataList.get(position).split("_");
                final int market = Integer.parseInt(history[0]);
                final String code = history[1];
                final String name = history[2];
                final int category = Integer.parseInt(history[3]);

                // 设置板块类型
                String categoryName = MarketDataUtils.getCategoryName(getContext(), market, category);
                int categoryTextColor = MarketDataUtils.getCategoryTextColor(getContext(), category);
                int categoryBackgroundId = MarketDataUtils.getCategoryBackground(category);
                // An empty category name hides the label with INVISIBLE, so it still takes its
                // space and the name and code columns stay aligned.
                if (!TextUtils.isEmpty(categoryName)) {
                    holder.mStockCategory.setText(categoryName);
                    holder.mStockCategory.setTextColor(categoryTextColor);
                    holder.mStockCategory.setBackgroundResource(categoryBackgroundId);
                    holder.mStockCategory.setVisibility(View.VISIBLE);
                } else {
                    holder.mStockCategory.setVisibility(View.INVISIBLE);
                }
                holder.mStockName.setText(name);
                holder.mStockCode.setText(code);

                // Starts a market request on every bind. Its answer sets the flag icon later, on
                // whatever holder this ImageView belongs to by then.
                isZLBD(market, code, holder.mIsZlBD);

                // 设置添加、删除自选
                if (OptionalStockApi.hasOptionalItem(getContext(), market, code)) {
                    holder.mAddOptionalBtn.setVisibility(View.GONE);
                    holder.mRemoveOptionalBtn.setVisibility(View.GONE);
                }else {
                    holder.mRemoveOptionalBtn.setVisibility(View.GONE);
                    holder.mAddOptionalBtn.setVisibility(View.GONE);
                }
                // A new listener is made on each bind, so a recycled holder's button carries this
                // row's market, code and name.
                holder.mAddOptionalBtn.setOnClickListener(new AddOptionalClickListener(SearchCtpEmptyFragment.this, market, code, name, holder));

                // 设置点击事件
                if (mOnItemClickLitener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UPMarketData data = new UPMarketData();
                            data.name = name;
                            data.market = market;
                            data.code = code;
                            data.category = category;
                            mOnItemClickLitener.onItemClick(holder.itemView, data);
                        }
                    });
                }
            }catch (Exception e){
            }
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        /**
         * Caches the row's views. The add and remove buttons are also changed by the add-optional
         * callbacks and the group-edit dialog.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {

            TextView mStockName;
            UPMarketTextView mStockCode;
            TextView mStockCategory;
            UPStateImageView mAddOptionalBtn;
            UPStateImageView mRemoveOptionalBtn;
            ImageView mIsZlBD;

            public MyViewHolder(View itemView) {
                super(itemView);
                mStockCode = (UPMarketTextView) itemView.findViewById(R.id.up_search_list_stock_item_code);
                mStockName = (TextView) itemView.findViewById(R.id.up_search_list_stock_item_name);
                mStockCategory = (TextView) itemView.findViewById(R.id.up_search_list_stock_item_category);
                mAddOptionalBtn = (UPStateImageView) itemView.findViewById(R.id.up_search_list_stock_item_add_optional);
                mRemoveOptionalBtn = (UPStateImageView) itemView.findViewById(R.id.up_search_list_stock_item_remove_optional);
                mIsZlBD = itemView.findViewById(R.id.up_search_list_stock_iszlbd);
            }
        }
    }

    /**
     * Requests minute data for one stock and shows the icon only when the first returned quote has
     * cFlag set. A null or empty quote list hides it. INVISIBLE keeps the icon's space in the row.
     */
    private void isZLBD(int market, String code, final ImageView view) {
        MarketParams chartParams = new MarketParams(market, code);
        MarketApi.requestMinuteKline(getContext(), chartParams, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.getQuotes() != null && result.getQuotes().size() != 0) {
                    // Only the first quote is read, and it is cast to QuoteSnapshot.
                    QuoteSnapshot quote = (QuoteSnapshot) result.getQuotes().get(0);
                    if (quote.cFlag) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.INVISIBLE);
                    }
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
}
