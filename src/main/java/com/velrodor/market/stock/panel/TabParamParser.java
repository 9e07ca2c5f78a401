package com.velrodor.market.stock.panel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gooao.app.android.R;
import com.velrodor.common.widget.RefreshableFragment;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketBaseWebFragment;
import com.velrodor.market.stock.fragment.MarketStockConstituentFragment;
import com.velrodor.market.stock.fragment.MarketStockMoneyFragment;
import com.velrodor.market.stock.fragment.MarketStockNewsFragment;
import com.velrodor.market.stock.fragment.MarketStockShjSummaryFragment;
import com.velrodor.market.stock.fragment.MarketStockSzbSummaryFragment;
import com.velrodor.market.stock.fragment.MarketStockWebFragment;
import com.velrodor.market.view.MarketFragmentTabHost;
import com.velrodor.sdk.market.UPMarketData;

/**
 * The factor panel under the stock chart: tabs of news, notices, research, money flow and F10 for
 * a stock, constituents for an index or a block, a summary for commodities and the third board. The "tab"
 * parameter of a stock link (setTabParam) picks the first tab shown: "news", "notice",
 * "research", "money", "f10", "cfg" or "gs".
 */
public final class TabParamParser implements MarketFragmentTabHost.OnTabChangedListener {
    private static String sTabParam;

    private final Fragment fragment;
    private final Context context;
    private MarketFragmentTabHost tabHost;
    private Fragment[] tabFragments = new Fragment[0];
    private String[] tabKeys = new String[0];
    private boolean activeState;
    private int currentTab = -1;

    public TabParamParser(Fragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getContext();
    }

    public static void setTabParam(String tab) {
        sTabParam = tab;
    }

    public void init(View root, UPMarketData data) {
        tabHost = root.findViewById(R.id.up_market_stock_factor_tab);
        if (tabHost == null || data == null) {
            return;
        }
        // an index, or a block whose quote counts the stocks it holds, lists its constituents
        if (data.category == 5 || data.count > 0) {
            tabKeys = new String[]{"cfg", "news"};
            tabFragments = new Fragment[]{new MarketStockConstituentFragment(),
                    MarketStockNewsFragment.newInstance(MarketStockNewsFragment.NEWS_TYPE_NEWS, data)};
        } else if (data.market == 8) {
            tabKeys = new String[]{"gs", "news"};
            tabFragments = new Fragment[]{new MarketStockShjSummaryFragment(),
                    MarketStockNewsFragment.newInstance(MarketStockNewsFragment.NEWS_TYPE_NEWS, data)};
        } else if (data.category == 16) {
            tabKeys = new String[]{"gs", "news", "notice"};
            tabFragments = new Fragment[]{new MarketStockSzbSummaryFragment(),
                    MarketStockNewsFragment.newInstance(MarketStockNewsFragment.NEWS_TYPE_NEWS, data),
                    MarketStockNewsFragment.newInstance(MarketStockNewsFragment.NEWS_TYPE_NOTICE, data)};
        } else {
            tabKeys = new String[]{"news", "notice", "research", "money", "f10"};
            tabFragments = new Fragment[]{
                    MarketStockNewsFragment.newInstance(MarketStockNewsFragment.NEWS_TYPE_NEWS, data),
                    MarketStockNewsFragment.newInstance(MarketStockNewsFragment.NEWS_TYPE_NOTICE, data),
                    MarketStockNewsFragment.newInstance(MarketStockNewsFragment.NEWS_TYPE_RESEARCH, data),
                    new MarketStockMoneyFragment(),
                    MarketStockWebFragment.newInstance(MarketStockWebFragment.WEB_TYPE_F10, data)};
        }
        View[] tabs = new View[tabFragments.length];
        for (int i = 0; i < tabFragments.length; i++) {
            setData(tabFragments[i], data);
            tabs[i] = LayoutInflater.from(context).inflate(R.layout.up_market_stock_trend_tab_item, tabHost, false);
            TextView title = tabs[i].findViewById(R.id.up_market_tab_title);
            title.setText(tabFragments[i] instanceof RefreshableFragment ? ((RefreshableFragment) tabFragments[i]).getFragmentTitle(context)
                    : ((MarketBaseFragment) tabFragments[i]).getFragmentTitle(context));
        }
        tabHost.setup(fragment.getChildFragmentManager(), R.id.up_market_stock_factor_fragment, tabFragments);
        tabHost.setOnTabChangedListener(this);
        tabHost.setTabViews(tabs);
        int first = 0;
        for (int i = 0; i < tabKeys.length; i++) {
            if (TextUtils.equals(tabKeys[i], sTabParam)) {
                first = i;
            }
        }
        sTabParam = null;
        onTabChanged(first);
    }

    @Override
    public void onTabChanged(int tab) {
        if (tab < 0 || tab >= tabFragments.length) {
            return;
        }
        if (currentTab >= 0 && currentTab < tabFragments.length && currentTab != tab) {
            setActive(tabFragments[currentTab], false);
        }
        currentTab = tab;
        for (int i = 0; i < tabHost.getTabCount(); i++) {
            tabHost.getTabAt(i).setSelected(i == tab);
        }
        tabHost.showTab(tab);
        setActive(tabFragments[tab], activeState);
    }

    private static void setActive(Fragment f, boolean active) {
        if (f instanceof MarketBaseFragment) {
            ((MarketBaseFragment) f).setActiveState(active);
        } else if (f instanceof RefreshableFragment) {
            ((RefreshableFragment) f).setActiveState(active);
        }
    }

    private static void setData(Fragment f, UPMarketData data) {
        if (f instanceof MarketBaseFragment) {
            ((MarketBaseFragment) f).setData(data);
        } else if (f instanceof MarketBaseWebFragment) {
            ((MarketBaseWebFragment) f).setData(data);
        }
    }

    public Fragment getCurrentFragment() {
        return currentTab >= 0 && currentTab < tabFragments.length ? tabFragments[currentTab] : null;
    }

    public void setActiveState(boolean active) {
        activeState = active;
        Fragment current = getCurrentFragment();
        if (current != null) {
            setActive(current, active);
        }
    }

    public void onActive() {
        Fragment current = getCurrentFragment();
        if (current instanceof MarketBaseFragment) {
            ((MarketBaseFragment) current).onActive();
        }
    }

    public void setData(UPMarketData data) {
        for (Fragment f : tabFragments) {
            setData(f, data);
        }
    }

    public void release() {
        setActiveState(false);
        if (fragment.isAdded() && !fragment.getChildFragmentManager().isStateSaved()) {
            FragmentTransaction ft = fragment.getChildFragmentManager().beginTransaction();
            for (Fragment f : tabFragments) {
                if (f.isAdded()) {
                    ft.remove(f);
                }
            }
            ft.commitAllowingStateLoss();
        }
        tabFragments = new Fragment[0];
        currentTab = -1;
    }
}
