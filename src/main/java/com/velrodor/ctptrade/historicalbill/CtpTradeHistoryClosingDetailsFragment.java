/*
 * Fragment that only supplies its layout resource to CtpTradeBaseFragment; initView and the start
 * and stop refresh hooks have empty bodies, so it loads no data.
 */
package com.velrodor.ctptrade.historicalbill;

import android.view.View;

import com.gooao.app.android.R;
import com.velrodor.ctptrade.base.CtpTradeBaseFragment;

public class CtpTradeHistoryClosingDetailsFragment extends CtpTradeBaseFragment {
    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_ctp_trade_history_closing_details_fragment;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void startRefreshData(int op) {

    }

    @Override
    public void stopRefreshData() {

    }
}
