/*
 * Shows a new-listing section: an alert line with a count, and below it an embedded rise/fall list
 * child fragment inside an expandable title. The count is fetched through a main-looper Handler.
 * startRefreshNewStockData posts message 0, handleMessage runs DataLoader.load, and the callback
 * rewrites the alert only when the summed count changes. startRefreshData, stopRefreshData and the
 * title's expand or collapse through onExpand switch the Handler message and the child fragment's
 * active state together. initView must run before either refresh method, since it creates mHandler
 * and the alert view.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.data.DataCallback;
import com.velrodor.common.data.DataLoader;
import com.velrodor.common.data.StockCountResult;
import com.velrodor.common.widget.ShadowHelper;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.hq.MarketRiseFallFragment;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.view.MarketExpandableTitleView;

/**
 * 新股Fragment
 * 
 */
public class MarketHqNewStockFragment extends MarketBaseFragment implements View.OnClickListener, MarketExpandableTitleView.ExpandListener,
        Handler.Callback {

    /**
     * 刷新间隔
     */
    public static final int INTERVAL_REFRESH = 3000;

    /**
     * Tag handed to the expandable title and passed back to onClick and onExpand; those handlers
     * act only when the tag arrives non-null.
     */
    private static final int TAG_NEW_STOCK_NUM = 0;

    private Handler mHandler;
    private TextView mNewStockAlertView;
    private MarketRiseFallFragment mNewStockFragment;

    /**
     * Last count shown, starting at 0. initView draws the alert with this value before any load
     * finishes, and later loads redraw only when the new sum differs.
     */
    private int mNewStockNum;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_new_stock_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_new_stock_fragment_title);
    }

    @Override
    public void initView(View view) {
        // Bound to the main looper so message 0 is handled on the main thread, whatever thread
        // calls startRefreshNewStockData.
        mHandler = new Handler(Looper.getMainLooper(), this);

        // Runs before the title setup, because initListFragment reads mRootView and may hide the
        // content container that the title then registers as its expandable content.
        initListFragment();

        ShadowHelper.setShadow(view.findViewById(R.id.up_market_new_stock_calendar_layout), ScreenUtils.dp2px(5.0F), getResources().getColor(R.color.up_market_hot_bolck_view_shadow_color), ScreenUtils.dp2px(3.0F), 0,
                ScreenUtils.dp2px(1.0F));
        mNewStockAlertView = (TextView) view.findViewById(R.id.up_market_new_stock_alert);
        mNewStockAlertView.setOnClickListener(this);
        setNewStockAlertData(mNewStockNum);

        MarketExpandableTitleView titleView = (MarketExpandableTitleView) view.findViewById(R.id.up_market_new_stock_title);
        titleView.setTitle(getString(R.string.up_market_new_stock_hq));
        titleView.setExpandableContent(view.findViewById(R.id.up_market_new_stock_content), TAG_NEW_STOCK_NUM, this);

        setRefreshLayoutListener((UPRefreshLayout) view.findViewById(R.id.up_market_refresh_layout));
    }

    @Override
    public void startRefreshData(int mode) {
        // The spinner stops right away rather than after the count arrives, since the load
        // callback never touches the refresh layout.
        stopRefreshLayout();
        startRefreshNewStockData();
        // Null when initListFragment skipped creating the child below Jelly Bean.
        if (mNewStockFragment != null) {
            mNewStockFragment.setActiveState(true);
        }
    }

    @Override
    public void stopRefreshData() {
        // Drops a pending message 0 so no new count load starts; a load already in flight is not
        // cancelled here.
        mHandler.removeMessages(0);
        if (mNewStockFragment != null) {
            mNewStockFragment.setActiveState(false);
        }
    }

    @Override
    public void onClick(Object tag, int position) {
        if (tag != null) {
            // Opens the full list with 103 as its first argument, the same value the embedded
            // child fragment was created with.
            MarketNavigator.openTopList(getContext(), 103, 1, getString(R.string.up_market_new_stock_hq));
        }
    }

    @Override
    public void onExpand(Object tag, boolean expand) {
        if (tag != null) {
            // Expanding restarts the count and the child list with mode 1; collapsing stops both.
            if (expand) {
                startRefreshData(1);
            } else {
                stopRefreshData();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.up_market_new_stock_alert) {
            UrlRouter.navigate(getContext(), "http://newstock.example/xgxz/");
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                // Each message 0 issues one load; this handler does not post another message
                // itself.
                DataLoader.load(getContext(), new DataCallback() {
                    @Override
                    public void onResult(StockCountResult result) {
                        // Results that arrive while the fragment is hidden are dropped without
                        // touching mNewStockNum, so the next visible result still compares against
                        // the last value shown.
                        if (!isVisibleToUser()) {
                            return;
                        }
                        if (result.isSuccess()) {
                            // Both counts are added together; for example, 2 new bonds plus 3 new
                            // stocks gives 5.
                            int newStockNum = result.getData().newBondNum + result.getData().newStockNum;
                            if (newStockNum != mNewStockNum) {
                                mNewStockNum = newStockNum;
                                setNewStockAlertData(mNewStockNum);
                            }
                        }
                    }
                });
            }
            break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback, per the
        // Handler.Callback contract.
        return false;
    }

    private void initListFragment() {
        // Below Jelly Bean the embedded list is never created: the container is hidden and
        // mNewStockFragment stays null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mRootView.findViewById(R.id.up_market_new_stock_content).setVisibility(View.GONE);
            return;
        }
        mNewStockFragment = MarketRiseFallFragment.newInstance(103, 20, false, true);
        mNewStockFragment.setEnablePullToRefresh(false);
        // The child starts in the parent's current mIsActiveState, and startRefreshData or
        // stopRefreshData toggle it afterwards.
        mNewStockFragment.setActiveState(mIsActiveState);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.up_market_new_stock_content, mNewStockFragment);
        ft.commit();
    }

    private void setNewStockAlertData(int num) {
        SpannableString ss = new SpannableString(getString(R.string.up_market_new_stock_alert, num));
        // Colors only the number and assumes the formatted string puts it at index 3. For num 12
        // the span covers characters 3 to 5, end exclusive.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.up_common_brand_color)), 3, 3 + String.valueOf(num).length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mNewStockAlertView.setText(ss);
    }

    private void startRefreshNewStockData() {
        // Clearing first keeps at most one message 0 queued when refreshes are requested back to
        // back.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessage(0);
    }
}
