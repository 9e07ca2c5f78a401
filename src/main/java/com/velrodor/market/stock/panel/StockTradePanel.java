/*
 * Hosts the trade-detail tab area of a stock page, which shows a single UPMarketUITickFragment
 * inside a MarketFragmentTabHost. It also answers the order-book fragment callbacks for the
 * Level-2 lock and the detail link. initViews must run before any other method that reads tabHost
 * or tabFragments; it loads the titles, builds the fragment array, wires the tab host and selects
 * the remembered tab. setMarketData stores the quote and pushes it only to the fragment on the
 * visible tab, and every tab switch pushes the stored quote to the newly shown fragment.
 */
package com.velrodor.market.stock.panel;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gooao.app.android.R;
import com.velrodor.common.UrlRouter;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.MarketUserManager;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.stock.fragment.MarketStockBulkFragment;
import com.velrodor.market.view.MarketFragmentTabHost;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.fragment.UPMarketUIBaseFragment;
import com.velrodor.sdk.marketui.fragment.UPMarketUIFiveFragment;
import com.velrodor.sdk.marketui.fragment.UPMarketUITenFragment;
import com.velrodor.sdk.marketui.fragment.UPMarketUITickFragment;
import com.velrodor.sdk.marketui.fragment.UPMarketUITransFragment;

/**
 * 五档盘口、分笔等Fragment
 *
 */
public final class StockTradePanel implements MarketFragmentTabHost.OnTabChangedListener, UPMarketUIFiveFragment.FiveFragmentCallback, UPMarketUITenFragment.TenFragmentCallback {
    /**
     * Static, so the last chosen tab is shared by every panel instance and outlives this one. It
     * is indexed by currentIndex, which this class only ever sets to 0, so only slot 0 is read or
     * written here.
     */
    private static int[] savedTabIndexes = new int[3];

    private final Context context;
    private final Fragment fragment;

    private FrameLayout fragmentContainer;

    private String[] tabTitles;

    private UPMarketUIBaseFragment[] tabFragments;

    private MarketFragmentTabHost tabHost;

    /**
     * Snapshot of the orientation taken in initViews; this class never updates it, and it is
     * passed on when opening the detail page.
     */
    private boolean landscape;

    /**
     * Holds null until setMarketData is called; updateFragmentData forwards whatever is stored,
     * null included.
     */
    private UPMarketData marketData;

    private int currentIndex = 0;

    /**
     * getContext is read only once, here, so the panel must be built while the host fragment is
     * attached; initViews uses this context for resources and inflation.
     */
    public StockTradePanel(Fragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getContext();
    }

    /**
     * Must come after initViews, because updateFragmentData asks tabHost for the current tab.
     */
    public void setMarketData(UPMarketData marketData) {
        this.marketData = marketData;
        updateFragmentData();
    }

    /**
     * The strip and the container switch together; initTabs leaves the strip GONE, so the caller
     * must call showTabs(true) to reveal it.
     */
    public void showTabs(boolean show) {
        tabHost.setVisibility(show ? View.VISIBLE : View.GONE);
        fragmentContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void initViews(View root, UPMarketData marketData) {
        tabTitles = context.getResources().getStringArray(MarketResIds.up_market_stock_trade_tab_titles);
        // Array order must match tab order, because getCurrentFragment indexes this array by the
        // tab host's current tab.
        tabFragments = new UPMarketUIBaseFragment[]{
                new UPMarketUITickFragment()
        };
        currentIndex = 0;

        fragmentContainer = root.findViewById(R.id.up_market_stock_trade_fragment);
        tabHost = root.findViewById(R.id.up_market_stock_trade_tab);
        tabHost.setBackgroundColor(context.getResources().getColor(R.color.up_common_title_bar_bg_color));
        tabHost.setupFragments(fragment.getChildFragmentManager(), R.id.up_market_stock_trade_fragment, tabFragments);
        tabHost.setOnTabChangedListener(this);

        // Taken once at init; a later rotation does not change this value in this class.
        landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        initTabs();
    }

    private void initTabs() {
        View[] tabs = new View[tabTitles.length];
        for (int i = 0; i < tabTitles.length; i++) {
            tabs[i] = LayoutInflater.from(context).inflate(R.layout.up_market_stock_trade_tab_item, null);
            TextView titleTV = tabs[i].findViewById(R.id.up_market_tab_title);
            titleTV.setText(tabTitles[i]);
        }
        tabHost.setTabViews(tabs);
        // The strip starts hidden until showTabs(true) is called.
        tabHost.setVisibility(View.GONE);
        // Restores the shared saved tab, which is 0 on first use because the static array starts
        // zeroed.
        selectTab(savedTabIndexes[currentIndex]);
    }

    /**
     * Order matters: showTab must make the fragment current before updateFragmentData, or the
     * quote would go to the previously shown fragment.
     */
    private void selectTab(int position) {
        updateTabSelection(position);
        tabHost.showTab(position);
        updateFragmentData();
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabHost.getTabCount(); i++) {
            View tab = tabHost.getTabAt(i);
            if (i == position) {
                TextView titleTV = tab.findViewById(R.id.up_market_tab_title);
                titleTV.setSelected(true);
            } else {
                TextView titleTV = tab.findViewById(R.id.up_market_tab_title);
                titleTV.setSelected(false);
            }
        }
    }

    /**
     * Checks each concrete fragment type to reach its own setData; a fragment of any other type
     * receives nothing.
     */
    private void updateFragmentData() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof UPMarketUIFiveFragment) {
            ((UPMarketUIFiveFragment) fragment).setData(marketData);
        } else if (fragment instanceof UPMarketUITickFragment) {
            ((UPMarketUITickFragment) fragment).setData(marketData);
        } else if (fragment instanceof UPMarketUITenFragment) {
            ((UPMarketUITenFragment) fragment).setData(marketData);
        } else if (fragment instanceof UPMarketUITransFragment) {
            ((UPMarketUITransFragment) fragment).setData(marketData);
        } else if (fragment instanceof MarketStockBulkFragment) {
            ((MarketStockBulkFragment) fragment).setData(marketData);
        }
    }

    private Fragment getCurrentFragment() {
        // Assumes the tab host's current tab is a valid index into tabFragments.
        return tabFragments[tabHost.getCurrentTab()];
    }

    /**
     * Applies to every fragment, including those not on screen.
     */
    public void setFragmentsActive(boolean isActive) {
        for (UPMarketUIBaseFragment fragment : tabFragments) {
            fragment.setActiveState(isActive);
        }
    }

    /**
     * Acts only when the shown tab differs from the saved one, and goes through onTabChanged,
     * which writes the same index back and then selects it.
     */
    public void restoreTab() {
        int savedTabIndex = savedTabIndexes[currentIndex];
        if (tabHost.getCurrentTab() != savedTabIndex) {
            onTabChanged(savedTabIndex);
        }
    }

    @Override
    public boolean shouldShowLevel2Lock(Context context, UPMarketData marketData) {
        // The lock shows only when all three hold: the data is a supported market, the market user
        // is enabled, and Level-2 is not enabled.
        return MarketDataUtils.isSupportedMarketData(marketData) && MarketUserManager.isMarketUserEnabled() && !MarketUserManager.isL2Enabled();
    }

    @Override
    public void onClickLevel2Lock(Context context) {
        // Routes to a fixed Level-2 page through UrlRouter.
        String url = "http://level2.example:9900/lv2buy/index.html#/L2";
        UrlRouter.navigate(context, url);
    }

    @Override
    public void onClickPrice(Context context, double price) {

    }

    @Override
    public void onClickDetail(Context context, UPMarketData marketData) {
        // Passes the orientation snapshot taken in initViews.
        MarketNavigator.openThousandPoints(context, marketData, landscape);
    }

    @Override
    public void onTabChanged(int tab) {
        // Saves the index before selecting, so a later restoreTab or a new panel's initTabs
        // reopens this tab.
        savedTabIndexes[currentIndex] = tab;
        selectTab(tab);
    }
}
