package com.velrodor.sdk.marketui.utils;

import android.content.Context;

import com.velrodor.sdk.marketui.util.IndicatorNames;

public final class IndexNames {
    private IndexNames() {
    }

    public static String getIndexName(Context context, int indexId) {
        return IndicatorNames.getName(context, indexId);
    }
}
