/*
 * Centered dialog that creates a new watch-list group from a typed name and then adds the given
 * stock to it. A confirm click validates the name, asks OptionalStockApi to create the group, and
 * on success broadcasts the new group locally and adds the stock; that second callback shows a
 * toast and closes the dialog. Errors before the add are shown in the hint view and leave the
 * dialog open. A character count under the field is refreshed on every edit.
 */
package com.velrodor.market.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.market.R;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.user.api.OptionalCountListener;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自选股 添加自选组
 *
 */
class NewOptGroupDialog implements View.OnClickListener, TextWatcher {
    protected Dialog dialog;
    private EditText nameEdit;
    private TextView confirmButton;
    private TextView errorHintView;
    private TextView countView;
    protected Context context;
    /**
     * Stock added once the group exists; its set code, code and name are passed to the add call.
     */
    private UPMarketData stockData;

    NewOptGroupDialog(Context context, UPMarketData stockData) {
        this.context = context;
        this.dialog = new Dialog(context, R.style.UPCommonDialogStyle);
        View view = View.inflate(context, R.layout.up_market_stock_new_opt_group_dialog_layout, null);
        dialog.setContentView(view);
        this.stockData = stockData;

        // Needs the inflated root, since it looks up the views and registers this object as click
        // and text listener.
        bindViews(view);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s.length() counts every character, including ones the confirm check rejects, e.g. "ab c"
        // shows 4.
        countView.setText(context.getString(R.string.up_market_sdi_group_name_length, s.length()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_sdi_new_opt_group_confirm) {
            final String name = nameEdit.getText().toString();
            if (!TextUtils.isEmpty(name)) {
                // Empty names never reach this check; e.g. "Tech 1" is rejected because of the
                // space.
                if (hasInvalidChars(name)) {
                    showErrorHint(R.string.up_market_group_name_error_tip);
                } else {
                    // Creates the group named by the input; the callback's code tells success (0)
                    // from failure and carries the new group's id.
                    OptionalStockApi.fetchUserData(context, name, new OptionalCountListener() {

                        @Override
                        public void onCountChanged(int code, final int groupId) {
                            if (code == 0) { // 添加自选组成功之后，添加到自选组
                                // 通知自选组界面更新
                                Intent intent = new Intent("action_optional_new_opt_group");
                                intent.putExtra("opt_group_id", groupId);
                                intent.putExtra("opt_group_name", name);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                // 添加到新建的自选组
                                OptionalStockApi.addOptionalItemWithFlag(context, stockData.setCode, stockData.code, stockData.name, groupId, new ResultCallback() {
                                    @Override
                                    public void onResult(int errorCode) {
                                        if (errorCode == 0) {
                                            ToastHelper.makeText(context, context.getString(R.string.up_market_add_stock_success), 0).show();
                                        } else {
                                            ToastHelper.makeText(context, R.string.up_market_optional_add_failed, 0).show();
                                        }
                                        // Dismissed whether or not the stock was added, so the
                                        // toast is the only result shown.
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                if (code == -4) { // 自选组已存在
                                    showErrorHint(R.string.up_market_opt_group_exist);
                                } else {
                                    showErrorHint(R.string.up_market_add_opt_group_failed);
                                }
                            }
                        }
                    });
                }
            } else {
                showErrorHint(R.string.up_market_sdi_new_opt_group_hint);
            }
        } else {
            // The only other registered view is cancel, which closes the dialog without creating
            // anything.
            dialog.dismiss();
        }
    }

    private void bindViews(View view) {
        nameEdit = view.findViewById(R.id.up_market_stock_new_opt_group_edit_text);
        confirmButton = view.findViewById(R.id.up_market_sdi_new_opt_group_confirm);
        nameEdit.addTextChangedListener(this);
        confirmButton.setOnClickListener(this);
        View cancelView = view.findViewById(R.id.up_market_sdi_new_opt_group_cancel);
        cancelView.setOnClickListener(this);
        errorHintView = view.findViewById(R.id.up_market_stock_error_hint);
        countView = view.findViewById(R.id.up_market_stock_input_count);
        countView.setText(context.getString(R.string.up_market_sdi_group_name_length, 0));
    }

    private boolean hasInvalidChars(String name) {
        // Matches any single character that is not an ASCII letter, an ASCII digit, or in the CJK
        // range U+4E00 to U+9FA5; one match is enough to reject the name.
        String regex = "[^a-zA-Z0-9\u4e00-\u9fa5]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(name);
        return matcher.find();
    }

    public void showDialog() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        }
    }

    public void showErrorHint(int msgId) {
        // Nothing in this class hides the hint again; later errors only replace its text.
        errorHintView.setVisibility(View.VISIBLE);
        errorHintView.setText(context.getString(msgId));
    }
}
