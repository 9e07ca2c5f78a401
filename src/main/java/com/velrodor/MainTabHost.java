/*
 * Lays out equally weighted tab views in a row and swaps fragments in one container as tabs are
 * chosen. The owner binds the fragment array first, then calls setTabViews, which clears old views
 * and any fragments under the tab tags, and then picks a tab; both clicks and setCurrentTab go
 * through switchFragment. Switching detaches the old fragment, except the trade fragment, which is
 * only hidden, and attaches, shows or adds the new one in a transaction committed allowing state
 * loss.
 */
package com.velrodor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gooao.app.android.R;
import com.velrodor.ctptrade.CTPTradeMainFragment;

import java.util.HashSet;

public class MainTabHost extends LinearLayout implements View.OnClickListener {

    private FragmentManager fragmentManager;
    private int containerId;
    /**
     * -1 means no tab is shown yet, for which getCurrentFragment returns null.
     */
    private int currentTab = -1;

    private OnTabChangeListener tabChangeListener;

    /**
     * Tags added through addFragment, so the same tag is not added twice.
     */
    private final HashSet<String> addedTags = new HashSet<String>();
    /**
     * Indexed by tab; needs an entry for every tab view, since switchFragment reads
     * fragments[nextTab].
     */
    private Fragment[] fragments;

    public MainTabHost(Context context) {
        this(context, null);
    }

    public MainTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Only stores references; it must precede setTabViews, which opens a transaction on this
     * manager.
     */
    public void bindFragments(FragmentManager fragmentManager, final int containerId, final Fragment[] fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
    }

    public Fragment getCurrentFragment() {
        return currentTab < 0 ? null : fragments[currentTab];
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return getChildCount();
    }

    @Override
    public void onClick(View view) {
        // The tag set in setTabViews is the tab's index.
        int tabIndex = (Integer) view.getTag();

        // onTabClicked fires on every click, even on the current tab, while onTabChanged fires
        // only on a change.
        if (tabChangeListener != null) {
            tabChangeListener.onTabClicked(tabIndex);
        }

        if (currentTab != tabIndex) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.tab_scale_anim));
        }
        setCurrentTab(tabIndex);
    }

    public void setCurrentTab(final int tabIndex) {

        if (currentTab == tabIndex) {
            return;
        }

        // switchFragment needs the old index, so currentTab is updated after it.
        switchFragment(currentTab, tabIndex);
        currentTab = tabIndex;
        if (tabChangeListener != null) {
            tabChangeListener.onTabChanged(tabIndex);
        }

    }

    public void setOnTabChangedListener(OnTabChangeListener listener) {
        this.tabChangeListener = listener;

    }

    /**
     * Removes fragments still registered under tags 0 to n-1, such as ones restored after
     * recreation, and resets currentTab to -1 so the next setCurrentTab always switches. Width 0
     * with weight 1 gives equal widths, for example four tabs at a quarter each.
     */
    public void setTabViews(View[] views) {
        removeAllViews();
        removeTabFragments(views);
        for (int i = 0; i < views.length; i++) {
            views[i].setTag(i);
            views[i].setOnClickListener(this);

            LayoutParams llp = new LayoutParams(0, LayoutParams.MATCH_PARENT);

            llp.weight = 1.0F;
            addView(views[i], llp);
        }
        currentTab = -1;

    }

    private String fragmentTag(int index) {
        return "android:tab:" + containerId + ":" + index;
    }

    /**
     * Any fragment already under the tag is removed in the same transaction before the new one is
     * added.
     */
    private void addFragment(FragmentTransaction ft, Fragment fragment, String tag) {
        removeFragment(ft, tag);
        if (!addedTags.contains(tag)) {
            ft.add(containerId, fragment, tag);
            addedTags.add(tag);
        }
    }

    public View getTabView(int index) {
        return getChildAt(index);
    }

    interface OnTabChangeListener {
        void onTabClicked(int tabIndex);

        void onTabChanged(final int tabIndex);
    }

    /**
     * Only fragments the manager knows are removed; the tag also leaves addedTags so it can be
     * added again.
     */
    private void removeFragment(FragmentTransaction ft, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            ft.remove(fragment);
            addedTags.remove(tag);
        }
    }

    private void removeTabFragments(View[] views) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int index = 0; index < views.length; index++) {
            removeFragment(ft, fragmentTag(index));
        }
        ft.commitAllowingStateLoss();
    }


    private void switchFragment(int curTab, int nextTab) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // With no current tab, a fragment left under the "-1" tag is removed if one exists.
        Fragment oldFragment = curTab < 0 ? null : fragments[curTab];
        Fragment newFragment = fragments[nextTab];
        if (oldFragment == null) {
            removeFragment(ft, fragmentTag(curTab));
        } else if (oldFragment != newFragment) {
            // Hiding keeps the trade fragment's view alive; detaching destroys the view hierarchy
            // but keeps the fragment instance.
            if (oldFragment instanceof CTPTradeMainFragment) {
                ft.hide(oldFragment);
            } else {
                ft.detach(oldFragment);
            }
        }
        // Detached fragments are reattached, hidden ones shown and never-added ones added; one
        // already added and visible is left alone.
        if (newFragment.isDetached()) {
            ft.attach(newFragment);
        } else if (newFragment.isHidden()) {
            ft.show(newFragment);
        } else if (!newFragment.isAdded()) {
            addFragment(ft, newFragment, fragmentTag(nextTab));
        }
        ft.commitAllowingStateLoss();
    }

}
