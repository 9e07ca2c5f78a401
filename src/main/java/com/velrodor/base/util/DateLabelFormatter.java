package com.velrodor.base.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date labels for lists (time today, month-day this year, full date otherwise) and yyyyMMdd dates. */
public final class DateLabelFormatter {
    private DateLabelFormatter() {
    }

    private static String fmt(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String formatFullDate(long time) {
        return fmt("yyyy-MM-dd", time);
    }

    public static String formatShortDate(long time) {
        return fmt("MM-dd", time);
    }

    public static String formatTime(long time) {
        return fmt("HH:mm", time);
    }

    public static boolean isSameDay(long t1, long t2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(t1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(t2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Whether something last shown at lastShown was already shown on the day of now. */
    public static boolean isShownToday(long lastShown, long now) {
        return lastShown > 0 && isSameDay(lastShown, now);
    }

    private static long yyyymmdd(Calendar c) {
        return c.get(Calendar.YEAR) * 10000L + (c.get(Calendar.MONTH) + 1) * 100L + c.get(Calendar.DAY_OF_MONTH);
    }

    /** Today as yyyyMMdd. */
    public static long currentDate() {
        return yyyymmdd(Calendar.getInstance());
    }

    /** The day days before date, as yyyyMMdd. */
    public static long startDate(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_YEAR, -days);
        return yyyymmdd(c);
    }

    /** The day days after date, as yyyyMMdd. */
    public static long endDate(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_YEAR, days);
        return yyyymmdd(c);
    }
}
