/*
 * Handles the position query reply. A non-empty OK list goes to the fragment's
 * getInvestorPositionListData with the loader's loadOption and refresh flags. A null or empty list
 * instead loads option data when loadOption is set, then collates positions with null. A non-OK
 * status is ignored with no retry, and transport errors report only the message.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.velrodor.common.analytics.Analytics;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.data.InvestorPositionData;

import java.util.List;

class PositionCallback implements ResponseCallback<List<InvestorPositionData>> {
    final PositionTask task;

    PositionCallback(PositionTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Response<List<InvestorPositionData>> response) {
        if (response.isErrorFree()) {
            if (response.isStatusOk()) {
                if (response.getData() != null && response.getData().size() != 0) {
                    task.loader.fragment.getInvestorPositionListData(response, task.loader.loadOption, task.loader.refresh);
                } else {
                    if (task.loader.loadOption) {
                        task.loader.fragment.loadOPtionData();
                    }
                    task.loader.fragment.collatePosition(null);
                }
            }
        } else {
            Analytics.report(task.loader.fragment.getContext(), "CtpTrade", response.getMessage());
        }
    }
}
