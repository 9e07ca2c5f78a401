/*
 * Shows shortcut items in a RecyclerView list and reports taps. setData copies the given items
 * into the adapter's own list and refreshes, onBindViewHolder fills each row from that list, and
 * each ViewHolder forwards a click on its row to the listener along with the item at the clicked
 * position. The listener may be set or replaced at any time, because it is read at click time.
 */
package com.velrodor.ctptrade.tradingpanel.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.ctptrade.tradingpanel.model.CtpShortCutItem;

import java.util.ArrayList;
import java.util.List;

public class CtpOptionalShortCutAdapter extends RecyclerView.Adapter<CtpOptionalShortCutAdapter.ViewHolder> {
    private Context mContent;
    private List<CtpShortCutItem> mData;
    public OnItemClickListener onItemClick;

    public CtpOptionalShortCutAdapter(Context content) {
        this.mContent = content;
    }

    @Override
    public int getItemCount() {
        // Stays 0 until setData has been given a non-empty list.
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<CtpShortCutItem> data) {
        // A null or empty list returns early and leaves the current items and display unchanged,
        // so this method cannot clear the list.
        if (data == null || data.isEmpty()) {
            return;
        }
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        // The adapter keeps its own list, so items later added to or removed from the caller's
        // list do not show until setData runs again.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClickListener {
        void onItemClicked(CtpShortCutItem shortCutItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CtpShortCutItem shortCutItem = mData.get(position);
        // The row's text is the item's code, not its title.
        holder.mTitle.setText(shortCutItem.getCode());
        // Highlighted items show the mZL frame; others set it to GONE so it takes no space in the
        // recycled row.
        if (shortCutItem.isHighlighted()) {
            holder.mZL.setVisibility(View.VISIBLE);
        } else {
            holder.mZL.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContent).inflate(R.layout.up_ctp_trade_optional_pop_list_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mTitle;
        FrameLayout mZL;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.up_ctp_trade_optional_title);
            mZL = itemView.findViewById(R.id.up_ctp_trade_optional_zl);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped when no listener is set or the row has no adapter position
            // (NO_POSITION), as during a pending data change.
            int adapterPosition = ViewHolder.this.getAdapterPosition();
            if (onItemClick != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemClick.onItemClicked(mData.get(adapterPosition));
            }
        }
    }
}
