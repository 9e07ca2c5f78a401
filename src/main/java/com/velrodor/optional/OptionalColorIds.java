package com.velrodor.optional;

import com.gooao.app.android.R;

public final class OptionalColorIds {
    public static final int up_common_control_bg_end_color = R.color.up_common_control_bg_end_color;
    public static final int up_common_control_bg_start_color = R.color.up_common_control_bg_start_color;
    public static final int up_common_text_secondary_color = R.color.up_common_text_secondary_color;
    public static final int up_optional_ad_text_color = R.color.up_optional_ad_text_color;
}
