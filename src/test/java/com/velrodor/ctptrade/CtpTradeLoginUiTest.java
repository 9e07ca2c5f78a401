package com.velrodor.ctptrade;

import static com.velrodor.TestSupport.frames;
import static com.velrodor.TestSupport.waitFrames;
import static com.velrodor.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.TestSupport;
import com.velrodor.TestSupport.Host;
import com.velrodor.ctpsearch.SearchCtpMainActivity;
import com.velrodor.ctptrade.activity.UPSimulationTradeManagerActivity;
import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.login.CtpTradeLoginFragment;
import com.velrodor.ctptrade.tradingpanel.CtpTradePanelFragment;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.market.adapter.MarketStockPagerAdapter;
import com.velrodor.market.stock.MarketStockActivity;

import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.cache.CodeCache;
import com.velrodor.sdk.market.quote.CodeEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Trade tab as a user runs it: the login page of CTPTradeMainFragment, a wrong password refused, account and
 * password, the settlement statement to confirm, then the trading panel with the account's funds from the
 * front; a contract picked on the panel, priced there with its fee and margin rates (可开手数, 所需保证金), bought
 * with its buy button: a resting order cancelled from the pending list, a fill seen in funds, positions, deals
 * and orders; positions with their average price, floating P/L and margin, their rows readable; a contract's own quote and limits,
 * its price keys, bought and closed with its close (平仓) button, then sold short; 管理 switching to simulated trading.
 */
@RunWith(RobolectricTestRunner.class)
public class CtpTradeLoginUiTest {
    @Rule
    public final ExternalResource quotes = TestSupport.quoteServer();

    @Test
    public void loginConfirmSettlementShowsPanel() throws Exception {
        BlockingLoader.processQueue();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // rb2610 and m2609 as a code table names them, with their instrument id as code_ext (the panel finds a contract by it)
        List<CodeEntity> contracts = new ArrayList<>();
        for (String[] c : new String[][]{{"90", "rb2610", "螺纹2610"}, {"94", "m2609", "豆粕2609"}}) {
            CodeEntity e = new CodeEntity();
            e.setCode = Integer.parseInt(c[0]);
            e.code = e.normalizedCode = e.codeExt = c[1];
            e.name = e.normalizedName = c[2];
            e.category = 13;
            contracts.add(e);
        }
        CodeCache.getInstance(host).saveEntities(contracts);
        CTPTradeMainFragment main = CTPTradeMainFragment.newInstance(false, null, null, null, false);
        host.getSupportFragmentManager().beginTransaction().add(Host.CONTAINER, main).commitNow();
        frames(20);
        Fragment login = main.getChildFragmentManager().findFragmentByTag("fragment:0");
        assertTrue(login instanceof CtpTradeLoginFragment);

        View page = login.getView();
        ((EditText) page.findViewById(R.id.up_trade_login_id)).setText("100001");
        ((EditText) page.findViewById(R.id.up_trade_login_pwd)).setText("000000");
        ((CheckBox) page.findViewById(R.id.up_user_register_checkbox)).setChecked(true);
        page.findViewById(R.id.up_ctp_trade_login_btn).performClick();
        // A wrong password: the front's refusal shows as a toast and the login page stays.
        waitFrames("refusal shown", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("CTP:不合法的登录", ShadowToast.getTextOfLatestToast());
        ShadowActivity shadow = shadowOf(host);
        assertNull(shadow.getNextStartedActivityForResult());

        Fragment panel = logIn(host, main);
        TextView available = panel.getView().findViewById(R.id.up_ctp_trade_panel_available);
        waitFrames("funds shown", () -> "1000000.00".contentEquals(available.getText()));
        assertEquals("1000000.00", available.getText().toString());
        // m2609 picked: at a typed price the panel prices a lot with the contract's rates (margin 10% of 3000 x 10,
        // fee 1.5): 可开手数 for the funds with no lots typed, 所需保证金 for one lot.
        CtpTradePanelFragment trade = (CtpTradePanelFragment) panel;
        View view = panel.getView();
        pick(shadow, host, view, "m2609");
        TextView maximum = view.findViewById(R.id.up_ctp_trade_price_maximum_tv);
        ((EditText) view.findViewById(R.id.up_ctp_trade_panel_price_type_tv)).setText("3000");
        waitFrames("可开手数", () -> "333手".contentEquals(maximum.getText()));
        ((EditText) view.findViewById(R.id.up_ctp_trade_hand_count_edit)).setText("1");
        waitFrames("所需保证金", () -> "3001.50".contentEquals(maximum.getText()));
        assertEquals("所需保证金", ((TextView) view.findViewById(R.id.up_ctp_trade_price_maximum_type)).getText().toString());

        // Bought there below the market, the order rests in the pending list; the user cancels it there.
        order(host, view, "3000", "1", R.id.up_ctp_trade_panel_buy_more, R.string.up_ctp_trade_panel_buy_more_confirm_text);
        panel.getView().findViewById(R.id.up_ctp_trade_plane_segment_pending_order).performClick();
        View cancel = null;
        boolean opened = false;
        for (int i = 0; i < 1000 && cancel == null; i++) {
            frames(1);
            Fragment pending = panel.getChildFragmentManager().findFragmentByTag("fragment:" + R.id.up_ctp_trade_plane_segment_pending_order);
            RecyclerView list = pending == null || pending.getView() == null ? null : find(pending.getView(), RecyclerView.class);
            if (list == null || list.getChildCount() == 0) continue;
            if (!opened) {
                list.getChildAt(0).performClick();
                opened = true;
            }
            cancel = shown(list, R.id.up_ctp_trade_list_change_expand_cancel_order);
        }
        assertNotNull("pending order not listed", cancel);
        cancel.performClick();
        frames(2);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                host.getString(R.string.up_ctp_trade_panel_order_gj_cancel_order_confirm_text));
        view.findViewById(R.id.up_ctp_trade_plane_segment_commission).performClick();
        assertTrue("cancel not listed", listed(trade, R.id.up_ctp_trade_plane_segment_commission, "撤单"));

        // Two lots bought above the market fill: after a refresh of the panel the funds drop by margin and
        // fee, the position list holds the contract (and its total row), the deal list the fill.
        panel.getView().findViewById(R.id.up_ctp_trade_plane_segment_position).performClick();
        order(host, view, "3090", "2", R.id.up_ctp_trade_panel_buy_more, R.string.up_ctp_trade_panel_buy_more_confirm_text);
        frames(50);
        ((CtpTradePanelFragment) panel).refreshPlane();
        // an answer asked before the cancel (the resting lot's 3001.50 held) may come first on a loaded machine
        waitFrames("funds after the fill", () -> "993827.00".contentEquals(available.getText()));
        assertTrue(rows(panel, R.id.up_ctp_trade_plane_segment_position) >= 2);
        // The m2609 row (2 lots filled at 3085): the average by the contract's multiplier (10), the floating P/L in
        // yuan (the price spread times 2 lots of 10), the margin under 保证金.
        View positions = panel.getChildFragmentManager().findFragmentByTag("fragment:" + R.id.up_ctp_trade_plane_segment_position).getView();
        waitFrames("average price", () -> !"--".equals(cell(positions, R.id.up_ctptrade_panel_ccjj_text)));
        assertEquals("3085.00", cell(positions, R.id.up_ctptrade_panel_ccjj_text));
        String pl = cell(positions, R.id.up_ctptrade_panel_ccyk);
        assertTrue(pl, pl.matches("[+-]?\\d+\\.\\d{2}"));
        assertEquals(Double.parseDouble(cell(positions, R.id.up_ctptrade_panel_yljc_text)) * 20, Double.parseDouble(pl), 0.001);
        assertEquals("+6170.00", cell(positions, R.id.up_ctptrade_panel_bzj_text));
        panel.getView().findViewById(R.id.up_ctp_trade_plane_segment_deal).performClick();
        int deals = 0;
        for (int i = 0; i < 500 && deals == 0; i++) {
            frames(1);
            deals = rows(panel, R.id.up_ctp_trade_plane_segment_deal);
        }
        assertTrue(deals >= 1);
        panel.getView().findViewById(R.id.up_ctp_trade_plane_segment_commission).performClick();
        assertTrue("fill not listed in orders", listed(trade, R.id.up_ctp_trade_plane_segment_commission, "全部成交"));

        // The panel: rb2610 picked through the contract search gets its own quote and shows its name 螺纹2610; a
        // buy-open limit order placed with the buy button fills and shows by that name in orders and positions;
        // the close button closes it.
        pick(shadow, host, view, "rb2610");
        TextView last = view.findViewById(R.id.up_ctp_trade_panel_new_price);
        assertEquals("螺纹2610", ((TextView) view.findViewById(R.id.up_ctp_trade_optional_tv)).getText().toString());
        // rb trades in whole yuan: the last price is on its tick, inside the day's range its stock page shows.
        assertTrue(last.getText().toString(), last.getText().toString().matches("\\d+\\.00"));
        MarketStockActivity stockPage = Robolectric.buildActivity(MarketStockActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("velrodor://market/stock?setcode=90&code=rb2610"))).setup().visible().get();
        View handicap = ((MarketStockPagerAdapter) ((ViewPager) stockPage.findViewById(R.id.up_market_view_pager)).getAdapter()).getItem(0).getView();
        waitFrames("stock page quote", () -> number(handicap, R.id.up_market_value_2) > 0);
        assertTrue(last.getText() + " outside the day's range", number(handicap, R.id.up_market_value_2) <= Double.parseDouble(last.getText().toString())
                && Double.parseDouble(last.getText().toString()) <= number(handicap, R.id.up_market_value_1));
        // A typed price steps from itself (+1, +1, -1); the price keyboard shows the day's limits, 10% from the
        // previous close (the page's price less its change) on the tick; its 市价 key buys at the limit-up price.
        EditText price = view.findViewById(R.id.up_ctp_trade_panel_price_type_tv);
        price.setText("3525");
        view.findViewById(R.id.up_ctp_trade_panel_buy_add).performClick();
        view.findViewById(R.id.up_ctp_trade_panel_buy_add).performClick();
        view.findViewById(R.id.up_ctp_trade_panel_buy_reduce).performClick();
        assertEquals("3526.00", price.getText().toString());
        price.performClick();
        View keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        double prev = number(handicap, R.id.up_market_price) - number(handicap, com.gooao.app.android.R.id.up_market_change_value);
        double tick = number(keyboard, R.id.up_ctp_min_change_price);
        String limitUp = String.format(Locale.US, "%.2f", Math.floor(prev * 1.1 / tick + 1e-6) * tick);
        assertEquals(limitUp, ((TextView) keyboard.findViewById(R.id.up_ctp_price_up)).getText().toString());
        assertEquals(String.format(Locale.US, "%.2f", Math.ceil(prev * 0.9 / tick - 1e-6) * tick),
                ((TextView) keyboard.findViewById(R.id.up_ctp_price_down)).getText().toString());
        keyboard.findViewById(com.gooao.app.android.R.id.up_common_security_keyboard_number_sj).performClick();
        assertEquals(limitUp, ((TextView) view.findViewById(R.id.up_panel_jd_nb_text)).getText().toString());

        order(host, view, "3600", "1", R.id.up_ctp_trade_panel_buy_more, R.string.up_ctp_trade_panel_buy_more_confirm_text);
        view.findViewById(R.id.up_ctp_trade_plane_segment_commission).performClick();
        assertTrue("order not listed", listed(trade, R.id.up_ctp_trade_plane_segment_commission, "螺纹2610"));
        view.findViewById(R.id.up_ctp_trade_plane_segment_position).performClick();
        assertTrue("position not listed", listed(trade, R.id.up_ctp_trade_plane_segment_position, "螺纹2610"));

        order(host, view, "3400", "1", R.id.up_ctp_trade_panel_pc, R.string.up_ctp_trade_panel_pinto_confirm_text);
        // only m2609 is left: the total row counts one position
        assertTrue("position not closed", listed(trade, R.id.up_ctp_trade_plane_segment_position, "总计(1)"));
        // rb2610 sold short, filled at the front's last: its row's 盈亏价差 and 浮盈比例 turn for the short side as
        // 持仓盈亏 does (the spread times the lot of 10; the spread over the average price)
        order(host, view, "3400", "1", R.id.up_ctp_trade_panel_sell_more, R.string.up_ctp_trade_panel_short_selling_confirm_text);
        assertTrue("short not listed", listed(trade, R.id.up_ctp_trade_plane_segment_position, "总计(2)"));
        View positionList = panel.getChildFragmentManager().findFragmentByTag("fragment:" + R.id.up_ctp_trade_plane_segment_position).getView();
        View row = row(withText(positionList, "螺纹2610"));
        waitFrames("short row priced", () -> !"--".equals(cell(row, R.id.up_ctptrade_panel_yljc_text, 0)));
        double spread = Double.parseDouble(cell(row, R.id.up_ctptrade_panel_yljc_text, 0));
        assertEquals(spread * 10, Double.parseDouble(cell(row, R.id.up_ctptrade_panel_ccyk, 0)), 0.001);
        assertEquals(spread / Double.parseDouble(cell(row, R.id.up_ctptrade_panel_ccjj_text, 0)) * 100,
                Double.parseDouble(cell(row, R.id.up_ctptrade_panel_fybl_text, 0).replace("%", "")), 0.01);
        // every text of the long row, the short row and the total row stands out from the colour behind it: the
        // name and 可用/持仓 drawn white, the total row's in its own colour
        for (View each : new View[]{row(withText(positionList, "豆粕2609")), row, row(withText(positionList, "总计(2)"))}) {
            readable(each);
        }

        // 管理: real trading switched off logs the account out; the login page then offers the simulation server.
        main.getView().findViewById(com.velrodor.ctptrade.R.id.up_ctp_trade_manager).performClick();
        Intent manage = shadow.getNextStartedActivity();
        assertEquals(UPSimulationTradeManagerActivity.class.getName(), manage.getComponent().getClassName());
        Activity manager = Robolectric.buildActivity(UPSimulationTradeManagerActivity.class, manage).setup().get();
        clickText(manager.getWindow().getDecorView(), "实盘交易（关闭为模拟交易）");
        frames(20);
        TextView broker = login.getView().findViewById(R.id.up_ctp_trade_main_seit);
        assertEquals("模拟交易-仿真一", broker.getText().toString());
    }

    /** A session timeout with no account logged in: the login page stays, without the timeout's password overlay. */
    @Test
    public void timeoutWithoutSessionLeavesNoOverlay() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        CTPTradeMainFragment main = CTPTradeMainFragment.newInstance(false, null, null, null, false);
        host.getSupportFragmentManager().beginTransaction().add(Host.CONTAINER, main).commitNow();
        frames(20);
        try {
            host.sendBroadcast(new Intent("UP_CTP_ACCOUNT_CHANGE_ACTION").putExtra("change_reason", "timeout").setPackage(host.getPackageName()));
            frames(20);
            assertTrue(main.getChildFragmentManager().findFragmentByTag("fragment:0").isVisible());
            assertFalse("password overlay shown", main.getView().findViewById(R.id.ctp_trade_panel_time_layout).isShown());
        } finally {
            CtpTradeUtils.autoAddFlag = false;
        }
    }

    /** A position list's first row, in the column tagged with the title's id (the list's header comes first). */
    private static String cell(View list, int title) {
        return cell(list, title, 1);
    }

    /** The text of the index-th shown view under root tagged with the title's id. */
    private static String cell(View root, int title, int index) {
        List<View> found = new ArrayList<>();
        tagged(root, title, found);
        return ((TextView) found.get(index)).getText().toString();
    }

    private static void tagged(View v, Object tag, List<View> found) {
        if (tag.equals(v.getTag()) && v.isShown()) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tagged(((ViewGroup) v).getChildAt(i), tag, found);
        }
    }

    /** The list row that holds the view. */
    public static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Each shown text under v against the colour drawn behind it (its own or the nearest around it): a contrast of 3 at least. */
    private static void readable(View v) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).length() > 0) {
            View back = v;
            while (!(back.getBackground() instanceof ColorDrawable) || Color.alpha(((ColorDrawable) back.getBackground()).getColor()) < 255) {
                back = (View) back.getParent();
            }
            int ground = ((ColorDrawable) back.getBackground()).getColor();
            assertTrue(((TextView) v).getText() + " on #" + Integer.toHexString(ground),
                    ColorUtils.calculateContrast(((TextView) v).getCurrentTextColor(), ground) >= 3);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) readable(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Account 100001 and its password on the trade tab's login page, the statement confirmed: the trading panel. */
    public static Fragment logIn(FragmentActivity host, CTPTradeMainFragment main) throws InterruptedException {
        View page = main.getChildFragmentManager().findFragmentByTag("fragment:0").getView();
        ((EditText) page.findViewById(R.id.up_trade_login_id)).setText("100001");
        ((EditText) page.findViewById(R.id.up_trade_login_pwd)).setText("111111");
        ((CheckBox) page.findViewById(R.id.up_user_register_checkbox)).setChecked(true);
        page.findViewById(R.id.up_ctp_trade_login_btn).performClick();
        ShadowActivity shadow = shadowOf(host);
        ShadowActivity.IntentForResult[] statement = new ShadowActivity.IntentForResult[1];
        waitFrames("settlement statement shown", () -> (statement[0] = shadow.getNextStartedActivityForResult()) != null);
        assertTrue(statement[0].intent.getStringExtra("data").contains("100001"));
        shadow.receiveResult(statement[0].intent, Activity.RESULT_OK, new Intent());

        waitFrames("trading panel", () -> main.getChildFragmentManager().findFragmentByTag("fragment:1") instanceof CtpTradePanelFragment
                && main.getChildFragmentManager().findFragmentByTag("fragment:1").getView() != null);
        return main.getChildFragmentManager().findFragmentByTag("fragment:1");
    }

    /** The contract picked through the panel's contract search, as the search hands it back; then its quote and info. */
    private static void pick(ShadowActivity shadow, Activity host, View panel, String code) throws InterruptedException {
        panel.findViewById(R.id.up_ctp_trade_optional_search).performClick();
        ShadowActivity.IntentForResult search = shadow.getNextStartedActivityForResult();
        assertEquals(SearchCtpMainActivity.class.getName(), search.intent.getComponent().getClassName());
        UPMarketData picked = MarketApi.getQuoteListDetailed(host, code, true, false, null).get(0);
        shadow.receiveResult(search.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("result", new ArrayList<>(Collections.singletonList(picked))));
        TextView last = panel.findViewById(R.id.up_ctp_trade_panel_new_price);
        waitFrames("quote", () -> last.getText().toString().matches("[0-9.]+"));
        // the contract's info (its tick, for the price keys) comes after the quote, through the panel's queued loader
        frames(1000);
    }

    private static double number(View root, int id) {
        String text = ((TextView) root.findViewById(id)).getText().toString();
        return text.matches("[+-]?[0-9.]+") ? Double.parseDouble(text) : 0;
    }

    /** Price and lots typed on the panel, the button pressed and its confirm dialog confirmed. */
    private static void order(Activity host, View panel, String price, String lots, int button, int confirm) {
        ((EditText) panel.findViewById(R.id.up_ctp_trade_panel_price_type_tv)).setText(price);
        ((EditText) panel.findViewById(R.id.up_ctp_trade_hand_count_edit)).setText(lots);
        panel.findViewById(button).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), host.getString(confirm));
    }

    /** Refreshes the panel (at most once a second, as it allows) until the segment shows the text. */
    private static boolean listed(CtpTradePanelFragment panel, int segment, String text) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            if (i % 120 == 0) panel.refreshPlane();
            frames(1);
            Fragment f = panel.getChildFragmentManager().findFragmentByTag("fragment:" + segment);
            if (f != null && f.getView() != null && withText(f.getView(), text) != null) return true;
        }
        return false;
    }

    private static int rows(Fragment panel, int segment) throws InterruptedException {
        Fragment f = null;
        RecyclerView list = null;
        for (int i = 0; i < 300 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            frames(1);
            f = panel.getChildFragmentManager().findFragmentByTag("fragment:" + segment);
            list = f == null || f.getView() == null ? null : find(f.getView(), RecyclerView.class);
        }
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shown(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    public static void clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
        }
    }
}
