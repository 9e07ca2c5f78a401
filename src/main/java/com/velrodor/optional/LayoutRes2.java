package com.velrodor.optional;

import com.gooao.app.android.R;

public final class LayoutRes2 {
    public static final int up_optional_bubble_pop_view = R.layout.up_optional_bubble_pop_view;
    public static final int up_optional_column_change_radio = R.layout.up_optional_column_change_radio;
    public static final int up_optional_column_name_view = R.layout.up_optional_column_name_view;
    public static final int up_optional_column_text_view = R.layout.up_optional_column_text_view;
    public static final int up_optional_common_fragment = R.layout.up_optional_common_fragment;
    public static final int up_optional_custom_opt_group_item_layout = R.layout.up_optional_custom_opt_group_item_layout;
    public static final int up_optional_default_opt_group_item_layout = R.layout.up_optional_default_opt_group_item_layout;
    public static final int up_optional_edit_opt_fragment = R.layout.up_optional_edit_opt_fragment;
    public static final int up_optional_edit_opt_group_dialog_layout = R.layout.up_optional_edit_opt_group_dialog_layout;
    public static final int up_optional_edit_opt_group_edit_item = R.layout.up_optional_edit_opt_group_edit_item;
    public static final int up_optional_edit_opt_group_fragment = R.layout.up_optional_edit_opt_group_fragment;
    public static final int up_optional_fixed_fragment = R.layout.up_optional_fixed_fragment;
    public static final int up_optional_fixed_name_tag_view = R.layout.up_optional_fixed_name_tag_view;
    public static final int up_optional_fixed_title_view = R.layout.up_optional_fixed_title_view;
    public static final int up_optional_index_fs_view = R.layout.up_optional_index_fs_view;
    public static final int up_optional_main_fragment = R.layout.up_optional_main_fragment;
    public static final int up_optional_new_opt_group_dialog_layout = R.layout.up_optional_new_opt_group_dialog_layout;
    public static final int up_optional_news_fragment = R.layout.up_optional_news_fragment;
    public static final int up_optional_news_tag_view = R.layout.up_optional_news_tag_view;
    public static final int up_optional_opt_group_item_layout = R.layout.up_optional_opt_group_item_layout;
    public static final int up_optional_stocks_column_fragment = R.layout.up_optional_stocks_column_fragment;
    public static final int up_optional_stocks_column_item = R.layout.up_optional_stocks_column_item;
    public static final int up_optional_title_view = R.layout.up_optional_title_view;
    public static final int up_optional_tools_pop_view = R.layout.up_optional_tools_pop_view;
}
