/*
 * Applies the trade query result to the deal fragment. Responses that are not error-free are
 * ignored. An OK status with no rows clears the table and shows the empty tip, while an OK status
 * with rows shows the list and passes the rows to sortData for filtering, ordering and display.
 * Status 90 reissues initData with the original showLoading value, and any other status leaves the
 * screen unchanged.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.gooao.app.android.R;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.data.TradeData;

import java.util.List;

class TradeQueryResultCallback implements ResponseCallback<List<TradeData>> {
    final TradeQueryRequestCallback requestCallback;

    TradeQueryResultCallback(TradeQueryRequestCallback requestCallback) {
        this.requestCallback = requestCallback;

    }

    @Override
    public void onResponse(Response<List<TradeData>> response) {
        if (!response.isErrorFree()) {
            return;
        }
        if (response.isStatusOk()) {
            if (response.getData() == null || response.getData().size() == 0) {
                // Cleared before the isAdded check, so old rows are removed even when the empty
                // view cannot be shown.
                requestCallback.fragment.mListView.setData(null);
                if (requestCallback.fragment.isAdded()) {
                    requestCallback.fragment.showEmptyView(requestCallback.fragment.getResources().getString(R.string.up_ctp_trade_l2_empty_text));
                    requestCallback.fragment.stopRefreshData();
                }
                return;
            }
            requestCallback.fragment.showRecycleView();
            requestCallback.fragment.sortData(response.getData());
        } else if (response.getStatus() == 90) {
            // 重新查询
            requestCallback.fragment.initData(requestCallback.showLoading);
        }
    }
}
