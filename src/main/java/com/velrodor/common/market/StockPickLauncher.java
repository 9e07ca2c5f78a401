package com.velrodor.common.market;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开选股页（UPStockPickActivity），所选股票以 "result" 列表返回
 */
public final class StockPickLauncher {
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_FILTER = "filter";
    public static final String EXTRA_MULTIPLE = "multiple";

    private String filter;
    private boolean multiple;

    private StockPickLauncher() {
    }

    public static StockPickLauncher create() {
        return new StockPickLauncher();
    }

    /** 搜索条件，如 "setcode=0 or setcode=1" */
    public StockPickLauncher setFilter(String filter) {
        this.filter = filter;
        return this;
    }

    public StockPickLauncher setMultiple(boolean multiple) {
        this.multiple = multiple;
        return this;
    }

    public Intent createIntent(Context context) {
        Intent intent = new Intent(context, UPStockPickActivity.class);
        intent.putExtra(EXTRA_FILTER, filter);
        intent.putExtra(EXTRA_MULTIPLE, multiple);
        return intent;
    }

    public void startForResult(Context context, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(createIntent(context), requestCode);
    }

    public static List<UPMarketData> getResults(Intent data) {
        if (data == null) {
            return null;
        }
        ArrayList<UPMarketData> list = data.getParcelableArrayListExtra(EXTRA_RESULT);
        return list;
    }
}
