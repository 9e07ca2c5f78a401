/*
 * Builds the block page: a three-page fund-flow pager with a top-3 list per page, and three
 * expandable sections that each show up to six blocks in two rows of three cells. Data comes from
 * one MarketClient, and each request carries an integer tag (0..2 for sections, 100..102 for flow
 * pages) that cancelRequest later uses to stop it. Expanding a section starts its request and
 * collapsing cancels it, while startRefreshData refreshes the current flow page and every expanded
 * section. Section results are kept in mDataMap by section index so cell clicks open the stock
 * list over the drawn list.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.base.ui.viewpager.UPCirclePageIndicator;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.adapter.MarketBaseRecyclerAdapter;
import com.velrodor.market.adapter.MarketViewPagerAdapter;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.view.MarketBlockFlowTop3View;
import com.velrodor.market.view.MarketExpandableTitleView;
import com.velrodor.market.view.MarketHThreeChildView;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.RequestContext;
import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 大盘子tab-大盘行情板块界面
 *
 */
public class MarketHqBlockFragment extends MarketBaseFragment implements MarketExpandableTitleView.ExpandListener, MarketBaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {

    // 三大板块标题
    private String[] mTitles;
    /**
     * Section views are parallel arrays: index i of mTitleView, mFirstRowView and mSecondRowView
     * belongs to section i, matching mTitles[i] and mBlockType[i].
     */
    private MarketExpandableTitleView[] mTitleView;
    private MarketHThreeChildView[] mFirstRowView;
    private MarketHThreeChildView[] mSecondRowView;
    // 沪深股市行情点击参数
    private int[] mBlockType;

    //资金流show相关
    private static final int TAG_FLOW_INDUSTRY = 100;
    private static final int TAG_FLOW_CONCEPT = 101;
    private static final int TAG_FLOW_REGION = 102;
    /**
     * Flow page n uses request tag TAG_FLOW[n]; these values stay clear of the section tags 0..2,
     * so cancelling one kind of request never stops the other.
     */
    private final int[] TAG_FLOW = {TAG_FLOW_INDUSTRY, TAG_FLOW_CONCEPT, TAG_FLOW_REGION};
    private ViewPager mFlowViewPager;
    private UPCirclePageIndicator mFlowIndicator;
    /**
     * Current flow page 0..2; onPageSelected and stopRefreshData read it to cancel that page's
     * request.
     */
    private int mFlowCurrentPage;
    private View mFlowViewContainer;

    private MarketClient mMonitor;
    /**
     * Last non-empty result per section index; click listeners read it, so a click before any data
     * has arrived finds no entry and passes null.
     */
    private Map<Integer, List<UPMarketData>> mDataMap = new HashMap<>(3);

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_block_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_block_fragment_title);
    }

    @Override
    public void initView(View rootView) {
        mMonitor = new MarketClient(getContext());

        mFlowViewContainer = rootView.findViewById(R.id.up_market_flow_container);
        mFlowViewPager = (ViewPager) rootView.findViewById(R.id.up_market_flow_viewpager);
        mFlowIndicator = (UPCirclePageIndicator) rootView.findViewById(R.id.up_market_flow_indicator);

        initFlowTop3View();

        mTitleView = new MarketExpandableTitleView[]{(MarketExpandableTitleView) rootView.findViewById(R.id.up_market_industry_rise_title),
                (MarketExpandableTitleView) rootView.findViewById(R.id.up_market_concept_rise_title),
                (MarketExpandableTitleView) rootView.findViewById(R.id.up_market_region_rise_title)};
        mFirstRowView = new MarketHThreeChildView[]{(MarketHThreeChildView) rootView.findViewById(R.id.up_market_industry_rise_1),
                (MarketHThreeChildView) rootView.findViewById(R.id.up_market_concept_rise_1),
                (MarketHThreeChildView) rootView.findViewById(R.id.up_market_region_rise_1)};
        mSecondRowView = new MarketHThreeChildView[]{(MarketHThreeChildView) rootView.findViewById(R.id.up_market_industry_rise_2),
                (MarketHThreeChildView) rootView.findViewById(R.id.up_market_concept_rise_2),
                (MarketHThreeChildView) rootView.findViewById(R.id.up_market_region_rise_2)};
        // Each row view is tagged with its section index, which the click listeners read from a
        // clicked cell's parent; cell j in both rows gets j as its column value.
        for (int i = 0; i < mFirstRowView.length; i++) {
            MarketHThreeChildView firstRowView = mFirstRowView[i];
            firstRowView.setTag(i);
            firstRowView.initChildViews(3, false, true, false);
            MarketHThreeChildView secondRowView = mSecondRowView[i];
            secondRowView.setTag(i);
            secondRowView.initChildViews(3, false, true, false);
            for (int j = 0; j < 3; j++) {
                firstRowView.setChildClickListener(j, j, mFirstRowBlockClickListener);
                secondRowView.setChildClickListener(j, j, mSecondRowBlockClickListener);
            }
        }

        // Section i requests block type mBlockType[i], so sections 0, 1, 2 ask for types 1, 2, 3;
        // this must be set before any expand callback reaches startRefreshWithTag.
        mBlockType = new int[]{1, 2, 3};
        for (int i = 0; i < mTitles.length; i++) {
            mTitleView[i].setTitle(mTitles[i]);
            // Binds the first row with the section index i and this listener; onExpand and onClick
            // read their obj as such a section index.
            mTitleView[i].bindContentView(mFirstRowView[i], i, this);
        }

        setRefreshLayoutListener((UPRefreshLayout) rootView.findViewById(R.id.up_market_refresh_layout));
    }

    @Override
    public void onClick(Object obj, int value) {
        // 点击下拉部分，跳转到板块界面
        if (obj != null) {
            // obj is read as a section index; index 1 opens the block list for type mBlockType[1],
            // which is 2.
            int index = (Integer) obj;
            MarketNavigator.openBlockList(getContext(), mBlockType[index]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitles = getResources().getStringArray(MarketResIds.up_market_block_titles);
    }

    @Override
    public void onExpand(Object obj, boolean expand) {
        if (obj != null) {
            int index = (Integer) obj;
            // Expanding requests the section's blocks under tag index and shows both rows;
            // collapsing cancels that tag and hides the rows.
            if (expand) {
                // 展开，请求数据，展示view
                startRefreshWithTag(index);
                mFirstRowView[index].setVisibility(View.VISIBLE);
                mSecondRowView[index].setVisibility(View.VISIBLE);
            } else {
                // 收起，停止请求数据，隐藏view
                stopRefreshWithTag(index);
                mFirstRowView[index].setVisibility(View.GONE);
                mSecondRowView[index].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(ArrayList<UPMarketData> data, int index) {
        MarketNavigator.openStockList(getContext(), data, index);
    }

    @Override
    public void startRefreshData(int delay) {
        startRefreshFlowTop3(mFlowCurrentPage);

        // Flow replies do not stop the pull-to-refresh indicator, only section replies do, so with
        // no section expanded the indicator is stopped here at once.
        boolean hasExpanded = false;
        for (int i = 0; i < mTitleView.length; i++) {
            if (mTitleView[i].isExpanded()) {
                startRefreshWithTag(i);
                hasExpanded = true;
            }
        }
        if (!hasExpanded) {
            stopRefreshLayout();
        }
    }

    @Override
    public void stopRefreshData() {
        // Cancels the current flow page's request and all three section tags, whether or not each
        // section is expanded.
        stopRefreshWithTag(TAG_FLOW[mFlowCurrentPage]);
        for (int i = 0; i < mTitleView.length; i++) {
            stopRefreshWithTag(i);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_flow_top3_more) {
            // The tag is one of the TAG_FLOW values set in initFlowTop3View; 101, for example,
            // opens the concept fund flow.
            int position = (Integer) v.getTag();
            if (position == TAG_FLOW_INDUSTRY) {
                UPRouter.openFundFlow(getContext(), "industry");
            } else if (position == TAG_FLOW_CONCEPT) {
                UPRouter.openFundFlow(getContext(), "concept");
            } else if (position == TAG_FLOW_REGION) {
                UPRouter.openFundFlow(getContext(), "region");
            }
        }
    }

    private void initFlowTop3View() {
        String[] titles = getResources().getStringArray(MarketResIds.up_market_block_flow_top3_title);

        ArrayList<View> viewList = new ArrayList<>();
        // One page per flow type: the page is tagged with n so a later reply can find it, and its
        // more button with TAG_FLOW[n] so onClick can map it to a route.
        for (int n = 0; n < 3; n++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.up_market_block_flow_top3_item, null);
            TextView titleView = (TextView) view.findViewById(R.id.up_market_flow_top3_title);
            titleView.setText(titles[n]);
            View textView = view.findViewById(R.id.up_market_flow_top3_more);
            textView.setTag(TAG_FLOW[n]);
            textView.setOnClickListener(this);
            view.setTag(n);
            viewList.add(view);
        }
        MarketViewPagerAdapter marketViewPagerAdapter = new MarketViewPagerAdapter(viewList);
        mFlowViewPager.setAdapter(marketViewPagerAdapter);
        mFlowViewPager.setCurrentItem(mFlowCurrentPage);
        mFlowViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Do nothing
            }

            @Override
            public void onPageSelected(int position) {
                // Order matters: the old page's tag is cancelled while mFlowCurrentPage still
                // points at it, then the new page is requested and recorded.
                stopRefreshWithTag(TAG_FLOW[mFlowCurrentPage]);
                startRefreshFlowTop3(position);
                mFlowCurrentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Do nothing
            }
        });
        mFlowIndicator.setViewPager(mFlowViewPager);
    }

    private void startRefreshFlowTop3(final int page) {
        // 资金流区域隐藏时不请求
        if (mFlowViewContainer.getVisibility() == View.GONE) {
            return;
        }
        // Page n maps to tag TAG_FLOW[n] and single code n+1, so page 2 gives tag 102 and code 3,
        // each asking for three entries.
        final int position = TAG_FLOW[page];
        RequestContext context = new RequestContext();
        context.setCount(3);
        if (position == TAG_FLOW_INDUSTRY) {
            context.setSingleCode(1);
        } else if (position == TAG_FLOW_CONCEPT) {
            context.setSingleCode(2);
        } else if (position == TAG_FLOW_REGION) {
            context.setSingleCode(3);
        }
        mMonitor.requestStockInfo(position, context, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // Replies not in default mode are dropped without touching the view.
                if (!result.isDefaultMode()) {
                    return;
                }
                if (mFlowViewPager != null) {
                    // The page is found by the page number captured at request time, so a reply
                    // lands on its own page even after a swipe; a page the pager no longer holds
                    // is skipped.
                    View fragmentView = mFlowViewPager.findViewWithTag(page);
                    if (fragmentView != null) {
                        MarketBlockFlowTop3View view = (MarketBlockFlowTop3View) fragmentView.findViewById(R.id.up_market_flow_top3_view);
                        view.setData(result.getFundQuotes());
                    }
                }
            }
        });
    }

    // 添加三大板块首行的点击事件
    private View.OnClickListener mFirstRowBlockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cell's column and the parent's section index pick the entry, so column 2 of
            // section 1 opens the stock list of mDataMap's section 1 at position 2.
            int blockPosition = (Integer) v.getTag();
            View blockParent = (View) v.getParent();
            Integer blockType = (Integer) blockParent.getTag();
            MarketNavigator.openStockList(getContext(), (ArrayList<UPMarketData>) mDataMap.get(blockType), blockPosition);
        }
    };

    // 添加三大板块次行的点击事件
    private View.OnClickListener mSecondRowBlockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Second-row cells follow the first three entries, so column 1 here maps to list
            // position 4.
            int blockPosition = (Integer) v.getTag() + 3;
            View blockParent = (View) v.getParent();
            Integer blockType = (Integer) blockParent.getTag();
            MarketNavigator.openStockList(getContext(), (ArrayList<UPMarketData>) mDataMap.get(blockType), blockPosition);
        }
    };

    // 根据不同的 Tag 开启不同的监控
    private void startRefreshWithTag(final int tag) {
        // Asks for six entries of the section's block type in descending order, enough for two
        // rows of three; the tag is the section index that stopRefreshWithTag uses again.
        RequestContext context = new RequestContext(0
                , null);
        context.setSingleCode(mBlockType[tag]);
        context.setStartIndex(1);
        context.setEndIndex(2);
        context.setCount(6);
        context.setDescending(true);
        mMonitor.requestTimeShare(tag, context, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    setData(tag, result.getMarketData());
                }
                // The refresh indicator is stopped on every reply, including non-default-mode ones
                // that draw nothing.
                stopRefreshLayout();
            }
        });
    }

    // 根据不同的 Tag 停止对应的监控
    private void stopRefreshWithTag(int tag) {
        mMonitor.cancelRequest(tag);
    }

    // 添加头部数据
    private void setData(int tag, List<UPMarketData> dataList) {
        // A null or empty result keeps the earlier list and cells as they are.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        mDataMap.put(tag, dataList);
        // Lists under three items fill only the first row; otherwise items 0..2 go to the first
        // row and the rest to the second, so six items split 3 and 3 and four split 3 and 1.
        if (dataList.size() < 3) {
            setData(dataList.subList(0, dataList.size()), mFirstRowView[tag]);
        } else {
            setData(dataList.subList(0, 3), mFirstRowView[tag]);
            setData(dataList.subList(3, dataList.size()), mSecondRowView[tag]);
        }
    }

    private void setData(List<UPMarketData> data, MarketHThreeChildView verticalView) {
        // Stops at the smaller of the cell count and the list size, so cells beyond the list and
        // cells for null entries keep their earlier text.
        for (int i = 0; i < verticalView.getChildViewCount() && i < data.size(); i++) {
            UPMarketData quote = data.get(i);
            if (quote == null) {
                continue;
            }
            // Cell layout: 0 name, 1 change percentage colored by the change, 2 remark2, 3 a
            // percentage from low, high and open colored by rawHigh; empty text fields show "--".
            verticalView.setChildText(i, 0, TextUtils.isEmpty(quote.name) ? "--" : quote.name);
            verticalView.setChildText(i, 1, MarketUtils.formatChangePercent(quote.changeRatio, quote.change));
            verticalView.setChildTextColor(i, 1, quote.change);
            verticalView.setChildText(i, 2, TextUtils.isEmpty(quote.remark2) ? "--" : quote.remark2);
            verticalView.setChildText(i, 3, MarketUtils.formatPercentOrDash(quote.rawLow, quote.rawHigh, quote.rawOpen));
            verticalView.setChildTextColor(i, 3, quote.rawHigh);
            NumberFormatter.format(quote.change, quote.precision, true);
        }
    }
}
