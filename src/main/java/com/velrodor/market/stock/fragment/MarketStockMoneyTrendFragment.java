/*
 * Draws a money-flow trend chart for one instrument and shows four net-inflow figures beside it.
 * The factory sets mType, which picks how the MarketClient is built, the chart geometry, whether
 * the request is a history one and how many points it asks for. startRefreshData requests Level2
 * points keyed by mType. When mOtherData is set, it then fetches that instrument's points and adds
 * their bid amounts into the matching points of the first list before handing that list to the
 * chart. setData refreshes the chart's data object and the four figures, which come from
 * data.params and not from the request.
 */
package com.velrodor.market.stock.fragment;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.util.FontUtils;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.render.TrendRenderer;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Level2;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;

import java.util.List;

/**
 * 行情个股详情-资金面-资金流入趋势
 */
public class MarketStockMoneyTrendFragment extends MarketBaseFragment {
    private UPMarketUIStockTrendView mTrendView;
    private TextView mMainNetIn3View;
    private TextView mMainNetIn5View;
    private TextView mMainNetIn10View;
    private TextView mMainNetIn20View;
    private MarketClient mMonitor; //行情请求类
    private UPMarketData mOtherData; // 另一个品种的数据，资金流与当前品种合并显示
    /**
     * Used when the plain constructor is called; instance() overrides it, and it must be set
     * before initView because the client, renderer and sizes are chosen there from it.
     */
    private int mType = 100;

    public static MarketStockMoneyTrendFragment instance(int trendType) {
        MarketStockMoneyTrendFragment fragment = new MarketStockMoneyTrendFragment();
        fragment.mType = trendType;
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_stock_money_trend_fragment;
    }

    @Override
    public void initView(View view) {
        if (mType != 102 && mType != 103) {
            mMonitor = new MarketClient(getContext());
        } else {
            // Types 102 and 103 get a client built with 60000 as a second argument, and every
            // other type uses the one-argument constructor.
            mMonitor = new MarketClient(getContext(), 60000);
        }
        mTrendView = view.findViewById(R.id.up_market_stock_money_trend_view);
        mTrendView.setPaintFont(FontUtils.getDefaultTypeface(getContext()));
        mTrendView.setRenders(new TrendRenderer(getContext(), mType, mTrendView), new AbstractChartRenderer[0]);
        mTrendView.setCrossLineTraceMainRender(true);
        // mData may still be null here; setData passes the data to the chart again once it
        // arrives.
        mTrendView.setData(mData);

        int leftTextWidth = mType == 101 ? 0 : getResources().getDimensionPixelOffset(R.dimen.up_market_trend_view_left_text_width);
        int topTextHeight = mType == 101 ? 0 : getResources().getDimensionPixelOffset(R.dimen.up_market_trend_view_top_text_height);
        int dimenLeft = getResources().getDimensionPixelOffset(R.dimen.up_market_trend_view_margin_left);
        int dimenHeight = mType == 101 ? R.dimen.up_market_stock_money_history_main_trend_view_height : R.dimen.up_market_stock_money_main_trend_view_height;
        // The left and top edges are 0 for type 101 and the text-area sizes otherwise. The right
        // edge is the screen width minus twice the left margin, for example 1080 - 2 * 16 = 1048,
        // and the bottom is the type's view height minus the view's bottom padding.
        Rect returnRect = new Rect(leftTextWidth, topTextHeight, ScreenUtils.getScreenWidth(getContext()) - dimenLeft * 2, getResources().getDimensionPixelSize(dimenHeight) - mTrendView.getPaddingBottom());
        mTrendView.setRenderRect(0, returnRect);

        mMainNetIn3View = view.findViewById(R.id.up_market_stock_money_flow_3_net_in);
        mMainNetIn5View = view.findViewById(R.id.up_market_stock_money_flow_5_net_in);
        mMainNetIn10View = view.findViewById(R.id.up_market_stock_money_flow_10_net_in);
        mMainNetIn20View = view.findViewById(R.id.up_market_stock_money_flow_20_net_in);
        // This fills the four figures from any data already present; the helper does nothing while
        // data or its params are null.
        updateMainNetInTextView(mData);
    }

    @Override
    public void startRefreshData(int type) {
        // mMonitor is only created in initView, so a refresh asked for before the view exists
        // returns without a request.
        if (mData == null || mMonitor == null) {
            return;
        }
        MarketParams params = new MarketParams(mData.market, mData.code);
        if (isHistory()) {
            params.setSingleCode(1);
            // History types ask for a fixed number of points, 60 for type 103 and 20 for type 101;
            // other types send 100 as the single-code value and set no count.
            params.setCount(mType == 103 ? 60 : 20);
        } else {
            params.setSingleCode(100);
        }
        mMonitor.requestHistory(mType, params,
                new MarketDataCallback() {
                    @Override
                    public void onResult(MarketResult marketResult) {
                        // Replies that arrive after detaching are dropped, because the chart may
                        // be gone and the merge branch below needs getContext().
                        if (!isAdded()) {
                            return;
                        }
                        if (marketResult.isDefaultMode()) {
                            final List<Level2> level2List = marketResult.getLevel2s();
                            if (mOtherData != null) {
                                // When a second instrument is set, an empty or null primary list
                                // ends the refresh before the second request, so the chart keeps
                                // its previous points.
                                if (level2List == null || level2List.isEmpty()) {
                                    return;
                                }
                                MarketParams params = new MarketParams(mOtherData.market, mOtherData.code);
                                if (isHistory()) {
                                    params.setSingleCode(1);
                                    // The second instrument asks for 60 points on type 103 and 30
                                    // on type 101; the merge walks only the first list, so other
                                    // points without a partner there are never used.
                                    params.setCount(mType == 103 ? 60 : 30);
                                } else {
                                    params.setSingleCode(100);
                                }
                                MarketApi.requestMinute(getContext(), params, new MarketDataCallback() {
                                    @Override
                                    public void onResult(MarketResult marketResult) {
                                        if (marketResult.isDefaultMode()) {
                                            // The other instrument's points are indexed by their
                                            // count field, so each primary point finds its partner
                                            // in one lookup; for a duplicate count, the last point
                                            // put wins.
                                            SparseArray<Level2> array = new SparseArray<>();
                                            final List<Level2> otherLevel2List = marketResult.getLevel2s();
                                            if(otherLevel2List != null) {
                                                for(Level2 l2 : otherLevel2List) {
                                                    array.put(l2.count, l2);
                                                }
                                            }
                                            // 将另一个品种同一时刻的资金数据累加到当前品种
                                            for(Level2 l2 : level2List) {
                                                // For example, a primary point with count 5 and
                                                // bid.smallAmount 100, plus another point with count
                                                // 5 and smallAmount 40, ends with 140. The sums are
                                                // written into the primary Level2 objects
                                                // themselves, and points without a partner or a bid
                                                // block keep their own values.
                                                Level2 other = array.get(l2.count);
                                                if (l2.bid == null || other == null || other.bid == null) {
                                                    continue;
                                                }
                                                l2.bid.mediumAmount += other.bid.mediumAmount;
                                                l2.bid.superLargeAmount += other.bid.superLargeAmount;
                                                l2.bid.smallAmount += other.bid.smallAmount;
                                                l2.bid.largeAmount += other.bid.largeAmount;
                                            }
                                            // The merged list is shown in full; if the second
                                            // reply is not in default mode, this refresh draws
                                            // nothing.
                                            mTrendView.setTrendData(level2List, level2List.size());
                                        }
                                    }
                                });
                            } else {
                                // A null list is handed over with a size of 0.
                                mTrendView.setTrendData(level2List, level2List == null ? 0 : level2List.size());
                            }
                        }
                    }
                });
    }

    @Override
    public void stopRefreshData() {
        // This cancels by mType, the same key passed to requestHistory, and relies on initView
        // having created mMonitor.
        mMonitor.cancelRequest(mType);
    }

    public void setOtherData(UPMarketData otherData) {
        // The field is read when each history reply arrives, so merging applies from the next
        // reply on; setting null switches back to showing the single list.
        this.mOtherData = otherData;
    }

    @Override
    public void setData(UPMarketData data) {
        super.setData(data);
        if (data != null && mTrendView != null) {
            mTrendView.setData(data);
        }
        updateMainNetInTextView(data);
    }

    private void updateMainNetInTextView(UPMarketData data) {
        // Checking one of the four views is enough because initView binds all four together;
        // before that, the call does nothing.
        if (data != null && data.params != null && mMainNetIn10View != null) {
            final UPMarketData.Indicators info = data.params;
            // valueB through valueE go in order to the 3, 5, 10 and 20 views, and the same value
            // picks each view's text colour through getChangeColorByRate.
            mMainNetIn3View.setText(NumberFormatter.formatAmount(info.valueB));
            mMainNetIn5View.setText(NumberFormatter.formatAmount(info.valueC));
            mMainNetIn10View.setText(NumberFormatter.formatAmount(info.valueD));
            mMainNetIn20View.setText(NumberFormatter.formatAmount(info.valueE));

            mMainNetIn3View.setTextColor(MarketDataUtils.getChangeColorByRate(getContext(), info.valueB));
            mMainNetIn5View.setTextColor(MarketDataUtils.getChangeColorByRate(getContext(), info.valueC));
            mMainNetIn10View.setTextColor(MarketDataUtils.getChangeColorByRate(getContext(), info.valueD));
            mMainNetIn20View.setTextColor(MarketDataUtils.getChangeColorByRate(getContext(), info.valueE));
        }
    }

    private boolean isHistory() {
        // Only types 101 and 103 take the history path; any other type, including the default 100,
        // sends a single-code value of 100 and no count.
        return mType == 101 || mType == 103;
    }
}
