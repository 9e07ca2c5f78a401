package com.velrodor.common;

import com.gooao.app.android.R;

/** The R.array values under the names the common views use. */
public final class ResArrays {
    public static final int up_common_hk_index_codes = R.array.up_common_hk_index_codes;
    public static final int up_common_hk_index_names = R.array.up_common_hk_index_names;
    public static final int up_common_hk_index_setCodes = R.array.up_common_hk_index_setCodes;
    public static final int up_common_index_codes = R.array.up_common_index_codes;
    public static final int up_common_index_names = R.array.up_common_index_names;
    public static final int up_common_index_setCodes = R.array.up_common_index_setCodes;

    private ResArrays() {
    }
}
