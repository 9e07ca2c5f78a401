/*
 * Builds a market screen from a paged strip of index quotes, a rise/fall statistics panel, a row
 * of shortcut icons driven by config, and an embedded child list fragment. onCreate fills
 * mIndexDataList from saved preferences or from resource arrays, and initView needs it to build
 * the index pages. startRefreshData and stopRefreshData start and cancel the index request (id 0)
 * and the statistics poll (id 1), and switch the child list's active state on or off. Index
 * results come back through setIndexData, which writes quotes into both the pager cells and
 * mIndexDataList by position. An ACTION_INDEX_CHANGED broadcast replaces the list and sets a flag
 * so the pages are rebuilt on the next onStart, while the shortcut icons are reloaded from config
 * on every onResume.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.base.ui.viewpager.UPCirclePageIndicator;
import com.velrodor.base.ui.widget.UPStateTextView;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.market.indexView.UPHSStatisticsContainer;
import com.velrodor.common.market.data.poll.MarketResultCallback;
import com.velrodor.common.market.data.poll.PollManager;
import com.velrodor.common.market.data.poll.PollRequest;
import com.velrodor.common.market.data.trend.entity.MarketSummaryData;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.util.UPRouter;
import com.velrodor.base.image.loader.ImageLoadRequest;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.adapter.MarketViewPagerAdapter;
import com.velrodor.market.hq.MarketIndexEditActivity;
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
import com.velrodor.sdk.service.config.ConfigCallback;
import com.velrodor.sdk.service.config.ConfigManager;
import com.velrodor.sdk.service.config.UPConfigIconInfo;
import com.velrodor.sdk.service.config.UPConfigIconList;
import com.velrodor.sdk.user.entity.UPUserInfo;
import com.velrodor.user.api.UserApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 科创板
 *
 */
public class MarketHqKCBFragment extends MarketBaseFragment implements View.OnClickListener {

    private static final int TAG_INDEX = 0;
    private static final int TAG_ZDFB = 1;

    /**
     * Passed to the statistics PollManager as its interval.
     */
    public static final int INTERVAL_REFRESH = 3000;

    private UPHSStatisticsContainer mStatisticsContainer;

    private ViewPager mIndexViewPager;
    private UPCirclePageIndicator mIndexIndicator;

    private LinearLayout mMarketKCBSceneContainer;
    private LinearLayout mMarketKCBScenelayout;

    private MarketListFragment mListFragment;

    /**
     * Issues the index quote request under id 0, the same id stopRefreshIndexData cancels.
     */
    private MarketClient mMonitor;
    /**
     * Repeats the statistics request under id 1, the same id stopRefreshStatisticsData stops.
     */
    private PollManager mTrendMonitor;

    /**
     * Indexes in display order: position p sits on page p / 3, column p % 3. setIndexData
     * overwrites entries with fetched quotes, and onLocalReceive can replace the whole list.
     */
    private ArrayList<UPMarketData> mIndexDataList;

    /**
     * Set by onLocalReceive and cleared in onStart, so the pages are rebuilt from a new list once,
     * when the screen starts again.
     */
    private boolean reInitIndexView;

    private View.OnClickListener mStatisticsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UrlRouter.openUrl(getContext(), "http://trend.example/trend/");
        }
    };

    private View.OnClickListener mIndexEditViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), MarketIndexEditActivity.class);
            // Sends the current list, including any quotes merged in by setIndexData, under
            // "data", the same key onLocalReceive reads from ACTION_INDEX_CHANGED.
            intent.putParcelableArrayListExtra("data", mIndexDataList);
            startActivity(intent);
        }
    };

    private View.OnClickListener mIndexClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the list position initView handed to setChildTagAndClick, pageIndex * 3 +
            // column, so page 1 column 2 gives 5.
            int position = (Integer) v.getTag();

            MarketNavigator.openStockList(getContext(), mIndexDataList, position);
        }
    };

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_kcb_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_kcb_fragment_title);
    }

    @Override
    public void initView(View rootView) {
        // Both data sources are created here, before any startRefreshData call can use them.
        mMonitor = new MarketClient(getContext());
        mTrendMonitor = new PollManager(getContext(), INTERVAL_REFRESH);
        mIndexViewPager = rootView.findViewById(R.id.up_market_index_viewpager);
        mIndexIndicator = rootView.findViewById(R.id.up_market_index_indicator);

        initIndexView();
        initStatisticsView(rootView);
        initSceneView(rootView);
        initListFragment();

        UPRefreshLayout refreshLayout = rootView.findViewById(R.id.up_market_refresh_layout);
        // Pull-to-refresh is wired through the base class; startRefreshIndexData ends it by
        // calling stopRefreshLayout when the index result arrives.
        setRefreshLayoutListener(refreshLayout);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.up_market_kcb_ipo) {
            UrlRouter.openUrl(getContext(), "https://ipo.example/declarationProgress.html?ver=up");
        } else if (id == R.id.up_market_kcb_account) {

        } else if (id == R.id.up_market_kcb_subject) {
            UrlRouter.openUrl(getContext(), "http://172.29.8.111:8630/m/tj/views/rdzt/index.html?catalog_id=10407&catalog_no=kcbztcs&name=%E7%A7%91%E5%88%9B%E6%9D%BF%E4%B8%93%E9%A2%98%E6%B5%8B%E8%AF%95&up_immersive=1");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty stored value means no custom set was saved, so the default index set comes from
        // the resource arrays.
        String indexSetCodes = PrefUtils.getSharedValue(getContext(), "DATA_MARKET", "INDEX_SETCODES", "");
        if (TextUtils.isEmpty(indexSetCodes)) {
            mIndexDataList = MarketDataUtil.buildDataFromIds(getResources().getIntArray(MarketResIds.up_market_hs_index_setCodes),
                    getResources().getStringArray(MarketResIds.up_market_hs_index_codes),
                    getResources().getStringArray(MarketResIds.up_market_hs_index_names),
                    5
            );
        } else {
            // The saved set codes are comma-joined and parsed one by one. A non-numeric entry ends
            // the loop, leaving that entry and every later one at 0.
            String[] setCodes_String = indexSetCodes.split(",");
            int[] setCodes = new int[setCodes_String.length];
            try {
                for (int i = 0; i < setCodes_String.length; i++) {
                    setCodes[i] = Integer.parseInt(setCodes_String[i]);
                }
            } catch (Exception ignored) {
            }
            // Codes and names are stored under their own keys, comma-joined like the set codes,
            // and are paired with them by position.
            String codes = (String) PrefUtils.getSharedValue(getContext(), "DATA_MARKET", "KEY_CODES", "");
            String names = (String) PrefUtils.getSharedValue(getContext(), "DATA_MARKET", "KEY_NAMES", "");
            mIndexDataList = MarketDataUtil.buildDataFromIds(setCodes,
                    codes.split(","),
                    names.split(","),
                    5
            );
        }
        // The receiver stays registered for the fragment's whole life and is removed in onDestroy.
        registerLocalReceiver(getContext(), "ACTION_INDEX_CHANGED");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterLocalReceiver(getContext());
    }

    @Override
    public void onLocalReceive(Context context, Intent intent) {
        super.onLocalReceive(context, intent);
        if ("ACTION_INDEX_CHANGED".equals(intent.getAction())) {
            // The list is swapped at once, but the pages keep their old cells until onStart
            // rebuilds them.
            mIndexDataList = intent.getParcelableArrayListExtra("data");
            reInitIndexView = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        UPUserInfo userInto = UserApi.getUserInfo(getContext());
        // With no logged-in user, the config is loaded with an empty user id.
        String userId = userInto != null ? userInto.uid : "";
        ConfigManager.loadConfig(getContext(), "Market_KCBConfig", userId, new ConfigCallback<UPConfigIconList>() {
            @Override
            public void onResult(int errorCode, int source, final UPConfigIconList iconConfigList) {
                // The callback can arrive after the fragment is detached, when getContext would no
                // longer give a usable context.
                if (!isAdded()) {
                    return;
                }
                if (errorCode == 0) {
                    if (iconConfigList != null && iconConfigList.icons != null) {
                        // Cleared first because onResume runs on every return to the screen, and
                        // the icons would otherwise pile up.
                        mMarketKCBScenelayout.removeAllViews();

                        mMarketKCBSceneContainer.setVisibility(View.VISIBLE);
                        // One params object is shared by every icon. Zero width with weight 1
                        // splits the row equally, so 4 icons each take a quarter, less a 15-pixel
                        // left margin.
                        LinearLayout.LayoutParams textParams = new
                                LinearLayout.LayoutParams(0, getContext().getResources()
                                .getDimensionPixelSize(R.dimen.up_market_kcb_scene_text_height_size));
                        textParams.weight = 1;
                        textParams.setMargins(15,0,0,0);
                        textParams.gravity = Gravity.CENTER;
                        for (int i = 0; i < iconConfigList.icons.size(); i++) {
                            LinearLayout model = new LinearLayout(getContext());
                            model.setOrientation(LinearLayout.VERTICAL);
                            TextView titleView = new UPStateTextView(getContext());
                            ImageView imageView = new ImageView(getContext());
                            final UPConfigIconInfo iconInfo = iconConfigList.icons.get(i);
                            ImageLoadRequest.load(getContext(), iconInfo.iconUrl).into(imageView);
                            titleView.setGravity(Gravity.CENTER);
                            titleView.setText(iconInfo.name);
                            titleView.setTextSize(13);
                            model.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(!TextUtils.isEmpty(iconInfo.url)){
                                        // An empty url does nothing. loginStatus 1 opens through
                                        // the login-gated router, 2 and 3 do nothing, and any
                                        // other value opens the url directly.
                                        switch (iconInfo.loginStatus) {
                                            case 1:
                                                UPRouter.openPageWithLogin(getContext(), iconInfo.url);
                                                break;
                                            case 2:
                                            case 3:
                                                break;
                                            default:
                                                UrlRouter.openUrl(getContext(), iconInfo.url);
                                                break;
                                        }
                                    }
                                }
                            });
                            model.addView(imageView);
                            model.addView(titleView);
                            mMarketKCBScenelayout.setGravity(Gravity.CENTER);
                            mMarketKCBScenelayout.addView(model,textParams);
                        }
                    }
                } else {
                    // An error hides the row. A success with a null list leaves the row as it was,
                    // which is hidden until the first non-null list arrives.
                    mMarketKCBSceneContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (reInitIndexView) {
            // The flag is cleared before the rebuild, so later starts skip it until another
            // broadcast arrives.
            reInitIndexView = false;
            initIndexView();
        }
    }

    @Override
    public void startRefreshData(int option) {
        startRefreshIndexData();

        startRefreshStatisticsData();

        if (mListFragment != null) {
            // The child list follows this fragment's own active state rather than being forced on.
            mListFragment.setActiveState(mIsActiveState);
        }
    }

    @Override
    public void stopRefreshData() {
        stopRefreshIndexData();

        stopRefreshStatisticsData();

        if (mListFragment != null) {
            // The child list is switched off whatever its previous state.
            mListFragment.setActiveState(false);
        }
    }

    private void initSceneView(View rootView) {

        mMarketKCBSceneContainer = rootView.findViewById(R.id.up_market_kcb_scene_container);
        mMarketKCBScenelayout = rootView.findViewById(R.id.up_market_kcb_scene_layout);
        // Hidden until a successful config load in onResume makes it visible.
        mMarketKCBSceneContainer.setVisibility(View.GONE);

        // These three fixed entries are handled by this fragment's onClick, which dispatches by
        // view id.
        rootView.findViewById(R.id.up_market_kcb_ipo).setOnClickListener(this);
        rootView.findViewById(R.id.up_market_kcb_account).setOnClickListener(this);
        rootView.findViewById(R.id.up_market_kcb_subject).setOnClickListener(this);
    }

    private void initStatisticsView(View rootView) {
        mStatisticsContainer = rootView.findViewById(R.id.up_market_hs_statistics_container);
        // Tapping anywhere on the statistics panel opens the fixed trend page.
        mStatisticsContainer.setOnClickListener(mStatisticsClickListener);
    }

    private void initIndexView() {
        // one extra page slot so the last page always carries the edit entry
        int count = (mIndexDataList.size() + 3) / 3;
        ArrayList<View> list = new ArrayList<>();
        for (int pageIndex = 0; pageIndex < count; pageIndex++) {
            TripleColumnLayout layout = new TripleColumnLayout(getContext());
            // Only the last page takes the remainder, 5 - 1 * 3 = 2 in the 5-index case. Every
            // earlier page is full at 3.
            int len = (pageIndex == count - 1) ? (mIndexDataList.size() - pageIndex * 3) : 3;
            if (pageIndex == count - 1) {
                layout.setOnEditViewClickListener(mIndexEditViewClickListener);
            }
            layout.addChildren(len, true);
            // The page's position, read back in setIndexData: the pager holds its pages in the
            // order they were attached, not in page order.
            layout.setTag(pageIndex);
            for (int index = 0; index < len; index++) {
                // Only names are shown at first. Prices and changes appear once setIndexData
                // receives a result.
                layout.setChildText(index, 0, mIndexDataList.get(pageIndex * 3 + index).name);
                layout.setChildTagAndClick(index, pageIndex * 3 + index, mIndexClickListener);
            }
            list.add(layout);
        }
        MarketViewPagerAdapter adapter = new MarketViewPagerAdapter(list);
        // Each rebuild installs a new adapter and returns the indicator to page 0.
        mIndexViewPager.setAdapter(adapter);
        mIndexIndicator.setViewPager(mIndexViewPager,0);
    }

    private void initListFragment() {
        FragmentTransaction transaction;
        // Below JELLY_BEAN the list slot is hidden and mListFragment stays null, which is why
        // startRefreshData and stopRefreshData check it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mListFragment = MarketListFragment.instance(3);
            mListFragment.setActiveState(mIsActiveState);
            transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.up_market_list_content, mListFragment);
            transaction.commit();
        } else {
            View list = mRootView.findViewById(R.id.up_market_list_content);
            list.setVisibility(View.GONE);
        }
    }

    /**
     * Scales each axis separately, so the aspect ratio is not kept. A 200x100 bitmap sized to
     * 100x100 gets scale factors 0.5 and 1.0. It returns null for a null or recycled bitmap, or
     * for a target size that is not positive.
     */
    public static Bitmap getZoomImage(Bitmap bitmap, double newWidth, double newHeight) {

        if (null == bitmap) {
            return null;
        }

        if (bitmap.isRecycled()) {
            return null;
        }

        if ((newWidth <= 0) || (newHeight <= 0)) {
            return null;
        }

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();

        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;

        matrix.postScale(scaleWidth, scaleHeight);

        // The full source area goes through the matrix with filtering on, so the result is about
        // newWidth by newHeight.
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);

        return newbm;
    }

    private void setIndexData(final List<UPMarketData> dataList) {
        if (dataList == null) {
            return;
        }

        // Each attached page carries its position as its tag, and the list position is
        // pageIndex*3 + column, matching the layout built in initIndexView.
        for (int i = 0; i < mIndexViewPager.getChildCount(); i ++) {
            // Only the pages the pager currently has attached are updated. Other pages show the
            // values held in mIndexDataList when they are built again.
            TripleColumnLayout layout = (TripleColumnLayout) mIndexViewPager.getChildAt(i);
            int pageIndex = (Integer) layout.getTag();
            for (int index = 0; index < layout.getChildViewCount(); index ++) {
                // Matched by code. Indexes missing from the result leave that cell and its list
                // entry unchanged.
                QuoteBase base = MarketDataUtil.findByCode(dataList, mIndexDataList.get(pageIndex * 3 + index).code);
                if (base != null) {
                    ((ArrayList) mIndexDataList).set(pageIndex * 3 + index, base);
                    layout.setChildText(index, 0, base.name);
                    layout.setChildText(index, 1, NumberFormatter.formatValue(base.price, base.type));
                    layout.setChildText(index, 2, NumberFormatter.formatValueWithSign(base.high, base.type, true));
                    layout.setChildText(index, 3, MarketUtils.formatChangePercent(base.low, base.high));

                    // All three value cells take their color from the same base.high value, so
                    // they always share one color.
                    layout.setChildTextColor(index, 1, base.high);
                    layout.setChildTextColor(index, 2, base.high);
                    layout.setChildTextColor(index, 3, base.high);

                    layout.setChildTrend(index, base.high);
                }
            }
        }
    }

    private void stopRefreshIndexData() {
        // Cancels the request under id 0, the id startRefreshIndexData uses.
        mMonitor.cancelRequest(0);
    }

    private void startRefreshIndexData() {
        // One request covers every index in list order, built from each entry's market and code.
        MarketParams params = new MarketParams();
        params.setDescending(true);
        int count = mIndexDataList.size();
        for (int i = 0; i < count; i++) {
            params.addCode(mIndexDataList.get(i).market, mIndexDataList.get(i).code);
        }
        mMonitor.requestKline(0, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // Only default-mode results update the cells. The refresh indicator is stopped for
                // every result, so a pull-to-refresh always ends.
                if (result.isDefaultMode()) {
                    setIndexData(result.getMarketData());
                }
                stopRefreshLayout();
            }
        });
    }

    private void stopRefreshStatisticsData() {
        // Stops the poll under id 1, the id startRefreshStatisticsData uses.
        mTrendMonitor.stop(1);
    }

    private void startRefreshStatisticsData() {
        MarketParams params = new MarketParams();
        params.setSingleCode(12);
        mTrendMonitor.start(1, params, new MarketResultCallback() {
            @Override
            public void onResult(PollRequest request) {
                // A failed poll keeps the last counts shown. A successful poll with no items
                // resets them to zero.
                if (request.isSuccess()) {
                    MarketSummaryData data = (MarketSummaryData) request.getConfig();
                    if (data != null && data.items != null && !data.items.isEmpty()) {
                        // Only the first summary item is used.
                        MarketSummaryData.MarketSummaryItem item = data.items.get(0);
                        mStatisticsContainer.setStatistics(item.riseCount, item.fallCount, item.flatCount);
                    } else {
                        mStatisticsContainer.setStatistics(0, 0 ,0);
                    }
                }
            }
        });
    }
}
