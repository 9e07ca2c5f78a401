package com.velrodor.market.grail;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrodor.common.util.NumberFormatter;
import com.velrodor.common.util.UPRouter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.R;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.List;

/**
 * Main-force money of the grail page: the industries with the largest main net inflow, each row
 * name and amount, refreshed while active; a row opens the industry.
 */
public class MarketZLZJFragment extends MarketBaseFragment implements View.OnClickListener {
    private static final int TAG_ZLZJ = 1;
    private MarketClient mMonitor;
    private LinearLayout mListView;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_zlzj_fragment;
    }

    @Override
    public void initView(View rootView) {
        mMonitor = new MarketClient(getContext(), 3000);
        mListView = rootView.findViewById(R.id.up_market_zlzj_list);
    }

    @Override
    public void startRefreshData(int type) {
        if (mMonitor == null) {
            return;
        }
        MarketParams params = new MarketParams();
        params.setType(1);
        params.setSortColumn(23);
        params.setSortOrder(2);
        params.setWantNum(5);
        mMonitor.requestTimeShare(TAG_ZLZJ, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode() && isAdded()) {
                    bind(result.getMarketData());
                }
            }
        });
    }

    @Override
    public void stopRefreshData() {
        if (mMonitor != null) {
            mMonitor.cancelRequest(TAG_ZLZJ);
        }
    }

    private void bind(List<UPMarketData> list) {
        Context context = getContext();
        if (list == null || context == null) {
            return;
        }
        mListView.removeAllViews();
        for (UPMarketData d : list) {
            TextView row = new TextView(context);
            double amount = d.params != null ? d.params.valueF : 0;
            row.setText(d.name + "  " + NumberFormatter.formatAmount(amount));
            row.setTextColor(ColorPalette.getTextColor(context, amount));
            row.setPadding(0, 8, 0, 8);
            row.setTag(d);
            row.setOnClickListener(this);
            mListView.addView(row);
        }
    }

    @Override
    public void onClick(View v) {
        UPMarketData d = (UPMarketData) v.getTag();
        if (d != null) {
            UPRouter.openStock(v.getContext(), d.setCode, d.code);
        }
    }
}
