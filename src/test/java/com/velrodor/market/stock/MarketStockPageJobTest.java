package com.velrodor.market.stock;

import static com.velrodor.TestSupport.first;
import static com.velrodor.TestSupport.waitFor;
import static com.velrodor.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;
import com.velrodor.TestSupport;
import com.velrodor.common.util.UPRouter;
import com.velrodor.market.MarketSettings;
import com.velrodor.market.R;
import com.velrodor.market.adapter.MarketStockPagerAdapter;
import com.velrodor.market.indicator.MarketDataUtil;
import com.velrodor.market.stock.fragment.MarketStockKLineFragment;
import com.velrodor.market.stock.fragment.MarketStockMinuteFragment;
import com.velrodor.market.view.MarketFragmentTabHost;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.address.MarketCodeService;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.standin.DataCenterStandIn;
import com.velrodor.taf.TAFManager;
import com.velrodor.taf.stub.TafStubServer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Stock page job: velrodor://market/stock with two stocks opens the stock pager on the one named by
 * "current"; the back button closes the page. With the quote server and the code table running, a
 * stock's page shows on screen the code, the handicap, the trade time, the minute chart with its price axis
 * in the quote's decimals, its title and one list of the newest ticks beside it, five dated days, the week
 * K-line and the factor tabs with money flows and news lists; full screen, the day K-line's chips switch and
 * its zoom. An index's and a futures contract's page show their own minute axis decimals and factor tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketStockPageJobTest {
    @ClassRule
    public static final ExternalResource QUOTES = TestSupport.quoteServer();
    @Rule
    public final ExternalResource settle = TestSupport.settle();

    @Test
    public void stockLinkOpensPager() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("velrodor://market/stock?setcode=1_0&code=600519_000001&current=1"));
        ActivityController<MarketStockActivity> controller =
                Robolectric.buildActivity(MarketStockActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MarketStockActivity activity = controller.get();
        assertFalse(activity.isFinishing());
        ViewPager pager = activity.findViewById(R.id.up_market_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // the page on screen has its view, with the handicap panel in it
        MarketStockBaseFragment page = ((MarketStockPagerAdapter) pager.getAdapter()).getItem(1);
        assertNotNull(page.getView());
        assertNotNull(page.getChildFragmentManager().findFragmentById(R.id.up_market_stock_handicap));
        // the day K-line tab (third) shows the K-line chart in the trend area
        MarketFragmentTabHost tabs = page.getView().findViewById(R.id.up_market_stock_trend_tab);
        tabs.getTabAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getCurrentTab());
        androidx.fragment.app.Fragment trend = page.getChildFragmentManager().findFragmentById(R.id.up_market_stock_trend_fragment);
        assertTrue(trend instanceof MarketStockKLineFragment);
        assertNotNull(trend.getView());
        // two quick taps on a factor tab not opened yet open it once
        MarketFragmentTabHost factors = page.getView().findViewById(R.id.up_market_stock_factor_tab);
        factors.getTabAt(1).performClick();
        factors.getTabAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, factors.getCurrentTab());
        // every tab of the factor (money, chips, news...) and trend bars opens
        for (int id : new int[]{R.id.up_market_stock_factor_tab, R.id.up_market_stock_trend_tab}) {
            MarketFragmentTabHost host = page.getView().findViewById(id);
            assertTrue(host.getTabCount() > 0);
            for (int i = host.getTabCount() - 1; i >= 0; i--) {
                host.getTabAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((MarketStockPagerAdapter) pager.getAdapter()).getItem(0).getView());
        // the bottom bar's index button shows its index's price; leaving the app and coming back
        TextView indexName = first(activity.findViewById(R.id.up_market_stock_bottom_index), TextView.class);
        TextView indexPrice = first(((ViewGroup) indexName.getParent()).getChildAt(1), TextView.class);
        waitFor(activity.getWindow().getDecorView(), "index price", () -> indexPrice.getText().toString().matches("[1-9]\\d*\\.\\d{2}"));
        controller.pause().stop();
        controller.restart().resume();
        // the bottom bar: index panel (its figures, from the index button's quotes as the market tab's panel shows
        // them, beside its chart; the button's price still), more, full screen
        for (int id : new int[]{R.id.up_market_stock_bottom_index, R.id.up_market_stock_bottom_more, R.id.up_market_bottom_qp}) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (id == R.id.up_market_stock_bottom_index) {
                View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
                View expand = panel.findViewById(R.id.up_market_bottom_index_expand_view);
                waitFor(panel, "index figures", () -> {
                    String drawn = expand.getWidth() > 0 ? String.join(" ", drawnTexts(expand)) : "";
                    return drawn.matches(".* \\d+\\.\\d{2} \\d+\\.\\d{2} \\S+ \\d+ \\d+ \\d+") && !drawn.endsWith(" 0 0 0");
                });
                View figures = expand.findViewById(R.id.up_market_optional_data_draw_view), chart = expand.findViewById(R.id.up_market_optional_trend_view);
                assertTrue(figures.getWidth() > 0 && figures.getRight() <= chart.getLeft() && figures.getTop() == chart.getTop());
                // the 沪深 statistics bar is the watchlist's alone (setShowHSStatistics)
                assertFalse(expand.findViewById(R.id.up_market_hs_statistics_container).isShown());
                assertTrue(indexPrice.getText().toString().matches("[1-9]\\d*\\.\\d{2}"));
            }
        }
        assertEquals(MarketStockLandActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.up_market_back_btn).performClick();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void stockLinkWithCurrentPastItsCodesClosesPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://market/stock?setcode=1&code=600519&current=1"));
        // as Android does for a page finished in onCreate: no start, then destroy
        ActivityController<MarketStockActivity> controller = Robolectric.buildActivity(MarketStockActivity.class, intent).create();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }

    /** Shown on screen: visible up to the window, with a size. */
    private static boolean shown(View v) {
        return v != null && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether the HH:mm tick time is one of the last minutes up to the trade time (yyyy-MM-dd HH:mm:ss): a newest tick. */
    private static boolean newest(String time, String tick) {
        int gap = Integer.parseInt(time.substring(11, 13)) * 60 + Integer.parseInt(time.substring(14, 16))
                - Integer.parseInt(tick.substring(0, 2)) * 60 - Integer.parseInt(tick.substring(3, 5));
        return gap >= 0 && gap <= 2;
    }

    /** Whether each text shown in view's tree stands on one line, with a width. */
    private static boolean oneLine(View view) {
        if (view instanceof TextView && view.isShown()) {
            return ((TextView) view).getLineCount() == 1 && view.getWidth() > 0;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (!oneLine(((ViewGroup) view).getChildAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** A chart drawn at its own size around the data it holds. */
    private static boolean drawn(UPMarketUIStockTrendView chart) {
        AbstractChartRenderer main = chart.getMainRender();
        return shown(chart) && main != null && main.contentRect.width() > 0 && main.contentRect.height() > 0 && main.maxValue > main.minValue;
    }

    /** The texts the chart draws as the screen does, in their order. */
    private static List<String> drawnTexts(View chart) {
        List<String> texts = new ArrayList<>();
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    /** The dates the chart draws on its axis. */
    private static List<String> dates(View chart) {
        List<String> dates = new ArrayList<>(drawnTexts(chart));
        dates.removeIf(t -> !t.matches("\\d{4}-\\d{2}-\\d{2}"));
        return dates;
    }

    /** Full screen, day K-line of an A share: the chip switch drawn on the chart turns the chip panel on and off. */
    private static void landscapeDayKLineOffersChips(Intent land) throws Exception {
        RuntimeEnvironment.setQualifiers("+land");
        MarketStockLandActivity activity = Robolectric.buildActivity(MarketStockLandActivity.class, land).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        MarketStockBaseFragment page = ((MarketStockPagerAdapter) ((ViewPager) activity.findViewById(R.id.up_market_view_pager)).getAdapter()).getItem(0);
        ((MarketFragmentTabHost) page.getView().findViewById(R.id.up_market_stock_trend_tab)).getTabAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View trend = page.getView().findViewById(R.id.up_market_stock_trend_fragment);
        UPMarketUIStockTrendView kline = first(trend, UPMarketUIStockTrendView.class);
        View chips = ((View) kline.getParent()).findViewById(R.id.up_market_stock_kline_chip_layout);
        waitFor(root, "day K-line with chips", () -> drawn(kline) && shown(chips));
        tapChipSwitch(kline);
        waitFor(root, "chips off", () -> !chips.isShown());
        tapChipSwitch(kline);
        waitFor(root, "chips on", () -> shown(chips));
        // the operation strip, unfolded: + shows fewer bars
        ViewGroup strip = ((View) kline.getParent()).findViewById(R.id.up_market_kline_operate_view);
        strip.getChildAt(strip.getChildCount() - 1).performClick();
        int bars = kline.getMainRender().items.size();
        strip.findViewById(R.id.up_market_kline_scale_large).performClick();
        assertTrue(kline.getMainRender().items.size() < bars);
        activity.finish();
        RuntimeEnvironment.setQualifiers("port");
    }

    /** Draws the chart as the screen does, then taps the right end of the main graph's title, where the chip switch is drawn. */
    private static void tapChipSwitch(UPMarketUIStockTrendView chart) {
        drawnTexts(chart);
        Rect main = chart.getMainRender().contentRect;
        float x = main.right - 4;
        float y = main.top / 2f + 1;
        long t = android.os.SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stockIndexAndFuturesPagesShowChartsTabsAndNews() throws Exception {
        TafStubServer taf = TafStubServer.start(0);
        System.setProperty(TAFManager.SERVER_PROPERTY, taf.address());
        try {
            // the code table, as the app's market service pulls it, gives each page its kind
            new MarketCodeService(RuntimeEnvironment.getApplication()).start();
            for (int i = 0; i < 500 && MarketApi.getQuote(RuntimeEnvironment.getApplication(), 90, "rb2610") == null; i++) {
                Thread.sleep(10);
            }
            for (String[] page : new String[][]{{"1", "600519", "5"}, {"1", "000001", "2"}, {"90", "rb2610", "5"}}) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://market/stock?setcode=" + page[0] + "&code=" + page[1]));
                MarketStockActivity activity = Robolectric.buildActivity(MarketStockActivity.class, intent).setup().visible().get();
                View root = activity.getWindow().getDecorView();
                MarketStockBaseFragment fragment = ((MarketStockPagerAdapter) ((ViewPager) activity.findViewById(R.id.up_market_view_pager)).getAdapter()).getItem(0);
                View view = fragment.getView();
                waitFor(root, page[1] + " quote", () -> text(view, R.id.up_market_value_1).matches("[0-9.]+"));
                // what the index's and the futures' pages show otherwise: their minute chart's price axis in the
                // quote's two decimals, their factor tabs
                View trend = view.findViewById(R.id.up_market_stock_trend_fragment);
                UPMarketUIStockTrendView minute = first(trend, UPMarketUIStockTrendView.class);
                waitFor(root, page[1] + " minute chart", () -> drawn(minute));
                assertTrue(minute.getMainRender().formatValue(0, 100).matches("\\d+\\.\\d{2}"));
                MarketFragmentTabHost factors = view.findViewById(R.id.up_market_stock_factor_tab);
                assertEquals(Integer.parseInt(page[2]), factors.getTabCount());
                if (!"600519".equals(page[1])) {
                    activity.finish();
                    continue;
                }
                // the title bar offers 下单; the header shows the code, the handicap its values, the last trade day's time
                assertTrue(shown(TestSupport.withText(root, "下单")));
                assertEquals(page[1], text(view, R.id.up_market_stock_code));
                assertTrue(shown(view.findViewById(R.id.up_market_stock_code)) && shown(view.findViewById(R.id.up_market_stock_handicap))
                        && shown(view.findViewById(R.id.up_market_value_1)));
                waitFor(root, "trade time", () -> text(view, R.id.up_market_stock_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
                String time = text(view, R.id.up_market_stock_time);
                assertTrue(time, java.time.LocalDate.parse(time.substring(0, 10)).getDayOfWeek().getValue() <= 5);
                // the ticks beside the minute chart; its title the last minute, as the header's time, then 最新: price,
                // change and ratio; its middle price the previous close
                waitFor(root, page[1] + " ticks", () -> shown(first(trend, RecyclerView.class))
                        && first(trend, RecyclerView.class).getChildCount() > 0);
                // one tick list there, ending with the newest tick (its minute at most two before the header's time), in decimals
                RecyclerView ticks = first(trend, RecyclerView.class);
                waitFor(root, "newest tick", () -> newest(time, text(ticks.getChildAt(ticks.getChildCount() - 1), R.id.up_marketui_sdk_tick_time)));
                assertTrue(text(ticks.getChildAt(ticks.getChildCount() - 1), R.id.up_marketui_sdk_tick_price).matches("\\d+\\.\\d{2}"));
                assertEquals(1, ((ViewGroup) trend.findViewById(R.id.up_market_stock_trade_fragment)).getChildCount());
                List<String> drawn = drawnTexts(minute);
                int avg = drawn.indexOf(drawn.stream().filter(t -> t.startsWith("均价:")).findFirst().get());
                assertEquals(time.substring(11, 16), drawn.get(avg - 1));
                String[] latest = drawn.get(avg + 1).substring(3).replace("%", "").split(" ");
                double price = Double.parseDouble(latest[0]), change = Double.parseDouble(latest[1]);
                assertEquals(drawn.get(avg + 1), change / (price - change) * 100, Double.parseDouble(latest[2]), 0.01);
                assertEquals(String.format(Locale.US, "%.2f", price - change), drawn.get(drawn.indexOf("0.00%") - 1));
                // five days: this trade day and the four before, dated; week K-line
                MarketFragmentTabHost tabs = view.findViewById(R.id.up_market_stock_trend_tab);
                tabs.getTabAt(1).performClick();
                waitFor(root, page[1] + " five days", () -> drawn(first(trend, UPMarketUIStockTrendView.class))
                        && dates(first(trend, UPMarketUIStockTrendView.class)).size() == 5);
                List<String> days = dates(first(trend, UPMarketUIStockTrendView.class));
                assertEquals(new ArrayList<>(new TreeSet<>(days)), days);
                assertEquals(time.substring(0, 10), days.get(4));
                tabs.getTabAt(3).performClick();
                waitFor(root, page[1] + " week K-line", () -> drawn(first(trend, UPMarketUIStockTrendView.class)));
                // the factor tabs: each one's page shows, the money pane its flows, the news lists rows
                for (int i = 0; i < factors.getTabCount(); i++) {
                    factors.getTabAt(i).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    androidx.fragment.app.Fragment tab = fragment.getChildFragmentManager().findFragmentByTag("tab:" + R.id.up_market_stock_factor_fragment + ":" + i);
                    waitFor(root, page[1] + " factor tab " + i, () -> shown(tab.getView()));
                }
                View pane = view.findViewById(R.id.up_market_stock_factor_fragment);
                factors.getTabAt(3).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                waitFor(root, "money in", () -> shown(pane.findViewById(R.id.up_market_main_in))
                        && text(pane, R.id.up_market_main_in).matches("-?[0-9.]+[万亿]?"));
                for (int i : new int[]{0, 1, 2, 0}) {
                    factors.getTabAt(i).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    waitFor(root, "news tab " + i, () -> shown(first(pane, RecyclerView.class))
                            && shown(((ViewGroup) first(pane, RecyclerView.class)).getChildAt(0)));
                }
                // the bottom index button names the index
                TextView indexName = first(activity.findViewById(R.id.up_market_stock_bottom_index), TextView.class);
                assertEquals("上证", indexName.getText().toString());
                activity.findViewById(R.id.up_market_bottom_qp).performClick();
                landscapeDayKLineOffersChips(shadowOf(activity).getNextStartedActivity());
                activity.finish();
            }
        } finally {
            System.clearProperty(TAFManager.SERVER_PROPERTY);
            taf.stop();
        }
    }

    /**
     * With 五档 below the chart (as the market settings page stores it), an A share's page opened as UPRouter
     * opens it shows the five levels with prices coloured against the previous close (one of them at it, with the
     * quote stand-in's clock on 2025-05-20 after the close) and the newest ticks in two columns, and on a 720 x 1280
     * screen its handicap's values and 更多 above the chart, 今开 on its colour and the bottom bar on one line; the
     * handicap's +自选 adds the stock and turns into 删自选.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fiveLevelsBelowAndHandicapAboveChart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TafStubServer taf = TafStubServer.start(0);
        System.setProperty(TAFManager.SERVER_PROPERTY, taf.address());
        MarketSettings.setFbPositionValue(app, 1);
        System.setProperty("velrodor.quote.time", String.valueOf(new GregorianCalendar(2025, Calendar.MAY, 20, 15, 30).getTimeInMillis()));
        try {
            // the code table, as the app's market service pulls it, gives the page its kind
            new MarketCodeService(app).start();
            UPRouter.openStock(app, 0, "000002");
            MarketStockActivity activity = Robolectric.buildActivity(MarketStockActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
            View root = activity.getWindow().getDecorView();
            ViewGroup five = activity.findViewById(R.id.up_market_stock_bottom_trade_info_container);
            // each tab of the bar below the chart opens, 五档 last
            waitFor(root, "bar below the chart", () -> five.findViewById(R.id.up_market_stock_sdi_btm_trade_tab) != null);
            MarketFragmentTabHost tabs = five.findViewById(R.id.up_market_stock_sdi_btm_trade_tab);
            for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
                tabs.getTabAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            String[] levels = {"卖1", "卖2", "卖3", "卖4", "卖5", "买1", "买2", "买3", "买4", "买5"};
            waitFor(root, "五档 rows with prices", () -> {
                int rows = 0;
                for (String level : levels) {
                    View title = TestSupport.withText(five, level);
                    TextView price = title == null ? null : ((View) title.getParent()).findViewById(R.id.up_market_sdi_btm_five_price);
                    rows += shown(title) && shown(price) && price.getText().toString().matches("[0-9]+\\.[0-9]{2}") ? 1 : 0;
                }
                return rows == 10;
            });
            View page = ((MarketStockPagerAdapter) ((ViewPager) activity.findViewById(R.id.up_market_view_pager)).getAdapter()).getItem(0).getView();
            View handicap = page.findViewById(R.id.up_market_stock_handicap);
            waitFor(root, "handicap values", () -> text(handicap, R.id.up_market_value_6).matches("[0-9.]+[万亿]?"));
            // 五档 prices red above the previous close (昨收), green below, flat at it (卖1 10.37 that day)
            String close = text(handicap, R.id.up_market_value_4);
            boolean flat = false;
            for (String level : levels) {
                TextView price = ((View) TestSupport.withText(five, level).getParent()).findViewById(R.id.up_market_sdi_btm_five_price);
                assertEquals(level, ColorPalette.getColor(app, Double.parseDouble(price.getText().toString()) - Double.parseDouble(close)), price.getCurrentTextColor());
                flat |= price.getText().toString().equals(close);
            }
            assertTrue(flat);
            ViewGroup bar = activity.findViewById(R.id.up_market_stock_bottom_bar);
            waitFor(root, "bottom bar", () -> oneLine(bar));
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            int[] chart = new int[2];
            page.findViewById(R.id.up_market_stock_trend_fragment).getLocationInWindow(chart);
            for (int id : new int[]{R.id.up_market_price, R.id.up_market_value_1, R.id.up_market_value_2, R.id.up_market_value_3,
                    R.id.up_market_value_4, R.id.up_market_value_5, R.id.up_market_value_6, R.id.up_market_show_more}) {
                View value = handicap.findViewById(id);
                Rect seen = new Rect();
                assertTrue(shown(value) && value.getGlobalVisibleRect(seen) && seen.height() == value.getHeight() && seen.bottom <= chart[1]);
            }
            // 今开's white value on the colour the handicap paints behind it; the bottom bar's words and index price on one line each
            TextView open = handicap.findViewById(R.id.up_market_value_3);
            View behind = (View) open.getParent();
            assertEquals("今开", text(handicap, R.id.up_market_title_3));
            assertTrue(shown(behind) && behind.getBackground() instanceof ColorDrawable
                    && ((ColorDrawable) behind.getBackground()).getColor() != open.getCurrentTextColor());
            assertTrue(oneLine(bar));
            // the handicap's +自选 puts 000002 on the watchlist and turns into 删自选
            TextView add = TestSupport.withText(handicap, "+自选");
            assertTrue(shown(add));
            add.performClick();
            waitFor(root, "删自选", () -> shown(TestSupport.withText(handicap, "删自选")) && !add.isShown());
            // 明细: ten ticks on a line each in two columns side by side, the newest last
            tabs.getTabAt(1).performClick();
            ViewGroup left = five.findViewById(R.id.up_market_sdi_btm_trade_tick_left);
            ViewGroup right = five.findViewById(R.id.up_market_sdi_btm_trade_tick_right);
            waitFor(root, "newest ticks", () -> shown(right.getChildAt(4))
                    && newest(text(page, R.id.up_market_stock_time), text(right.getChildAt(4), R.id.up_market_sdi_btm_trade_tick_time)));
            int[] l = new int[2], r = new int[2];
            left.getLocationInWindow(l);
            right.getLocationInWindow(r);
            assertTrue(l[1] == r[1] && l[0] < r[0] && left.getChildAt(0).getHeight() < 2 * left.getChildAt(0).findViewById(R.id.up_market_sdi_btm_trade_tick_time).getHeight());
        } finally {
            System.clearProperty("velrodor.quote.time");
            MarketSettings.setFbPositionValue(app, 0);
            System.clearProperty(TAFManager.SERVER_PROPERTY);
            taf.stop();
        }
    }

    /** An A share's money tab shows the data centre's gene counts for its code: 600519's two block trades in the year to 2026-12-01. */
    @Test
    public void moneyTabShowsStockGene() throws Exception {
        TafStubServer taf = TafStubServer.start(0);
        HttpServer dataCenter = DataCenterStandIn.start(0);
        System.setProperty(TAFManager.SERVER_PROPERTY, taf.address());
        System.setProperty("velrodor.datacenter.url", "http://127.0.0.1:" + dataCenter.getAddress().getPort() + "/datacenter");
        System.setProperty("velrodor.quote.time", String.valueOf(new GregorianCalendar(2026, Calendar.DECEMBER, 1, 15, 30).getTimeInMillis()));
        try {
            new MarketCodeService(RuntimeEnvironment.getApplication()).start();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://market/stock?setcode=1&code=600519"));
            MarketStockActivity activity = Robolectric.buildActivity(MarketStockActivity.class, intent).setup().visible().get();
            View root = activity.getWindow().getDecorView();
            View view = ((MarketStockPagerAdapter) ((ViewPager) activity.findViewById(R.id.up_market_view_pager)).getAdapter()).getItem(0).getView();
            waitFor(root, "quote", () -> text(view, R.id.up_market_value_1).matches("[0-9.]+"));
            ((MarketFragmentTabHost) view.findViewById(R.id.up_market_stock_factor_tab)).getTabAt(3).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            waitFor(root, "gene counts", () -> view.findViewById(R.id.up_market_stock_money_gene_dzjy_counts).isShown()
                    && text(view, R.id.up_market_stock_money_gene_dzjy_counts).equals("大宗交易2次"));
            activity.finish();
        } finally {
            System.clearProperty("velrodor.quote.time");
            System.clearProperty("velrodor.datacenter.url");
            System.clearProperty(TAFManager.SERVER_PROPERTY);
            dataCenter.stop(0);
            taf.stop();
        }
    }

    @Test
    public void landscapeAndThousandPages() throws Exception {
        ArrayList<UPMarketData> list = MarketDataUtil.createDataList(new String[]{"1"}, new String[]{"600519"});
        Intent land = new Intent().putParcelableArrayListExtra("data", list).putExtra("default", 0);
        MarketStockLandActivity activity = Robolectric.buildActivity(MarketStockLandActivity.class, land).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.onSwitchLandPort();
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("default", -1));

        Intent thousand = new Intent().putExtra("data", list.get(0));
        MarketThousandActivity thousandPage = Robolectric.buildActivity(MarketThousandActivity.class, thousand).setup().visible().get();
        // the order book's resistance above its support, both shown
        View book = thousandPage.getSupportFragmentManager().findFragmentById(R.id.up_market_fragment_container).getView();
        waitFor(thousandPage.getWindow().getDecorView(), "thousand levels", () -> shown(book.findViewById(R.id.up_market_stock_zcw_price_tv))
                && text(book, R.id.up_market_stock_zlw_price_tv).matches("[0-9.]+") && text(book, R.id.up_market_stock_zcw_price_tv).matches("[0-9.]+"));
        assertTrue(Double.parseDouble(text(book, R.id.up_market_stock_zcw_price_tv)) < Double.parseDouble(text(book, R.id.up_market_stock_zlw_price_tv)));
    }

    @Test
    public void minuteChartTradeBar() {
        UPMarketData data = MarketDataUtil.createDataList(new String[]{"1"}, new String[]{"159915"}).get(0);
        data.category = 9;
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        MarketStockMinuteFragment minute = MarketStockMinuteFragment.newInstance(1, null);
        minute.setData(data);
        minute.setActiveState(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, minute).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // the trade bar beside the minute chart: each tab shows its list (ticks...)
        MarketFragmentTabHost trade = minute.getView().findViewById(R.id.up_market_stock_trade_tab);
        assertTrue(trade.getTabCount() > 0);
        for (int i = 0; i < trade.getTabCount(); i++) {
            trade.getTabAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(minute.getChildFragmentManager().findFragmentById(R.id.up_market_stock_trade_fragment).getView());
        }
    }

    /** A STAR share's page shares its snapshot to WeChat as a content URI, which Android 7 on lets another app read. */
    @Test
    public void shareSendsSnapshotAsContentUri() throws Exception {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://market/stock?setcode=1&code=688981"));
        MarketStockActivity activity = Robolectric.buildActivity(MarketStockActivity.class, intent).setup().visible().get();
        View share = activity.findViewById(R.id.up_market_stock_bottom_share);
        waitFor(activity.getWindow().getDecorView(), "share button", share::isShown);
        share.performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友").performClick();
        waitFor("share", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("content", ((Uri) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }
}
