/*
 * Centered dialog that collects a new group name for a stock. Confirm validates the text and, if
 * it passes, asks OptionalStockApi to create the group with a GroupCreateCallback. That callback
 * later either shows an error here through showError, or adds the stock and closes the dialog. The
 * count label is updated after each edit.
 */
package com.velrodor.search.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.velrodor.sdk.market.UPMarketData;
import com.gooao.app.android.R;
import com.velrodor.user.api.OptionalStockApi;

import java.util.regex.Pattern;

class UPSearchNewOptGroupDialog implements View.OnClickListener, TextWatcher {
    protected Context context;
    protected Dialog dialog;
    private EditText inputEdit;
    private TextView confirmButton;
    private TextView errorHint;
    /**
     * GroupCreateCallback reads this field, along with context and dialog, to add the stock to the
     * new group.
     */
    UPMarketData marketData;
    private TextView countText;

    UPSearchNewOptGroupDialog(Context context, UPMarketData marketData) {
        this.context = context;
        dialog = new Dialog(context, R.style.UPCommonDialogStyle);
        View view = View.inflate(context, R.layout.up_search_stock_new_opt_group_dialog_layout, null);
        dialog.setContentView(view);
        this.marketData = marketData;
        initViews(view);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.up_search_sdi_new_opt_group_confirm) {
            String charSequence = inputEdit.getText().toString();
            // Empty input shows the input hint text as the error. Non-empty input must pass the
            // character check before any request is sent.
            if (!TextUtils.isEmpty(charSequence)) {
                if (hasInvalidChars(charSequence)) {
                    showError(R.string.up_search_group_name_error_tip);
                } else {
                    OptionalStockApi.fetchUserData(context, charSequence, new GroupCreateCallback(this, charSequence));
                }
            } else {
                showError(R.string.up_search_sdi_new_opt_group_hint);
            }
        } else {
            // Only confirm and cancel use this listener, so any other id here means cancel.
            dialog.dismiss();
        }
    }

    private void initViews(View view) {
        inputEdit = view.findViewById(R.id.up_search_stock_new_opt_group_edit_text);
        confirmButton = view.findViewById(R.id.up_search_sdi_new_opt_group_confirm);
        inputEdit.addTextChangedListener(this);
        confirmButton.setOnClickListener(this);
        view.findViewById(R.id.up_search_sdi_new_opt_group_cancel).setOnClickListener(this);
        errorHint = view.findViewById(R.id.up_search_stock_error_hint);
        countText = view.findViewById(R.id.up_search_stock_input_count);
        countText.setText(context.getString(R.string.up_search_sdi_group_name_length, 0));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts UTF-16 units, so each character in the allowed CJK range counts as one.
        countText.setText(context.getString(R.string.up_search_sdi_group_name_length, s.length()));
    }

    // 只允许字母、数字和汉字
    private boolean hasInvalidChars(String strs) {
        // The pattern matches any character outside ASCII letters, digits and the range
        // U+4E00–U+9FA5. A single match rejects the name, e.g. "ab 1" fails on the space.
        Pattern compile = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]");
        return compile.matcher(strs).find();
    }

    public void show() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        }
    }

    public void showError(int stringId) {
        // Makes the hint visible and replaces its text with the given string resource.
        errorHint.setVisibility(View.VISIBLE);
        errorHint.setText(context.getString(stringId));
    }
}
