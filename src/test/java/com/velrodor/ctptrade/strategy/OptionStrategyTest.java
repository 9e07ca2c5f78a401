package com.velrodor.ctptrade.strategy;

import static com.velrodor.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.velrodor.ctptrade.option.model.DirStrategyResultBean;
import com.velrodor.ctptrade.option.model.PlCalcReauestBean;
import com.velrodor.ctptrade.option.model.PosStrategyResultModel;
import com.velrodor.standin.StrategyServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Options job: open plans for an expected rise and the liquidation plan of a held option, from the
 * strategy service stand-in (stubs/) through StrategyApi.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionStrategyTest {

    private static class Answer implements StrategyCallback {
        String json;
        String error;

        @Override
        public void onSuccess(String s) {
            json = s;
        }

        @Override
        public void onError(String s) {
            error = s;
        }

        String await() throws InterruptedException {
            waitFor("no answer", () -> json != null || error != null);
            assertNotNull("strategy service error: " + error, json);
            return json;
        }
    }

    @Before
    public void start() throws Exception {
        StrategyServerStandIn.start(0);
    }

    @After
    public void stop() {
        StrategyServerStandIn.stop();
    }

    @Test
    public void openPlanAndLiquidationPlan() throws Exception {
        Answer open = new Answer();
        StrategyApi.requestDirStrategy(5, 3, 50000, 0, open);
        DirStrategyResultBean plans = new Gson().fromJson(open.await(), DirStrategyResultBean.class);
        assertEquals(0, plans.getErr().getCode());
        assertTrue(plans.getData().getCount() > 0);
        DirStrategyResultBean.DataBean.ListBean.ListBeanBS leg = plans.getData().getList().get(0).getList().get(0);
        assertTrue(leg.getCode().contains("-C-"));
        assertTrue(leg.getNum() * leg.getPrice() * 100 <= 50000);

        PlCalcReauestBean.ParamBean.ListBean held = new PlCalcReauestBean.ParamBean.ListBean();
        held.setCode("IO2701-C-3900");
        held.setNum(2);
        Answer close = new Answer();
        StrategyApi.requestPosStrategy(Collections.singletonList(held), close);
        PosStrategyResultModel plan = new Gson().fromJson(close.await(), PosStrategyResultModel.class);
        assertEquals(1, plan.getData().getCount());
        assertEquals(2, plan.getData().getList().get(0).getNum());
    }
}
