package com.velrodor.sdk.marketui.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

import com.velrodor.sdk.marketui.util.ColorPalette;

/**
 * 图表绘制的颜色、尺寸与图标（十字线、价格标签、锁定按钮、名称标签）
 */
public class RequestContext {
    private Bitmap lockBitmap, leftIcon, rightIcon, rightIconAlt;

    static int dp(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    static int sp(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    /** 纯色小图标：圆点或三角箭头 */
    private static Bitmap icon(Context context, int color, boolean arrow, boolean down) {
        int size = dp(context, 12);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        if (arrow) {
            android.graphics.Path path = new android.graphics.Path();
            path.moveTo(0, down ? 0 : size);
            path.lineTo(size, down ? 0 : size);
            path.lineTo(size / 2f, down ? size : 0);
            path.close();
            canvas.drawPath(path, paint);
        } else {
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        }
        return bitmap;
    }

    public static int getCrossTipTextSize(Context context) { return sp(context, 10); }
    public static int getIconPadding(Context context) { return dp(context, 6); }
    public static int getPriceTagPadding(Context context) { return dp(context, 3); }
    public static int getPriceTagHeight(Context context) { return dp(context, 14); }
    public static int getLockWidth(Context context) { return dp(context, 24); }
    public static int getLockTextSize(Context context) { return sp(context, 10); }
    public static int getLabelBoxHeight(Context context) { return dp(context, 20); }
    public static int getLabelBoxWidth(Context context) { return dp(context, 44); }
    public static int getLabelTextSize(Context context) { return sp(context, 10); }

    public int getCrossLineColor(Context context) { return 0xFF666666; }
    public int getCrossTipBgColor(Context context) { return 0xFF4A5A74; }
    public int getCrossTipTextColor(Context context) { return Color.WHITE; }
    public int getPriceTagBgColor(Context context) { return 0xFF4A90E2; }
    public int getPriceLineColor(Context context) { return 0xFF4A90E2; }
    public int getLockBgColor(Context context) { return 0x33999999; }
    public int getLockTextColor(Context context) { return 0xFF666666; }
    public int getLabelBoxColor(Context context) { return 0xFFF2F2F2; }
    public int getLabelTextColor(Context context) { return 0xFF333333; }
    public int getDefaultTextColor(Context context) { return ColorPalette.getDefaultColor(context); }
    public int getNameBoxBgColor(Context context) { return 0xFFF2F2F2; }
    public int getNameBoxLineColor(Context context) { return 0xFFE0E0E0; }
    public int getNameBoxBorderColor(Context context) { return 0xFFCCCCCC; }

    public Bitmap getLockBitmap(Context context) {
        if (lockBitmap == null) {
            lockBitmap = icon(context, 0xFF999999, false, false);
        }
        return lockBitmap;
    }

    public Bitmap getLeftIconBitmap(Context context) {
        if (leftIcon == null) {
            leftIcon = icon(context, 0xFF999999, true, true);
        }
        return leftIcon;
    }

    public Bitmap getRightIconBitmap(Context context) {
        if (rightIcon == null) {
            rightIcon = icon(context, 0xFF999999, true, false);
        }
        return rightIcon;
    }

    public Bitmap getRightIconAltBitmap(Context context) {
        if (rightIconAlt == null) {
            rightIconAlt = icon(context, 0xFF4A90E2, true, true);
        }
        return rightIconAlt;
    }
}
