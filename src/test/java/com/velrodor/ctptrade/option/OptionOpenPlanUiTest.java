package com.velrodor.ctptrade.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velrodor.ctptrade.CtpTradeIds;
import com.velrodor.ctptrade.CtpTradeLoginUiTest;
import com.velrodor.ctptrade.option.ui.CtpTradeOptionOpenPositionFragment;
import com.velrodor.sdk.market.stub.QuoteServer;
import com.velrodor.standin.StrategyServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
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
    private static final int CONTAINER = 0x7f0f0002;

    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle b) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(b);
            FrameLayout content = new FrameLayout(this);
            content.setId(CONTAINER);
            setContentView(content);
        }
    }

    private QuoteServer quotes;

    @Before
    public void start() throws Exception {
        StrategyServerStandIn.start(0);
        quotes = QuoteServer.start(18600);
    }

    @After
    public void stop() {
        StrategyServerStandIn.stop();
        quotes.stop();
    }

    @Test
    public void bullishPlanCountShown() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        CtpTradeOptionOpenPositionFragment open = new CtpTradeOptionOpenPositionFragment();
        host.getSupportFragmentManager().beginTransaction().add(CONTAINER, open).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) host.findViewById(CtpTradeIds.up_ctp_trade_panel_ygsj_type_tv)).setText("5");
        ((EditText) host.findViewById(CtpTradeIds.up_ctp_trade_panel_zdf_type_tv)).setText("3");
        ((EditText) host.findViewById(CtpTradeIds.up_ctp_trade_panel_trzj_type_tv)).setText("50000");
        host.findViewById(CtpTradeIds.up_bullish).performClick();
        TextView tab = host.findViewById(CtpTradeIds.up_ctp_trade_plane_segment_kcfa);
        for (int i = 0; i < 500 && !tab.getText().toString().contains("("); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String label = tab.getText().toString();
        assertTrue(label, label.matches(".*\\(([1-9][0-9]*)\\)"));
        assertEquals("已生成" + label.replaceAll("\\D", "") + "个买涨方案", ShadowToast.getTextOfLatestToast());
        // The first plan opens with the strategy's risk figures and its simulated P/L in yuan.
        TextView pl = host.findViewById(CtpTradeIds.up_ctp_yk_price);
        for (int i = 0; i < 500 && (pl == null || !pl.isShown() || !pl.getText().toString().endsWith("%)")); i++) {
            CtpTradeLoginUiTest.idle(1);
            pl = host.findViewById(CtpTradeIds.up_ctp_yk_price);
        }
        assertTrue("plan not opened", pl != null && pl.isShown());
        assertTrue(pl.getText().toString(), pl.getText().toString().matches("[+-]?[0-9]+\\.[0-9]{2}元\\(-?[0-9]+\\.[0-9]{2}%\\)"));
        assertTrue(((TextView) host.findViewById(CtpTradeIds.up_ctp_max_yk)).getText().toString().matches("[+-]?[0-9]+\\.[0-9]{2}元"));
    }
}
