package com.velrodor.sdk.marketui.chart;

import android.content.Context;

import com.velrodor.sdk.marketui.util.ColorPalette;

/**
 * 图表线条、文字、背景的颜色
 */
public class ChartStyle {
    public int getBackgroundColor(Context context) { return 0xFFFFFFFF; }
    public int getGridColor(Context context) { return 0xFFEEEEEE; }
    public int getBorderLineColor(Context context) { return 0xFFE0E0E0; }
    public int getMiddleLineColor(Context context) { return 0xFFDDDDDD; }
    public int getMarkerColor(Context context) { return 0xFF9DB3D3; }
    public int getMarkerHighlightColor(Context context) { return 0xFFF5A623; }
    public int getAverageLineColor(Context context) { return 0xFFF5A623; }
    public int getAvgLineColor(Context context) { return getAverageLineColor(context); }
    public int getPriceLineColor(Context context) { return 0xFF3B7FED; }
    public int getSecondLineColor(Context context) { return 0xFF9B59B6; }
    public int getAreaStartColor(Context context) { return 0x403B7FED; }
    public int getAreaEndColor(Context context) { return 0x053B7FED; }
    public int getAuctionLabelColor(Context context) { return 0xFF999999; }
    public int getAxisTextColor(Context context) { return 0xFF999999; }
    public int getTitleColor(Context context) { return 0xFF666666; }
    public int getNormalTextColor(Context context) { return 0xFF999999; }
    public int getTextColor(Context context) { return 0xFF999999; }
    public int getMaxLabelColor(Context context) { return ColorPalette.getRiseColor(context); }
    public int getMinLabelColor(Context context) { return ColorPalette.getFallColor(context); }
    public int getRiseColor(Context context) { return ColorPalette.getRiseColor(context); }
    public int getFallColor(Context context) { return ColorPalette.getFallColor(context); }
    public int getFlatColor(Context context) { return ColorPalette.getFlatColor(context); }
    public int getIndicatorColor1(Context context) { return 0xFFF5A623; }
    public int getIndicatorColor2(Context context) { return 0xFF3B7FED; }
    public int getIndicatorColor3(Context context) { return 0xFFE040FB; }
    public int getLineColor1(Context context) { return 0xFFF5A623; }
    public int getLineColor2(Context context) { return 0xFF3B7FED; }
    public int getLineColor3(Context context) { return 0xFFE040FB; }
    public int getLineColor4(Context context) { return 0xFF1AA33E; }
    public int getSuperLargeColor(Context context) { return 0xFFD0021B; }
    public int getLargeColor(Context context) { return 0xFFF5A623; }
    public int getMediumColor(Context context) { return 0xFF3B7FED; }
    public int getSmallColor(Context context) { return 0xFF1AA33E; }
}
