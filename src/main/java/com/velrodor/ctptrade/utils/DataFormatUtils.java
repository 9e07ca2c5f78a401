/*
 * Formats doubles to a fixed number of decimals through NumberFormatter and parses compact
 * timestamp strings into epoch milliseconds.
 */
package com.velrodor.ctptrade.utils;

import com.velrodor.common.util.NumberFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DataFormatUtils {

    public static String formatTwoDecimals(double value) {
        return formatDecimals(value, 2);
    }

    public static String formatDecimals(double value, int decimals) {
        return NumberFormatter.format(value, decimals);
    }

    public static long parseTimestamp(String timeString) throws ParseException {
        // A new formatter is built on each call. The pattern reads an eight-digit date, a colon,
        // then HH:mm:ss, in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd:HH:mm:ss");
        Date date = sdf.parse(timeString);
        return date.getTime();
    }
}
