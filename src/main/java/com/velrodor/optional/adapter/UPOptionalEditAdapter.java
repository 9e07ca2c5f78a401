/*
 * Backs an editable RecyclerView of watchlist stocks for one group. Each row shows a name and
 * code, a selection checkbox, top, bottom, alarm and group-edit buttons, and a drag handle.
 * Checkbox changes feed mSelectedDataList, which selectAll and deleteSelectedItems also use, and
 * the listener is told after each change. Drags and the top and bottom buttons all go through
 * swapItems, which moves the stock in mDataList, asks for a new position key built from its new
 * neighbours, and records the stock in mChangedDataList. Reordering is not submitted until
 * completeEdit is called: the hold group gets a broadcast of the whole list, and other groups sync
 * only the moved stocks.
 */
package com.velrodor.optional.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base.ui.recyclerview.touchhelper.DragStartListener;
import com.velrodor.base.ui.recyclerview.touchhelper.ItemTouchHelperAdapter;
import com.velrodor.base.ui.recyclerview.touchhelper.ItemTouchHelperViewHolder;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.util.UPRouter;
import com.velrodor.optional.R;
import com.velrodor.optional.dialog.UPOptionalEditOptGroupDialog;
import com.velrodor.optional.util.OptionalGroupManager;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketUtils;
import com.velrodor.sdk.market.model.QuoteBase;
import com.velrodor.sdk.user.entity.OptionalStock;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.sdk.user.internal.UPUniquePositionJNI;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.user.api.UserApi;
import com.velrodor.util.format.RecordFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自选股编辑列表Adapter
 *
 */
public class UPOptionalEditAdapter extends RecyclerView.Adapter<UPOptionalEditAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {
    private Context mContext;
    /**
     * Group being edited; isHoldGroup compares it with -2003, and the group-edit dialog uses it to
     * skip or remove the current group.
     */
    private int mCurrGroupId;
    /**
     * The list reference passed in is kept, not copied, and is edited in place by deletes, moves
     * and group removal.
     */
    private List<OptionalStock> mDataList; // 自选股列表数据
    /**
     * Stays null until the first move, so completeEdit does nothing if no row was moved.
     */
    private List<OptionalStock> mChangedDataList; // 改变后的自选股列表数据
    /**
     * Holds the same OptionalStock instances as mDataList, so removeAll and contains match rows by
     * those objects.
     */
    private List<OptionalStock> mSelectedDataList; // 被选择的自选股列表数据
    /**
     * True only while onBindViewHolder runs, so that setChecked during binding is not handled as a
     * user selection in onCheckedChanged.
     */
    private boolean mIsBinding;

    private OnOptionalEditListener mOnOptionalEditListener;
    private DragStartListener mDragStartListener;

    public interface OnOptionalEditListener {
        /**
         * 列表被选择item数量发生变化
         */
        void onSelectedChanged();
    }

    public UPOptionalEditAdapter(Context context, int groupId, List<OptionalStock> dataList, DragStartListener dragStartListener) {
        mContext = context;
        mCurrGroupId = groupId;
        // A null list becomes an empty one, so getItemCount and selectAll work before setData is
        // called.
        mDataList = (dataList == null) ? new ArrayList<OptionalStock>() : dataList;
        mDragStartListener = dragStartListener;
        mSelectedDataList = new ArrayList<>();
    }

    /**
     * 设置自选股数据
     *
     * @param dataList 自选股数据
     */
    public void setData(List<OptionalStock> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 设置自选股编辑监听器
     *
     * @param listener 监听器
     */
    public void setOnOptionalEditListener(OnOptionalEditListener listener) {
        mOnOptionalEditListener = listener;
    }

    /**
     * 选择或取消选择所有的自选股
     *
     * @param check true表示选中所有自选股，否则取消全选
     */
    public void selectAll(boolean check) {
        // Clearing first means a select-all called twice does not add each stock twice.
        mSelectedDataList.clear();
        if (check) {
            mSelectedDataList.addAll(mDataList);
        }
        notifyDataSetChanged();

        if (mOnOptionalEditListener != null) {
            mOnOptionalEditListener.onSelectedChanged();
        }
    }

    /**
     * 删除选中的自选股
     */
    public void deleteSelectedItems() {
        // A copy is passed because mSelectedDataList is cleared below, before the callback can
        // run; the rows are removed locally without waiting for the result.
        OptionalStockApi.deleteOptionalList(mContext, new ArrayList<>(mSelectedDataList), new ResultCallback() {
            @Override
            public void onResult(int result) {
                // Only a result of -1 shows the failure text; any other value shows success.
                int textRes = result == -1 ? R.string.up_optional_remove_failed : R.string.up_optional_remove_success;
                ToastHelper.makeText(mContext, textRes, Toast.LENGTH_SHORT).show();
            }
        });
        mDataList.removeAll(mSelectedDataList);
        // Moved stocks that were then deleted are dropped here, so completeEdit does not submit
        // them.
        if (mChangedDataList != null) {
            // 删除已更新列表中被选择的项
            mChangedDataList.removeAll(mSelectedDataList);
        }
        mSelectedDataList.clear();
        notifyDataSetChanged();

        if (mOnOptionalEditListener != null) {
            mOnOptionalEditListener.onSelectedChanged();
        }
    }

    /**
     * 获取选中的条目数量
     *
     * @return 选中的条目数量
     */
    public int getSelectedCount() {
        return mSelectedDataList.size();
    }

    /**
     * 完成编辑自选股列表
     */
    public void completeEdit() {
        // Runs only when at least one stock was moved; deletions are already sent by
        // deleteSelectedItems.
        if (mChangedDataList != null && !mChangedDataList.isEmpty()) {
            // 提交已改变顺序的自选股
            if (isHoldGroup()) { // 持仓分组通过广播通知
                Intent intent = new Intent("action_optional_hold_changed");
                // The hold group sends the full current order of mDataList, not only the moved
                // stocks.
                intent.putExtra("hold_datas", OptionalGroupManager.serializeStocks(mDataList));
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            } else { // 更新普通自选股分组的数据
                // Ordinary groups sync only the moved stocks, which carry their new position
                // keys.
                OptionalStockApi.syncOptionalList(mContext, mChangedDataList);
            }
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.up_optional_edit_item_view, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        mIsBinding = true;
        OptionalStock item = mDataList.get(position);
        // For the hold group, status is overwritten with the decimals field of the quote from
        // MarketApi.getQuote, when a quote is returned.
        if (isHoldGroup()) {
            // 持仓分组从本地行情数据获取
            QuoteBase quoteBase = MarketApi.getQuote(mContext, item.market, item.code);
            if (quoteBase != null) {
                item.status = quoteBase.decimals;
            }
        }
        if (item != null) {
            // The tag lets the alarm and group-edit click handlers find the bound stock without an
            // adapter position.
            holder.itemView.setTag(item);

            Paint paint = new Paint();
            if (!TextUtils.isEmpty(item.name)) {
                float itemWidth = paint.measureText(item.name);
                float normalWidth = mContext.getResources().getDimension(R.dimen.up_optional_font_pixel_normal);
                float maxWidth = mContext.getResources().getDimension(R.dimen.up_optional_font_pixel_max);
                float minWidth = mContext.getResources().getDimension(R.dimen.up_optional_font_pixel_min);
            }
            holder.stockNameView.setText(item.name);
            holder.stockCodeView.setText(item.code);
            // The checkbox is driven only by membership in mSelectedDataList, so recycled rows
            // show the right state.
            holder.checkBox.setChecked(mSelectedDataList.contains(item));
            if (MarketUtils.isSuspended(item.status) || MarketUtils.isDelisted(item.market, item.status)) {
                holder.warningView.setVisibility(View.GONE);
            } else if (16 == item.status) {
                holder.warningView.setVisibility(View.GONE);
            } else if (9 == item.status || 17 == item.status) {
                holder.warningView.setVisibility(View.GONE);
            } else {
                holder.warningView.setVisibility(View.GONE);
            }
            if (isHoldGroup()) {
                holder.editView.setVisibility(View.GONE);
            } else {
                holder.editView.setVisibility(View.GONE);
            }
            holder.warningView.setImageResource(R.drawable.up_optional_edit_opt_price_alarm_off);
        }
        mIsBinding = false;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves during a drag get a new position key exactly like the top and bottom buttons, and
        // each one is reported to RecyclerView at once.
        swapItems(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
        // Any row can be a drop target.
        return true;
    }

    private boolean isHoldGroup() {
        return mCurrGroupId == -2003;
    }

    /**
     * 交换自选股的位置
     *
     * @param fromPosition 交换前自选股所处的位置
     * @param toPosition   交换到新的自选股所处的位置
     */
    private void swapItems(int fromPosition, int toPosition) {
        // Also covers a one-item list, where top and bottom both give 0 and 0.
        if (fromPosition == toPosition) {
            return;
        }
        // With no user, the record is built with an empty account.
        UPUser user = UserApi.getUser(mContext);
        String account = (user != null) ? user.getAccount() : "";
        // Removal must come first: the branches below index the list without the moved stock,
        // where toPosition equal to size means after the last item.
        OptionalStock data = mDataList.remove(fromPosition);
        String newCtxt = RecordFormatter.buildRecord(String.valueOf(data.market), String.valueOf(data.groupId), data.code, account);
        String ctxt;
        if (toPosition == 0) {
            // Moving to the top passes only the current first item's key.
            ctxt = UPUniquePositionJNI.c(mDataList.get(0).position, newCtxt);
        } else if (toPosition == mDataList.size()) {
            ctxt = UPUniquePositionJNI.b(mDataList.get(mDataList.size() - 1).position, newCtxt);
        } else {
            ctxt = UPUniquePositionJNI.a(mDataList.get(toPosition - 1).position, mDataList.get(toPosition).position, newCtxt);
        }
        data.position = ctxt;

        // 记录已经被改变的自选股
        if (mChangedDataList == null) {
            mChangedDataList = new ArrayList<>();
        }
        // A stock moved more than once is listed once, since its position field is updated in
        // place on the same instance.
        if (!mChangedDataList.contains(data)) {
            mChangedDataList.add(data);
        }
        mDataList.add(toPosition, data);
        // Only the two positions are reported as moved, so rows in between are shifted without a
        // rebind.
        notifyItemMoved(fromPosition, toPosition);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ItemTouchHelperViewHolder, View.OnTouchListener {
        final CheckBox checkBox;
        final TextView stockNameView;
        final TextView stockCodeView;
        final ImageView warningView;
        final ImageView editView;
        final ImageView topView;
        final ImageView bottomView;
        final ImageView dragView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.up_optional_edit_opt_checkbox);
            stockNameView = itemView.findViewById(R.id.up_market_stock_name);
            stockCodeView = itemView.findViewById(R.id.up_market_stock_code);
            warningView = itemView.findViewById(R.id.up_optional_edit_opt_warning_btn);
            editView = itemView.findViewById(R.id.up_optional_edit_opt_edit_btn);
            topView = itemView.findViewById(R.id.up_optional_edit_opt_top_btn);
            bottomView = itemView.findViewById(R.id.up_optional_edit_opt_bottom_btn);
            dragView = itemView.findViewById(R.id.up_optional_edit_opt_drag_btn);
            itemView.setOnClickListener(this);
            warningView.setOnClickListener(this);
            editView.setOnClickListener(this);
            topView.setOnClickListener(this);
            bottomView.setOnClickListener(this);
            // Only the drag handle starts a drag, through onTouch; the rest of the row handles
            // clicks.
            dragView.setOnTouchListener(this);
            checkBox.setOnCheckedChangeListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (v == itemView) {
                // Toggling the checkbox fires onCheckedChanged, which does the selection
                // bookkeeping.
                checkBox.setChecked(!checkBox.isChecked());
            } else if (id == R.id.up_optional_edit_opt_top_btn) { // 置顶按钮被点击
                int position = getAdapterPosition();
                // NO_POSITION occurs when the holder is not bound to a current row, for example
                // during removal, and indexing with it would fail.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                swapItems(position, 0);
            } else if (id == R.id.up_optional_edit_opt_bottom_btn) { // 置底按钮被点击
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // getItemCount is read before swapItems removes the stock, so toPosition equals
                // the reduced size and the move takes the place after the last item.
                swapItems(position, getItemCount() - 1);
            } else if (id == R.id.up_optional_edit_opt_warning_btn) { // 预警按钮被点击
                OptionalStock item = (OptionalStock) ItemViewHolder.this.itemView.getTag();
                if (item == null) {
                    return;
                }
                // The route carries the stock code, market and an up_immersive flag of 1;
                // openPageWithLogin opens it.
                String route = Uri.parse("http://earlywarning.example:9900/earlywarning/setStrategy").buildUpon()
                        .appendQueryParameter("stockCode", item.code)
                        .appendQueryParameter("market", String.valueOf(item.market))
                        .appendQueryParameter("up_immersive", String.valueOf(1))
                        .toString();
                UPRouter.openPageWithLogin(mContext, route);
            } else if (id == R.id.up_optional_edit_opt_edit_btn) { // 编辑分组按钮被点击
                final OptionalStock stock = (OptionalStock) ItemViewHolder.this.itemView.getTag();
                if (stock == null) {
                    return;
                }
                UPOptionalEditOptGroupDialog optGroupDialog = new UPOptionalEditOptGroupDialog(mContext, new UPOptionalEditOptGroupDialog.OptGroupSelectListener() {
                    @Override
                    public void onGroupsSelected(List<Integer> groupIds) {
                        // 将选中的股票添加到多选框选中的分组
                        for (int id : groupIds) {
                            // The stock is already in the current group, so it is not added to it
                            // again.
                            if (id == mCurrGroupId) {
                                continue;
                            }
                            // Results of the add calls are ignored and the local list is not
                            // changed for other groups.
                            OptionalStockApi.addOptionalItemWithFlag(mContext, stock.market, stock.code, stock.name, id, new ResultCallback() {
                                @Override
                                public void onResult(int i) {

                                }
                            });
                        }
                        // 如果未选中当前分组，则将该股票从当前分组删除
                        if (!groupIds.contains(mCurrGroupId)) {
                            // The result is ignored; the row is removed locally straight away.
                            OptionalStockApi.queryOptionalItemWithFlag(mContext, stock.market, stock.code, mCurrGroupId, new ResultCallback() {
                                @Override
                                public void onResult(int i) {

                                }
                            });
                            // Removal uses object identity from the tag, so it works even if rows
                            // were reordered after the dialog opened.
                            mDataList.remove(stock);
                            notifyDataSetChanged();
                        }
                    }
                });
                optGroupDialog.setUserInfo(stock);
                optGroupDialog.show();
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position = getAdapterPosition();
            // Skips programmatic changes made during binding and stale positions, including
            // NO_POSITION, which is -1.
            if (mIsBinding || position < 0 || position >= mDataList.size()) {
                return;
            }
            OptionalStock item = mDataList.get(position);
            if (item != null) {
                if (isChecked) {
                    mSelectedDataList.add(item);
                } else {
                    mSelectedDataList.remove(item);
                }
                // Rebinds every row, so any other visible row showing the same stock updates its
                // checkbox too.
                notifyDataSetChanged();
            }

            if (mOnOptionalEditListener != null) {
                mOnOptionalEditListener.onSelectedChanged();
            }
        }

        @Override
        public void onItemSelected() {
            // The raised row is dimmed while it is dragged.
            itemView.setAlpha(0.8f);
        }

        @Override
        public void onItemClear() {
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int id = v.getId();
            if (id == R.id.up_optional_edit_opt_drag_btn) {
                // A drag starts on ACTION_DOWN alone, so no long press is needed on the handle.
                if (mDragStartListener != null && MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(this);
                }
                // All events on the handle are consumed so they do not also act as a row click.
                return true;
            }
            return false;
        }
    }
}
