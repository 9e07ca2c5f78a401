/*
 * Handles the account query reply. It always hides the progress indicator and reports the call
 * first. On an OK status it clears requestPriority and, when data is present, shows the account
 * data with the refresh flag. Status 90 sets requestPriority and calls tradeQryTradingAccount
 * again; other statuses are only logged, and transport errors are reported.
 */
package com.velrodor.ctptrade.tradingpanel;

import android.util.Log;

import com.velrodor.common.analytics.Analytics;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.data.TradingAccountData;

class TradingAccountCallback implements ResponseCallback<TradingAccountData> {
    final TradingAccountTask task;

    TradingAccountCallback(TradingAccountTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Response<TradingAccountData> response) {
        // Done before any branch, so the indicator goes away even when the reply is an error.
        task.loader.fragment.hideProgress();
        Analytics.report(task.loader.fragment.getContext(), "CtpTrade", "tradeQryTradingAccount");
        if (response.isErrorFree()) {
            if (response.isStatusOk()) {
                task.loader.fragment.requestPriority = false;
                if (response.getData() != null) {
                    task.loader.fragment.showQryTradingAccountData(response.getData(), task.loader.refresh);
                }
            } else {
                Log.d("CtpTrade", "tradeQryTradingAccount" + response.getStatus() + "--" + response.getMessage());
                if (response.getStatus() == 90) {
                    task.loader.fragment.requestPriority = true;
                    // Unlike the other callbacks, no retry counter applies here, so each status 90
                    // reply starts another request.
                    task.loader.fragment.tradeQryTradingAccount(task.loader.refresh);
                }
            }
        } else {
            Analytics.report(task.loader.fragment.getContext(), "CtpTrade", "tradeQryTradingAccount" + response.getErrorCode() + "--" + response.getMessage());
        }
    }
}
