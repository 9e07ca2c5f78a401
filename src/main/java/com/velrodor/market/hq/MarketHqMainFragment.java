/*
 * Hosts the market tabs (A-stock, HK, fund, GZ and more fragments) in a ViewPager and lets other
 * code jump to one of them. goMarket stores the wanted fragment class and a sub-tab in static
 * fields. onCreate uses the stored class for the first page when there is no saved state. onResume
 * switches to that page, passes the sub-tab to the A-stock fragment and clears the stored class,
 * so each request applies once. The current page index is saved under "default" and restored when
 * the fragment is recreated.
 */
package com.velrodor.market.hq;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.UPTabLayout;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.UPCommonPagerAdapter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.hq.fragment.MarketHqAStockFragment;
import com.velrodor.market.hq.fragment.MarketHqFundFragment;
import com.velrodor.market.hq.fragment.MarketHqGZFragment;
import com.velrodor.market.hq.fragment.MarketHqHKFragment;
import com.velrodor.market.hq.fragment.MarketHqMoreFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情界面，包括A股、港股、基金、更多、等tab
 */
public class MarketHqMainFragment extends MarketBaseFragment implements ViewPager.OnPageChangeListener {
    private int mDefaultItem;

    private static Class<?> sForceShowFragment;
    private static String sSubTab;
    private MarketBaseFragment[] mFragments;

    private UPTabLayout mTabLayout;
    private ViewPager mViewPager;

    private void initFragments() {
        List<MarketBaseFragment> fragments = new ArrayList<>();
        // This order sets both the tab order and the indexes getTabIndex returns. sSubTab reaches
        // the A-stock fragment here only when the fragments are created.
        fragments.add(MarketHqAStockFragment.newInstance(sSubTab));
        fragments.add(new MarketHqHKFragment());
        fragments.add(new MarketHqFundFragment());
        fragments.add(new MarketHqGZFragment());
        fragments.add(new MarketHqMoreFragment());
        mFragments = fragments.toArray(new MarketBaseFragment[0]);
    }

    private void initTabAndViewPager() {
        UPCommonPagerAdapter pagerAdapter = new UPCommonPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < mFragments.length; i++) {
            UPCommonFragment fragment = mFragments[i];
            pagerAdapter.addFragment(fragment.getFragmentTitle(getContext()), fragment);
        }
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(mDefaultItem);
        mViewPager.addOnPageChangeListener(this);
        mTabLayout.setupWithViewPager(mViewPager);
        // Hides the tab strip when there is at most one page.
        mTabLayout.setVisibility(mFragments.length <= 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_main_fragment;
    }

    @Override
    public void initView(View parentView) {
        mTabLayout = parentView.findViewById(R.id.up_market_tab_layout);
        mViewPager = parentView.findViewById(R.id.up_market_view_pager);
        initTabAndViewPager();
    }

    /**
     * 切换到指定的行情页签
     *
     * @param tab 页签id
     */
    public static void goMarket(String market, String tab, String subTab) {
        // An unknown or null tab selects the A-stock fragment. "global" leaves any earlier pending
        // request as it is. sSubTab is replaced on every call.
        if ("hk".equals(tab)) {
            sForceShowFragment = MarketHqHKFragment.class;
        } else if ("fund".equals(tab)) {
            sForceShowFragment = MarketHqFundFragment.class;
        } else if("gz".equals(tab)) {
            sForceShowFragment = MarketHqGZFragment.class;
        } else if("global".equals(tab)) {
            // 全球行情不切换页签
        } else if("more".equals(tab)){
            sForceShowFragment = MarketHqMoreFragment.class;
        } else {
            sForceShowFragment = MarketHqAStockFragment.class;
        }
        sSubTab = subTab;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragments();
        // Saved state takes precedence, so a recreated fragment opens on its last page. A pending
        // request still switches pages in onResume.
        if(savedInstanceState != null) {
            mDefaultItem = savedInstanceState.getInt("default");
        } else if(sForceShowFragment != null) {
            mDefaultItem = getTabIndex(sForceShowFragment);
        }
    }

    @Override
    public void startRefreshData(int tag) {

    }

    @Override
    public void stopRefreshData() {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterLocalReceiver(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();

        forceShowTabIfNecessary();
    }

    private void forceShowTabIfNecessary() {
        if (sForceShowFragment == null) {
            return;
        }
        // Switches pages without animation. An absent class resolves to index 0.
        mViewPager.setCurrentItem(getTabIndex(sForceShowFragment), false);
        if(sForceShowFragment == MarketHqAStockFragment.class && !TextUtils.isEmpty(sSubTab)){
            ((MarketHqAStockFragment)mFragments[getTabIndex(sForceShowFragment)]).forShowTab(sSubTab);
        }
        // Only the class is cleared; sSubTab keeps its value until the next goMarket call.
        sForceShowFragment = null;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if(mViewPager != null) {
            // mViewPager is null until initView has run, so nothing is saved before then.
            outState.putInt("default", mViewPager.getCurrentItem());
        }
    }

    private int getTabIndex(Class<?> clazz) {
        // Returns the index of the first fragment whose class matches exactly, or 0 when none
        // does, so an unknown class falls back to the first tab.
        int index = 0;
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i].getClass() == clazz) {
                index = i;
                break;
            }
        }
        return index;
    }

}
