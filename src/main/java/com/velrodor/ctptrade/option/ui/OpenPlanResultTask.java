/*
 * Handles a successful open-plan reply on the UI thread: it hides progress and parses the JSON
 * with Gson into DirStrategyResultBean. An error code of 0 means success: the KCFA tab label gets
 * the plan count, a bullish or bearish toast shows the count, and the list plus direction go to
 * the KCFA child fragment. Any other code shows the server's error message instead.
 */
package com.velrodor.ctptrade.option.ui;

import com.gooao.app.android.R;
import com.google.gson.Gson;
import com.velrodor.ctptrade.base.CtpTradeBaseFragment;
import com.velrodor.ctptrade.option.model.DirStrategyResultBean;

class OpenPlanResultTask implements Runnable {
    final String entity;
    final OpenPlanCallback sc;
    OpenPlanResultTask(OpenPlanCallback c, String s){
        this.sc = c;
        this.entity = s;

    }
    @Override
    public void run() {
        sc.fragment.hideProgress();
        Gson gson = new Gson();
        DirStrategyResultBean bean = gson.fromJson(entity, DirStrategyResultBean.class);
        // Only code 0 counts as success; any other code shows the message from the err block.
        if (bean.getErr().getCode() == 0) {
            int size = bean.getData().getCount();
            sc.fragment.mKcfaButton.setText(sc.fragment.getResources().getString(R.string.up_ctp_option_kc_panel_kcfa_text) + "(" + size + ")");
            // Position 0 is the bullish direction; any other value gets the bearish message.
            if (sc.position == 0) {
                sc.fragment.showToast(sc.fragment.getResources().getString(R.string.up_ctp_option_kc_panel_mz_plan_text, size));
            } else {
                sc.fragment.showToast(sc.fragment.getResources().getString(R.string.up_ctp_option_kc_panel_md_plan_text, size));
            }
            // getFragment returns the cached KCFA instance that getOpenPlan switched to, or
            // creates it if it is not cached yet.
            CtpTradeBaseFragment fragment1 = sc.fragment.getFragment(R.id.up_ctp_trade_plane_segment_kcfa);
            fragment1.getKCFA(bean.getData().getList(), sc.position);
        } else {
            sc.fragment.showToast(bean.getErr().getMsg());
            sc.fragment.hideProgress();
        }
    }
}
