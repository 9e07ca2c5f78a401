/*
 * Builds and keeps live a market overview screen: a pager of index quotes, an up/down/flat
 * statistics bar, two money-inflow figures, a ranked list of five blocks under three radio tabs,
 * config-driven scene icons and two embedded child fragments. initView wires every section, then
 * startRefreshData starts the polls and stopRefreshData ends them; each poll's callback writes
 * straight into its views. Quotes, block ranks and one money figure share a single MarketClient
 * and are keyed by the TAG constants. The statistics poll runs on a PollManager, and the other
 * money figure re-polls itself through a main-looper Handler. The index list loads from
 * preferences in onCreate and is replaced by a local broadcast, after which onStart rebuilds the
 * pager.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.base.ui.viewpager.UPCirclePageIndicator;
import com.velrodor.base.ui.widget.UPStateTextView;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.market.data.poll.MarketResultCallback;
import com.velrodor.common.market.data.poll.PollManager;
import com.velrodor.common.market.data.poll.PollRequest;
import com.velrodor.common.market.data.trend.entity.MarketSummaryData;
import com.velrodor.common.market.indexView.UPHSStatisticsContainer;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.widget.ShadowHelper;
import com.velrodor.foundation.image.loader.ImageLoader;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.R;
import com.velrodor.market.adapter.MarketBaseRecyclerAdapter;
import com.velrodor.market.adapter.MarketViewPagerAdapter;
import com.velrodor.market.grail.GrailDataLoader;
import com.velrodor.market.grail.GrailResult;
import com.velrodor.market.grail.flow.CapitalFlowAmount;
import com.velrodor.market.hq.MarketIndexEditActivity;
import com.velrodor.market.hq.fragment.abnormal.MarketHqHSAbnormalMainFragment;
import com.velrodor.market.indicator.MarketDataUtil;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.indicator.PrefUtils;
import com.velrodor.market.list.MarketListFragment;
import com.velrodor.market.view.TripleColumnLayout;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.QuoteBase;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.sdk.service.config.ConfigCallback;
import com.velrodor.sdk.service.config.ConfigManager;
import com.velrodor.sdk.service.config.UPConfigIconInfo;
import com.velrodor.sdk.service.config.UPConfigIconList;
import com.velrodor.sdk.user.entity.UPUserInfo;
import com.velrodor.user.api.UserApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 沪深行情界面
 *
 */
public class MarketHqHSFragment extends MarketBaseFragment implements MarketBaseRecyclerAdapter.OnItemClickListener, View.OnClickListener, Handler.Callback {

    /**
     * The TAG values double as request keys. TAG_INDEX, the three block tags and TAG_SHSZ_MONEY
     * key requests on mMonitor, TAG_ZDFB keys mTrendMonitor, and TAG_HSGT is a Handler message
     * code. Values on the same MarketClient must stay distinct, or cancelRequest on one would stop
     * another.
     */
    private static final int TAG_INDEX = 0;
    private static final int TAG_BLOCK_ZDF = 1;
    private static final int TAG_BLOCK_ZJLR = 2;
    private static final int TAG_BLOCK_5RZDF = 3;
    private static final int TAG_ZDFB = 4;
    private static final int TAG_SHSZ_MONEY = 5;
    private static final int TAG_HSGT = 6;
    /**
     * Poll period in milliseconds, used both for the PollManager and for the delay before each
     * HSGT re-request.
     */
    public static final int INTERVAL_REFRESH = 3000;

    private UPHSStatisticsContainer mStatisticsContainer;

    private ViewPager mIndexViewPager;
    private UPCirclePageIndicator mIndexIndicator;

    private TextView mSHSZMoneyInflowView;
    private TextView mHSGTMoneyInflowView;
    private TextView mMarketXGZX;
    private TextView mMarketLHB;
    private TextView mMarketZDFX;
    private TextView mMarketZJLX;
    private LinearLayout mMarketSceneLayout;
    private View mMarketSceneContainer;

    private RadioGroup mBlockGroupView;
    /**
     * Tag of the block rank request now running. startRefreshBlockData cancels it before
     * switching, and its callback drops results for any other tag.
     */
    private int mCurrBlockTag = TAG_BLOCK_ZDF;
    /**
     * The row view lists hold one TextView per block row, in the same order as the layouts tagged
     * 0 to 4 in initBlockView, so index i in each list is the same row.
     */
    private ArrayList<TextView> mBlockNameViews;
    private ArrayList<TextView> mBlockZdfViews;

    private ArrayList<TextView> mBlockHeadNameViews;
    private ArrayList<TextView> mBlockHeadZdfViews;

    private MarketClient mMonitor;
    private PollManager mTrendMonitor;

    private Handler mHandler;

    /**
     * Last rank list received for each block tab, kept so a row click can open the list behind the
     * tab that is checked at that moment; null until that tab's first result.
     */
    private ArrayList<UPMarketData> mBlockZdfDataList;
    private ArrayList<UPMarketData> mBlockZjlrDataList;
    private ArrayList<UPMarketData> mBlock5rzdfDataList;

    /**
     * Maps each block radio button id to its TAG, so the checked button decides both the request
     * and which stored list a click uses.
     */
    private Map<Integer, Integer> mBlockGroupMap;

    private MarketListFragment mListFragment;

    private MarketHqHSAbnormalMainFragment mAbnormalMainFragment;

    /**
     * Index items shown in the pager, in display order; setIndexData replaces entries in place
     * with fresh quotes, and a local broadcast swaps in a whole new list.
     */
    private ArrayList<UPMarketData> mIndexDataList;

    /**
     * Set when a new index list arrives by broadcast; onStart clears it and rebuilds the pager, so
     * the rebuild waits until the fragment starts again.
     */
    private boolean reInitIndexView;

    private View.OnClickListener mIndexClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the item's position in mIndexDataList, set by setChildTagAndClick in
            // initIndexView.
            int pos = (int) v.getTag();
            MarketNavigator.openStockList(getContext(), mIndexDataList, pos);
        }
    };

    private RadioGroup.OnCheckedChangeListener mBlockGroupChangedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Every block tab change goes on to startRefreshBlockData, which reads the newly
            // checked button itself rather than using checkedId.
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                RadioButton rb = (RadioButton) group.getChildAt(i);
            }

            // 开始刷新板块数据
            startRefreshBlockData();
        }
    };

    private View.OnClickListener mBlockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.up_market_hot_block_section) {
                // 板块区域
                MarketNavigator.openBlockList(getContext(), 4);
            } else {
                // Unboxing the map value needs one of the three mapped radio buttons to be checked
                // when a more button or row is clicked.
                int currTag = mBlockGroupMap.get(mBlockGroupView.getCheckedRadioButtonId());
                if (id == R.id.up_market_hot_block_more) {
                    // 板块右上按钮的按钮
                    if (currTag == TAG_BLOCK_ZJLR) {
                        startMoneyFlowActivity();
                    } else {
                        MarketNavigator.openBlockList(getContext(), 4);
                    }
                } else if (id == R.id.up_market_bolck_layout_1 || id == R.id.up_market_bolck_layout_2
                        || id == R.id.up_market_bolck_layout_3 || id == R.id.up_market_bolck_layout_4
                        || id == R.id.up_market_bolck_layout_5) {
                    // 板块item
                    ArrayList<UPMarketData> list;
                    // Tags other than TAG_BLOCK_ZJLR and TAG_BLOCK_5RZDF fall back to the
                    // TAG_BLOCK_ZDF list, matching setBlockData's storage.
                    if (currTag == TAG_BLOCK_ZJLR) {
                        list = mBlockZjlrDataList;
                    } else if (currTag == TAG_BLOCK_5RZDF) {
                        list = mBlock5rzdfDataList;
                    } else {
                        list = mBlockZdfDataList;
                    }
                    int pos = (int) v.getTag();
                    // The list is null before that tab's first result and may hold fewer than five
                    // items, so the row tag is checked against its size.
                    if (list != null && !list.isEmpty() && pos < list.size()) {
                        MarketNavigator.openStockList(getContext(), list, pos);
                    }
                }
            }
        }
    };

    private View.OnClickListener mStatisticsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UrlRouter.open(getContext(), "http://stats.example/trend/");
        }
    };


    private View.OnClickListener mIndexEditViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hands the current index list to the edit screen as a parcelable list extra under
            // "data".
            Intent intent = new Intent(getContext(), MarketIndexEditActivity.class);
            intent.putParcelableArrayListExtra("data", mIndexDataList);
            startActivity(intent);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved index list is kept as three parallel comma-separated strings: set codes, codes
        // and names. An empty set-code string selects the defaults from resource arrays.
        String indexSetCodes = (String) PrefUtils.getSharedValue(getContext(), "DATA_MARKET", "INDEX_SETCODES", "");
        if (TextUtils.isEmpty(indexSetCodes)) {
            mIndexDataList = MarketDataUtil.buildDataFromIds(getResources().getIntArray(R.array.up_market_hs_index_setCodes), getResources().getStringArray(R.array.up_market_hs_index_codes), getResources().getStringArray(R.array.up_market_hs_index_names), 5);
        } else {
            String[] indexSetCodeArray = indexSetCodes.split(",");
            int[] setCodes = new int[indexSetCodeArray.length];
            try {
                // A token that fails to parse ends the loop early; slots that were not filled keep
                // their default 0.
                for (int i = 0; i < indexSetCodeArray.length; i++) {
                    setCodes[i] = Integer.parseInt(indexSetCodeArray[i]);
                }
            } catch (Exception e) {
            }
            String[] indexCodes = ((String)PrefUtils.getSharedValue(getContext(), "DATA_MARKET", "KEY_CODES", "")).split(",");
            String[] indexNames = ((String)PrefUtils.getSharedValue(getContext(), "DATA_MARKET", "KEY_NAMES", "")).split(",");
                    mIndexDataList = MarketDataUtil.buildDataFromIds(setCodes, indexCodes, indexNames, 5);
        }
        // Registered here and removed in onDestroy, so index changes are heard even while the view
        // is stopped.
        registerLocalReceiver(getContext(), "ACTION_INDEX_CHANGED");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterLocalReceiver(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds only after a broadcast replaced mIndexDataList; the flag is cleared first so
        // the rebuild happens once.
        if(reInitIndexView){
            reInitIndexView = false;
            initIndexView();
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_hs_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_hs_fragment_title);
    }

    @Override
    public void initView(View rootView) {
        // The Handler runs on the main looper with this fragment as its callback, so HSGT requests
        // and their views are handled on the UI thread.
        mHandler = new Handler(Looper.getMainLooper(), this);
        mMonitor = new MarketClient(getContext());
        mTrendMonitor = new PollManager(getContext(), INTERVAL_REFRESH);
        mIndexViewPager = rootView.findViewById(R.id.up_market_index_viewpager);
        mIndexIndicator = rootView.findViewById(R.id.up_market_index_indicator);
        // The pager builds first from mIndexDataList, which onCreate has already filled; the child
        // fragments are attached last with the current active state.
        initIndexView();
        initStatisticsView(rootView);
        initMoneyInflowsView(rootView);
        initSceneView(rootView);
        initAbnormalView(rootView);
        initBlockView(rootView);
        initListFragment();
        setRefreshLayoutListener((UPRefreshLayout) rootView.findViewById(R.id.up_market_refresh_layout));
    }

    private void initStatisticsView(View rootView) {
        mStatisticsContainer = rootView.findViewById(R.id.up_market_hs_statistics_container);
        mStatisticsContainer.setOnClickListener(mStatisticsClickListener);
    }

    private void initMoneyInflowsView(View rootView) {
        mSHSZMoneyInflowView = rootView.findViewById(R.id.up_market_money_inflow_hs);
        mHSGTMoneyInflowView = rootView.findViewById(R.id.up_market_money_inflow_hsgt);
    }

    private void initIndexView() {
        final int pageSize = 3;
        // 最后一页总是保留，用于放置编辑入口
        final int pageCount = (mIndexDataList.size() + pageSize) / pageSize;
        ArrayList<View> pageViews = new ArrayList<>();
        TripleColumnLayout layout;
        for (int i = 0; i < pageCount; i++) {
            layout = new TripleColumnLayout(getContext());
            int itemCount;
            if(i == pageCount - 1){
                // Only the last page receives the edit click listener, and its item count is
                // whatever remains after the full pages.
                itemCount = mIndexDataList.size() - i * pageSize;
                layout.setOnEditViewClickListener(mIndexEditViewClickListener);
            }else{
                itemCount = pageSize;
            }
            layout.addChildren(itemCount, true);
            // The page's position, read back in setIndexData: the pager holds its pages in the
            // order they were attached, not in page order.
            layout.setTag(i);
            for (int j = 0; j < itemCount; j++) {
                // Global position in mIndexDataList. Page 1, child 2 gives 1 * 3 + 2 = 5, the
                // sixth item.
                int pos = i * pageSize + j;
                layout.setChildText(j, 0, mIndexDataList.get(pos).name);
                layout.setChildTagAndClick(j, pos, mIndexClickListener);
            }
            pageViews.add(layout);
        }

        MarketViewPagerAdapter adapter = new MarketViewPagerAdapter(pageViews);
        // Setting a new adapter replaces all pages, which is how a broadcast list change is shown;
        // the indicator is re-bound and starts at page 0.
        mIndexViewPager.setAdapter(adapter);
        mIndexIndicator.setViewPager(mIndexViewPager, 0);
    }

    private void initSceneView(View rootView) {
        rootView.findViewById(R.id.up_market_hs_znxg_layout).setOnClickListener(this);

        mMarketXGZX = rootView.findViewById(R.id.up_market_hs_xgzx);
        mMarketXGZX.setOnClickListener(this);
        mMarketLHB = rootView.findViewById(R.id.up_market_hs_lhb);
        mMarketLHB.setOnClickListener(this);
        mMarketZDFX = rootView.findViewById(R.id.up_market_hs_zdfx);
        mMarketZDFX.setOnClickListener(this);
        mMarketZJLX = rootView.findViewById(R.id.up_market_hs_zjlx);
        mMarketZJLX.setOnClickListener(this);

        rootView.findViewById(R.id.up_market_scene_more).setOnClickListener(this);
        rootView.findViewById(R.id.up_market_hs_znzg).setOnClickListener(this);
        rootView.findViewById(R.id.up_market_hs_zntc).setOnClickListener(this);
        rootView.findViewById(R.id.up_market_hs_znkx).setOnClickListener(this);

        mMarketSceneLayout = (LinearLayout) rootView.findViewById(R.id.up_market_scene_layout);

        mMarketSceneContainer = rootView.findViewById(R.id.up_market_hs_scene_container);
        // Hidden until onResume's config request succeeds with icons.
        mMarketSceneContainer.setVisibility(View.GONE);

    }

    private void initAbnormalView(View rootView) {
        // Below API 16 the abnormal section is hidden and mAbnormalMainFragment stays null; the
        // refresh methods check for null before using it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // API 16 以下系统不显示
            mRootView.findViewById(R.id.up_market_hs_abnormal_container).setVisibility(View.GONE);
        } else {
            // 异动及异动界面
            mAbnormalMainFragment = MarketHqHSAbnormalMainFragment.newInstance();
            // The child takes the parent's current active state before it is attached, and later
            // changes arrive through startRefreshFragments and stopRefreshFragments.
            mAbnormalMainFragment.setActiveState(mIsActiveState);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.up_market_hs_abnormal_container, mAbnormalMainFragment);
            transaction.commit();
        }
    }

    private void initBlockView(View rootView) {
        // 板块
        rootView.findViewById(R.id.up_market_hot_block_section).setOnClickListener(mBlockClickListener);
        mBlockGroupView = rootView.findViewById(R.id.up_market_hot_block_group);
        mBlockGroupView.setOnCheckedChangeListener(mBlockGroupChangedListener);

        // The three radio ids map to the three block tags that startRefreshBlockData and the click
        // listener read back.
        mBlockGroupMap = new HashMap<>(3);
        mBlockGroupMap.put(R.id.up_market_block_zdf, TAG_BLOCK_ZDF);
        mBlockGroupMap.put(R.id.up_market_block_zjlr, TAG_BLOCK_ZJLR);
        mBlockGroupMap.put(R.id.up_market_block_5rzdf, TAG_BLOCK_5RZDF);

        int[] blockLayoutIds = new int[] {
                R.id.up_market_bolck_layout_1,
                R.id.up_market_bolck_layout_2,
                R.id.up_market_bolck_layout_3,
                R.id.up_market_bolck_layout_4,
                R.id.up_market_bolck_layout_5
        };

        int[] blockNameIds = new int[] { R.id.up_market_bolck_name_1, R.id.up_market_bolck_name_2, R.id.up_market_bolck_name_3,
                R.id.up_market_bolck_name_4, R.id.up_market_bolck_name_5 };

        int[] blockZdfIds = new int[] { R.id.up_market_bolck_zdf_1, R.id.up_market_bolck_zdf_2, R.id.up_market_bolck_zdf_3, R.id.up_market_bolck_zdf_4, R.id.up_market_bolck_zdf_5 };

        int[] blockHeadNameIds = new int[] { R.id.up_market_bolck_headname_1, R.id.up_market_bolck_headname_2, R.id.up_market_bolck_headname_3, R.id.up_market_bolck_headname_4, R.id.up_market_bolck_headname_5 };

        int[] blockHeadZdfIds = new int[] { R.id.up_market_bolck_headzdf_1, R.id.up_market_bolck_headzdf_2, R.id.up_market_bolck_headzdf_3, R.id.up_market_bolck_headzdf_4,
                R.id.up_market_bolck_headzdf_5 };

        mBlockNameViews = new ArrayList<>(blockLayoutIds.length);
        mBlockZdfViews = new ArrayList<>(blockLayoutIds.length);
        mBlockHeadNameViews = new ArrayList<>(blockLayoutIds.length);
        mBlockHeadZdfViews = new ArrayList<>(blockLayoutIds.length);
        for (int i = 0; i < blockLayoutIds.length; i++) {
            View view = rootView.findViewById(blockLayoutIds[i]);
            // The row tag, 0 to 4, is the index the click listener uses in the stored rank list.
            view.setTag(i);
            view.setOnClickListener(mBlockClickListener);
            // The shadow has zero corner radius, a 3 dp blur and a 1 dp vertical offset, each
            // converted to pixels.
            ShadowHelper.setShadow(view, ScreenUtils.dp2px(0.0F), getResources().getColor(R.color.up_market_hot_bolck_view_shadow_color),
                    ScreenUtils.dp2px(3.0F), 0, ScreenUtils.dp2px(1.0F));
            mBlockNameViews.add((TextView) rootView.findViewById(blockNameIds[i]));
            mBlockZdfViews.add((TextView) rootView.findViewById(blockZdfIds[i]));

            mBlockHeadNameViews.add((TextView) rootView.findViewById(blockHeadNameIds[i]));
            mBlockHeadZdfViews.add((TextView) rootView.findViewById(blockHeadZdfIds[i]));
        }

        // 查看更多
        rootView.findViewById(R.id.up_market_hot_block_more).setOnClickListener(mBlockClickListener);
    }

    private void initListFragment() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mRootView.findViewById(R.id.up_market_list_content).setVisibility(View.GONE);
        } else {
            // Below API 16 the list section is hidden and mListFragment stays null.
            mListFragment = MarketListFragment.instance(1);
            mListFragment.setActiveState(mIsActiveState);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.up_market_list_content, mListFragment);
            transaction.commit();
        }
    }

    /**
     * The mode argument is not used; every section starts on each call. The block refresh reads
     * the checked tab, and the child fragments follow mIsActiveState.
     */
    @Override
    public void startRefreshData(int mode) {
        startRefreshIndexData();
        startRefreshStatisticsData();
        startRefreshMoneyInflowsData();
        startRefreshBlockData();
        startRefreshFragments();
    }

    @Override
    public void stopRefreshData() {
        stopRefreshIndexData();
        stopRefreshStatisticsData();
        stopRefreshMoneyInflowsData();
        stopRefreshBlockData();
        stopRefreshFragments();
        // Per-tag cancels run first and cancelAll then clears anything else left on mMonitor. The
        // HSGT loop is ended by removing its pending message and the statistics poll by stopping
        // its tag.
        mMonitor.cancelAll();
    }

    private void startRefreshFragments() {
        if (mAbnormalMainFragment != null) {
            mAbnormalMainFragment.setActiveState(mIsActiveState);
        }
        if (mListFragment != null) {
            mListFragment.setActiveState(mIsActiveState);
        }
    }

    private void stopRefreshFragments() {
        // Child fragments are forced inactive on stop whatever mIsActiveState holds, so they stop
        // their own refreshing with the parent.
        if (mAbnormalMainFragment != null) {
            mAbnormalMainFragment.setActiveState(false);
        }
        if (mListFragment != null) {
            mListFragment.setActiveState(false);
        }
    }

    private void startRefreshIndexData() {
        MarketParams params = new MarketParams();
        params.setNeedSecondQuote(true);
        // The request covers the list as it is now; a later broadcast change takes effect only on
        // the next start.
        int count = mIndexDataList.size();
        for (int i = 0; i < count; i++) {
            params.addStock(mIndexDataList.get(i).market, mIndexDataList.get(i).code);
        }
        mMonitor.monitorQuote(TAG_INDEX, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isSuccessful()) {
                    setIndexData(result.getDataList());
                }
                // The pull-to-refresh indicator stops on every result, successful or not, so a
                // failed quote does not leave it spinning.
                stopRefreshLayout();
            }
        });
    }

    private void stopRefreshIndexData() {
        mMonitor.cancelRequest(TAG_INDEX);
    }

    private void startRefreshStatisticsData() {
        MarketParams params = new MarketParams();
        params.setL2Tag(12);
        mTrendMonitor.start(TAG_ZDFB, params, new MarketResultCallback() {
            @Override
            public void onResponse(PollRequest request) {
                // A failed poll leaves the bar as it was. A successful one with no items shows
                // zeros, and otherwise the first item's counts are passed in down, up, flat order.
                if (request.isSuccess()) {
                    MarketSummaryData data = request.getConfig();
                    if (data != null && data.items != null && !data.items.isEmpty()) {
                        MarketSummaryData.MarketSummaryItem item = data.items.get(0);
                        mStatisticsContainer.setData(item.downCount, item.upCount, item.flatCount);
                    } else {
                        mStatisticsContainer.setData(0, 0, 0);
                    }
                }
            }
        });
    }

    private void stopRefreshStatisticsData() {
        mTrendMonitor.stop(TAG_ZDFB);
    }

    private void startRefreshMoneyInflowsData() {
        startRefreshSHSZMoneyInflowData();
        startRefreshHSGTMoneyInflowData();
    }

    private void stopRefreshMoneyInflowsData() {
        mMonitor.cancelRequest(TAG_SHSZ_MONEY);
        mHandler.removeMessages(TAG_HSGT);
    }

    private void startRefreshSHSZMoneyInflowData() {
        MarketParams params = new MarketParams();
        // Asks for two quotes, one per market, and sums their valueF to give one combined inflow.
        params.setDataType((byte) 3);
        params.addStock(1, "000001");
        params.addStock(0, "399001");
        mMonitor.monitorQuote(TAG_SHSZ_MONEY, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isSuccessful()) {
                    List<UPMarketData> value = result.getDataList();
                    if (value != null && !value.isEmpty()) {
                        double total = 0.0;
                        for (UPMarketData data : value) {
                            UPMarketData.Indicators indicators = data.params;
                            if (indicators != null) {
                                total += indicators.valueF;
                            }
                        }
                        String moneyStr = NumberFormatter.formatMoney(total);
                        // Zero, or an amount that formats as "0", is shown as "--", still colored
                        // as a flat value through the zero-rate color below.
                        if(total == 0.0 || TextUtils.equals("0", moneyStr)){
                            moneyStr = "--";
                        }
                        mSHSZMoneyInflowView.setText(moneyStr);
                        // The color follows the sign of the total, the same way a price change is
                        // colored.
                        mSHSZMoneyInflowView.setTextColor(MarketDataUtils.getChangeColorByRate(getContext(), total));
                    } else {
                        mSHSZMoneyInflowView.setText("--");
                        mSHSZMoneyInflowView.setTextColor(MarketDataUtils.getChangeColorByRate(getContext(), 0));
                    }
                } else {
                    mSHSZMoneyInflowView.setText("--");
                    mSHSZMoneyInflowView.setTextColor(MarketDataUtils.getChangeColorByRate(getContext(), 0));
                }
            }
        });
    }

    private void startRefreshHSGTMoneyInflowData() {
        // Removing any pending message first keeps the loop to a single chain; handleMessage then
        // requests at once and re-posts itself every INTERVAL_REFRESH ms.
        mHandler.removeMessages(TAG_HSGT);
        mHandler.sendEmptyMessage(TAG_HSGT);
    }

    private void startRefreshBlockData() {
        // The previous tab's request is cancelled before mCurrBlockTag moves to the newly checked
        // tab, so only one block rank poll runs on mMonitor.
        mMonitor.cancelRequest(mCurrBlockTag);
        mCurrBlockTag = mBlockGroupMap.get(mBlockGroupView.getCheckedRadioButtonId());
        // The sort type is the only setting that changes between the three tabs; period, count of
        // five and second quote are shared.
        MarketParams params = new MarketParams(0, null);
        params.setL2Tag(4);
        if (mCurrBlockTag == TAG_BLOCK_ZJLR) {
            params.setSortType(100); // parameter1:  类型
        } else if (mCurrBlockTag == TAG_BLOCK_5RZDF) {
            params.setSortType(37); // parameter1:  类型
        } else {
            params.setSortType(1); // parameter1:  类型
        }
        params.setPeriod(2); // parameter2: 数据的时间段
        params.setCount(5); // parameter3: 数据
        params.setNeedSecondQuote(true);
        // The request is keyed by the tab tag, so result.session.tag tells which tab a result
        // belongs to.
        mMonitor.monitorRank(mCurrBlockTag, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // A result arriving after the fragment is detached would reach views and resources
                // it can no longer use, so it is dropped.
                if (!isAdded()) {
                    return;
                }
                if (result.isSuccessful()) {
                    // After a tab switch a late result from the old tab may still arrive; only
                    // results for the current tab are drawn.
                    if (mCurrBlockTag == (Integer) result.session.tag) {
                        setBlockData(mCurrBlockTag, result.getDataList());
                    }
                }
            }
        });
    }

    private void stopRefreshBlockData() {
        mMonitor.cancelRequest(TAG_BLOCK_ZDF);
        mMonitor.cancelRequest(TAG_BLOCK_ZJLR);
        mMonitor.cancelRequest(TAG_BLOCK_5RZDF);
    }

    private void setIndexData(List<UPMarketData> list) {
        if (list == null) {
            return;
        }
        // Walks the pager's attached pages. The position is the page's own (its tag) * 3 + j,
        // with the same page size of three as initIndexView.
        for (int i = 0; i < mIndexViewPager.getChildCount(); i++) {
            TripleColumnLayout c = (TripleColumnLayout) mIndexViewPager.getChildAt(i);
            for (int j = 0; j < c.getChildViewCount(); j++) {
                int pos = (Integer) c.getTag() * 3 + j;
                // Matching is by code, so the order of the result list does not matter; items
                // missing from the result keep their old text.
                UPMarketData mklData = MarketDataUtil.findByCode(list, mIndexDataList.get(pos).code);
                if (mklData == null) {
                    continue;
                }
                ((ArrayList) mIndexDataList).set(pos, mklData);
                c.setChildText(j, 0, mklData.name);
                c.setChildText(j, 1, NumberFormatter.formatPrice(mklData.nowPrice, mklData.precise));
                c.setChildText(j, 2, NumberFormatter.formatChange(mklData.changeValue, mklData.precise, true));
                c.setChildText(j, 3, MarketUtils.formatChangePercent(mklData.changeRatio, mklData.changeValue));
                c.setChildTextColor(j, 1, mklData.changeValue);
                c.setChildTextColor(j, 2, mklData.changeValue);
                c.setChildTextColor(j, 3, mklData.changeValue);
                c.setChildTrend(j, mklData.changeValue);
            }
        }
    }

    private void setBlockData(int tag, List<UPMarketData> list) {
        if (list == null) {
            return;
        }
        if (tag == TAG_BLOCK_ZJLR) {
            // The list is kept per tab and cast to ArrayList so the click listener can pass it on
            // to MarketNavigator.
            mBlockZjlrDataList = (ArrayList<UPMarketData>) list;
        } else if (tag == TAG_BLOCK_5RZDF) {
            mBlock5rzdfDataList = (ArrayList<UPMarketData>) list;
        } else {
            mBlockZdfDataList = (ArrayList<UPMarketData>) list;
        }
        // At most five rows are filled, and fewer when the result is short; rows past the result's
        // end keep earlier text.
        for (int i = 0; i < list.size() && i < mBlockNameViews.size(); i++) {
            UPMarketData mklData = list.get(i);

            TextView nameView = mBlockNameViews.get(i);
            nameView.setText(ColorPalette.formatName(mklData.name));
            // The font shrinks with the formatted name's length through getFixedTextSize, so long
            // block names fit the row.
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFixedTextSize(getResources().getDimension(R.dimen.up_market_base_primary_text_size), ColorPalette.formatName(mklData.name).length()));

            mBlockZdfViews.get(i).setText(MarketUtils.formatPercentOrDash(mklData.changeRatio, mklData.changeValue, mklData.nowPrice));
            mBlockZdfViews.get(i).setTextColor(ColorPalette.getTextColor(getContext(), mklData.changeValue));

            // The second line is built from rawLow, rawHigh and rawOpen through the same
            // formatter. remark2 is shown only when that text is not "--" and remark2 is not
            // empty, and otherwise "--" is shown; rawHigh sets its color.
            String zdfStr = MarketUtils.formatPercentOrDash(mklData.rawLow, mklData.rawHigh, mklData.rawOpen);
            if (!TextUtils.equals("--", zdfStr) && !TextUtils.isEmpty(mklData.remark2)) {
                mBlockHeadNameViews.get(i).setText(mklData.remark2);
            } else {
                mBlockHeadNameViews.get(i).setText("--");
            }
            mBlockHeadZdfViews.get(i).setText(zdfStr);
            mBlockHeadZdfViews.get(i).setTextColor(ColorPalette.getTextColor(getContext(), mklData.rawHigh));
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Some scene entries have listeners set in initSceneView but do nothing on click.
        if (id == R.id.up_market_hs_znzg || id == R.id.up_market_hs_zntc || id == R.id.up_market_hs_znxg_layout) {
            // 暂不处理
        } else if (id == R.id.up_market_hs_zjlx) {
            startMoneyFlowActivity();
        } else if (id == R.id.up_market_hs_xgzx) {
            // 暂不处理
        } else if (id == R.id.up_market_hs_znkx) {
            UrlRouter.open(getContext(), "http://flash-news.example");
        } else if (id == R.id.up_market_hs_lhb) {
            UrlRouter.open(getContext(), "http://ranking.example/lhb/index.html");
        } else if (id == R.id.up_market_hs_zdfx) {
            UrlRouter.open(getContext(), "http://limit-analysis.example/ztfx/");
        }
    }

    private void startMoneyFlowActivity() {
        // 资金流向
        UPRouter.openMoneyFlow(getContext(), "hushen");
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only TAG_HSGT messages are handled, yet true is returned for any message so the Handler
        // does nothing further with it.
        if (msg.what == TAG_HSGT) {
            // 沪深港通净流入金额

            GrailDataLoader.requestHsgtFlow(getContext(), new GrailDataLoader.Callback() {
                @Override
                public void onResult(GrailResult result) {
                    // A result that arrives while the view is not visible returns before
                    // re-posting, so the HSGT loop stops until startRefreshHSGTMoneyInflowData
                    // runs again.
                    if(!isVisibleToUser()){
                        return;
                    }
                    if (result.isSuccessful()) {
                        if (result.getFlowList() != null && !result.getFlowList().isEmpty()) {
                            // -Double.MAX_VALUE marks a value not yet found, and it is also the
                            // value items use for a missing field.
                            double netInflowTotal = -Double.MAX_VALUE;
                            double netOutFlowTotal = -Double.MAX_VALUE;
                            CapitalFlowAmount flowAmount;
                            // Walks from the newest entry back and takes the latest valid
                            // netInflow and netOutflow on their own, so the two may come from
                            // different entries. If the last entry has netInflow 5 with no outflow
                            // and the one before has netOutflow -2, the total is 5 + (-2) = 3.
                            for (int i = result.getFlowList().size() - 1; i >= 0; i--) {// 从最新的数据项开始遍历
                                flowAmount = (CapitalFlowAmount) result.getFlowList().get(i);
                                if (netInflowTotal == -Double.MAX_VALUE && flowAmount.netInflow != -Double.MAX_VALUE) {
                                    netInflowTotal = flowAmount.netInflow;// 获取最新的沪深港通净流入数据项的净流入值
                                }
                                if (netOutFlowTotal == -Double.MAX_VALUE && flowAmount.netOutflow != -Double.MAX_VALUE) {
                                    netOutFlowTotal = flowAmount.netOutflow;// 获取最新的沪深港通净流入数据项的净流出值
                                }

                                // Stops once both values are found; older entries are not read.
                                if(netInflowTotal != -Double.MAX_VALUE && netOutFlowTotal != -Double.MAX_VALUE){
                                    break;
                                }

                            }
                            // When either value was never found the view keeps its previous text
                            // and color.
                            if (netInflowTotal != -Double.MAX_VALUE && netOutFlowTotal != -Double.MAX_VALUE) {
                                double total = netInflowTotal + netOutFlowTotal;
                                String moneyStr = NumberFormatter.formatMoney(total);
                                mHSGTMoneyInflowView.setText(moneyStr);
                                mHSGTMoneyInflowView.setTextColor(MarketDataUtils.getChangeColorByRate(getContext(), total));
                            }
                        } else {
                            mHSGTMoneyInflowView.setText("--");
                            mHSGTMoneyInflowView.setTextColor(MarketDataUtils.getChangeColorByRate(getContext(), 0));
                        }
                    } else {
                        mHSGTMoneyInflowView.setText("--");
                        mHSGTMoneyInflowView.setTextColor(MarketDataUtils.getChangeColorByRate(getContext(), 0));
                    }
                    // Re-posted after success, failure or an empty list, so the figure keeps
                    // polling every INTERVAL_REFRESH ms while the fragment is visible.
                    mHandler.sendEmptyMessageDelayed(TAG_HSGT, INTERVAL_REFRESH);
                }
            });
        }
        return true;
    }

    @Override
    public void onItemClick(ArrayList<UPMarketData> dataList, int pos) {
        MarketNavigator.openStockList(getContext(), dataList, pos);
    }

    /**
     * 获取定一样式下刚好合适的大小
     *
     * @param resId 原始字号
     * @param length 字长
     * @return 调整后的字号
     */
    private float getFixedTextSize(float resId, int length) {
        // Longer names get a larger reduction in dp: 5 to 2, 6 to 4, 7 to 6, 8 to 8, and above 8
        // to 9; four or fewer keep the full size.
        int index = 0;
        if (length > 8) {
            index = 9;
        } else if (length == 8) {
            index = 8;
        } else if (length == 7) {
            index = 6;
        } else if (length == 6) {
            index = 4;
        } else if (length == 5) {
            index = 2;
        }
        // The result is floored at 14 pixels. A 7-character name subtracts dp2px(6) from the base
        // size, but never goes below 14.
        return Math.max(14, resId - ScreenUtils.dp2px(index));
    }

    @Override
    public void onLocalReceive(Context context, Intent intent) {
        super.onLocalReceive(context, intent);
        if("ACTION_INDEX_CHANGED".equals(intent.getAction())){
            // The new list replaces the old one right away, so clicks use it at once; the pager is
            // only rebuilt in onStart through reInitIndexView.
            mIndexDataList = intent.getParcelableArrayListExtra("data");
            reInitIndexView = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UPUserInfo info = UserApi.getUserInfo(getContext());
        // With no signed-in user an empty key is sent.
        String userKey = info != null ? info.uid : "";
        ConfigManager.requestIconList(getContext(),"Market_HSConfig", userKey, new ConfigCallback<UPConfigIconList>() {

            @Override
            public void onResult(int code, int fec, final UPConfigIconList result) {
                // The config answer can arrive after the fragment is detached, when its views and
                // context are gone.
                if (!MarketHqHSFragment.this.isAdded()) {
                    return;
                }
                // A nonzero code hides the scene container. Code 0 with no icon list leaves it as
                // it was, and code 0 with icons rebuilds the row.
                if (code == 0) {
                    if (result == null || result.icons == null) {

                    } else {
                        // 显示图标
                        mMarketSceneLayout.removeAllViews();
                        mMarketSceneContainer.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.up_market_scene_text_width_size), getContext().getResources().getDimensionPixelSize(R.dimen.up_market_scene_text_height_size));
                        // All icon cells and the trailing "more" cell share these params: fixed
                        // width and height, centered, with 10 px side margins.
                        imgParam.setMargins(10, 0, 10, 0);
                        imgParam.gravity = Gravity.CENTER;

                        for (int i = 0; i < result.icons.size(); i++) {
                            LinearLayout linearLayout = new LinearLayout(getContext());
                            linearLayout.setOrientation(LinearLayout.VERTICAL);
                            UPStateTextView customTextView = new UPStateTextView(getContext());
                            ImageView imageView = new ImageView(getContext());
                            final UPConfigIconInfo iconInfo = result.icons.get(i);
                            ImageLoader.load(getContext(), iconInfo.iconUrl).into(imageView);
                            customTextView.setGravity(Gravity.CENTER);
                            customTextView.setText(iconInfo.name);
                            customTextView.setTextSize(13);
                            linearLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!TextUtils.isEmpty(iconInfo.url)) {
                                        // loginStatus 1 goes through UPRouter.navigate, 2 and 3 do
                                        // nothing, and any other value opens the url with
                                        // UrlRouter; an empty url does nothing.
                                        switch (iconInfo.loginStatus) {
                                            case 1:
                                               UPRouter.navigate(getContext(), iconInfo.url);
                                                break;
                                            case 2:
                                            case 3:
                                                break;
                                            default:
                                                UrlRouter.open(getContext(),iconInfo.url);
                                                break;
                                        }
                                    }
                                }
                            });
                            LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.up_market_kcb_scene_img_width_size), getContext().getResources().getDimensionPixelSize(R.dimen.up_market_kcb_scene_img_height_size));
                            iconParam.gravity = Gravity.CENTER;
                            linearLayout.addView(imageView, iconParam);
                            linearLayout.addView(customTextView);
                            mMarketSceneLayout.setGravity(Gravity.CENTER);
                            mMarketSceneLayout.addView(linearLayout, imgParam);

                        }

                        // A fixed "查看更多" cell with an end arrow always closes the row after the
                        // config icons.
                        UPStateTextView customTextView = new UPStateTextView(getContext());
                        customTextView.setGravity(Gravity.CENTER);
                        customTextView.setText("查看更多");
                        customTextView.setTextSize(13);
                        Drawable indicatorDrawable = getResources().getDrawable(R.drawable.up_common_more_arrow);
                        customTextView.setCompoundDrawablesWithIntrinsicBounds(null,null, indicatorDrawable,null);
                        customTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UrlRouter.open(getContext(), "http://datacenter.example:9900/datacenter");
                            }
                        });
                        mMarketSceneLayout.addView(customTextView, imgParam);

                    }
                } else {
                    mMarketSceneContainer.setVisibility(View.GONE);
                }
            }
        });
    }
}
