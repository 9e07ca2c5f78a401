/*
 * Shows a static fourteen-row summary for the contracts whose codes are exactly Au(T+D), mAu(T+D)
 * or Ag(T+D). Its text comes from string-array resources, not from live quotes. initView binds the
 * title and value views, and initWithData fills the titles and then the values chosen by code. The
 * first value row always shows the quote's own name. The refresh methods are empty because nothing
 * changes after that first fill.
 */
package com.velrodor.market.stock.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gooao.app.android.R;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResIds;
import com.velrodor.sdk.market.UPMarketData;

/**
 * 股票详情，黄金行情摘要界面
 */
public class MarketStockShjSummaryFragment extends MarketBaseFragment {
    /**
     * Parallel arrays: index i holds the title and value of one row, in the order of the layout
     * ids 1 to 14.
     */
    private TextView[] mTvTitles;
    private TextView[] mTvValues;

    /**
     * Nothing to refresh; all content is set once in initWithData.
     */
    @Override
    public void startRefreshData(int loadType) {
    }

    @Override
    public void stopRefreshData() {
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_stock_shj_summary_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_stock_factor_tab_gs);
    }

    @Override
    public void initView(View rootView) {
        mTvTitles = new TextView[] {
                (TextView) rootView.findViewById(R.id.up_market_title_1),
                (TextView) rootView.findViewById(R.id.up_market_title_2),
                (TextView) rootView.findViewById(R.id.up_market_title_3),
                (TextView) rootView.findViewById(R.id.up_market_title_4),
                (TextView) rootView.findViewById(R.id.up_market_title_5),
                (TextView) rootView.findViewById(R.id.up_market_title_6),
                (TextView) rootView.findViewById(R.id.up_market_title_7),
                (TextView) rootView.findViewById(R.id.up_market_title_8),
                (TextView) rootView.findViewById(R.id.up_market_title_9),
                (TextView) rootView.findViewById(R.id.up_market_title_10),
                (TextView) rootView.findViewById(R.id.up_market_title_11),
                (TextView) rootView.findViewById(R.id.up_market_title_12),
                (TextView) rootView.findViewById(R.id.up_market_title_13),
                (TextView) rootView.findViewById(R.id.up_market_title_14)
        };
        mTvValues = new TextView[] {
                (TextView) rootView.findViewById(R.id.up_market_value_1),
                (TextView) rootView.findViewById(R.id.up_market_value_2),
                (TextView) rootView.findViewById(R.id.up_market_value_3),
                (TextView) rootView.findViewById(R.id.up_market_value_4),
                (TextView) rootView.findViewById(R.id.up_market_value_5),
                (TextView) rootView.findViewById(R.id.up_market_value_6),
                (TextView) rootView.findViewById(R.id.up_market_value_7),
                (TextView) rootView.findViewById(R.id.up_market_value_8),
                (TextView) rootView.findViewById(R.id.up_market_value_9),
                (TextView) rootView.findViewById(R.id.up_market_value_10),
                (TextView) rootView.findViewById(R.id.up_market_value_11),
                (TextView) rootView.findViewById(R.id.up_market_value_12),
                (TextView) rootView.findViewById(R.id.up_market_value_13),
                (TextView) rootView.findViewById(R.id.up_market_value_14)
        };
    }

    @Override
    public void initWithData(View rootView, @NonNull UPMarketData data) {
        // The loop runs over mTvTitles, 14 views, so the titles resource must hold at least 14
        // entries.
        String[] titles = getResources().getStringArray(MarketResIds.up_market_stock_summary_shj_titles);
        for (int i = 0; i < mTvTitles.length; i++) {
            mTvTitles[i].setText(titles[i]);
        }
        String[] values = null;
        // Matching is exact and case-sensitive. Any other code returns here with the titles set
        // and the value views left at their layout text.
        if ("Au(T+D)".equals(data.code)) {
            values = getResources().getStringArray(MarketResIds.up_market_stock_summary_shj_values_1);
        } else if ("mAu(T+D)".equals(data.code)) {
            values = getResources().getStringArray(MarketResIds.up_market_stock_summary_shj_values_2);
        } else if ("Ag(T+D)".equals(data.code)) {
            values = getResources().getStringArray(MarketResIds.up_market_stock_summary_shj_values_3);
        } else {
            return;
        }
        for (int i = 0; i < mTvValues.length; i++) {
            // Row 0 comes from data.name, so values[0] is never read. The arrays still need 14
            // entries because the index runs to 13.
            if (i == 0) {
                mTvValues[i].setText(data.name);
            } else {
                mTvValues[i].setText(values[i]);
            }
        }
    }

}
