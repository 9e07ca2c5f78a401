/*
 * Shows three abnormal-stock list pages (high, low and AM types) in a ViewPager, with a RadioGroup
 * of tabs kept in step with it. Tapping a tab moves the pager through onCheckedChanged. When a
 * swipe settles, onPageScrollStateChanged checks the matching tab, which then runs
 * onCheckedChanged as well. mCurrItem and mLastItem are shared by both listeners and
 * updateTabView. The selected page index is saved under "default" and read back in onCreate,
 * before the view is built.
 */
package com.velrodor.market.hq.fragment.abnormal;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.gooao.app.android.R;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.UPCommonPagerAdapter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.indicator.GradientText;

/**
 * 异动个股的ViewPager展示
 *
 */
public class MarketStockAbnormalFragment extends MarketBaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private RadioGroup mTabGroup;
    private ViewPager mViewPager;

    /**
     * Keys 0..2 are page positions; initTabAndViewPager reads them with get(i) for i below size(),
     * which only works while the keys run contiguously from 0.
     */
    private SparseArray<MarketBaseFragment> mFragments;

    /**
     * Index of the checked tab and shown page; onCreate may set it from saved state before
     * initView uses it.
     */
    private int mCurrItem;
    /**
     * -1 means no tab has been styled yet, so updateTabView styles every tab; afterwards it holds
     * the previously checked index.
     */
    private int mLastItem = -1;

    private void initFragments() {
        mFragments = new SparseArray<>(3);
        mFragments.put(0, MarketStockAbnormalListFragment.newInstance(MarketStockAbnormalListFragment.LIST_TYPE_HIGH));
        mFragments.put(1, MarketStockAbnormalListFragment.newInstance(MarketStockAbnormalListFragment.LIST_TYPE_LOW));
        mFragments.put(2, MarketStockAbnormalListFragment.newInstance(MarketStockAbnormalListFragment.LIST_TYPE_AM));
    }

    private void initTabAndViewPager() {
        // The child fragment manager is used because the pages are nested inside this fragment.
        UPCommonPagerAdapter adapter = new UPCommonPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < mFragments.size(); i++) {
            UPCommonFragment owner = mFragments.get(i);
            adapter.addFragment(owner.getFragmentTitle(getContext()), owner);
        }
        mViewPager.setAdapter(adapter);
        // Keeps one page on each side alive; with the middle page shown, all three pages stay
        // created.
        mViewPager.setOffscreenPageLimit(1);
        // This listener is added only after the initial index is set, so updateTabView below
        // styles the starting tab directly.
        mViewPager.setCurrentItem(mCurrItem);
        mViewPager.addOnPageChangeListener(this);
        // The tab row is hidden when there is at most one page.
        mTabGroup.setVisibility(mFragments.size() <= 1 ? View.GONE : View.VISIBLE);
        updateTabView();
    }

    public static MarketHqHSAbnormalMainFragment newInstance() {
        return new MarketHqHSAbnormalMainFragment();
    }

    private void updateTabView() {
        int tabBgStartColor = getResources().getColor(R.color.up_common_control_bg_start_color);
        int tabBgTextColor = getResources().getColor(R.color.up_common_control_bg_end_color);
        int checkedNormalColor = getResources().getColor(R.color.up_common_text_secondary_color);

        float checkedSize = getResources().getDimension(R.dimen.up_market_stock_abnormal_tab_checked_size);
        float normalSize = getResources().getDimension(R.dimen.up_market_stock_abnormal_tab_normal_size);

        // The first call restyles every child. Later calls touch only the old and new tab:
        // switching from 0 to 2 resets tab 0 to normal and highlights tab 2.
        if (mLastItem == -1) {
            for (int i = 0; i < mTabGroup.getChildCount(); i++) {
                RadioButton button = (RadioButton) mTabGroup.getChildAt(i);
                CharSequence text = button.getText();
                // The checked tab gets a gradient from start to end color, the checked size and
                // bold; the others get a single secondary color, the normal size and the default
                // typeface. The sizes come from getDimension in pixels, hence COMPLEX_UNIT_PX.
                if (i == mCurrItem) {
                    button.setText(GradientText.buildGradientText(text, tabBgStartColor, tabBgTextColor));
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, checkedSize);
                    button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                } else {
                    button.setText(GradientText.buildGradientText(text, checkedNormalColor, checkedNormalColor));
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
                    button.setTypeface(Typeface.DEFAULT);
                }
            }
        } else {
            RadioButton lastButton = (RadioButton) mTabGroup.getChildAt(mLastItem);
            lastButton.setText(GradientText.buildGradientText(lastButton.getText(), checkedNormalColor, checkedNormalColor));
            lastButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
            lastButton.setTypeface(Typeface.DEFAULT);

            RadioButton currButton = (RadioButton) mTabGroup.getChildAt(mCurrItem);
            currButton.setText(GradientText.buildGradientText(currButton.getText(), tabBgStartColor, tabBgTextColor));
            currButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, checkedSize);
            currButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hs_abnormal_stock_fragment;
    }

    @Override
    public void initView(View rootView) {
        mTabGroup = rootView.findViewById(R.id.up_market_abnormal_stock_group);
        // The listener is set before initTabAndViewPager builds the pager.
        mTabGroup.setOnCheckedChangeListener(this);

        mViewPager = rootView.findViewById(R.id.up_market_view_pager);
        initTabAndViewPager();
    }

    /*RadioGroup.OnCheckedChangeListener*/

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The previous index is saved before the new one is computed, so updateTabView can reset
        // the tab that lost focus.
        mLastItem = mCurrItem;
        // The page is chosen by the button's position among the group's children, not by its id,
        // so tab order in the layout must match page order.
        mCurrItem = group.indexOfChild(group.findViewById(checkedId));
        mViewPager.setCurrentItem(mCurrItem);
        updateTabView();
    }

    /*ViewPager.OnPageChangeListener*/

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Reacts only when a swipe has settled. Checking the tab runs onCheckedChanged, which
        // restyles the tabs and sets the pager to the page it already shows.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            int currItem = mViewPager.getCurrentItem();
            mTabGroup.check(mTabGroup.getChildAt(currItem).getId());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragments();
        // On a fresh start nothing is read, and mCurrItem stays 0.
        if (savedInstanceState != null) {
            mCurrItem = savedInstanceState.getInt("default");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If no view was ever created, nothing is saved, and a restored instance starts on page 0.
        if (mViewPager != null) {
            outState.putInt("default", mViewPager.getCurrentItem());
        }
    }

}
