/*
 * Hosts the money-flow tab of a stock detail page as a container for child fragments. There is an
 * intraday flow chart, a history flow chart created with trend type 101, and a gene statistics
 * panel that is added only when MarketDataUtils.isCrossBorderType is true for the data's decimals.
 * initView builds the first two children and commits them into their containers, and
 * initGeneFragment adds the gene child once mData is present. Data and active state received here
 * are pushed down to every child that already exists. The refresh hooks are empty, so this
 * fragment itself never requests anything.
 */
package com.velrodor.market.stock.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.gooao.app.android.R;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.view.MoneyIntroDialog;
import com.velrodor.sdk.market.UPMarketData;

/**
 * 行情个股详情-资金面Fragment
 */
public class MarketStockMoneyFragment extends MarketBaseFragment implements View.OnClickListener {

    private MarketStockMoneyDayFragment mDayMoneyFlowFragment;
    private MarketStockMoneyTrendFragment mHistoryMoneyFlowFragment;

    private MarketStockMoneyGeneFragment mStockGeneFragment;


    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_stock_money_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_stock_factor_tab_money);
    }


    @Override
    public void initView(View view) {
        mDayMoneyFlowFragment = new MarketStockMoneyDayFragment();
        // The children are created after this fragment may already be active, so the current flag
        // is copied now; later changes arrive through setActiveState.
        mDayMoneyFlowFragment.setActiveState(mIsActiveState);
        mHistoryMoneyFlowFragment = MarketStockMoneyTrendFragment.instance(101);
        mHistoryMoneyFlowFragment.setActiveState(mIsActiveState);

        view.findViewById(R.id.up_market_stock_money_intro).setOnClickListener(this);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.up_market_stock_today_money_trend_container, mDayMoneyFlowFragment);
        transaction.replace(R.id.up_market_stock_20_money_trend_container, mHistoryMoneyFlowFragment);
        // commitAllowingStateLoss does not throw if this runs after the host's state was saved, at
        // the cost that the commit may not be kept across a state restore.
        transaction.commitAllowingStateLoss();

        // mData may still be null here, in which case initGeneFragment returns at once and the
        // call from initWithData does the work.
        initGeneFragment(view);
    }

    @Override
    public void initWithData(View view, @NonNull UPMarketData uPMarketData) {
        super.initWithData(view, uPMarketData);
        // This passes the field rather than the parameter, so the children see whatever
        // super.initWithData left in mData; it relies on initView having created both children
        // first.
        mDayMoneyFlowFragment.setData(mData);
        mHistoryMoneyFlowFragment.setData(mData);
        initGeneFragment(view);
    }

    @Override
    public void setActiveState(boolean isActive) {
        super.setActiveState(isActive);
        // The null checks cover calls that arrive before initView has created the children, or
        // while no gene child exists.
        if (mDayMoneyFlowFragment != null) {
            mDayMoneyFlowFragment.setActiveState(isActive);
        }
        if (mHistoryMoneyFlowFragment != null) {
            mHistoryMoneyFlowFragment.setActiveState(isActive);
        }
        if (mStockGeneFragment != null) {
            mStockGeneFragment.setActiveState(isActive);
        }
    }

    private void initGeneFragment(View view) {
        // Without data there is no decimals value to test, so the gene section stays untouched
        // until data arrives.
        if (mData == null) {
            return;
        }
        if (MarketDataUtils.isCrossBorderType(mData.decimals)) {
            mStockGeneFragment = new MarketStockMoneyGeneFragment();
            mStockGeneFragment.setData(mData);
            mStockGeneFragment.setActiveState(mIsActiveState);
        } else {
            // For data that is not cross-border, both the section title and its container are
            // hidden rather than left as an empty block.
            view.findViewById(R.id.up_market_money_gene_title).setVisibility(View.GONE);
            view.findViewById(R.id.up_market_stock_gene_container).setVisibility(View.GONE);
        }

        // replace swaps out any child already in the container, so running this from both initView
        // and initWithData still leaves a single gene child there.
        if (mStockGeneFragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.up_market_stock_gene_container, mStockGeneFragment);
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * 设置数据，并同步给子Fragment
     *
     * @param data 行情数据
     */
    @Override
    public void setData(UPMarketData data) {
        // Children that do not exist yet are skipped; they receive mData later through
        // initWithData.
        super.setData(data);
        if (mDayMoneyFlowFragment != null) {
            mDayMoneyFlowFragment.setData(data);
        }
        if (mHistoryMoneyFlowFragment != null) {
            mHistoryMoneyFlowFragment.setData(data);
        }
        if (mStockGeneFragment != null) {
            mStockGeneFragment.setData(data);
        }
    }

    @Override
    public void startRefreshData(int type) {

    }

    @Override
    public void stopRefreshData() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.up_market_stock_money_intro) {
            // The dialog receives a flag that is true only when mData.market is 2 or 64.
            new MoneyIntroDialog(getContext(), mData.market == 2 || mData.market == 64).show();
        }
    }
}
