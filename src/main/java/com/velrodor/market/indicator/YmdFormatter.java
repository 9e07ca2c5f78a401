/*
 * Formats an int date in yyyyMMdd form through SystemUtils, after parsing it with one shared
 * static SimpleDateFormat. If either step throws, the value is logged and its plain digits are
 * returned.
 */
package com.velrodor.market.indicator;

import com.velrodor.common.util.SystemUtils;
import com.velrodor.taf.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class YmdFormatter {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

    public static String formatYmd(int ymd) {
        String ymdStr = String.valueOf(ymd);
        try {
            Date date = dateFormat.parse(ymdStr);
            ymdStr = SystemUtils.formatTimeOptionalDay(date.getTime(), false);
        } catch (Exception e) {
            Logger.log("MarketL2StrategyEntity ymd = " + ymd);
        }
        return ymdStr;
    }
}
