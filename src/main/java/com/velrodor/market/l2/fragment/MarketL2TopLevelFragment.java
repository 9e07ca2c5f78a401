/*
 * Inherits the column layout, sorting and cells of MarketL2TractorFragment and replaces only the
 * title, the list titles and the data source. startRefreshData sends requestTopList with single
 * code 2 and passes the returned stock quotes to setDataList.
 */
package com.velrodor.market.l2.fragment;

import android.content.Context;

import com.gooao.app.android.R;
import com.velrodor.market.MarketResIds;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;

public class MarketL2TopLevelFragment extends MarketL2TractorFragment {
    @Override
    public String getFragmentTitle(final Context context) {
        return context.getString(R.string.up_market_l2_top_level_title);
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResIds.up_market_l2_top_level_list_titles);
    }

    @Override
    public void startRefreshData(final int width) {
        final MarketParams params = new MarketParams();
        // Runs on every call, without checking mIsRequesting.
        params.setSingleCode(2);
        MarketApi.requestTopList(getContext(), params, new MarketDataCallback() {
            @Override
            public void onResult(final MarketResult result) {
                setDataList(result.getStockQuotes(), result.isDefaultMode());
            }
        });
    }
}
