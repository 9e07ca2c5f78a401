package com.velrodor.common.widget;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of fragments with titles. Pages leaving the kept window are detached (kept in the manager by tag)
 * and attached again when they come back; subclasses may override getItem/destroyItem and use the
 * transaction fields.
 */
public class UPCommonPagerAdapter extends PagerAdapter {
    protected final FragmentManager mFragmentManager;
    protected FragmentTransaction mCurTransaction;
    protected Fragment mCurrentPrimaryItem;
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<CharSequence> mTitleList = new ArrayList<>();

    public UPCommonPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public void addFragment(CharSequence title, Fragment fragment) {
        mTitleList.add(title);
        mFragmentList.add(fragment);
        notifyDataSetChanged();
    }

    public void clear() {
        mTitleList.clear();
        mFragmentList.clear();
        notifyDataSetChanged();
    }

    public Fragment getItem(int position) {
        return position >= 0 && position < mFragmentList.size() ? mFragmentList.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position >= 0 && position < mTitleList.size() ? mTitleList.get(position) : null;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    private static String tag(int viewId, long id) {
        return "up:pager:" + viewId + ":" + id;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        long itemId = getItemId(position);
        String name = tag(container.getId(), itemId);
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null && position < mFragmentList.size() && mFragmentList.get(position) != fragment) {
            // a fragment left under this tag by an earlier list is dropped
            mCurTransaction.remove(fragment);
            fragment = null;
        }
        if (fragment != null) {
            mCurTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            if (fragment == null) {
                // a tab without a fragment shows an empty page
                View empty = new View(container.getContext());
                container.addView(empty);
                return empty;
            }
            mCurTransaction.add(container.getId(), fragment, name);
        }
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            mCurTransaction.setMaxLifecycle(fragment, androidx.lifecycle.Lifecycle.State.STARTED);
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
            return;
        }
        Fragment fragment = (Fragment) object;
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.detach(fragment);
        if (fragment == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = object instanceof Fragment ? (Fragment) object : null;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction();
            }
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurTransaction.setMaxLifecycle(mCurrentPrimaryItem, androidx.lifecycle.Lifecycle.State.STARTED);
                if (mCurrentPrimaryItem instanceof UPCommonFragment) {
                    ((UPCommonFragment) mCurrentPrimaryItem).setActiveState(false);
                }
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                mCurTransaction.setMaxLifecycle(fragment, androidx.lifecycle.Lifecycle.State.RESUMED);
                // the shown page refreshes its data (UPCommonFragment: while started and active)
                if (fragment instanceof UPCommonFragment) {
                    ((UPCommonFragment) fragment).setActiveState(true);
                }
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    public Fragment getCurrentFragment() {
        return mCurrentPrimaryItem;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mCurTransaction != null) {
            try {
                mCurTransaction.commitNowAllowingStateLoss();
            } catch (IllegalStateException e) {
                mCurTransaction.commitAllowingStateLoss();
            }
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object == view || object instanceof Fragment && ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
