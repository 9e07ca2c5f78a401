package com.velrodor.user.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/** Input rules of the account screens: phone, password, nickname. */
public final class NicknameValidator {
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern NICKNAME = Pattern.compile("[\\u4e00-\\u9fa5A-Za-z0-9_]{2,10}");

    private NicknameValidator() {
    }

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isPhoneValid(CharSequence phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isValid(CharSequence phone) {
        return isPhoneValid(phone);
    }

    /** 6 to 18 characters, no spaces. */
    public static boolean isPasswordValid(CharSequence password) {
        return password != null && password.length() >= 6 && password.length() <= 18
                && !password.toString().contains(" ");
    }

    /** True when the nickname is not 2 to 10 Chinese characters, letters, digits or underscores. */
    public static boolean isNicknameInvalid(String nickname) {
        return TextUtils.isEmpty(nickname) || !NICKNAME.matcher(nickname).matches();
    }
}
