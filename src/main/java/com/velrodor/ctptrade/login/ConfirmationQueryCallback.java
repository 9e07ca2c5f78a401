/*
 * Handles the reply to the TradeApi.login call that SettlementInfoCallback makes, and drives the
 * login fragment held by that callback. Returned confirmation data goes to the fragment's date
 * check. An error-free reply with no data starts the settlement-statement query instead. An error
 * hides progress and shows the server message.
 */
package com.velrodor.ctptrade.login;

import com.gooao.app.android.R;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.data.SettlementConfirmData;

/**
 * 确认单查询回调类
 *
 */
class ConfirmationQueryCallback implements ResponseCallback<SettlementConfirmData> {
    /**
     * Supplies the fragment, plus the type, port and user id that are reused for the follow-up
     * statement query.
     */
    final SettlementInfoCallback callback;

    ConfirmationQueryCallback(SettlementInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<SettlementConfirmData> response) {
        if (response.isErrorFree()) {
            SettlementConfirmData data = response.getData();
            if (data != null) {
                callback.fragment.tradeQrySettlementInfoConfirmJudge(data);
            } else {
                callback.fragment.showProgress(callback.fragment.getResources().getString(R.string.up_ctptrade_login_get_the_statement));
                callback.fragment.getTradeQryTradeInfo(callback.type, callback.port, callback.userId);
            }
        } else {
            callback.fragment.hideProgress();
            callback.fragment.showToast(response.getMessage());
        }
    }
}
