/*
 * Shows four child market fragments in a ViewPager, with one radio button per page in a RadioGroup
 * where child n stands for page n. onCreate builds the fragments and restores the saved page
 * before initView wires the tabs and fills the pager from mFragments. A radio tap moves the pager
 * through onCheckedChanged, and a settled swipe checks the matching radio, so both paths end in
 * updateTabView, which bolds the current tab. A sub tab key picks the start page, and the shown
 * page is saved under "default".
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.gooao.app.android.R;
import com.velrodor.common.widget.UPCommonPagerAdapter;
import com.velrodor.market.MarketBaseFragment;

/**
 * 上证等A股的TabFragment
 *
 */
public class MarketHqAStockFragment extends MarketBaseFragment implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    // 左右切换指示radio
    private RadioGroup mTabGroup;
    // 直接切换指示ViewPager
    private ViewPager mViewPager;

    /**
     * Index of the previously selected tab; it stays -1 until the first radio change, and while it
     * is -1 updateTabView restyles every tab instead of only two.
     */
    private int mLastItem = -1;
    private int mCurrItem;

    // 显示的tab页面
    private SparseArray<MarketBaseFragment> mFragments;

    /**
     * Requested sub tab key; initTabAndViewPager reads it once and then clears it, while
     * forShowTab applies a new key at once when the pager exists.
     */
    private String mSubTab;

    /**
     * 显示对应的子tab
     *
     * @param subTab 子tab，已知的有: "block": 板块
     */
    public static MarketHqAStockFragment newInstance(String subTab) {
        MarketHqAStockFragment fragment = new MarketHqAStockFragment();
        fragment.mSubTab = subTab;
        return fragment;
    }

    /**
     * 根据sub tab的取值，显示对应的某个tab。
     *
     * @param subTab 子tab，已知的有 "block": 板块
     */
    public void forShowTab(String subTab) {
        mSubTab = subTab;
        //当mSubTab改变时，判断ViewPager是否被创建，若没有创建故返回
        if (mViewPager == null) {
            return;
        }
        // Maps the key to a page: "block" to 1, "kcb" to 2, "new" to 3; any other non-empty key
        // leaves mCurrItem unchanged but still re-selects that page and refreshes the tabs.
        if (!TextUtils.isEmpty(mSubTab)) {
            if ("block".equals(mSubTab)) {
                mCurrItem = 1;
            } else if ("kcb".equals(mSubTab)) {
                mCurrItem = 2;
            } else if ("new".equals(mSubTab)) {
                mCurrItem = 3;
            }
            mViewPager.setCurrentItem(mCurrItem);
            updateTabView();
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_a_stock_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_a_stock_fragment_title);
    }

    @Override
    public void initView(View rootView) {
        mTabGroup = (RadioGroup) rootView.findViewById(R.id.up_market_tab_group);
        mTabGroup.setOnCheckedChangeListener(this);

        mViewPager = (ViewPager) rootView.findViewById(R.id.up_market_view_pager);

        //初始化fragment与tab
        initTabAndViewPager();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View checkedView = group.findViewById(checkedId);
        // The old index is kept before mCurrItem is overwritten so updateTabView can un-bold the
        // previous tab; moving from tab 0 to tab 2 gives mLastItem 0 and mCurrItem 2.
        mLastItem = mCurrItem;
        mCurrItem = group.indexOfChild(checkedView);
        mViewPager.setCurrentItem(mCurrItem);
        updateTabView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments are created here because initTabAndViewPager iterates mFragments to fill the
        // adapter.
        initFragments();
        if (savedInstanceState != null) {
            mCurrItem = savedInstanceState.getInt("default");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterLocalReceiver(getContext());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The radio for the landed page is checked only once a swipe settles; that check calls
        // onCheckedChanged, which updates both indices and the bold styling.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            int position = mViewPager.getCurrentItem();
            int id = mTabGroup.getChildAt(position).getId();
            mTabGroup.check(id);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // Do nothing
    }

    @Override
    public void startRefreshData(int delay) {
        // Do nothing
    }

    @Override
    public void stopRefreshData() {
        // Do nothing
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化子tab的fragment。
     */
    private void initFragments() {
        mFragments = new SparseArray<>(4);
        //大盘页
        mFragments.put(0, new MarketHqHSFragment());
        //板块页
        mFragments.put(1, new MarketHqBlockFragment());
        //科创板页
        mFragments.put(2, new MarketHqKCBFragment());
        //新股页
        mFragments.put(3, new MarketHqNewStockFragment());
    }

    /**
     * 根据初始化的子tab来创建fragment的adapter，viewPager，tab。
     */
    private void initTabAndViewPager() {
        UPCommonPagerAdapter pagerAdapter = new UPCommonPagerAdapter(getChildFragmentManager());
        // Pages are added in key order 0..3, so adapter position n holds mFragments key n and
        // matches radio child n.
        for (int n = 0; n < mFragments.size(); n++) {
            MarketBaseFragment fragment = mFragments.get(n);
            pagerAdapter.addFragment(fragment.getFragmentTitle(getContext()), fragment);
        }

        if (!TextUtils.isEmpty(mSubTab)) {
            if ("block".equals(mSubTab)) {
                mCurrItem = 1;
            } else if ("kcb".equals(mSubTab)) {
                mCurrItem = 2;
            } else if ("new".equals(mSubTab)) {
                mCurrItem = 3;
            }
        }
        // Cleared so the key is applied only on this pass; forShowTab sets it again when another
        // page is wanted.
        mSubTab = null;

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(mCurrItem);
        mViewPager.addOnPageChangeListener(this);

        // With the four fragments from initFragments the tab group is shown; it is hidden only
        // when one page or none is registered.
        mTabGroup.setVisibility(mFragments.size() <= 1 ? View.GONE : View.VISIBLE);
        updateTabView();
    }

    private void updateTabView() {
        // 首次更新时逐个设置字体，之后只切换上一个和当前tab的字体
        if (mLastItem == -1) {
            for (int n = 0; n < mTabGroup.getChildCount(); n++) {
                RadioButton radioButton = (RadioButton) mTabGroup.getChildAt(n);
                if (n == mCurrItem) {
                    radioButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                } else {
                    radioButton.setTypeface(Typeface.DEFAULT);
                }
            }
        } else {
            ((RadioButton) mTabGroup.getChildAt(mLastItem)).setTypeface(Typeface.DEFAULT);
            ((RadioButton) mTabGroup.getChildAt(mCurrItem)).setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }

        // Checks the radio for the pager's actual page; RadioGroup ignores a check of the
        // already-checked id, so this does not loop back into onCheckedChanged.
        int position = mViewPager.getCurrentItem();
        int id = mTabGroup.getChildAt(position).getId();
        mTabGroup.check(id);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mViewPager != null) {
            // Saved only while the view exists; onCreate reads this value back into mCurrItem.
            outState.putInt("default", mViewPager.getCurrentItem());
        }
    }
}
