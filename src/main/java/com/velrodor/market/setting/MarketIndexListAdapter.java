/*
 * RecyclerView adapter that shows one row per MarketIndexSettingModel with its name, an optional
 * tag, a selection mark and a setting or help icon. Data is copied into the adapter's own list by
 * setData, and the selected row is the one whose id equals the value given to setCurrentIndexId.
 * Each row has two tap targets: the whole row goes to the ItemClickListener and the setting area
 * goes to the SettingClickListener, both receiving the model and adapter position.
 */
package com.velrodor.market.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.market.indicator.IndicatorFactory;

import java.util.ArrayList;
import java.util.List;

public class MarketIndexListAdapter extends RecyclerView.Adapter<MarketIndexListAdapter.ViewHolder> {
    private Context mContext;
    private List<MarketIndexSettingModel> mData;
    /**
     * Compared with each model's id on bind; until setCurrentIndexId is called it is 0, so a model
     * with id 0 shows as selected.
     */
    private int mCurrentIndexId;
    private ItemClickListener mItemClick;
    private SettingClickListener mSettingClick;

    public MarketIndexListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Returns null on an empty list instead of throwing; otherwise the position must be in range.
     */
    private MarketIndexSettingModel getItem(int position) {
        if (mData == null || mData.isEmpty()) {
            return null;
        }
        return mData.get(position);
    }

    public List<MarketIndexSettingModel> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setCurrentIndexId(int currentIndexId) {
        mCurrentIndexId = currentIndexId;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored, keeping the current rows; otherwise the entries are copied
     * into the adapter's own list, so later adds or removes on the caller's list do not change it.
     */
    public void setData(List<MarketIndexSettingModel> data) {
        if (data == null || data.isEmpty()) {
            return;
        } else {
            if (mData == null) {
                mData = new ArrayList<>();
            } else {
                mData.clear();
            }
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setItemClick(ItemClickListener itemClick) {
        mItemClick = itemClick;
    }

    public void setSettingClick(SettingClickListener settingClick) {
        mSettingClick = settingClick;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry returns early, leaving the row with whatever a previous bind put in it.
        MarketIndexSettingModel indexModel = mData.get(position);
        if (indexModel == null) {
            return;
        }
        holder.name.setText(indexModel.name);
        // Visibility is reset on every bind because row views are recycled; without it a row could
        // keep GONE from a previous model.
        holder.tag.setVisibility(View.VISIBLE);
        if (IndicatorFactory.isSupportedIndex(indexModel.id)) {
            holder.tag.setText(mContext.getString(R.string.up_market_index_setting_l2_tag));
        } else {
            holder.tag.setVisibility(View.GONE);
        }
        if (mCurrentIndexId == indexModel.id) {
            holder.selectIv.setVisibility(View.VISIBLE);
        } else {
            holder.selectIv.setVisibility(View.GONE);
        }
        // The help icon is set first as the default and replaced for overlay indices, so a
        // recycled row never keeps the other icon.
        holder.settingIv.setBackgroundResource(R.drawable.up_common_help_icon);
        if (IndicatorFactory.isOverlayIndex(indexModel.id, indexModel.hasSetting)) {
            holder.settingIv.setBackgroundResource(R.drawable.up_market_index_setting_set_ic);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.up_market_setting_index_list_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView name;
        final TextView tag;
        final RelativeLayout settingLayout;
        final ImageView selectIv;
        final ImageView settingIv;

        ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.index_list_item_name);
            tag = (TextView) view.findViewById(R.id.index_list_item_tag);
            settingLayout = (RelativeLayout) view.findViewById(R.id.index_list_item_setting);
            selectIv = (ImageView) view.findViewById(R.id.index_list_item_select);
            settingIv = (ImageView) view.findViewById(R.id.index_list_item_setting_iv);
            view.findViewById(R.id.index_list_item_item).setOnClickListener(this);
            view.findViewById(R.id.index_list_item_setting).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // getAdapterPosition is negative (NO_POSITION) while the row is being removed or
            // before layout, so such taps are dropped.
            if (adapterPosition < 0) {
                return;
            } else if (v.getId() == R.id.index_list_item_item) {
                if (mItemClick != null) {
                    mItemClick.onItemClick(getItem(adapterPosition), adapterPosition);
                }
            } else if (v.getId() == R.id.index_list_item_setting) {
                if (mSettingClick != null) {
                    mSettingClick.onSettingClick(getItem(adapterPosition), adapterPosition);
                }
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(MarketIndexSettingModel indexModel, int position);
    }

    public interface SettingClickListener {
        void onSettingClick(MarketIndexSettingModel indexModel, int position);
    }
}
