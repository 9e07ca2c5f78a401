/*
 * Hosts a two-tab bottom panel whose child fragments depend on whether L2 is enabled and the
 * market data is supported. initTabHost builds the titles, child fragments and tab views and wires
 * them into the tab host. setData rebuilds the host when the category changes and then forwards
 * the quote to the child of the current tab. The selected index lives in a static field, so every
 * instance opens on the tab last picked in any of them, and a header label with its icon routes
 * taps either to the L2 detail screen or to a page opened through UrlRouter.
 */
package com.velrodor.market.stock.fragment;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.UPStateImageView;
import com.velrodor.common.UrlRouter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.MarketUserManager;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.view.MarketFragmentTabHost;
import com.velrodor.sdk.market.UPMarketData;

public class UPMarketSDIBtmTradeFragment extends MarketBaseFragment implements MarketFragmentTabHost.OnTabChangedListener, View.OnClickListener {
    private MarketFragmentTabHost mTabHost;
    private String[] mTabTitles;
    /**
     * Index-aligned with the tab host's tabs and replaced as a whole each time initTabHost runs.
     */
    private MarketBaseFragment[] mTabFragments;

    /**
     * It outlives any single instance, so onActive reapplies it when another instance has changed
     * it in the meantime.
     */
    private static int sGlobalBtmTradeTab; // last selected tab, shared by all instances


    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_sdi_btm_trade_fragment;
    }

    @Override
    public void initView(View rootView) {
        mTabHost = rootView.findViewById(R.id.up_market_stock_sdi_btm_trade_tab);
        initTabHost(rootView);
    }

    @Override
    public void initWithData(View rootView, @NonNull UPMarketData data) {
        super.initWithData(rootView, data);

    }

    @Override
    public void onActive() {
        super.onActive();
        // Another instance may have moved the shared tab since this one was shown; the switch
        // happens only when the host's current tab differs.
        boolean initialized = mTabHost.getCurrentTab() == sGlobalBtmTradeTab;
        if (!initialized) {
            onTabChanged(sGlobalBtmTradeTab);
        }
    }

    @Override
    public void setData(UPMarketData data) {
        // Captures the old category before super.setData replaces mData; on the first call, the
        // comparison is against 0.
        int lastDecimal = mData == null ? 0 : mData.category;
        super.setData(data);
        // A category change rebuilds the tab host so the tab set is recomputed from the new data;
        // this needs the root view to exist already.
        if (lastDecimal != data.category && mRootView != null) {
            initTabHost(mRootView);
        }
        // Runs on every call, so the visible child always holds the latest quote.
        updateFragmentData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The label and its icon share this branch. With L2 enabled, it opens the detail view for
        // mData, if present; without L2, it navigates to a fixed page.
        if (id == R.id.up_market_sdi_show_ten_hq|| id == R.id.up_market_sdi_show_ten_hq_more_ic) {
            if (MarketUserManager.isL2Enabled()) {
                if (mData != null) {
                    MarketNavigator.openThousandPoints(getContext(), mData, false);
                }
            } else {
                UrlRouter.navigate(getContext(), "http://broker.example:9900/portal/lv2buy/index.html#/L2");
            }
        }
    }

    @Override
    public void onTabChanged(int index) {
        // Stored before showing, so onActive and the other instances pick up this choice.
        sGlobalBtmTradeTab = index;
        showFragment(index);
    }

    @Override
    public void setActiveState(boolean active) {
        super.setActiveState(active);
        if (mTabFragments == null) {
            return;
        }
        // Children follow the parent's active state; mTabFragments is null until initTabHost has
        // run.
        for (MarketBaseFragment fragment : mTabFragments) {
            fragment.setActiveState(active);
        }
    }

    /**
     * With L2 and supported data, the tabs are the ten-level and transaction fragments, and the
     * label shows only for setCode 0. Otherwise they are the five-level and tick fragments, and
     * the label shows only for supported data. Both branches create exactly two children.
     */
    private void initTabHost(View rootView) {
        TextView ten_hq = rootView.findViewById(R.id.up_market_sdi_show_ten_hq);
        UPStateImageView imageView = rootView.findViewById(R.id.up_market_sdi_show_ten_hq_more_ic);
        boolean hasL2 = MarketUserManager.isL2Enabled();
        if(hasL2 && MarketDataUtils.isSupportedMarketData(mData)) {
            mTabTitles = getResources().getStringArray(MarketResIds.up_market_stock_trade_hs_l2_tab_titles);
            ten_hq.setText(getContext().getResources().getString(R.string.up_marketui_sdk_ten_view_thousand).replace(">", ""));
            ten_hq.setVisibility(mData.setCode == 0 ? View.VISIBLE : View.GONE);
            imageView.setVisibility(ten_hq.getVisibility());
            mTabFragments = new MarketBaseFragment[] {new UPMarketSDIBtmTenFragment(), new UPMarketSDIBtmTransFragment()};
        } else {
            if (MarketDataUtils.isSupportedMarketData(mData)) {
                ten_hq.setText(getContext().getResources().getString(R.string.up_marketui_sdk_five_view_ten_hq));
                ten_hq.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
            } else {
                ten_hq.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            }
            mTabTitles = getResources().getStringArray(MarketResIds.up_market_stock_trade_hs_tab_titles);
            mTabFragments = new MarketBaseFragment[] {new UPMarketSDIBtmFiveFragment(), new UPMarketSDIBtmTickFragment()};
        }

        mTabHost.setup(getChildFragmentManager(), R.id.up_market_sdi_btm_trade_info, mTabFragments);
        mTabHost.setOnTabChangedListener(this);
        // Pushes the current active state to the child fragments created just above.
        setActiveState(mIsActiveState);
        ten_hq.setOnClickListener(this);
        imageView.setOnClickListener(this);
        // The title array's length decides how many tab views are built, one per title.
        View[] tabViews = new View[mTabTitles.length];
        for (int i = 0; i < mTabTitles.length; i++) {
            tabViews[i] = LayoutInflater.from(getContext()).inflate(R.layout.up_market_sdi_btm_trade_tab_item, null);
            ((TextView) tabViews[i].findViewById(R.id.up_market_tab_title)).setText(mTabTitles[i]);
        }
        mTabHost.setTabViews(tabViews);

        // Restores the shared last tab on the new fragment array; because both branches build two
        // children, an index taken from either set fits.
        showFragment(sGlobalBtmTradeTab);
    }

    /**
     * Styles the headers, switches the host, then forwards data; updateFragmentData reads
     * getCurrentTab, so it must run after setCurrentTab.
     */
    private void showFragment(int index) {
        updateTabStatus(index);
        mTabHost.setCurrentTab(index);
        updateFragmentData();
    }

    private void updateFragmentData() {
        if (mTabFragments == null) {
            return;
        }
        // Only the visible child receives data here; another child gets it when showFragment
        // selects it.
        MarketBaseFragment fragment = mTabFragments[mTabHost.getCurrentTab()];
        fragment.setData(mData);
    }

    /**
     * The selected tab gets the larger bold title and a visible indicator, and every other tab
     * gets the normal size, regular typeface and a hidden indicator.
     */
    private void updateTabStatus(int index) {
        int textSize = getContext().getResources().getDimensionPixelSize(R.dimen.up_market_stock_trend_tab_title_size);
        int textSelectedSize = getContext().getResources().getDimensionPixelSize(R.dimen.up_market_stock_trend_tab_title_selected_size);
        for (int i = 0; i < mTabHost.getTabCount(); i++) {
            View originIndexView = mTabHost.getTabView(i);
            TextView tabTitle = originIndexView.findViewById(R.id.up_market_tab_title);
            View tabIndicator = originIndexView.findViewById(R.id.up_market_tab_indicator);

            if (i == index) {
                tabTitle.setSelected(true);
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSelectedSize);
                tabTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tabIndicator.setVisibility(View.VISIBLE);
            } else {
                tabTitle.setSelected(false);
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tabTitle.setTypeface(Typeface.DEFAULT);
                tabIndicator.setVisibility(View.GONE);
            }
        }
    }
}
