package com.velrodor.user.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * SMS code input with its "get code" button; a click on the button reaches this view's click
 * listener (so the listener sees this view's id). After a send the button counts 60 s down.
 */
public class UserSmsCodeView extends UserEditText {
    public static final int COUNTDOWN_SECONDS = 60;
    private final TextView sendButton;
    private CountDownTimer timer;
    private boolean sendEnabled;
    private int minLength = 4;

    public UserSmsCodeView(Context context) {
        this(context, null);
    }

    public UserSmsCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setHint("验证码");
        sendButton = new TextView(context);
        sendButton.setText("获取验证码");
        sendButton.setPadding(16, 8, 16, 8);
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setSendButtonEnable(false);
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        sendButton.setOnClickListener(l == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onClick(UserSmsCodeView.this);
            }
        });
    }

    @Override
    public void setMaxLength(int length) {
        super.setMaxLength(length);
        minLength = Math.min(4, length);
    }

    public void setSendButtonEnable(boolean enable) {
        sendEnabled = enable;
        if (timer == null) {
            sendButton.setEnabled(enable);
            sendButton.setTextColor(enable ? 0xFFE53935 : 0xFF9E9E9E);
        }
    }

    public boolean isCodeValid() {
        CharSequence s = getText();
        return s != null && s.length() >= minLength && android.text.TextUtils.isDigitsOnly(s);
    }

    public boolean isValid() {
        return isCodeValid();
    }

    /** The phone number is complete: the code is typed next. */
    public void onPhoneComplete() {
        edit.requestFocus();
    }

    public void startCountdown() {
        if (timer != null) {
            timer.cancel();
        }
        sendButton.setEnabled(false);
        sendButton.setTextColor(0xFF9E9E9E);
        timer = new CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long left) {
                sendButton.setText((left + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                timer = null;
                sendButton.setText("重新获取");
                setSendButtonEnable(sendEnabled);
            }
        }.start();
    }

    public void startCountDown() {
        startCountdown();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
