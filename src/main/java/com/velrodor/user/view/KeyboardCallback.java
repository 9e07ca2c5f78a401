package com.velrodor.user.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

/**
 * A dialog asking for one line of text (the profile signature): the positive button hands the
 * text to RequestContext.onConfirm and leaves closing to it.
 */
public class KeyboardCallback {
    public interface RequestContext {
        void onConfirm(String content);
    }

    private final Context context;
    private final EditText edit;
    private String title;
    private String negative;
    private View.OnClickListener negativeListener;
    private String positive;
    private RequestContext positiveListener;
    private AlertDialog dialog;

    public KeyboardCallback(Context context) {
        this.context = context;
        this.edit = new EditText(context);
        edit.setSingleLine(true);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        edit.setText(content);
        if (content != null) edit.setSelection(content.length());
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        negative = text;
        negativeListener = listener;
    }

    public void setPositiveButton(String text, RequestContext listener) {
        positive = text;
        positiveListener = listener;
    }

    public void show() {
        dialog = new AlertDialog.Builder(context).setTitle(title).setView(edit)
                .setNegativeButton(negative, null).setPositiveButton(positive, null).create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) positiveListener.onConfirm(edit.getText().toString());
                else dismiss();
            }
        });
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) negativeListener.onClick(v);
                dismiss();
            }
        });
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
