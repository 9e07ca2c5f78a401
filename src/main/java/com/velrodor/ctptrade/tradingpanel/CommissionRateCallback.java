/*
 * Handles the reply to the commission-rate query and starts the next step. An OK reply clears
 * requestPriority; when data is present it caches the data through CtpTradeHelper and then calls
 * the fragment's margin-rate query with the loader's price, instrument and exchange. A non-OK
 * status is reported to Analytics. Status 90 retries through the fragment while its shared
 * mMAxRequest counter stays at or below MAX_REQUEST; past that it shows a toast. Transport errors
 * are only reported.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.gooao.app.android.R;
import com.velrodor.common.analytics.Analytics;
import com.velrodor.ctptrade.utils.CtpTradeHelper;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.data.CommissionRateData;

import java.util.List;

class CommissionRateCallback implements ResponseCallback<List<CommissionRateData>> {
    /**
     * Reached through task.loader to get the fragment and the query parameters.
     */
    final CommissionRateTask task;

    CommissionRateCallback(CommissionRateTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Response<List<CommissionRateData>> response) {
        if (response.isErrorFree()) {
            if (response.isStatusOk()) {
                // Reset on every OK reply, including one with null data; the status 90 branch
                // below sets it back to true.
                task.loader.fragment.requestPriority = false;
                if (response.getData() != null) {
                    CtpTradeHelper.saveCommissionRate(task.loader.instrumentId, response);
                    task.loader.fragment.tradeQryInstrumentMarginRate(response, task.loader.price, task.loader.instrumentId, task.loader.exchangeId);
                } else {
                    // With no data, marginRate is cleared and no margin-rate query starts.
                    task.loader.fragment.marginRate = null;
                }
            } else {
                Analytics.report(task.loader.fragment.getContext(), "CtpTrade", "tradeQryInstrumentCommissionRate" + response.getStatus() + "--" + response.getMessage());
                if (response.getStatus() == 90) {
                    // The counter is compared with <= before it is incremented, so with
                    // MAX_REQUEST of 3, retries fire at counts 0 through 3 (four in all) before
                    // the toast. In these files only MarginRateCallback's success path resets the
                    // counter.
                    if (task.loader.fragment.mMAxRequest <= task.loader.fragment.MAX_REQUEST) {
                        task.loader.fragment.requestPriority = true;
                        task.loader.fragment.tradeQryInstrumentCommissionRate(task.loader.positionFlag, task.loader.instrumentId, task.loader.price, task.loader.exchangeId);
                        task.loader.fragment.mMAxRequest++;
                    } else {
                        task.loader.fragment.showToast(task.loader.fragment.getResources().getString(R.string.up_ctp_trade_panel_max_request));
                    }
                }
            }
        } else {
            Analytics.reportError(task.loader.fragment.getContext(), "CtpTrade", "tradeQryInstrumentCommissionRate" + response.getErrorCode() + "--" + response.getMessage());
        }
    }
}
