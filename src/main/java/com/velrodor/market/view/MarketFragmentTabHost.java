package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Arrays;

/**
 * A row of tab views over a container: a tap on a tab is reported to the listener, which then
 * shows the tab's fragment with showTab / setCurrentTab.
 */
public class MarketFragmentTabHost extends LinearLayout {
    public interface OnTabChangedListener {
        void onTabChanged(int tab);
    }

    private FragmentManager mFragmentManager;
    private int mContainerId;
    private Fragment[] mFragments;
    private View[] mTabViews = new View[0];
    private int mCurrentTab = -1;
    private OnTabChangedListener mListener;

    public MarketFragmentTabHost(Context context) {
        this(context, null);
    }

    public MarketFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setup(FragmentManager fm, int containerId, Fragment[] fragments) {
        // the fragments of an earlier setup (added, or still to be added) leave the container, so only the new ones show in it
        if (mFragments != null && mFragmentManager != null && !mFragmentManager.isStateSaved()) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            for (Fragment f : mFragments) {
                if (f != null && f.getFragmentManager() == mFragmentManager && !Arrays.asList(fragments).contains(f)) ft.remove(f);
            }
            ft.commitAllowingStateLoss();
        }
        mFragmentManager = fm;
        mContainerId = containerId;
        mFragments = fragments;
        mCurrentTab = -1;
    }

    public void setupFragments(FragmentManager fm, int containerId, Fragment[] fragments) {
        setup(fm, containerId, fragments);
    }

    public void setOnTabChangedListener(OnTabChangedListener listener) {
        mListener = listener;
    }

    public void setTabViews(View[] tabViews) {
        removeAllViews();
        mTabViews = tabViews == null ? new View[0] : tabViews;
        for (int i = 0; i < mTabViews.length; i++) {
            final int index = i;
            View tab = mTabViews[i];
            if (tab.getParent() == null) addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onTabChanged(index);
                    } else {
                        showTab(index);
                    }
                }
            });
        }
    }

    public void refreshTabs() {
        setTabViews(mTabViews);
    }

    public int getTabCount() {
        return mTabViews.length;
    }

    public View getTabAt(int index) {
        return index >= 0 && index < mTabViews.length ? mTabViews[index] : null;
    }

    public View getTabView(int index) {
        return getTabAt(index);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int index) {
        showTab(index);
    }

    public void showTab(int index) {
        if (mFragments == null || index < 0 || index >= mFragments.length || mFragments[index] == null) {
            mCurrentTab = index;
            return;
        }
        if (mFragmentManager != null && !mFragmentManager.isStateSaved()) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            for (int i = 0; i < mFragments.length; i++) {
                Fragment f = mFragments[i];
                if (f == null || i == index) continue;
                if (f.getFragmentManager() == mFragmentManager) ft.hide(f);
            }
            Fragment target = mFragments[index];
            if (target.getFragmentManager() == mFragmentManager) {
                ft.show(target);
            } else {
                ft.add(mContainerId, target, "tab:" + mContainerId + ":" + index);
            }
            ft.commitAllowingStateLoss();
        }
        mCurrentTab = index;
    }
}
