/*
 * Bottom dialog where a logged-in user picks which groups a stock belongs to. show() loads the
 * groups, moves level 0 to the front, marks the levels that already hold the stock and hands both
 * to OptGroupAdapter. Tapping a row toggles its level in that shared selection set. Done submits
 * the selected levels, hides the two passed-in sync icons on success and toasts the result. New
 * opens NewOptGroupDialog and closes this one.
 */
package com.velrodor.ctpsearch.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.base.ui.widget.UPMaxHRecyclerView;
import com.velrodor.base.ui.widget.UPStateImageView;
import com.velrodor.common.util.UPRouter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.user.entity.AccountInfo;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.user.api.UserApi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UPSearchEditOptGroupDialog extends BaseSearchDialog implements View.OnClickListener {
    private OptGroupAdapter optGroupAdapter;
    private UPMarketData marketData;
    private final UPStateImageView syncStateIcon;
    private final UPStateImageView syncStatusIcon;
    /**
     * Rebuilt on every show() and handed to the adapter, which changes this same set as rows are
     * tapped.
     */
    private Set<Integer> selectedGroupIds;

    /**
     * super(context) runs initView before marketData and the icons are assigned here.
     */
    public UPSearchEditOptGroupDialog(final Context context, final UPMarketData marketData, UPStateImageView syncStateIcon, UPStateImageView syncStatusIcon) {
        super(context);
        this.marketData = marketData;
        this.syncStateIcon = syncStateIcon;
        this.syncStatusIcon = syncStatusIcon;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.up_search_sdi_opt_group_edit_cancel) {
            dismiss();
        } else if (id == R.id.up_search_sdi_opt_group_edit_done) {
            // Copies the adapter's set, so the list follows HashSet iteration order rather than
            // row order.
            List<Integer> list = optGroupAdapter.getSelectedGroups();
            OptionalStockApi.addOptionalItemsWithTags(context, marketData.market, marketData.name, marketData.code, list, new ResultCallback() {
                @Override
                public void onResult(int code) {
                    if (code == 0) {
                        //隐藏掉同步图标
                        boolean b = OptionalStockApi.hasOptionalItemWithFlag(context, marketData.market, marketData.name, 0);
                        if(b){
                            syncStateIcon.setVisibility(View.GONE);
                            syncStatusIcon.setVisibility(View.GONE);
                            ToastHelper.makeText(context, context.getString(R.string.up_search_opt_stock_success), 0).show();
                        }else {
                            syncStatusIcon.setVisibility(View.GONE);
                            syncStateIcon.setVisibility(View.GONE);
                            ToastHelper.makeText(context, context.getString(R.string.up_search_opt_stock_success), 0).show();
                        }
                    } else {
                        ToastHelper.makeText(context,R.string.up_search_add_opt_group_failed,0).show();
                    }
                    // Runs after any result code, success or not.
                    dismiss();
                }
            });
        } else if (id == R.id.up_search_sdi_opt_group_new) {
            // The new dialog gets the same marketData, so the group it creates receives this
            // stock. This dialog closes at once.
            new NewOptGroupDialog(context, marketData).show();
            dismiss();
        }
    }

    @Override
    void initView(View view) {
        UPMaxHRecyclerView optRv = (UPMaxHRecyclerView) view.findViewById(R.id.up_search_stock_opt_group_recycler_view);
        ScreenUtils.init(view.getContext());
        // Caps the list at three item heights; with more groups, the rows scroll inside the
        // recycler view.
        optRv.setMaxHeight(view.getContext().getResources().getDimensionPixelOffset(R.dimen.up_search_stock_dialog_item_height) * 3);
        optGroupAdapter = new OptGroupAdapter();
        // context is usable here because the base constructor sets it before calling initView.
        optRv.setLayoutManager(new LinearLayoutManager(context));
        optRv.setAdapter(optGroupAdapter);

        view.findViewById(R.id.up_search_sdi_opt_group_edit_cancel).setOnClickListener(this);
        view.findViewById(R.id.up_search_sdi_opt_group_edit_done).setOnClickListener(this);
        view.findViewById(R.id.up_search_sdi_opt_group_new).setOnClickListener(this);
    }

    @Override
    int getLayoutId() {
        return R.layout.up_ctp_search_stock_edit_opt_group_dialog_layout;
    }

    @Override
    public void show() {
        // When not logged in, this opens login and returns without showing the dialog or loading
        // groups.
        if(!UserApi.isLoggedIn(this.context)) {
            UPRouter.gotoLogin(this.context);
            return;
        }

        super.show();

        List<AccountInfo> groups = OptionalStockApi.getOptionalGroups(this.context);
        //排序,
        List<AccountInfo> mGroups = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            // Each level-0 group is inserted at index 0, so levels [2, 0, 5] become [0, 2, 5];
            // other groups keep their relative order.
            if(groups.get(i).level == 0){
                //默认分组,放到集合的第一个位置
                mGroups.add(0,groups.get(i));
            }else {
                mGroups.add(groups.get(i));
            }
        }
        selectedGroupIds = new HashSet<>();
        if (mGroups.size() > 0) {
            for (AccountInfo groupInfo : mGroups) {
                // One lookup per group; the levels that already hold the stock start out checked.
                if (OptionalStockApi.hasOptionalItemWithFlag(context, marketData.market, marketData.name, groupInfo.level)) {
                    selectedGroupIds.add(groupInfo.level);
                }
            }
        }
        optGroupAdapter.setData(mGroups, selectedGroupIds);
    }

    private class OptGroupAdapter extends RecyclerView.Adapter<OptGroupHolder> implements View.OnClickListener {
        private List<AccountInfo> groups;
        private Set<Integer> selectedGroups = new HashSet<>();
        /**
         * 0 until the level-0 row is first bound, then -1. It is never reset, so the default group
         * is force-selected only once in this adapter's lifetime, even across later show() calls.
         */
        private int firstFlag = 0;

        public void setData(List<AccountInfo> groups, Set<Integer> selectedGroups) {
            this.groups = groups;
            // Keeps a reference to the caller's set rather than a copy, so taps change the
            // dialog's selectedGroupIds directly.
            this.selectedGroups = selectedGroups;
            notifyDataSetChanged();
        }

        public List<Integer> getSelectedGroups() {
            List<Integer> list = new ArrayList<>(selectedGroups);
            return list;
        }

        @NonNull
        @Override
        public OptGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.up_ctp_search_stock_opt_group_edit_item, parent, false);
            itemView.setOnClickListener(this);
            return new OptGroupHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull OptGroupHolder holder, int position) {
            if (position < getItemCount()) {
                // Row text comes from avatarUrl. A first row holding the fixed default-group value
                // is shown under a fixed alternative label instead.
                if (position == 0 && TextUtils.equals("自选股", groups.get(position).avatarUrl)) {
                    holder.groupName.setText("我的自选");
                } else {
                    holder.groupName.setText(groups.get(position).avatarUrl);
                }

                if (selectedGroups.contains(groups.get(position).level)) {
                    holder.groupName.setSelected(true);
                    holder.selectIC.setVisibility(View.VISIBLE);
                } else {
                    holder.groupName.setSelected(false);
                    holder.selectIC.setVisibility(View.GONE);
                }

                // onClick reads this level tag to know which group to toggle.
                holder.itemView.setTag(groups.get(position).level);

                // 选择默认分组
                if (firstFlag == 0 && groups.get(position).level == 0) {
                    selectedGroups.add(groups.get(position).level);
                    holder.groupName.setSelected(true);
                    holder.selectIC.setVisibility(View.VISIBLE);
                    firstFlag = -1;
                }
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 before setData has supplied a list.
            return groups == null ? 0 : groups.size();
        }

        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                int level = (int) v.getTag();
                if (selectedGroups.contains(level)) {
                    // Set has only remove(Object), so level is boxed and removed by value, not by
                    // index.
                    selectedGroups.remove(level);
                } else {
                    selectedGroups.add(level);
                }
                // Rebinds every row so the check marks match the set.
                notifyDataSetChanged();

            }
        }
    }

    /**
     * Looks up the name text and check icon once per inflated row, for onBindViewHolder to update.
     */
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
