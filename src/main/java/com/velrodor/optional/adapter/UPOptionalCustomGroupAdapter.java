/*
 * Backs the editable list of custom watchlist groups, where each row shows a group with delete,
 * edit and drag-handle controls. Touching the handle asks the DragStartListener to begin a drag.
 * onItemMove, the ItemTouchHelperAdapter callback, then reorders mDataList and gives the moved
 * group a new signature computed from its new neighbours. Each moved group is collected once in
 * mChangedDataList, and completeEdit sends that collection through OptionalStockApi. Deleting a
 * row drops it from the pending changes and hands it to OnGroupEditListener.
 */
package com.velrodor.optional.adapter;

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
import com.velrodor.sdk.user.entity.AccountInfo;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.sdk.user.internal.UPUniquePositionJNI;
import com.velrodor.user.api.OptionalCountListener;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.UserApi;
import com.velrodor.util.format.RecordFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自选分组编辑adapter
 */

public class UPOptionalCustomGroupAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

    /**
     * 上下文对象
     */
    private Context mContext;
    /**
     * 自选分组数据
     */
    private List<AccountInfo> mDataList;
    /**
     * 自选分组变更数据
     */
    private List<AccountInfo> mChangedDataList;
    /**
     * 拖动视图开始监听
     */
    private DragStartListener mDragStartListener;

    /**
     * 自选分组监听器
     */
    private OnGroupEditListener mGroupEditListener;

    public UPOptionalCustomGroupAdapter(Context context, List<AccountInfo> dataList) {
        mContext = context;
        // A null list is replaced by an empty one so getItemCount works from the start. A non-null
        // list is kept by reference, so drags reorder the caller's own list in place.
        mDataList = dataList == null ? new ArrayList<AccountInfo>() : dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.up_optional_custom_opt_group_item_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        AccountInfo data = mDataList.get(position);
        h.bindData(data);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Returning true accepts the move; swapItems has already updated the data and notified the
        // view.
        swapItems(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Any row may be dropped over any other, so every position is a valid drag target.
     */
    @Override
    public boolean canDropOver(RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return true;
    }

    /**
     * Returns the live list rather than a copy, so it reflects drags already applied.
     */
    public List<AccountInfo> getDataList() {
        return mDataList;
    }

    /**
     * 设置数据集合
     *
     * @param dataList 自选数据
     */
    public void setDataList(List<AccountInfo> dataList) {
        // Replaces the list reference and redraws every row. mChangedDataList is kept, so moves
        // made before this call are still sent by completeEdit.
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 设置自选组拖动视图开始监听器
     *
     * @param listener 拖动视图开始监听
     */
    public void setOnStartDragListener(DragStartListener listener) {
        mDragStartListener = listener;
    }

    /**
     * 设置自选分组编辑监听器
     *
     * @param listener 分组编辑监听
     */
    public void setOnItemGroupEditListener(OnGroupEditListener listener) {
        mGroupEditListener = listener;
    }

    public AccountInfo getItem(int position) {
        // Returns null instead of throwing for a position outside 0..size-1, such as
        // RecyclerView.NO_POSITION (-1).
        return (position >= 0 && position < getItemCount()) ? mDataList.get(position) : null;
    }

    /**
     * 编辑完成
     */
    public void completeEdit() {
        // 如果数据未发生变化, 直接退出
        if (mChangedDataList == null || mChangedDataList.isEmpty()) {
            // No group has been moved, or every moved group was later deleted, so no request is
            // made.
            return;
        }
        // 修改自选分组
        OptionalStockApi.modifyOptionalList(mContext, mChangedDataList, new OptionalCountListener() {
            // The count callback is empty, so the outcome of the change is not reported back
            // through this adapter.
            @Override
            public void onCountChanged(int memCount, int localCount) {
            }
        });
    }

    /**
     * 自选分组编辑事件监听器
     */
    public interface OnGroupEditListener {

        /**
         * 分组项被删除
         *
         * @param data     分组数据
         * @param position 分组位置
         */
        void onItemDeleted(AccountInfo data, int position);

        /**
         * 分组项被编辑 即点击编辑按钮
         *
         * @param data     分组数据
         * @param position 分组位置
         */
        void onItemEdited(AccountInfo data, int position);
    }

    /**
     * 自选分组ViewHolder
     */
    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener {
        /**
         * Views are looked up once per holder. bindData only attaches this holder as the click and
         * touch listener, so one holder can serve any row it is rebound to.
         */
        private ImageView deleteView;
        private TextView nameView;
        private ImageView editView;
        private ImageView dragView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            deleteView = (ImageView) itemView.findViewById(R.id.up_optional_edit_opt_group_delete);
            nameView = (TextView) itemView.findViewById(R.id.up_optional_custom_opt_group_name);
            editView = (ImageView) itemView.findViewById(R.id.up_optional_edit_opt_group_edit);
            dragView = (ImageView) itemView.findViewById(R.id.up_optional_edit_opt_group_drag_sort);
        }

        /**
         * 绑定数据
         *
         * @param data 自选分组数据
         */
        public void bindData(AccountInfo data) {
            if (data == null) {
                return;
            }
            deleteView.setOnClickListener(this);
            nameView.setText(data.avatarUrl);
            editView.setOnClickListener(this);
            dragView.setOnTouchListener(this);
        }

        @Override
        public void onClick(View v) {
            final int viewId = v.getId();
            // The position is read at click time instead of being captured in bindData, so it
            // stays correct after rows are dragged. It is -1 once the holder is unbound, and the
            // range check rejects that.
            int position = getAdapterPosition();
            if (mGroupEditListener != null && position >= 0 && position < getItemCount()) {
                AccountInfo data = getItem(position);

                if (viewId == R.id.up_optional_edit_opt_group_delete) {
                    // The deleted group is dropped from the pending changes so completeEdit does
                    // not send it. This adapter does not remove it from mDataList; that is left to
                    // onItemDeleted.
                    if (mChangedDataList != null) {
                        mChangedDataList.remove(data);
                    }
                    mGroupEditListener.onItemDeleted(data, position);
                } else if (viewId == R.id.up_optional_edit_opt_group_edit) {
                    mGroupEditListener.onItemEdited(data, position);
                }
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int viewId = v.getId();
            if (viewId == R.id.up_optional_edit_opt_group_drag_sort) {
                // A drag starts only on the finger-down event; later move and up events on the
                // handle are still consumed below.
                if (mDragStartListener != null && MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(this);
                }
                // Returning true consumes every event on the drag handle, so the handle does not
                // also fire a click.
                return true;
            }
            return false;
        }
    }

    /**
     * 交换两个item视图的位置
     *
     * @param fromPosition 拖动前的位置
     * @param toPosition   需要移动到的位置
     */
    private void swapItems(int fromPosition, int toPosition) {
        // Dropping a row on its own position changes nothing, so no signature is computed and
        // nothing is marked as changed.
        if (fromPosition == toPosition) {
            return;
        }
        // Without a logged-in user, the short record is built with an empty account.
        String account = "";
        UPUser user = UserApi.getUser(mContext);
        if (user != null) {
            account = user.getAccount();
        }
        // The moved group is removed first so the neighbour lookups below index the list without
        // it. Example: moving A from 0 to 2 in [A,B,C,D] leaves [B,C,D]. Since 2 is neither 0 nor
        // the size 3, the last branch passes C's and D's signatures, and A is reinserted between
        // them as [B,C,A,D].
        AccountInfo movedData = mDataList.remove(fromPosition);
        final String shortRecord = RecordFormatter.buildShortRecord(String.valueOf(movedData.level), account);
        String signature;
        // There are three cases. For the front slot, only the current first signature goes to c.
        // For the end slot, where toPosition equals the shortened size, only the last signature
        // goes to b. For a middle slot, both neighbours go to a.
        if (toPosition == 0) {
            signature = UPUniquePositionJNI.c(mDataList.get(0).signature, shortRecord);
        } else if (toPosition == mDataList.size()) {
            signature = UPUniquePositionJNI.b(mDataList.get(mDataList.size() - 1).signature, shortRecord);
        } else {
            signature = UPUniquePositionJNI.a(mDataList.get(toPosition - 1).signature,
                    mDataList.get(toPosition).signature, shortRecord);
        }

        // The change list holds this same object, so the signature set on the next line is the one
        // completeEdit later sends.
        addChangeOptionalGroup(movedData);
        movedData.signature = signature;
        mDataList.add(toPosition, movedData);
        // Only a move is notified, so the other rows are not rebound.
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * 添加变更后的自选数据到集合中
     *
     * @param data 变更后的自选数据
     */
    private void addChangeOptionalGroup(AccountInfo data) {
        // The change list is created on the first real move, which is why completeEdit and onClick
        // check it for null.
        if (mChangedDataList == null) {
            mChangedDataList = new ArrayList<>();
        }
        // A group dragged several times is recorded once; contains compares with
        // AccountInfo.equals.
        if (!mChangedDataList.contains(data)) {
            mChangedDataList.add(data);
        }
    }
}
