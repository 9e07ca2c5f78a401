/*
 * Builds a market overview screen whose panels each refresh on their own and draw into views found
 * in initView. startRefreshData starts three kinds of refresh. Some are tagged MarketClient
 * requests, some are PollManager polls keyed by tag, and some are handler messages that fetch
 * through GrailDataRequester and post themselves again after a delay. stopRefreshData cancels each
 * kind by the same tag or message code, so start and stop must keep using matching values.
 * initView must run before any refresh, since it creates the handler, both clients and every view.
 * The selected block-flow type is shared by the type popup, the detail button, tree-node clicks
 * and the block-flow request.
 */
package com.velrodor.market.grail;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.gooao.app.android.R;
import com.velrodor.base.ui.viewpager.UPCirclePageIndicator;
import com.velrodor.base.ui.widget.BasePopupWindow;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.market.data.poll.MarketResultCallback;
import com.velrodor.common.market.data.poll.PollManager;
import com.velrodor.common.market.data.poll.PollRequest;
import com.velrodor.common.market.data.trend.entity.MarketSummaryData;
import com.velrodor.common.util.FontUtils;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.adapter.MarketViewPagerAdapter;
import com.velrodor.market.grail.flow.FlowSummary;
import com.velrodor.market.indicator.MarketDataUtil;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.render.FbqdChartRenderer;
import com.velrodor.market.render.HsgtChartRenderer;
import com.velrodor.market.render.RzrqChartRenderer;
import com.velrodor.market.render.ZqxyChartRenderer;
import com.velrodor.market.tree.MarketTreeChartView;
import com.velrodor.market.tree.MarketTreeItemView;
import com.velrodor.market.tree.MarketTreeNode;
import com.velrodor.market.view.MarketHThreeChildView;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.QuoteBase;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own handler callback for the timed panels, its own click listener for header
 * buttons and the popup shader, and the item listener for the block-flow tree chart.
 */
public class MarketGrailFragment extends MarketBaseFragment implements Handler.Callback, View.OnClickListener, MarketTreeItemView.OnItemClickListener {

    // Request tags; RZRQ, HSGT and XSJJ also serve as handler message codes.
    private static final int TAG_INDEX_DATA = 0;
    /**
     * ZDFB, FBQD and ZQXY key polls in mTrendMonitor, while INDEX_DATA, ZJFY and ZJFY_MARKET key
     * requests on mMarketMonitor; each stop call cancels by the same value that was given at
     * start.
     */
    private static final int TAG_ZDFB = 1;
    private static final int TAG_FBQD = 2;
    private static final int TAG_ZQXY = 3;
    private static final int TAG_RZRQ = 4;
    private static final int TAG_HSGT = 5;
    private static final int TAG_XSJJ = 6;
    private static final int TAG_ZJFY = 7;
    private static final int TAG_ZJFY_MARKET = 8;

    /**
     * These values index mZJFYTypes and the popup title tags, and startRefreshZJFY maps them to
     * request types; for example, concept (0) sends type 2 and region (2) sends type 3.
     */
    private static final int ZJFY_TYPE_CONCEPT = 0;
    private static final int ZJFY_TYPE_INDUSTRY = 1;
    private static final int ZJFY_TYPE_REGION = 2;

    /**
     * Built on the main looper with this fragment as callback, so handleMessage and the view
     * updates it triggers run on the UI thread.
     */
    private Handler mHandler;
    private MarketClient mMarketMonitor;
    private PollManager mTrendMonitor;
    /**
     * Only the DPFX callback writes this flag; onNetworkAvailable reads it to decide whether to
     * retry.
     */
    private boolean mRequestFailed;

    private TextView mDPFXContentView;

    /**
     * Holds three views in insertion order, and the ZJFY market result is written into them by
     * position, so the result order must match this order.
     */
    private List<TextView> mZJFYMarketTvs;
    private TextView mZJFYTypeTv;
    /**
     * Loaded from a string array whose index equals the ZJFY type; showPopupWindow reads entries 0
     * to 2.
     */
    private String[] mZJFYTypes;
    /**
     * Non-null only while a popup created by showPopupWindow has not been dismissed through
     * dismissPopupWindow.
     */
    private BasePopupWindow mPopupWindow;
    private int mZJFYCurrentType = ZJFY_TYPE_CONCEPT;

    private ViewPager mIndexViewPager;
    private UPCirclePageIndicator mIndexIndicator;
    /**
     * Built in onCreate and read by initIndexView for paging; setIndexData later replaces entries
     * with fresh quotes, and the index click passes the whole list on.
     */
    private ArrayList<UPMarketData> mIndexDataList;

    /**
     * The child fragment's active state is switched on and off together with this screen's
     * refresh.
     */
    private MarketZLZJFragment mZLZJFragment;

    private MarketZDFBView mZDFBView;
    private MarketXSJJView mXSJJView;

    private UPMarketUIStockTrendView mFBQDTrendView;
    private UPMarketUIStockTrendView mZQXYTrendView;
    private UPMarketUIStockTrendView mRZRQTrendView;
    private UPMarketUIStockTrendView mHSGTTrendView;

    private MarketTreeChartView mZJFYChartView;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_grail_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so that initIndexView, called from initView, can size its pages from
        // the list.
        mIndexDataList = MarketDataUtil.buildDataFromIds(new int[] {}, new String[] {},
                new String[] {}, 5);
    }

    @Override
    public void initView(View view) {
        // The clients and handler are created here rather than in onCreate, so refresh methods
        // must not run before initView.
        mHandler = new Handler(Looper.getMainLooper(), this);
        mMarketMonitor = new MarketClient(getContext(), 3000);
        mTrendMonitor = new PollManager(getContext(), 60000);

        mDPFXContentView = view.findViewById(R.id.up_market_grail_dpfx_title);

        // The add order of hu, shen and chuang fixes which market result lands in which text view.
        mZJFYMarketTvs = new ArrayList<>();
        mZJFYMarketTvs.add((TextView) view.findViewById(R.id.up_market_grail_zlzj_hu_tv));
        mZJFYMarketTvs.add((TextView) view.findViewById(R.id.up_market_grail_zlzj_shen_tv));
        mZJFYMarketTvs.add((TextView) view.findViewById(R.id.up_market_grail_zlzj_chuang_tv));

        mZJFYTypeTv = view.findViewById(R.id.up_market_grail_zlzj_type_tv);
        mZJFYTypes = getResources().getStringArray(MarketResIds.up_market_zjfy_type_titles);
        // The label starts at the concept title to match the default of mZJFYCurrentType.
        mZJFYTypeTv.setText(mZJFYTypes[ZJFY_TYPE_CONCEPT]);

        // Every button registered here is routed through onClick, which branches on the view id.
        view.findViewById(R.id.up_market_grail_dpfx_detail).setOnClickListener(this);
        view.findViewById(R.id.up_market_grail_dpfx_help).setOnClickListener(this);
        view.findViewById(R.id.up_market_grail_hsgt_detail).setOnClickListener(this);
        view.findViewById(R.id.up_market_grail_rzrq_detail).setOnClickListener(this);
        view.findViewById(R.id.up_market_grail_xsjj_detail).setOnClickListener(this);
        view.findViewById(R.id.up_market_grail_zjfy_detail).setOnClickListener(this);
        view.findViewById(R.id.up_market_grail_zjfy_type).setOnClickListener(this);

        mIndexViewPager = view.findViewById(R.id.up_market_grail_dpfx_index_viewpager);
        mIndexIndicator = view.findViewById(R.id.up_market_grail_dpfx_index_indicator);

        mZDFBView = view.findViewById(R.id.up_market_grail_zdfb_view);
        mXSJJView = view.findViewById(R.id.up_market_grail_xsjj_view);

        mFBQDTrendView = view.findViewById(R.id.up_market_grail_fbqd_trend_view);
        // Each trend view gets the default typeface here, before the init methods below attach its
        // renderer and render rect.
        mFBQDTrendView.setPaintFont(FontUtils.getDefaultTypeface(getContext()));

        mZQXYTrendView = view.findViewById(R.id.up_market_grail_zqxy_trend_view);
        mZQXYTrendView.setPaintFont(FontUtils.getDefaultTypeface(getContext()));

        mRZRQTrendView = view.findViewById(R.id.up_market_grail_rzrq_trend_view);
        mRZRQTrendView.setPaintFont(FontUtils.getDefaultTypeface(getContext()));

        mHSGTTrendView = view.findViewById(R.id.up_market_grail_hsgt_trend_view);
        mHSGTTrendView.setPaintFont(FontUtils.getDefaultTypeface(getContext()));

        mZJFYChartView = view.findViewById(R.id.up_market_grail_zjfy_chart_view);
        // Taps on any tree block are routed to onItemClick.
        mZJFYChartView.setOnItemClick(this);

        // These run after all findViewById calls, because each one uses views looked up above.
        initIndexView();
        initZLZJView();
        initFBQDView();
        initZQXYView();
        initRZRQView();
        initHSGTView();
    }

    /**
     * Branches on view id: link buttons open web pages, the ZJFY detail opens the flow page for
     * the current type, the type button shows the popup, and the popup shader, whose listener
     * showPopupWindow sets, closes it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_grail_dpfx_detail) {
            UrlRouter.openWebUrl(getContext(), "https://vane.app.example/marketvane?channel=app-v7");
        } else if (v.getId() == R.id.up_market_grail_dpfx_help) {
            UrlRouter.openWebUrl(getContext(), "https://cdn.app.example/project/HelpCenter/help_dapan.html");
        } else if (v.getId() == R.id.up_market_grail_hsgt_detail) {
            UrlRouter.openWebUrl(getContext(), "http://hsgt.test.app.example/");
        } else if (v.getId() == R.id.up_market_grail_rzrq_detail) {
            UrlRouter.openWebUrl(getContext(), "https://i.app.example/rzrq");
        } else if (v.getId() == R.id.up_market_grail_xsjj_detail) {
            UrlRouter.openWebUrl(getContext(), "https://i.app.example/xsjj");
        } else if (v.getId() == R.id.up_market_grail_zjfy_detail) {
            // A type outside the three known values leads to no navigation.
            if (mZJFYCurrentType == ZJFY_TYPE_INDUSTRY) {
                UPRouter.openZjfy(getContext(), "industry");
            } else if (mZJFYCurrentType == ZJFY_TYPE_CONCEPT) {
                UPRouter.openZjfy(getContext(), "concept");
            } else if (mZJFYCurrentType == ZJFY_TYPE_REGION) {
                UPRouter.openZjfy(getContext(), "region");
            }
        } else if (v.getId() == R.id.up_market_grail_zjfy_type) {
            showPopupWindow();
        } else if (v.getId() == R.id.up_market_shader_view) {
            dismissPopupWindow();
        }
    }

    /**
     * Reason 1 reactivates the child fragment, and other reasons leave its state alone; every
     * panel is then started, and the DPFX callback is what ends the pull-to-refresh indicator.
     */
    @Override
    public void startRefreshData(int reason) {
        if (reason == 1) {
            mZLZJFragment.setActiveState(true);
        }
        requestDPFXData();
        startRefreshIndexData();
        startRefreshZDFB();
        startRefreshFBQD();
        startRefreshZQXY();
        startRefreshRZRQ();
        startRefreshHSGT();
        startRefreshXSJJ();
        startRefreshJZFYMarket();
        startRefreshZJFY();
    }

    /**
     * Request-based panels are cancelled by tag and polls are stopped by tag. Handler panels lose
     * their pending messages, and their callbacks also skip posting again once the fragment is not
     * visible.
     */
    @Override
    public void stopRefreshData() {
        mMarketMonitor.cancelRequest(TAG_INDEX_DATA);
        mTrendMonitor.stop(TAG_ZDFB);
        mTrendMonitor.stop(TAG_FBQD);
        mTrendMonitor.stop(TAG_ZQXY);
        mMarketMonitor.cancelRequest(TAG_ZJFY);
        mMarketMonitor.cancelRequest(TAG_ZJFY_MARKET);
        mHandler.removeMessages(TAG_RZRQ);
        mHandler.removeMessages(TAG_HSGT);
        mHandler.removeMessages(TAG_XSJJ);
        mZLZJFragment.setActiveState(false);
    }

    /**
     * Retries only while visible and after the last DPFX request failed; the flag tracks DPFX
     * alone, yet this also restarts the handler panels and both ZJFY requests.
     */
    @Override
    public void onNetworkAvailable() {
        if (isVisibleToUser() && mRequestFailed) {
            requestDPFXData();
            startRefreshRZRQ();
            startRefreshHSGT();
            startRefreshXSJJ();
            startRefreshJZFYMarket();
            startRefreshZJFY();
        }
    }

    /**
     * Each known code issues one request. When the response arrives while the fragment is visible,
     * the view is updated on success, and the next message is posted whether or not the request
     * succeeded. Unknown codes are ignored, and returning true marks the message handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case TAG_RZRQ:
                GrailDataRequester.requestRZRQ(getContext(), new GrailDataRequester.DataCallback() {
                    @Override
                    public void onResponse(GrailTrendResult result) {
                        // Returning without posting ends this refresh chain once the fragment is
                        // hidden; startRefreshRZRQ starts it again.
                        if (!isVisibleToUser()) {
                            return;
                        }
                        if (result.isSuccessful()) {
                            mRZRQTrendView.setCustomData(result.getRZRQData());
                        }
                        // Posted after failed responses too, so one failure does not stop the
                        // one-minute cycle.
                        mHandler.sendEmptyMessageDelayed(TAG_RZRQ, 60000L);
                    }
                });
                break;
            case TAG_HSGT:
                GrailDataRequester.requestHSGT(getContext(), new GrailDataRequester.DataCallback() {
                    @Override
                    public void onResponse(GrailTrendResult result) {
                        if (!isVisibleToUser()) {
                            return;
                        }
                        if (result.isSuccessful()) {
                            mHSGTTrendView.setCustomData(result.getHSGTData());
                        }
                        mHandler.sendEmptyMessageDelayed(TAG_HSGT, 60000L);
                    }
                });
                break;
            case TAG_XSJJ:
                GrailDataRequester.requestXSJJ(getContext(), new GrailDataRequester.DataCallback() {
                    @Override
                    public void onResponse(GrailTrendResult result) {
                        if (!isVisibleToUser()) {
                            return;
                        }
                        if (result.isSuccessful()) {
                            mXSJJView.setData(result.getXSJJData());
                        }
                        // The XSJJ panel refreshes once an hour (3600000 ms), far less often than
                        // RZRQ and HSGT.
                        mHandler.sendEmptyMessageDelayed(TAG_XSJJ, 3600000L);
                    }
                });
                break;
        }
        return true;
    }

    /**
     * The tapped node is not used; every block opens the same flow page, chosen only by the
     * current type.
     */
    @Override
    public void onItemClick(MarketTreeNode node) {
        if (mZJFYCurrentType == ZJFY_TYPE_INDUSTRY) {
            UPRouter.openZjfy(getContext(), "industry");
        } else if (mZJFYCurrentType == ZJFY_TYPE_CONCEPT) {
            UPRouter.openZjfy(getContext(), "concept");
        } else if (mZJFYCurrentType == ZJFY_TYPE_REGION) {
            UPRouter.openZjfy(getContext(), "region");
        }
    }

    /**
     * Splits the index list into pages of three with ceiling division; for example, 5 entries give
     * (5 + 2) / 3 = 2 pages.
     */
    private void initIndexView() {
        int pageCount = (mIndexDataList.size() + 3 - 1) / 3;
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            MarketHThreeChildView itemView = new MarketHThreeChildView(getContext());
            // The last page holds the remainder; with 5 entries, page 1 gets 5 - 1 * 3 = 2
            // children.
            int children = i == pageCount - 1 ? mIndexDataList.size() - i * 3 : 3;
            itemView.initChildViews(children, true);
            for (int j = 0; j < children; j++) {
                // pos is the flat index into mIndexDataList that setIndexData and the click
                // listener also use.
                int pos = i * 3 + j;
                itemView.setChildText(j, 0, mIndexDataList.get(pos).name);
                itemView.setChildClickListener(j, pos, mIndexClickListener);
            }
            views.add(itemView);
        }
        MarketViewPagerAdapter adapter = new MarketViewPagerAdapter(views);
        mIndexViewPager.setAdapter(adapter);
        mIndexIndicator.setViewPager(mIndexViewPager);
    }

    /**
     * Puts the child fragment into its container; commitAllowingStateLoss lets the commit go
     * through even after state has been saved, and the transaction may then be lost on restore.
     */
    private void initZLZJView() {
        mZLZJFragment = new MarketZLZJFragment();
        // Starts the child with this fragment's current active state, so it matches before the
        // first refresh.
        mZLZJFragment.setActiveState(mIsActiveState);
        getChildFragmentManager().beginTransaction().replace(R.id.up_market_grail_zlzj_content, mZLZJFragment).commitAllowingStateLoss();
    }

    /**
     * Sets the chart area. The left inset holds the left labels, and the right edge is the screen
     * width minus both side margins and the right label width. The bottom is the main chart height
     * minus the view's bottom padding.
     */
    private void initFBQDView() {
        FbqdChartRenderer renderer = new FbqdChartRenderer(getContext(), mFBQDTrendView);
        mFBQDTrendView.setRenders(renderer);
        int leftWidth = getResources().getDimensionPixelOffset(R.dimen.up_market_fbqd_trend_view_left_text_width);
        int rightWidth = getResources().getDimensionPixelOffset(R.dimen.up_market_fbqd_trend_view_right_text_width);
        int topHeight = getResources().getDimensionPixelOffset(R.dimen.up_market_trend_view_top_text_height);
        int padding = getResources().getDimensionPixelOffset(R.dimen.up_market_trend_view_margin_left);
        // Example: with a 1080 px screen, a 30 px margin and a 120 px right label width, the right
        // edge is 1080 - 60 - 120 = 900.
        Rect rect = new Rect(leftWidth, topHeight, ScreenUtils.getScreenWidth(getContext()) - padding * 2 - rightWidth,
                getResources().getDimensionPixelSize(R.dimen.up_market_stock_money_main_trend_view_height) - mFBQDTrendView.getPaddingBottom());
        mFBQDTrendView.setRenderRect(0, rect);
    }

    /**
     * Unlike FBQD, this chart keeps no right label area, and its bottom is the top inset plus the
     * main chart height.
     */
    private void initZQXYView() {
        ZqxyChartRenderer renderer = new ZqxyChartRenderer(getContext(), mZQXYTrendView);
        mZQXYTrendView.setRenders(renderer);
        int leftWidth = getResources().getDimensionPixelOffset(R.dimen.up_market_fbqd_trend_view_left_text_width);
        int topHeight = getResources().getDimensionPixelOffset(R.dimen.up_market_trend_view_top_text_height);
        int padding = getResources().getDimensionPixelOffset(R.dimen.up_market_trend_view_margin_left);
        Rect rect = new Rect(leftWidth, topHeight, ScreenUtils.getScreenWidth(getContext()) - padding * 2,
                topHeight + getResources().getDimensionPixelSize(R.dimen.up_market_grail_trend_view_main_height));
        mZQXYTrendView.setRenderRect(0, rect);
    }

    /**
     * Horizontally it matches FBQD, leaving room for right labels; vertically it uses the
     * top-plus-main-height rule of ZQXY.
     */
    private void initRZRQView() {
        RzrqChartRenderer renderer = new RzrqChartRenderer(getContext(), mRZRQTrendView);
        mRZRQTrendView.setRenders(renderer);
        int leftWidth = getResources().getDimensionPixelOffset(R.dimen.up_market_fbqd_trend_view_left_text_width);
        int rightWidth = getResources().getDimensionPixelOffset(R.dimen.up_market_fbqd_trend_view_right_text_width);
        int topHeight = getResources().getDimensionPixelOffset(R.dimen.up_market_trend_view_top_text_height);
        int padding = getResources().getDimensionPixelOffset(R.dimen.up_market_trend_view_margin_left);
        Rect rect = new Rect(leftWidth, topHeight, ScreenUtils.getScreenWidth(getContext()) - padding * 2 - rightWidth,
                topHeight + getResources().getDimensionPixelSize(R.dimen.up_market_grail_trend_view_main_height));
        mRZRQTrendView.setRenderRect(0, rect);
    }

    /**
     * Uses the same geometry as ZQXY, with no right label area.
     */
    private void initHSGTView() {
        HsgtChartRenderer renderer = new HsgtChartRenderer(getContext(), mHSGTTrendView);
        mHSGTTrendView.setRenders(renderer);
        int leftWidth = getResources().getDimensionPixelOffset(R.dimen.up_market_fbqd_trend_view_left_text_width);
        int topHeight = getResources().getDimensionPixelOffset(R.dimen.up_market_trend_view_top_text_height);
        int padding = getResources().getDimensionPixelOffset(R.dimen.up_market_trend_view_margin_left);
        Rect rect = new Rect(leftWidth, topHeight, ScreenUtils.getScreenWidth(getContext()) - padding * 2,
                topHeight + getResources().getDimensionPixelSize(R.dimen.up_market_grail_trend_view_main_height));
        mHSGTTrendView.setRenderRect(0, rect);
    }

    /**
     * A one-shot request with no timer. Success updates the title and clears the failure flag,
     * failure sets the flag for onNetworkAvailable, and both paths stop the refresh layout.
     */
    private void requestDPFXData() {
        GrailDataRequester.requestDPFX(getContext(), new GrailDataRequester.DataCallback() {
            @Override
            public void onResponse(GrailTrendResult result) {
                if (result.isSuccessful()) {
                    updateDPFXTitle(result.getDPFXData());
                    mRequestFailed = false;
                } else {
                    mRequestFailed = true;
                }
                stopRefreshLayout();
            }
        });
    }

    /**
     * Requests every code in the index list in one call; only default-mode results are applied.
     */
    private void startRefreshIndexData() {
        MarketParams params = new MarketParams();
        params.setNeedDetail(true);
        for (int i = 0; i < mIndexDataList.size(); i++) {
            params.addCode(mIndexDataList.get(i).setCode, mIndexDataList.get(i).code);
        }
        mMarketMonitor.requestKline(TAG_INDEX_DATA, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    setIndexData(result.getMarketData());
                }
            }
        });
    }

    /**
     * The three market ids and empty code strings pair up by position, one entry for each view in
     * mZJFYMarketTvs.
     */
    private void startRefreshJZFYMarket() {
        List<Integer> marketIds = new ArrayList<>();
        marketIds.add(1);
        marketIds.add(0);
        marketIds.add(0);
        List<String> cont1 = new ArrayList<>();
        cont1.add("");
        cont1.add("");
        cont1.add("");
        MarketParams params = new MarketParams();
        params.setScope((byte) 3);
        params.addCodes(marketIds, cont1);
        mMarketMonitor.requestKline(TAG_ZJFY_MARKET, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    List<UPMarketData> data = result.getMarketData();
                    if (data == null || data.isEmpty()) {
                        return;
                    }
                    // The i-th result goes into the i-th text view; an entry without params keeps
                    // the view's previous text.
                    for (int i = 0; i < data.size(); i++) {
                        UPMarketData item = data.get(i);
                        if (item.params != null) {
                            mZJFYMarketTvs.get(i).setText(NumberFormatter.formatAmount(item.params.valueF));
                        }
                    }
                }
            }
        });
    }

    /**
     * ZDFB, FBQD and ZQXY are polled through mTrendMonitor with types 2, 6 and 4; a poll with no
     * config leaves the view unchanged.
     */
    private void startRefreshZDFB() {
        MarketParams params = new MarketParams();
        params.setType(2);
        mTrendMonitor.start(TAG_ZDFB, params, new MarketResultCallback() {
            @Override
            public void onResponse(PollRequest request) {
                MarketSummaryData data = request.getConfig();
                if (data != null) {
                    mZDFBView.setData(data);
                }
            }
        });
    }

    private void startRefreshFBQD() {
        MarketParams params = new MarketParams();
        params.setType(6);
        mTrendMonitor.start(TAG_FBQD, params, new MarketResultCallback() {
            @Override
            public void onResponse(PollRequest request) {
                MarketSummaryData data = request.getConfig();
                if (data != null) {
                    mFBQDTrendView.setCustomData(data);
                }
            }
        });
    }

    private void startRefreshZQXY() {
        MarketParams params = new MarketParams();
        params.setType(4);
        mTrendMonitor.start(TAG_ZQXY, params, new MarketResultCallback() {
            @Override
            public void onResponse(PollRequest request) {
                MarketSummaryData data = request.getConfig();
                if (data != null) {
                    mZQXYTrendView.setCustomData(data);
                }
            }
        });
    }

    /**
     * Removing first keeps a single chain per panel, so calling this again while a delayed message
     * is pending does not double the refresh rate.
     */
    private void startRefreshRZRQ() {
        mHandler.removeMessages(TAG_RZRQ);
        mHandler.sendEmptyMessage(TAG_RZRQ);
    }

    private void startRefreshHSGT() {
        mHandler.removeMessages(TAG_HSGT);
        mHandler.sendEmptyMessage(TAG_HSGT);
    }

    private void startRefreshXSJJ() {
        mHandler.removeMessages(TAG_XSJJ);
        mHandler.sendEmptyMessage(TAG_XSJJ);
    }

    /**
     * Asks for the top 10 rows sorted on column 23 with order 2, and sets the type from the
     * current ZJFY selection; each response rebuilds the whole node list.
     */
    private void startRefreshZJFY() {
        MarketParams params = new MarketParams();
        params.setSortColumn(23);
        params.setSortOrder(2);
        params.setWantNum(10);
        if (mZJFYCurrentType == ZJFY_TYPE_INDUSTRY) {
            params.setType(1);
        } else if (mZJFYCurrentType == ZJFY_TYPE_CONCEPT) {
            params.setType(2);
        } else if (mZJFYCurrentType == ZJFY_TYPE_REGION) {
            params.setType(3);
        }
        mMarketMonitor.requestTimeShare(TAG_ZJFY, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    List<UPMarketData> data = result.getMarketData();
                    if (data == null || data.isEmpty()) {
                        return;
                    }
                    List<MarketTreeNode> nodeList = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        UPMarketData item = data.get(i);
                        MarketTreeNode node = new MarketTreeNode();
                        node.name = item.name;
                        node.level = item.setCode;
                        node.code = item.code;
                        // Nodes without params keep the default amount and weight.
                        if (item.params != null) {
                            node.amount = item.params.valueF;
                            // block size follows the absolute amount
                            node.weight = node.amount >= 0 ? node.amount : -node.amount;
                        }
                        node.price = item.price;
                        node.change = item.change;
                        node.changeRate = item.changeRatio;
                        nodeList.add(node);
                    }
                    mZJFYChartView.setData(nodeList);
                }
            }
        });
    }

    /**
     * Formats the three summary strings into the title template, then colors each one. Red and
     * selected text use the control-selected color, and green text uses the fall color. Each span
     * is placed at the first occurrence of its value in the formatted text.
     */
    private void updateDPFXTitle(FlowSummary summary) {
        Context context = getContext();
        // Returns early if the fragment is detached or no summary arrived, so the title keeps its
        // old text.
        if (context == null || summary == null) {
            return;
        }
        int selectedColor = ContextCompat.getColor(context, R.color.up_common_control_selected_color);
        String redText = summary.getRedText();
        String greenText = summary.getGreenText();
        String selText = summary.getSelText();
        String text = getString(R.string.up_market_grail_dpfx_content, redText, greenText, selText);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        int start = text.indexOf(redText);
        builder.setSpan(new ForegroundColorSpan(selectedColor), start, start + redText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = text.indexOf(greenText);
        builder.setSpan(new ForegroundColorSpan(ColorPalette.getFallColor(context)), start, start + greenText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = text.indexOf(selText);
        builder.setSpan(new ForegroundColorSpan(selectedColor), start, start + selText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDPFXContentView.setText(builder);
    }

    /**
     * Walks the pager's child pages, mapping slot j of page i to list position i * 3 + j. It
     * matches quotes by code, writes name, price, change and ratio, and colors each slot by the
     * sign of the change.
     */
    private void setIndexData(List<UPMarketData> markets) {
        if (markets == null) {
            return;
        }
        for (int i = 0; i < mIndexViewPager.getChildCount(); i++) {
            MarketHThreeChildView itemView = (MarketHThreeChildView) mIndexViewPager.getChildAt(i);
            for (int j = 0; j < itemView.getChildViewCount(); j++) {
                int pos = i * 3 + j;
                QuoteBase quoteBase = MarketDataUtil.findByCode(markets, mIndexDataList.get(pos).code);
                if (quoteBase != null) {
                    ((ArrayList) mIndexDataList).set(pos, quoteBase);
                    itemView.setChildText(j, 0, quoteBase.name);
                    itemView.setChildText(j, 1, NumberFormatter.formatPrice(quoteBase.nowPrice, quoteBase.precise));
                    itemView.setChildText(j, 2, NumberFormatter.formatChange(quoteBase.change, quoteBase.precise, true));
                    itemView.setChildText(j, 3, MarketUtils.formatChangeRatio(quoteBase.changeRatio, quoteBase.change));
                    itemView.setChildTextColor(j, 1, quoteBase.change);
                    itemView.setChildTextColor(j, 2, quoteBase.change);
                    itemView.setChildTextColor(j, 3, quoteBase.change);
                    itemView.setChildBackground(j, quoteBase.change);
                }
            }
        }
    }

    /**
     * Builds a full-screen popup with the three type titles, marks the current type selected, and
     * centers the content box under the type label.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.up_market_grail_zjfy_type_popup_view, null);
        contentView.findViewById(R.id.up_market_shader_view).setOnClickListener(this);
        TextView[] typeTvs = new TextView[] {
                (TextView) contentView.findViewById(R.id.up_market_title_1),
                (TextView) contentView.findViewById(R.id.up_market_title_2),
                (TextView) contentView.findViewById(R.id.up_market_title_3)
        };
        for (int i = 0; i < typeTvs.length; i++) {
            // The tag holds the type index that mPopupClickListener reads back.
            typeTvs[i].setTag(i);
            typeTvs[i].setText(mZJFYTypes[i]);
            typeTvs[i].setOnClickListener(mPopupClickListener);
            if (i == mZJFYCurrentType) {
                typeTvs[i].setSelected(true);
            }
        }
        int[] location = new int[2];
        mZJFYTypeTv.getLocationOnScreen(location);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) contentView.findViewById(R.id.up_market_content_view).getLayoutParams();
        // Centers the box on the label: with the label at x = 600, a label width of 100 and a box
        // width of 200, leftMargin is 600 + 50 - 100 = 550.
        lp.leftMargin = location[0] + mZJFYTypeTv.getWidth() / 2 - lp.width / 2;
        mPopupWindow = new BasePopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.UPCommonPopupWindowFadeAnimStyle);
        mPopupWindow.showAsDropDown(mZJFYTypeTv);
    }

    /**
     * Clearing the field after dismissing makes a second call do nothing.
     */
    private void dismissPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /**
     * Opens the stock list with the whole index list and the tapped position as read from the
     * view's tag.
     */
    private View.OnClickListener mIndexClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (Integer) v.getTag();
            MarketNavigator.openStockList(getContext(), mIndexDataList, pos);
        }
    };

    /**
     * Closes the popup, copies the chosen title to the label, stores the tag as the new type, and
     * requests the block-flow data again for that type.
     */
    private View.OnClickListener mPopupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissPopupWindow();
            TextView textView = (TextView) v;
            mZJFYTypeTv.setText(textView.getText());
            mZJFYCurrentType = (Integer) textView.getTag();
            startRefreshZJFY();
        }
    };
}
