/*
 * Text input wrapper that inflates an EditText with a clear button, strips spaces as they are
 * typed and forwards every text event to one optional external TextWatcher. The clear button shows
 * only while the field has text and also has focus. afterTextChanged and onFocusChange track this
 * through the shared hasText flag. The remaining setters pass straight through to the inner
 * EditText.
 */
package com.velrodor.ctptrade.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import com.gooao.app.android.R;


/**
 * 用户输入控件
 */

public class UserEditText extends RelativeLayout implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {
    private EditText editText; // 输入框
    private View clearButton; // 清空按钮

    /**
     * Updated in afterTextChanged so that onFocusChange can decide the clear button's visibility
     * without reading the text.
     */
    private boolean hasText;
    /**
     * Only one watcher is held; both setTextWatcher and addTextChangedListener replace it.
     */
    private TextWatcher externalWatcher;

    public UserEditText(Context context) {
        super(context);
        initViews(context);
    }

    public UserEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public UserEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }


    /**
     * Called by every constructor; the inflated layout must contain the input and clear-button
     * ids.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.up_user_edit_text_view, this);
        editText = findViewById(R.id.up_user_edit_text_view_input);
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);

        clearButton = findViewById(R.id.up_user_edit_text_view_clear);
        clearButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_user_edit_text_view_clear) {
            // Clearing goes through the normal text callbacks, so the external watcher sees the
            // change and hasText drops, which hides the button.
            editText.setText(null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (null != externalWatcher) {
            externalWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, final int start, int before, int count) {
        if (null != externalWatcher) {
            externalWatcher.onTextChanged(s, start, before, count);
        }
        if (s.toString().contains(" ")) {
            String[] str = s.toString().split(" ");
            StringBuffer b = new StringBuffer();
            for (int i = 0; i < str.length; i++) {
                b.append(str[i]);
            }
            editText.setText(b.toString());
            editText.setSelection(start);
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        hasText = !TextUtils.isEmpty(s);
        clearButton.setVisibility(hasText && editText.hasFocus() ? View.VISIBLE : View.GONE);
        if (null != externalWatcher) {
            externalWatcher.afterTextChanged(s);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        clearButton.setVisibility(hasText && hasFocus ? View.VISIBLE : View.GONE);
    }

    public void setTextWatcher(TextWatcher watcher) {
        this.externalWatcher = watcher;
    }

    /**
     * 设置提示内容文本
     *
     * @param hint 提示内容
     */
    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * 设置提示内容文本
     *
     * @param hintResourceId 资源id文本
     */
    public void setHint(int hintResourceId) {
        editText.setHint(hintResourceId);
    }

    /**
     * 设置输入文本类型
     *
     * @param type 输入文本类型,EditorInfo
     * @attr EditorInfo#TYPE_NUMBER_FLAG_SIGNED
     * @attr EditorInfo#TYPE_NUMBER_FLAG_DECIMAL
     * @attr EditorInfo#TYPE_NUMBER_VARIATION_PASSWORD
     * @attr EditorInfo#TYPE_TEXT_VARIATION_PASSWORD
     * @attr EditorInfo#TYPE_CLASS_TEXT
     * @attr EditorInfo#TYPE_CLASS_PHONE
     */
    public void setInputType(int type) {
        editText.setInputType(type);
    }

    /**
     * 设置输入内容
     *
     * @param text 内容文本
     */
    public void setText(CharSequence text) {
        // Places the cursor after the last character so that further typing appends.
        editText.setText(text);
        editText.setSelection(editText.length());
    }

    /**
     * 设置输入框的内容最大长度
     *
     * @param maxLength 最大长度
     */
    public void setMaxLength(int maxLength) {
        // Replaces any existing input filters with this single length filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 设置输入框的行最大行数
     *
     * @param maxLines 最大行数
     */
    public void setMaxLines(int maxLines) {
        editText.setMaxLines(maxLines);
    }

    /**
     * 获取输入框
     *
     * @return 输入框对象
     */
    public EditText getEdit() {
        return editText;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * 获取输入内容
     *
     * @return 输入内容
     */
    public CharSequence getText() {
        return editText.getText();
    }


    public void setSelection(int index) {
        editText.setSelection(index);
    }

    /**
     * Replaces the external watcher rather than adding one: a later call drops the earlier
     * watcher.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        setTextWatcher(watcher);
    }
}
