/*
 * Null and blank checks for strings, plus a dash placeholder for missing text.
 */
package com.velrodor.ctptrade.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

    public static String valueOrDash(String value) {
        // Both null and the literal text null, in any letter case, become two dashes.
        return value == null || "null".equalsIgnoreCase(value) ? "--" : value;
    }

    public static boolean isBlank(String data) {
        // Unlike isEmpty, whitespace-only text also counts as blank.
        return data == null || data.trim().equals("");
    }

    public static String formatText(String value) {
        return valueOrDash(value);
    }

    public static boolean isEmpty(String data) {
        return data == null || data.length() == 0;
    }
}
