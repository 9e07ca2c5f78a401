/*
 * Lets a logged-in user choose which of their stock groups hold one security. show() loads the
 * account's groups, moves level 0 to the front and marks the groups that already hold the stock.
 * The adapter toggles selections on tap. Done sends the selected group ids in one call and swaps
 * the two caller-supplied icons by whether the stock is in group 0. The new-group row replaces
 * this dialog with UPSearchNewOptGroupDialog.
 */
package com.velrodor.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.base.ui.widget.UPMaxHRecyclerView;
import com.velrodor.base.ui.widget.UPStateImageView;
import com.velrodor.common.util.UPRouter;
import com.velrodor.base.util.ScreenUtils;
import com.gooao.app.android.R;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.user.entity.AccountInfo;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.user.api.UserApi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UPSearchEditOptGroupDialog extends UPSearchBaseDialog implements View.OnClickListener {

    /**
     * This field must keep no initializer. The base constructor assigns it through initViews
     * before this class's field initializers run, so an initializer would overwrite it.
     */
    private OptGroupAdapter optGroupAdapter;
    /**
     * Rebuilt on each show() and handed to the adapter as the same object, so taps in the list
     * change this set directly.
     */
    private Set<Integer> selectedGroupIds;
    private UPMarketData marketData;
    /**
     * Icons owned by the caller; after a successful save exactly one of the pair is left visible.
     */
    private final UPStateImageView notInGroupIcon;
    private final UPStateImageView inGroupIcon;

    public UPSearchEditOptGroupDialog(Context context, UPMarketData marketData, UPStateImageView notInGroupIcon, UPStateImageView inGroupIcon) {
        super(context);
        this.marketData = marketData;
        this.notInGroupIcon = notInGroupIcon;
        this.inGroupIcon = inGroupIcon;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.up_search_sdi_opt_group_edit_cancel) {
            dismiss();
        } else if (id == R.id.up_search_sdi_opt_group_edit_done) {
            // A copy of the adapter's selection, in hash-set order.
            List<Integer> selectedGroups = optGroupAdapter.getSelectedGroups();
            OptionalStockApi.addOptionalItemsWithTags(context, marketData.market, marketData.code, marketData.name, selectedGroups, new ResultCallback() {
                @Override
                public void onResult(int code) {
                    if (code == 0) {
                        // Membership in group 0, checked after the save, alone decides the icons;
                        // other groups do not affect them.
                        if (OptionalStockApi.hasOptionalItemWithFlag(context, marketData.market, marketData.code, 0)) {
                            notInGroupIcon.setVisibility(View.GONE);
                            inGroupIcon.setVisibility(View.VISIBLE);
                            ToastHelper.makeText(context, context.getString(R.string.up_search_opt_stock_success), Toast.LENGTH_SHORT).show();
                        } else {
                            inGroupIcon.setVisibility(View.GONE);
                            notInGroupIcon.setVisibility(View.VISIBLE);
                            ToastHelper.makeText(context, context.getString(R.string.up_search_opt_stock_success), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ToastHelper.makeText(context, R.string.up_search_add_opt_group_failed, Toast.LENGTH_SHORT).show();
                    }
                    dismiss();
                }
            });
        } else if (id == R.id.up_search_sdi_opt_group_new) {
            // The new dialog is shown before this one is dismissed, and it gets the same context
            // and market data.
            new UPSearchNewOptGroupDialog(context, marketData).show();
            dismiss();
        }

    }

    @Override
    void initViews(View view) {
        UPMaxHRecyclerView recyclerView = view.findViewById(R.id.up_search_stock_opt_group_recycler_view);
        ScreenUtils.getScreenWidth(view.getContext());
        // Caps the list at three row heights, taken from the item-height dimension.
        int maxHeight = view.getContext().getResources().getDimensionPixelOffset(R.dimen.up_search_stock_dialog_item_height) * 3;
        recyclerView.setMaxHeight(maxHeight);
        optGroupAdapter = new OptGroupAdapter();
        LinearLayoutManager layout = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(optGroupAdapter);
        view.findViewById(R.id.up_search_sdi_opt_group_edit_cancel).setOnClickListener(this);
        view.findViewById(R.id.up_search_sdi_opt_group_edit_done).setOnClickListener(this);
        view.findViewById(R.id.up_search_sdi_opt_group_new).setOnClickListener(this);
    }

    @Override
    int getLayoutResId() {
        return R.layout.up_search_stock_edit_opt_group_dialog_layout;
    }

    @Override
    public void show() {
        // In that case the dialog is not shown and no groups are loaded.
        if (!UserApi.isUserValid(context)) { // 若不是登录状态，则展示登录框
            UPRouter.gotoUserLogin(context);
            return;
        }
        super.show();
        List<AccountInfo> allOptional = OptionalStockApi.getAllOptional(context); // 从Api获取登录帐户的用户组
        List<AccountInfo> sortedOptional = new ArrayList<>();
        // Each level-0 entry is inserted at index 0 and the rest are appended in order, e.g.
        // levels [3, 0, 5] become [0, 3, 5]. With two level-0 entries, the later one ends up
        // first.
        for (int i = 0; i < allOptional.size(); i++) {
            if (allOptional.get(i).level == 0) {  // 将自选股放在分组的最前面
                sortedOptional.add(0, allOptional.get(i));
            } else {
                sortedOptional.add(allOptional.get(i));
            }
        }
        selectedGroupIds = new HashSet<>();
        // Each group is checked against the stored items for this market and code, with the level
        // serving as the group id.
        if (sortedOptional.size() > 0) {
            for (AccountInfo info : sortedOptional) {
                if (OptionalStockApi.hasOptionalItemWithFlag(context, marketData.market, marketData.code, info.level)) {
                    selectedGroupIds.add(info.level);  // 以集合形式存储 用户选中的所有组别ID
                }
            }
        }
        optGroupAdapter.setData(sortedOptional, selectedGroupIds);
    }


    /**
     * Shows one row per group, highlights rows whose level is in selectedGroups, and flips
     * membership when a row is tapped.
     */
    private class OptGroupAdapter extends RecyclerView.Adapter<OptGroupHolder> implements View.OnClickListener {
        private List<AccountInfo> groups;
        private Set<Integer> selectedGroups = new HashSet<>();
        /**
         * Stays 0 until the level-0 row is first bound, then becomes -1. The adapter is built once
         * in initViews, so this happens once per dialog.
         */
        private int firstFlag = 0;

        @Override
        public int getItemCount() {
            return groups == null ? 0 : groups.size();
        }

        /**
         * 获取选中的集合
         */
        public List<Integer> getSelectedGroups() {
            // A new list, so the caller cannot change the adapter's set through it.
            return new ArrayList<>(selectedGroups);
        }

        @Override
        public void onClick(View v) {
            // The tag holds the row's group level, set in onBindViewHolder.
            if (v.getTag() != null) {
                int intValue = (int) v.getTag();  // intValue是当前点击项的id号
                // A selected level is removed and an unselected one added, then every row is
                // redrawn.
                if (selectedGroups.contains(intValue)) {
                    selectedGroups.remove(intValue);
                } else {
                    selectedGroups.add(intValue);
                }
                notifyDataSetChanged();
            }
        }

        public void setData(List<AccountInfo> groups, Set<Integer> selectedGroups) {
            this.groups = groups;
            this.selectedGroups = selectedGroups;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull OptGroupHolder holder, int position) {
            if (position < getItemCount()) {
                // The first row gets a fixed label only when its avatarUrl field holds that group
                // name; every other row shows avatarUrl as is.
                if (position == 0 && TextUtils.equals("自选股", groups.get(position).avatarUrl)) {  // 若第一个组别 是"自选股"
                    holder.groupName.setText("我的自选");
                } else {
                    holder.groupName.setText(groups.get(position).avatarUrl);
                }
                if (selectedGroups.contains(groups.get(position).level)) { // 选中本地修改的集合
                    holder.groupName.setSelected(true);
                    holder.selectIC.setVisibility(View.VISIBLE);
                } else {
                    holder.groupName.setSelected(false);
                    holder.selectIC.setVisibility(View.GONE);
                }
                holder.itemView.setTag(groups.get(position).level);
                // On the first bind of the level-0 row, that row is added to the selection and
                // drawn as selected, even if it did not hold the stock. firstFlag then blocks
                // this, so a later deselection sticks.
                if (firstFlag == 0 && groups.get(position).level == 0) {  // 任何情况下(用户未手动选择其它条目) 默认选中 自选股 组别
                    selectedGroups.add(groups.get(position).level);
                    holder.groupName.setSelected(true);
                    holder.selectIC.setVisibility(View.VISIBLE);
                    firstFlag = -1;
                }
            }
        }

        @NonNull
        @Override
        public OptGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.up_search_stock_opt_group_edit_item,
                    parent, false);
            // The adapter is the one listener for every row and reads the tapped level from the
            // view's tag.
            view.setOnClickListener(this);
            return new OptGroupHolder(view);
        }
    }

    /**
     * Holds the name text and the check icon of one row.
     */
    private class OptGroupHolder extends RecyclerView.ViewHolder {

        public OptGroupHolder(@NonNull View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.up_market_opt_group_dialog_item_name);
            selectIC = itemView.findViewById(R.id.up_market_opt_group_dialog_item_select_ic);
        }

        TextView groupName;
        ImageView selectIC;
    }
}
