/*
 * Shows a US-market quote page: a row of index cells on top and four collapsible rise/fall lists
 * below, each list fed by its own tagged request on one MarketClient. onCreate loads the index
 * list and titles from resources, and initView builds the views and wires each title so that
 * expanding or collapsing it starts or cancels the request whose tag is its array position.
 * startRefreshData requests the indexes under TAG_INDEX and refreshes only the expanded lists,
 * while stopRefreshData cancels every tag. mTitleView, mListView, mAdapter, mReqType and mRiseType
 * are parallel arrays indexed by that same position, and an explanation dialog is shown once the
 * fragment is active.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketSettings;
import com.velrodor.market.R;
import com.velrodor.market.adapter.MarketBaseRecyclerAdapter;
import com.velrodor.market.adapter.MarketRiseFallListAdapter;
import com.velrodor.market.indicator.MarketDataUtil;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.view.MarketExpandableTitleView;
import com.velrodor.market.view.MarketHThreeChildView;
import com.velrodor.market.view.MarketVFullyListView;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.QuoteBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情页面：美股
 */
public class MarketHqUSFragment extends MarketBaseFragment implements MarketExpandableTitleView.ExpandListener, MarketBaseRecyclerAdapter.OnItemClickListener {

    /**
     * Request tag for the index quotes, kept apart from the list tags 0 to 3 so cancelling one
     * never cancels the other.
     */
    private static final int TAG_INDEX = 100;

    /**
     * Index entries in display order; cell i and click tag i both refer to position i, and
     * setIndexData replaces entries in place with fresh quotes.
     */
    private ArrayList<UPMarketData> mIndexDataList;
    private String[] mTitles;
    /**
     * One client serves every request here, and each request and cancel is keyed by tag.
     */
    private MarketClient mMonitor;

    private MarketExpandableTitleView[] mTitleView;
    private MarketVFullyListView[] mListView;
    private MarketHThreeChildView mIndexContent;
    private MarketRiseFallListAdapter[] mAdapter;
    /**
     * Per-list request code and direction, parallel to mTitleView by position; initListView sets
     * the values.
     */
    private int[] mReqType;
    private boolean[] mRiseType;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_us_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_us_fragment_title);
    }

    @Override
    public void initView(View rootView) {
        // The client must exist before any expand callback or refresh, since both call into it.
        mMonitor = new MarketClient(getContext());
        initIndexView(rootView);
        initListView(rootView);
        setRefreshLayoutListener((UPRefreshLayout) rootView.findViewById(R.id.up_market_refresh_layout));
        // showDialogIfNecessary checks the active flag itself, so here it only shows the dialog if
        // the fragment is already active; onActive covers the later case.
        showDialogIfNecessary();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView, so the index list and titles are ready when the views are built;
        // the three arrays are matched by position and the trailing 5 is passed through to
        // buildDataFromIds.
        mIndexDataList = MarketDataUtil.buildDataFromIds(getResources().getIntArray(R.array.up_market_us_index_setCodes),
                getResources().getStringArray(R.array.up_market_us_index_codes),
                getResources().getStringArray(R.array.up_market_us_index_names), 5);
        mTitles = getResources().getStringArray(R.array.up_market_us_titles);
    }

    @Override
    public void onExpand(Object data, boolean isExpand) {
        // The data is the position given to setExpandTarget in initListView, so it selects the
        // list tag; collapsing cancels that list's request so a hidden list stops updating.
        if(data != null) {
            int index = (Integer)data;
            if(isExpand) {
                startRefreshWithTag(index);
            } else {
                stopRefreshWithTag(index);
            }
        }
    }

    @Override
    public void onClick(Object data, int position) {
        if(data != null) {
            int index = (Integer)data;
            // Opens the full ranking for this block with the same direction, request code and
            // title the short list uses.
            MarketNavigator.openRiseFallList(getContext(), mRiseType[index], mReqType[index], mTitles[index]);
        }
    }

    @Override
    public void onItemClick(ArrayList<UPMarketData> data, int index) {
        // Opens the stock list with the whole list and the tapped index.
        MarketNavigator.openStockList(getContext(), data, index);
    }

    @Override
    public void startRefreshData(int type) {
        startRefreshIndexData();
        // Collapsed lists are skipped and only start later through onExpand, so no request runs
        // for a hidden list.
        for(int i = 0; i < mTitleView.length; i++) {
            if(mTitleView[i].isExpanded()) {
                startRefreshWithTag(i);
            }
        }
    }

    @Override
    public void stopRefreshData() {
        stopRefreshIndexData();
        // Every list tag is cancelled regardless of expansion, so no list keeps updating after
        // refresh stops.
        for(int i = 0; i < mTitleView.length; i++) {
            stopRefreshWithTag(i);
        }
    }

    @Override
    public void onActive() {
        super.onActive();
        showDialogIfNecessary();
    }

    private View.OnClickListener mIndexClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the Integer position set in initIndexView, so it indexes mIndexDataList
            // directly.
            int index = (Integer)view.getTag();
            MarketNavigator.openStockList(getContext(), mIndexDataList, index);
        }
    };

    private void initIndexView(View rootView) {
        mIndexContent = (MarketHThreeChildView) rootView.findViewById(R.id.up_market_index_content);
        // One cell per index entry; until data arrives each cell shows only its code.
        mIndexContent.setItemCount(mIndexDataList.size(), true);
        for(int i = 0; i < mIndexDataList.size(); i++) {
            mIndexContent.setItemText(i, 0, mIndexDataList.get(i).code);
            mIndexContent.setItemClick(i, Integer.valueOf(i), mIndexClickListener);
        }
    }

    private void initListView(View rootView) {
        mTitleView = new MarketExpandableTitleView[] {
                (MarketExpandableTitleView) rootView.findViewById(R.id.up_market_zgg_rise_title),
                (MarketExpandableTitleView) rootView.findViewById(R.id.up_market_zgg_fall_title),
                (MarketExpandableTitleView) rootView.findViewById(R.id.up_market_bp500_rise_title),
                (MarketExpandableTitleView) rootView.findViewById(R.id.up_market_bp500_fall_title),
        };
        mListView = new MarketVFullyListView[] {
                (MarketVFullyListView) rootView.findViewById(R.id.up_market_zgg_rise_list),
                (MarketVFullyListView) rootView.findViewById(R.id.up_market_zgg_fall_list),
                (MarketVFullyListView) rootView.findViewById(R.id.up_market_bp500_rise_list),
                (MarketVFullyListView) rootView.findViewById(R.id.up_market_bp500_fall_list)
        };
        // Positions 0 and 1 share request code 7 and positions 2 and 3 share 8; mRiseType then
        // separates each pair, so position 1 pairs code 7 with false.
        mReqType = new int[] {
                7,
                7,
                8,
                8
        };
        mRiseType = new boolean[] {
                true,
                false,
                true,
                false
        };

        mAdapter = new MarketRiseFallListAdapter[mListView.length];
        // The loop runs over mTitles, so the title resource must not list more entries than the
        // four views; fewer would leave the extra views without title, adapter or listener.
        for(int i = 0; i < mTitles.length; i++) {
            mTitleView[i].setTitle(mTitles[i]);
            // The position is the data handed back to onExpand and onClick, tying each title to
            // its list and its request tag.
            mTitleView[i].setExpandTarget(mListView[i], i, this);
            mAdapter[i] = new MarketRiseFallListAdapter(getContext());
            mAdapter[i].setOnItemClickListener(this);
            mListView[i].setAdapter(mAdapter[i]);
        }
    }

    private void startRefreshIndexData() {
        MarketParams params = new MarketParams();
        // All index codes go into one request, so the indexes refresh together under a single tag.
        params.setDescending(true);
        for(int i = 0; i < mIndexDataList.size(); i++) {
            params.addCode(mIndexDataList.get(i).market, mIndexDataList.get(i).code);
        }
        mMonitor.requestKline(TAG_INDEX, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    setIndexData(result.getMarketData());
                }
                // The refresh spinner is stopped whatever the result mode, so it does not stay on
                // a non-default result.
                stopRefreshLayout();
            }
        });
    }

    private void stopRefreshIndexData() {
        mMonitor.cancelRequest(TAG_INDEX);
    }

    private void startRefreshWithTag(final int index) {
        // Each list asks for five rows in descending order; the end index is 2 for a rising list
        // and 1 for a falling one, so position 2 sends code 8 with end index 2 while position 3
        // sends code 8 with end index 1.
        MarketParams params = new MarketParams(15, null);
        params.setSingleCode(mReqType[index]);
        params.setStartIndex(1);
        params.setEndIndex(mRiseType[index] ? 2 : 1);
        params.setCount(5);
        params.setDescending(true);
        // The list position doubles as the request tag, matching stopRefreshWithTag, and the final
        // index is captured so the callback fills the right list.
        mMonitor.requestTimeShare(index, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    setData(index, result.getMarketData());
                }
            }
        });
    }

    private void stopRefreshWithTag(int tag) {
        mMonitor.cancelRequest(tag);
    }

    private void setIndexData(List<UPMarketData> data) {
        // A null result leaves every cell unchanged.
        if (data == null) return;

        // Quotes are matched back by code, so a missing index just keeps its previous cell text
        // instead of shifting the others.
        for (int i = 0; i < mIndexDataList.size(); i++) {
            QuoteBase quote = MarketDataUtil.findByCode(data, mIndexDataList.get(i).code);
            if (quote != null) {
                ((ArrayList) mIndexDataList).set(i, quote);
                mIndexContent.setItemText(i, 0, quote.code);
                mIndexContent.setItemText(i, 1, NumberFormatter.format(quote.price, quote.type));
                mIndexContent.setItemText(i, 2, NumberFormatter.formatSigned(quote.high, quote.type, true));
                mIndexContent.setItemText(i, 3, MarketUtils.formatChangePercent(quote.low, quote.high));
                mIndexContent.setItemTextColor(i, 1, quote.high);
                mIndexContent.setItemTextColor(i, 2, quote.high);
                mIndexContent.setItemTextColor(i, 3, quote.high);
                mIndexContent.setItemChangeState(i, quote.high);
            }
        }
    }

    private void setData(int tag, List<UPMarketData> data) {
        // Null and empty both show the empty state, and the adapter is given the data in either
        // case.
        if (data == null || data.isEmpty()) {
            mListView[tag].showEmpty();
        } else {
            mListView[tag].showContent();
        }
        mAdapter[tag].setData(data);
    }

    private void showDialogIfNecessary() {
        // Needs the fragment active and attached; the flag is written right after showing, so
        // later calls skip the dialog while the setting stays set.
        if (mIsActiveState && getContext() != null && !MarketSettings.isUsHqExplained(getContext())) {
            MessageDialog dialog = new MessageDialog(getContext());
            dialog.setMessage(getString(R.string.up_market_us_hq_explain_message));
            dialog.setPositiveButton(getString(R.string.up_market_i_got_it), null);
            dialog.setCancelable(false);
            dialog.show();
            MarketSettings.setUsHqExplained(getContext(), true);
        }
    }
}
