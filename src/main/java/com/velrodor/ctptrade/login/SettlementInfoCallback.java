/*
 * Runs once BlockingLoader releases the confirmation-query key. It logs in with the stored type,
 * port and user id, and passes itself to ConfirmationQueryCallback, which reads these fields and
 * the fragment back.
 */
package com.velrodor.ctptrade.login;

import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.sdk.ctptrade.TradeApi;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;

/**
 * 登录回调类
 *
 */
class SettlementInfoCallback implements BlockingLoader.BlockLoadListener {
    final CtpTradeLoginFragment fragment;
    final UPCTPTradeConstant.UPCTPTradeType type;
    final String port;
    final String userId;

    SettlementInfoCallback(CtpTradeLoginFragment fragment, final UPCTPTradeConstant.UPCTPTradeType type, String port, final String userId) {
        this.fragment = fragment;
        this.type = type;
        this.port = port;
        this.userId = userId;
    }

    @Override
    public void onLoaded(String token) {
        // The token from the loader is not used here.
        TradeApi.login(fragment.getContext(), type, port, userId, null, null, new ConfirmationQueryCallback(this));
    }
}
