/*
 * Shows a dialog with two tabs whose items appear in a three-column grid; tapping an item reports
 * it to the listener and closes the dialog. Tab 0's list is built in the constructor from resource
 * arrays, and tab 1's list arrives later through setSubjectData. refreshTabs is the common path
 * for the tab highlight, the empty view and the adapter contents. The adapter marks whichever item
 * matches selectedData, so setSelectedData should come before show, which rebinds the rows. The
 * search button only forwards to the listener.
 */
package com.velrodor.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.base.utils.CompatUtils;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.indicator.MarketDataUtil;
import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;
import java.util.List;

/**
 * Market模块: 行情-个股的掩码选择弹框
 *
 */
public class MarketStockMaskChooseDialog extends Dialog implements View.OnClickListener {
    /**
     * Both arrays are indexed by tab position, 0 and 1, the same values tabIndex takes and the
     * same keys dataMap uses.
     */
    private TextView[] tabTexts = new TextView[2];
    private View[] tabLines = new View[2];
    private View emptyView;
    /**
     * Key 0 is filled in the constructor; key 1 is absent until setSubjectData runs, so
     * dataMap.get(1) returns null before then.
     */
    private SparseArray<List<UPMarketData>> dataMap = new SparseArray<>(2);
    private int tabIndex = 0;

    private ChooseAdapter adapter;
    private UPMarketData selectedData;

    /**
     * Becomes true on the first setSubjectData call even if that list is null or empty, so
     * isSubjectUnloaded reports whether a load happened, not whether data exists.
     */
    private boolean subjectLoaded;

    private MaskChooseListener listener;

    public MarketStockMaskChooseDialog(Context context, MaskChooseListener listener) {
        super(context, R.style.UPCommonDialogStyle);
        // Tab 0's items are built from three parallel resource arrays: set codes, codes and names.
        dataMap.put(0, MarketDataUtil.buildDataFromIds(context.getResources().getIntArray(MarketResIds.up_market_mask_index_setCodes), context.getResources().getStringArray(MarketResIds.up_market_mask_index_codes), context.getResources().getStringArray(MarketResIds.up_market_mask_index_names), 5));
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_stock_choose_mask_index) {
            tabIndex = 0;
            refreshTabs();
        } else if (v.getId() == R.id.up_market_stock_choose_mask_subject) {
            tabIndex = 1;
            refreshTabs();
        } else if (v.getId() == R.id.up_market_stock_choose_mask_search) {
            if (listener != null) {
                listener.onSearchClicked();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_market_stock_choose_mask_dialog);

        emptyView = findViewById(R.id.up_market_choose_mask_dialog_empty_view);
        tabTexts[0] = findViewById(R.id.up_market_stock_choose_mask_index_tv);
        tabLines[0] = findViewById(R.id.up_market_stock_choose_mask_index_line);
        tabTexts[1] = findViewById(R.id.up_market_stock_choose_mask_subject_tv);
        tabLines[1] = findViewById(R.id.up_market_stock_choose_mask_subject_line);

        adapter = new ChooseAdapter(getContext());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.up_market_choose_mask_dialog_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        // getWidth is still 0 before the first layout, so the spacing is computed once the grid
        // has a real width. Removing the listener first ensures the decoration is added only once.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                CompatUtils.removeOnGlobalLayoutListener(recyclerView, this);
                adapter.addItemDecoration(recyclerView);
            }
        });

        findViewById(R.id.up_market_stock_choose_mask_index).setOnClickListener(this);
        findViewById(R.id.up_market_stock_choose_mask_subject).setOnClickListener(this);
        findViewById(R.id.up_market_stock_choose_mask_search).setOnClickListener(this);

        // Applies the default tab 0 as soon as the views exist.
        refreshTabs();
    }

    @Override
    public void show() {
        super.show();
        // onCreate has run by this point because the first show creates the dialog, so adapter is
        // set. Rebinding refreshes each row's selected state from any selectedData set since the
        // last show.
        adapter.notifyDataSetChanged();
    }

    private void refreshTabs() {
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setSelected(i == tabIndex);
            tabLines[i].setVisibility(i == tabIndex ? View.VISIBLE : View.GONE);
        }
        // For tab 1 before any subject data this is null; the adapter then shows nothing and
        // updateEmptyView shows the empty view.
        List<UPMarketData> dataList = dataMap.get(tabIndex);
        updateEmptyView(dataList);
        adapter.setDataList(dataList);
    }

    public void setSubjectData(List<UPMarketData> dataList) {
        subjectLoaded = true;
        dataMap.put(1, dataList);
        // The list is stored even while hidden or on tab 0, and the next refreshTabs picks it up.
        // A null or empty list is not pushed here, so the current rows and empty view stay as they
        // are.
        if (isShowing() && tabIndex == 1 && dataList != null && !dataList.isEmpty()) {
            adapter.setDataList(dataList);
            updateEmptyView(dataList);
        }
    }

    private void updateEmptyView(List<UPMarketData> dataList) {
        // Guards calls made before onCreate has looked up the view.
        if (emptyView == null) {
            return;
        }
        // The empty view is only ever shown for tab 1; tab 0 hides it even with no items.
        if (tabIndex == 1 && (dataList == null || dataList.isEmpty())) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void setSelectedData(UPMarketData selectedData) {
        this.selectedData = selectedData;
    }

    public boolean isSubjectUnloaded() {
        return !subjectLoaded;
    }

    private class ChooseHolder extends RecyclerView.ViewHolder {
        ChooseHolder(View itemView) {
            super(itemView);
        }
    }

    private class ChooseAdapter extends RecyclerView.Adapter<ChooseHolder> implements View.OnClickListener {
        private List<UPMarketData> dataList = new ArrayList<>();
        private int mLargeTextSize;
        private int mSmallTextSize;
        int itemWidth;

        ChooseAdapter(Context context) {
            mLargeTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_market_stock_choose_mask_item_text_large_size);
            mSmallTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_market_stock_choose_mask_item_text_small_size);
            itemWidth = context.getResources().getDimensionPixelSize(R.dimen.up_market_stock_choose_mask_item_width);
        }

        void addItemDecoration(RecyclerView recyclerView) {
            // Splits the leftover width into four equal gaps around three fixed-width items.
            // Example: width 1020 and itemWidth 300 give itemMargin 30. Columns 0, 1 and 2 get
            // left/right offsets of 30/10, 20/20 and 10/30, so every gap, edges included, is 30.
            final int itemMargin = (recyclerView.getWidth() - itemWidth * 3) / 4;
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int index = parent.getChildAdapterPosition(view) % 3;
                    outRect.left = itemMargin - itemMargin * index / 3;
                    outRect.right = itemMargin * (index + 1) / 3;
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public void onClick(View v) {
            // The tag is the bound UPMarketData set in onBindViewHolder; untagged views are
            // ignored.
            if (v.getTag() != null) {
                selectedData = (UPMarketData) v.getTag();
                listener.onItemSelected(selectedData);
                dismiss();
            }
        }

        void setDataList(List<UPMarketData> dataList) {
            // Copies the items into the adapter's own list, so later changes to the caller's list
            // do not reach the grid; null leaves it empty.
            this.dataList.clear();
            if (dataList != null) {
                this.dataList.addAll(dataList);
            }
            notifyDataSetChanged();
        }

        @Override
        public ChooseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = getLayoutInflater().inflate(R.layout.up_market_stock_choose_mask_item, parent, false);
            itemView.setOnClickListener(this);
            return new ChooseHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ChooseHolder holder, int position) {
            UPMarketData itemData = dataList.get(position);
            TextView itemTextView = (TextView) holder.itemView;
            itemTextView.setTag(itemData);
            itemTextView.setText(itemData.name);
            // Highlights the row that MarketDataUtils.isSameStock matches with the dialog's
            // selectedData.
            itemTextView.setSelected(MarketDataUtils.isSameStock(selectedData, itemData));
            // Names longer than five characters use the smaller text size so they fit the fixed
            // item width.
            itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemData.name.length() > 5 ? mSmallTextSize : mLargeTextSize);
        }
    }

    public interface MaskChooseListener {
        void onItemSelected(UPMarketData data);

        void onSearchClicked();
    }
}
