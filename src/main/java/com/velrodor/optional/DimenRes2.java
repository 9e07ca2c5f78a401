package com.velrodor.optional;

import com.gooao.app.android.R;

public final class DimenRes2 {
    public static final int up_common_fixed_column_defult_text_size = R.dimen.up_common_fixed_column_defult_text_size;
    public static final int up_common_fixed_column_middle_text_size = R.dimen.up_common_fixed_column_middle_text_size;
    public static final int up_common_fixed_column_smaller_text_size = R.dimen.up_common_fixed_column_smaller_text_size;
    public static final int up_common_item_padding_left = R.dimen.up_common_item_padding_left;
    public static final int up_market_fixed_column_larger_text_size = R.dimen.up_market_fixed_column_larger_text_size;
    public static final int up_market_fixed_column_middle_text_size = R.dimen.up_market_fixed_column_middle_text_size;
    public static final int up_market_fixed_column_smaller_text_size = R.dimen.up_market_fixed_column_smaller_text_size;
    public static final int up_optional_base_item_padding = R.dimen.up_optional_base_item_padding;
    public static final int up_optional_bubble_pop_margin_left = R.dimen.up_optional_bubble_pop_margin_left;
    public static final int up_optional_bubble_pop_margin_top_offset = R.dimen.up_optional_bubble_pop_margin_top_offset;
    public static final int up_optional_data_text_size = R.dimen.up_optional_data_text_size;
    public static final int up_optional_dialog_item_height = R.dimen.up_optional_dialog_item_height;
    public static final int up_optional_opt_add_zxg_height = R.dimen.up_optional_opt_add_zxg_height;
    public static final int up_optional_opt_add_zxg_margin = R.dimen.up_optional_opt_add_zxg_margin;
    public static final int up_optional_opt_add_zxg_size = R.dimen.up_optional_opt_add_zxg_size;
    public static final int up_optional_opt_add_zxg_width = R.dimen.up_optional_opt_add_zxg_width;
    public static final int up_optional_opt_dxjl_min_size = R.dimen.up_optional_opt_dxjl_min_size;
    public static final int up_optional_opt_dxjl_normal_size = R.dimen.up_optional_opt_dxjl_normal_size;
    public static final int up_optional_opt_group_text_checked_size = R.dimen.up_optional_opt_group_text_checked_size;
    public static final int up_optional_opt_group_text_normal_size = R.dimen.up_optional_opt_group_text_normal_size;
    public static final int up_optional_opt_text_default_size = R.dimen.up_optional_opt_text_default_size;
    public static final int up_optional_opt_text_min_size = R.dimen.up_optional_opt_text_min_size;
    public static final int up_optional_opt_text_normal_size = R.dimen.up_optional_opt_text_normal_size;
}
