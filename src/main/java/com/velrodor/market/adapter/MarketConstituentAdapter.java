/*
 * Shows a list of stocks framed by two fixed extra rows: DataDelegate wraps each UPMarketData in a
 * ConstituentItem and adds one placeholder before the data and one after, so adapter position p
 * holds data index p - 1. getItemViewType maps position 0 to an empty-state holder, the last
 * position to a footer holder and the rest to normal rows, and onBindViewHolder hands each holder
 * its ConstituentItem. setData rebuilds the items and flips placeholder flags so that exactly one
 * of the two placeholders shows. Row taps are turned back into an index in a freshly built stock
 * list before reaching OnConstituentListener, and footer taps call onMoreItemClick. mListType, set
 * through setIndexChange, switches what the fourth column shows.
 */
package com.velrodor.market.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.ArrayList;
import java.util.List;

/**
 * 指数成分股Adapter
 *
 */
public class MarketConstituentAdapter extends RecyclerView.Adapter<MarketConstituentAdapter.MarketConstituentBaseHolder> {

    private Context mContext;
    /**
     * Used by the holders through their adapter reference, for both row and footer taps.
     */
    private OnConstituentListener mListener;
    /**
     * Owns the data items and the two placeholders; all counts and position lookups go through it.
     */
    private DataDelegate mDataDelegate;
    /**
     * Read directly by MarketConstituentNormalHolder; the value 2 selects the lastPrice percentage
     * in the fourth column, any other value the change text.
     */
    int mListType = 0;

    /**
     * Counts data rows only, while getItemCount adds the two placeholders.
     */
    public int getDataCount() {
        return mDataDelegate.getDataCount2();
    }

    static abstract class MarketConstituentBaseHolder extends RecyclerView.ViewHolder {
        /**
         * Values returned by getItemViewType and matched in onCreateViewHolder to choose a holder
         * class.
         */
        static final int TYPE_EMPTY = 1;
        static final int TYPE_NORMAL = 2;
        static final int TYPE_FOOTER = 3;

        protected Context context;
        protected MarketConstituentAdapter adapter;

        MarketConstituentBaseHolder(View itemView, MarketConstituentAdapter adapter) {
            super(itemView);
            this.context = itemView.getContext();
            this.adapter = adapter;
        }

        /**
         * Acts only when the requested state differs from the current one; hiding sets GONE and
         * shrinks the row to 1x1 px so the slot takes almost no space, showing restores
         * wrap_content height and match_parent width.
         */
        protected void setVisible(boolean visible) {
            // For example visible = true on a row already VISIBLE gives false here and the method
            // returns without touching the layout params.
            boolean visibleChange = visible != (itemView.getVisibility() == View.VISIBLE);
            if (!visibleChange) {
                return;
            }

            // Rows inflated with the RecyclerView as parent carry RecyclerView.LayoutParams, which
            // makes this cast hold.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (visible) {
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                layoutParams.height = 1;
                layoutParams.width = 1;
            }
            // Setting the params again is what requests a new layout with the changed size.
            itemView.setLayoutParams(layoutParams);
        }

        /**
         * Each subclass renders its own kind of item: data row, empty placeholder or footer.
         */
        abstract void bindData(ConstituentItem item);
    }

    public static class MarketConstituentNormalHolder extends MarketConstituentBaseHolder implements View.OnClickListener {
        private TextView mTv1;
        private TextView mTv2;
        private TextView mTv3;
        private TextView mTv4;

        /**
         * Inflated with attachToRoot false so RecyclerView can attach the row itself.
         */
        static MarketConstituentNormalHolder newInstance(LayoutInflater inflater, ViewGroup parent, MarketConstituentAdapter adapter) {
            return new MarketConstituentNormalHolder(inflater.inflate(R.layout.up_market_constituent_item_view, parent, false), adapter);
        }

        private MarketConstituentNormalHolder(View itemView, MarketConstituentAdapter adapter) {
            super(itemView, adapter);
            mTv1 = (TextView) itemView.findViewById(R.id.up_market_tv1);
            mTv2 = (TextView) itemView.findViewById(R.id.up_market_tv2);
            mTv3 = (TextView) itemView.findViewById(R.id.up_market_tv3);
            mTv4 = (TextView) itemView.findViewById(R.id.up_market_tv4);
            itemView.setOnClickListener(this);
        }

        @Override
        void bindData(ConstituentItem item) {
            if (item == null) {
                return;
            }

            // Placeholder items carry null data, so this also stops a normal holder from rendering
            // a placeholder.
            UPMarketData stockInfo = item.data;
            if (stockInfo == null) {
                return;
            }

            mTv1.setText(stockInfo.name);
            mTv2.setText(stockInfo.code);
            // Color picked from the sign of change; the price always uses it, and the fourth
            // column uses it outside list type 2.
            int upColor = ColorPalette.getTextColor(context, stockInfo.change);
            mTv3.setText(ColorPalette.formatPrice(stockInfo.nowPrice, stockInfo.precise));
            // In list type 2 the fourth column shows lastPrice as a percentage in the primary text
            // color instead of following the price color.
            if (adapter.mListType == 2) {
                mTv4.setText(NumberFormatter.formatPercent(stockInfo.lastPrice));
                Resources resources = context.getResources();
                mTv4.setTextColor(resources.getColor(R.color.up_common_text_primary_color));
                mTv3.setTextColor(upColor);
            } else {
                int tradeStatus = stockInfo.tradeStatus;
                String changePercent = null;
                // Trade status 3 replaces the percentage with MarketUtils status text; any other
                // status shows the formatted change ratio.
                if (tradeStatus == 3) {
                    changePercent = MarketUtils.getTradeStatusText(context, tradeStatus);
                    mTv4.setText(changePercent);
                } else {
                    changePercent = MarketUtils.formatChangePercent(stockInfo.changeRatio, stockInfo.change);
                    mTv4.setText(changePercent);
                }
                // Both colors are set on every bind because a recycled holder may last have been
                // bound under the other list type.
                mTv4.setTextColor(upColor);
                mTv3.setTextColor(upColor);
            }
        }

        /**
         * Maps an adapter position back to an index in a fresh stock list by equality; with items
         * A, B, C a tap at position 2 finds B and calls onItemClick(list, 1).
         */
        private void gotoStockActivity(int pos) {
            ConstituentItem item = adapter.getItem(pos);
            if (item == null) {
                return;
            }
            ArrayList<UPMarketData> stockList = adapter.getStockList();
            int index = -1;
            // With no data the index stays -1 and no callback is made.
            if (!stockList.isEmpty()) {
                index = stockList.indexOf(item.data);
            }
            // indexOf gives -1 when the item's data is not in the list, and then the tap is
            // ignored.
            if (index != -1) {
                adapter.mListener.onItemClick(stockList, index);
            }
        }


        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            if (adapter != null && adapter.mListener != null) {
                gotoStockActivity(pos);
            }
        }
    }

    public static class MarketConstituentFooterHolder extends MarketConstituentBaseHolder implements View.OnClickListener {
        private View mFooterView;

        static MarketConstituentFooterHolder newInstance(LayoutInflater inflater, ViewGroup parent, MarketConstituentAdapter adapter) {
            return new MarketConstituentFooterHolder(inflater.inflate(R.layout.up_market_constituent_footer_view, parent, false), adapter);
        }

        private MarketConstituentFooterHolder(View itemView, MarketConstituentAdapter adapter) {
            super(itemView, adapter);
            // The footer view is the whole row, so a tap anywhere on it counts.
            mFooterView = itemView;
            mFooterView.setOnClickListener(this);
        }

        @Override
        void bindData(ConstituentItem item) {
            if (item == null) {
                return;
            }
            // Collapses or restores the row's slot; footerVisible is false whenever there is no
            // data.
            setVisible(item.footerVisible);
            mFooterView.setVisibility(item.footerVisible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            // A GONE view takes no taps, so this runs only while the footer is shown.
            adapter.mListener.onMoreItemClick();
        }
    }

    static class MarketConstituentEmptyHolder extends MarketConstituentBaseHolder {
        private UPEmptyView mEmptyView;

        static MarketConstituentEmptyHolder newInstance(LayoutInflater inflater, ViewGroup parent, MarketConstituentAdapter adapter) {
            return new MarketConstituentEmptyHolder(inflater.inflate(R.layout.up_market_constituent_empty_view, parent, false), adapter);
        }

        private MarketConstituentEmptyHolder(View itemView, MarketConstituentAdapter adapter) {
            super(itemView, adapter);
            mEmptyView = (UPEmptyView) itemView.findViewById(R.id.up_market_empty_view);
        }

        @Override
        void bindData(ConstituentItem item) {
            if (item == null) {
                return;
            }
            // Shown only when setData2 found no data.
            setVisible(item.emptyVisible);
            mEmptyView.setVisibility(item.emptyVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Before the first setData the delegate holds no items, yet the placeholders keep their field
     * defaults: empty hidden, footer shown.
     */
    public MarketConstituentAdapter(Context context, OnConstituentListener listener) {
        mContext = context;
        mListener = listener;
        mDataDelegate = new DataDelegate();
    }

    /**
     * A null or empty list clears all data rows, shows the empty placeholder and hides the footer.
     */
    public void setData(List<UPMarketData> list) {
        mDataDelegate.setData2(list);
        notifyDataSetChanged();
    }

    /**
     * Stores the list type read by normal holders and rebinds every row so the fourth column
     * switches at once.
     */
    public void setIndexChange(int index) {
        mListType = index;
        notifyDataSetChanged();
    }

    @Override
    public MarketConstituentAdapter.MarketConstituentBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MarketConstituentAdapter.MarketConstituentBaseHolder.TYPE_EMPTY) {
            return MarketConstituentEmptyHolder.newInstance(LayoutInflater.from(mContext), parent, MarketConstituentAdapter.this);
        }
        if (viewType == MarketConstituentAdapter.MarketConstituentBaseHolder.TYPE_FOOTER) {
            return MarketConstituentFooterHolder.newInstance(LayoutInflater.from(mContext), parent, MarketConstituentAdapter.this);
        }
        // Every type other than empty and footer falls through to a normal data row.
        return MarketConstituentNormalHolder.newInstance(LayoutInflater.from(mContext), parent, MarketConstituentAdapter.this);
    }

    @Override
    public void onBindViewHolder(MarketConstituentAdapter.MarketConstituentBaseHolder holder, int position) {
        // Null only for a position outside 0..items.size()+1.
        ConstituentItem item = getItem(position);
        if (item != null) {
            holder.bindData(item);
        }
    }

    @Override
    public int getItemCount() {
        // Always the data count plus two, so it is at least 2 even with no data.
        return mDataDelegate.getItemCount2();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first; with no data the count is 2, so position 0 is the empty row
        // and position 1 the footer.
        if (position == 0) {
            // 空白View
            return MarketConstituentAdapter.MarketConstituentBaseHolder.TYPE_EMPTY;
        } else if (position == getItemCount() - 1) {
            // 加载更多View
            return MarketConstituentAdapter.MarketConstituentBaseHolder.TYPE_FOOTER;
        }
        // With three data items positions 1 to 3 are normal rows and position 4 is the footer.
        return MarketConstituentAdapter.MarketConstituentBaseHolder.TYPE_NORMAL;
    }

    private ArrayList<UPMarketData> getStockList() {
        // A new list is built on every call, so changing it does not affect the adapter.
        return mDataDelegate.getStockData();
    }

    ConstituentItem getItem(int position) {
        return mDataDelegate.getItemAt(position);
    }

    /**
     * Wraps one stock; data is null for the two placeholders, and only their flags are ever read.
     */
    static class ConstituentItem {
        UPMarketData data;
        boolean emptyVisible = false;
        boolean footerVisible = true;

        ConstituentItem(UPMarketData data) {
            this.data = data;
        }

    }

    public class DataDelegate {
        /**
         * The two placeholders are created once and reused across setData2 calls; only their flags
         * change.
         */
        private ConstituentItem emptyItem = new MarketConstituentAdapter.ConstituentItem(null);
        private ConstituentItem footerItem = new ConstituentItem(null);
        private ArrayList<MarketConstituentAdapter.ConstituentItem> items = new ArrayList<>();

        DataDelegate() {
        }

        /**
         * Makes one wrapper per element, null elements included, keeping the input order.
         */
        private List<ConstituentItem> buildItems(List<UPMarketData> list) {
            List<ConstituentItem> itemList = new ArrayList<>();
            for (UPMarketData stock : list) {
                itemList.add(new MarketConstituentAdapter.ConstituentItem(stock));
            }
            return itemList;
        }

        /**
         * Replaces all data items; the flags are derived from the result, so after any call
         * exactly one of the two placeholders is visible.
         */
        void setData2(List<UPMarketData> list) {
            items.clear();
            if (list != null && !list.isEmpty()) {
                items.addAll(buildItems(list));
            }
            emptyItem.emptyVisible = items.isEmpty();
            footerItem.footerVisible = !items.isEmpty();
        }

        /**
         * Copies the data references in item order, so data index i here matches adapter position
         * i + 1.
         */
        ArrayList<UPMarketData> getStockData() {
            ArrayList<UPMarketData> stockList = new ArrayList<>();
            for (MarketConstituentAdapter.ConstituentItem item : items) {
                stockList.add(item.data);
            }
            return stockList;
        }

        /**
         * 获取列表item总数，包含顶部空白和尾部更多
         *
         * @return item个数
         */
        public int getItemCount2() {
            // Adds one for the top placeholder and one for the footer.
            return items.size() + 2;
        }

        /**
         * 获取某一具体位置的item
         *
         * @param pos item位置
         * @return 该位置的item，越界时为null
         */
        public MarketConstituentAdapter.ConstituentItem getItemAt(int pos) {
            // The footer test comes first; with no items it catches position 1 and position 0
            // still returns emptyItem.
            if (pos == items.size() + 1) {
                // 脚部"更多"View
                return footerItem;
            } else if (pos == 0) {
                // 顶部空白View
                return emptyItem;
            } else {
                int index = pos - 1;
                // Shifts past the top placeholder; with three items position 2 gives items.get(1),
                // and position 5 or -1 gives null.
                return index >= 0 && index < items.size() ? items.get(index) : null;
            }
        }

        /**
         * 获取数据个数
         *
         * @return 数据个数
         */
        int getDataCount2() {
            // Counts data items only, without the placeholders.
            return items.size();
        }
    }

    /**
     * 指数成分股点击事件接口
     */
    public interface OnConstituentListener {

        /**
         * 点击子item事件
         *
         * @param stockList 证券集合
         * @param pos       item所在位置
         */
        void onItemClick(ArrayList<UPMarketData> stockList, int pos);

        /**
         * 点击尾部更多item事件
         */
        void onMoreItemClick();
    }
}
