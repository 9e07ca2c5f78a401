/*
 * Hosts three abnormal-stock list pages in a ViewPager under a RadioGroup of tabs and keeps the
 * two in step. Checking a tab moves the pager and restyles the tabs; when a swipe settles, the
 * pager's page is checked in the group, which runs the same checked-change path. mCurrItem and
 * mLastItem track the selected and previous tab, so updateTabView restyles every tab on its first
 * run and only the old and new tab after that. The selected page survives recreation through the
 * saved state key read in onCreate, before the views are built.
 */
package com.velrodor.market.hq.fragment.abnormal;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.UPCommonPagerAdapter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.R;
import com.velrodor.market.indicator.GradientText;

public class MarketDXJLAbnormalFragment extends MarketBaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    private SparseArray<MarketBaseFragment> mFragments;
    private RadioGroup mTabGroup;
    private int mCurrItem;
    /**
     * -1 means no previous tab yet, which makes updateTabView style every tab.
     */
    private int mLastItem = -1;

    public static MarketHqHSAbnormalMainFragment newInstance() {
        return new MarketHqHSAbnormalMainFragment();
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hs_abnormal_dxjl_fragment;
    }

    @Override
    public void initView(View rootView) {
        mTabGroup = rootView.findViewById(R.id.up_market_abnormal_stock_group);
        mTabGroup.setOnCheckedChangeListener(this);
        mViewPager = rootView.findViewById(R.id.up_market_view_pager);

        initTabAndViewPager();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // The tab's position in the group, not its id, is used as the page index, so tabs must be
        // laid out in page order.
        View checkButton = group.findViewById(checkedId);
        mLastItem = mCurrItem;
        mCurrItem = group.indexOfChild(checkButton);
        mViewPager.setCurrentItem(mCurrItem);
        updateTabView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments are built in onCreate, before initView needs them for the adapter.
        initFragments();

        if (savedInstanceState != null) {
            // Restores the page saved in onSaveInstanceState; initTabAndViewPager later applies it
            // to the pager.
            mCurrItem = savedInstanceState.getInt("default");
        }
    }

    private void initFragments() {
        mFragments = new SparseArray<>(3);
        // Page 0 gets argument 2, page 1 gets 1 and page 2 gets 0, so the argument runs opposite
        // to the page index.
        mFragments.put(0, MarketDXJLAbnormalListFragment.newInstance(2));
        mFragments.put(1, MarketDXJLAbnormalListFragment.newInstance(1));
        mFragments.put(2, MarketDXJLAbnormalListFragment.newInstance(0));
    }

    private void initTabAndViewPager() {
        UPCommonPagerAdapter adapter = new UPCommonPagerAdapter(getChildFragmentManager());
        // Keys are read as 0 to size-1, matching the puts in initFragments.
        for (int i = 0; i < mFragments.size(); i++) {
            UPCommonFragment f = mFragments.get(i);
            adapter.addFragment(f.getFragmentTitle(getContext()), f);
        }
        mViewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(mCurrItem);
        mViewPager.addOnPageChangeListener(this);

        // The tabs are hidden when only one page exists.
        mTabGroup.setVisibility(mFragments.size() > 1 ? View.VISIBLE : View.GONE);
        updateTabView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null when state is saved before initView has run; nothing is written then and a later
        // onCreate leaves mCurrItem at 0.
        if (mViewPager != null) {
            outState.putInt("default", mViewPager.getCurrentItem());
        }
    }

    private void updateTabView() {
        // These are resolved color values, used as gradient end points for the selected tab and as
        // a flat color for the others.
        int colorStartId = getResources().getColor(R.color.up_common_control_bg_start_color);
        int colorEndId = getResources().getColor(R.color.up_common_control_bg_end_color);
        int normalColorTextId = getResources().getColor(R.color.up_common_text_secondary_color);
        float titleSize = getResources().getDimension(R.dimen.up_market_stock_abnormal_tab_checked_size);
        float normalSize = getResources().getDimension(R.dimen.up_market_stock_abnormal_tab_normal_size);

        // The first run styles every tab; afterwards only the previous and current tabs change, so
        // moving from tab 0 to tab 2 resets tab 0 and highlights tab 2 while tab 1 stays as it
        // was.
        if (mLastItem == -1) {
            for (int i = 0; i < mTabGroup.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) mTabGroup.getChildAt(i);
                CharSequence tabText = radioButton.getText();
                if (i == mCurrItem) {
                    radioButton.setText(GradientText.buildGradientText(tabText, colorStartId, colorEndId));
                    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
                    radioButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                } else {
                    radioButton.setText(GradientText.buildGradientText(tabText, normalColorTextId, normalColorTextId));
                    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
                    radioButton.setTypeface(Typeface.DEFAULT);
                }
            }
        } else {
            RadioButton radioButton = (RadioButton) mTabGroup.getChildAt(mLastItem);
            CharSequence tabText = radioButton.getText();
            radioButton.setText(GradientText.buildGradientText(tabText, normalColorTextId, normalColorTextId));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
            radioButton.setTypeface(Typeface.DEFAULT);

            radioButton = (RadioButton) mTabGroup.getChildAt(mCurrItem);
            tabText = radioButton.getText();
            radioButton.setText(GradientText.buildGradientText(tabText, colorStartId, colorEndId));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            radioButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // Syncs only on idle so the tab follows the page once a swipe settles; RadioGroup.check on
        // the already checked id does not fire onCheckedChanged, so a tab-driven move does not
        // loop back.
        if (i == ViewPager.SCROLL_STATE_IDLE) {
            int currentItem = mViewPager.getCurrentItem();
            mTabGroup.check(mTabGroup.getChildAt(currentItem).getId());
        }
    }
}
