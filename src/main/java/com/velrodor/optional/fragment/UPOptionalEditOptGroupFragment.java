/*
 * Lets the user manage stock groups on one screen: it toggles built-in groups, then creates,
 * renames, deletes and drag-reorders custom groups. initView builds two lists, one for the fixed
 * groups from OptionalGroupManager and one draggable list of custom groups. User actions go
 * through OptionalStockApi, and the UI does not change the list directly. Changes come back
 * through onOptionalDataChange, which reloads the custom groups, updates the empty-state layout
 * and then checks whether a merge prompt is needed. The listener is registered in onCreate and
 * removed in onDestroy, and onStop ends any edit mode still open in the adapter.
 */
package com.velrodor.optional.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.recyclerview.touchhelper.DragStartListener;
import com.velrodor.base.ui.recyclerview.touchhelper.UPSimpleItemTouchHelperCallback;
import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.base.ui.widget.UPStickyScrollView;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.optional.adapter.UPOptionalCustomGroupAdapter;
import com.velrodor.optional.adapter.UPOptionalDefaultGroupAdapter;
import com.velrodor.optional.dialog.OptGroupNameDialog;
import com.velrodor.optional.util.OptionalGroupManager;
import com.velrodor.sdk.user.entity.AccountInfo;
import com.velrodor.sdk.user.entity.OptionalStock;
import com.velrodor.user.api.OptionalCountListener;
import com.velrodor.user.api.OptionalDataChangeListener;
import com.velrodor.user.api.OptionalListCallback;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class UPOptionalEditOptGroupFragment extends UPCommonFragment implements UPOptionalCustomGroupAdapter.OnGroupEditListener, View.OnClickListener, DragStartListener, OptionalDataChangeListener {
    private RecyclerView mCustomGroupView;
    private UPOptionalCustomGroupAdapter mCustomGroupAdapter;
    private UPOptionalDefaultGroupAdapter mDefaultGroupAdapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Enabled state of each built-in group as read in initView, in the same order as
     * OptionalGroupManager.groupIds.
     */
    private List<Boolean> mOldStates;
    /**
     * Set once in onCreate; initView, the dialogs and every OptionalStockApi call rely on it.
     */
    private Context mContext;

    private UPStickyScrollView mUPStickyScrollView;
    private TextView mOptionalNoGroup;
    private LinearLayout mOptionalLayout;

    /**
     * Kept as a field so checkOptionalMerge can tell whether a merge prompt is already on screen;
     * the dialog's own buttons set it back to null.
     */
    private MessageDialog mMergeDialog;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_optional_edit_opt_group_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return getString(R.string.up_optional_fragment_title_opt_group);
    }

    @Override
    public void initView(View rootView) {
        // The arrays below all line up by index with groupIds, and groupNameResIds must be at
        // least as long. For example, index 2 holds the third group's id, its name and its enabled
        // flag.
        int groupCount = OptionalGroupManager.groupIds.length;
        mOldStates = new ArrayList<>(groupCount);
        String[] groupNames = new String[groupCount];
        boolean[] groupStates = new boolean[groupCount];
        for (int i = 0; i < groupCount; i++) {
            boolean isGroupEnabled = OptionalGroupManager.isGroupEnabled(mContext, OptionalGroupManager.groupIds[i]);
            mOldStates.add(isGroupEnabled);
            groupNames[i] = getString(OptionalGroupManager.groupNameResIds[i]);
            groupStates[i] = isGroupEnabled;
        }
        mDefaultGroupAdapter = new UPOptionalDefaultGroupAdapter(mContext, OptionalGroupManager.groupIds, groupNames, groupStates);
        RecyclerView rvDefaultGroup = (RecyclerView) rootView.findViewById(R.id.up_optional_group_default);
        rvDefaultGroup.setLayoutManager(new LinearLayoutManager(mContext));
        rvDefaultGroup.setAdapter(mDefaultGroupAdapter);

        // Custom groups are loaded once here; later changes arrive only through
        // onOptionalDataChange, which replaces the adapter's list.
        mCustomGroupAdapter = new UPOptionalCustomGroupAdapter(mContext, OptionalGroupManager.getCustomGroups(mContext));
        mCustomGroupAdapter.setOnItemGroupEditListener(this);
        mCustomGroupAdapter.setOnStartDragListener(this);
        mCustomGroupView = (RecyclerView) rootView.findViewById(R.id.up_optional_rv);
        mCustomGroupView.setLayoutManager(new LinearLayoutManager(mContext));
        mCustomGroupView.setAdapter(mCustomGroupAdapter);

        // The callback takes the adapter as its argument, so drag moves are applied to it. Drags
        // start only when onStartDrag calls startDrag.
        UPSimpleItemTouchHelperCallback itemTouchHelperCallback = new UPSimpleItemTouchHelperCallback(mCustomGroupAdapter);
        mItemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        mItemTouchHelper.attachToRecyclerView(mCustomGroupView);

        rootView.findViewById(R.id.up_optional_new_group).setOnClickListener(this);
        mUPStickyScrollView = (UPStickyScrollView) rootView.findViewById(R.id.up_optional_UPStickyScrollView);
        mOptionalNoGroup = (TextView) rootView.findViewById(R.id.up_optional_no_group);
        mOptionalLayout = (LinearLayout) rootView.findViewById(R.id.up_optional_layout);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_optional_new_group) {
            final OptGroupNameDialog dialog = new OptGroupNameDialog(mContext);
            dialog.setConfirmListener(new OptGroupNameDialog.ConfirmListener() {
                @Override
                public void onConfirm(String groupName) {
                    if (!TextUtils.isEmpty(groupName)) {
                        // Names are checked locally before any network call. For example, "my
                        // group" contains a space, so it fails and the error tip shows without
                        // calling the API.
                        if (InitExpression(groupName)) {
                            dialog.showError(R.string.up_optional_group_name_error_tip);
                        } else {
                            // The dialog stays open until the callback reports a result. On -4 it
                            // shows the name-exists tip. On 0 it closes. Any other code leaves it
                            // open with no message.
                            OptionalStockApi.fetchUserData(mContext, groupName, new OptionalCountListener() {
                                @Override
                                public void onCountChanged(int result, int count) {
                                    if (result == -4) {
                                        dialog.showError(R.string.up_optional_group_name_exist_tip);
                                    } else if (result == 0) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                        }
                    } else {
                        // An empty name never reaches the character check or the API.
                        dialog.showError(R.string.up_optional_modify_group_text);
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before any view exists, means onOptionalDataChange can run before
        // initView. That is why it null-checks the view fields.
        mContext = getContext();
        OptionalStockApi.registerOptionalListener(mContext, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mContext can be null if getContext() returned null in onCreate. In that case nothing was
        // registered, so nothing is removed.
        if (mContext != null) {
            unregisterLocalReceiver(mContext);
            OptionalStockApi.unregisterOptionalListener(mContext,this);
        }
    }

    @Override
    public void onItemDeleted(final AccountInfo group, int position) {
        MessageDialog messageDialog = new MessageDialog(mContext);
        messageDialog.setMessage(getString(R.string.up_optional_group_remove_text));
        messageDialog.setNegativeButton(getString(R.string.up_optional_delete_no), null);
        messageDialog.setPositiveButton(getString(R.string.up_optional_delete_yes), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter list may have changed while the dialog was open. The group is
                // deleted only if it is still present, and this check uses AccountInfo.equals.
                List<AccountInfo> list = mCustomGroupAdapter.getDataList();
                if (list.contains(group)) {
                    // The list is not edited here. The removal shows up through
                    // onOptionalDataChange, and the toast appears only when the result is 0.
                    OptionalStockApi.updateOptionalItem(mContext, group, true, new OptionalCountListener() {
                        @Override
                        public void onCountChanged(int result, int count) {
                            if (result == 0) {
                                ToastHelper.makeText(mContext, R.string.up_optional_delete_toast, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
        messageDialog.show();
    }

    @Override
    public void onItemEdited(final AccountInfo resultGroup, int position) {
        if (resultGroup != null) {
            // avatarUrl holds the group's current name and is shown as the dialog's starting text.
            final OptGroupNameDialog dialog = new OptGroupNameDialog(mContext, getString(R.string.up_optional_edit_opt_group_dialog_title), resultGroup.avatarUrl, getString(R.string.up_optional_new_opt_group_hint));
            dialog.setConfirmListener(new OptGroupNameDialog.ConfirmListener() {
                @Override
                public void onConfirm(String newGroupName) {
                    if (TextUtils.isEmpty(newGroupName)) {
                        dialog.showError(R.string.up_optional_modify_group_text);
                    } else if (!resultGroup.avatarUrl.equals(newGroupName)) {
                        // A new AccountInfo carries the new name together with every other field
                        // copied from resultGroup. resultGroup itself is left unchanged until the
                        // data-change callback reloads the list.
                        AccountInfo group = new AccountInfo();
                        group.avatarUrl = newGroupName;
                        group.level = resultGroup.level;
                        group.signature = resultGroup.signature;
                        group.expireTime = resultGroup.expireTime;
                        group.createTime = resultGroup.createTime;
                        group.verified = resultGroup.verified;
                        group.status = resultGroup.status;
                        group.nickname = resultGroup.nickname;
                        group.updateTime = resultGroup.updateTime;
                        if (InitExpression(newGroupName)) {
                            dialog.showError(R.string.up_optional_group_name_error_tip);
                        } else {
                            // Result handling matches group creation: -4 shows the name-exists
                            // tip, 0 closes the dialog, and other codes leave it open.
                            OptionalStockApi.modifyOptionalItem(mContext, group, new OptionalCountListener() {
                                @Override
                                public void onCountChanged(int result, int count) {
                                    if (result == -4) {
                                        dialog.showError(R.string.up_optional_group_name_exist_tip);
                                    } else if (result == 0) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                        }
                    } else {
                        dialog.showError(R.string.up_optional_group_name_exist_tip);
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // mItemTouchHelper is set only in initView, so a drag request must not arrive before the
        // views are built.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onOptionalDataChange(List<OptionalStock> optionalList) {
        // The list is re-read from OptionalGroupManager instead of being taken from optionalList,
        // which is not used here.
        List<AccountInfo> groupList = OptionalGroupManager.getCustomGroups(mContext);
        LinearLayout.LayoutParams layoutParams;
        // With no custom groups, the empty-state text is shown and the container wraps its
        // content. Otherwise the text is hidden and the container fills its parent.
        if (groupList.size() == 0) {
            if (mOptionalNoGroup != null) {
                mOptionalNoGroup.setVisibility(View.VISIBLE);
            }
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            if (mOptionalNoGroup != null) {
                mOptionalNoGroup.setVisibility(View.GONE);
            }
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        if (mOptionalLayout != null) {
            mOptionalLayout.setLayoutParams(layoutParams);
            mOptionalLayout.invalidate();
        }
        if (mCustomGroupAdapter != null) {
            mCustomGroupAdapter.setDataList(groupList);
        }
        // Runs on every data change, so each change may lead to a merge prompt.
        checkOptionalMerge();
    }

    private void checkOptionalMerge() {
        // Stops a second prompt from being stacked while one is showing. A dialog that exists but
        // is hidden is reused below.
        if (mMergeDialog != null && mMergeDialog.isShowing()) {
            return;
        }
        OptionalStockApi.updateUserInfo(mContext, new OptionalListCallback() {
            @Override
            public void onResult(final List<OptionalStock> optionalList) {
                // The callback can arrive after the fragment is detached. At that point getString
                // would throw, so the work is dropped.
                if (!isAdded()) return;

                if(mMergeDialog==null) {
                    mMergeDialog = new MessageDialog(mContext);
                }
                // The prompt cannot be dismissed by back or an outside tap, so the user must pick
                // save or give up.
                mMergeDialog.setCancelable(false);
                mMergeDialog.setMessage(getString(R.string.up_optional_merge_tips));
                mMergeDialog.setPositiveButton(getString(R.string.up_optional_save), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the field first lets the next check build a fresh dialog.
                        mMergeDialog = null;

                        // Saves the list received in this callback. The toast reports the result:
                        // -1 shows failed, -2 shows over the limit, and any other value shows
                        // success.
                        OptionalStockApi.reorderOptionalList(mContext, optionalList, new ResultCallback() {
                            @Override
                            public void onResult(int result) {
                                // The fragment may be gone by the time the save returns, so no
                                // toast is made then.
                                if (!isAdded()) return;

                                int message = R.string.up_optional_add_success;
                                if (result == -1) {
                                    message = R.string.up_optional_add_failed;
                                } else if (result == -2) {
                                    message = R.string.up_optional_add_more_than_limit;
                                }
                                ToastHelper.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
                mMergeDialog.setNegativeButton(getString(R.string.up_optional_give_up), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Giving up still calls reorderOptionalList, but with a null list and no
                        // callback, so no result is reported.
                        OptionalStockApi.reorderOptionalList( mContext,null,null);
                        mMergeDialog = null;
                    }
                });
                mMergeDialog.show();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mCustomGroupAdapter != null) {
            // Ends edit mode when the screen leaves view.
            mCustomGroupAdapter.completeEdit();
        }
    }

    // true when the name contains anything other than letters, digits or CJK characters
    private boolean InitExpression(String str) {
       // For example, "Tech01" has no match and gives false, while "Tech-01" matches "-" and gives
       // true. Callers treat true as an invalid name.
       Pattern pattern = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]");
        return  pattern.matcher(str).find();
    }
}
