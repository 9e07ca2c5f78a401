/*
 * Shows a stock's money flow for one mMoneyType: main inflow, outflow, net inflow, and a bar view.
 * onCreate reads the type and creates the client, and startRefreshData requests sector data for
 * mData. The callback hides loading and then either renders the Depth or shows the error view. The
 * content, empty, error and loading views are toggled so that the error view appears only when
 * neither content nor the empty view is visible.
 */
package com.velrodor.market.stock.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gooao.app.android.R;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.view.MarketStockMoneyBarView;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.model.Depth;
import com.velrodor.sdk.marketui.util.ColorPalette;

public class MarketStockMoneyDayFragment extends MarketBaseFragment {
    private View mContentView;
    private View mEmptyView;
    private UPEmptyView mErrorView;
    private View mLoadingView;

    private TextView mMainInView;
    private TextView mMainOutView;
    private TextView mMainNetInView;
    private MarketStockMoneyBarView mBarView;

    /**
     * Stays 1 when there are no arguments; with arguments but no "type" key, Bundle.getInt gives
     * 0.
     */
    private int mMoneyType = 1;
    private MarketClient mMonitor;

    /**
     * Data or an empty message that is already shown stays on screen after a failed refresh.
     */
    private void showErrorView() {
        if (mContentView.getVisibility() != View.VISIBLE
            && mEmptyView.getVisibility() != View.VISIBLE) {
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * "Main" flow is super-large plus large orders, divided by 10000 for display. For example, an
     * inflow of 30000 and an outflow of 50000 show 3, -5 and a net of -2.
     */
    private void updateInOutView(Depth depth) {
        double in = depth.superLargeIn + depth.largeIn;
        double out = depth.superLargeOut + depth.largeOut;

        double netIn = in - out;

        // The outflow is negated so it shows and is coloured as negative.
        out = -out / 10000.0;
        String outValue = NumberFormatter.formatAmount(out, 0, false);
        //避免出现 -0
        if ("-0".equals(outValue)) outValue = "0";
        in = in / 10000.0;

        mMainInView.setText(NumberFormatter.formatAmount(in, 0, false));
        mMainOutView.setText(outValue);
        mMainNetInView.setText(NumberFormatter.formatAmount(netIn / 10000.0, 0, false));
        // Colours follow the sign of each value through ColorPalette.
        mMainNetInView.setTextColor(ColorPalette.getColor(getContext(), netIn));

        mMainInView.setTextColor(ColorPalette.getColor(getContext(), in));

        mMainOutView.setTextColor(ColorPalette.getColor(getContext(), out));
    }

    private void updateView(Depth depth) {
        // A null Depth, or eight zero fields, shows the empty view instead of content.
        if (depth == null || NumberComparator.isAllZero(new double[]{depth.superLargeIn, depth.superLargeOut,
            depth.largeIn, depth.largeOut, depth.mediumIn, depth.mediumOut, depth.smallIn, depth.smallOut})) {
            mContentView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mContentView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);

            updateInOutView(depth);

            // The bar is hidden when isZeroPair holds for all four in/out pairs.
            if (NumberComparator.isZeroPair(depth.superLargeIn, depth.superLargeOut)
                && NumberComparator.isZeroPair(depth.largeIn, depth.largeOut)
                && NumberComparator.isZeroPair(depth.mediumIn, depth.mediumOut)
                && NumberComparator.isZeroPair(depth.smallIn, depth.smallOut)) {
                mBarView.setVisibility(View.GONE);
            } else {
                mBarView.setVisibility(View.VISIBLE);
                mBarView.setData(depth);
            }
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_stock_money_sub_fragment;
    }

    @Override
    public void initView(View rootView) {
        mContentView = rootView.findViewById(R.id.up_market_content_view);
        mEmptyView = rootView.findViewById(R.id.up_market_empty_view);
        mErrorView = rootView.findViewById(R.id.up_market_error_view);
        mLoadingView = rootView.findViewById(R.id.up_market_loading_view);

        mMainInView = rootView.findViewById(R.id.up_market_main_in);
        mMainOutView = rootView.findViewById(R.id.up_market_main_out);
        mMainNetInView = rootView.findViewById(R.id.up_market_main_net_in);

        mBarView = rootView.findViewById(R.id.up_market_bar_view);

        mErrorView.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry hides the error view, shows loading and requests again.
                mErrorView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.VISIBLE);
                startRefreshData(0);
            }
        });

        mBarView.setBulkMode(false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mMoneyType keeps its default of 1.
        if (getArguments() != null) {
            mMoneyType = getArguments().getInt("type");
        }
        // The client is made in onCreate so both startRefreshData and stopRefreshData can use it.
        mMonitor = new MarketClient(getContext());
    }

    @Override
    public void startRefreshData(int type) {
        if (mData == null) {
            return;
        }
        MarketParams params = new MarketParams(mData.market, mData.code);
        // The money type is sent to the request through setSingleCode.
        params.setSingleCode(mMoneyType);
        mMonitor.requestSector(1, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // Ignores results that arrive after the fragment is detached.
                if (!isAdded()) {
                    return;
                }
                mLoadingView.setVisibility(View.GONE);
                if (result.isDefaultMode()) {
                    mErrorView.setVisibility(View.GONE);
                    updateView(result.getDepth());
                } else {
                    showErrorView();
                }
            }
        });
    }

    @Override
    public void stopRefreshData() {
        // Cancels every request on this client, not only request 1.
        mMonitor.cancelAll();
    }
}
