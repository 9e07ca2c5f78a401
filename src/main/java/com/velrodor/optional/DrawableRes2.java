package com.velrodor.optional;

import com.gooao.app.android.R;

public final class DrawableRes2 {
    public static final int up_common_check_off = R.drawable.up_common_check_off;
    public static final int up_common_check_on = R.drawable.up_common_check_on;
    public static final int up_common_icon_sort_ascend = R.drawable.up_common_icon_sort_ascend;
    public static final int up_common_icon_sort_descend = R.drawable.up_common_icon_sort_descend;
    public static final int up_common_icon_sort_none = R.drawable.up_common_icon_sort_none;
    public static final int up_optional_ad_slogan_icon = R.drawable.up_optional_ad_slogan_icon;
    public static final int up_optional_add_icon = R.drawable.up_optional_add_icon;
    public static final int up_optional_check_off = R.drawable.up_optional_check_off;
    public static final int up_optional_check_on = R.drawable.up_optional_check_on;
    public static final int up_optional_dxjl_equal = R.drawable.up_optional_dxjl_equal;
    public static final int up_optional_dxjl_fall = R.drawable.up_optional_dxjl_fall;
    public static final int up_optional_dxjl_rise = R.drawable.up_optional_dxjl_rise;
    public static final int up_optional_fall_float_shape = R.drawable.up_optional_fall_float_shape;
    public static final int up_optional_icon_fund = R.drawable.up_optional_icon_fund;
    public static final int up_optional_icon_news = R.drawable.up_optional_icon_news;
    public static final int up_optional_index_collapse_icon = R.drawable.up_optional_index_collapse_icon;
    public static final int up_optional_index_expand_icon = R.drawable.up_optional_index_expand_icon;
    public static final int up_optional_rise_float_shape = R.drawable.up_optional_rise_float_shape;
}
