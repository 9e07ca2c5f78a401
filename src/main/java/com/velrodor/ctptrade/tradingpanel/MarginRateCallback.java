/*
 * Handles the margin-rate reply. On an OK reply with at least one record it caches the data,
 * stores the first record in fragment.marginRate and resets mMAxRequest to 0. It also passes that
 * record's longMarginRatioByMoney, the carried response and the price to fragment.commissionRate.
 * A non-OK status is reported, and status 90 re-issues the margin query while the shared counter
 * allows it. Transport errors are only reported.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.gooao.app.android.R;
import com.velrodor.common.analytics.Analytics;
import com.velrodor.ctptrade.utils.CtpTradeHelper;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.data.MarginRateData;

import java.util.List;

class MarginRateCallback implements ResponseCallback<List<MarginRateData>> {
    final MarginRateTask task;

    MarginRateCallback(MarginRateTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Response<List<MarginRateData>> response) {
        if (response.isErrorFree()) {
            if (response.isStatusOk()) {
                task.loader.fragment.requestPriority = false;
                // An OK reply with null or empty data does nothing more, so marginRate and the
                // retry counter are left unchanged.
                if (response.getData() != null && response.getData().size() != 0) {
                    CtpTradeHelper.saveMarginRate(task.loader.instrumentId, response);
                    // Only the first record is kept on the fragment.
                    task.loader.fragment.marginRate = response.getData().get(0);
                    task.loader.fragment.commissionRate(task.loader.response, task.loader.price, response.getData().get(0).longMarginRatioByMoney);
                    // Within these files this is the only reset of the counter the callbacks
                    // share, so commission and margin retries count together until a margin rate
                    // arrives.
                    task.loader.fragment.mMAxRequest = 0;
                }
            } else {
                Analytics.report(task.loader.fragment.getContext(), "CtpTrade", "tradeQryInstrumentMarginRate" + response.getStatus() + "--" + response.getMessage());
                if (response.getStatus() == 90) {
                    if (task.loader.fragment.mMAxRequest <= task.loader.fragment.MAX_REQUEST) {
                        task.loader.fragment.requestPriority = true;
                        task.loader.fragment.tradeQryInstrumentMarginRate(task.loader.response, task.loader.price, task.loader.instrumentId, task.loader.exchangeId);
                        task.loader.fragment.mMAxRequest++;
                    } else {
                        task.loader.fragment.showToast(task.loader.fragment.getResources().getString(R.string.up_ctp_trade_panel_max_request));
                    }
                }
            }
        } else {
            Analytics.report(task.loader.fragment.getContext(), "CtpTrade", "tradeQryInstrumentMarginRate" + response.getErrorCode() + "--" + response.getMessage());
        }
    }
}
