package com.velrodor.ctptrade.option;

import static com.velrodor.TestSupport.frames;
import static com.velrodor.TestSupport.waitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gooao.app.android.R;
import com.velrodor.TestSupport;
import com.velrodor.TestSupport.Host;
import com.velrodor.ctptrade.CTPTradeMainFragment;
import com.velrodor.ctptrade.CtpTradeLoginUiTest;
import com.velrodor.ctptrade.activity.UPSimulationTradeManagerActivity;
import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.utils.CtpTradeListUtils;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.ctptrade.utils.UPCtpTradeStickyFixedColumnView;
import com.velrodor.sdk.ctptrade.TradeApi;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.cache.CodeCache;
import com.velrodor.sdk.market.dispatch.MarketManager;
import com.velrodor.sdk.market.quote.CodeEntity;
import com.velrodor.standin.StrategyServerStandIn;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Options (期权) from the trade tab after login: the 沪深300 header's change, an open plan's option ordered, then listed
 * on the close (平仓) tab with a close plan and its scenario simulation; the plan's sell, resting, listed under 委托
 * and cancelled there; 反手 on the option held places its close and open sells; logged in again through 管理, the
 * futures panel takes no contract from the option held. A call sold to open, its price since risen, shows the loss in
 * its ratio too.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionLiquidationUiTest {
    @Rule
    public final ExternalResource quotes = TestSupport.quoteServer();

    @Test
    public void optionOrderedFromPlanThenClosePlanned() throws Exception {
        StrategyServerStandIn.start(0);
        try {
            BlockingLoader.processQueue();
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            // the CFFEX options the strategy service proposes, as the code table has them
            List<CodeEntity> options = new ArrayList<>();
            for (String series : new String[]{"IO2701", "IO2702"}) {
                for (String strike : new String[]{"3800", "3900", "4000", "4100"}) {
                    for (String side : new String[]{"-C-", "-P-"}) {
                        CodeEntity e = new CodeEntity();
                        e.setCode = 11;
                        e.code = e.name = series + side + strike;
                        e.normalizedCode = e.normalizedName = e.code.toLowerCase();
                        e.category = 13;
                        options.add(e);
                    }
                }
            }
            CodeCache.getInstance(host).saveEntities(options);
            CTPTradeMainFragment main = CTPTradeMainFragment.newInstance(false, null, null, null, false);
            host.getSupportFragmentManager().beginTransaction().add(Host.CONTAINER, main).commitNow();
            frames(20);
            CtpTradeLoginUiTest.logIn(host, main);
            host.findViewById(com.velrodor.ctptrade.R.id.up_ctp_trade_optional_radio).performClick();
            frames(20);
            // the 沪深300 header: its change ratio as a percentage, as the quote has it
            TextView change = host.findViewById(R.id.up_ctp_trade_option_zf);
            waitFrames("header change", () -> change.isShown() && change.getText().toString().endsWith("%"));
            MarketParams index = new MarketParams(1, "000300");
            index.setAdjustType((byte) 2);
            MarketResult[] quote = new MarketResult[1];
            MarketManager.query(host, 6, index, r -> quote[0] = r);
            double ratio = TestSupport.await(() -> quote[0]).getMarketData().get(0).changeRatio * 100;
            assertEquals(change.getText().toString(), ratio, Double.parseDouble(change.getText().toString().replace("%", "")), 0.05);

            // 看涨 plan; its first plan opens with its quoted price and is ordered at a typed price above the market: it
            // fills.
            ((EditText) host.findViewById(R.id.up_ctp_trade_panel_ygsj_type_tv)).setText("5");
            ((EditText) host.findViewById(R.id.up_ctp_trade_panel_zdf_type_tv)).setText("3");
            ((EditText) host.findViewById(R.id.up_ctp_trade_panel_trzj_type_tv)).setText("50000");
            host.findViewById(R.id.up_bullish).performClick();
            waitFrames("plan quoted", () -> {
                TextView quoted = host.findViewById(R.id.up_ctp_open_commission);
                return quoted != null && quoted.isShown() && quoted.getText().toString().matches("[0-9.]+");
            });
            View order = host.findViewById(R.id.up_ctp_option_xd);
            String code = ((TextView) host.findViewById(R.id.up_market_name)).getText().toString();
            ((EditText) host.findViewById(R.id.up_ctp_trade_open_price_ed)).setText("500");
            order.performClick();
            CtpTradeLoginUiTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    host.getString(R.string.up_ctp_option_mz_dialog_comfirm));
            // the fill's toast (the order's answer, 委托已提交, may come after it)
            waitFrames("fill shown", () -> toast("成交") != null);
            assertTrue(toast("成交"), toast("成交").contains(code));
            Matcher fill = Pattern.compile(" ([0-9.]+) ([0-9]+)手").matcher(toast("成交"));
            assertTrue(fill.find());
            String lots = fill.group(2), average = String.format(Locale.US, "%.2f", Double.parseDouble(fill.group(1)));

            // 平仓: the position is listed; the close advice makes a plan to sell it; the scenario simulation prices it, the
            // calls held long leaning up (偏多).
            host.findViewById(R.id.up_ctp_trade_pc_radio).performClick();
            waitFrames("option position listed", () -> TestSupport.withText(host.findViewById(com.velrodor.ctptrade.R.id.liquidation_cc_list), code) != null);
            // the row holds the lots filled, at the fill price on average
            View list = host.findViewById(com.velrodor.ctptrade.R.id.liquidation_cc_list);
            assertNotNull(TestSupport.withText(list, lots + "/" + lots));
            waitFrames("average price " + average + " shown", () -> TestSupport.withText(list, average) != null);
            host.findViewById(R.id.up_ctp_option_pcjy).performClick();
            waitFrames("close plan made", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已生成"));
            assertEquals(host.getString(R.string.up_ctp_option_kc_panel_pc_plan_text, 1), ShadowToast.getTextOfLatestToast());
            assertNotNull("close plan not listed", TestSupport.withText(host.findViewById(R.id.fr_content), "卖出"));
            assertNotNull("close plan does not sell the " + lots + " lots held", TestSupport.withText(host.findViewById(R.id.fr_content), lots));
            host.findViewById(R.id.up_ctp_trade_plane_segment_qjmn).performClick();
            TextView[] shown = new TextView[1];
            waitFrames("scenario priced", () -> (shown[0] = host.findViewById(com.velrodor.ctptrade.R.id.up_pc_ykje)) != null
                    && shown[0].getText().toString().endsWith("%)"));
            TextView pl = shown[0];
            assertTrue(String.valueOf(pl == null ? null : pl.getText()), pl.getText().toString().matches("[+-]?[0-9]+\\.[0-9]{2}元\\(-?[0-9]+\\.[0-9]{2}%\\)"));
            assertEquals("偏多", ((TextView) host.findViewById(R.id.tv_pc_cgsl)).getText().toString());

            // the plan's sell, once quoted, ordered above the market rests: the 委托 tab lists it, and 撤单 there
            // cancels it
            host.findViewById(R.id.up_ctp_trade_plane_segment_pcfa).performClick();
            waitFrames("close plan shown", () -> TestSupport.withText(host.findViewById(R.id.fr_content), "卖出") != null);
            CtpTradeLoginUiTest.row(TestSupport.withText(host.findViewById(R.id.fr_content), "卖出")).performClick();
            waitFrames("plan row quoted", () -> (shown[0] = host.findViewById(R.id.fr_content).findViewById(R.id.up_ctp_open_commission)) != null
                    && shown[0].isShown() && shown[0].getText().toString().matches("[0-9.]+"));
            View expanded = CtpTradeLoginUiTest.row(shown[0]);
            ((EditText) expanded.findViewById(R.id.up_ctp_trade_open_price_ed)).setText("400");
            expanded.findViewById(R.id.up_ctp_option_xd).performClick();
            CtpTradeLoginUiTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    host.getString(com.velrodor.ctptrade.R.string.up_ctp_option_pc_sellmp));
            host.findViewById(R.id.up_ctp_trade_plane_segment_order).performClick();
            waitFrames("resting order listed", () -> TestSupport.withText(host.findViewById(R.id.fr_content), "400.00") != null);
            View resting = CtpTradeLoginUiTest.row(TestSupport.withText(host.findViewById(R.id.fr_content), "400.00"));
            assertNotNull(TestSupport.withText(resting, "卖平"));
            assertNotNull(TestSupport.withText(resting, lots));
            resting.performClick();
            waitFrames("撤单 shown", () -> TestSupport.withText(host.findViewById(R.id.fr_content), "撤单") != null);
            TestSupport.withText(host.findViewById(R.id.fr_content), "撤单").performClick();
            int toasts = ShadowToast.shownToastCount();
            CtpTradeLoginUiTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    host.getString(R.string.up_ctp_trade_panel_order_gj_cancel_order_confirm_text));
            // the answer and the front's return (已撤单) each show a toast; the list, opened again, no longer holds it
            waitFrames("cancel answered", () -> ShadowToast.shownToastCount() >= toasts + 2);
            host.findViewById(R.id.up_ctp_trade_plane_segment_qjmn).performClick();
            host.findViewById(R.id.up_ctp_trade_plane_segment_order).performClick();
            waitFrames("order cancelled", () -> TestSupport.withText(host.findViewById(R.id.fr_content), "400.00") == null);

            // 反手 on the row held (its panel opened through the list: a click on this list's rows opens none): the long
            // lots are sold to close and as many sold to open, at the bid; the front, matching at its own last price
            // (below the quote's), rests both under 委托
            Fragment positions = FragmentManager.findFragment(((ViewGroup) list).getChildAt(0));
            UPCtpTradeStickyFixedColumnView<Object> table = ReflectionHelpers.getField(positions, "mListView");
            table.setExpandItem(0, ReflectionHelpers.<List<?>>getField(positions, "models").get(0));
            waitFrames("反手 shown", () -> TestSupport.withText(list, "反手") != null);
            TestSupport.withText(list, "反手").performClick();
            CtpTradeLoginUiTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    host.getString(R.string.up_ctp_trade_panel_confirm_fs));
            host.findViewById(R.id.up_ctp_trade_plane_segment_qjmn).performClick();
            host.findViewById(R.id.up_ctp_trade_plane_segment_order).performClick();
            waitFrames("reversal listed", () -> TestSupport.withText(host.findViewById(R.id.fr_content), "卖开") != null);
            assertNotNull(TestSupport.withText(CtpTradeLoginUiTest.row(TestSupport.withText(host.findViewById(R.id.fr_content), "卖平")), lots));
            assertNotNull(TestSupport.withText(CtpTradeLoginUiTest.row(TestSupport.withText(host.findViewById(R.id.fr_content), "卖开")), lots));

            // 管理: real trading switched off logs the account out; logged in again, its first position the option, the
            // futures panel takes no contract from it: none is named and 平仓 has nothing to close
            ShadowActivity shadow = shadowOf(host);
            while (shadow.getNextStartedActivityForResult() != null) ;
            main.getView().findViewById(com.velrodor.ctptrade.R.id.up_ctp_trade_manager).performClick();
            Activity manager = Robolectric.buildActivity(UPSimulationTradeManagerActivity.class, shadow.getNextStartedActivityForResult().intent).setup().get();
            CtpTradeLoginUiTest.clickText(manager.getWindow().getDecorView(), "实盘交易（关闭为模拟交易）");
            frames(20);
            View panel = CtpTradeLoginUiTest.logIn(host, main).getView();
            TextView close = panel.findViewById(R.id.up_panel_pc_nb_text);
            waitFrames("positions taken", () -> !"平仓".contentEquals(close.getText()));
            assertEquals("", ((TextView) panel.findViewById(R.id.up_ctp_trade_optional_tv)).getText().toString());
            assertEquals(host.getString(R.string.up_ctp_trade_panel_price_null_no_closing), close.getText().toString());
        } finally {
            StrategyServerStandIn.stop();
        }
    }

    @Test
    public void shortOptionLossShownInEveryColumn() throws Exception {
        BlockingLoader.processQueue();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        CodeEntity e = new CodeEntity();
        e.setCode = 11;
        e.code = e.name = "IO2701-C-3800";
        e.normalizedCode = e.normalizedName = e.code.toLowerCase();
        e.category = 13;
        CodeCache.getInstance(host).saveEntities(Collections.singletonList(e));
        CTPTradeMainFragment main = CTPTradeMainFragment.newInstance(false, null, null, null, false);
        host.getSupportFragmentManager().beginTransaction().add(Host.CONTAINER, main).commitNow();
        frames(20);
        CtpTradeLoginUiTest.logIn(host, main);
        // one call sold to open below the front's last price: it fills there, under the quote's price, a loss
        TradeApi.insertLimitOrder(host, CtpTradeUtils.tradeType, CtpTradeUtils.tradePort, CtpTradeUtils.nextSequence(false),
                TradeApi.getTradeServer(host, CtpTradeUtils.tradeType), e.code, "CFFEX", 100,
                UPCTPTradeConstant.UPCTPDirectionType.Sell, UPCTPTradeConstant.UPCTPOffsetFlagType.Open, 1,
                UPCTPTradeConstant.UPCTPOrderPriceType.LimitPrice, UPCTPTradeConstant.UPCTPTimeConditionType.GFD, r -> { });
        waitFrames("fill shown", () -> toast("成交") != null);
        host.findViewById(com.velrodor.ctptrade.R.id.up_ctp_trade_optional_radio).performClick();
        frames(20);
        host.findViewById(R.id.up_ctp_trade_pc_radio).performClick();
        TextView[] held = new TextView[1];
        waitFrames("short position listed", () -> (held[0] = TestSupport.withText(host.findViewById(com.velrodor.ctptrade.R.id.liquidation_cc_list), e.code)) != null);
        View row = CtpTradeLoginUiTest.row(held[0]);
        List<Integer> titles = CtpTradeListUtils.getPositionTitles();
        TextView perUnit = row.findViewWithTag(titles.get(5)), ratio = row.findViewWithTag(titles.get(6));
        waitFrames("profit per unit shown", () -> perUnit.getText().toString().matches("[+-]?[0-9.]+"));
        assertTrue(perUnit.getText().toString(), perUnit.getText().toString().startsWith("-"));
        assertTrue(ratio.getText().toString(), ratio.getText().toString().startsWith("-"));
    }

    /** The text of the last toast shown that starts with prefix (others may come after it), or null. */
    private static String toast(String prefix) {
        String text = null;
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            String shown = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            text = String.valueOf(shown).startsWith(prefix) ? shown : text;
        }
        return text;
    }
}
