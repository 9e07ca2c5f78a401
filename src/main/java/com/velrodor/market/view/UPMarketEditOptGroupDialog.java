/*
 * A bottom dialog lists the user's groups from OptionalStockApi, ticks those that already hold the
 * stock in marketData, and lets the user toggle rows on and off. showAtBottom sends a logged-out
 * user to login instead. Otherwise it orders the groups with level 0 first, collects the levels
 * that hold the stock, and hands both to the adapter. initViews creates that adapter, so it must
 * exist before showAtBottom runs. Groups are identified by their level field, which is also each
 * row's tag. The new-group button opens NewOptGroupDialog for the same stock and closes this
 * dialog.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.UPMaxHRecyclerView;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.common.util.UPRouter;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.QuoteBase;
import com.velrodor.sdk.user.entity.AccountInfo;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.UserApi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UPMarketEditOptGroupDialog extends BaseBottomDialog implements View.OnClickListener {

    private UPMarketData marketData;

    private OptGroupAdapter adapter;

    /**
     * The same Set object is passed to the adapter, so toggling a row changes this set too;
     * showAtBottom replaces it on every show, which drops earlier toggles.
     */
    private Set<Integer> selectedGroupIds;


    public UPMarketEditOptGroupDialog(Context context, UPMarketData md) {
        super(context);
        marketData = md;
    }

    @Override
    void initViews(View root) {
        UPMaxHRecyclerView recyclerView = root.findViewById(R.id.up_market_stock_opt_group_recycler_view);
        ScreenUtils.getScreenHeight(root.getContext());
        // The list is given three item heights as its maximum height.
        recyclerView.setMaxHeight(root.getContext().getResources().getDimensionPixelOffset(R.dimen.up_market_stock_dialog_item_height) *3);
        adapter = new OptGroupAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        root.findViewById(R.id.up_market_sdi_opt_group_edit_cancel).setOnClickListener(this);
        root.findViewById(R.id.up_market_sdi_opt_group_edit_done).setOnClickListener(this);
        root.findViewById(R.id.up_market_sdi_opt_group_new).setOnClickListener(this);
    }

    @Override
    int getLayoutId() {
        return R.layout.up_market_stock_edit_opt_group_dialog_layout;
    }

    @Override
    public void showAtBottom() {
        // A logged-out user gets the login page, and the dialog is neither shown nor filled.
        if (!UserApi.isUserValid(context)) {
            UPRouter.openLogin(context);
            return;
        }
        super.showAtBottom();
        List<AccountInfo> all = OptionalStockApi.getAllOptional(context);
        List<AccountInfo> temp = new ArrayList<>();
        // Level 0 groups are inserted at the front and the others appended: levels 3, 0, 5 become
        // 0, 3, 5, and with two level 0 groups the later one ends up first.
        for (int i = 0; i < all.size(); i++) {
            // level为0的分组放在第一位
            if (all.get(i).level == 0) {
                temp.add(0, all.get(i));
            } else {
                temp.add(all.get(i));
            }
        }
        selectedGroupIds = new HashSet<>();
        if (temp.size() > 0) {
            for (AccountInfo info : temp) {
                QuoteBase quote = marketData;
                // A group counts as selected when OptionalStockApi reports the stock's setCode and
                // code under that group's level.
                if(OptionalStockApi.hasOptionalItemWithFlag(context, quote.setCode, quote.code, info.level)){
                    selectedGroupIds.add(info.level);
                }
            }
        }
        adapter.setData(temp, selectedGroupIds);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.up_market_sdi_opt_group_edit_cancel) {
            dismissDialog();
        } else if (id == R.id.up_market_sdi_opt_group_edit_done) {
            adapter.getSelectedGroups();
        } else if (id == R.id.up_market_sdi_opt_group_new) {
            new NewOptGroupDialog(context, marketData).showDialog();
            dismissDialog();
        }
    }

    /**
     * Shows one row per group; tapping a row flips its level in selectedGroups and rebinds every
     * row, so the tick icon follows.
     */
    private class OptGroupAdapter extends RecyclerView.Adapter<OptGroupHolder> implements View.OnClickListener {
        private List<AccountInfo> groups;
        private Set<Integer> selectedGroups = new HashSet<>();

        @Override
        public int getItemCount() {
            return groups == null ? 0 : groups.size();
        }

        public List<Integer> getSelectedGroups() {
            // Returns a copy, so changing the list leaves the selection untouched.
            return new ArrayList<Integer>(selectedGroups);
        }

        @Override
        public void onClick(View view) {
            if (view.getTag() != null) {
                // The tag is the level set in onBindViewHolder. Because the set holds Integer,
                // remove(level) boxes the int and removes that value, not an index.
                int level = (Integer) view.getTag();
                if (selectedGroups.contains(level)) {
                    selectedGroups.remove(level);
                } else {
                    selectedGroups.add(level);
                }
                notifyDataSetChanged();
            }
        }

        public void setData(List<AccountInfo> data, Set<Integer> selected) {
            groups = data;
            selectedGroups = selected;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public OptGroupHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.up_market_stock_opt_group_edit_item, viewGroup, false);
            itemView.setOnClickListener(this);
            return new OptGroupHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull OptGroupHolder holder, int pos) {
            if (pos < getItemCount()) {
                // The row shows the group's avatarUrl field as its text; both the selected state
                // and the tick's visibility follow selectedGroups.
                holder.groupName.setText(groups.get(pos).avatarUrl);
                if (selectedGroups.contains(groups.get(pos).level)) {
                    holder.groupName.setSelected(true);
                    holder.selectIC.setVisibility(View.VISIBLE);
                } else {
                    holder.groupName.setSelected(false);
                    holder.selectIC.setVisibility(View.GONE);
                }
                holder.itemView.setTag(groups.get(pos).level);
            }
        }
    }

    private class OptGroupHolder extends RecyclerView.ViewHolder {
        TextView groupName;
        ImageView selectIC;

        public OptGroupHolder(@NonNull View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.up_market_opt_group_dialog_item_name);
            selectIC = itemView.findViewById(R.id.up_market_opt_group_dialog_item_select_ic);
        }
    }
}
