/*
 * Drives the chart area of a stock page. Six chart fragments sit behind a tab strip: indexes 0–1
 * are minute fragments and 2–5 are K-line fragments. The last tab opens a popup of extra options
 * instead of switching at once. Quotes and hold cost are cached here and pushed only to the
 * fragment on the visible tab, and IndexController is told through updateTab whether a K-line tab
 * is showing and which one. The chosen tab and popup option live in static fields, so a new panel
 * reopens on the last choice; init must run before any method that reads tabHost.
 */
package com.velrodor.market.stock.panel;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.BasePopupWindow;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.util.UrlMacros;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.indicator.IndicatorFactory;
import com.velrodor.market.indicator.StockTagHelper;
import com.velrodor.market.stock.fragment.MarketStockKLineFragment;
import com.velrodor.market.stock.fragment.MarketStockMinuteFragment;
import com.velrodor.market.view.MarketFragmentTabHost;
import com.velrodor.market.view.MarketStockTrendLongClickView;
import com.velrodor.sdk.market.MarketUtils;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.service.config.UPConfigIconInfo;
import com.velrodor.sdk.service.config.UPConfigIconList;

/**
 * 分时、日K等K图Fragment
 *
 */
public final class StockTrendPanel implements MarketFragmentTabHost.OnTabChangedListener, View.OnClickListener, UPMarketUIStockTrendView.OnTrendListener, IndexController.Callback {
    /**
     * 选中的Tab，与Fragment中的Type不一致，默认分时
     */
    private static int defaultTab = 0;
    /**
     * 更多选项中选中的序号
     */
    private static int selectedOption = -1;
    /**
     * Set by setTrendParam before init and cleared by consumePendingTab, so each request applies
     * to one init only.
     */
    private static String pendingTabName;

    private final Context context;
    private final Fragment fragment;
    /**
     * Decided once by StockTagHelper from the context, not from the current configuration.
     */
    private final boolean landscape;
    /**
     * Built in the constructor with this panel as its callback; it is never null afterwards.
     */
    private final IndexController indexSettings;

    private MarketFragmentTabHost tabHost;
    private MarketStockTrendLongClickView longClickView;

    /**
     * Stays null when the layout has no tools scroll view or the stock is not in the Shanghai
     * market, and updateConfig then does nothing.
     */
    private View toolsView;

    /**
     * Set only while a popup is showing; dismissPopup clears it.
     */
    private BasePopupWindow popupWindow;

    private TrendCallback listener;

    private String[] tabTitles;
    private String[] optionTitles;
    /**
     * Index of the last tab, which opens the option popup instead of switching directly. The
     * fragment array is ordered so that indexes 0–1 are minute fragments and 2–5 are K-line
     * fragments, and isOneDayMinuteTab, isDayKLineTab and isKLineSelected rely on that order.
     */
    private int moreTabIndex;

    /**
     * The option this panel last applied to the last tab, with -1 meaning the plain tab title;
     * applyKLineType reads it, and onActive compares it with the shared selectedOption.
     */
    private int selectedOptionIndex = selectedOption;
    /**
     * 当前支撑的Fragment
     */
    private MarketBaseFragment[] tabFragments = new MarketBaseFragment[]{
            MarketStockMinuteFragment.newInstance(1, this),
            MarketStockMinuteFragment.newInstance(5, this),
            MarketStockKLineFragment.newInstance(1, this),
            MarketStockKLineFragment.newInstance(2, this),
            MarketStockKLineFragment.newInstance(3, this),
            MarketStockKLineFragment.newInstance(4, this)
    };

    /**
     * 缓存当前页面数据
     */
    private UPMarketData marketData;
    /**
     * Mask data from the fragment callback, also saved and restored under "mask_data" in the
     * display arguments.
     */
    private UPMarketData maskData;
    /**
     * Defaults to 0 and is sent with every data push to minute and K-line fragments.
     */
    private double holdCost;

    /**
     * Field initializers run before this body, including the six fragments that receive this
     * panel, so at that point context and indexSettings are still unset.
     */
    public StockTrendPanel(Fragment fragment, TrendCallback listener) {
        this.fragment = fragment;
        this.listener = listener;
        this.context = fragment.getContext();
        this.landscape = StockTagHelper.isLandActivity(context);
        this.indexSettings = new IndexController(context, this);
    }

    /**
     * Each popup title carries its index 0–5 as its tag. Choosing one stores it in the shared
     * field, closes the popup and retitles the last tab. If that tab is already showing, the
     * K-line type is reapplied and data pushed; otherwise the panel switches to it. For example,
     * picking option 2 on the last tab makes applyKLineType set type 6.
     */
    private View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectedOption = (int) v.getTag();
            dismissPopup();

            updateTitle(selectedOption);

            if (isMoreTab(tabHost.getCurrentTab())) {
                updateCurrentFragment();
                refreshFragmentData();
            } else {
                switchTab(moreTabIndex);
            }
        }
    };

    /**
     * IndexController receives the quote too, but among the fragments only the visible one gets
     * it.
     */
    public void setData(UPMarketData marketData) {
        this.marketData = marketData;
        indexSettings.setData(marketData);

        refreshFragmentData();
    }

    @Override
    public void setMaskData(UPMarketData marketData) {
        this.maskData = marketData;
    }

    public void setHoldCost(double holdCost) {
        this.holdCost = holdCost;

        refreshHoldCost();
    }

    /**
     * Applies to every fragment, whether shown or not.
     */
    public void setActiveState(boolean activeState) {
        for (MarketBaseFragment fragment : tabFragments) {
            fragment.setActiveState(activeState);
        }
    }

    public void refresh(int refreshType) {
        UPCommonFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.startRefreshData(refreshType);
        }
    }

    /**
     * Indicators are reloaded only when refresh is true, but every fragment is notified in either
     * case.
     */
    public void onSettingChanged(boolean refresh) {
        if (refresh) {
            indexSettings.reloadIndex(isKLineSelected(), tabHost.getCurrentTab());
        }
        notifySettingChanged();
    }

    /**
     * Returns early when toolsView was dropped in initTools, and an empty or null list hides the
     * row. Otherwise the row is rebuilt with a divider before every icon except the first, so
     * three icons give icon, divider, icon, divider, icon.
     */
    public void updateConfig(UPConfigIconList iconList) {
        if (toolsView == null) {
            return;
        }
        if (iconList == null || iconList.icons == null || iconList.icons.isEmpty()) {
            toolsView.setVisibility(View.GONE);
            return;
        }
        toolsView.setVisibility(View.VISIBLE);
        LinearLayout toolsContainer = toolsView.findViewById(R.id.up_market_stock_tools_container);
        toolsContainer.removeAllViews();
        for (int i = 0; i < iconList.icons.size(); i++) {
            UPConfigIconInfo iconInfo = iconList.icons.get(i);
            if (i > 0) {
                View divider = LayoutInflater.from(context).inflate(R.layout.up_market_stock_config_tools_divider, toolsContainer, false);
                toolsContainer.addView(divider);
            }

            View iconView = LayoutInflater.from(context).inflate(R.layout.up_market_stock_tools_item, toolsContainer, false);
            TextView toolNameTV = iconView.findViewById(R.id.up_market_stock_tool_text);
            toolNameTV.setText(iconInfo.name);
            iconView.setTag(iconInfo.url);
            // toolClickListener casts the tag to UPConfigIconInfo, so the info object must be the
            // tag each view keeps.
            iconView.setTag(iconInfo);
            toolsContainer.addView(iconView);
            iconView.setOnClickListener(toolClickListener);
        }
    }

    public void setIndicator(String indexName) {
        if (indexSettings != null) {
            indexSettings.setIndexName(indexName);
        }
    }

    /**
     * Stores each fragment's arguments under "key_" plus its array index and skips fragments
     * returning null; setDisplayArguments reads the same keys, so the fragment order must stay
     * stable.
     */
    public Bundle getDisplayArguments() {
        Bundle bundle = new Bundle();
        for (int i = 0; i < tabFragments.length; i++) {
            Bundle displayArguments = tabFragments[i].getDisplayArguments();
            if (displayArguments != null) {
                bundle.putBundle("key_" + i, displayArguments);
            }
        }
        if (maskData != null) {
            bundle.putParcelable("mask_data", maskData);
        }
        return bundle;
    }

    /**
     * Every fragment is called, and a missing key passes null; maskData is replaced even when the
     * bundle holds none.
     */
    public void setDisplayArguments(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        for (int i = 0; i < tabFragments.length; i++) {
            tabFragments[i].setDisplayArguments(bundle.getBundle("key_" + i));
        }
        maskData = (UPMarketData) bundle.getParcelable("mask_data");
    }

    public void init(View root, UPMarketData marketData) {
        this.marketData = marketData;
        tabTitles = context.getResources().getStringArray(MarketResIds.up_market_stock_trend_tab_titles);
        optionTitles = context.getResources().getStringArray(MarketResIds.up_market_stock_minute_option);
        // The last title is the option tab, so the titles resource decides which index opens the
        // popup.
        moreTabIndex = tabTitles.length - 1;

        tabHost = root.findViewById(R.id.up_market_stock_trend_tab);
        tabHost.setupFragments(fragment.getChildFragmentManager(), R.id.up_market_stock_trend_fragment, tabFragments);
        tabHost.setOnTabChangedListener(this);

        longClickView = root.findViewById(R.id.up_market_stock_trend_long_click_view);
        longClickView.setOnClickListener(this);

        adjustLayoutHeight(root);
        initTools(root, marketData);
        indexSettings.initViews(root, marketData);

        // Must precede initTabs so that a requested "minute" or "day" tab is in defaultTab before
        // the first switch.
        consumePendingTab();

        initTabs();
    }

    @Override
    public boolean isOneDayMinuteTab() {
        return tabHost.getCurrentTab() == 0;
    }

    @Override
    public boolean isDayKLineTab() {
        return tabHost.getCurrentTab() == 2;
    }

    /**
     * On the minute tabs the handicap follows the live quote, not the bar under the cross line.
     */
    public boolean isHandicapIndependent() {
        return isMinuteTab();
    }

    public void onMaChanged() {
        notifySettingChanged();
    }

    /**
     * Fragments are removed only while the host is added and its child manager has not saved
     * state; commitAllowingStateLoss lets the commit go through without throwing.
     */
    public void release() {
        setActiveState(false);
        dismissPopup();
        if (fragment.isAdded() && !fragment.getChildFragmentManager().isStateSaved()) {
            FragmentTransaction ft = fragment.getChildFragmentManager().beginTransaction();
            for (MarketBaseFragment tabFragment : tabFragments) {
                if (tabFragment.isAdded()) {
                    ft.remove(tabFragment);
                }
            }
            ft.commitAllowingStateLoss();
        }
    }

    public boolean isMinuteTab() {
        return !isKLineSelected();
    }

    public void onActive() {
        // defaultTab is static and may have been changed by another panel while this one was
        // inactive.
        boolean sameTab = tabHost.getCurrentTab() == defaultTab;
        // On the last tab, the shown option must also match the shared one; otherwise switchTab
        // reruns updateTitle and applyKLineType with the shared option.
        if (isMoreTab(defaultTab)) {
            boolean sameOption = selectedOptionIndex == selectedOption;
            if (sameTab && sameOption) {
                updateCurrentFragment();
                return;
            }
        } else if (sameTab) {
            updateCurrentFragment();
            return;
        }
        switchTab(defaultTab);
    }

    @Override
    public void onTabChanged(int tab) {
        // The last tab only opens the popup; the switch happens when an option is picked in
        // optionClickListener.
        if (isMoreTab(tab)) {
            showOptionPopup();
        } else {
            switchTab(tab);
        }
    }

    @Override
    public void onClickMainGraph() {
        indexSettings.onClickGraph(true, 0);
    }

    @Override
    public void onClickViceGraph(int type) {
        indexSettings.onClickGraph(false, type);
    }

    @Override
    public void onClickIndexSetting() {
        indexSettings.showIndexSetting(landscape);
    }

    @Override
    public void onClickIndexName(boolean isMain, int type) {
        indexSettings.onClickIndexName(isMain, type);
    }

    @Override
    public void onSwitchLandPort() {
        if (listener != null) {
            listener.onSwitchLandPort();
        }
    }

    @Override
    public void onCrossStateChanged(int state) {
        // State 1 hides the long-click view, and so does any K-line tab.
        boolean isVisible = (state != 1);

        if (longClickView != null) {
            // 十字线状态为1或当前为K线Tab时隐藏长按浮窗
            longClickView.setVisibility(isVisible && isMinuteTab() ? View.VISIBLE : View.GONE);
        }

        if (listener != null) {
            listener.onCrossStateChanged(state);
        }
    }

    @Override
    public void onClickLockView(int index) {
        // Only indexes that IndicatorFactory supports route to the Level-2 page.
        if (IndicatorFactory.isSupportedIndex(index)) {
            String url = "http://level2.example:9900/lv2buy/index.html#/L2";
            UrlRouter.navigate(context, url);
        }
    }

    @Override
    public void updateTrendLongClickView(AbstractChartRenderer.PointInfo pointInfo, boolean shouldRefresh) {
        // The long-click view is fed only on minute tabs, while the listener is told in every
        // case.
        if (isMinuteTab() && longClickView != null) {
            longClickView.setData(pointInfo);
        }

        if (listener != null) {
            listener.onTrendLongClickDataChanged(pointInfo, shouldRefresh);
        }
    }

    @Override
    public void onClick(View v) {
        // The shaded backdrop of the option popup closes it.
        if (v.getId() == R.id.up_market_shader_view) {
            dismissPopup();
        }
    }

    @Override
    public UPMarketData getMaskData() {
        return maskData;
    }

    private void initTabs() {
        View[] tabViews = new View[tabTitles.length];
        for (int i = 0; i < tabTitles.length; i++) {
            tabViews[i] = LayoutInflater.from(context).inflate(R.layout.up_market_stock_trend_tab_item, null);
            TextView titleTV = tabViews[i].findViewById(R.id.up_market_tab_title);
            titleTV.setText(tabTitles[i]);
            // Only the last tab shows the extra square marker.
            if (isMoreTab(i)) {
                View squareView = tabViews[i].findViewById(R.id.up_market_tab_more);
                squareView.setVisibility(View.VISIBLE);
            }
        }
        tabHost.setTabViews(tabViews);
        // Opens on the shared defaultTab without writing it back.
        switchToTab(defaultTab);
    }

    private void initTools(View root, UPMarketData marketData) {
        toolsView = root.findViewById(R.id.up_market_stock_tools_scroll_view);
        if (toolsView == null) {
            return;
        }
        // marketData must be non-null here, because its market type is read directly.
        if (!MarketUtils.isShanghaiMarket(marketData.marketType)) {
            toolsView.setVisibility(View.GONE);
            toolsView = null;
        }
    }

    private void showOptionPopup() {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.up_market_stock_minute_popup_view, null);
        layoutView.findViewById(R.id.up_market_shader_view).setOnClickListener(this);

        TextView[] titleTVs = new TextView[]{
                layoutView.findViewById(R.id.up_market_title_1),
                layoutView.findViewById(R.id.up_market_title_2),
                layoutView.findViewById(R.id.up_market_title_3),
                layoutView.findViewById(R.id.up_market_title_4),
                layoutView.findViewById(R.id.up_market_title_5),
                layoutView.findViewById(R.id.up_market_title_6)
        };

        // optionTitles must hold at least six entries to fill the six title views; only the option
        // equal to selectedOptionIndex is marked.
        for (int i = 0; i < titleTVs.length; i++) {
            titleTVs[i].setTag(i);
            titleTVs[i].setText(optionTitles[i]);
            titleTVs[i].setOnClickListener(optionClickListener);
            if (i == selectedOptionIndex) {
                titleTVs[i].setSelected(true);
            }
        }
        View anchorView = getTabView();
        layoutView.measure(0, 0);
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutView.findViewById(R.id.up_market_content_view).getLayoutParams();
        // Places the popup content so that its two-thirds point sits under the centre of the last
        // tab. For example, a tab at x=600 with width 120 and content width 300 gives 600 + 60 −
        // 200 = 460.
        params.leftMargin = location[0] + anchorView.getWidth() / 2 - params.width * 2 / 3;
        popupWindow = new BasePopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.UPCommonPopupWindowFadeAnimStyle);
        if (landscape) {
            popupWindow.showAsDropDown(anchorView);
        } else {
            popupWindow.showAsDropDown(anchorView);
        }
    }

    /**
     * The field is cleared only when the popup was still showing.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Sizes are read as pixels and applied with COMPLEX_UNIT_PX, and the selected tab is also made
     * bold.
     */
    private void updateTabStyles(int position) {
        int tabSize = context.getResources().getDimensionPixelSize(R.dimen.up_market_stock_trend_tab_title_size);
        int selectedTabSize = context.getResources().getDimensionPixelSize(R.dimen.up_market_stock_trend_tab_title_selected_size);
        for (int i = 0; i < tabHost.getTabCount(); i++) {
            View tab = tabHost.getTabAt(i);
            TextView titleTV = tab.findViewById(R.id.up_market_tab_title);
            final View indicatorView = tab.findViewById(R.id.up_market_tab_indicator);
            if (i == position) {
                titleTV.setSelected(true);
                titleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTabSize);
                titleTV.setTypeface(Typeface.DEFAULT_BOLD);
                indicatorView.setVisibility(View.GONE);
            } else {
                titleTV.setSelected(false);
                titleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabSize);
                titleTV.setTypeface(Typeface.DEFAULT);
                indicatorView.setVisibility(View.GONE);
            }
        }
        // The last tab shows the shared option's title when it is selected, and its plain title
        // otherwise.
        updateTitle(isMoreTab(position) ? selectedOption : -1);
    }

    /**
     * Also records the option, which applyKLineType reads. A title longer than four characters
     * drops to 11sp and shorter ones use 14sp; setTextSize(float) takes sp units.
     */
    private void updateTitle(int optionIdx) {
        selectedOptionIndex = optionIdx;
        TextView moreTV = getTabView().findViewById(R.id.up_market_tab_title);
        moreTV.setText(optionIdx < 0 ? tabTitles[moreTabIndex] : optionTitles[optionIdx]);
        if (moreTV.length() > 4) {
            moreTV.setTextSize(11.0F);
        } else {
            moreTV.setTextSize(14.0F);
        }
    }

    private View getTabView() {
        return tabHost.getTabAt(moreTabIndex);
    }

    @Override
    public MarketBaseFragment getCurrentFragment() {
        return tabFragments[tabHost.getCurrentTab()];
    }

    /**
     * Persists the choice in the shared field, which switchToTab alone does not.
     */
    private void switchTab(int tab) {
        defaultTab = tab;
        switchToTab(tab);
    }

    private void switchToTab(int position) {
        // Styles follow defaultTab rather than position; both callers pass a position equal to
        // defaultTab.
        updateTabStyles(defaultTab);
        // showTab must run before the updates below so that getCurrentFragment returns the new
        // fragment.
        tabHost.showTab(position);
        updateCurrentFragment();
        refreshFragmentData();
    }

    private void updateCurrentFragment() {
        // IndexController is told first whether a K-line tab is showing and which one.
        indexSettings.updateTab(isKLineSelected(), tabHost.getCurrentTab());
        // 目前只有K线的Fragment处理
        MarketBaseFragment fragment = getCurrentFragment();
        fragment.onActive();
        // Only K-line fragments get their type set and data pushed here; minute fragments receive
        // data through refreshFragmentData.
        if (fragment instanceof MarketStockKLineFragment) {
            applyKLineType((MarketStockKLineFragment) fragment);
            fragment.setData(marketData);
        }
    }

    private void refreshFragmentData() {
        MarketBaseFragment fragment = getCurrentFragment();
        if (fragment instanceof MarketStockMinuteFragment) {
            ((MarketStockMinuteFragment) fragment).setData(marketData);
            ((MarketStockMinuteFragment) fragment).setHoldCost(holdCost);
        } else if (fragment instanceof MarketStockKLineFragment) {
            ((MarketStockKLineFragment) fragment).setData(marketData);
            ((MarketStockKLineFragment) fragment).setHoldCost(holdCost);
        }
    }

    /**
     * Reaches all six fragments, not just the visible one.
     */
    public void notifySettingChanged() {
        for (MarketBaseFragment fragment : tabFragments) {
            if (fragment instanceof MarketStockMinuteFragment) {
                ((MarketStockMinuteFragment) fragment).onSettingChanged();
            } else if (fragment instanceof MarketStockKLineFragment) {
                ((MarketStockKLineFragment) fragment).onSettingChanged();
            }
        }
    }

    private void refreshHoldCost() {
        MarketBaseFragment fragment = getCurrentFragment();
        if (fragment instanceof MarketStockMinuteFragment) {
            ((MarketStockMinuteFragment) fragment).setHoldCost(holdCost);
        } else if (fragment instanceof MarketStockKLineFragment) {
            ((MarketStockKLineFragment) fragment).setHoldCost(holdCost);
        }
    }

    public void refreshTabHost() {
        tabHost.refreshTabs();
    }

    private boolean isKLineSelected() {
        // Relies on indexes 2–5 being the K-line fragments.
        return tabHost.getCurrentTab() >= 2;
    }

    private void applyKLineType(MarketStockKLineFragment fragment) {

        // Only the last tab's fragment takes its type from the popup option; other K-line tabs
        // keep theirs.
        if (!isMoreTab(tabHost.getCurrentTab())) {
            return;
        }
        // 更多选项的序号映射为K线类型
        switch (selectedOptionIndex) {
            case 1: {
                fragment.setType(5);
                break;
            }
            case 2: {
                fragment.setType(6);
                break;
            }
            case 3: {
                fragment.setType(7);
                break;
            }
            case 4: {
                fragment.setType(8);
                break;
            }
            case 5: {
                fragment.setType(11);
                break;
            }
            default: {
                fragment.setType(4);
                break;
            }
        }
    }

    public int getTrendOffset() {
        // View.getTop, so the offset is relative to the tab host's parent.
        return tabHost.getTop();
    }

    /**
     * Must be called before init to take effect; only "minute" and "day" are recognised.
     */
    public static void setTrendParam(String tabName) {
        pendingTabName = tabName;
    }

    /**
     * 根据外部设置的Tab名称更新默认Tab
     */
    private void consumePendingTab() {
        if (pendingTabName != null) {
            if ("minute".equals(pendingTabName)) {
                defaultTab = 0;
            } else if ("day".equals(pendingTabName)) {
                defaultTab = 2;
            }
        }

        // Cleared even for an unrecognised name, so a request never carries over to a later init.
        pendingTabName = null;
    }

    private boolean isMoreTab(int tab) {
        return tab == moreTabIndex;
    }

    private void adjustLayoutHeight(View root) {
        int screenHeight = ScreenUtils.getScreenHeight(context);
        // Portrait height is left as the layout sets it. In landscape the chart gets the shorter
        // screen side minus the handicap and tab heights; for example, 2340 by 1080 with 200 and
        // 100 leaves 780.
        if (landscape) {
            int screenWidth = ScreenUtils.getScreenWidth(context);
            root.findViewById(R.id.up_market_stock_trend_fragment).getLayoutParams().height = Math.min(screenWidth, screenHeight)
                    - context.getResources().getDimensionPixelSize(R.dimen.up_market_stock_handicap_height_land)
                    - context.getResources().getDimensionPixelSize(R.dimen.up_market_stock_trend_tab_height_land);
        }
    }

    private final View.OnClickListener toolClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returns on a missing tag or an info object with an empty URL.
            if (v.getTag() == null) {
                return;
            }
            UPConfigIconInfo info = (UPConfigIconInfo) v.getTag();
            if (info == null || TextUtils.isEmpty(info.url)) {
                return;
            }
            String url = info.url;
            if (UrlMacros.containsMacro(url)) {
                // URL macros are filled from the current quote's set code and code, using 0 and an
                // empty string when no quote is cached.
                url = UrlMacros.replaceMacros(context, url, marketData == null ? 0 : marketData.setCode, marketData == null ? "" : marketData.code, null);
            }
            // A login status of 1 opens through the login-gated router, 2 or 3 does nothing, and
            // any other value navigates directly.
            switch (info.loginStatus) {
                case 1: {
                    UPRouter.openPageWithLogin(context, url);
                    return;
                }
                case 2:
                case 3: {
                    return;
                }
                default: {
                    UrlRouter.navigate(context, url);
                    return;
                }
            }
        }
    };

    /**
     * Receives the chart events the panel forwards to its owner: cross-line state, orientation
     * switch and long-click data.
     */
    public interface TrendCallback {
        void onCrossStateChanged(int state);

        void onSwitchLandPort();

        void onTrendLongClickDataChanged(AbstractChartRenderer.PointInfo pointInfo, boolean shouldRefresh);
    }
}
