/*
 * Lists indicators, each row with a checkbox and a settings icon, and keeps the checked ones in a
 * selection list separate from the displayed data. Binding sets each checkbox from that selection
 * while mIsBinding is true, so the checkbox's change callback ignores the update. A user toggle
 * adds or removes the item, redraws the list and hands the selection to OnSelectionChangeListener.
 * A tap on the settings icon passes that row's item to OnIndicatorSettingListener.
 */
package com.velrodor.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.market.setting.indicator.IndicatorItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义指标   编辑
 *
 */
public class MarketMyIndicatorAddListAdapter extends RecyclerView.Adapter<MarketMyIndicatorAddListAdapter.ItemViewHolder> {

    private Context mContext;
    private List<IndicatorItem> mData;
    /**
     * Items are matched with contains and remove, so through IndicatorItem.equals. The list
     * survives setData, so items no longer shown stay selected.
     */
    private List<IndicatorItem> mSelect = new ArrayList<>();
    /**
     * True only inside onBindViewHolder, around the programmatic setChecked call.
     */
    private boolean mIsBinding;

    private OnSelectionChangeListener OnIndicatorCheckListener;
    private OnIndicatorSettingListener onSetting;


    /**
     * Returns the live selection list, so changes made by the caller affect the adapter.
     */
    public List<IndicatorItem> getAllSelectData() {
        return mSelect;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public void setData(List<IndicatorItem> data) {
        // 传入数据为空时不处理
        if (data == null || data.isEmpty()) {
            return;
        }
        // 列表没有数据的情况下，直接创建,否者则清空
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        // 重构数据
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnIndicatorCheckListener(OnSelectionChangeListener onIndicatorCheckListener) {
        OnIndicatorCheckListener = onIndicatorCheckListener;
    }

    public void setOnSetting(OnIndicatorSettingListener onSetting) {
        this.onSetting = onSetting;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // setChecked calls onCheckedChanged synchronously when the state changes, and this flag
        // makes that call return without editing the selection.
        mIsBinding = true;
        IndicatorItem item = mData.get(position);
        //初始化页面
        holder.mTitle.setText(item.getTitle());
        holder.checkBox.setChecked(mSelect.contains(item));
        mIsBinding = false;
    }

    public MarketMyIndicatorAddListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.up_market_my_indicator_add_item, parent, false);
        return new ItemViewHolder(inflate);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

        TextView mTitle;
        CheckBox checkBox;
        ImageView mSetting;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.up_market_indicator_title);
            checkBox = itemView.findViewById(R.id.up_optional_edit_opt_checkbox);
            mSetting = itemView.findViewById(R.id.up_market_indicator_setting);

            checkBox.setOnCheckedChangeListener(this);
            mSetting.setOnClickListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position = getAdapterPosition();
            // getAdapterPosition can return -1 during layout changes, so such changes are ignored.
            if (position == RecyclerView.NO_POSITION) return;
            // The item at the holder's current position is the one toggled, and the position check
            // above keeps the index valid.
            IndicatorItem indicator = mData.get(position);
            if (indicator != null) {
                // The binding check comes after the lookup, so a bind-time change never reaches
                // mSelect or the listener.
                if (mIsBinding) return;


                if (isChecked) {
                    mSelect.add(indicator);
                } else {
                    // remove takes out only the first equal entry.
                    if (mSelect.contains(indicator))
                        mSelect.remove(indicator);
                }
                // Redraws every row, and during those rebinds mIsBinding keeps their checkboxes
                // from firing back into this method.
                notifyDataSetChanged();
                // 列表变化回调
                if (OnIndicatorCheckListener != null) {
                    // Passes the live selection list, not a copy.
                    OnIndicatorCheckListener.onSelectedChanged(mSelect);
                }
            }

        }

        @Override
        public void onClick(View v) {
            // The holder listens only on the settings icon, and the id check confines the callback
            // to it.
            if (v.getId() == R.id.up_market_indicator_setting) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                if (onSetting != null)
                    onSetting.setting(mData.get(position));
            }
        }
    }

    public interface OnIndicatorSettingListener {

        void setting(IndicatorItem item);

    }

    public interface OnSelectionChangeListener {
        /**
         * 当前选中的指标列表
         *
         * @param selectedList 选中的列表
         */
        void onSelectedChanged(List<IndicatorItem> selectedList);
    }
}
