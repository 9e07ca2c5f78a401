/*
 * Handles the instrument query reply. An OK status clears requestPriority and passes the response
 * to the fragment's InstrumentData, along with the loader's flag, instrument id and price. Other
 * statuses are reported as errors. Status 90 retries tradeQryInstrument while mMAxRequest is at or
 * below MAX_REQUEST; otherwise it shows the max-request toast. Transport errors are only reported.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.gooao.app.android.R;
import com.velrodor.common.analytics.Analytics;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.data.InstrumentInfo;

import java.util.List;

class InstrumentCallback implements ResponseCallback<List<InstrumentInfo>> {
    final InstrumentTask task;

    InstrumentCallback(InstrumentTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Response<List<InstrumentInfo>> response) {
        if (response.isErrorFree()) {
            if (response.isStatusOk()) {
                task.loader.fragment.requestPriority = false;
                // No null check is made here, so null or empty data reaches InstrumentData as is.
                // The instrument id is read again from accountInfo, so a CZCE contract uses its
                // zceCode when one is set.
                task.loader.fragment.InstrumentData(task.loader.flag, task.loader.accountInfo.getInstrumentId(), task.loader.price, response);
            } else {
                Analytics.reportError(task.loader.fragment.getContext(), "CtpTrade", "tradeQryInstrument" + response.getStatus() + "--" + response.getMessage());
                if (response.getStatus() == 90) {
                    if (task.loader.fragment.mMAxRequest <= task.loader.fragment.MAX_REQUEST) {
                        task.loader.fragment.requestPriority = true;
                        task.loader.fragment.tradeQryInstrument(task.loader.flag, task.loader.accountInfo.getInstrumentId(), task.loader.price);
                        // The counter is raised after the retry call is made, so the retry request
                        // starts while the old count is still in place.
                        task.loader.fragment.mMAxRequest++;
                    } else {
                        task.loader.fragment.showToast(task.loader.fragment.getResources().getString(R.string.up_ctp_trade_panel_max_request));
                    }
                }
            }
        } else {
            Analytics.reportError(task.loader.fragment.getContext(), "CtpTrade", "tradeQryInstrument" + response.getErrorCode() + "--" + response.getMessage());
        }
    }
}
