package com.velrodor.user.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A password input with a show/hide switch. */
public class UserPasswordView extends LinearLayout {
    private final EditText edit;
    private boolean visible;

    public UserPasswordView(Context context) {
        this(context, null);
    }

    public UserPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        edit = new EditText(context);
        edit.setId(View.generateViewId());
        edit.setSingleLine(true);
        edit.setBackground(null);
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addView(edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        final TextView toggle = new TextView(context);
        toggle.setText("显示");
        toggle.setPadding(16, 0, 16, 0);
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                visible = !visible;
                edit.setInputType(InputType.TYPE_CLASS_TEXT | (visible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                edit.setSelection(edit.length());
                toggle.setText(visible ? "隐藏" : "显示");
            }
        });
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void addTextWatcher(TextWatcher watcher) {
        edit.addTextChangedListener(watcher);
    }

    public String getText() {
        return edit.getText().toString();
    }

    public void setText(CharSequence text) {
        edit.setText(text);
    }

    public void setHint(int resId) {
        edit.setHint(resId);
    }
}
