/*
 * Shows a list of SettingsItem title/value pairs, where an item's type decides its look. Type 0
 * rows are bold section titles with no value; every other type is a content row with its value
 * shown next to the title. The caller's list is kept by reference, and a tap on a row reports the
 * SettingsItem at its current position to the listener.
 */
package com.velrodor.settings.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.settings.SettingsItem;

import java.util.List;

public class SettingsRunInfoAdapter extends RecyclerView.Adapter<SettingsRunInfoAdapter.SettingViewHolder> {
    private Context mContext;
    private List<SettingsItem> mDataList;
    private SettingsRunInfoAdapter.RunInfoItemClickListener mOnItemClickListener;

    public interface RunInfoItemClickListener {
        void onItemClick(SettingsItem item);
    }

    public SettingsRunInfoAdapter(List<SettingsItem> data, RunInfoItemClickListener listener, Context context) {
        mOnItemClickListener = listener;
        this.mContext = context;
        // Stored by reference, not copied, so any change to the caller's list must be followed by
        // a notify call for the view to match.
        this.mDataList = data;
    }

    public class SettingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView;
        private TextView explainView;

        private SettingViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.settings_list_title_tv);
            explainView = itemView.findViewById(R.id.settings_list_explain_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Positions outside the list, such as NO_POSITION (-1) during a removal, are ignored,
            // as are taps when the listener is null.
            int position = getAdapterPosition();
            if (position >= 0 && position <= mDataList.size() - 1) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(mDataList.get(position));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's own type as the view type. onCreateViewHolder ignores it and inflates
        // one layout, so the type only steers styling in onBindViewHolder.
        return mDataList.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
        SettingsItem item = mDataList.get(position);
        int titleSize = 0;
        // Both branches set colour, typeface and explanation visibility, so a recycled holder
        // never keeps the other kind's style.
        if (getItemViewType(position) == 0) {
            holder.titleView.setTextColor(ContextCompat.getColor(mContext, R.color.settings_title_item_text_color));
            holder.titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            titleSize = R.dimen.settings_title_text_size;
            holder.explainView.setVisibility(View.GONE);
        } else {
            holder.titleView.setTextColor(ContextCompat.getColor(mContext, R.color.up_common_text_primary_color));
            holder.titleView.setTypeface(Typeface.DEFAULT);
            titleSize = R.dimen.settings_content_text_size;
            holder.explainView.setText(item.value);
            holder.explainView.setVisibility(View.VISIBLE);
        }
        // titleSize always holds a dimen id at this point because both branches assign one. The
        // size is given in pixels since getDimensionPixelSize has already converted it.
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(titleSize));
        holder.titleView.setText(item.title);
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SettingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.settings_run_info_item, parent, false));
    }
}
