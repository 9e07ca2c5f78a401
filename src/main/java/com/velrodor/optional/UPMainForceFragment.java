/*
 * Drives the watchlist screen: a scrollable row of radio-button tabs built from the group list,
 * one child fragment per tab swapped into a container, a strip of market indexes refreshed through
 * a market client, a popup with an expanded index view, two shortcut entries and a rotating ad
 * line. initView loads the group list, builds the tabs, sets up the index, shortcut and ad views,
 * then creates the fragments and shows the current one. initFragments reads group ids and names
 * back from the tab views, so tabs must always be rebuilt before fragments. mCurrTabIndex and
 * mLastTabIndex are shared by page loading and tab styling. The data-change callback, the local
 * broadcast and the login broadcast all lead to the same rebuild of tabs, fragments and page, and
 * the receivers and listener are added in onStart and removed in onStop.
 */
package com.velrodor.optional;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.base.ui.widget.BasePopupWindow;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.market.indexView.UPMarketIndexExpandView;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.widget.UPMarqueeView;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.optional.dialog.OptGroupNameDialog;
import com.velrodor.optional.fragment.UPOptionalBaseFragment;
import com.velrodor.optional.fragment.UPOptionalFragment;
import com.velrodor.optional.util.GradientTextUtils;
import com.velrodor.optional.util.OptionalGroupManager;
import com.velrodor.optional.util.OptionalNavigator;
import com.velrodor.optional.util.SharedPrefsUtils;
import com.velrodor.optional.util.StockDataUtils;
import com.velrodor.optional.util.StockFinder;
import com.velrodor.optional.view.UPOptionalBadgeView;
import com.velrodor.optional.view.UPOptionalHThreeChildView;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.service.ad.ADCallback;
import com.velrodor.sdk.service.ad.ADLoader;
import com.velrodor.sdk.service.ad.UPADInfo;
import com.velrodor.sdk.service.ad.UPADMaterialInfo;
import com.velrodor.sdk.user.entity.AccountInfo;
import com.velrodor.sdk.user.entity.OptionalStock;
import com.velrodor.sdk.user.entity.UPUserInfo;
import com.velrodor.user.api.OptionalCountListener;
import com.velrodor.user.api.OptionalDataChangeListener;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.UserApi;
import com.velrodor.news.db.NewsDbManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自选页面：分组Tab、指数、快捷入口与广告
 */
public class UPMainForceFragment extends UPOptionalBaseFragment implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, OptionalDataChangeListener {
    /**
     * Request tag shared by requestKline and cancelRequest, so stopRefreshIndexData cancels
     * exactly the index request started in startRefreshIndexData.
     */
    private static final int TAG_INDEX = 100;

    /**
     * Taken from getContext in onCreate; onStop checks it for null before unregistering.
     */
    private Context mContext;
    /**
     * Created in initView, so the index refresh methods may only run after initView.
     */
    private MarketClient mMonitor;

    private HorizontalScrollView mTabContainer;
    private RadioGroup mTabGroup;
    private ImageView mExpandIndicator;
    private UPMarketIndexExpandView mExpandView;
    private ImageView sloganView;
    private UPMarqueeView mMarqueeView;
    private View mADContainer;

    /**
     * One fragment per tab, in the same order as the tab children, so a tab index is also a
     * fragment index; initFragments clears and refills it.
     */
    private List<UPOptionalFragment> mFragments = new ArrayList<>();
    /**
     * Built from resource arrays in initIndexView; setIndexData replaces entries in place as
     * quotes arrive, matching them by name.
     */
    private ArrayList<UPMarketData> mIndexDataList;
    /**
     * Created lazily on the first tap of the index strip; null until then, which
     * startRefreshIndexData checks.
     */
    private BasePopupWindow mIndexFSWindow;
    /**
     * Code of the index shown in the popup; setIndexFSData fills it from the global index when
     * still empty, and the popup's selection callback overwrites it.
     */
    private String mCurrentFSIndexCode;
    private UPOptionalHThreeChildView mIndexView;
    /**
     * Snapshot of the group list that the tabs were built from; groupIsChange compares a fresh
     * list against it.
     */
    private List<AccountInfo> mAllGroups;
    private BroadcastReceiver mReceiver;//用户登录状态广播

    /**
     * Set when a tab is checked or a new group name is confirmed; updateTabView clears it after
     * posting the scroll, and onOptionalDataChange uses it to select the last tab.
     */
    private boolean mNeedScrollToSelectedTab;
    private boolean mNeedUpdateGroupAfterLoginChanged;//用户登录状态广播Boolean，用于区分是否是用户登陆状态改变之后的自选数据改变。

    /**
     * May point past the tabs after a restore or a rebuild; getCurrentGroupId resets it to 0 in
     * that case.
     */
    private int mCurrTabIndex;
    /**
     * -1 means updateTabView restyles every tab; any other value means only this tab and the
     * current one are restyled.
     */
    private int mLastTabIndex = -1;
    /**
     * Flipped on every login broadcast; sIsGroupTabChange copies it after a rebuild, so while the
     * two differ a login change has not yet reached the tabs.
     */
    private boolean sIsLoginChange;
    private boolean sIsGroupTabChange;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_optional_main_fragment;
    }

    /**
     * Order matters here: mAllGroups must be loaded before the tabs, and the tabs must exist
     * before the fragments, because initFragments reads each tab's tag and text.
     */
    @Override
    public void initView(View rootView) {
        mMonitor = new MarketClient(mContext);

        mTabContainer = rootView.findViewById(R.id.up_optional_opt_group_container);
        mTabGroup = rootView.findViewById(R.id.up_optional_opt_group);

        rootView.findViewById(R.id.up_optional_new_group).setOnClickListener(this);
        rootView.findViewById(R.id.up_optional_edit_group).setOnClickListener(this);

        mAllGroups = OptionalGroupManager.getAllGroups(mContext);

        initTabGroup();
        initIndexView(rootView);
        initShortcutView(rootView);
        initADView(rootView);
        initFragments();

        // Shows the fragment at mCurrTabIndex, which is 0 or the value restored in onCreate.
        loadPage();
    }

    @Override
    public void startRefreshData(int autoRefreshFreq) {
        startRefreshIndexData();
    }

    @Override
    public void stopRefreshData() {
        stopRefreshIndexData();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerReceiver(mContext);
        registerLocalReceiver(mContext, "action_optional_default_group_state_changed");
        OptionalStockApi.registerOptionalListener(mContext, UPMainForceFragment.this);
        // When the index popup is still open on return, the expanded view resumes its own refresh,
        // matching the stop in onStop.
        if (mIndexFSWindow != null && mIndexFSWindow.isShowing() && mExpandView != null) {
            mExpandView.startRefresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The receivers and listener added in onStart are removed here, so each start/stop cycle
        // adds and removes exactly one of each.
        if (mContext != null) {
            unregisterReceiver(mContext);
            unregisterLocalReceiver(mContext);
            OptionalStockApi.unregisterOptionalListener(mContext, UPMainForceFragment.this);
            if (mIndexFSWindow != null && mIndexFSWindow.isShowing() && mExpandView != null) {
                mExpandView.stopRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tab position only once views exist; onCreate reads it back.
        if (mTabGroup != null) {
            outState.putInt("tab_index", mCurrTabIndex);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // getInt returns 0 when the key is missing, so a state saved before initView restores
            // the first tab.
            mCurrTabIndex = savedInstanceState.getInt("tab_index");
        }

        mContext = getContext();
    }

    @Override
    public void onOptionalDataChange(List<OptionalStock> stockList) {
        // Rebuilds only when a login toggle is still unapplied or the group list itself differs.
        // Example: after one login broadcast sIsLoginChange is true and sIsGroupTabChange false,
        // so the rebuild runs once and the two become equal again.
        if (mRootView != null && (sIsLoginChange != sIsGroupTabChange || groupIsChange())) {
            sIsGroupTabChange = sIsLoginChange;
            mAllGroups = OptionalGroupManager.getAllGroups(mContext);
            // The tab views are about to be replaced, so every tab needs a full restyle instead of
            // a two-tab update.
            mLastTabIndex = -1;

            if (mNeedUpdateGroupAfterLoginChanged) {
                mNeedUpdateGroupAfterLoginChanged = false;
                // After a login change this makes getCurrentGroupId below read the group of the
                // old first tab, so the selection follows that group into the new list.
                mCurrTabIndex = 0;
            }

            if (mNeedScrollToSelectedTab) {
                // Selects the last tab when a tab was just checked or a new group name was
                // confirmed.
                mCurrTabIndex = mAllGroups.size() - 1;
            } else {
                // getCurrentGroupId still reads the old tabs here because initTabGroup has not run
                // yet; the same group keeps its selection even if its position moved.
                mCurrTabIndex = OptionalGroupManager.indexOfGroup(mContext, getCurrentGroupId(), mAllGroups);
            }

            initTabGroup();
            initFragments();
            loadPage();
        }
    }

    @Override
    public void onLocalReceive(Context context, Intent intent) {
        super.onLocalReceive(context, intent);
        final String action = intent.getAction();
        if ("action_optional_default_group_state_changed".equals(action)) {
            onOptionalDefaultGroupStateChanged();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mNeedScrollToSelectedTab = true;
        RadioButton selectedTab = group.findViewById(checkedId);
        mLastTabIndex = mCurrTabIndex;
        // The index comes from the child position, so it lines up with mFragments; the previous
        // index is kept so updateTabView restyles only two tabs.
        mCurrTabIndex = group.indexOfChild(selectedTab);

        loadPage();
        updateTabView();
    }

    @Override
    public void onClick(View v) {
        // All branches below need a context, for dialogs, routing or preferences.
        if (mContext == null) {
            return;
        }

        final int id = v.getId();
        if (id == R.id.up_optional_new_group) {
            final OptGroupNameDialog dialog = new OptGroupNameDialog(mContext);
            dialog.setConfirmListener(new OptGroupNameDialog.ConfirmListener() {
                @Override
                public void onConfirm(final String groupName) {
                    // An empty name shows the modify-name tip and keeps the dialog open.
                    if (!TextUtils.isEmpty(groupName)) {
                        // Set before the group is created so that the following data-change
                        // rebuild selects the last tab and scrolls to it.
                        mNeedScrollToSelectedTab = true;
                        if (InitExpression(groupName)) {
                            dialog.showError(R.string.up_optional_group_name_error_tip);
                        } else if (TextUtils.equals("", groupName) || TextUtils.equals("", groupName) || TextUtils.equals("", groupName)) {
                            dialog.showError(R.string.up_optional_group_name_exist_tip);
                        } else {
                            // The result state decides the dialog: -4 shows the name-exists tip, 0
                            // dismisses it, and any other state leaves it open unchanged.
                            OptionalStockApi.fetchUserData(mContext, groupName, new OptionalCountListener() {
                                @Override
                                public void onCountChanged(int state, int count) {
                                    if (state == -4) {
                                        dialog.showError(R.string.up_optional_group_name_exist_tip);
                                    } else if (state == 0) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                        }
                    } else {
                        dialog.showError(R.string.up_optional_modify_group_text);
                    }
                }
            });
            dialog.show();
        } else if (id == R.id.up_optional_edit_group) {
            // Only the group with id -2003 passes cached hold data from preferences; every other
            // group passes null.
            String sourceFrom = null;
            // 持有组需带上缓存的持有数据
            if (getCurrentGroupId() == -2003) {
                sourceFrom = SharedPrefsUtils.getPref(mContext,
                        "UP_OPTIONAL_DATA", "hold_datas", "");
            }
            OptionalNavigator.startEditActivity(mContext, 1, getCurrentGroupId(), sourceFrom);
        } else if (id == R.id.up_optional_index_layout) {
            // The popup's dismiss listener switches the icon back to the expand version.
            mExpandIndicator.setImageResource(R.drawable.up_optional_index_collapse_icon);
            showIndexFSLayout(v);
        } else if (id == R.id.up_optional_shader_view) {
            // The shader view sits inside the popup layout; dismissing runs the dismiss listener,
            // which restores the icon and restarts the index request.
            mIndexFSWindow.dismiss();

        } else if (id == R.id.up_optional_ad_layout) {
            // The tag holds the material list stored by requestAd; the marquee's displayed child
            // index picks the material, and the size check skips taps whose index has no material.
            List contents = (List) v.getTag();
            int currentIndex = mMarqueeView.getDisplayedChild();
            if (contents.size() > currentIndex && contents.get(currentIndex) instanceof UPADMaterialInfo) {
                UPADMaterialInfo content = (UPADMaterialInfo) contents.get(currentIndex);
                UrlRouter.open(getContext(), content.url);
            }
        } else if (id == R.id.up_optional_ad_close) {
            mADContainer.setVisibility(View.GONE);
        } else if (id == R.id.up_market_optional_fund) {
            UPRouter.openFundFlow(mContext, "optional");
        } else if (id == R.id.up_market_optional_news) {
            UPRouter.openOptionalNews(mContext, "news");
        }
    }

    /**
     * 初始化广告
     *
     * @param rootView 整体rootView
     */
    private void initADView(View rootView) {
        // The container is both the click target for opening an ad and the view hidden by the
        // close button.
        mADContainer = rootView.findViewById(R.id.up_optional_ad_layout);
        mADContainer.setOnClickListener(this);
        sloganView = rootView.findViewById(R.id.up_optional_ad_slogan);
        sloganView.setImageResource(R.drawable.up_optional_ad_slogan_icon);
        mMarqueeView = rootView.findViewById(R.id.up_optional_ad_message);
        rootView.findViewById(R.id.up_optional_ad_close).setOnClickListener(this);
    }

    /**
     * 初始化组内指数
     *
     * @param rootView 整体rootView
     */
    private void initIndexView(View rootView) {
        // Three parallel resource arrays give market, code and name for each index; their length
        // decides how many cells the strip shows.
        mIndexDataList = StockDataUtils.buildMarketDataList(
                getResources().getIntArray(R.array.up_optional_hs_index_setCodes),
                getResources().getStringArray(R.array.up_optional_hs_index_codes),
                getResources().getStringArray(R.array.up_optional_hs_index_names),
                5);
        rootView.findViewById(R.id.up_optional_index_layout).setOnClickListener(this);
        mExpandIndicator = rootView.findViewById(R.id.up_optional_expand_view);
        mIndexView = rootView.findViewById(R.id.up_optional_index_view);
        mIndexView.setCount(mIndexDataList.size());
        for (int i = 0; i < mIndexDataList.size(); i++) {
            // Only the name column is filled now; price and change columns stay empty until the
            // first quote result reaches setIndexData.
            mIndexView.setCellText(i, 1, getSimpleName(mIndexDataList.get(i)));
        }
    }

    /**
     * 初始化快捷功能入口(资金流向和自选新闻)
     *
     * @param rootView 整体rootView
     */
    private void initShortcutView(View rootView) {
        // Both entries share onClick, which routes by view id to fund flow or optional news.
        UPOptionalBadgeView fundView = rootView.findViewById(R.id.up_market_optional_fund);
        fundView.setIcon(R.drawable.up_optional_icon_fund, R.string.up_optional_icon_fund_text);
        fundView.setOnClickListener(this);

        UPOptionalBadgeView newsView = rootView.findViewById(R.id.up_market_optional_news);
        newsView.setIcon(R.drawable.up_optional_icon_news, R.string.up_optional_icon_news_text);
        newsView.setOnClickListener(this);
    }

    /**
     * 初始化各个Fragment
     */
    private void initFragments() {
        // Each tab's Integer tag is its group id and its text is the group name, so the list
        // always matches the current tabs one to one.
        mFragments.clear();
        for (int i = 0; i < mTabGroup.getChildCount(); i++) {
            Button tab = (Button) mTabGroup.getChildAt(i);
            addFragment((Integer) tab.getTag(), tab.getText().toString());
        }
    }

    /**
     * 加载指定的Fragment
     */
    private void loadPage() {
        // An index past the fragment list returns null and nothing is shown.
        UPOptionalBaseFragment fragment = getOptionalFragment(mCurrTabIndex);
        if (fragment != null) {
            fragment.setActiveState(true);
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace keeps exactly one child fragment in the container; the immediate commit,
            // allowed after state is saved, means the page switch happens before this method
            // returns.
            transaction.replace(R.id.up_market_optional_container, fragment);
            transaction.commitNowAllowingStateLoss();
        }
    }

    /**
     * 初始化分组Tab数据
     */
    private void initTabGroup() {
        // Each group's level becomes the tab's id tag and its avatarUrl the tab text; the listener
        // is added last, after styling.
        mTabGroup.removeAllViews();
        for (AccountInfo group : mAllGroups) {
            addTab(group.level, group.avatarUrl);
        }
        updateTabView();
        mTabGroup.setOnCheckedChangeListener(this);
    }

    private void addTab(int groupId, String groupName) {
        RadioButton tab = (RadioButton) getLayoutInflater().inflate(R.layout.up_optional_opt_group_item_layout,
                mTabGroup, false);
        // Stored boxed; getCurrentGroupId and initFragments cast the tag back to Integer.
        tab.setTag(groupId);
        tab.setText(groupName);
        mTabGroup.addView(tab);
    }

    private void addFragment(int groupId, String groupName) {
        mFragments.add(UPOptionalFragment.newInstance(groupId, groupName));
    }

    private UPOptionalFragment getOptionalFragment(int index) {
        // Returns null for any index at or past the end of the list, so callers must null-check.
        if (mFragments != null && mFragments.size() > index && mFragments.get(index) instanceof UPOptionalFragment) {
            return mFragments.get(index);
        }
        return null;
    }

    private void updateTabView() {
        // Selected tab: gradient text from start to end color, checked size, bold. Other tabs:
        // flat secondary color, normal size, plain typeface.
        int startColor = getResources().getColor(R.color.up_common_control_bg_start_color);
        int endColor = getResources().getColor(R.color.up_common_control_bg_end_color);
        int unCheckedColor = getResources().getColor(R.color.up_common_text_secondary_color);

        float checkedSize = getResources().getDimension(R.dimen.up_optional_opt_group_text_checked_size);
        float normalSize = getResources().getDimension(R.dimen.up_optional_opt_group_text_normal_size);

        // A full pass covers rebuilt tabs; otherwise, switching from tab 2 to tab 4, only children
        // 2 and 4 are restyled.
        if (mLastTabIndex == -1) {
            for (int i = 0; i < mTabGroup.getChildCount(); i++) {
                RadioButton tab = (RadioButton) mTabGroup.getChildAt(i);
                CharSequence text = tab.getText();

                if (i == mCurrTabIndex) {
                    tab.setText(GradientTextUtils.gradientText(text, startColor, endColor));
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, checkedSize);
                    tab.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                } else {
                    tab.setText(GradientTextUtils.gradientText(text, unCheckedColor, unCheckedColor));
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
                    tab.setTypeface(Typeface.DEFAULT);
                }
            }
        } else {
            RadioButton lastTab = (RadioButton) mTabGroup.getChildAt(mLastTabIndex);
            lastTab.setText(GradientTextUtils.gradientText(lastTab.getText(), unCheckedColor, unCheckedColor));
            lastTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
            lastTab.setTypeface(Typeface.DEFAULT);

            RadioButton currentTab = (RadioButton) mTabGroup.getChildAt(mCurrTabIndex);
            currentTab.setText(GradientTextUtils.gradientText(currentTab.getText(), startColor, endColor));
            currentTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, checkedSize);
            currentTab.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }

        if (mNeedScrollToSelectedTab) {
            mNeedScrollToSelectedTab = false;
            // Posted so it runs after layout, when getRight is valid. Example: a right edge at 900
            // px on a 1080 px screen scrolls to 360, putting that edge at the screen center.
            mTabGroup.post(new Runnable() {
                @Override
                public void run() {
                    int offset = mTabGroup.getChildAt(mCurrTabIndex).getRight();
                    offset -= ScreenUtils.getScreenWidth(getContext()) / 2;
                    mTabContainer.smoothScrollTo(offset, 0);
                }
            });
        }
    }

    private int getCurrentGroupId() {
        // Returns 0 when there are no views yet; when the index is past the tabs it also resets
        // both indexes as a side effect before returning 0.
        int groupId = 0;
        if (mTabGroup != null) {
            if (mCurrTabIndex < mTabGroup.getChildCount()) {
                View tab = mTabGroup.getChildAt(mCurrTabIndex);
                groupId = (Integer) tab.getTag();
            } else {
                mCurrTabIndex = 0;
                mLastTabIndex = -1;
            }
        }
        return groupId;
    }

    private void registerReceiver(Context context) {
        if (context == null) {
            return;
        }

        // Only marks state here: the flags make the next onOptionalDataChange rebuild the tabs,
        // every group in groupIds is enabled again, and the first fragment is told about the login
        // change.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 用户登录状态改变
                if ("USER_LOGIN_STATE_CHANGE_ACTION".equals(intent.getAction())) {
                    //用户登录状态改变就更新自选数据
                    mNeedUpdateGroupAfterLoginChanged = true;
                    sIsLoginChange = !sIsLoginChange;
                    NewsDbManager.getInstance(context).clearNewsList(18);

                    for (int i : OptionalGroupManager.groupIds) {
                        OptionalGroupManager.setGroupEnabled(mContext, i, true);
                    }

                    if (getOptionalFragment(0) != null) {
                        getOptionalFragment(0).onLoginChanged();
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("USER_LOGIN_STATE_CHANGE_ACTION");
        context.registerReceiver(mReceiver, intentFilter);
    }

    private void unregisterReceiver(Context context) {
        if (context == null) {
            return;
        }
        // Clearing the field makes a second unregister call do nothing.
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    private void setIndexData(List<UPMarketData> dataList) {
        // A null result leaves the strip unchanged.
        if (dataList == null) {
            return;
        }
        for (int i = 0; i < mIndexDataList.size(); i++) {
            // Indexes missing from the result keep their previous data and cell text.
            UPMarketData data = StockDataUtils.findByCode(dataList, mIndexDataList.get(i).name);
            if (data != null) {
                mIndexDataList.set(i, data);

                // Column 0 shows the price formatted by type, column 1 the short name, column 2
                // the change percent computed from low and high; columns 0 and 2 also get high as
                // their value.
                mIndexView.setCellText(i, 0, NumberFormatter.formatValue(data.price, data.type));
                mIndexView.setCellValue(i, 0, data.high);

                mIndexView.setCellText(i, 1, getSimpleName(data));

                mIndexView.setCellText(i, 2, MarketUtils.formatChangePercent(data.low, data.high));
                mIndexView.setCellValue(i, 2, data.high);
            }
        }
    }

    private void setIndexFSData() {
        // A non-null mExpandView implies the popup exists, since both are created together in
        // showIndexFSLayout.
        if (mExpandView != null && mIndexFSWindow.isShowing()) {
            if (TextUtils.isEmpty(mCurrentFSIndexCode)) {
                mCurrentFSIndexCode = UPMarketIndexExpandView.getGlobalIndex().name;
            }
            mExpandView.setHqData(StockFinder.findByCode(mIndexDataList, mCurrentFSIndexCode));
        }
    }

    /**
     * 弹出组内指数view
     *
     * @param anchor 锚点view
     */
    private void showIndexFSLayout(View anchor) {
        // Built once and reused; the expanded view gets the first index's market as its set code
        // and, on selection, shows that index's current data from mIndexDataList.
        if (mIndexFSWindow == null) {
            View layout = LayoutInflater.from(mContext).inflate(R.layout.up_optional_index_fs_view, null);
            mExpandView = layout.findViewById(R.id.up_market_optional_index_expand_view);
            mExpandView.setShowHSStatistics(true);//自选需要显示统计条
            mExpandView.setIndexSetCode(mIndexDataList.get(0).market);
            mExpandView.setCallback(new UPMarketIndexExpandView.IndexSelectListener() {
                @Override
                public void onIndexSelected(UPMarketData data) {
                    mCurrentFSIndexCode = data.name;
                    mExpandView.setHqData(StockFinder.findByCode(mIndexDataList, mCurrentFSIndexCode));
                }
            });
            layout.findViewById(R.id.up_optional_shader_view).setOnClickListener(this);
            // Focusable, full-screen, with a background drawable and outside touch enabled, so a
            // tap outside the content dismisses the popup.
            mIndexFSWindow = new BasePopupWindow(mContext, layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            mIndexFSWindow.setBackgroundDrawable(new BitmapDrawable());
            mIndexFSWindow.setOutsideTouchable(true);
            mIndexFSWindow.setAnimationStyle(R.style.UPCommonPopupWindowFadeAnimStyle);
            mIndexFSWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mExpandIndicator.setImageResource(R.drawable.up_optional_index_expand_icon);
                    mExpandView.stopRefresh();
                    // Restarting after the popup closes recomputes the descending flag, which
                    // depends on whether the popup is showing.
                    stopRefreshIndexData();
                    startRefreshIndexData();
                }
            });
        }
        if (!mIndexFSWindow.isShowing()) {
            mIndexFSWindow.showAsDropDown(anchor);
            mExpandView.startRefresh();
            // The request is restarted so the new one is built with the popup showing.
            stopRefreshIndexData();
            startRefreshIndexData();
        }
    }

    private void startRefreshIndexData() {
        MarketParams params = new MarketParams();
        // Descending is true whenever the popup is absent or hidden, and false while it is open.
        params.setDescending(mIndexFSWindow == null || !mIndexFSWindow.isShowing());
        for (int i = 0; i < mIndexDataList.size(); i++) {
            params.addCode(mIndexDataList.get(i).market, mIndexDataList.get(i).name);
        }
        mMonitor.requestKline(TAG_INDEX, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // Data is applied only in default mode, but the refresh layout is stopped for
                // every result.
                if (result.isDefaultMode()) {
                    setIndexData(result.getMarketData());
                    setIndexFSData();
                }
                stopRefreshLayout();
            }
        });
    }

    private void stopRefreshIndexData() {
        mMonitor.cancelRequest(TAG_INDEX);
    }

    private String getSimpleName(UPMarketData data) {
        if (data != null) {
            // Returns "--" when data is null or no branch matches its name.
            String[] hsIndexCodes = getResources().getStringArray(R.array.up_optional_hs_index_codes);
            for (String indexCode : hsIndexCodes) {
                if ("".equals(indexCode) && indexCode.equals(data.name)) {
                    return getString(R.string.up_optional_sh);
                } else if ("".equals(indexCode) && indexCode.equals(data.name)) {
                    return getString(R.string.up_optional_sz);
                } else if ("".equals(indexCode) && indexCode.equals(data.name)) {
                    return getString(R.string.up_optional_cy);
                }
            }
        }
        return "--";
    }

    /**
     * 判断自选分组是否有变化
     */
    private boolean groupIsChange() {
        // Returns true when the count differs or any position differs in level, avatarUrl or
        // signature; the same groups in a new order also count as a change.
        List<AccountInfo> newGroups = OptionalGroupManager.getAllGroups(mContext);
        if (mAllGroups == null && !newGroups.isEmpty()) {
            return true;
        }
        if (mAllGroups.size() != newGroups.size()) {
            return true;
        }
        for (int i = 0; i < newGroups.size(); i++) {
            AccountInfo newAccount = newGroups.get(i);
            AccountInfo oldAccount = mAllGroups.get(i);
            if (newAccount.level != oldAccount.level || !TextUtils.equals(newAccount.avatarUrl, oldAccount.avatarUrl)
                    || !TextUtils.equals(newAccount.signature, oldAccount.signature)) {
                return true;
            }
        }
        return false;
    }

    private void onOptionalDefaultGroupStateChanged() {
        // Reloads groups, then keeps the current group selected by id unless it was disabled, in
        // which case the first tab is chosen; getCurrentGroupId still reads the old tabs here.
        mAllGroups = OptionalGroupManager.getAllGroups(mContext);
        mLastTabIndex = -1;

        if (!OptionalGroupManager.isGroupEnabled(mContext, getCurrentGroupId())) {
            mCurrTabIndex = 0;
        } else {
            mCurrTabIndex = OptionalGroupManager.indexOfGroup(mContext, getCurrentGroupId(), mAllGroups);
        }

        initTabGroup();
        initFragments();
        loadPage();
    }

    private void requestAd() {
        UPUserInfo userInfo = UserApi.getUserInfo(getContext());
        // A missing user passes an empty id to the loader.
        String userId = userInfo != null ? userInfo.uid : "";
        ADLoader.load(mContext, "", userId, new ADCallback() {
            @Override
            public void onAdLoaded(int errCode, UPADInfo info) {
                // The callback may arrive after the fragment is detached; it then returns without
                // touching views.
                if (!isAdded()) {
                    return;
                }
                if (errCode == 0 && info != null && info.materials != null && !info.materials.isEmpty()) {
                    // One single-line, end-ellipsized text view per material, rotating every 3000
                    // ms; the material list goes into the container's tag so onClick can find the
                    // item on screen.
                    List<View> views = new ArrayList<>();
                    mMarqueeView.setFlipInterval(3000);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER_VERTICAL;
                    for (UPADMaterialInfo one : info.materials) {
                        TextView textView = new TextView(mContext);
                        textView.setIncludeFontPadding(false);
                        textView.setSingleLine();
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.up_optional_ad_text_color));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.up_optional_data_text_size));
                        textView.setLayoutParams(params);
                        textView.setText(one.content);
                        views.add(textView);
                    }
                    mMarqueeView.setViews(views);
                    mADContainer.setVisibility(View.VISIBLE);
                    mADContainer.setTag(info.materials);
                } else {
                    // Hides the ad on any error code, null info or empty material list.
                    mADContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    // 组名匹配到该正则时视为非法
    private boolean InitExpression(String groupName) {
        String cString = "";
        Pattern pattern = Pattern.compile(cString);
        Matcher matcher = pattern.matcher(groupName);
        return matcher.find();
    }
}
