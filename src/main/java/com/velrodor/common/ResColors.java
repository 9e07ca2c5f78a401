package com.velrodor.common;

import com.gooao.app.android.R;

/** The R.color values under the names the common views use. */
public final class ResColors {
    public static final int up_common_control_normal_color = R.color.up_common_control_normal_color;
    public static final int up_common_control_selected_color = R.color.up_common_control_selected_color;
    public static final int up_common_divider_color = R.color.up_common_divider_color;
    public static final int up_common_equal_color = R.color.up_common_equal_color;
    public static final int up_common_fall_color = R.color.up_common_fall_color;
    public static final int up_common_rise_color = R.color.up_common_rise_color;
    public static final int up_common_text_primary_color = R.color.up_common_text_primary_color;

    private ResColors() {
    }
}
