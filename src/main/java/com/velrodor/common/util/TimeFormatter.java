/*
 * Formats a timestamp as HH:mm when it falls today, MM-dd HH:mm when it falls in the current year,
 * and yyyy-MM-dd HH:mm otherwise. The three patterns are static SimpleDateFormat instances created
 * once with the default locale at class load and shared by every call.
 */
package com.velrodor.common.util;

import com.velrodor.base.util.DateLabelFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {
    public TimeFormatter() {
    }

    private static SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    private static SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private static SimpleDateFormat timeOnlyFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Compares the calendar years of the two times in the default time zone and returns a boxed
     * Boolean.
     */
    public static Boolean isSameYear(long newer, long older) {
        Calendar newerCal = Calendar.getInstance();
        newerCal.setTime(new Date(newer));
        Calendar olderCal = Calendar.getInstance();
        olderCal.setTime(new Date(older));
        return newerCal.get(Calendar.YEAR) == olderCal.get(Calendar.YEAR);
    }

    public static String formatTime(long time) {
        String resultTimeText;
        boolean timeIsToday = DateLabelFormatter.isSameDay(time, System.currentTimeMillis());
        if (timeIsToday) {
            resultTimeText = timeOnlyFormat.format(time);
        } else if (isSameYear(time, System.currentTimeMillis())) {
            resultTimeText = shortDateFormat.format(time);
        } else {
            resultTimeText = fullDateFormat.format(time);
        }

        return resultTimeText;
    }
}
