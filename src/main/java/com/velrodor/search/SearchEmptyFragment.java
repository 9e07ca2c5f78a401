/*
 * Shows the search history while no query is entered. On each refresh it asks the SearchManager
 * for stored history entries and lists them as stock rows in a RecyclerView, which is built inside
 * the history container when the first non-empty result arrives. Each entry is an
 * underscore-separated record that the adapter splits into market, code, name and decimal. The
 * adapter binds it with a category tag, add and remove optional-stock buttons, and an image shown
 * from a minute-kline quote flag. Row taps reach the host through SearchCallback.onStockItemClick,
 * and both clear controls empty the history and hide the list. The first time the view is built,
 * stored history is cleared once and a preference records that.
 */
package com.velrodor.search;

import com.gooao.app.android.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.base.ui.widget.UPStateImageView;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.common.widget.UPMarketTextView;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.quote.QuoteSnapshot;
import com.velrodor.search.manager.SearchCompleteListener;
import com.velrodor.search.manager.SearchResult;
import com.velrodor.search.manager.UPSearchRequest;
import com.velrodor.search.view.UPSearchEditOptGroupDialog;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.user.api.UserApi;

import java.util.List;

public class SearchEmptyFragment extends SearchBaseFragment implements View.OnClickListener {
    /**
     * Container into which updateHistoryView adds the list and its clear footer, once.
     */
    private FrameLayout mHistoryView;
    private View mHistoryContent;
    private View mEmptyView;
    /**
     * Null until the first non-empty history arrives; that null check is what makes the list get
     * built only once.
     */
    private RecyclerView mRecyclerView;
    private SearchEmptyAdapter mAdapter;
    private List<UPMarketData> mMarketDataList;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_search_empty_fragment;
    }

    /**
     * Assigns the callback straight to the field; initView calls getManager, so the callback must
     * be set before the view is created.
     */
    static SearchEmptyFragment instance(SearchCallback callback) {
        SearchEmptyFragment fragment = new SearchEmptyFragment();
        fragment.mCallback = callback;
        return fragment;
    }

    /**
     * Requests minute-kline data for one stock and shows the given image only when the first
     * returned quote has cFlag set. No quotes, or cFlag false, make it INVISIBLE, which keeps its
     * space so the row layout does not shift.
     */
    private void updateZlbdVisibility(int market, String code, final ImageView zlbdView) {
        MarketApi.requestMinuteKline(getContext(), new MarketParams(market, code), new MarketDataCallback() {
            @Override
            public void onResult(MarketResult marketResult) {
                if (marketResult.getQuotes() == null || marketResult.getQuotes().size() == 0) {
                    zlbdView.setVisibility(View.INVISIBLE);
                    return;
                }
                QuoteSnapshot quote = marketResult.getQuotes().get(0);
                if (quote.cFlag) {
                    zlbdView.setVisibility(View.VISIBLE);
                } else {
                    zlbdView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        mHistoryContent = view.findViewById(R.id.up_search_history_content);
        mHistoryView = view.findViewById(R.id.up_search_history_recycler_view);
        mEmptyView = view.findViewById(R.id.up_search_history_empty_view);
        view.findViewById(R.id.up_search_history_clear).setOnClickListener(this);
        // The same string serves as the preferences file name and the key; -1 means the key was
        // never written.
        final SharedPreferences preferences = getContext().getSharedPreferences("searchFirstFlag", Context.MODE_PRIVATE);
        int searchFlag = preferences.getInt("searchFirstFlag", -1);
        // On the first run only, history is cleared. The 0 is written inside the completion
        // listener, so until that listener fires, a later initView repeats the clear.
        if (searchFlag == -1) {
            getManager().clearHistory(new SearchCompleteListener() {
                @Override
                public void onSearchComplete(UPSearchRequest t, SearchResult result) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("searchFirstFlag", 0);
                    // commit writes synchronously, unlike apply.
                    editor.commit();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Both clear controls, the one in the fragment layout and the footer added under the list,
        // clear the stored history and then pass null to updateHistoryView, which hides the
        // history section.
        if (v.getId() == R.id.up_search_history_clear) {
            getManager().clearHistory(new SearchCompleteListener() {
                @Override
                public void onSearchComplete(UPSearchRequest t, SearchResult result) {
                    updateHistoryView(null);
                }
            });
        } else if (v.getId() == R.id.up_clear_history) {
            getManager().clearHistory(new SearchCompleteListener() {
                @Override
                public void onSearchComplete(UPSearchRequest t, SearchResult result) {
                    updateHistoryView(null);
                }
            });
        }
    }

    /**
     * item点击监听
     */
    interface ItemClickListener {
        void onItemClick(View view, UPMarketData data);
    }

    /**
     * Binds each history record string to a stock row. getItemCount reads mDataList directly, so a
     * list must be set before the RecyclerView lays out; updateHistoryView sets it in the same
     * pass that attaches the adapter.
     */
    class SearchEmptyAdapter extends RecyclerView.Adapter<SearchEmptyAdapter.MyViewHolder> {

        private List<String> mDataList;

        public void setDataList(List<String> dataList) {
            this.mDataList = dataList;
        }

        private ItemClickListener mOnItemClickLitener;


        public void setOnItemClickLitener(ItemClickListener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }


        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            try {
                // A record such as "0_123456_Alpha_2" splits into market 0, code "123456", name
                // "Alpha" and decimal 2. A record with fewer than four parts, or a non-numeric
                // market or decimal, throws here, and the catch below skips the rest of this row's
                // binding.
                String keyword = mDataList.get(position);
                String[] split = keyword.split("_");
                final int market = Integer.parseInt(split[0]);
                final String code = split[1];
                final String name = split[2];
                final int decimal = Integer.parseInt(split[3]);


                // Decimal chooses the category label, colour and background. An empty label hides
                // the tag with INVISIBLE, so the name and code keep their position.
                String category = MarketDataUtils.getCategoryName(getContext(), market, decimal);
                int categoryColor = MarketDataUtils.getCategoryTextColor(getContext(), decimal);
                int categoryBgResId = MarketDataUtils.getCategoryBackground(decimal);
                if (!TextUtils.isEmpty(category)) {
                    holder.mStockCategory.setText(category);
                    holder.mStockCategory.setTextColor(categoryColor);
                    holder.mStockCategory.setBackgroundResource(categoryBgResId);
                    holder.mStockCategory.setVisibility(View.VISIBLE);
                } else {
                    holder.mStockCategory.setVisibility(View.INVISIBLE);
                }

                holder.mStockName.setText(name);
                holder.mStockCode.setText(code);

                // Starts a new asynchronous quote request on every bind of this row.
                updateZlbdVisibility(market, code, holder.mIsZlBD);

                // The add and remove buttons are shown one at a time, chosen by whether the stock
                // is already in the optional list.
                boolean hasOpt = OptionalStockApi.hasOptionalItem(getContext(), market, code);
                if (hasOpt) {
                    holder.mAddOptionalBtn.setVisibility(View.GONE);
                    holder.mRemoveOptionalBtn.setVisibility(View.VISIBLE);
                } else {
                    holder.mRemoveOptionalBtn.setVisibility(View.GONE);
                    holder.mAddOptionalBtn.setVisibility(View.VISIBLE);
                }
                holder.mAddOptionalBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The two branches call addOptionalItem with the same market, code and
                        // name, but report the result differently: a plain toast here, a custom
                        // toast view in the else branch.
                        if (!UserApi.isUserValid(getContext())) {
                            OptionalStockApi.addOptionalItem(getContext(), market, code, name, new ResultCallback() {
                                @Override
                                public void onResult(int result) {
                                    int okStringResId = R.string.up_search_add_optional_success;
                                    if (result == 0) {
                                        holder.mAddOptionalBtn.setVisibility(View.GONE);
                                        holder.mRemoveOptionalBtn.setVisibility(View.VISIBLE);
                                    } else if (result == -1) {
                                        okStringResId = R.string.up_search_add_optional_failed;
                                    } else if (result == -2) {
                                        okStringResId = R.string.up_search_add_optional_more_than_limit;
                                    }
                                    ToastHelper.makeText(getContext(), okStringResId, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            // The fields are packed into UPMarketData here because the edit-group
                            // dialog opened from the toast takes the stock in that form.
                            final UPMarketData data = new UPMarketData();
                            data.market = market;
                            data.code = code;
                            data.name = name;
                            OptionalStockApi.addOptionalItem(getContext(), data.market, data.code, data.name, new ResultCallback() {
                                @Override
                                public void onResult(int result) {
                                    // The same mapping as the other branch: -1 is failure, -2 is
                                    // over the limit, and anything else keeps the success text.
                                    int okStringResId = R.string.up_search_add_optional_success;
                                    if (result == -1) {
                                        okStringResId = R.string.up_search_add_optional_failed;
                                    } else if (result == -2) {
                                        okStringResId = R.string.up_search_add_optional_more_than_limit;
                                    }
                                    // A custom toast view carries the same message. When the add
                                    // succeeds, it also shows an edit control, and tapping the
                                    // toast opens UPSearchEditOptGroupDialog for this stock with
                                    // the row's two buttons.
                                    View customView = View.inflate(getContext(), R.layout.up_search_stock_add_opt_toast_layout, null);
                                    TextView textView = customView.findViewById(R.id.up_search_sdi_add_opt_result);
                                    textView.setText(okStringResId);
                                    ToastHelper toastHelper = ToastHelper.makeText(getContext(), getString(okStringResId), Toast.LENGTH_SHORT);
                                    if (result == 0) {
                                        customView.findViewById(R.id.up_search_sdi_add_opt_edit).setVisibility(View.VISIBLE);
                                        customView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The toast can still be tapped after the fragment
                                                // is detached, so the context is checked before the
                                                // dialog is built.
                                                Context mContext = getContext();
                                                if (mContext != null) {
                                                    UPSearchEditOptGroupDialog editOptGroupDialog = new UPSearchEditOptGroupDialog(getContext(), data, holder.mAddOptionalBtn, holder.mRemoveOptionalBtn);
                                                    editOptGroupDialog.show();
                                                }

                                            }
                                        });
                                    }
                                    // The buttons flip to "remove" only when the add succeeded.
                                    if (result == 0) {
                                        holder.mAddOptionalBtn.setVisibility(View.GONE);
                                        holder.mRemoveOptionalBtn.setVisibility(View.VISIBLE);
                                    }
                                    toastHelper.show(customView, true, true);

                                }
                            });
                        }
                    }
                });
                // The row click handler is attached only when a listener was set before binding.
                // The UPMarketData it builds stores decimal in category, which is what the host
                // receives.
                if (mOnItemClickLitener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UPMarketData marketData = new UPMarketData();
                            marketData.name = name;
                            marketData.market = market;
                            marketData.code = code;
                            marketData.category = decimal;
                            mOnItemClickLitener.onItemClick(holder.itemView, marketData);
                        }
                    });
                }
            } catch (Exception e) {
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new MyViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.up_search_list_stock_item, viewGroup, false));
        }

        /**
         * Holds the row's child views; mIsZlBD is the image that updateZlbdVisibility toggles.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            UPMarketTextView mStockCode;
            TextView mStockName;
            TextView mStockCategory;
            UPStateImageView mAddOptionalBtn;
            UPStateImageView mRemoveOptionalBtn;
            ImageView mIsZlBD;

            public MyViewHolder(View itemView) {
                super(itemView);
                mStockCode = itemView.findViewById(R.id.up_search_list_stock_item_code);
                mStockName = itemView.findViewById(R.id.up_search_list_stock_item_name);
                mStockCategory = itemView.findViewById(R.id.up_search_list_stock_item_category);
                mAddOptionalBtn = itemView.findViewById(R.id.up_search_list_stock_item_add_optional);
                mRemoveOptionalBtn = itemView.findViewById(R.id.up_search_list_stock_item_remove_optional);
                mIsZlBD = itemView.findViewById(R.id.up_search_list_stock_iszlbd);
            }
        }
    }

    /**
     * Reads the keyword from the clicked view's tag and writes it into the search input through
     * the callback.
     */
    private View.OnClickListener mHistoryItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String keyword = (String) v.getTag();
            mCallback.setInputText(keyword);
        }
    };

    /**
     * Runs on every refresh of either type, so history is reloaded from the manager each time the
     * fragment becomes visible or is pulled.
     */
    private void loadHistory() {
        getManager().loadHistory(new SearchCompleteListener() {
            @Override
            public void onSearchComplete(UPSearchRequest t, SearchResult result) {
                updateHistoryView(result.keywords);
            }
        });
    }

    /**
     * The isAdded check drops completions that arrive after detachment, when getContext and
     * getResources cannot be used.
     */
    private void updateHistoryView(List<String> keywords) {
        if (!isAdded()) {
            return;
        }
        // Null or empty hides both the history section and the empty-state view, so neither is
        // shown.
        if (keywords == null || keywords.isEmpty()) {
            mHistoryContent.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mHistoryContent.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            // Built once: a vertical LinearLayout holding the RecyclerView, with height-1
            // dividers, followed by the clear-history footer, added into mHistoryView. Later calls
            // only replace the data.
            if (mRecyclerView == null) {
                LinearLayout linearLayout = new LinearLayout(getContext());
                View clearHis = LinearLayout.inflate(getContext(), R.layout.up_search_history_clear_fragment, null);
                // The footer's button reuses this fragment's onClick, which handles
                // up_clear_history the same way as the top clear control.
                clearHis.findViewById(R.id.up_clear_history).setOnClickListener(this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                mRecyclerView = new RecyclerView(getContext());
                UPDividerItemDecoration decoration = new UPDividerItemDecoration(getContext());
                decoration.setDividerColor(getResources().getColor(R.color.up_common_divider_color));
                decoration.setDividerHeight(1);
                mRecyclerView.addItemDecoration(decoration);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                mRecyclerView.setLayoutManager(layoutManager);
                mAdapter = new SearchEmptyAdapter();
                mAdapter.setOnItemClickLitener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, UPMarketData data) {
                        if (mCallback != null) {
                            mCallback.onStockItemClick(data);
                        }
                    }
                });
                linearLayout.addView(mRecyclerView);
                linearLayout.addView(clearHis);
                mRecyclerView.setAdapter(mAdapter);
                mHistoryView.addView(linearLayout);
            }
            // Replaces the whole list and rebinds every row, and each rebound row sends its quote
            // request again.
            mAdapter.setDataList(keywords);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void startRefreshData(int type) {
        loadHistory();
    }

    @Override
    public void stopRefreshData() {

    }
}
