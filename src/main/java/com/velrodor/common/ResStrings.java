package com.velrodor.common;

import com.gooao.app.android.R;

/** The R.string values under the names the common views use. */
public final class ResStrings {
    public static final int up_common_index_equal = R.string.up_common_index_equal;
    public static final int up_common_index_fall = R.string.up_common_index_fall;
    public static final int up_common_index_high = R.string.up_common_index_high;
    public static final int up_common_index_low = R.string.up_common_index_low;
    public static final int up_common_index_rise = R.string.up_common_index_rise;
    public static final int up_common_index_sum = R.string.up_common_index_sum;
    public static final int up_market_subject_change_type_quickly_backup = R.string.up_market_subject_change_type_quickly_backup;
    public static final int up_market_subject_change_type_quickly_down = R.string.up_market_subject_change_type_quickly_down;
    public static final int up_market_subject_change_type_rapidly_up = R.string.up_market_subject_change_type_rapidly_up;

    private ResStrings() {
    }
}
