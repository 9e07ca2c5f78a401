/*
 * Edit screen for one watchlist group, where rows are selected for deletion or dragged to reorder.
 * initView resolves the group, falling back to group 0, loads its stocks from OptionalGroupManager
 * and hands them to a UPOptionalEditAdapter tied to an ItemTouchHelper; the adapter's selection
 * callbacks drive the select-all and delete controls. Group -2003 loads and saves held stocks
 * through the hold_datas preference, and groups 2000 and 2001 are read as filtered views of group
 * 0. A watchlist change or the default-group broadcast reloads the rows and may open a merge
 * prompt once OptionalStockApi.updateUserInfo answers. mContext is set in onCreate, which must run
 * before initView.
 */
package com.velrodor.optional.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.optional.adapter.UPOptionalEditAdapter;
import com.velrodor.optional.entity.UPOptionalData;
import com.velrodor.optional.util.OptionalGroupManager;
import com.velrodor.optional.util.SharedPrefsUtils;
import com.velrodor.sdk.user.entity.AccountInfo;
import com.velrodor.sdk.user.entity.OptionalStock;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.user.api.OptionalDataChangeListener;
import com.velrodor.user.api.OptionalListCallback;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.user.api.UserApi;

import java.util.ArrayList;
import java.util.List;

public class UPOptionalEditOptFragment extends UPCommonFragment implements View.OnClickListener
        , DragStartListener, UPOptionalEditAdapter.OnOptionalEditListener, OptionalDataChangeListener {
    /**
     * Group shown; it becomes 0 when the group can't be found, and -2003 selects the holdings
     * path.
     */
    private int mGroupId;
    private TextView mSelectTextView;
    private TextView mDeleteTextView;
    private TextView mEditNoData;
    private TextView mGroupLabelView;
    private TextView mLastHoldImportTimeView;

    private UPOptionalEditAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * List handed to the adapter, and serialized into hold_datas after a holdings delete.
     */
    private List<OptionalStock> mOptionalDatas;
    private String mHoldString;
    private Context mContext;
    private String mLastHoldImportTime;
    private boolean mHoldDataChanged;
    private MessageDialog mMergeDialog;
    private Button mOptionalDelete;
    /**
     * Holdings rows with market data, filled only for group -2003; onDestroy writes hold_datas
     * from it when mHoldDataChanged is set.
     */
    private List<UPOptionalData> mAllOptionalDatas;


    /**
     * 构造方法
     */
    public static UPOptionalEditOptFragment newInstance(int groupId, String groupName) {
        // Stores groupId and groupName straight into fields; the name is kept in mHoldString.
        UPOptionalEditOptFragment f = new UPOptionalEditOptFragment();
        f.mGroupId = groupId;
        f.mHoldString = groupName;
        return f;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_optional_edit_opt_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return getString(R.string.up_optional_fragment_title_edit_opt);
    }

    @Override
    public void initView(View rootView) {
        // If findGroup returns null for the id, the id becomes 0 and the lookup is repeated, so
        // later loads and getFixGroupId use group 0.
        AccountInfo group = OptionalGroupManager.findGroup(mContext, mGroupId);
        if (group == null) {
            mGroupId = 0;
            group = OptionalGroupManager.findGroup(mContext, mGroupId);
        }
        mGroupLabelView = (TextView) rootView.findViewById(R.id.up_optional_group);
        mGroupLabelView.setText(group.avatarUrl);

        TextView waringTitle = rootView.findViewById(R.id.up_market_warning_title);
        TextView titleTextView = (TextView) rootView.findViewById(R.id.up_market_edit_title);
        RecyclerView optSortRecyclerView = (RecyclerView) rootView.findViewById(R.id.up_market_recycler_view);
        View bottomLayout = rootView.findViewById(R.id.up_optional_edit_opt_bottom_layout);
        mOptionalDelete = rootView.findViewById(R.id.up_optional_delete_btn);
        isHoldGroup();
        // The delete button starts visible only for the holdings group; onSelectedChanged later
        // shows it whenever rows are selected and hides it when none are.
        bottomLayout.setVisibility(View.GONE);
        mOptionalDelete.setVisibility(isHoldGroup() ? View.VISIBLE : View.GONE);
        mOptionalDelete.setOnClickListener(this);

        mSelectTextView = (TextView) rootView.findViewById(R.id.up_market_select_all_text);
        mDeleteTextView = (TextView) rootView.findViewById(R.id.up_market_delete_text);
        mSelectTextView.setText(getString(R.string.up_optional_select_all));
        mDeleteTextView.setText(getString(R.string.up_optional_delete));
        mSelectTextView.setOnClickListener(this);
        mDeleteTextView.setOnClickListener(this);
        // Stays disabled until a selection exists.
        mDeleteTextView.setEnabled(false);

        mEditNoData = (TextView) rootView.findViewById(R.id.optional_edit_no_data);
        // Makes sure both lists are non-null before the branches below read or fill them.
        if (mAllOptionalDatas == null) {
            mAllOptionalDatas = new ArrayList<>();
        }

        if (mOptionalDatas == null) {
            mOptionalDatas = new ArrayList<>();
        }

        // Holdings: mAllOptionalDatas comes from getHoldDatas, and the stock of each row is
        // appended to mOptionalDatas in order, so three held rows give three adapter rows. Other
        // groups replace mOptionalDatas with the result of getOptionalListByGroupId.
        if (isHoldGroup()) {
            mAllOptionalDatas = OptionalGroupManager.getHoldDatas(mContext);
            initHoldMenu(rootView);
            if (mAllOptionalDatas.size() == 0) {
                mEditNoData.setVisibility(View.VISIBLE);
                mEditNoData.setText(getString(R.string.up_optional_edit_no_holddata));
            } else {
                //更新下mOptionalDatas信息
                for (int i = 0; i < mAllOptionalDatas.size(); i++) {
                    mOptionalDatas.add(mAllOptionalDatas.get(i).optionalData);
                }
            }
        } else {
            mOptionalDatas = getOptionalListByGroupId();
            if (mOptionalDatas.size() == 0) {
                mEditNoData.setVisibility(View.VISIBLE);
                mEditNoData.setText(getString(R.string.up_optional_edit_no_data));
            } else {
                mEditNoData.setVisibility(View.GONE);
            }
        }

        // Select-all is usable only when there is at least one row.
        if (mOptionalDatas == null || mOptionalDatas.isEmpty()) {
            mSelectTextView.setEnabled(false);
        } else {
            mSelectTextView.setEnabled(true);
        }

        // The adapter gets getFixGroupId, so groups 2000 and 2001 are passed as 0.
        mAdapter = new UPOptionalEditAdapter(mContext, getFixGroupId(), mOptionalDatas, this);
        mAdapter.setOnOptionalEditListener(this);
        optSortRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        optSortRecyclerView.addItemDecoration(new UPDividerItemDecoration(mContext));
        optSortRecyclerView.setAdapter(mAdapter);

        UPSimpleItemTouchHelperCallback callback = new UPSimpleItemTouchHelperCallback(mAdapter);
        // The helper is built on a callback over the adapter; onStartDrag forwards drags to this
        // same helper.
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(optSortRecyclerView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The delete text and the delete button run the same confirm flow, and only the button's
        // dialog adds a title. With no row selected, nothing is deleted and a toast is shown.
        if (id == R.id.up_market_delete_text) {
            if (mAdapter.getSelectedCount() == 0) {
                ToastHelper.makeText(mContext, R.string.up_optional_no_delete_item_tips, Toast.LENGTH_SHORT).show();
            } else {
                MessageDialog dialog = new MessageDialog(mContext);
                dialog.setMessage(getString(R.string.up_optional_delete_tips));
                dialog.setPositiveButton(getString(R.string.up_optional_delete_yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After removal, the empty text shows when no rows remain. For holdings,
                        // mOptionalDatas is serialized and written to hold_datas at once; other
                        // groups save nothing here.
                        mAdapter.deleteSelectedItems();
                        mEditNoData.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        if (isHoldGroup()) {
                            mEditNoData.setText(getString(R.string.up_optional_edit_no_holddata));
                            SharedPrefsUtils.putPref(mContext, "UP_OPTIONAL_DATA", "hold_datas", OptionalGroupManager.serializeStocks(mOptionalDatas));
                        } else {
                            mEditNoData.setText(getString(R.string.up_optional_edit_no_data));
                        }
                    }
                });
                dialog.setNegativeButton(getString(R.string.up_optional_delete_no), null);
                dialog.show();
            }
        } else if (id == R.id.up_market_select_all_text) {
            int resId;
            // When every row is selected, all are cleared, otherwise all are selected; for example
            // 1 of 3 selected becomes 3 of 3.
            if (mAdapter.getItemCount() == mAdapter.getSelectedCount()) {
                mAdapter.selectAll(false);
                resId = R.drawable.up_common_check_off;
            } else {
                mAdapter.selectAll(true);
                resId = R.drawable.up_common_check_on;
            }
            mSelectTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(resId), null, null, null);
        } else if (id == R.id.up_optional_import_hold) {
            // Import only writes 0 under the key mImportFLag in the mImportFLag preferences.
            SharedPrefsUtils.putPref(mContext, "mImportFLag", "mImportFLag", 0);//清除
        } else if (id == R.id.up_optional_delete_btn) {
            if (mAdapter.getSelectedCount() == 0) {
                ToastHelper.makeText(mContext, R.string.up_optional_no_delete_item_tips, Toast.LENGTH_SHORT).show();
            } else {
                MessageDialog dialog = new MessageDialog(mContext);
                dialog.setTitle("提示");
                dialog.setMessage(getString(R.string.up_optional_delete_tips));
                dialog.setPositiveButton(getString(R.string.up_optional_delete_yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapter.deleteSelectedItems();
                        mEditNoData.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        if (isHoldGroup()) {
                            mEditNoData.setText(getString(R.string.up_optional_edit_no_holddata));
                            SharedPrefsUtils.putPref(mContext, "UP_OPTIONAL_DATA", "hold_datas", OptionalGroupManager.serializeStocks(mOptionalDatas));
                        } else {
                            mEditNoData.setText(getString(R.string.up_optional_edit_no_data));
                        }
                    }
                });
                dialog.setNegativeButton(getString(R.string.up_optional_delete_no), null);
                dialog.show();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is captured here and used by initView, the listeners and onDestroy.
        mContext = getContext();
        // Registers for the default-group broadcast and for watchlist changes; onDestroy removes
        // both when mContext is set.
        registerLocalReceiver(mContext, "action_optional_default_group_state_changed");

        OptionalStockApi.registerOptionalListener(mContext, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mContext) {
            unregisterLocalReceiver(mContext);
            OptionalStockApi.unregisterOptionalListener(mContext, this);
        }
        if (null != mAdapter) {
            // completeEdit is called on the adapter whenever one was created.
            mAdapter.completeEdit();
        }
        // A holdings delete is written at once from the rows left; here holdings are written back
        // only when mHoldDataChanged is set, from mAllOptionalDatas.
        if (mHoldDataChanged) {//持仓数据更新
            SharedPrefsUtils.putPref(mContext, "UP_OPTIONAL_DATA", "hold_datas",
                    OptionalGroupManager.serializeHoldData(mAllOptionalDatas));
        }
    }

    @Override
    public void onLocalReceive(Context context, Intent intent) {
        super.onLocalReceive(context, intent);
        final String action = intent.getAction();
        // The default-group broadcast reloads through the same path as a watchlist change, passing
        // null as the list.
        if ("action_optional_default_group_state_changed".equals(action)) {
            onOptionalDataChange(null);
        }
    }

    @Override
    public void onOptionalDataChange(List<OptionalStock> list) {
        List<AccountInfo> groupInfoList = OptionalGroupManager.getAllGroups(mContext);
        if (!OptionalGroupManager.containsGroup(mGroupId, groupInfoList)) {//当前分组不存在, 回到默认分组
            mGroupId = 0;
            AccountInfo group = OptionalGroupManager.findGroup(mContext, mGroupId);
            mGroupLabelView.setText(group.avatarUrl);
        }
        List<OptionalStock> optData = null;
        if (isHoldGroup()) {
            // Holdings reload through getHoldStocks, and mAllOptionalDatas is left as it was.
            optData = OptionalGroupManager.getHoldStocks(mContext);
        } else {
            optData = getOptionalListByGroupId();
        }


        if (mSelectTextView != null) {
            if (optData == null || optData.isEmpty()) {
                mSelectTextView.setEnabled(false);
            } else {
                mSelectTextView.setEnabled(true);
            }
        }

        if (mEditNoData != null) {
            if (optData.size() == 0) {
                mEditNoData.setVisibility(View.VISIBLE);
                if (isHoldGroup()) {
                    mEditNoData.setText(getString(R.string.up_optional_edit_no_holddata));
                } else {
                    mEditNoData.setText(getString(R.string.up_optional_edit_no_data));
                }
            } else {
                mEditNoData.setVisibility(View.GONE);
            }
        }

        // The merge check runs on every reload, before the adapter gets the new rows.
        checkOptionalMerge();

        // mOptionalDatas stays the adapter's list, which a holdings delete writes back.
        mOptionalDatas = optData;
        if (mAdapter != null) {
            // Clears the selection on the old rows, then swaps in the new list.
            mAdapter.selectAll(false);
            mAdapter.setData(optData);
        }
    }

    /**
     * Shows at most one merge dialog at a time by returning while one is showing. Otherwise it
     * calls OptionalStockApi.updateUserInfo, and the callback builds or reuses a non-cancelable
     * dialog that saves or gives up the returned list.
     */
    private void checkOptionalMerge() {
        if (mMergeDialog != null && mMergeDialog.isShowing()) {
            return;
        }

        OptionalStockApi.updateUserInfo(mContext, new OptionalListCallback() {
            @Override
            public void onResult(final List<OptionalStock> optionalList) {
                // The callback can arrive after the fragment detaches, and getString and the
                // dialog need it attached.
                if (!isAdded()) return;

                if (mMergeDialog == null) {
                    mMergeDialog = new MessageDialog(mContext);
                }
                mMergeDialog.setCancelable(false);
                mMergeDialog.setMessage(getString(R.string.up_optional_merge_tips));
                mMergeDialog.setPositiveButton(getString(R.string.up_optional_save), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the field lets the next check build a new dialog.
                        mMergeDialog = null;

                        OptionalStockApi.reorderOptionalList(mContext, optionalList, new ResultCallback() {
                            @Override
                            public void onResult(int result) {
                                if (!isAdded()) return;
                                // Result codes map to toasts: -1 means failed, -2 means over the
                                // limit, and any other value means success.
                                int resId = R.string.up_optional_add_success;
                                if (result == -1) {
                                    resId = R.string.up_optional_add_failed;
                                } else if (result == -2) {
                                    resId = R.string.up_optional_add_more_than_limit;
                                }
                                ToastHelper.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

                mMergeDialog.setNegativeButton(getString(R.string.up_optional_give_up), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 传null取消合并
                        OptionalStockApi.reorderOptionalList(mContext, null, null);
                        mMergeDialog = null;
                    }
                });

                mMergeDialog.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isHoldGroup();
    }

    @Override
    public void onSelectedChanged() {
        int itemCount = mAdapter.getItemCount();
        int selectCount = mAdapter.getSelectedCount();
        // isAllSelect means the control offers select-all. It is true when the list is empty or
        // not every row is selected, and false when all are. For example, 4 rows with 4 selected
        // give false, which shows cancel with the checked icon.
        boolean isAllSelect = itemCount == 0 ? true : selectCount >= itemCount ? false : true; //是否显示全选

        //checkbox 全选状态
        mSelectTextView.setText(isAllSelect ? getString(R.string.up_optional_select_all) : getString(R.string.up_optional_cancel));
        int resId = isAllSelect ? R.drawable.up_optional_check_off : R.drawable.up_optional_check_on;
        mSelectTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(resId), null, null, null);

        mSelectTextView.setEnabled(itemCount == 0 ? false : true);
        // With no selection, the delete text is reset and disabled and the button is hidden.
        // Otherwise the button shows the count, so 2 selected fills up_optional_delete_count with
        // 2.
        if (selectCount == 0) {
            mDeleteTextView.setText(getString(R.string.up_optional_delete));
            mDeleteTextView.setEnabled(false);
            mOptionalDelete.setVisibility(View.GONE);
        } else {
            mOptionalDelete.setVisibility(View.VISIBLE);
            mOptionalDelete.setText(getString(R.string.up_optional_delete_count, selectCount));
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    private boolean isHoldGroup() {
        // Group -2003 takes the holdings path: rows come from the hold data and deletes are saved
        // under hold_datas.
        return mGroupId == -2003;
    }

    private void initHoldMenu(View rootView) {
        // Shows the holdings menu, routes the import button to onClick, and shows the last import
        // time only when hold_datas_last_import_time is non-empty.
        View menuLayout = rootView.findViewById(R.id.up_optional_hold_menu_layout);
        menuLayout.setVisibility(View.VISIBLE);
        menuLayout.setBackgroundColor(Color.TRANSPARENT);
        View importButton = rootView.findViewById(R.id.up_optional_import_hold);
        importButton.setOnClickListener(this);
        mLastHoldImportTimeView = (TextView) rootView.findViewById(R.id.up_optional_last_import_hold_time);
        String lastHoldImportTime = SharedPrefsUtils.getPref(mContext, "UP_OPTIONAL_DATA", "hold_datas_last_import_time", "");
        if (TextUtils.isEmpty(lastHoldImportTime)) {
            mLastHoldImportTimeView.setVisibility(View.GONE);
        } else {
            mLastHoldImportTimeView.setText(getString(R.string.up_optional_hold_import_time, lastHoldImportTime));
            mLastHoldImportTimeView.setVisibility(View.VISIBLE);
        }
    }

    private String getUserUID() {
        // Returns the current user's account, or an empty string when there is no user.
        UPUser user = UserApi.getUser(mContext);
        return user != null ? user.getAccount() : "";
    }

    private int getFixGroupId() {
        // Maps 2000 and 2001 to group 0 and returns any other id unchanged, so 5 stays 5.
        return mGroupId == 2000
                || mGroupId == 2001
                ? 0 : mGroupId;
    }

    private List<OptionalStock> getOptionalListByGroupId() {
        // For ordinary ids, returns the list from getStocksInGroup as is. For 2000 and 2001, it
        // keeps in a new list only the group-0 stocks for which isStockInGroup(mGroupId,
        // stock.groupId) is true.
        List<OptionalStock> optData = new ArrayList<>();
        List<OptionalStock> optionalStocks = OptionalGroupManager.getStocksInGroup(mContext, getFixGroupId());
        if (mGroupId != 2000
                && mGroupId != 2001) {
            optData = optionalStocks;
        } else {
            for (OptionalStock stockInfo : optionalStocks) {
                if (OptionalGroupManager.isStockInGroup(mGroupId, stockInfo.groupId)) {
                    optData.add(stockInfo);
                }
            }
        }
        return optData;
    }
}
