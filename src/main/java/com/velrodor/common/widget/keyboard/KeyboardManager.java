/*
 * Drives a custom keyboard popup for one EditText and switches that field between the popup and
 * the system input method. Opening the popup first sets the window's soft input mode to always
 * hidden and stops focus from raising the system keyboard. Function code 10 reverses this and
 * opens the system keyboard. A click on the toggle view goes back to the popup with the type
 * remembered at that switch. Key clicks from the popup edit the field's text here and are passed
 * on to an optional listener, while a global layout listener shows the toggle view only when the
 * system keyboard appears to take up screen space.
 */
package com.velrodor.common.widget.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

public class KeyboardManager implements ViewTreeObserver.OnGlobalLayoutListener, UPSecurityKeyboard.KeyboardFunctionListener {
    // 自定义键盘
    private UPSecurityKeyboard keyboard;
    // 当前状态
    private boolean keyboardShown = false;
    // 输入框回调
    private UPSecurityKeyboard.KeyboardFunctionListener callback;
    private Window window;
    private View decorView;
    private EditText editText;
    /**
     * Keyboard type restored when the toggle view is clicked; it is saved from the popup when
     * function code 10 switches to system input, or set by setKeyboardType, and is 0 until either
     * happens.
     */
    private int keyboardType;

    /**
     * View set through setToggleView, not the custom head view handed to the popup; onGlobalLayout
     * switches its visibility.
     */
    private View headView;

    public KeyboardManager(Context context, Window window) {
        keyboard = new UPSecurityKeyboard(context);
        // The popup reports key clicks to this object through onFunctionKeyClick and
        // onValueKeyClick.
        keyboard.setCallback(this);
        this.window = window;
        this.decorView = window.getDecorView();
        // Registered here and removed nowhere in this class, so onGlobalLayout runs after each
        // layout pass of the window.
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setCustomHeadView(View view) {
        this.keyboard.setCustomHeadView(view);
    }

    private void showInput() {
        // Marks system mode as active first, which keeps the window's soft input state unchanged
        // and lets focus raise the system keyboard again.
        setKeyboardShown(true);

        if (editText != null) {
            InputMethodManager imm = null;
            try {
                // A failure getting the service is swallowed and leaves imm null, which skips the
                // request below.
                imm = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            } catch (Exception ignored) {
            }
            if (imm != null) {
                imm.showSoftInput(this.editText, InputMethodManager.SHOW_IMPLICIT);
                CharSequence text = this.editText.getText();
                if (!TextUtils.isEmpty(text)) {
                    // Moves the cursor to the end so typed text is appended; with "1234" the
                    // cursor goes to 4.
                    editText.setSelection(text.length());
                }
            }
        }
    }

    /**
     * Hides the system keyboard but leaves keyboardShown unchanged, so toggleKeyboard still treats
     * system input as the active mode.
     */
    public void hideInput() {
        if (editText != null) {
            InputMethodManager imm = null;
            try {
                imm = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            } catch (Exception ignored) {
            }
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    /**
     * Reports the popup; isKeyboardShown reports the separate system-mode flag.
     */
    public boolean isKeyboardVisible() {
        return keyboard.isPopupShowing();
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    /**
     * Returns whether the popup was open before the call, so a back handler consumes the event
     * only when something was closed.
     */
    public boolean hideKeyboardIfShowing() {
        boolean showing = keyboard.isPopupShowing();
        if (showing) {
            keyboard.dismissPopup();
        }
        return showing;
    }

    @Override
    public void onFunctionKeyClick(int code) {
        // Function keys reach the listener before the field is edited, while value keys are
        // forwarded after the insert.
        if (callback != null) {
            callback.onFunctionKeyClick(code);
        }
        if (code == 0) { // 删除
            if (editText != null) {
                Editable editable = editText.getText();
                // Deletes the one character before the selection start, and a selected range is
                // not removed. With "1234" and the cursor at 4, index 3 to 4 is deleted, leaving
                // "123". At 0, or -1 with no selection, nothing is deleted.
                int end = editText.getSelectionStart();
                if (editable != null && end > 0) {
                    editable.delete(end - 1, end);
                }
            }
        } else if (code == 1) { // 清空
            if (editText != null) {
                Editable editable = editText.getText();
                if (editable != null) {
                    editable.clear();
                }
            }
        } else if (code == 10) { // 切换为系统输入法
            // Saves the popup's type before it closes so the toggle view can bring the same layout
            // back.
            keyboardType = keyboard.getKeyboardType();
            hideKeyboard();
            if (editText != null) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            showInput();
        }
    }

    @Override
    public void onGlobalLayout() {
        if (headView != null) {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            // The system keyboard counts as visible when the visible frame is under 80% of the
            // decor height. For 1100 of 2000 px the ratio is 0.55, so the toggle view shows; 1900
            // of 2000 gives 0.95 and hides it. A zero decor height gives an infinite or NaN ratio,
            // which compares false and hides it.
            boolean softInputVisible = (rect.bottom - rect.top) * 1.0f / decorView.getHeight() < 0.8f;
            int headVisibility = headView.getVisibility();
            if (softInputVisible && headVisibility != View.VISIBLE) {
                headView.setVisibility(View.VISIBLE);
            } else if (!softInputVisible && headVisibility != View.GONE) {
                headView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onValueKeyClick(String value) {
        if (editText != null) {
            Editable editable = editText.getText();
            int start = editText.getSelectionStart();
            if (editable != null) {
                // Inserts at the selection start without replacing selected text.
                editable.insert(start, value);
            }
        }
        if (callback != null) {
            callback.onValueKeyClick(value);
        }
    }

    public void setCallback(UPSecurityKeyboard.KeyboardFunctionListener callback) {
        this.callback = callback;
    }

    public void toggleKeyboard() {
        // Closes whichever input is active without opening the other: the system keyboard in
        // system mode, otherwise the popup.
        if (keyboardShown) {
            hideInput();
        } else {
            hideKeyboard();
        }
    }

    /**
     * 设置操作View
     *
     * @param view 操作的View
     */
    public void setToggleView(View view) {
        this.headView = view;
        if (this.headView != null) {
            this.headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the system keyboard, then opens the popup with the remembered type;
                    // showKeyboard resets keyboardShown to false.
                    hideInput();
                    showKeyboard(keyboardType);
                }
            });
        }
    }

    private void setShowSoftInputOnFocusCompat(boolean visible) {
        if (editText != null) {
            // From API 21 the method is called directly. Older versions look it up by reflection,
            // and a failure there is printed and ignored, leaving focus behaviour as it was.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                editText.setShowSoftInputOnFocus(visible);
            } else {
                Method method;
                try {
                    method = EditText.class.getMethod("setShowSoftInputOnFocus"
                            , new Class[]{boolean.class});
                    method.setAccessible(true);
                    method.invoke(editText, visible);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 添加进行键盘输入的输入框
     *
     * @param et 需要自定义键盘的输入框
     */
    public void setEditText(EditText et) {
        this.editText = et;
        // et must not be null because it is dereferenced at once. No extract UI keeps the system
        // keyboard from opening a full-screen editor, and the action key reads as Done.
        this.editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
    }

    public void updateKeyboardLayout(int type, int count) {
        keyboard.setCtpLotsCount(type, count);
    }

    /**
     * 设置输入框是否显示键盘
     *
     * @param shown 是/否显示键盘
     */
    private void setKeyboardShown(boolean shown) {
        keyboardShown = shown;
        // In system mode the window keeps its soft input state. Otherwise the state becomes always
        // hidden and focus no longer raises the system keyboard, so the popup alone takes input.
        if (keyboardShown) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            setShowSoftInputOnFocusCompat(true);
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            setShowSoftInputOnFocusCompat(false);
        }
    }

    /**
     * 展示键盘
     *
     * @param keyType 键盘类型
     */
    public void showKeyboard(int keyType) {
        // Leaves system mode before the popup opens, anchored on the decor view.
        setKeyboardShown(false);
        keyboard.setKeyboardType(keyType);
        keyboard.showPopup(decorView);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        keyboard.dismissPopup();
    }

    // The screens name these calls differently; each is the same operation as the one it calls.

    public void bindEditText(EditText et) {
        setEditText(et);
    }

    public void attach(EditText et) {
        setEditText(et);
    }

    public void attachEditText(EditText et) {
        setEditText(et);
    }

    public void bindBackView(View view) {
        setToggleView(view);
    }

    public void setBackKeyboardView(View view) {
        setToggleView(view);
    }

    public void setHeadView(View view) {
        setCustomHeadView(view);
    }

    public void setHeaderView(View view) {
        setCustomHeadView(view);
    }

    public void setFunctionListener(UPSecurityKeyboard.KeyboardFunctionListener callback) {
        setCallback(callback);
    }

    public void setFunctionKeyListener(UPSecurityKeyboard.KeyboardFunctionListener callback) {
        setCallback(callback);
    }

    public void setOnKeyClickListener(UPSecurityKeyboard.KeyboardFunctionListener callback) {
        setCallback(callback);
    }

    public void setLotsCount(int type, int count) {
        updateKeyboardLayout(type, count);
    }

    public void setKeyboardType(int type) {
        // Updates both the type remembered for the toggle view and the popup itself.
        keyboardType = type;
        keyboard.setKeyboardType(type);
    }

    public void show(int keyType) {
        showKeyboard(keyType);
    }

    /** Shows the current keyboard for the given input field. */
    public void show(EditText et) {
        setEditText(et);
        // Uses the popup's current type, not the remembered keyboardType field.
        showKeyboard(keyboard.getKeyboardType());
    }

    public boolean isShowing() {
        return isKeyboardVisible();
    }

    public boolean isKeyboardShowing() {
        return isKeyboardVisible();
    }

    /** @return true when a keyboard was open and has been closed */
    public boolean onBackPressed() {
        return hideKeyboardIfShowing();
    }

    public boolean handleBackPressed() {
        return hideKeyboardIfShowing();
    }

    public void hide() {
        hideKeyboard();
    }

    public void dismiss() {
        hideKeyboard();
    }

    public void dismissKeyboard() {
        hideKeyboard();
    }

    /** Closes both the custom keyboard and the system input. */
    public void close() {
        // Closes the popup, then the system keyboard; keyboardShown is not reset.
        hideKeyboard();
        hideInput();
    }
}
