package com.velrodor.market.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 自定义输入框数字区间input filter<br/>
 * 包括最小值和最大值<br/>
 * 当小于最小值或者大于最大值，显示为空<br/>
 * 其他字符则显示为空
 *
 */
public class IntRangeInputFilter implements InputFilter {
    private int maxValue;
    private int minValue;

    public IntRangeInputFilter(int min, int max) {
        minValue = min;
        maxValue = max;
    }

    /**
     * The two bounds may be given in either order; both ends are inclusive.
     */
    private boolean inRange(int value) {
        if (maxValue > minValue) {
            return value >= minValue && value <= maxValue;
        } else {
            return value >= maxValue && value <= minValue;
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This checks the text that results from inserting the new input at the cursor.
        // Non-numeric or overflowing input is rejected as an empty string.
        try {
            String input = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int value = Integer.parseInt(input);
            if (inRange(value)) { // 在范围内，允许输入
                return null;
            }
        } catch (NumberFormatException nfe) {
        }
        return "";
    }
}
