/*
 * Applies an order query response to the fragment. An OK response with data is filtered and
 * sorted, an OK empty one shows the empty view, and status 90 queries again with the same loading
 * mode. Responses with errors or other statuses change nothing.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.gooao.app.android.R;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.data.OrderData;

import java.util.List;

class OrderQueryResultCallback implements ResponseCallback<List<OrderData>> {
    final OrderQueryListener listener;

    OrderQueryResultCallback(OrderQueryListener listener) {
        this.listener = listener;
    }

    /**
     * 请求完成时回调
     *
     * @param response 请求的响应对象
     */
    @Override
    public void onResponse(Response<List<OrderData>> response) {
        if (response.isErrorFree()) {
            if (response.isStatusOk()) {
                List<OrderData> data = response.getData();
                if (data == null || data.size() == 0) {
                    // The list is cleared even when the fragment is detached. The empty view and
                    // refresh stop need it attached, because they use its resources.
                    listener.fragment.mListView.setData(null);
                    if (listener.fragment.isAdded()) {
                        listener.fragment.showEmptyView(listener.fragment.getResources().getString(R.string.up_ctp_trade_l2_empty_text));
                        //停止刷新
                        listener.fragment.stopRefreshData();
                    }
                } else {
                    listener.fragment.showRecycleView();
                    listener.fragment.sortData(response.getData());
                }
            } else if (response.getStatus() == 90) {
                // 状态码为 90 时重新查询
                listener.fragment.initData(listener.showLoading);

            }
        }
    }
}
