/*
 * Hosts one key panel at a time inside a container and shows itself in a popup anchored to the
 * bottom of a window. setKeyboardType selects a panel by integer code, and rebuildKeyboard
 * replaces the old panel with a freshly built one. Each panel's click handlers call the outer
 * notify methods, which pass key labels as strings and other keys as integer function codes to one
 * KeyboardFunctionListener. Confirm also dismisses the popup, and onDismiss then reports code 9.
 * Some panels switch the outer type themselves, for example number to letter and back, and carry
 * the random-order flag across the switch.
 */
package com.velrodor.common.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrodor.base.ui.widget.BasePopupWindow;
import com.velrodor.common.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 键盘View类
 */
public class UPSecurityKeyboard extends FrameLayout implements PopupWindow.OnDismissListener {

    /**
     * Starts at -1, outside the 0 to 17 range that rebuildKeyboard maps, so the constructor's
     * setKeyboardType(0) sees a change and builds the first panel.
     */
    private int keyboardType = -1;
    /**
     * Created lazily by the first showPopup and reused for every later show, so its settings and
     * dismiss listener are applied only once.
     */
    private BasePopupWindow popupWindow;
    /**
     * The panel currently attached to container. It is null when the type has no case in
     * rebuildKeyboard, and the setConfirm* and setRandom methods then do nothing.
     */
    private KeyboardBase keyboard;

    /**
     * Parent of both the default titleView and any custom head view, so swapping the head never
     * touches the key panel.
     */
    private RelativeLayout titleLayout;
    private TextView titleView;
    private View customHeadView;
    private FrameLayout container;
    /**
     * May be null. Every notify path checks it first, so key presses with no listener are dropped
     * silently.
     */
    private KeyboardFunctionListener callback;

    /*
     * 构造函数
     */
    public UPSecurityKeyboard(Context context) {
        // Passes null attrs, so a keyboard built in code gets the same inflation and default
        // number panel as one built from XML.
        this(context, null);
    }

    public UPSecurityKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Must run before the findViewById calls below, which look up ids in the inflated layout.
        inflate(context, R.layout.up_common_security_keyboard, this);
        titleLayout = findViewById(R.id.up_common_security_keyboard_title_layout);
        titleView = findViewById(R.id.up_common_security_keyboard_title);
        container = findViewById(R.id.up_common_security_keyboard_container);

        // keyboardType is still -1 here, so this always builds the number panel (type 0) and the
        // container is never empty after construction.
        setKeyboardType(0);
    }

    // 确认：通知功能键 2 并收起键盘
    private void notifyConfirm() {
        if (callback != null) {
            callback.onFunctionKeyClick(2);
        }
        dismissPopup();
    }

    // 清空：功能键 1
    private void notifyClear() {
        if (callback != null) {
            callback.onFunctionKeyClick(1);
        }
    }

    // 删除：功能键 0
    private void notifyDelete() {
        if (callback != null) {
            callback.onFunctionKeyClick(0);
        }
    }

    /**
     * Builds a new panel instance on every call, so per-panel state such as shift case and the
     * stored random flag starts over. Types 1, 7, 11, 12 and 15 all build a letter panel and
     * differ only in the type its number key returns to: 1 returns to 0, 7 and 15 to 3, 11 to 9,
     * 12 to 10. A type with no case leaves keyboard null and the container empty.
     */
    private void rebuildKeyboard() {
        // Detaches the old panel before the reference is cleared; otherwise it would stay on
        // screen under the new one.
        container.removeView(keyboard);
        keyboard = null;
        switch (keyboardType) {
            case 0:
                keyboard = new KeyboardNumber(getContext());
                break;
            case 1:
                keyboard = new KeyboardLetter(getContext(), 0);
                break;
            case 2:
                keyboard = new KeyboardSymbol(getContext());
                break;
            case 3:
                keyboard = new KeyboardSearch(getContext());
                break;
            case 4:
                keyboard = new KeyboardNumberPrice(getContext());
                break;
            case 5:
                keyboard = new KeyboardNumberCount(getContext(), false);
                break;
            case 6:
                keyboard = new KeyboardNumberCount(getContext(), true);
                break;
            case 7:
                keyboard = new KeyboardLetter(getContext(), 3);
                break;
            case 8:
                keyboard = new KeyboardSearchWithoutSwitch(getContext(), 8);
                break;
            case 9:
                keyboard = new KeyboardSearchWithoutSwitch(getContext(), 9);
                break;
            case 10:
                keyboard = new KeyboardSearchWithoutSwitch(getContext(), 10);
                break;
            case 11:
                keyboard = new KeyboardLetter(getContext(), 9);
                break;
            case 12:
                keyboard = new KeyboardLetter(getContext(), 10);
                break;
            case 13:
                keyboard = new KeyboardCTPAmount(getContext());
                break;
            case 14:
                keyboard = new KeyboardCTPLots(getContext());
                break;
            case 15:
                keyboard = new KeyboardLetter(getContext(), 3);
                break;
            case 16:
                keyboard = new KeyboardNumberPrice_NA(getContext());
                break;
            case 17:
                keyboard = new KeyboardCTPAmount_Option(getContext());
                break;
            default:
                break;
        }
        // Adds a panel only when the type matched a case.
        if (keyboard != null) {
            container.addView(keyboard);
        }
    }

    /**
     * 获取键盘的显示类型
     *
     * @return 类型
     */
    public int getKeyboardType() {
        // Returns the last type requested, even if that type built no panel.
        return keyboardType;
    }

    /**
     * The popup's dismiss listener is this view, so every dismissal sends code 9. That includes
     * hide keys, confirm, and closes not started by this class.
     */
    @Override
    public void onDismiss() {
        // 通知键盘已收起
        if (callback != null) {
            callback.onFunctionKeyClick(9);
        }
    }

    /**
     * 设置键盘的回调
     *
     * @param callback 键盘回调
     */
    public void setCallback(KeyboardFunctionListener callback) {
        this.callback = callback;
    }

    /**
     * 设置确认按钮的背景
     */
    public void setConfirmBackground(int id) {
        // Applies only to the panel attached now. A later setKeyboardType builds a panel with its
        // layout's default confirm look, so callers must set it again after a switch. Panels whose
        // getConfirmView returns null ignore the call.
        if (keyboard != null && keyboard.getConfirmView() != null) {
            keyboard.getConfirmView().setBackgroundResource(id);
        }
    }

    /**
     * 设置确认按钮的文字
     *
     * @param text 文字
     */
    public void setConfirmText(String text) {
        // Same current-panel-only rule as setConfirmBackground: the text is lost when the panel is
        // rebuilt.
        if (keyboard != null && keyboard.getConfirmView() != null) {
            keyboard.getConfirmView().setText(text);
        }
    }

    /**
     * 设置确认按钮的文字颜色
     *
     * @param color 颜色
     */
    public void setConfirmTextColor(int color) {
        // Same current-panel-only rule. The int is passed to TextView.setTextColor as a color
        // value, not a resource id.
        if (keyboard != null && keyboard.getConfirmView() != null) {
            keyboard.getConfirmView().setTextColor(color);
        }
    }

    /**
     * 设置是否启动随机数字排列
     *
     * @param isRandom true为随机，否则为非随机
     */
    public void setRandom(boolean isRandom) {
        // Forwards the flag to the current panel. Panels with an empty setRandom ignore it, and
        // the letter panel only stores it for a later switch back to numbers.
        if (keyboard != null) {
            keyboard.setRandom(isRandom);
        }
    }

    /**
     * 设置自定义的头部View，如果View为null则使用默认的标题
     *
     * @param headView 自定义头部View
     */
    public void setCustomHeadView(View headView) {
        // The getParent check skips removal when the old head is no longer attached anywhere.
        if (customHeadView != null && customHeadView.getParent() != null) {
            titleLayout.removeView(customHeadView);
        }
        customHeadView = headView;
        if (customHeadView != null) {
            // Added at full width and wrapped height, and the built-in title is hidden so only one
            // header shows.
            titleLayout.addView(customHeadView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置键盘的标题
     *
     * @param resId 字符串资源
     */
    public void setKeyboardTitle(int resId) {
        // Ids of 0 or below are ignored and the current title stays. Valid resource ids are
        // positive.
        if (resId > 0) {
            titleView.setText(resId);
        }
    }

    /**
     * 设置键盘的标题
     *
     * @param title 标题内容
     */
    public void setKeyboardTitle(String title) {
        // Unlike the int overload, there is no guard. A null title is passed straight to
        // TextView.setText, which shows empty text.
        titleView.setText(title);
    }

    /**
     * 设置键盘的显示类型
     *
     * @param type 类型
     */
    public void setKeyboardType(int type) {
        // Requesting the current type is a no-op, so the existing panel keeps its state, such as
        // shift case or the shuffled digit order.
        if (keyboardType != type) {
            keyboardType = type;
            rebuildKeyboard();
        }
    }

    /**
     * Acts only while the lots panel (type 14) is attached. For any other panel, or none, the
     * instanceof check fails and the counts are dropped.
     */
    public void setCtpLotsCount(final int more, final int empty) {
        if (keyboard != null && keyboard instanceof KeyboardCTPLots) {
            ((KeyboardCTPLots) keyboard).setMoreAndEmptyCount(more, empty);
        }
    }

    /**
     * 判断弹出窗口是否显示
     *
     * @return 为true表示显示
     */
    public boolean isPopupShowing() {
        // False before the first showPopup, because the window has not been created yet.
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * 显示键盘弹出窗口
     *
     * @param anchor 锚点
     */
    public void showPopup(View anchor) {
        // This view becomes the popup content at full width and wrapped height. Registering this
        // as the dismiss listener is what makes onDismiss send code 9.
        if (popupWindow == null) {
            popupWindow = new BasePopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setAnimationStyle(R.style.UPCommonKeyboardAnimStyle);
            popupWindow.setOnDismissListener(this);
        }
        // Skipping when already showing keeps repeated calls from opening a second window on the
        // same content.
        if (!popupWindow.isShowing()) {
            // With Gravity.BOTTOM and zero offsets the popup sits at the bottom of the anchor's
            // window. The anchor supplies the window, not the position.
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Returns true only when a showing popup was actually closed, so a caller can tell whether the
     * call did anything.
     */
    public boolean dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Sends the label text of the pressed key, so what the listener receives follows any
     * relabeling done by shuffle or shift.
     */
    private void notifyValueKey(String key) {
        if (callback != null) {
            callback.onValueKeyClick(key);
        }
    }

    /**
     * Shared path for panel-specific codes such as 3 to 8, 10 to 20, and the search and lots keys.
     * Like the other notifiers, it drops the event when no callback is set.
     */
    private void notifyFunctionKey(int code) {
        if (callback != null) {
            callback.onFunctionKeyClick(code);
        }
    }

    /**
     * Base for all panels. Subclasses are inner classes so their handlers can reach the outer
     * notify methods, setKeyboardType and dismissPopup.
     */
    abstract static class KeyboardBase extends ConstraintLayout {

        /**
         * Set by subclasses whose layout has a confirm key. It stays null otherwise, and
         * getConfirmView exposes it to the outer setConfirm* methods.
         */
        protected TextView mConfirmView;
        /**
         * Kept per panel so a panel that switches the outer type can pass the flag to the
         * replacement through the outer setRandom.
         */
        protected boolean mIsRandom;

        public KeyboardBase(@NonNull Context context) {
            this(context, null);
        }

        public KeyboardBase(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            // keyboardLayoutId is called here, from inside the base constructor, before the
            // subclass's own fields are initialized. Implementations must return a constant and
            // must not read instance fields.
            inflate(context, keyboardLayoutId(), this);
        }

        /**
         * Layout inflated into the panel. The ids each subclass looks up must exist in it, or
         * findViewById returns null and the constructor fails.
         */
        public abstract int keyboardLayoutId();

        /**
         * Applies or stores the random digit-order flag. Several panels leave it empty, so their
         * order is fixed by the layout.
         */
        public abstract void setRandom(boolean isRandom);

        /**
         * May return null for panels without a confirm key. The outer class checks for null before
         * styling it.
         */
        public abstract TextView getConfirmView();

    }

    /**
     * 商品键盘
     */
    class KeyboardCTPAmount extends KeyboardBase implements OnClickListener, View.OnLongClickListener {
        /**
         * Value keys in a fixed order: digits 1 to 9, then 0, then the dot. Clicks on these ids
         * fall to the lookup loop in onClick.
         */
        private final int[] NUMBER_ID_ARRAY = {R.id.up_common_security_keyboard_number_1, R.id.up_common_security_keyboard_number_2,
                R.id.up_common_security_keyboard_number_3, R.id.up_common_security_keyboard_number_4, R.id.up_common_security_keyboard_number_5,
                R.id.up_common_security_keyboard_number_6, R.id.up_common_security_keyboard_number_7, R.id.up_common_security_keyboard_number_8,
                R.id.up_common_security_keyboard_number_9, R.id.up_common_security_keyboard_number_0, R.id.up_common_security_keyboard_number_dot};

        /**
         * Holds the value key views in NUMBER_ID_ARRAY order, so index i of the shuffled digit
         * list goes to the i-th id.
         */
        private List<TextView> mRandomViewList;

        public KeyboardCTPAmount(@NonNull Context context) {
            super(context);

            // Hide has no function code of its own. It only closes the popup, and the listener
            // learns of it through code 9.
            findViewById(R.id.up_common_security_keyboard_number_hide).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_delete).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_delete).setOnLongClickListener(this);

            findViewById(R.id.up_common_security_keyboard_number_dsj).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_pdj).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_sj).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_zxj).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_add).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_sub).setOnClickListener(this);

            // Built only after super() returns, since the views exist only once the base
            // constructor has inflated the layout.
            mRandomViewList = new ArrayList<>(NUMBER_ID_ARRAY.length);
            for (int id : NUMBER_ID_ARRAY) {
                TextView v = findViewById(id);
                mRandomViewList.add(v);
                v.setOnClickListener(this);
            }
        }

        @Override
        public int keyboardLayoutId() {
            return R.layout.up_common_security_keyboard_ctp_amount;
        }

        @Override
        public void onClick(View v) {
            // Function keys map to codes 12 to 15 for the four price keys, and 18 and 19 for add
            // and subtract. Any other id is looked up as a value key.
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_number_delete) {
                notifyDelete();
            } else if (id == R.id.up_common_security_keyboard_number_hide) {
                dismissPopup();
            } else if (id == R.id.up_common_security_keyboard_number_dsj) {
                notifyFunctionKey(12);
            } else if (id == R.id.up_common_security_keyboard_number_pdj) {
                notifyFunctionKey(13);
            } else if (id == R.id.up_common_security_keyboard_number_sj) {
                notifyFunctionKey(14);
            } else if (id == R.id.up_common_security_keyboard_number_zxj) {
                notifyFunctionKey(15);
            } else if (id == R.id.up_common_security_keyboard_number_add) {
                notifyFunctionKey(18);
            } else if (id == R.id.up_common_security_keyboard_number_sub) {
                notifyFunctionKey(19);
            } else {
                // Scans the id array for the clicked id and sends that view's current text. An id
                // not in the array sends nothing.
                for (int typeId : NUMBER_ID_ARRAY) {
                    if (typeId == id) {
                        String keyCode = ((TextView) findViewById(typeId)).getText().toString();
                        UPSecurityKeyboard.this.notifyValueKey(keyCode);
                        break;
                    }
                }
            }
        }

        @Override
        public void setRandom(boolean isRandom) {
            // Stores the flag even when the labels below are not rewritten, so the value survives
            // for callers that read it.
            mIsRandom = isRandom;

            // Built fresh on every call, so passing false restores the order 1 to 9 and then 0.
            // Arrays.asList is fixed-size but supports set, which is all Collections.shuffle
            // needs.
            List<Integer> list = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 0);
            if (isRandom) {
                Collections.shuffle(list);
            }
            // Labels are rewritten only when the view list has exactly as many entries as the
            // digit list, one digit per view.
            if (mRandomViewList != null && !mRandomViewList.isEmpty() && mRandomViewList.size() == list.size()) {
                for (int i = 0; i < mRandomViewList.size(); i++) {
                    mRandomViewList.get(i).setText(String.valueOf(list.get(i)));
                }
            }
        }

        /**
         * This panel has no confirm key, so the outer setConfirmBackground, setConfirmText and
         * setConfirmTextColor have no effect while it is shown.
         */
        @Override
        public TextView getConfirmView() {
            return null;
        }

        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_number_delete) {
                notifyClear();
                return true;
            }
            return false;
        }
    }

    /**
     * 期权商品键盘
     */
    class KeyboardCTPAmount_Option extends KeyboardBase implements OnClickListener, View.OnLongClickListener {
        private final int[] NUMBER_ID_ARRAY = {R.id.up_common_security_keyboard_number_1, R.id.up_common_security_keyboard_number_2,
                R.id.up_common_security_keyboard_number_3, R.id.up_common_security_keyboard_number_4, R.id.up_common_security_keyboard_number_5,
                R.id.up_common_security_keyboard_number_6, R.id.up_common_security_keyboard_number_7, R.id.up_common_security_keyboard_number_8,
                R.id.up_common_security_keyboard_number_9, R.id.up_common_security_keyboard_number_0, R.id.up_common_security_keyboard_number_dot};

        private List<TextView> mRandomViewList;

        public KeyboardCTPAmount_Option(@NonNull Context context) {
            super(context);

            findViewById(R.id.up_common_security_keyboard_number_hide).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_delete).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_delete).setOnLongClickListener(this);

            findViewById(R.id.up_common_security_keyboard_number_dsj).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_pdj).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_sj).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_zxj).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_add).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_sub).setOnClickListener(this);

            mRandomViewList = new ArrayList<>(NUMBER_ID_ARRAY.length);
            for (int id : NUMBER_ID_ARRAY) {
                TextView v = findViewById(id);
                mRandomViewList.add(v);
                v.setOnClickListener(this);
            }
        }

        @Override
        public int keyboardLayoutId() {
            // The only point where this panel differs from KeyboardCTPAmount. Any id looked up in
            // the constructor must also exist in this layout.
            return R.layout.up_common_security_keyboard_ctp_amount_option;
        }

        @Override
        public void onClick(View v) {
            // Codes match the amount panel: 12 to 15 for price keys, 18 and 19 for add and
            // subtract, 0 for delete.
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_number_delete) {
                notifyDelete();
            } else if (id == R.id.up_common_security_keyboard_number_hide) {
                dismissPopup();
            } else if (id == R.id.up_common_security_keyboard_number_dsj) {
                notifyFunctionKey(12);
            } else if (id == R.id.up_common_security_keyboard_number_pdj) {
                notifyFunctionKey(13);
            } else if (id == R.id.up_common_security_keyboard_number_sj) {
                notifyFunctionKey(14);
            } else if (id == R.id.up_common_security_keyboard_number_zxj) {
                notifyFunctionKey(15);
            } else if (id == R.id.up_common_security_keyboard_number_add) {
                notifyFunctionKey(18);
            } else if (id == R.id.up_common_security_keyboard_number_sub) {
                notifyFunctionKey(19);
            } else {
                for (int typeId : NUMBER_ID_ARRAY) {
                    if (typeId == id) {
                        String keyCode = ((TextView) findViewById(typeId)).getText().toString();
                        UPSecurityKeyboard.this.notifyValueKey(keyCode);
                        break;
                    }
                }
            }
        }

        @Override
        public void setRandom(boolean isRandom) {
            mIsRandom = isRandom;

            // Same fresh-list rule as the amount panel: false restores 1 to 9 and then 0.
            List<Integer> list = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 0);
            if (isRandom) {
                Collections.shuffle(list);
            }
            if (mRandomViewList != null && !mRandomViewList.isEmpty() && mRandomViewList.size() == list.size()) {
                for (int i = 0; i < mRandomViewList.size(); i++) {
                    mRandomViewList.get(i).setText(String.valueOf(list.get(i)));
                }
            }
        }

        @Override
        public TextView getConfirmView() {
            return null;
        }

        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_number_delete) {
                notifyClear();
                return true;
            }
            return false;
        }
    }

    /**
     * Lots entry panel with ten digit keys and no dot, plus the more, empty, add and subtract
     * keys.
     */
    class KeyboardCTPLots extends KeyboardBase implements OnClickListener, View.OnLongClickListener {
        /**
         * Exactly ten ids, matching the ten digits that setRandom shuffles, so the size check
         * there passes and shuffling takes effect.
         */
        private final int[] NUMBER_ID_ARRAY = {R.id.up_common_security_keyboard_number_1, R.id.up_common_security_keyboard_number_2,
                R.id.up_common_security_keyboard_number_3, R.id.up_common_security_keyboard_number_4, R.id.up_common_security_keyboard_number_5,
                R.id.up_common_security_keyboard_number_6, R.id.up_common_security_keyboard_number_7, R.id.up_common_security_keyboard_number_8,
                R.id.up_common_security_keyboard_number_9, R.id.up_common_security_keyboard_number_0};

        /**
         * Kept as fields because their labels are reformatted through setMoreAndEmptyCount
         * whenever the outer setCtpLotsCount is called.
         */
        private final TextView mMoreView;
        private final TextView mEmptyView;

        private List<TextView> mRandomViewList;

        public KeyboardCTPLots(@NonNull Context context) {
            super(context);

            findViewById(R.id.up_common_security_keyboard_number_hide).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_delete).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_delete).setOnLongClickListener(this);


            mMoreView = findViewById(R.id.up_common_security_keyboard_number_more);
            mMoreView.setOnClickListener(this);

            mEmptyView = findViewById(R.id.up_common_security_keyboard_number_empty);
            mEmptyView.setOnClickListener(this);

            findViewById(R.id.up_common_security_keyboard_number_add).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_sub).setOnClickListener(this);

            // Placed after both views are assigned, since setMoreAndEmptyCount writes to them. It
            // gives both labels a starting count of 0 before any caller supplies real numbers.
            setMoreAndEmptyCount(0, 0);

            mRandomViewList = new ArrayList<>(NUMBER_ID_ARRAY.length);
            for (int id : NUMBER_ID_ARRAY) {
                TextView v = findViewById(id);
                mRandomViewList.add(v);
                v.setOnClickListener(this);
            }
        }

        @Override
        public int keyboardLayoutId() {
            return R.layout.up_common_security_keyboard_ctp_lots;
        }

        @Override
        public void onClick(View v) {
            // The more and empty keys send 16 and 17, add and subtract send 18 and 19, and any
            // remaining id is looked up among the digit keys.
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_number_confirm) {
                notifyConfirm();
            } else if (id == R.id.up_common_security_keyboard_number_delete) {
                notifyDelete();
            } else if (id == R.id.up_common_security_keyboard_number_hide) {
                dismissPopup();
            } else if (id == R.id.up_common_security_keyboard_number_more) {
                notifyFunctionKey(16);
            } else if (id == R.id.up_common_security_keyboard_number_empty) {
                notifyFunctionKey(17);
            } else if (id == R.id.up_common_security_keyboard_number_add) {
                notifyFunctionKey(18);
            } else if (id == R.id.up_common_security_keyboard_number_sub) {
                notifyFunctionKey(19);
            } else {
                for (int typeId : NUMBER_ID_ARRAY) {
                    if (typeId == id) {
                        String keyCode = ((TextView) findViewById(typeId)).getText().toString();
                        UPSecurityKeyboard.this.notifyValueKey(keyCode);
                        break;
                    }
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_number_delete) {
                notifyClear();
                return true;
            }
            return false;
        }

        /**
         * Each count is passed as the format argument of its string resource. For example,
         * setCtpLotsCount(5, 3) formats the more label with 5 and the empty label with 3.
         */
        public void setMoreAndEmptyCount(int more, int empty) {
            mMoreView.setText(getContext().getString(R.string.up_common_security_keyboard_ctp_more, more));
            mEmptyView.setText(getContext().getString(R.string.up_common_security_keyboard_ctp_empty, empty));
        }

        @Override
        public void setRandom(boolean isRandom) {
            mIsRandom = isRandom;

            // With ten views and ten digits, a shuffle such as [4, 9, 1, ...] puts 4 on the
            // number_1 view. Tapping that view then sends "4", because onClick reads the label.
            List<Integer> list = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 0);
            if (isRandom) {
                Collections.shuffle(list);
            }
            if (mRandomViewList != null && !mRandomViewList.isEmpty() && mRandomViewList.size() == list.size()) {
                for (int i = 0; i < mRandomViewList.size(); i++) {
                    mRandomViewList.get(i).setText(String.valueOf(list.get(i)));
                }
            }
        }

        @Override
        public TextView getConfirmView() {
            return null;
        }
    }

    /**
     * 数量输入键盘
     */
    class KeyboardNumberCount extends KeyboardBase implements OnClickListener, View.OnLongClickListener {
        /**
         * Eleven value keys, including the 00 key, whose label is sent as one two-character
         * string.
         */
        private final int[] NUMBER_ID_ARRAY = {R.id.up_common_security_keyboard_number_1, R.id.up_common_security_keyboard_number_2,
                R.id.up_common_security_keyboard_number_3, R.id.up_common_security_keyboard_number_4, R.id.up_common_security_keyboard_number_5,
                R.id.up_common_security_keyboard_number_6, R.id.up_common_security_keyboard_number_7, R.id.up_common_security_keyboard_number_8,
                R.id.up_common_security_keyboard_number_9, R.id.up_common_security_keyboard_number_0, R.id.up_common_security_keyboard_number_00};

        /**
         * True for type 6 and false for type 5. It decides both the label of the input-count key
         * and the function code that key sends.
         */
        private boolean mInputAmount;
        private TextView mTwoThirdsView;
        private TextView mInputCountView;

        public KeyboardNumberCount(@NonNull Context context, boolean inputAmount) {
            super(context);
            mInputAmount = inputAmount;

            findViewById(R.id.up_common_security_keyboard_full_positions).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_half_positions).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_1_3_positions).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_1_4_positions).setOnClickListener(this);
            // The same view is fetched again below as mInputCountView, and its listener is set
            // there too. Setting it twice leaves this panel as the single listener.
            findViewById(R.id.up_common_security_keyboard_input_count).setOnClickListener(this);

            mTwoThirdsView = findViewById(R.id.up_common_security_keyboard_2_3_positions);
            mTwoThirdsView.setOnClickListener(this);
            mInputCountView = findViewById(R.id.up_common_security_keyboard_input_count);
            mInputCountView.setOnClickListener(this);

            // The label is chosen from the constructor flag. True shows the input_count string,
            // false shows the input_amount string.
            mInputCountView.setText(mInputAmount ? R.string.up_common_security_keyboard_input_count : R.string.up_common_security_keyboard_input_amount);

            // The layout starts with the two-thirds key hidden and the input-count key visible.
            // enableInputAmount can swap them later.
            mTwoThirdsView.setVisibility(GONE);
            mInputCountView.setVisibility(VISIBLE);

            mConfirmView = findViewById(R.id.up_common_security_keyboard_number_confirm);
            mConfirmView.setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_clear).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_hide).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_delete).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_delete).setOnLongClickListener(this);
            for (int id : NUMBER_ID_ARRAY) {
                findViewById(id).setOnClickListener(this);
            }
        }

        @Override
        public int keyboardLayoutId() {
            return R.layout.up_common_security_keyboard_number_count;
        }

        @Override
        public void onClick(View v) {
            // Position keys send 3 (full), 4 (half), 11 (two thirds), 5 (one third) and 6 (one
            // quarter). The input-count key sends 7 on type 6 and 8 on type 5.
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_full_positions) {
                notifyFunctionKey(3);
            } else if (id == R.id.up_common_security_keyboard_half_positions) {
                notifyFunctionKey(4);
            } else if (id == R.id.up_common_security_keyboard_2_3_positions) {
                notifyFunctionKey(11);
            } else if (id == R.id.up_common_security_keyboard_1_3_positions) {
                notifyFunctionKey(5);
            } else if (id == R.id.up_common_security_keyboard_1_4_positions) {
                notifyFunctionKey(6);
            } else if (id == R.id.up_common_security_keyboard_input_count) {
                notifyFunctionKey(mInputAmount ? 7 : 8);
            } else if (id == R.id.up_common_security_keyboard_number_clear) {
                // This panel has both a clear key and a long press on delete, and both send code
                // 1.
                notifyClear();
            } else if (id == R.id.up_common_security_keyboard_number_confirm) {
                notifyConfirm();
            } else if (id == R.id.up_common_security_keyboard_number_hide) {
                dismissPopup();
            } else if (id == R.id.up_common_security_keyboard_number_delete) {
                notifyDelete();
            } else {
                for (int typeId : NUMBER_ID_ARRAY) {
                    if (typeId == id) {
                        String keyCode = ((TextView) findViewById(typeId)).getText().toString();
                        UPSecurityKeyboard.this.notifyValueKey(keyCode);
                        break;
                    }
                }
            }
        }

        /**
         * Left empty, so digit order here always follows the layout, whatever the outer setRandom
         * receives.
         */
        @Override
        public void setRandom(boolean isRandom) {

        }

        @Override
        public TextView getConfirmView() {
            return mConfirmView;
        }

        /**
         * Shows exactly one of the two keys: true shows input-count and hides two-thirds, false
         * does the reverse. The null checks matter only if the views were never found.
         */
        public void enableInputAmount(boolean inputAmount) {
            if (mInputCountView != null) {
                mInputCountView.setVisibility(inputAmount ? VISIBLE : GONE);
            }
            if (mTwoThirdsView != null) {
                mTwoThirdsView.setVisibility(inputAmount ? GONE : VISIBLE);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_number_delete) {
                notifyClear();
                return true;
            }
            return false;
        }
    }

    /*
     * 带NA键的数字键盘
     * */
    class KeyboardNumberPrice_NA extends KeyboardBase implements OnClickListener, View.OnLongClickListener {
        private final int[] NUMBER_ID_ARRAY = {R.id.up_common_security_keyboard_number_1, R.id.up_common_security_keyboard_number_2,
                R.id.up_common_security_keyboard_number_3, R.id.up_common_security_keyboard_number_4, R.id.up_common_security_keyboard_number_5,
                R.id.up_common_security_keyboard_number_6, R.id.up_common_security_keyboard_number_7, R.id.up_common_security_keyboard_number_8,
                R.id.up_common_security_keyboard_number_9, R.id.up_common_security_keyboard_number_0, R.id.up_common_security_keyboard_number_dot};

        /**
         * Confirm, hide, delete, the NA key and the eleven value keys are wired here. The number
         * order is fixed.
         */
        public KeyboardNumberPrice_NA(@NonNull Context context) {
            super(context);
            mConfirmView = findViewById(R.id.up_common_security_keyboard_number_confirm);
            mConfirmView.setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_hide).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_delete).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_delete).setOnLongClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_na).setOnClickListener(this);
            for (int id : NUMBER_ID_ARRAY) {
                findViewById(id).setOnClickListener(this);
            }
        }

        @Override
        public int keyboardLayoutId() {
            return R.layout.up_common_security_keyboard_number_na_price;
        }

        @Override
        public void onClick(View v) {
            // Besides the shared delete, hide and confirm handling, the NA key sends function code
            // 20.
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_number_delete) {
                notifyDelete();
            } else if (id == R.id.up_common_security_keyboard_number_hide) {
                dismissPopup();
            } else if (id == R.id.up_common_security_keyboard_number_confirm) {
                // Confirm sends 2 and closes the popup, so the listener sees 2 followed by 9.
                notifyConfirm();
            } else if (id == R.id.up_common_security_keyboard_number_na) {
                notifyFunctionKey(20);
            } else {
                for (int typeId : NUMBER_ID_ARRAY) {
                    if (typeId == id) {
                        String keyCode = ((TextView) findViewById(typeId)).getText().toString();
                        UPSecurityKeyboard.this.notifyValueKey(keyCode);
                        break;
                    }
                }
            }
        }

        @Override
        public void setRandom(boolean isRandom) {

        }

        @Override
        public TextView getConfirmView() {
            return mConfirmView;
        }

        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_number_delete) {
                notifyClear();
                return true;
            }
            return false;
        }
    }

    /**
     * 数字键盘
     */
    class KeyboardNumberPrice extends KeyboardBase implements OnClickListener, View.OnLongClickListener {
        private final int[] NUMBER_ID_ARRAY = {R.id.up_common_security_keyboard_number_1, R.id.up_common_security_keyboard_number_2,
                R.id.up_common_security_keyboard_number_3, R.id.up_common_security_keyboard_number_4, R.id.up_common_security_keyboard_number_5,
                R.id.up_common_security_keyboard_number_6, R.id.up_common_security_keyboard_number_7, R.id.up_common_security_keyboard_number_8,
                R.id.up_common_security_keyboard_number_9, R.id.up_common_security_keyboard_number_0, R.id.up_common_security_keyboard_number_dot};

        /**
         * Price entry panel with digits, a dot, confirm, hide and delete.
         */
        public KeyboardNumberPrice(@NonNull Context context) {
            super(context);
            mConfirmView = findViewById(R.id.up_common_security_keyboard_number_confirm);
            mConfirmView.setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_hide).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_delete).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_delete).setOnLongClickListener(this);
            for (int id : NUMBER_ID_ARRAY) {
                findViewById(id).setOnClickListener(this);
            }
        }

        @Override
        public int keyboardLayoutId() {
            return R.layout.up_common_security_keyboard_number_price;
        }

        @Override
        public void onClick(View v) {
            // Here both the hide key and the confirm key go through notifyConfirm, so both send
            // code 2 before closing.
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_number_delete) {
                notifyDelete();
            } else if (id == R.id.up_common_security_keyboard_number_hide) {
                notifyConfirm();
            } else if (id == R.id.up_common_security_keyboard_number_confirm) {
                notifyConfirm();
            } else {
                for (int typeId : NUMBER_ID_ARRAY) {
                    if (typeId == id) {
                        String keyCode = ((TextView) findViewById(typeId)).getText().toString();
                        UPSecurityKeyboard.this.notifyValueKey(keyCode);
                        break;
                    }
                }
            }
        }

        @Override
        public void setRandom(boolean isRandom) {

        }

        @Override
        public TextView getConfirmView() {
            return mConfirmView;
        }

        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_number_delete) {
                notifyClear();
                return true;
            }
            return false;
        }
    }

    /**
     * 无切换的搜索键盘
     */
    class KeyboardSearchWithoutSwitch extends KeyboardBase implements OnClickListener, View.OnLongClickListener {
        /**
         * Sixteen value keys. The first five carry multi-digit labels that the constructor sets by
         * type, and the last is the 00 key, which is visible only for type 8.
         */
        private final int[] SYMBOL_ID_ARRAY = {R.id.up_common_security_keyboard_search_600, R.id.up_common_security_keyboard_search_601, R.id.up_common_security_keyboard_search_000,
                R.id.up_common_security_keyboard_search_300, R.id.up_common_security_keyboard_search_002, R.id.up_common_security_keyboard_search_one,
                R.id.up_common_security_keyboard_search_two, R.id.up_common_security_keyboard_search_three, R.id.up_common_security_keyboard_search_four, R.id.up_common_security_keyboard_search_five,
                R.id.up_common_security_keyboard_search_six, R.id.up_common_security_keyboard_search_seven, R.id.up_common_security_keyboard_search_eight, R.id.up_common_security_keyboard_search_nine,
                R.id.up_common_security_keyboard_search_zero, R.id.up_common_security_keyboard_search_00};

        /**
         * One of 8, 9 or 10, as passed by rebuildKeyboard. It is read again in onClick to choose
         * which letter panel to open.
         */
        private int mSearchKeyboardType;

        public KeyboardSearchWithoutSwitch(@NonNull Context context, int mSearchKeyboardType) {
            super(context);
            this.mSearchKeyboardType = mSearchKeyboardType;

            mConfirmView = findViewById(R.id.up_common_security_keyboard_search_confirm);
            mConfirmView.setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_search_clear).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_search_hide).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_search_delete).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_search_delete).setOnLongClickListener(this);
            // 类型 8 显示 "00" 键并隐藏字母切换键，同时使用另一组代码前缀
            boolean enable = mSearchKeyboardType == 8;
            // INVISIBLE rather than GONE keeps the hidden key's space, so the grid does not shift
            // between type 8 and types 9 and 10. Invisible views receive no touches, so a hidden
            // key cannot send input.
            View letterView = findViewById(R.id.up_common_security_keyboard_search_letter);
            findViewById(R.id.up_common_security_keyboard_search_00).setVisibility(enable ? VISIBLE : INVISIBLE);
            letterView.setVisibility(enable ? INVISIBLE : VISIBLE);
            letterView.setOnClickListener(this);
            ((TextView) findViewById(R.id.up_common_security_keyboard_search_600)).setText(enable ? "400" : "600");
            ((TextView) findViewById(R.id.up_common_security_keyboard_search_601)).setText(enable ? "420" : "601");
            ((TextView) findViewById(R.id.up_common_security_keyboard_search_000)).setText(enable ? "430" : "000");
            ((TextView) findViewById(R.id.up_common_security_keyboard_search_300)).setText(enable ? "83" : "300");
            ((TextView) findViewById(R.id.up_common_security_keyboard_search_002)).setText(enable ? "87" : "002");
            // Registered after the labels are set. onClick sends whatever text a key shows, so on
            // type 8 the first key sends its type 8 label.
            for (int id : SYMBOL_ID_ARRAY) {
                findViewById(id).setOnClickListener(this);
            }
        }

        @Override
        public int keyboardLayoutId() {
            return R.layout.up_common_security_keyboard_search_without_switch;
        }

        @Override
        public void onClick(View v) {
            // The letter key opens type 11 from type 9 and type 12 from type 10. Those letter
            // panels send their number key back to 9 and 10. On type 8 the key is invisible and
            // neither branch matches.
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_search_delete) {
                notifyDelete();
            } else if (id == R.id.up_common_security_keyboard_search_clear) {
                notifyClear();
            } else if (id == R.id.up_common_security_keyboard_search_confirm) {
                notifyConfirm();
            } else if (id == R.id.up_common_security_keyboard_search_hide) {
                dismissPopup();
            } else if (id == R.id.up_common_security_keyboard_search_letter) {
                if (mSearchKeyboardType == 9) {
                    setKeyboardType(11);
                } else if (mSearchKeyboardType == 10) {
                    setKeyboardType(12);
                }
            } else {
                // Sends the label text. Multi-digit keys such as the first five reach the listener
                // as a single string, not as separate digits.
                for (int typeId : SYMBOL_ID_ARRAY) {
                    if (typeId == id) {
                        String keyCode = ((TextView) findViewById(typeId)).getText().toString();
                        UPSecurityKeyboard.this.notifyValueKey(keyCode);
                        break;
                    }
                }
            }
        }

        @Override
        public void setRandom(boolean isRandom) {

        }

        @Override
        public TextView getConfirmView() {
            return mConfirmView;
        }

        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_search_delete) {
                notifyClear();
                return true;
            }
            return false;
        }
    }

    /**
     * 可切换到字母键盘的数字键盘
     */
    class KeyboardNumber extends KeyboardBase implements OnClickListener, View.OnLongClickListener {
        /**
         * Ten digit ids, matching the ten shuffled digits in setRandom, so randomizing does
         * relabel these keys.
         */
        private final int[] NUMBER_ID_ARRAY = {R.id.up_common_security_keyboard_number_1, R.id.up_common_security_keyboard_number_2,
                R.id.up_common_security_keyboard_number_3, R.id.up_common_security_keyboard_number_4, R.id.up_common_security_keyboard_number_5,
                R.id.up_common_security_keyboard_number_6, R.id.up_common_security_keyboard_number_7, R.id.up_common_security_keyboard_number_8,
                R.id.up_common_security_keyboard_number_9, R.id.up_common_security_keyboard_number_0};

        /**
         * Filled in NUMBER_ID_ARRAY order, so shuffled digit i lands on the view for id i.
         */
        private List<TextView> mRandomViewList;

        public KeyboardNumber(@NonNull Context context) {
            super(context);

            mConfirmView = findViewById(R.id.up_common_security_keyboard_number_confirm);
            mConfirmView.setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_letter).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_clear).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_hide).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_delete).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_number_delete).setOnLongClickListener(this);

            mRandomViewList = new ArrayList<>(NUMBER_ID_ARRAY.length);
            for (int id : NUMBER_ID_ARRAY) {
                TextView v = findViewById(id);
                mRandomViewList.add(v);
                v.setOnClickListener(this);
            }
        }

        @Override
        public int keyboardLayoutId() {
            return R.layout.up_common_security_keyboard_number;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // setKeyboardType(1) swaps in a new letter panel and removes this one. The following
            // line still runs on this detached instance and passes its stored flag to the new
            // panel through the outer setRandom. When the letter panel later switches back, it
            // passes the flag on, and the rebuilt number panel is reshuffled if the flag was true.
            if (id == R.id.up_common_security_keyboard_number_letter) {
                setKeyboardType(1);
                UPSecurityKeyboard.this.setRandom(mIsRandom);
            } else if (id == R.id.up_common_security_keyboard_number_clear) {
                notifyClear();
            } else if (id == R.id.up_common_security_keyboard_number_confirm) {
                notifyConfirm();
            } else if (id == R.id.up_common_security_keyboard_number_delete) {
                notifyDelete();
            } else if (id == R.id.up_common_security_keyboard_number_hide) {
                dismissPopup();
            } else {
                for (int typeId : NUMBER_ID_ARRAY) {
                    if (typeId == id) {
                        String keyCode = ((TextView) findViewById(typeId)).getText().toString();
                        UPSecurityKeyboard.this.notifyValueKey(keyCode);
                        break;
                    }
                }
            }
        }

        @Override
        public void setRandom(boolean isRandom) {
            mIsRandom = isRandom;

            // A new list is built on each call, so each call with true gives a new order. For
            // example, [7, 2, 0, ...] labels the number_1 view "7" and the number_0 view with the
            // last shuffled digit.
            List<Integer> list = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 0);
            if (isRandom) {
                Collections.shuffle(list);
            }
            // The guard holds here, since both lists have ten entries.
            if (mRandomViewList != null && !mRandomViewList.isEmpty() && mRandomViewList.size() == list.size()) {
                for (int i = 0; i < mRandomViewList.size(); i++) {
                    mRandomViewList.get(i).setText(String.valueOf(list.get(i)));
                }
            }
        }

        @Override
        public TextView getConfirmView() {
            return mConfirmView;
        }

        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_number_delete) {
                notifyClear();
                return true;
            }
            return false;
        }
    }

    /**
     * 符号键盘
     */
    class KeyboardSymbol extends KeyboardBase implements OnClickListener, View.OnLongClickListener {
        /**
         * Thirty-two symbol ids. Their label text comes from the layout and is sent as-is.
         */
        private final int[] SYMBOL_ID_ARRAY = {R.id.up_common_security_keyboard_symbol_1, R.id.up_common_security_keyboard_symbol_2,
                R.id.up_common_security_keyboard_symbol_3, R.id.up_common_security_keyboard_symbol_4, R.id.up_common_security_keyboard_symbol_5,
                R.id.up_common_security_keyboard_symbol_6, R.id.up_common_security_keyboard_symbol_7, R.id.up_common_security_keyboard_symbol_8,
                R.id.up_common_security_keyboard_symbol_9, R.id.up_common_security_keyboard_symbol_10, R.id.up_common_security_keyboard_symbol_11,
                R.id.up_common_security_keyboard_symbol_12, R.id.up_common_security_keyboard_symbol_13, R.id.up_common_security_keyboard_symbol_14,
                R.id.up_common_security_keyboard_symbol_15, R.id.up_common_security_keyboard_symbol_16, R.id.up_common_security_keyboard_symbol_17, R.id.up_common_security_keyboard_symbol_18,
                R.id.up_common_security_keyboard_symbol_19, R.id.up_common_security_keyboard_symbol_20, R.id.up_common_security_keyboard_symbol_21, R.id.up_common_security_keyboard_symbol_22,
                R.id.up_common_security_keyboard_symbol_23, R.id.up_common_security_keyboard_symbol_24, R.id.up_common_security_keyboard_symbol_25, R.id.up_common_security_keyboard_symbol_26,
                R.id.up_common_security_keyboard_symbol_27, R.id.up_common_security_keyboard_symbol_28, R.id.up_common_security_keyboard_symbol_29, R.id.up_common_security_keyboard_symbol_30,
                R.id.up_common_security_keyboard_symbol_31, R.id.up_common_security_keyboard_symbol_32};

        public KeyboardSymbol(@NonNull Context context) {
            super(context);

            // This panel has no hide key. It closes only through confirm or an outside dismissal.
            mConfirmView = findViewById(R.id.up_common_security_keyboard_symbol_confirm);
            mConfirmView.setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_symbol_delete).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_symbol_delete).setOnLongClickListener(this);
            findViewById(R.id.up_common_security_keyboard_symbol_number).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_symbol_letter).setOnClickListener(this);

            for (int id : SYMBOL_ID_ARRAY) {
                findViewById(id).setOnClickListener(this);
            }
        }

        @Override
        public int keyboardLayoutId() {
            return R.layout.up_common_security_keyboard_symbol;
        }

        @Override
        public void onClick(View v) {
            // The number and letter keys switch to types 0 and 1 without forwarding mIsRandom. The
            // new number panel therefore starts in layout order even if random order had been set.
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_symbol_delete) {
                notifyDelete();
            } else if (id == R.id.up_common_security_keyboard_symbol_number) {
                setKeyboardType(0);
            } else if (id == R.id.up_common_security_keyboard_symbol_letter) {
                setKeyboardType(1);
            } else if (id == R.id.up_common_security_keyboard_symbol_confirm) {
                notifyConfirm();
            } else {
                for (int typeId : SYMBOL_ID_ARRAY) {
                    if (typeId == id) {
                        String keyCode = ((TextView) findViewById(typeId)).getText().toString();
                        UPSecurityKeyboard.this.notifyValueKey(keyCode);
                        break;
                    }
                }
            }
        }

        @Override
        public void setRandom(boolean isRandom) {

        }

        @Override
        public TextView getConfirmView() {
            return mConfirmView;
        }

        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_symbol_delete) {
                notifyClear();
                return true;
            }
            return false;
        }
    }

    /**
     * 搜索键盘
     */
    class KeyboardSearch extends KeyboardBase implements OnClickListener, View.OnLongClickListener {
        /**
         * Fifteen value keys. The first five have multi-digit labels from the layout, and the rest
         * are single digits.
         */
        private final int[] SYMBOL_ID_ARRAY = {R.id.up_common_security_keyboard_search_600, R.id.up_common_security_keyboard_search_601, R.id.up_common_security_keyboard_search_000,
                R.id.up_common_security_keyboard_search_300, R.id.up_common_security_keyboard_search_002, R.id.up_common_security_keyboard_search_one,
                R.id.up_common_security_keyboard_search_two, R.id.up_common_security_keyboard_search_three, R.id.up_common_security_keyboard_search_four, R.id.up_common_security_keyboard_search_five,
                R.id.up_common_security_keyboard_search_six, R.id.up_common_security_keyboard_search_seven, R.id.up_common_security_keyboard_search_eight, R.id.up_common_security_keyboard_search_nine,
                R.id.up_common_security_keyboard_search_zero};

        public KeyboardSearch(@NonNull Context context) {
            super(context);

            mConfirmView = findViewById(R.id.up_common_security_keyboard_search_confirm);
            mConfirmView.setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_search_letter).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_search_chinese).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_search_clear).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_search_hide).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_search_delete).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_search_delete).setOnLongClickListener(this);

            for (int id : SYMBOL_ID_ARRAY) {
                findViewById(id).setOnClickListener(this);
            }
        }

        @Override
        public int keyboardLayoutId() {
            return R.layout.up_common_security_keyboard_search;
        }

        @Override
        public void onClick(View v) {
            // The letter key opens type 7, a letter panel that returns to this search panel (type
            // 3). The Chinese key sends function code 10 and leaves the panel unchanged.
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_search_delete) {
                notifyDelete();
            } else if (id == R.id.up_common_security_keyboard_search_letter) {
                setKeyboardType(7);
            } else if (id == R.id.up_common_security_keyboard_search_chinese) {
                notifyFunctionKey(10);
            } else if (id == R.id.up_common_security_keyboard_search_clear) {
                notifyClear();
            } else if (id == R.id.up_common_security_keyboard_search_confirm) {
                notifyConfirm();
            } else if (id == R.id.up_common_security_keyboard_search_hide) {
                dismissPopup();
            } else {
                for (int typeId : SYMBOL_ID_ARRAY) {
                    if (typeId == id) {
                        String keyCode = ((TextView) findViewById(typeId)).getText().toString();
                        UPSecurityKeyboard.this.notifyValueKey(keyCode);
                        break;
                    }
                }
            }
        }

        @Override
        public void setRandom(boolean isRandom) {

        }

        @Override
        public TextView getConfirmView() {
            return mConfirmView;
        }

        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_search_delete) {
                notifyClear();
                return true;
            }
            return false;
        }
    }

    /**
     * 字母键盘
     */
    class KeyboardLetter extends KeyboardBase implements OnClickListener, View.OnLongClickListener {
        /**
         * The twenty-six letter keys in keyboard row order. Shift rewrites the labels of all of
         * them in place.
         */
        private final int[] LETTER_ID_ARRAY = {R.id.up_common_security_keyboard_letter_q,
                R.id.up_common_security_keyboard_letter_w, R.id.up_common_security_keyboard_letter_e, R.id.up_common_security_keyboard_letter_r,
                R.id.up_common_security_keyboard_letter_t, R.id.up_common_security_keyboard_letter_y, R.id.up_common_security_keyboard_letter_u,
                R.id.up_common_security_keyboard_letter_i, R.id.up_common_security_keyboard_letter_o, R.id.up_common_security_keyboard_letter_p,
                R.id.up_common_security_keyboard_letter_a, R.id.up_common_security_keyboard_letter_s, R.id.up_common_security_keyboard_letter_d,
                R.id.up_common_security_keyboard_letter_f, R.id.up_common_security_keyboard_letter_g, R.id.up_common_security_keyboard_letter_h,
                R.id.up_common_security_keyboard_letter_j, R.id.up_common_security_keyboard_letter_k, R.id.up_common_security_keyboard_letter_l,
                R.id.up_common_security_keyboard_letter_z, R.id.up_common_security_keyboard_letter_x, R.id.up_common_security_keyboard_letter_c,
                R.id.up_common_security_keyboard_letter_v, R.id.up_common_security_keyboard_letter_b, R.id.up_common_security_keyboard_letter_n,
                R.id.up_common_security_keyboard_letter_m};

        /**
         * Per instance and starting false, so a letter panel rebuilt after a type switch begins
         * with whatever case its layout defines.
         */
        private boolean mIsUpperCase = false;
        /**
         * Type the number key returns to, chosen by rebuildKeyboard: 0, 3, 9 or 10 depending on
         * the letter type that built this panel.
         */
        private int mNumberKeyboardType;
        private ImageView mShiftImageView;

        public KeyboardLetter(@NonNull Context context, int numberKeyboardType) {
            super(context);
            this.mNumberKeyboardType = numberKeyboardType;

            mShiftImageView = findViewById(R.id.up_common_security_keyboard_letter_shift);
            mShiftImageView.setOnClickListener(this);
            mConfirmView = findViewById(R.id.up_common_security_keyboard_letter_confirm);
            mConfirmView.setOnClickListener(this);

            findViewById(R.id.up_common_security_keyboard_letter_delete).setOnClickListener(this);
            findViewById(R.id.up_common_security_keyboard_letter_delete).setOnLongClickListener(this);
            findViewById(R.id.up_common_security_keyboard_letter_number).setOnClickListener(this);

            for (int id : LETTER_ID_ARRAY) {
                findViewById(id).setOnClickListener(this);
            }
        }

        @Override
        public int keyboardLayoutId() {
            return R.layout.up_common_security_keyboard_letter;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.up_common_security_keyboard_letter_shift) {
                // Shift flips the case, swaps the icon, and rewrites each label with toUpperCase
                // or toLowerCase. Value keys send their label, so after one shift "q" is sent as
                // "Q".
                mIsUpperCase = !mIsUpperCase;
                mShiftImageView.setImageResource(mIsUpperCase ? R.drawable.up_common_security_keyboard_shift_caps : R.drawable.up_common_security_keyboard_shift);
                for (int typeId : LETTER_ID_ARRAY) {
                    TextView view = findViewById(typeId);
                    String keyCode = view.getText().toString();
                    view.setText(mIsUpperCase ? keyCode.toUpperCase() : keyCode.toLowerCase());
                }
            } else if (id == R.id.up_common_security_keyboard_letter_delete) {
                notifyDelete();
            } else if (id == R.id.up_common_security_keyboard_letter_number) {
                // Returns to the number panel this instance was built for and passes the stored
                // random flag on. Returning to type 0 reshuffles the digits when the flag is true,
                // while panels with an empty setRandom ignore it.
                setKeyboardType(mNumberKeyboardType);
                UPSecurityKeyboard.this.setRandom(mIsRandom);
            } else if (id == R.id.up_common_security_keyboard_letter_confirm) {
                notifyConfirm();
            } else {
                // Sends the label in its current case, as changed by shift.
                for (int typeId : LETTER_ID_ARRAY) {
                    if (typeId == id) {
                        String keyCode = ((TextView) findViewById(typeId)).getText().toString();
                        UPSecurityKeyboard.this.notifyValueKey(keyCode);
                        break;
                    }
                }
            }
        }

        @Override
        public void setRandom(boolean isRandom) {
            // Only stores the flag. Letter order never changes, and the value exists to be handed
            // back when switching to numbers.
            mIsRandom = isRandom;
        }

        @Override
        public TextView getConfirmView() {
            return mConfirmView;
        }

        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            // A long press on delete sends clear, code 1, and consumes the event so no single
            // delete follows.
            if (id == R.id.up_common_security_keyboard_letter_delete) {
                notifyClear();
                return true;
            }
            return false;
        }
    }

    /**
     * 键盘回调接口
     */
    public static interface KeyboardFunctionListener {

        /**
         * 用户按下功能键
         *
         * @param code 功能键码
         */
        void onFunctionKeyClick(int code);

        /**
         * 用户按下值输入键
         *
         * @param key 按键文字
         */
        void onValueKeyClick(String key);
    }
}
