/*
 * Shows the default watchlist groups as rows, each with a name and an on/off switch. The three
 * arrays are parallel and indexed by row position. Flipping a switch writes the new state into
 * mGroupStates and persists it through OptionalGroupManager under the matching group id. It then
 * sends a local broadcast announcing the change.
 */
package com.velrodor.optional.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.UPSwitchButton;
import com.velrodor.optional.util.OptionalGroupManager;

public class UPOptionalDefaultGroupAdapter extends RecyclerView.Adapter<UPOptionalDefaultGroupAdapter.Holder> implements UPSwitchButton.OnCheckedChangeListener {
    private Context mContext;
    private int[] mGroupIds;  // 默认分组ID数据
    private String[] mGroupNames;  // 默认分组名称数据
    private boolean[] mGroupStates;  // 默认分组状态数据

    /**
     * The arrays are stored by reference, so states changed in onCheckedChanged show up in the
     * caller's boolean array.
     */
    public UPOptionalDefaultGroupAdapter(Context context, int[] groupIds, String[] groupNames, boolean[] groupStates) {
        mContext = context;
        mGroupIds = groupIds;
        mGroupNames = groupNames;
        mGroupStates = groupStates;
    }

    @Override
    public int getItemCount() {
        // The row count comes from the names, so mGroupIds and mGroupStates must be at least as
        // long as mGroupNames.
        return mGroupNames.length;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.up_optional_default_opt_group_item_layout, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String name = mGroupNames[position];
        holder.nameView.setText(name);
        // The tag is cleared before the checked state is set, so the previous listener ignores
        // this change instead of using the old position.
        holder.switchView.setTag(null);
        holder.switchView.setChecked(mGroupStates[position]);

        // The position is stored as an Integer tag and unboxed in onCheckedChanged to index all
        // three arrays.
        holder.switchView.setTag(position);
        holder.switchView.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(UPSwitchButton sb, boolean check) {
        // A null tag marks the state set during binding, which is not a user action and is not
        // saved.
        if (sb.getTag() == null) {
            return;
        }

        int position = (int) sb.getTag();
        // Writes into the caller's array so a later rebind of this row shows the new state.
        mGroupStates[position] = check;
        // 保存状态
        OptionalGroupManager.setGroupEnabled(mContext, mGroupIds[position], check);

        // The broadcast carries no extras, so receivers learn only that some default group's state
        // changed, not which one.
        Intent intent = new Intent("action_optional_default_group_state_changed");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private UPSwitchButton switchView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.up_optional_default_opt_group_name);
            switchView = (UPSwitchButton) itemView.findViewById(R.id.up_optional_default_opt_group_switch_view);
        }
    }
}
