/*
 * Shows five lines of yearly counts for one stock, filled from the ztGene and mainGene parts of a
 * UPStockGeneInfo. initView binds the text views and draws them at once with zeros.
 * startRefreshData requests the info by market and code, keeps a successful non-null result in
 * mStockGeneData, and redraws if the fragment is still added. updateGeneVies is the single place
 * that turns the stored info into text, so the first draw and every reply both go through it.
 */
package com.velrodor.market.stock.fragment;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.dataCenter.entity.UPStockGeneInfo;
import com.velrodor.common.data.DataCallback;
import com.velrodor.common.data.DataLoader;
import com.velrodor.common.data.StockCountResult;
import com.velrodor.market.MarketBaseFragment;

/**
 * 个股详情页，资金面的个股基因数据加载
 *
 */
public class MarketStockMoneyGeneFragment extends MarketBaseFragment {
    private TextView mZTTimes;
    private TextView mLXZTDays;
    private TextView mLHBTimes;
    private TextView mDZJYCounts;
    private TextView mDealTimes;

    /**
     * Stays null until the first successful reply; while it is null, every count is shown as 0.
     */
    private UPStockGeneInfo mStockGeneData = null;


    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_stock_money_gene;
    }

    @Override
    public void initView(View view) {
        mZTTimes = view.findViewById(R.id.up_market_stock_money_zt_times);
        mLXZTDays = view.findViewById(R.id.up_market_stock_money_lxzt_days);
        mLHBTimes = view.findViewById(R.id.up_market_stock_money_gene_lhb_times);
        mDZJYCounts = view.findViewById(R.id.up_market_stock_money_gene_dzjy_counts);
        mDealTimes = view.findViewById(R.id.up_market_stock_money_gene_zjcj_counts);

        updateGeneVies();
    }

    @Override
    public void startRefreshData(int i) {
        if (mData == null) {
            return;
        }
        // The request is keyed by market and code, so mData must hold both before a refresh begins.
        DataLoader.requestStockGene(getContext(), mData.market, mData.code, new DataCallback() {
            @Override
            public void onResult(StockCountResult stockCountResult) {
                // A failed reply or one without data leaves both the stored info and the shown
                // text as they were.
                if (stockCountResult.isSuccessful()) {
                    if (stockCountResult.getData() != null) {
                        mStockGeneData = stockCountResult.getData();
                        // The result is stored even after detaching, but views are only touched
                        // while added, because getString and the bound text views need an attached
                        // fragment.
                        if (isAdded()) {
                            updateGeneVies();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void stopRefreshData() {

    }

    private void updateGeneVies() {
        // Each count defaults to 0, so a missing ztGene or mainGene part still produces its lines,
        // showing zeros.
        int ztTimes = 0;
        int lxZTDays = 0;
        int lhb = 0;
        int dzjy = 0;
        int cjZJ = 0;
        int cjYJ = 0;
        if (mStockGeneData != null && mStockGeneData.ztGene != null) {
            ztTimes = mStockGeneData.ztGene.yearZTCount;
            lxZTDays = mStockGeneData.ztGene.yearMaxZTDays;
        }
        if (mStockGeneData != null && mStockGeneData.mainGene != null) {
            lhb = mStockGeneData.mainGene.yearLhbCount;
            dzjy = mStockGeneData.mainGene.yearDzjyCount;
            cjZJ = mStockGeneData.mainGene.yearZjcjCount;
            cjYJ = mStockGeneData.mainGene.yearYjcjCount;
        }

        // Each resource string takes the counts as format arguments, and Html.fromHtml renders any
        // markup in it; the last line takes two counts, cjZJ and then cjYJ.
        mZTTimes.setText(Html.fromHtml(getString(R.string.up_market_stock_money_gene_zt_times, ztTimes)));
        mLXZTDays.setText(Html.fromHtml(getString(R.string.up_market_stock_money_gene_longest_zt_times, lxZTDays)));
        mLHBTimes.setText(Html.fromHtml(getString(R.string.up_market_stock_money_gene_lhb_times, lhb)));
        mDZJYCounts.setText(Html.fromHtml(getString(R.string.up_market_stock_money_gene_dzjy, dzjy)));
        mDealTimes.setText(Html.fromHtml(getString(R.string.up_market_stock_money_gene_zjcj, cjZJ, cjYJ)));
    }
}
