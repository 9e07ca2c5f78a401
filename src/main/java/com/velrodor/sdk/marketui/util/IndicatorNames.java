package com.velrodor.sdk.marketui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.TypedValue;

import com.velrodor.sdk.market.MarketUtils;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.chart.ChartColors;

import java.util.Locale;

/**
 * 指标名称、交易时段和时间文本
 */
public final class IndicatorNames {
    private static final short[][] SESSIONS_A = {{570, 690}, {780, 900}};
    private static final short[][] SESSIONS_HK = {{570, 720}, {780, 960}};
    private static final short[][] SESSIONS_FUTURE = {{540, 615}, {630, 690, 1}, {810, 900}};
    private static final short[][] SESSIONS_FOREIGN = {{570, 960}};

    private IndicatorNames() {
    }

    /** 指标编号对应的名称 */
    public static String getName(Context context, int id) {
        switch (id) {
            case 1: return "分时";
            case 2: case 3: return "K线";
            case 100: case 101: return "VOL";
            case 102: return "MACD";
            case 103: return "KDJ";
            case 104: return "RSI";
            case 105: return "DDX";
            case 106: return "DDY";
            case 107: return "DDZ";
            case 108: return "BIAS";
            case 109: return "VR";
            case 110: return "OBV";
            case 111: return "WR";
            case 112: return "CR";
            case 113: return "DMA";
            case 114: return "量比";
            case 115: return "资金博弈";
            default: return "";
        }
    }

    /** HHmm 对应的时间文本 */
    public static String nameOf(int time) {
        return formatTickTime(time);
    }

    /** 分钟数（自零点起）格式化为 HH:mm */
    public static String formatTime(int minutes) {
        minutes = ((minutes % 1440) + 1440) % 1440;
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** yyyyMMdd 格式化为 yyyy-MM-dd */
    public static String formatDate(long date) {
        if (date <= 0) {
            return "--";
        }
        return String.format(Locale.US, "%04d-%02d-%02d", date / 10000, date / 100 % 100, date % 100);
    }

    /** yyyyMMdd 与 HHmm 格式化为 MM-dd HH:mm */
    public static String formatDateTime(long date, int time) {
        return String.format(Locale.US, "%02d-%02d %02d:%02d", date / 100 % 100, date % 100, time / 100 % 100, time % 100);
    }

    /** HHmmss 或 HHmm 格式化为 HH:mm:ss 或 HH:mm */
    public static String formatTickTime(int time) {
        if (time >= 10000) {
            return String.format(Locale.US, "%02d:%02d:%02d", time / 10000, time / 100 % 100, time % 100);
        }
        return String.format(Locale.US, "%02d:%02d", time / 100, time % 100);
    }

    public static String formatTransTime(int time) {
        return formatTickTime(time);
    }

    /** 交易时段，单位为自零点起的分钟数；第三项为1时不拼接该段起点 */
    public static short[][] getTradeSessions(Context context, int market, String code, int type, boolean single) {
        if (MarketUtils.isFutureMarket(market) || MarketUtils.isFuturesOption(market)) {
            return SESSIONS_FUTURE;
        }
        if (MarketUtils.isForeignMarket(market)) {
            return SESSIONS_FOREIGN;
        }
        if (market == 5 || market == 11) {
            return SESSIONS_HK;
        }
        return SESSIONS_A;
    }

    /** 交易时段的总分钟数 */
    public static int getTotalMinutes(short[][] sessions, boolean single) {
        int total = 0;
        if (sessions != null) {
            for (short[] s : sessions) {
                total += s[1] - s[0];
            }
        }
        return total;
    }

    /** 标题文字的字号与间隔，总宽超出时缩小字号 */
    public static AbstractChartRenderer.TextLayout measureTextLayout(Context context, Paint paint, String[] texts, Bitmap[] icons, int width) {
        int gap = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics()));
        int textSize = ChartColors.getTextSize(context);
        float old = paint.getTextSize();
        while (textSize > 8) {
            paint.setTextSize(textSize);
            float total = 0;
            for (int i = 0; i < texts.length; i++) {
                if (texts[i] == null) {
                    continue;
                }
                total += paint.measureText(texts[i]) + gap;
                if (icons != null && i < icons.length && icons[i] != null) {
                    total += icons[i].getWidth();
                }
            }
            if (width <= 0 || total <= width) {
                break;
            }
            textSize--;
        }
        paint.setTextSize(old);
        return new AbstractChartRenderer.TextLayout(textSize, gap);
    }
}
