/*
 * Lists the user's groups in a dialog, with a checkmark on each group that already holds the given
 * stock, and lets the user toggle groups. Done saves the stock under all chosen group ids. The
 * new-group button opens an OptGroupNameDialog; a confirmed name is validated, sent with
 * fetchUserData, broadcast locally, and then the stock is added to the returned id. Selection
 * lives in two parallel adapter lists: ids taken from each AccountInfo's level and names taken
 * from its avatarUrl. setUserInfo must run before any button is used, because onClick reads the
 * stock and the adapter it sets up.
 */
package com.velrodor.optional.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.base.ui.widget.UPMaxHRecyclerView;
import com.velrodor.common.util.UPRouter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.optional.util.OptionalGroupManager;
import com.velrodor.sdk.user.entity.AccountInfo;
import com.velrodor.sdk.user.entity.OptionalStock;
import com.velrodor.user.api.OptionalCountListener;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.user.api.UserApi;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 选择分组对话框
 */
public class UPOptionalEditOptGroupDialog extends KeyboardCallback implements View.OnClickListener {
    private UPMaxHRecyclerView groupRecyclerView;
    private OptGroupSelectListener selectListener;
    /**
     * The stock being assigned to groups; it stays null until setUserInfo is called.
     */
    private OptionalStock userInfo;
    /**
     * Created on the first new-group click and reused afterwards, so its listener and any visible
     * error hint carry over between openings.
     */
    private OptGroupNameDialog newGroupDialog;
    private OptGroupAdapter optGroupAdapter;

    public UPOptionalEditOptGroupDialog(Context context, OptGroupSelectListener listener) {
        super(context);
        selectListener = listener;
    }

    @Override
    public void show() {
        if (!UserApi.isUserValid(context)) {
            UPRouter.openLogin(context); // 跳转到登录页
            return;
        }
        super.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_optional_edit_opt_group_done) {
            // These are the adapter's own lists, not copies, so the callback below reads them as
            // they are at the moment it runs.
            final List<Integer> selectedIds = optGroupAdapter.mSelectedDataList;
            final List<String> selectedNames = optGroupAdapter.mSelectedNames;

            // Sends the stock's market, code and name with every selected id in one request; the
            // callback reports the result with a toast and then dismisses.
            OptionalStockApi.addOptionalItemsWithTags(context, userInfo.market, userInfo.code, userInfo.name, selectedIds, new ResultCallback() {
                @Override
                public void onResult(int errorCode) {
                    if (errorCode == 0) {
                        String toastInfo = context.getString(R.string.up_optional_edit_opt_group_succeed);
                        // With names ["A","B"], the toast is the added-prefix followed by
                        // "【A】、【B】"; an empty selection keeps the plain success text.
                        if (selectedNames != null && !selectedNames.isEmpty()) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(context.getString(R.string.up_optional_edit_opt_group_added));
                            for (String name : selectedNames) {
                                // A separator goes before every name whose first index in the list
                                // is not 0, so only the leading name has none.
                                if (selectedNames.indexOf(name) != 0) {
                                    builder.append("、");
                                }
                                builder.append("【").append(name).append("】");
                            }
                            toastInfo = builder.toString();
                        }
                        ToastHelper.makeText(context, toastInfo, Toast.LENGTH_SHORT).show();
                    } else {
                        ToastHelper.makeText(context, R.string.up_optional_edit_opt_group_failed, Toast.LENGTH_SHORT).show();
                    }
                    dismiss();
                }
            });
            // The listener receives the same id list at once, without waiting for the save result.
            if (selectListener != null) {
                selectListener.onGroupsSelected(optGroupAdapter.mSelectedDataList);
            }
        } else if (v.getId() == R.id.up_optional_edit_opt_group_new) {
            if (newGroupDialog == null) {
                newGroupDialog = new OptGroupNameDialog(context);
                newGroupDialog.setConfirmListener(new OptGroupNameDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(final String name) {
                        // An empty name shows the modify-group hint; a non-empty one is checked
                        // for disallowed characters before any request is made.
                        if (!TextUtils.isEmpty(name)) {
                            if (isInvalidGroupName(name)) {
                                newGroupDialog.showError(R.string.up_optional_group_name_error_tip);
                            } else {
                                OptionalStockApi.fetchUserData(context, name, new OptionalCountListener() {
                                    @Override
                                    public void onCountChanged(int errorCode, int newID) {
                                        // Code -4 shows the name-exists hint and keeps the name
                                        // dialog open, and 0 closes it. Any other code returns
                                        // without feedback, and the name dialog stays open.
                                        if (errorCode == -4) {
                                            newGroupDialog.showError(R.string.up_optional_group_name_exist_tip);
                                        } else if (errorCode == 0) {
                                            newGroupDialog.dismiss();
                                        }
                                        if (errorCode != 0) {
                                            return;
                                        }
                                        // 广播新建的分组
                                        Intent intent = new Intent("action_optional_new_opt_group");
                                        // Receivers read the new id and the entered name under
                                        // these two extra keys.
                                        intent.putExtra("opt_group_id", newID);
                                        intent.putExtra("opt_group_name", name);
                                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                        // 加到新分组
                                        OptionalStockApi.addOptionalItemWithFlag(context, userInfo.market, userInfo.code, userInfo.name, newID, new ResultCallback() {
                                            @Override
                                            public void onResult(int errorCode) {
                                                // Only the single new group id is written here; the
                                                // checkmarks in the list play no part in this path.
                                                if (errorCode == 0) {
                                                    ToastHelper.makeText(context, context.getString(R.string.up_optional_edit_opt_newgroup_added), Toast.LENGTH_SHORT).show();
                                                } else {
                                                    ToastHelper.makeText(context, R.string.up_optional_edit_opt_group_failed, Toast.LENGTH_SHORT).show();
                                                }
                                                // Closes this class's dialog field after the add,
                                                // whatever the result was.
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                });
                            }
                        } else {
                            newGroupDialog.showError(R.string.up_optional_modify_group_text);
                        }
                    }
                });
            }
            newGroupDialog.show();
        }
        // Reached for every click, including done and new group, so this dialog is dismissed right
        // after the save request is sent or the name dialog is opened.
        dismiss();
    }

    @Override
    int getLayoutId() {
        return R.layout.up_optional_edit_opt_group_dialog_layout;
    }

    @Override
    void initView(View rootView) {
        groupRecyclerView = rootView.findViewById(R.id.up_optional_edit_opt_group_recycler_view);
        ScreenUtils.init(rootView.getContext());
        // 最多显示三行的高度
        groupRecyclerView.setMaxHeight(rootView.getContext().getResources().getDimensionPixelOffset(R.dimen.up_optional_dialog_item_height) * 3);
        groupRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rootView.findViewById(R.id.up_optional_edit_opt_group_edit_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.up_optional_edit_opt_group_done).setOnClickListener(this);
        rootView.findViewById(R.id.up_optional_edit_opt_group_new).setOnClickListener(this);
    }

    /**
     * groupRecyclerView must already be set by initView. Each call builds a new adapter, so the
     * selection restarts from the stock's current group membership.
     */
    public void setUserInfo(OptionalStock userInfo) {
        this.userInfo = userInfo;
        optGroupAdapter = new OptGroupAdapter(userInfo, OptionalGroupManager.getSortedGroups(context));
        groupRecyclerView.setAdapter(optGroupAdapter);
    }

    private class OptGroupAdapter extends RecyclerView.Adapter<OptGroupHolder> implements View.OnClickListener {
        private List<AccountInfo> mDataList;
        private List<Integer> mSelectedDataList = new ArrayList<>();
        private List<String> mSelectedNames = new ArrayList<>();

        public OptGroupAdapter(OptionalStock stock, List<AccountInfo> dataList) {
            // A null group list becomes an empty one, so getItemCount returns 0 and no rows are
            // drawn.
            mDataList = dataList == null ? new ArrayList<AccountInfo>() : dataList;
            for (AccountInfo info : mDataList) {
                // Pre-selects every group that already holds this stock, adding its id and name in
                // list order.
                if (OptionalStockApi.hasOptionalItemWithFlag(context, stock.market, stock.code, info.level)) {
                    mSelectedDataList.add(info.level);
                    mSelectedNames.add(info.avatarUrl);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        @Override
        public void onClick(View v) {
            // The tag is the position set in onBindViewHolder; the size check skips a stale
            // position.
            if (v.getTag() != null) {
                int index = (int) v.getTag();
                if (index < mDataList.size()) {
                    Integer level = mDataList.get(index).level;
                    // level is a boxed Integer, so remove(level) removes by value rather than by
                    // index; the name is removed as the first equal string.
                    if (mSelectedDataList.contains(level)) {
                        mSelectedDataList.remove(level);
                        mSelectedNames.remove(mDataList.get(index).avatarUrl);
                    } else {
                        mSelectedDataList.add(level);
                        mSelectedNames.add(mDataList.get(index).avatarUrl);
                    }
                }
                // Redraws every row so that the checkmark and selected state match the lists.
                notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull OptGroupHolder holder, int position) {
            if (position < getItemCount()) {
                AccountInfo info = mDataList.get(position);
                holder.groupName.setText(info.avatarUrl);
                // A row counts as selected when its level is in the id list; the icon is hidden
                // with GONE rather than INVISIBLE.
                boolean selected = mSelectedDataList.contains(info.level);
                holder.groupName.setSelected(selected);
                holder.selectIC.setVisibility(selected ? View.VISIBLE : View.GONE);
                holder.itemView.setTag(position);
            }
        }

        @NonNull
        @Override
        public OptGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.up_optional_edit_opt_group_edit_item,
                    parent, false);
            // The adapter itself handles clicks for every row and tells rows apart by their
            // position tag.
            view.setOnClickListener(this);
            return new OptGroupHolder(view);
        }
    }

    private class OptGroupHolder extends RecyclerView.ViewHolder {
        TextView groupName;
        ImageView selectIC;
        public OptGroupHolder(@NonNull View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.up_optional_edit_opt_group_dialog_item_name);
            selectIC = itemView.findViewById(R.id.up_optional_edit_opt_group_dialog_item_select_ic);
        }
    }

    /**
     * 分组名是否有无效字符（中英文、数字除外算无效字符）
     *
     * @param name 分组名
     * @return 是否命中无效字符，true是
     */
    private boolean isInvalidGroupName(String name) {
        String regEx = "[^a-zA-Z0-9\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(name);
        return m.find();
    }

    /**
     * Receives the adapter's live selected-id list when done is clicked.
     */
    public interface OptGroupSelectListener {
        void onGroupsSelected(List<Integer> groupIds);
    }
}
