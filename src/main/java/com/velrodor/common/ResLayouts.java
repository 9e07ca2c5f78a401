package com.velrodor.common;

import com.gooao.app.android.R;

/** The R.layout values under the names the common views use. */
public final class ResLayouts {
    public static final int up_common_index_expand_view = R.layout.up_common_index_expand_view;

    private ResLayouts() {
    }
}
