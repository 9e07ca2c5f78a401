package com.velrodor.common;

import com.gooao.app.android.R;

/** The R.dimen values under the names the common views use. */
public final class ResDimens {
    public static final int up_common_index_category_larger_width = R.dimen.up_common_index_category_larger_width;
    public static final int up_common_index_category_width = R.dimen.up_common_index_category_width;
    public static final int up_common_index_data_margin = R.dimen.up_common_index_data_margin;
    public static final int up_common_index_data_width = R.dimen.up_common_index_data_width;
    public static final int up_common_index_height = R.dimen.up_common_index_height;
    public static final int up_common_index_view_text_size = R.dimen.up_common_index_view_text_size;

    private ResDimens() {
    }
}
