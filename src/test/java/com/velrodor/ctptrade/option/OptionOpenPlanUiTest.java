package com.velrodor.ctptrade.option;

import static com.velrodor.TestSupport.idle;
import static com.velrodor.TestSupport.waitFor;
import static com.velrodor.TestSupport.waitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.TestSupport;
import com.velrodor.TestSupport.Host;
import com.velrodor.ctptrade.option.ui.CtpTradeOptionOpenPositionFragment;
import com.velrodor.standin.StrategyServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Options open-position screen: expected days, change and funds, "bullish"; the plan tab and a toast tell how many
 * plans came back, and the first plan opens with its risk figures and simulated P/L.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionOpenPlanUiTest {
    @Rule
    public final ExternalResource quotes = TestSupport.quoteServer();

    @Before
    public void start() throws Exception {
        StrategyServerStandIn.start(0);
    }

    @After
    public void stop() {
        StrategyServerStandIn.stop();
    }

    @Test
    public void bullishPlanCountShown() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        CtpTradeOptionOpenPositionFragment open = new CtpTradeOptionOpenPositionFragment();
        host.getSupportFragmentManager().beginTransaction().add(Host.CONTAINER, open).commitNow();
        idle(1);
        ((EditText) host.findViewById(R.id.up_ctp_trade_panel_ygsj_type_tv)).setText("5");
        ((EditText) host.findViewById(R.id.up_ctp_trade_panel_zdf_type_tv)).setText("3");
        ((EditText) host.findViewById(R.id.up_ctp_trade_panel_trzj_type_tv)).setText("50000");
        host.findViewById(R.id.up_bullish).performClick();
        TextView tab = host.findViewById(R.id.up_ctp_trade_plane_segment_kcfa);
        waitFor("plan count", () -> tab.getText().toString().contains("("));
        String label = tab.getText().toString();
        assertTrue(label, label.matches(".*\\(([1-9][0-9]*)\\)"));
        assertEquals("已生成" + label.replaceAll("\\D", "") + "个买涨方案", ShadowToast.getTextOfLatestToast());
        // The first plan opens with the strategy's risk figures and its simulated P/L in yuan.
        TextView[] shown = new TextView[1];
        waitFrames("plan opened", () -> (shown[0] = host.findViewById(R.id.up_ctp_yk_price)) != null && shown[0].isShown()
                && shown[0].getText().toString().endsWith("%)"));
        TextView pl = shown[0];
        assertTrue("plan not opened", pl != null && pl.isShown());
        assertTrue(pl.getText().toString(), pl.getText().toString().matches("[+-]?[0-9]+\\.[0-9]{2}元\\(-?[0-9]+\\.[0-9]{2}%\\)"));
        assertTrue(((TextView) host.findViewById(R.id.up_ctp_max_yk)).getText().toString().matches("[+-]?[0-9]+\\.[0-9]{2}元"));
    }
}
