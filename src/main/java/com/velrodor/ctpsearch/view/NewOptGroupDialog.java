/*
 * Centered dialog for naming a new group. A text watcher keeps a character counter current.
 * Confirm validates the name and calls OptionalStockApi.fetchUserData with a NewGroupCallback to
 * create the group, and validation or creation errors appear in an inline hint. context, dialog
 * and marketData are package-visible because the callbacks read them to toast, add the stock and
 * dismiss.
 */
package com.velrodor.ctpsearch.view;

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

import com.gooao.app.android.R;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.user.api.OptionalStockApi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class NewOptGroupDialog implements View.OnClickListener, TextWatcher {
    protected Dialog dialog;           //弹框container
    protected Context context;
    private EditText nameEditText;
    private TextView confirmButton;
    private TextView errorHintView;
    private TextView countView;
    UPMarketData marketData;

    /**
     * marketData is not used here; the callbacks read it later to add the stock to the created
     * group.
     */
    NewOptGroupDialog(Context context, UPMarketData marketData) {
        this.context = context;
        dialog = new Dialog(context, R.style.UPCommonDialogStyle);
        View view = View.inflate(context, R.layout.up_ctp_search_stock_new_opt_group_dialog_layout, null);
        dialog.setContentView(view);
        this.marketData = marketData;
        initView(view);
    }


    private void initView(View view) {
        nameEditText = view.findViewById(R.id.up_search_stock_new_opt_group_edit_text);
        confirmButton = view.findViewById(R.id.up_search_sdi_new_opt_group_confirm);
        nameEditText.addTextChangedListener(this);

        confirmButton.setOnClickListener(this);
        view.findViewById(R.id.up_search_sdi_new_opt_group_cancel).setOnClickListener(this);

        errorHintView = view.findViewById(R.id.up_search_stock_error_hint);
        countView = view.findViewById(R.id.up_search_stock_input_count);
        // The counter starts at 0 for the empty field; afterTextChanged keeps it current from then
        // on.
        countView.setText(context.getString(R.string.up_search_sdi_group_name_length, 0));
    }

    private boolean containsInvalidChar(String str) {
        // Matches any character outside ASCII letters, digits and the CJK range U+4E00 to U+9FA5.
        // find() is true if even one such character appears, so "ab c" is rejected for its space.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]");
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.up_search_sdi_new_opt_group_confirm) {
            String groupName = nameEditText.getText().toString();
            // An empty name shows the input hint as an error instead of calling the API.
            if (!TextUtils.isEmpty(groupName)) {
                if (containsInvalidChar(groupName)) {
                    showError(R.string.up_search_group_name_error_tip);
                } else {
                    // The dialog stays open here; NewGroupCallback later shows an error or
                    // triggers the dismissal.
                    OptionalStockApi.fetchUserData(context, groupName, new NewGroupCallback(this, groupName));
                }
            } else {
                showError(R.string.up_search_sdi_new_opt_group_hint);
            }
        } else {
            // Any click other than confirm closes the dialog; in this class that is the cancel
            // view.
            dialog.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // editable.length() counts chars, so each allowed CJK character counts as one.
        countView.setText(context.getString(R.string.up_search_sdi_group_name_length, editable.length()));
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

    /**
     * Makes the hint visible and replaces its text, so a later error overwrites an earlier one.
     */
    public void showError(int textRes) {
        errorHintView.setVisibility(View.VISIBLE);
        errorHintView.setText(context.getString(textRes));
    }
}
