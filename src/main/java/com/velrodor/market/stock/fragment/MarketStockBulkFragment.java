/*
 * Fetches one depth record for the stock in the inherited mData and shows it as a super-order
 * buy/sell pie with text values plus a per-tier bar chart, switching among loading, error, empty
 * and content views. startRefreshData sends request id 0 through mMonitor, and its callback hides
 * the loading view and then either renders the depth or shows the error view. stopRefreshData
 * cancels the same id. Tapping the error view hides it, shows loading and retries. initView must
 * run first, because it creates mMonitor and binds every view the other methods touch.
 */
package com.velrodor.market.stock.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.gooao.app.android.R;
import com.velrodor.core.util.DoubleUtil;
import com.velrodor.core.util.NumberFormatUtil;
import com.velrodor.market.view.MarketStockBulkPieView;
import com.velrodor.market.view.MarketStockMoneyBarView;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.model.Depth;
import com.velrodor.sdk.marketui.fragment.UPMarketUIBaseFragment;

/**
 * 个股详情大单Fragment
 */
public class MarketStockBulkFragment extends UPMarketUIBaseFragment implements View.OnClickListener {

    /**
     * Created in initView. Request id 0 is used both to request and to cancel, and stopRefreshData
     * calls it with no null check, so it needs initView to have run.
     */
    private MarketClient mMonitor;

    private View mContentView;
    private View mEmptyView;
    private View mErrorView;
    private View mLoadingView;

    private View mSuperContentView;
    private View mSuperEmptyView;

    private View mFlowContentView;
    private View mFlowEmptyView;

    private MarketStockBulkPieView mPieView;
    private MarketStockMoneyBarView mBarView;

    private TextView mBuyValueView;
    private TextView mSellValueView;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_stock_bulk_fragment;
    }

    @Override
    public void initView(View rootView) {
        mMonitor = new MarketClient(getContext());

        mContentView = rootView.findViewById(R.id.up_market_content_view);
        mEmptyView = rootView.findViewById(R.id.up_market_empty_view);
        mErrorView = rootView.findViewById(R.id.up_market_error_view);
        mLoadingView = rootView.findViewById(R.id.up_market_loading_view);
        mSuperContentView = rootView.findViewById(R.id.up_market_super_content);
        mSuperEmptyView = rootView.findViewById(R.id.up_market_super_empty_view);
        mFlowContentView = rootView.findViewById(R.id.up_market_flow_content);
        mFlowEmptyView = rootView.findViewById(R.id.up_market_flow_empty_view);
        mPieView = rootView.findViewById(R.id.up_market_pie_view);
        mBarView = rootView.findViewById(R.id.up_market_bar_view);
        mBuyValueView = rootView.findViewById(R.id.up_market_buy_value);
        mSellValueView = rootView.findViewById(R.id.up_market_sell_value);

        // The error view is the only view wired to onClick, which uses it as a retry button.
        mErrorView.setOnClickListener(this);

        mBarView.setBulkMode(true);

        NestedScrollView scrollView = rootView.findViewById(R.id.up_market_stock_bulk_scroll_view);
        // Turns off nested scrolling so this scroll view does not pass its scroll deltas up to a
        // nested-scrolling parent.
        scrollView.setNestedScrollingEnabled(false);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // On the first touch the parent is told not to intercept, so an enclosing
                    // scrolling container cannot take over a gesture that starts here. Returning
                    // false still lets the scroll view handle the event itself.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_error_view) {
            mErrorView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            startRefreshData();
        }
    }

    @Override
    public void startRefreshData() {
        // If either the client or mData is null, nothing is requested, and whatever loading or
        // error state is showing stays as it is.
        if (mMonitor != null && mData != null) {
            mMonitor.requestSector(0, new MarketParams(mData.market, mData.name), new MarketDataCallback() {
                @Override
                public void onResult(MarketResult result) {
                    mLoadingView.setVisibility(View.GONE);
                    // isDefaultMode is the success branch. Any other mode goes to showErrorView,
                    // which may leave older content on screen.
                    if (result.isDefaultMode()) {
                        mErrorView.setVisibility(View.GONE);
                        updateView(result.getDepth());
                    } else {
                        showErrorView();
                    }
                }
            });
        }
    }

    @Override
    public void stopRefreshData() {
        mMonitor.cancelRequest(0);
    }

    private void showErrorView() {
        // The error view appears only when neither content nor the empty view is visible, so a
        // failed refresh after a good one keeps the earlier data showing.
        if (mContentView.getVisibility() != View.VISIBLE && mEmptyView.getVisibility() != View.VISIBLE) {
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    private void updateView(Depth depth) {
        if (depth == null) {
            mContentView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }

        // The super section is shown if either super amount is nonzero. For example, superBuy 0
        // and superSell 0 hide the pie even if other tiers hold values.
        boolean isSuperVaild = depth.superBuy != 0 || depth.superSell != 0;
        // The flow section is shown when any tier's buy differs from its sell. For example, super
        // 2/2 with all other tiers equal shows the pie but puts the bar area in its empty state.
        // If all amounts are zero, both sections are off and the whole empty view is shown.
        boolean isFlowVaild = !DoubleUtil.isEqual(depth.superBuy, depth.superSell) || !DoubleUtil.isEqual(depth.largeBuy, depth.largeSell)
                || !DoubleUtil.isEqual(depth.mediumBuy, depth.mediumSell) || !DoubleUtil.isEqual(depth.smallBuy, depth.smallSell);
        if (!isSuperVaild && !isFlowVaild) {
            mContentView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }

        mContentView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);

        if (isSuperVaild) {
            mSuperContentView.setVisibility(View.VISIBLE);
            mSuperEmptyView.setVisibility(View.GONE);
            // The pie takes floats, so the double amounts are narrowed here, while the labels
            // format the full doubles.
            mPieView.setAmounts((float) depth.superBuy, (float) depth.superSell);
            mBuyValueView.setText(NumberFormatUtil.formatVolume(depth.superBuy));
            mSellValueView.setText(NumberFormatUtil.formatVolume(depth.superSell));
        } else {
            mSuperContentView.setVisibility(View.GONE);
            mSuperEmptyView.setVisibility(View.VISIBLE);
        }

        if (isFlowVaild) {
            mFlowContentView.setVisibility(View.VISIBLE);
            mFlowEmptyView.setVisibility(View.GONE);
            // The bar view gets the whole Depth and reads the tiers itself. Bulk mode was set on
            // it once in initView.
            mBarView.setData(depth);
        } else {
            mFlowContentView.setVisibility(View.GONE);
            mFlowEmptyView.setVisibility(View.VISIBLE);
        }
    }
}
