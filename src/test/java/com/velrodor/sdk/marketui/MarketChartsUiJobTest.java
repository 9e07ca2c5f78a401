package com.velrodor.sdk.marketui;

import static com.velrodor.TestSupport.waitFor;
import static com.velrodor.TestSupport.waitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.TestSupport;
import com.velrodor.common.market.indexView.UPMarketIndexExpandView;
import com.velrodor.fragment.MarketMainFragment;
import com.velrodor.market.indicator.MarketDataUtil;
import com.velrodor.market.stock.fragment.MarketStockMinuteFragment;
import com.velrodor.optional.Singletons;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.fragment.UPMarketUITickFragment;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Charts UI jobs against the stand-in quote server: the index expand view the market tab's index
 * bar opens (an index's minute line, switched by the view's category tabs), and the tick list of
 * the trade bar beside the stock page's minute chart.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketChartsUiJobTest {
    // one server for the class: the market SDK keeps its connection across the tests
    @ClassRule
    public static final ExternalResource QUOTES = TestSupport.quoteServer();
    @Rule
    public final ExternalResource settle = TestSupport.settle();

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void indexBarOpensExpandViewAndSwitchesIndex() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarketMainFragment.goMarket("optional", "", "");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MarketMainFragment()).commitNow();
        activity.findViewById(R.id.up_optional_index_layout).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        UPMarketIndexExpandView expand = popup.getContentView().findViewById(R.id.up_market_optional_index_expand_view);
        TextView first = expand.findViewById(R.id.up_market_optional_category_1);
        TextView second = expand.findViewById(R.id.up_market_optional_category_2);
        // the category tabs name the indexes, the Shanghai index first and selected
        assertEquals("上证指数", first.getText().toString());
        assertEquals("深证成指", second.getText().toString());
        assertTrue(first.isSelected());
        // its minute line comes from the quote server
        AbstractChartRenderer<?> line = ((UPMarketUIStockTrendView) expand.findViewById(R.id.up_market_optional_trend_view)).getMainRender();
        waitFor("Shanghai minute line", () -> !line.items.isEmpty());
        assertEquals("000001", line.marketData.name);
        double shanghaiTop = line.maxValue;
        assertTrue(shanghaiTop > line.minValue && line.minValue > 0);

        // the selected tab's colour reads on the panel (at least 3:1) and is not the other tabs'
        int panel = ((ColorDrawable) expand.getBackground()).getColor();
        assertTrue(ColorUtils.calculateContrast(first.getCurrentTextColor(), panel) >= 3 && first.getCurrentTextColor() != second.getCurrentTextColor());

        // in one row the tabs, the figures (high, low, turnover, then how many of the index's stocks rose, stayed
        // flat, fell) drawn beside their titles, and the chart, its line across its width and height; the handicap
        // line below, across the width
        List<String> texts = new ArrayList<>();
        List<RectF> boxes = new ArrayList<>();
        waitFrames("index figures", () -> expand.getWidth() > 0 && drawnTexts(expand, texts, boxes).size() == 12 && texts.get(6).matches("\\d+\\.\\d\\d"));
        assertEquals(Arrays.asList("最高", "最低", "成交", "上涨", "平盘", "下跌"), texts.subList(0, 6));
        String counts = String.join(" ", texts.subList(9, 12));
        assertTrue(texts.toString(), counts.matches("\\d+ \\d+ \\d+") && !counts.equals("0 0 0"));
        Rect tab = in(expand, first), figures = in(expand, expand.findViewById(R.id.up_market_optional_data_draw_view));
        View chart = expand.findViewById(R.id.up_market_optional_trend_view);
        Rect chartBox = in(expand, chart);
        // six rows one under another inside the figures, each value after its title
        for (int i = 0; i < 6; i++) {
            RectF title = boxes.get(i), value = boxes.get(i + 6);
            assertTrue(texts.get(i), title.top >= figures.top && title.bottom <= (i < 5 ? boxes.get(i + 1).top : figures.bottom)
                    && value.left >= title.right && value.right <= figures.right);
        }
        assertTrue(tab.right <= figures.left && figures.right <= chartBox.left && figures.top == chartBox.top && chartBox.height() == figures.height());
        assertEquals(new Rect(0, 0, chart.getWidth(), chart.getHeight()), line.contentRect);
        View handicap = expand.findViewById(R.id.up_market_optional_handicap_layout);
        assertTrue(handicap.isShown() && handicap.getWidth() == expand.getWidth() && in(expand, handicap).top >= chartBox.bottom);

        // the second tab switches the chart to the Shenzhen index's line
        second.performClick();
        assertTrue(second.isSelected());
        assertFalse(first.isSelected());
        waitFor("Shenzhen minute line", () -> "399001".equals(line.marketData.name) && !line.items.isEmpty());
        assertNotEquals(shanghaiTop, line.maxValue, 1e-6);
    }

    /**
     * The texts view draws, into texts (cleared first), which it returns; into boxes (cleared first) where each
     * stands in view: from its start to its width, from the font's ascent to its descent.
     */
    private static List<String> drawnTexts(View view, List<String> texts, List<RectF> boxes) {
        texts.clear();
        boxes.clear();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                RectF box = new RectF(x, y + paint.getFontMetrics().ascent, x + paint.measureText(text), y + paint.getFontMetrics().descent);
                getMatrix().mapRect(box);
                boxes.add(box);
            }
        });
        return texts;
    }

    /** Where part stands in view. */
    private static Rect in(View view, View part) {
        int[] at = new int[2], origin = new int[2];
        part.getLocationInWindow(at);
        view.getLocationInWindow(origin);
        return new Rect(at[0] - origin[0], at[1] - origin[1], at[0] - origin[0] + part.getWidth(), at[1] - origin[1] + part.getHeight());
    }

    @Test
    public void minuteChartTradeBarShowsTicks() throws Exception {
        // the stock page's minute chart of an ETF, with the trade bar (ticks) beside it
        UPMarketData data = MarketDataUtil.createDataList(new String[]{"0"}, new String[]{"159915"}).get(0);
        data.category = 9;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarketStockMinuteFragment minute = MarketStockMinuteFragment.newInstance(1, null);
        minute.setData(data);
        minute.setActiveState(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, minute).commitNow();
        Fragment ticks = minute.getChildFragmentManager().findFragmentById(R.id.up_market_stock_trade_fragment);
        assertTrue(ticks instanceof UPMarketUITickFragment);
        RecyclerView list = ticks.getView().findViewById(R.id.up_marketui_sdk_tick_list);
        waitFor("ticks", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, ticks.getView().findViewById(R.id.up_marketui_sdk_empty_view).getVisibility());
        // the list stays at the newest tick: its row shows a time, a price and a volume
        ticks.getView().measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        ticks.getView().layout(0, 0, 540, 1200);
        View newest = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        String time = ((TextView) newest.findViewById(R.id.up_marketui_sdk_tick_time)).getText().toString();
        String price = ((TextView) newest.findViewById(R.id.up_marketui_sdk_tick_price)).getText().toString();
        String volume = ((TextView) newest.findViewById(R.id.up_marketui_sdk_tick_vol)).getText().toString();
        assertTrue(time, time.matches("\\d{2}:\\d{2}(:\\d{2})?"));
        assertTrue(price, Double.parseDouble(price) > 0);
        assertFalse(volume.isEmpty() || "--".equals(volume));
    }
}
