package com.velrodor.optional.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a {@link UPFixedColumnOptView}: a fixed first cell and the other cells in a row that
 * scrolls sideways together with the title row. An expanded detail row may follow one data row.
 */
public class UPFixedColumnOptAdapter<T> extends RecyclerView.Adapter<UPFixedColumnOptAdapter.Holder>
        implements View.OnClickListener, View.OnLongClickListener {
    private static final int TYPE_ROW = 0;
    private static final int TYPE_EXPAND = 1;

    private final Context context;
    private final List<T> dataList = new ArrayList<>();
    private final List<UPFixedColumnOptView.SyncScrollView> rowScrollViews = new ArrayList<>();
    private ViewBinder<T> binder;
    private UPFixedColumnOptView.ItemClickListener<T> clickListener;
    private int expandPosition = -1;
    private T expandData;
    private int scrollX;

    public UPFixedColumnOptAdapter(Context context) {
        this.context = context;
    }

    public void setViewBinder(ViewBinder<T> binder) {
        this.binder = binder;
    }

    public void setItemClickListener(UPFixedColumnOptView.ItemClickListener<T> listener) {
        this.clickListener = listener;
    }

    public void setData(List<T> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        if (expandData != null) {
            if (expandPosition >= dataList.size() || binder == null || binder.isExpandDataChanged(expandData, dataList.get(expandPosition))) {
                expandPosition = -1;
                expandData = null;
            }
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return dataList;
    }

    public T getItem(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    public void setExpand(int position, T data) {
        expandPosition = data == null ? -1 : position;
        expandData = data;
        notifyDataSetChanged();
    }

    public int getExpandPosition() {
        return expandPosition;
    }

    public T getExpandData() {
        return expandData;
    }

    /**
     * Moves the scrolling part of every row to x (called as the title row scrolls).
     */
    void syncScroll(int x) {
        scrollX = x;
        for (UPFixedColumnOptView.SyncScrollView view : rowScrollViews) {
            view.scrollTo(x, 0);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size() + (expandData != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return expandData != null && position == expandPosition + 1 ? TYPE_EXPAND : TYPE_ROW;
    }

    private int dataIndex(int adapterPosition) {
        return expandData != null && adapterPosition > expandPosition + 1 ? adapterPosition - 1 : adapterPosition;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EXPAND) {
            View view = binder.onCreateExpandView(context, parent);
            return new Holder(view != null ? view : new View(context), null, null, null);
        }
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        root.setOnClickListener(this);
        root.setOnLongClickListener(this);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View fixed = binder.onCreateFixedView(context, row);
        if (fixed != null) {
            row.addView(fixed);
        }
        View other = binder.onCreateOtherView(context);
        if (other != null) {
            UPFixedColumnOptView.SyncScrollView scroll = new UPFixedColumnOptView.SyncScrollView(context);
            scroll.setScrollable(false);
            scroll.addView(other);
            rowScrollViews.add(scroll);
            final UPFixedColumnOptView.SyncScrollView s = scroll;
            scroll.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    s.scrollTo(scrollX, 0);
                }
            });
            row.addView(scroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        View floatView = null;
        if (binder.isNeedRiseFallFloatView()) {
            floatView = new View(context);
            floatView.setVisibility(View.GONE);
            root.addView(floatView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return new Holder(root, fixed, other, floatView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (getItemViewType(position) == TYPE_EXPAND) {
            if (binder instanceof ExpandBinder) {
                ((ExpandBinder<T>) binder).onBindExpandView(holder.itemView, expandData, expandPosition);
            }
            return;
        }
        int index = dataIndex(position);
        T item = getItem(index);
        holder.itemView.setTag(index);
        if (holder.fixedView != null) {
            binder.onBindFixedView(holder.fixedView, item, index);
        }
        if (holder.otherView != null) {
            binder.onBindOtherView(holder.otherView, item, index);
        }
        if (holder.floatView != null) {
            binder.onBindRiseFallFloatView(holder.floatView, item, index);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null && v.getTag() instanceof Integer) {
            clickListener.onItemClick(dataList, (Integer) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (clickListener != null && v.getTag() instanceof Integer) {
            clickListener.onItemLongClick(v, dataList, (Integer) v.getTag());
        }
        return true;
    }

    public interface ViewBinder<T> {
        View onCreateFixedView(Context context, ViewGroup parent);

        View onCreateExpandView(Context context, ViewGroup parent);

        View onCreateOtherView(Context context);

        void onBindFixedView(View view, T data, int position);

        void onBindOtherView(View view, T data, int position);

        boolean isExpandDataChanged(T oldData, T newData);

        /**
         * Whether rows get an overlay that flashes when the price rises or falls.
         */
        default boolean isNeedRiseFallFloatView() {
            return false;
        }

        default void onBindRiseFallFloatView(View view, T data, int position) {
        }
    }

    public interface ExpandBinder<T> extends ViewBinder<T> {
        void onBindExpandView(View view, T data, int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final View fixedView;
        final View otherView;
        final View floatView;

        Holder(View itemView, View fixedView, View otherView, View floatView) {
            super(itemView);
            this.fixedView = fixedView;
            this.otherView = otherView;
            this.floatView = floatView;
        }
    }
}
