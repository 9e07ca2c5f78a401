/*
 * Shows a centered dialog that collects a group name, with a live character counter under the
 * input. The constructor builds the dialog and wires its views straight away. show() opens the
 * login screen instead when there is no valid user. Confirm passes the typed text to a
 * ConfirmListener and leaves the dialog open. The caller then either calls showError to reveal the
 * hint view or calls dismiss to close it. Any other registered click, which is only the cancel
 * view, closes the dialog.
 */
package com.velrodor.optional.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.util.UPRouter;
import com.velrodor.user.api.UserApi;

public class OptGroupNameDialog implements View.OnClickListener {
    protected Context context;
    protected Dialog dialog;
    private ConfirmListener confirmListener;
    private EditText editText;
    private TextView errorHintView;//error hint
    private TextView titleView;
    private TextView countView;
    private TextView confirmView;

    /**
     * Builds and wires everything eagerly, so the views are ready as soon as the constructor
     * returns; the four-argument constructor depends on this.
     */
    public OptGroupNameDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.UPCommonDialogStyle);
        View view = View.inflate(context, R.layout.up_optional_new_opt_group_dialog_layout, null);
        dialog.setContentView(view);
        initViews(view);
    }

    public void show() {
        // Without a valid user the dialog is never shown and the login screen opens instead.
        if (!UserApi.isUserValid(context)) {
            UPRouter.openLogin(context); // 跳转到登录页
            return;
        }
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Confirm never dismisses, so the listener can keep the dialog open to show an error; with
        // no listener set, confirm does nothing.
        if (v.getId() == R.id.up_optional_new_opt_group_confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm(editText.getText().toString());
            }
        } else {
            dialog.dismiss();
        }
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    private void initViews(View rootView) {
        titleView = rootView.findViewById(R.id.up_optional_new_opt_group_dialog_title);
        editText = rootView.findViewById(R.id.up_optional_new_opt_group_edit_text);
        // Only afterTextChanged does work: it writes the current length into the counter, so
        // typing "ab" formats the counter string with 2.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {//文本改变前调用

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {//文本改变时调用

            }

            @Override
            public void afterTextChanged(Editable editable) {//文本变化后调用
                countView.setText(context.getString(R.string.up_optional_group_name_length, editable.length()));
            }
        });

        // countView is assigned after the watcher is attached; that works because the watcher only
        // fires on later edits, including the setText in the four-argument constructor, which runs
        // after initViews returns.
        countView = rootView.findViewById(R.id.up_optional_input_count);
        countView.setText(context.getString(R.string.up_optional_group_name_length, 0));
        confirmView = rootView.findViewById(R.id.up_optional_new_opt_group_confirm);
        confirmView.setOnClickListener(this);

        errorHintView = rootView.findViewById(R.id.up_optiona_error_hint);
        rootView.findViewById(R.id.up_optional_new_opt_group_cancel).setOnClickListener(this);
    }

    /**
     * text must be non-null, since its length places the cursor at the end; for "Tech" the cursor
     * goes to index 4.
     */
    public OptGroupNameDialog(Context context, String title, String text, String hint) {
        this(context);
        titleView.setText(title);
        editText.setText(text);
        editText.setSelection(text.length());
        editText.setHint(hint);
    }

    /**
     * Once shown, the hint stays visible; nothing in this class hides it again, even after the
     * text changes.
     */
    public void showError(int resId) {
        errorHintView.setVisibility(View.VISIBLE);
        errorHintView.setText(context.getString(resId));
    }

    public void dismiss() {
        if (dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * Receives the raw input on confirm, possibly empty, with no trimming or validation done here.
     */
    public interface ConfirmListener {
        void onConfirm(String text);
    }

}
