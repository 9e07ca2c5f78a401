/*
 * Backs a RecyclerView list of indicator rows that the user can reorder by dragging and can delete
 * from. setData copies items into the adapter's own list. The drag helper calls onItemMove, which
 * moves an entry within that list and reports the new order through MoveListener. Taps on a row's
 * delete or settings icon go through the view holder to DeleteListener or SettingListener, and
 * each listener receives the adapter's live list or item. A drag starts only from a row's handle,
 * through the DragStartListener given to the constructor.
 */
package com.velrodor.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.recyclerview.touchhelper.DragStartListener;
import com.velrodor.base.ui.recyclerview.touchhelper.ItemTouchHelperAdapter;
import com.velrodor.market.setting.indicator.IndicatorItem;

import java.util.ArrayList;
import java.util.List;

public class MarketMyIndicatorListAdapter extends RecyclerView.Adapter<MarketMyIndicatorListAdapter.ItemViewHolder>
        implements ItemTouchHelperAdapter {

    private Context mContext;
    private DragStartListener mDragStartListener;
    private DeleteListener onDelectChange;
    private MoveListener onMoveChange;
    private SettingListener onSetting;
    /**
     * Null until the first non-empty setData; getItemCount reports 0 until then.
     */
    private List<IndicatorItem> mData;

    public void setOnDelectChange(DeleteListener onDelectChange) {
        this.onDelectChange = onDelectChange;
    }

    public void setOnMoveChange(MoveListener onMoveChange) {
        this.onMoveChange = onMoveChange;
    }

    public void setOnSetting(SettingListener onSetting) {
        this.onSetting = onSetting;
    }

    @Override
    public boolean canDropOver(RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        // Every target is accepted here; the position rules are applied later, in swapItems.
        return true;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        swapItems(fromPosition, toPosition);
        // Returns true even when swapItems refuses the move.
        return true;
    }

    public MarketMyIndicatorListAdapter(Context context, DragStartListener dragListener) {
        this.mContext = context;
        this.mDragStartListener = dragListener;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    public interface MoveListener {
        void move(List<IndicatorItem> after);
    }

    public interface DeleteListener {
        void delete(List<IndicatorItem> after);
    }

    public interface SettingListener {
        void setting(IndicatorItem item);
    }

    public void setData(List<IndicatorItem> data) {
        // Null or empty input returns early, so the rows already shown stay rather than being
        // cleared.
        if (data == null || data.isEmpty()) {
            return;
        }
        // The rows are copied into the adapter's own list, so later edits to the caller's list do
        // not change what is shown.
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    private void swapItems(int fromIndex, int toIndex) {
        if (fromIndex == toIndex) {
            return;
        }
        // The item at index 0 is never moved by its own drag, and a drag from index 1 onto index 0
        // is refused.
        if (fromIndex == 0) {
            return;
        }
        if (fromIndex == 1 && toIndex == 0) {
            return;
        }
        // Removing and then inserting shifts the items in between: moving 3 to 1 puts the old item
        // 3 at index 1 and pushes the old items 1 and 2 to indexes 2 and 3.
        IndicatorItem entity = mData.remove(fromIndex);
        mData.add(toIndex, entity);
        // Reports a single move, so only that row is animated instead of every row being rebound.
        notifyItemMoved(fromIndex, toIndex);
        if (onMoveChange != null) {
            // The listener gets the adapter's own list after each accepted step of a drag, not
            // just once at the drop.
            onMoveChange.move(mData);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.up_market_my_indicator_item, parent, false);
        return new ItemViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        IndicatorItem item = mData.get(position);
        holder.mTitle.setText(item.getTitle());
        // 101、102 不可删除
        if (item.getIndicatorId() == 101
                || item.getIndicatorId() == 102) {
            // INVISIBLE keeps the icon's space so the titles line up; the else branches reset a
            // recycled holder that last showed 101 or 102.
            holder.mDelete.setVisibility(View.INVISIBLE);
        } else {
            holder.mDelete.setVisibility(View.VISIBLE);
        }
        // 101 不可拖动
        if (item.getIndicatorId() == 101) {
            holder.dragView.setVisibility(View.INVISIBLE);
        } else {
            holder.dragView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnTouchListener, View.OnClickListener {
        TextView mTitle;
        ImageView dragView;
        ImageView mDelete;
        ImageView mSetting;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            dragView = itemView.findViewById(R.id.up_market_indicator_move);
            mTitle = itemView.findViewById(R.id.up_market_indicator_title);
            mDelete = itemView.findViewById(R.id.up_market_indicator_delete);
            mSetting = itemView.findViewById(R.id.up_market_indicator_setting);
            // Only the handle reacts to touch and only the two icons react to clicks; the row
            // itself has no listener here.
            dragView.setOnTouchListener(this);
            mDelete.setOnClickListener(this);
            mSetting.setOnClickListener(this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v.getId() == R.id.up_market_indicator_move) {
                // Only the down event starts a drag; returning true consumes the whole gesture on
                // the handle so that it does not reach the row.
                if (mDragStartListener != null && MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(this);
                }
                return true;
            }
            return false;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.up_market_indicator_delete) {
                // The position is used directly to index mData; a row tapped while the adapter
                // is mid-update and has no position is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The list is edited first, the listener then sees the shortened list, and every
                // row is rebound so that positions and the 101/102 visibility rules are refreshed.
                mData.remove(position);
                if (onDelectChange != null) {
                    onDelectChange.delete(mData);
                }
                notifyDataSetChanged();
            } else if (v.getId() == R.id.up_market_indicator_setting) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onSetting != null) {
                    // Passes the item object from the adapter's list.
                    onSetting.setting(mData.get(position));
                }
            }
        }
    }
}
