package com.velrodor.sdk.marketui.chart;

import android.content.Context;
import android.util.TypedValue;

/**
 * 图表文字与间距尺寸（像素）
 */
public final class ChartColors {
    public ChartColors() {
    }

    public int gridColor(Context context) { return 0xFFEEEEEE; }
    public int getGridLineColor(Context context) { return gridColor(context); }
    public int getAxisTextColor(Context context) { return textColor(context); }
    public int getLegendTitleColor(Context context) { return 0xFF666666; }
    public int textColor(Context context) { return 0xFF999999; }
    public int accentColor(Context context) { return 0xFF3B7FED; }
    public int separatorColor(Context context) { return 0xFFE0E0E0; }
    public int annotationColor(Context context) { return 0xFF666666; }
    public int previousColor(Context context) { return 0xFF9B59B6; }
    public int maColor1(Context context) { return 0xFFF5A623; }
    public int maColor2(Context context) { return 0xFF3B7FED; }
    public int maColor3(Context context) { return 0xFFE040FB; }
    public int maColor4(Context context) { return 0xFF1AA33E; }
    public int maColor5(Context context) { return 0xFF8B572A; }

    private static int dp(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    private static int sp(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    public static int getTextSize(Context context) { return sp(context, 10); }
    public static int textSize(Context context) { return getTextSize(context); }
    public static int getAxisTextSize(Context context) { return sp(context, 10); }
    public static int getLabelTextSize(Context context) { return sp(context, 10); }
    public static int labelTextSize(Context context) { return getLabelTextSize(context); }
    public static int getLegendTextSize(Context context) { return sp(context, 11); }
    public static int getValueTextSize(Context context) { return sp(context, 11); }
    public static int getHintTextSize(Context context) { return sp(context, 9); }
    public static int getAuctionTextSize(Context context) { return sp(context, 9); }
    public static int getTextPadding(Context context) { return dp(context, 3); }
    public static int getTextSpacing(Context context) { return dp(context, 4); }
    public static int getLabelPadding(Context context) { return dp(context, 2); }
    public static int getLegendSpacing(Context context) { return dp(context, 8); }
    public static int getAxisTextMargin(Context context) { return dp(context, 2); }
    public static int getAuctionDotRadius(Context context) { return dp(context, 2); }
    public static int getLeftAxisWidth(Context context) { return dp(context, 40); }
    public static int getLeftAxisWidthSmall(Context context) { return dp(context, 24); }
    public static int markerOffset(Context context) { return dp(context, 6); }
    public static int markerGap(Context context) { return dp(context, 2); }
    public static int arrowLength(Context context) { return dp(context, 12); }
    public static int arrowHalfWidth(Context context) { return dp(context, 3); }
}
