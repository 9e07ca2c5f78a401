/*
 * Handles the order query reply for the pending-order fragment. A null or empty reply, or one with
 * no pending orders left after modelFinishing, clears the list and shows the empty view. Otherwise
 * the filtered list is shown, sorted newest first, and quotes are requested for its contracts.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.gooao.app.android.R;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.data.OrderData;

import java.util.List;

class QueryOrderListCallback implements ResponseCallback<List<OrderData>> {
    final QueryOrderCallback callback;

    QueryOrderListCallback(QueryOrderCallback queryOrderCallback) {
        this.callback = queryOrderCallback;
    }
    @Override
    public void onResponse(Response<List<OrderData>> response) {
        if (response.isErrorFree()) {
            if (response.isStatusOk()) {
                if (response.getData() == null || response.getData().size() == 0) {
                    // The list is cleared even when detached; the empty view and stopRefreshData
                    // run only while the fragment is attached.
                    callback.fragment.mListView.setData(null);
                    if (callback.fragment.isAdded()) {
                        callback.fragment.showEmptyView(callback.fragment.getResources().getString(R.string.up_ctp_trade_l2_empty_text));
                        callback.fragment.stopRefreshData();
                    }
                } else {
                    List<OrderData> list = callback.fragment.modelFinishing(response.getData());
                    if (list.size() != 0) {
                        callback.fragment.showRecycleView();
                        callback.fragment.sortData(list);
                        callback.fragment.getStockHqData(list);
                    } else {
                        callback.fragment.mListView.setData(null);
                        if (callback.fragment.isAdded()) {
                            callback.fragment.showEmptyView(callback.fragment.getResources().getString(R.string.up_ctp_trade_l2_empty_text));
                            callback.fragment.stopRefreshData();
                        }
                    }
                }
            } else {
                // Status 90 queues the whole load again with the same loading flag. Any other
                // non-OK status, and any error, leaves the list as it is, without a toast.
                if (response.getStatus() == 90) {
                    callback.fragment.getdata(callback.showLoading);
                }
            }
        }
    }
}
