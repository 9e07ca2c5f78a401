package com.velrodor.ctptrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.login.CtpTradeLoginFragment;
import com.velrodor.ctptrade.tradingpanel.CtpTradePanelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Trade tab as a user runs it: the login page of CTPTradeMainFragment, account and password, the
 * settlement statement to confirm, then the trading panel with the account's funds from the front.
 */
@RunWith(RobolectricTestRunner.class)
public class CtpTradeLoginUiTest {
    private static final int CONTAINER = 0x7f0f0001;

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

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loginConfirmSettlementShowsPanel() throws Exception {
        BlockingLoader.processQueue();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        CTPTradeMainFragment main = CTPTradeMainFragment.newInstance(false, null, null, null, false);
        host.getSupportFragmentManager().beginTransaction().add(CONTAINER, main).commitNow();
        idle(20);
        Fragment login = main.getChildFragmentManager().findFragmentByTag("fragment:0");
        assertTrue(login instanceof CtpTradeLoginFragment);

        View page = login.getView();
        ((EditText) page.findViewById(CtpTradeIds.up_trade_login_id)).setText("100001");
        ((EditText) page.findViewById(CtpTradeIds.up_trade_login_pwd)).setText("111111");
        ((CheckBox) page.findViewById(CtpTradeIds.up_user_register_checkbox)).setChecked(true);
        page.findViewById(CtpTradeIds.up_ctp_trade_login_btn).performClick();

        ShadowActivity shadow = shadowOf(host);
        ShadowActivity.IntentForResult statement = null;
        for (int i = 0; i < 500 && statement == null; i++) {
            idle(1);
            statement = shadow.getNextStartedActivityForResult();
        }
        assertNotNull("settlement statement not shown", statement);
        assertTrue(statement.intent.getStringExtra("data").contains("100001"));
        shadow.receiveResult(statement.intent, Activity.RESULT_OK, new Intent());

        Fragment panel = null;
        for (int i = 0; i < 1500 && !(panel instanceof CtpTradePanelFragment); i++) {
            idle(1);
            panel = main.getChildFragmentManager().findFragmentByTag("fragment:1");
        }
        assertTrue(panel instanceof CtpTradePanelFragment);
        TextView available = panel.getView().findViewById(CtpTradeIds.up_ctp_trade_panel_available);
        for (int i = 0; i < 500 && !"1000000.00".contentEquals(available.getText()); i++) {
            idle(1);
        }
        assertEquals("1000000.00", available.getText().toString());
    }
}
