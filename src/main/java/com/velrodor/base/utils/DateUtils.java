package com.velrodor.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date text: a yyyyMMdd number gives "yyyy-MM-dd"; a larger number is taken as milliseconds. */
public final class DateUtils {
    private DateUtils() {
    }

    public static String formatDate(long value) {
        if (value <= 0) {
            return "--";
        }
        if (value < 100000000L) {
            long y = value / 10000, m = value / 100 % 100, d = value % 100;
            return String.format(Locale.US, "%04d-%02d-%02d", y, m, d);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(value));
    }

    public static String formatDate(String value) {
        try {
            return formatDate(Long.parseLong(value.trim()));
        } catch (RuntimeException e) {
            return value == null ? "--" : value;
        }
    }
}
