/*
 * Feeds a ViewPager with one MarketStockFragment per UPMarketData entry, built the first time
 * getItem asks for a position and cached by position. destroyItem removes the fragment through the
 * shared transaction and drops it from the cache, so the next getItem for that position builds a
 * new one. setDisplayArgs names one position whose next freshly built fragment also receives a
 * custom Bundle.
 */
package com.velrodor.market.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velrodor.common.widget.UPCommonPagerAdapter;
import com.velrodor.market.stock.MarketStockBaseFragment;
import com.velrodor.market.stock.MarketStockFragment;
import com.velrodor.sdk.market.UPMarketData;

import java.util.List;

/**
 * {@link androidx.viewpager.widget.ViewPager} 适配器
 *
 */
public final class MarketStockPagerAdapter extends UPCommonPagerAdapter {

    /**
     * The list is held by reference, so getCount reflects its current size.
     */
    private final List<UPMarketData> mDataList;

    private final SparseArrayCompat<MarketStockBaseFragment> mFragments = new SparseArrayCompat<>(3);

    /**
     * -1 marks no target position, so no fragment receives display arguments until setDisplayArgs
     * is called.
     */
    private int mDisplayPos = -1;
    private Bundle mDisplayArgs = null;
    private MarketStockBaseFragment.StockPageCallback mCallback;
    /**
     * 构造器
     *
     * @param fm {@link FragmentManager}
     * @param data 数据
     */
    public MarketStockPagerAdapter(FragmentManager fm, List<UPMarketData> data, MarketStockBaseFragment.StockPageCallback stockPageCallback) {
        super(fm);
        mDataList = data;
        mCallback = stockPageCallback;
        }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        // The transaction is opened lazily and shared; this method only queues the removal and
        // does not commit it.
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.remove(fragment);

        // Clearing the primary item stops a removed fragment from still being treated as the
        // current page.
        if (fragment == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }

        // Dropping the cache entry keeps getItem from handing back a fragment that has already
        // been removed.
        mFragments.remove(position);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    /**
     * 设置显示相关的参数，自定义的{@link Bundle}
     *
     * @param position 数据所属界面的位置
     * @param args {@link Bundle} 对象
     */
    public void setDisplayArgs(int position, Bundle args) {
        mDisplayPos = position;
        mDisplayArgs = args;
    }

    @Override
    public MarketStockBaseFragment getItem(int position) {
        MarketStockBaseFragment fragment = mFragments.get(position);
        if (fragment == null) {
            fragment = new MarketStockFragment();
            ((MarketStockFragment) fragment).setData(mDataList.get(position));

            fragment.setCallback(mCallback);

            // Arguments reach a fragment only when it is built; a fragment already cached for that
            // position does not receive a later Bundle.
            if (mDisplayArgs != null && mDisplayPos == position) {
                ((MarketStockFragment) fragment).setDisplayArguments(mDisplayArgs);
            }

            mFragments.put(position, fragment);
        }
        return fragment;
    }
}
