package com.velrodor.optional;

import com.gooao.app.android.R;

public final class OptionalResourceIds {
    public static final int up_optional_hs_index_codes = R.array.up_optional_hs_index_codes;
    public static final int up_optional_hs_index_names = R.array.up_optional_hs_index_names;
    public static final int up_optional_hs_index_setCodes = R.array.up_optional_hs_index_setCodes;
    public static final int up_optional_qh_all_titles = R.array.up_optional_qh_all_titles;
}
