package com.velrodor.common.market.data.poll;

import android.content.Context;

import com.velrodor.common.market.parse.FuPanRequests;
import com.velrodor.sdk.market.MarketParams;

/**
 * 单次复盘请求
 */
public final class PollLauncher {
    private PollLauncher() {
    }

    /** 最新题材异动（盘口异动） */
    public static void startType2(Context context, MarketParams params, MarketResultCallback callback) {
        FuPanRequests.requestBlockChanges(context, 2, params, callback);
    }

    /** 领涨题材 */
    public static void startType3(Context context, MarketParams params, MarketResultCallback callback) {
        FuPanRequests.requestLeadBlocks(context, 3, params, callback);
    }

    public static void requestChangeList(Context context, MarketParams params, MarketResultCallback callback) {
        FuPanRequests.requestBlockChanges(context, 2, params, callback);
    }

    public static void requestLeadChange(Context context, MarketParams params, MarketResultCallback callback) {
        FuPanRequests.requestLeadBlocks(context, 3, params, callback);
    }
}
