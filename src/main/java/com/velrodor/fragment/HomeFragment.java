/*
 * Builds the home screen: a collapsible top icon row, a paged icon grid, a rotating news marquee,
 * and a tab strip over a pager that cannot be swiped. The lifecycle drives the flow: onCreate
 * restores or takes the requested tab index and registers a broadcast receiver, initView wires the
 * views, and each onResume reloads icons and news, applies any pending forced tab and re-runs tab
 * handling. The static sForceShowTabIndex is shared across instances; goHome sets it, and
 * forceShowTabIfNecessary uses it and then resets it to -1. The marquee rotates on a main-thread
 * Handler that posts mAnimationRunnable every 3000 ms, and onPause and onDestroy cancel it.
 */
package com.velrodor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gooao.app.android.R;
import com.velrodor.UPApplication;
import com.velrodor.BadgeManager;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.base.ui.viewpager.UPCirclePageIndicator;
import com.velrodor.base.ui.widget.UPTabLayout;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.AppConfig;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.widget.RefreshableFragment;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.UPCommonPagerAdapter;
import com.velrodor.common.util.AppContextHelper;
import com.velrodor.core.utils.NetworkUtils;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.home.model.HomeDataLoader;
import com.velrodor.home.model.HomeIcon;
import com.velrodor.news.api.NewsApi;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.user.api.UserApi;
import com.velrodor.home.adapter.HomeIconAdapter;
import com.velrodor.home.view.HomeTopIconLayout;
import com.velrodor.home.view.HomeViewPager;
import com.velrodor.sdk.news.entity.NewsResponse;
import com.velrodor.sdk.news.entity.UPNewsListInfo;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.sdk.user.entity.UPUserHistoryInfo;

import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends UPCommonFragment implements View.OnClickListener, UPRefreshLayout.RefreshListener, UPTabLayout.OnTabClickListener {

    /**
     * Bundle key under which onSaveInstanceState stores the pager's current index and onCreate
     * reads it back.
     */
    private static final String EXTRA_DEFAULT = "default";

    /**
     * Tab type codes; sTabTypes maps pager positions to them and getIndexByType maps them back.
     */
    private static final int TAB_TYPE_NEWS = 0;
    private static final int TAB_TYPE_7X24 = 1;
    private static final int TAB_TYPE_SUBJECT = 2;
    private static final int TAB_TYPE_ADVISOR = 3;
    private static final int TAB_TYPE_OPTIONAL = 4;
    private static final int TAB_TYPE_SCHOOL = 5;

    /**
     * 强制显示的TabIndex
     */
    private static int sForceShowTabIndex = -1;
    /**
     * Order of pages in the pager; it must stay parallel to mTitles, because initView pairs the
     * two arrays by index.
     */
    private static int[] sTabTypes = new int[]{TAB_TYPE_NEWS, TAB_TYPE_7X24, TAB_TYPE_SUBJECT, TAB_TYPE_ADVISOR, TAB_TYPE_OPTIONAL, TAB_TYPE_SCHOOL};

    /**
     * Created once by registerReceiver and set back to null by unRegisterReceiver, so a second
     * register call does nothing.
     */
    private BroadcastReceiver mReceiver;

    private HomeIconAdapter mIconAdapter;
    private HomeTopIconLayout mTopIconLayout;

    private UPCirclePageIndicator mPageIndicator;

    private ImageView mArrowImageView;

    private HomeViewPager mMainViewPager;
    private UPCommonPagerAdapter mMainAdapter;

    private UPTabLayout mTabLayout;

    private View mMessageTipsView;

    private FrameLayout mMarqueeView;

    /**
     * Last non-empty news list; it is kept when a reload fails so the marquee stays up, and
     * onClick indexes it with mCurrentMarqueeViewIndex.
     */
    private List<UPNewsListInfo> mNewsList;

    /**
     * Main-looper handler created in onCreate; the marquee timer and the delayed refresh
     * completion both post to it.
     */
    private Handler mHandler;

    /**
     * Index of the marquee child currently shown; onClick only uses it after checking it against
     * the list size.
     */
    private int mCurrentMarqueeViewIndex = 0;
    /**
     * Pager position treated as the selected tab; onCreate restores it and handleTabClick updates
     * it.
     */
    private int mCurrentItem = 0;

    /**
     * 折叠状态
     */
    private boolean mIsCollapse;

    /**
     * Title resources, one for each entry of sTabTypes and in the same order.
     */
    private int[] mTitles = new int[] {R.string.home_tab_news_tab_title,
            R.string.home_tab_7x24_tab_title,R.string.home_tab_subject_tab_title,
            R.string.home_tab_advisor_tab_title,R.string.home_tab_optional_tab_title,
            R.string.home_tab_school_tab_title};

    /**
     * Written by whichever icon request finished last; onNetworkAvailable reloads when it is true.
     */
    private boolean mReqIconFailed;
    private Animation mInAnimation, mOutAnimation;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Records a tab to open on the next creation or resume; an unknown or null page name selects
     * the news tab. Example: goHome("subject") stores index 2, which forceShowTabIfNecessary
     * applies and then clears.
     */
    public static void goHome(String page) {
        int type = TAB_TYPE_NEWS;
        if ("news".equals(page)) {
            type = TAB_TYPE_NEWS;
        } else if ("live_news".equals(page)) {
            type = TAB_TYPE_7X24;
        } else if ("subject".equals(page)) {
            type = TAB_TYPE_SUBJECT;
        }else if ("advisor".equals(page)) {
            type = TAB_TYPE_ADVISOR;
        }else if ("optional".equals(page)) {
            type = TAB_TYPE_OPTIONAL;
        }else if ("school".equals(page)) {
            type = TAB_TYPE_SCHOOL;
        }
        sForceShowTabIndex = getIndexByType(type);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public void initView(View parentView) {
        // On KitKat and above, the top padding grows by the status bar height so the content sits
        // below the bar.
        ViewGroup contentLayout = parentView.findViewById(R.id.home_content_layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            contentLayout.setPadding(contentLayout.getPaddingLeft(), contentLayout.getPaddingTop() + ScreenUtils.getStatusBarHeight(getContext()), contentLayout.getPaddingRight(), contentLayout.getPaddingBottom());
        }

        UPRefreshLayout refreshLayout = parentView.findViewById(R.id.home_refresh_layout);
        refreshLayout.setRefreshEnabled(true);
        refreshLayout.setRefreshListener(this);

        parentView.findViewById(R.id.home_search_layout).setOnClickListener(this);
        parentView.findViewById(R.id.home_customer_service_btn).setOnClickListener(this);
        parentView.findViewById(R.id.home_message_icon_layout).setOnClickListener(this);
        mMessageTipsView = parentView.findViewById(R.id.home_message_tips_view);
        mArrowImageView = parentView.findViewById(R.id.home_top_arrow_view);
        mArrowImageView.setOnClickListener(this);

        mTopIconLayout = parentView.findViewById(R.id.home_top_icon_layout);
        // Static defaults are shown first; loadData replaces them when its requests return.
        mTopIconLayout.setData(HomeIcon.topIcons);

        ViewPager iconViewPager = parentView.findViewById(R.id.home_icon_viewpager);
        mIconAdapter = new HomeIconAdapter(getContext());
        iconViewPager.setAdapter(mIconAdapter);
        mIconAdapter.setData(HomeIcon.homeIcons);

        mPageIndicator = parentView.findViewById(R.id.home_icon_indicator);
        mPageIndicator.setViewPager(iconViewPager);
        // The indicator is shown only when there is more than one icon page.
        mPageIndicator.setVisibility(mIconAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);

        mMarqueeView = parentView.findViewById(R.id.home_morning_paper_layout);
        mMarqueeView.setOnClickListener(this);

        mMainViewPager = parentView.findViewById(R.id.home_view_pager);
        mMainAdapter = new UPCommonPagerAdapter(getChildFragmentManager());
        // Pages are added in sTabTypes order; getFragmentByType builds a page only for the school
        // type and returns null for the others, so those entries are added with null.
        for (int i = 0; i < sTabTypes.length; i++) {
            mMainAdapter.addFragment(getString(mTitles[i]), getFragmentByType(sTabTypes[i]));
        }
        // Swiping between pages is turned off, so the page changes only through the tab layout or
        // setCurrentItem.
        mMainViewPager.setEnableScroll(false);
        mMainViewPager.setAdapter(mMainAdapter);
        mMainViewPager.setOffscreenPageLimit(1);
        // mCurrentItem was set in onCreate from saved state or a forced tab, so the pager opens on
        // that page.
        mMainViewPager.setCurrentItem(mCurrentItem);

        mTabLayout = parentView.findViewById(R.id.home_tab_layout);
        mTabLayout.setupWithViewPager(mMainViewPager);
        mTabLayout.setOnTabClickListener(this);

        // Applies the collapse state that onCreate read from AppConfig.
        updateTopIconStatus(mIsCollapse);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets the window's status bar color to 0 before the base class inflates the layout.
        AppContextHelper.setStatusBarColor(getActivity().getWindow(), 0);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Saved state takes priority over a pending forced tab; the forced index is not cleared
        // here, so forceShowTabIfNecessary still applies it and resets it on resume.
        if (savedInstanceState != null) {
            mCurrentItem = savedInstanceState.getInt(EXTRA_DEFAULT);
        } else {
            if (sForceShowTabIndex >= 0) {
                mCurrentItem = sForceShowTabIndex;
            }
        }

        // The receiver lives from onCreate to onDestroy, not only while the screen is visible; its
        // handler checks isResumed before it reloads anything.
        registerReceiver(getContext());
        mIsCollapse = AppConfig.isTopIconCollapsed(getContext());
        mHandler = new Handler(Looper.getMainLooper());
        initAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReceiver(getContext());
        // Drops pending marquee steps and refresh completions so none of them run after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the marquee timer, which onPause removes; loadData restarts it when news arrives.
        mHandler.postDelayed(mAnimationRunnable, 3000);
        loadData();
        // A pending goHome request moves the pager here without animation, after the loads have
        // been started.
        forceShowTabIfNecessary();
        updateMessageIcon();

        // Re-runs tab handling for the stored position on every resume.
        onTabClick(mCurrentItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mAnimationRunnable);
        updatePlayerViewVisibility(false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // If initView has not run yet, nothing is saved, and onCreate falls back to index 0 or a
        // forced tab.
        if (mMainViewPager != null) {
            outState.putInt(EXTRA_DEFAULT, mMainViewPager.getCurrentItem());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.home_search_layout) {
            UPRouter.openSearch(getContext());
        } else if (id == R.id.home_customer_service_btn) {
            // Opens a fixed customer-service page through the app's URL router.
            UrlRouter.openUrl(getContext(), "http://service.example:9900/znkf/?up_immersive=1");
        } else if (id == R.id.home_message_icon_layout) {
            UPRouter.openMessage(getContext());
        } else if (id == R.id.home_top_arrow_view) {
            // Toggles the collapse state, applies it and persists it so onCreate restores it next
            // time; while the row is collapsed, loadData skips the top icon request.
            mIsCollapse = !mIsCollapse;
            updateTopIconStatus(mIsCollapse);
            AppConfig.saveTopIconCollapsed(getContext(), mIsCollapse);
        } else if (id == R.id.home_morning_paper_layout) {
            // Opens the news item the marquee currently shows; the size check keeps the index
            // inside the list.
            if (mNewsList != null && mNewsList.size() > mCurrentMarqueeViewIndex) {
                UPNewsListInfo newsListInfo = mNewsList.get(mCurrentMarqueeViewIndex);
                UrlRouter.openUrl(getContext(), newsListInfo.url);
            }
        }
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {
        // Without a connection, the refresh stops at once with a toast and no data is requested.
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            ToastHelper.makeText(getContext(), R.string.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
            if (refreshLayout != null) {
                refreshLayout.stop();
            }
            return;
        }

        loadData();

        // Only the current page is asked to refresh, with type 2; pages that are not
        // RefreshableFragment are skipped.
        Fragment fragment = getCurrentItem();
        if (fragment instanceof RefreshableFragment) {
            ((RefreshableFragment) fragment).startRefreshData(2);
        }
        // The refresh finishes after a fixed 500 ms rather than when the loads complete; the
        // isAdded check keeps the callback off a detached fragment.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                refreshLayout.finishRefresh();
                ToastHelper.makeText(getContext(), R.string.home_toast_refresh_success, Toast.LENGTH_SHORT).show();
            }
        }, 500);
    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {

    }

    @Override
    public void onNetworkAvailable() {
        Fragment fragment = getCurrentItem();
        // getCurrentItem can return null for tabs without a fragment, so the isAdded check applies
        // only to a non-null page.
        if (fragment != null && !fragment.isAdded()) {
            return;
        }
        // instanceof is false for null, so a missing page is passed over here.
        if (fragment instanceof RefreshableFragment) {
            ((RefreshableFragment) fragment).onNetworkAvailable();
        }
        // Icon requests are retried when the network comes back, if the last one failed.
        if (mReqIconFailed) {
            loadData();
        }
    }

    @Override
    public void onTabClick(int position) {
        this.handleTabClick(position);
    }

    /**
     * Runs one marquee step; doAnimation posts this runnable again, so a single post keeps the
     * rotation going.
     */
    private Runnable mAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            doAnimation();
        }
    };

    private void doAnimation() {
        // Returns without rescheduling if the animations are not loaded, the marquee is hidden, or
        // it has fewer than two items; onResume or a later news load posts the timer again.
        if (mOutAnimation == null || mInAnimation == null) {
            return;
        }
        if (mMarqueeView == null || mMarqueeView.getVisibility() != View.VISIBLE || mMarqueeView.getChildCount() <= 1) {
            return;
        }
        View current = mMarqueeView.getChildAt(mCurrentMarqueeViewIndex);

        // Advances with wrap-around. Example: with 3 children and index 2, the index becomes 3,
        // which exceeds 2, so it resets to 0.
        mCurrentMarqueeViewIndex += 1;
        if (mCurrentMarqueeViewIndex > mMarqueeView.getChildCount() - 1) {
            mCurrentMarqueeViewIndex = 0;
        }
        View next = mMarqueeView.getChildAt(mCurrentMarqueeViewIndex);

        // The old item animates out while the new one animates in.
        current.startAnimation(mOutAnimation);
        next.startAnimation(mInAnimation);

        // Only the new current child stays visible; the others are hidden once their animation has
        // started.
        for (int i = 0; i < mMarqueeView.getChildCount(); i++) {
            mMarqueeView.getChildAt(i).setVisibility(mCurrentMarqueeViewIndex == i ? View.VISIBLE : View.GONE);
        }

        mHandler.postDelayed(mAnimationRunnable, 3000);
    }

    private void loadData() {
        // A null context means the fragment is detached, so nothing is loaded.
        final Context context = getContext();
        if (context == null) {
            return;
        }

        // Top icons are requested only while the row is expanded.
        if (!mIsCollapse) {
            HomeDataLoader.load(context, "HomePage_TOP", new HomeDataLoader.DataCallback() {
                @Override
                public void onLoaded(HomeDataLoader loader) {
                    mReqIconFailed = !loader.isSuccess();
                    mTopIconLayout.setData(loader.getIcons());
                }
            });
        }
        HomeDataLoader.load(context, "HomePage_MENU", new HomeDataLoader.DataCallback() {
            @Override
            public void onLoaded(HomeDataLoader loader) {
                mReqIconFailed = !loader.isSuccess();
                mIconAdapter.setData(loader.getIcons());
                // Re-checks the indicator, because the page count can change with the new icon
                // set.
                mPageIndicator.setVisibility(mIconAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
            }
        });

        // When there is no user, an empty account string is sent.
        UPUser user = UserApi.getUser(context);

        NewsApi.fetchNewsList(context, user != null ? user.account : "", 1320, "-1", 0, 1, "-1", new NewsListCallback() {
            @Override
            public void onResult(NewsResponse response) {
                // Responses that arrive after the fragment is detached are ignored.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccess()) {
                    // A successful but empty result hides the marquee and leaves mNewsList
                    // unchanged.
                    if (response.getNewsList() == null || response.getNewsList().isEmpty()) {
                        mMarqueeView.setVisibility(View.GONE);
                        return;
                    }
                    // The marquee stays hidden while it is rebuilt, so items are not shown
                    // half-filled.
                    mMarqueeView.setVisibility(View.GONE);
                    mMarqueeView.removeAllViews();
                    mNewsList = response.getNewsList();
                    for (UPNewsListInfo newsInfo : mNewsList) {
                        // Each news entry becomes one child of the marquee FrameLayout, so the
                        // children overlap until doAnimation hides all but one.
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_morning_paper_item_view, null);
                        TextView tagTextView = view.findViewById(R.id.home_news_tag_view);
                        TextView titleTextView = view.findViewById(R.id.home_news_title_view);
                        ImageView playView = view.findViewById(R.id.home_news_play_view);
                        // Types other than the two checked codes get the news tag, and only the
                        // first checked code shows the play icon.
                        int title = R.string.home_news_type_news;
                        if (newsInfo.type == 1312) {
                            title = R.string.home_news_type_morning_paper;
                        } else if (newsInfo.type == 1313) {
                            title = R.string.home_news_type_notice;
                        }
                        tagTextView.setText(title);
                        titleTextView.setText(newsInfo.title);
                        playView.setVisibility(newsInfo.type == 1312 ? View.VISIBLE : View.GONE);
                        mMarqueeView.addView(view);
                    }
                    mMarqueeView.setVisibility(View.VISIBLE);
                    // The index starts on the last child, so the first doAnimation step wraps to
                    // 0. Example: with 4 items the index is set to 3, and the next step shows item
                    // 0.
                    mCurrentMarqueeViewIndex = mMarqueeView.getChildCount() - 1;
                    // Removing the timer before posting leaves only one pending step, so the
                    // rotation never runs twice as fast.
                    mHandler.removeCallbacks(mAnimationRunnable);
                    mHandler.postDelayed(mAnimationRunnable, 3000);
                } else {
                    // A failed load keeps a list that was already shown; the marquee is hidden
                    // only if nothing has loaded yet.
                    if (mNewsList == null) {
                        mMarqueeView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * A down arrow means collapsed with the top row hidden; an up arrow means expanded.
     */
    private void updateTopIconStatus(boolean collapse) {
        if (collapse) {
            mArrowImageView.setImageResource(R.drawable.home_top_arrow_down);
            mTopIconLayout.setVisibility(View.GONE);
        } else {
            mArrowImageView.setImageResource(R.drawable.home_top_arrow_up);
            mTopIconLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateMessageIcon() {
        UPUserHistoryInfo historyInfo = UserApi.getHistoryInfo(getContext());
        if (historyInfo != null) {
            String account = historyInfo.account;
        }
    }

    private void sendIconNumNotification(int num) {
        // Any exception from the badge update is caught and printed, so it does not reach the
        // caller.
        try {
            BadgeManager.updateBadgeNumber(UPApplication.getInstance(), null, num);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerReceiver(Context context) {
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A connectivity change triggers a reload only while the fragment is resumed
                    // and connected; an unread-count change refreshes the message icon.
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                        if (NetworkUtils.isNetworkConnected(context) && isResumed()) {
                            onNetworkAvailable();
                        }
                    } else if ("com.velrodor.taf.push.android.ACTION_UNREAD_NUM_CHANGED".equals(intent.getAction())) {
                        updateMessageIcon();
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction("USER_LOGIN_STATE_CHANGE_ACTION");
            intentFilter.addAction("USER_INFO_CHANGE_ACTION");
            intentFilter.addAction("com.velrodor.taf.push.android.ACTION_UNREAD_NUM_CHANGED");
            context.registerReceiver(mReceiver, intentFilter);
        }
    }

    private void unRegisterReceiver(Context context) {
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            // Set to null so a repeated call does not unregister a second time.
            mReceiver = null;
        }
    }

    private void updatePlayerViewVisibility(boolean visible) {
        mMainAdapter.getItem(getIndexByType(TAB_TYPE_7X24));
    }

    private void forceShowTabIfNecessary() {
        // A non-negative index is a pending goHome request; it is applied once without animation
        // and then reset to -1.
        if (sForceShowTabIndex >= 0) {
            if (sForceShowTabIndex != mMainViewPager.getCurrentItem()) {
                mMainViewPager.setCurrentItem(sForceShowTabIndex, false);
            }
            sForceShowTabIndex = -1;
        }
    }

    private void handleTabClick(int position) {
        // Both checks use mCurrentItem before it is updated, so player handling runs only when the
        // user enters or leaves the 7x24 tab; other switches just record the position.
        boolean shouldShowPlayer = sTabTypes[position] == TAB_TYPE_7X24;
        boolean isPlayerTabShown = sTabTypes[mCurrentItem] == TAB_TYPE_7X24;

        if (isPlayerTabShown || shouldShowPlayer) {
            mCurrentItem = position;
            updatePlayerViewVisibility(shouldShowPlayer);
        } else {
            mCurrentItem = position;
        }
    }

    private static int getIndexByType(int type) {
        // Falls back to index 0 when the type is not in sTabTypes.
        int index = 0;
        for (int i = 0; i < sTabTypes.length; i++) {
            if (sTabTypes[i] == type) {
                index = i;
                break;
            }
        }
        return index;
    }

    private Fragment getFragmentByType(int type) {
        Fragment fragment = null;
        // Only the school type builds a page: a HomeWebFragment with a fixed url argument; every
        // other type returns null.
        if (type == TAB_TYPE_SCHOOL) {
            HomeWebFragment newsFragment = new HomeWebFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://172.29.8.111:8630/m/tj/views/home.html");
            newsFragment.setArguments(bundle);
            fragment = newsFragment;
        }
        return fragment;
    }

    private Fragment getCurrentItem() {
        // Returns the adapter's page at the pager position, which can be null for a tab built
        // without a fragment.
        return mMainAdapter.getItem(mMainViewPager.getCurrentItem());
    }

    private void initAnimation() {
        Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.up_common_anim_marquee_in);
        // Both marquee animations are set to 300 ms, well under the 3000 ms step interval.
        in.setDuration(300);
        mInAnimation = in;

        Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.up_common_anim_marquee_out);
        out.setDuration(300);
        mOutAnimation = out;
    }
}
