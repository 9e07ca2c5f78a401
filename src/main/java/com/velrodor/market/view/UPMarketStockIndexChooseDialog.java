/*
 * Bottom dialog that lists index entries and reports the one the user taps. The base constructor
 * builds the list in initViews; callers then pass the list, the current entry and a source flag
 * and type to showIndexList, and show the dialog with showAtBottom. Tapping a row calls the
 * listener, with the stored source values, only if the row differs from the current entry, and
 * always closes the dialog.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base.ui.widget.UPMaxHRecyclerView;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.R;
import com.velrodor.market.indicator.IndicatorFactory;
import com.velrodor.sdk.marketui.utils.IndexNames;

import java.util.ArrayList;

/**
 * 指数选择对话框
 *
 */
public class UPMarketStockIndexChooseDialog extends BaseBottomDialog implements View.OnClickListener {
    private UPMaxHRecyclerView indexRecyclerView;
    private IndexChooseAdapter indexAdapter;
    private OnIndexChooseListener listener;
    /**
     * This initializer runs after the base constructor, so initViews cannot rely on it; both
     * source fields are set later by showIndexList.
     */
    private boolean sourceFlag = false;
    private int sourceType;
    private int normalTextSize;
    private int selectedTextSize;

    public interface OnIndexChooseListener {
        void onIndexChose(int indexType, boolean sourceFlag, int sourceType);
    }

    public UPMarketStockIndexChooseDialog(Context context, OnIndexChooseListener listener) {
        super(context);
        this.listener = listener;
        // Read after initViews has already run in the base constructor; they are used only when
        // rows bind, which happens later.
        normalTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_market_sdi_index_dialog_normal_tv_size);
        selectedTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_market_sdi_index_dialog_selected_tv_size);
    }

    @Override
    protected void initViews(View view) {
        indexRecyclerView = view.findViewById(R.id.up_market_stock_index_recycler_view);
        // Caps the list at half the screen height minus the title bar, e.g. a 2000 px screen and
        // 120 px title give 880 px.
        final int maxHeight = ScreenUtils.getScreenHeight(view.getContext()) / 2 - view.getContext().getResources().getDimensionPixelOffset(R.dimen.up_market_stock_dialog_title_height);
        indexRecyclerView.setMaxHeight(maxHeight);
        indexAdapter = new IndexChooseAdapter();
        // context was set by the base constructor before it called initViews, so it is already
        // available here.
        indexRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        indexRecyclerView.setAdapter(indexAdapter);

        view.findViewById(R.id.up_market_sdi_index_choose_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_sdi_index_choose_close) {
            dismissDialog();
        }
    }

    @Override
    int getLayoutId() {
        return R.layout.up_market_stock_choose_index_dialog_layout;
    }

    /**
     * 展示指数列表
     *
     * @param indexList 指数列表
     * @param curIndex  当前选中指数
     */
    public void showIndexList(ArrayList<Integer> indexList, int curIndex, boolean sourceFlag, int sourceType) {
        // Rebinds the rows before scrolling; this method does not show the dialog, so showAtBottom
        // is still needed.
        indexAdapter.setData(indexList, curIndex);
        // Finds the current entry's position, or 0 when absent, e.g. list [5, 9, 12] with curIndex
        // 9 gives position 1.
        int index = findIndexPosition(indexList, curIndex);
        indexRecyclerView.scrollToPosition(index);
        // Stored only to be echoed back through onIndexChose.
        this.sourceFlag = sourceFlag;
        this.sourceType = sourceType;
    }

    private int findIndexPosition(ArrayList<Integer> indexList, int curIndex) {
        for (int i = 0; i < indexList.size(); i++) {
            int index = indexList.get(i);
            if (index == curIndex) {
                return i;
            }
        }
        return 0;
    }

    private class IndexChooseHolder extends RecyclerView.ViewHolder {
        TextView indexNameView;
        TextView tagView;

        IndexChooseHolder(@NonNull View itemView) {
            super(itemView);

            indexNameView = itemView.findViewById(R.id.up_market_index_dialog_index_name);
            tagView = itemView.findViewById(R.id.up_market_index_dialog_index_tag);
        }
    }

    private class IndexChooseAdapter extends RecyclerView.Adapter<IndexChooseHolder> implements View.OnClickListener {
        private ArrayList<Integer> mIndexList;
        private int mSelectedIndex;
        /**
         * mCurIndex drives the listener check and mSelectedIndex the highlight; setData sets both
         * to the same value.
         */
        private int mCurIndex;

        @Override
        public int getItemCount() {
            return mIndexList == null ? 0 : mIndexList.size();
        }

        @Override
        public void onClick(View v) {
            // The tag holds the row's index id, set in onBindViewHolder.
            int curIndex = (Integer) v.getTag();
            // Tapping the current entry again only closes the dialog, without notifying.
            if (curIndex != mCurIndex && listener != null) {
                listener.onIndexChose(curIndex, sourceFlag, sourceType);
            }
            dismissDialog();
        }

        /**
         * 设置指数列表数据
         *
         * @param indexList 指数列表
         * @param curIndex  当前选中指数
         */
        public void setData(ArrayList<Integer> indexList, int curIndex) {
            mIndexList = indexList;
            mCurIndex = curIndex;
            mSelectedIndex = mCurIndex;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull UPMarketStockIndexChooseDialog.IndexChooseHolder holder, int position) {
            // A position past the list leaves the holder unbound.
            if (getItemCount() > position) {
                int indexId = mIndexList.get(position);
                holder.indexNameView.setText(IndexNames.getIndexName(UPMarketStockIndexChooseDialog.this.context, indexId));
                if (mSelectedIndex == indexId) {
                    holder.indexNameView.setSelected(true);
                    // Selected state and size are set in both branches because recycled holders
                    // may carry the previous row's look.
                    holder.indexNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                } else {
                    holder.indexNameView.setSelected(false);
                    holder.indexNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                }
                // The tag label shows only for ids IndicatorFactory reports as supported; other
                // rows hide it.
                if (IndicatorFactory.isSupportedIndex(indexId)) {
                    holder.tagView.setVisibility(View.VISIBLE);
                    holder.tagView.setText(UPMarketStockIndexChooseDialog.this.context.getString(R.string.up_market_index_setting_l2_tag));
                } else {
                    holder.tagView.setVisibility(View.GONE);
                }

                holder.itemView.setTag(indexId);
            }
        }

        @NonNull
        @Override
        public UPMarketStockIndexChooseDialog.IndexChooseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(UPMarketStockIndexChooseDialog.this.context).inflate(R.layout.up_market_stock_index_dialog_item, parent, false);
            // The adapter itself handles row clicks, reading the id from the row's tag.
            itemView.setOnClickListener(this);
            return new UPMarketStockIndexChooseDialog.IndexChooseHolder(itemView);
        }
    }
}
