package com.velrodor.ctptrade;

public final class ColorRes {
    public static final int up_common_content_bg_color = R.color.up_common_content_bg_color;
    public static final int up_common_defult_text_color = R.color.up_common_defult_text_color;
    public static final int up_common_fall_color = R.color.up_common_fall_color;
    public static final int up_common_rise_color = R.color.up_common_rise_color;
    public static final int up_common_text_primary_color = R.color.up_common_text_primary_color;
    public static final int up_user_protocol_color = R.color.up_user_protocol_color;

    private ColorRes() {
    }
}
