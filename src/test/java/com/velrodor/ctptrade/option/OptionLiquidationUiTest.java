package com.velrodor.ctptrade.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.velrodor.ctptrade.CtpTradeIds;
import com.velrodor.ctptrade.CtpTradeStringIds;
import com.velrodor.ctptrade.option.ui.CtpTradeMainOptionFragment;
import com.velrodor.sdk.market.stub.QuoteServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Options screen, close (平仓) tab: with no option position listed, the close advice says there is no plan. */
@RunWith(RobolectricTestRunner.class)
public class OptionLiquidationUiTest {
    private static final int CONTAINER = 0x7f0f0003;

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

    @Test
    public void closeAdviceWithoutOptionsHasNoPlan() throws Exception {
        // the options screen opens on its open tab, which asks the quote server for the CSI 300 index
        QuoteServer quotes = QuoteServer.start(18600);
        try {
            run();
        } finally {
            quotes.stop();
        }
    }

    private void run() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(CONTAINER, new CtpTradeMainOptionFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(CtpTradeIds.up_ctp_trade_pc_radio).performClick();
        View advice = null;
        for (int i = 0; i < 300 && advice == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            advice = host.findViewById(CtpTradeIds.up_ctp_option_pcjy);
        }
        assertNotNull("close tab not shown", advice);
        advice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(CtpTradeStringIds.up_ctp_option_pc_no_f), ShadowToast.getTextOfLatestToast());
    }
}
