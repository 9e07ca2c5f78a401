/*
 * Receives the StrategyApi reply for one open-plan request and keeps the fragment and direction (0
 * or 2) for it. An error hides the progress indicator and shows the message. A success posts an
 * OpenPlanResultTask with the raw response to the UI thread.
 */
package com.velrodor.ctptrade.option.ui;

import com.velrodor.ctptrade.strategy.StrategyCallback;
import com.velrodor.ctptrade.utils.CtpTradeThreadUtils;

class OpenPlanCallback implements StrategyCallback {
    final CtpTradeOptionOpenPositionFragment fragment;
    final int position;

    OpenPlanCallback(CtpTradeOptionOpenPositionFragment f, int p) {
        fragment = f;
        position = p;
    }

    @Override
    public void onError(String error) {
        fragment.hideProgress();
        fragment.showToast(error);
    }

    @Override
    public void onSuccess(final String entity) {
        // If the fragment has left its host, the result is dropped and the progress indicator is
        // left as it was.
        if (!fragment.isAdded()) {
            return;
        }
        CtpTradeThreadUtils.runOnUiThread(new OpenPlanResultTask(this , entity));
    }
}
