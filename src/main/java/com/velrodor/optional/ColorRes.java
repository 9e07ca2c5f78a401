package com.velrodor.optional;

import com.gooao.app.android.R;

public final class ColorRes {
    public static final int up_common_equal_color = R.color.up_common_equal_color;
    public static final int up_common_fall_color = R.color.up_common_fall_color;
    public static final int up_common_rise_color = R.color.up_common_rise_color;
    public static final int up_common_text_href_color = R.color.up_common_text_href_color;
    public static final int up_common_text_secondary_color = R.color.up_common_text_secondary_color;
    public static final int up_optional_isholdoptional_color = R.color.up_optional_isholdoptional_color;
    public static final int up_optional_text_color = R.color.up_optional_text_color;
}
