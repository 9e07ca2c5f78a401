/*
 * Runs the watchlist main screen: a scrollable row of group tabs, each backed by its own
 * UPOptionalFragment child swapped into one container, plus an index quote strip with a pop-up
 * expanded view, shortcut badges and a rotating ad banner. initView builds everything once. Login
 * broadcasts, the local default-group broadcast and the watchlist data listener later rebuild the
 * screen with the same calls in the same order (refresh mAllGroups, initTabGroup, initFragments,
 * loadPage), because fragments are created from the tab buttons' tags and titles. mCurrTabIndex
 * and mLastTabIndex are shared by tab styling, page loading and group-id lookup. onStart and
 * onStop pair the registration and removal of every receiver and listener.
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
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.base.ui.widget.BasePopupWindow;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.market.indexView.UPMarketIndexExpandView;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.widget.UPMarqueeView;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.news.db.NewsDbManager;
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

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UPOptionalMainFragment extends UPOptionalBaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OptionalDataChangeListener {
    /**
     * Tag for index quote requests; stopRefreshIndexData cancels by this tag, and every caller
     * that restarts the request cancels first, so only one index request runs under it.
     */
    private static final int TAG_INDEX = 100;
    private MarketClient mMonitor;
    private BroadcastReceiver mReceiver;
    private ImageView sloganView;
    private UPMarqueeView mMarqueeView;
    private View mADContainer;
    /**
     * Position of the checked tab in mTabGroup, and also the position in mFragments, because both
     * lists are built in the same order; onCreate restores it from saved state.
     */
    private int mCurrTabIndex;
    /**
     * Built once from resource arrays in initIndexView. setIndexData replaces entries in place, so
     * its size and order stay fixed and keep matching the item slots of mIndexView.
     */
    private ArrayList<UPMarketData> mIndexDataList;
    private UPOptionalHThreeChildView mIndexView;
    private ImageView mExpandIndicator;
    private BasePopupWindow mIndexFSWindow;
    private UPMarketIndexExpandView mExpandView;
    /**
     * Index picked in the expanded pop-up; empty until the user picks one, in which case
     * setIndexFSData falls back to the global index's name.
     */
    private String mCurrentFSIndexCode;
    /**
     * Set when a tab is checked or a new group name is confirmed. updateTabView clears it after
     * scheduling one scroll; onOptionalDataChange reads it to select the last group.
     */
    private boolean mNeedScrollToSelectedTab;
    private HorizontalScrollView mTabContainer;
    private RadioGroup mTabGroup;//分组
    private List<UPOptionalFragment> mFragments = new ArrayList<>();
    /**
     * -1 tells updateTabView to restyle every tab; any other value makes it restyle only this tab
     * and the current one.
     */
    private int mLastTabIndex = -1;
    /**
     * Set by the login broadcast so the next rebuild in onOptionalDataChange starts from the first
     * tab.
     */
    private boolean mNeedUpdateGroupAfterLoginChanged;
    /**
     * Flipped on every login-state broadcast; onOptionalDataChange copies it into
     * sIsGroupTabChange after rebuilding, so a mismatch between the two means a login change not
     * yet shown in the tabs.
     */
    private boolean sIsLoginChange;
    private boolean sIsGroupTabChange;
    /**
     * Snapshot of the groups the tabs were built from; groupIsChange compares fresh data against
     * it.
     */
    private List<AccountInfo> mAllGroups;
    /**
     * Captured in onCreate and used by every later step, including the receivers and the ad and
     * market clients.
     */
    private Context mContext;


    /**
     * 判断分组名称是否匹配校验表达式
     *
     * @param group 分组名称
     * @return 是否匹配
     */
    private boolean InitExpression(String group) {
        String regEx = "";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(group);
        return m.find();
    }

    /**
     * Creates the page for one group; initFragments calls this once per tab so list positions line
     * up with tab positions.
     */
    private void addFragment(int groupId, String title) {
        mFragments.add(UPOptionalFragment.newInstance(groupId, title));
    }

    private void addTab(int id, String title) {
        // Inflating with mTabGroup as parent but without attaching gives the button the
        // RadioGroup's layout params; it is added explicitly below.
        RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.up_optional_opt_group_item_layout, mTabGroup, false);
        // The group id stored here is read back by getCurrentGroupId and initFragments.
        radioButton.setTag(id);
        radioButton.setText(title);
        mTabGroup.addView(radioButton);
    }

    /**
     * Reads the group id tagged on the current tab, or 0 when the tab group is not built. If the
     * index is past the last tab (for example index 3 after the groups shrink to 2), it resets
     * mCurrTabIndex to 0 and mLastTabIndex to -1 as a side effect. That call still returns 0, not
     * the first tab's id.
     */
    private int getCurrentGroupId() {
        int id = 0;
        if (mTabGroup != null) {
            if (mCurrTabIndex < mTabGroup.getChildCount()) {
                id = (int) mTabGroup.getChildAt(mCurrTabIndex).getTag();
            } else {
                mLastTabIndex = -1;
                mCurrTabIndex = 0;
            }
        }
        return id;
    }

    private UPOptionalFragment getOptionalFragment(int index) {
        // Returns null for any index at or beyond the list size, so loadPage does nothing when no
        // groups exist.
        if (mFragments != null && mFragments.size() > index && mFragments.get(index) instanceof UPOptionalFragment) {
            return (UPOptionalFragment) mFragments.get(index);
        }
        return null;
    }


    /**
     * 根据数据获取指数简称
     *
     * @param data 数据
     * @return String
     */
    private String getSimpleName(UPMarketData data) {
        // Returns "--" when data is null or no code in the resource array matches.
        if (data != null) {
            String[] cose = getResources().getStringArray(R.array.up_optional_hs_index_codes);
            for (String s : cose) {
                if ("".equals(s) && s.equals(data.name))
                    return getString(R.string.up_optional_sh);
                if ("".equals(s) && s.equals(data.name))
                    return getString(R.string.up_optional_sz);
                if ("".equals(s) && s.equals(data.name))
                    return getString(R.string.up_optional_cy);
            }
        }
        return "--";
    }

    /**
     * Reports whether the stored groups differ from the snapshot. It checks the count first, then
     * each position's level, avatarUrl and signature, so a reorder with identical content also
     * counts as a change. level and avatarUrl are the same fields initTabGroup uses as tab id and
     * title.
     */
    private boolean groupIsChange() {
        final List<AccountInfo> allGroups = OptionalGroupManager.getAllGroups(mContext);
        // A null snapshot with an empty fresh list falls through to the size check below.
        if (mAllGroups == null && !allGroups.isEmpty()) {
            return true;
        }
        if (mAllGroups.size() != allGroups.size()) {
            return true;
        }
        for (int i = 0; i < allGroups.size(); i++) {
            AccountInfo info = allGroups.get(i);
            AccountInfo info1 = mAllGroups.get(i);
            if (info.level != info1.level || !TextUtils.equals(info.avatarUrl, info1.avatarUrl)
                    || !TextUtils.equals(info.signature, info1.signature)) {
                return true;
            }
        }
        return false;
    }

    private void initADView(View view) {
        mADContainer = view.findViewById(R.id.up_optional_ad_layout);
        // Clicks on the banner open the material currently shown by the marquee; see the ad branch
        // in onClick.
        mADContainer.setOnClickListener(this);

        sloganView = (ImageView) view.findViewById(R.id.up_optional_ad_slogan);
        sloganView.setImageResource(R.drawable.up_optional_ad_slogan_icon);

        mMarqueeView = (UPMarqueeView) view.findViewById(R.id.up_optional_ad_message);
        view.findViewById(R.id.up_optional_ad_close).setOnClickListener(this);
    }

    /**
     * Must run after initTabGroup, because each page takes its group id and title from a tab
     * button. Clearing first drops pages from a previous build.
     */
    private void initFragments() {
        mFragments.clear();
        for (int i = 0; i < mTabGroup.getChildCount(); i++) {
            Button radioButton = (Button) mTabGroup.getChildAt(i);
            addFragment((int) radioButton.getTag(), radioButton.getText().toString());
        }
    }

    private void initIndexView(View view) {
        // The set codes, codes and names arrays are parallel and combined position by position.
        int[] sets = getResources().getIntArray(R.array.up_optional_hs_index_setCodes);
        String[] codes = getResources().getStringArray(R.array.up_optional_hs_index_codes);
        String[] names = getResources().getStringArray(R.array.up_optional_hs_index_names);

        mIndexDataList = StockDataUtils.buildMarketDataList(sets, codes, names, 5);

        view.findViewById(R.id.up_optional_index_layout).setOnClickListener(this);
        mExpandIndicator = (ImageView) view.findViewById(R.id.up_optional_expand_view);
        mIndexView = (UPOptionalHThreeChildView) view.findViewById(R.id.up_optional_index_view);
        // Only row 1, the short name, is filled now; rows 0 and 2 stay as laid out until
        // setIndexData receives quotes.
        mIndexView.setItemCount(mIndexDataList.size());

        for (int i = 0; i < mIndexDataList.size(); i++) {
            mIndexView.setItemText(i, 1, getSimpleName(mIndexDataList.get(i)));
        }
    }

    private void initShortcutView(View view) {
        UPOptionalBadgeView fundBadgeView = (UPOptionalBadgeView) view.findViewById(R.id.up_market_optional_fund);
        fundBadgeView.setIconAndText(R.drawable.up_optional_icon_fund, R.string.up_optional_icon_fund_text);
        fundBadgeView.setOnClickListener(this);

        UPOptionalBadgeView messageBadgeView = (UPOptionalBadgeView) view.findViewById(R.id.up_market_optional_news);
        messageBadgeView.setIconAndText(R.drawable.up_optional_icon_news, R.string.up_optional_icon_news_text);
        messageBadgeView.setOnClickListener(this);
    }

    private void initTabGroup() {
        // Removing old buttons first lets rebuilds run repeatedly without duplicating tabs.
        mTabGroup.removeAllViews();
        for (AccountInfo accountInfo : mAllGroups) {
            // Tab id comes from level and tab title from avatarUrl; groupIsChange compares these
            // same fields.
            addTab(accountInfo.level, accountInfo.avatarUrl);
        }
        updateTabView();
        // The listener is attached after the buttons are added and styled.
        mTabGroup.setOnCheckedChangeListener(this);
    }

    private void loadPage() {
        // Shows the page for mCurrTabIndex. It marks the page active, then commits synchronously
        // so it is attached before the caller restyles tabs. Allowing state loss keeps the commit
        // from throwing when a broadcast triggers it after state has been saved.
        UPOptionalBaseFragment fragment = getOptionalFragment(mCurrTabIndex);
        if (fragment != null) {
            fragment.setActiveState(true);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.up_market_optional_container, fragment);
            ft.commitNowAllowingStateLoss();
        }
    }

    /**
     * Reloads groups and picks a tab after the default group's enabled state changes. The current
     * group id is read from the old tabs before they are rebuilt, then looked up in the new list.
     * If that group is now disabled, the first tab is used.
     */
    private void onOptionalDefaultGroupStateChanged() {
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

    /**
     * A null context leaves no receiver registered, and unregisterReceiver then skips cleanup
     * because mReceiver stays null.
     */
    private void registerReceiver(Context context) {

        /**
         * 登录/注销由于分组会进行变化，因此需重新刷新分组ui布局
         */
        if (context == null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("USER_LOGIN_STATE_CHANGE_ACTION".equals(intent.getAction())) {
                    // Both flags are consumed later by onOptionalDataChange, which rebuilds the
                    // tabs when the group data arrives.
                    mNeedUpdateGroupAfterLoginChanged = true;
                    sIsLoginChange = !sIsLoginChange;
                    // Clears news list 18 in the local news database on every login or logout.
                    NewsDbManager.getInstance(context).clearNewsList(18);
                    // 登录/注销时，恢复所有分组的显示状态
                    int[] groupIds = OptionalGroupManager.groupIds;
                    for (int groupId : groupIds) {
                        OptionalGroupManager.setGroupEnabled(mContext, groupId, true);
                    }
                    // Only the first page is told about the login change; the other pages are
                    // replaced on the next rebuild.
                    if (getOptionalFragment(0) != null)
                        getOptionalFragment(0).onLoginChanged();
                }

            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("USER_LOGIN_STATE_CHANGE_ACTION");
        context.registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Loads banner materials for the signed-in user, or with an empty uid when there is no user.
     */
    private void requestAd() {
        UPUserInfo info = UserApi.getUserInfo(getContext());
        String uid = "";
        if (info != null) {
            uid = info.uid;
        }

        ADLoader.loadAd(mContext, "", uid, new ADCallback() {
            @Override
            public void onResult(int retcode, UPADInfo adInfo) {
                // The callback can arrive after the fragment is detached; touching views then
                // would act on a dead screen, so it returns early.
                if (!isAdded()) {
                    return;
                }
                // A non-zero code, a missing info object or an empty material list hides the whole
                // banner.
                if (retcode != 0 || adInfo == null || adInfo.materials == null || adInfo.materials.isEmpty()) {
                    mADContainer.setVisibility(View.GONE);
                } else {
                    List<View> list = new ArrayList<>();
                    // Marquee switches to the next material every 3000 ms.
                    mMarqueeView.setFlipInterval(3000);
                    // One layout-params object is shared by all the generated text views, so each
                    // one is centred vertically at wrap-content width.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER_VERTICAL;
                    for (UPADMaterialInfo materialInfo : adInfo.materials) {
                        TextView view = new TextView(mContext);
                        view.setIncludeFontPadding(false);
                        view.setSingleLine();
                        view.setEllipsize(TextUtils.TruncateAt.END);
                        view.setTextColor(ContextCompat.getColor(mContext, R.color.up_optional_ad_text_color));
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.up_optional_data_text_size));
                        view.setLayoutParams(params);
                        view.setText(materialInfo.content);
                        list.add(view);
                    }
                    mMarqueeView.setViews(list);
                    mADContainer.setVisibility(View.VISIBLE);
                    // The material list is kept on the container in the same order as the marquee
                    // views, so onClick can map the displayed child index back to its material.
                    mADContainer.setTag(adInfo.materials);
                }
            }
        });
    }

    /**
     * Merges fresh quotes into mIndexDataList. For each slot it scans the whole result, so if two
     * quotes match, the last one wins. The matched quote takes over the slot's name and code, so
     * later lookups by name keep working. Row 0 shows the formatted price coloured by data.high,
     * row 1 the short name, and row 2 MarketUtils.formatChangePercent(data.low, data.high)
     * coloured by data.high.
     */
    private void setIndexData(List<UPMarketData> dataList) {
        if (dataList == null) {
            return;
        }
        for (int i = 0; i < mIndexDataList.size(); i++) {
            UPMarketData oldData = mIndexDataList.get(i);
            UPMarketData data = null;
            for (UPMarketData d : dataList) {
                // quotes come with the code in code; this list keeps it in name
                if (d.market == oldData.market && TextUtils.equals(d.code, oldData.name)) {
                    data = d;
                    data.name = oldData.name;
                    data.code = oldData.code;
                }
            }
            if (data != null) {
                mIndexDataList.set(i, data);
                mIndexView.setItemText(i, 0, NumberFormatter.format(data.price, data.type));
                mIndexView.setItemTextColorByValue(i, 0, data.high);
                mIndexView.setItemText(i, 1, getSimpleName(data));
                mIndexView.setItemText(i, 2, MarketUtils.formatChangePercent(data.low, data.high));
                mIndexView.setItemTextColorByValue(i, 2, data.high);
            }
        }
    }

    private void setIndexFSData() {
        // Updates only while the pop-up is showing; mExpandView exists only after the pop-up was
        // first built.
        if (mExpandView == null || !mIndexFSWindow.isShowing()) {
            return;
        }
        if (TextUtils.isEmpty(mCurrentFSIndexCode)) {
            mCurrentFSIndexCode = UPMarketIndexExpandView.getGlobalIndex().name;
        }
        // Index entries are matched by their name field, the same key the pop-up selection stores.
        mExpandView.setHqData(StockFinder.findByCode(mIndexDataList, mCurrentFSIndexCode));
    }

    private void showIndexFSLayout(final View anchor) {
        // The pop-up is built once and reused; later calls only show it again.
        if (mIndexFSWindow == null) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.up_optional_index_fs_view, null);
            mExpandView = (UPMarketIndexExpandView) contentView.findViewById(R.id.up_market_optional_index_expand_view);
            mExpandView.setShowHSStatistics(true);
            // The expanded view uses the market of the first index entry for all of its indexes.
            mExpandView.setIndexSetCode(mIndexDataList.get(0).market);
            mExpandView.setCallback(new UPMarketIndexExpandView.IndexSelectListener() {
                @Override
                public void onIndexSelected(UPMarketData data) {
                    mCurrentFSIndexCode = data.name;
                    mExpandView.setHqData(StockFinder.findByCode(mIndexDataList, mCurrentFSIndexCode));
                }
            });
            contentView.findViewById(R.id.up_optional_shader_view).setOnClickListener(this);
            mIndexFSWindow = new BasePopupWindow(mContext, contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            mIndexFSWindow.setBackgroundDrawable(new BitmapDrawable());
            mIndexFSWindow.setOutsideTouchable(true);
            mIndexFSWindow.setAnimationStyle(R.style.UPCommonPopupWindowFadeAnimStyle);
            // On dismiss it restores the expand arrow, stops the expanded view's refresh and
            // restarts the index request, so setDescending is rebuilt for the closed state.
            mIndexFSWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mExpandIndicator.setImageResource(R.drawable.up_optional_index_expand_icon);
                    mExpandView.stopRefresh();
                    stopRefreshIndexData();
                    startRefreshIndexData();
                }
            });
        }
        // After showing, the index request is restarted so it is rebuilt with the pop-up open,
        // which turns descending off.
        if (!mIndexFSWindow.isShowing()) {
            mIndexFSWindow.showAsDropDown(anchor);
            mExpandView.startRefresh();
            stopRefreshIndexData();
            startRefreshIndexData();
        }
    }

    /**
     * Requests quotes for every index slot. The descending flag is true while the pop-up is closed
     * and false while it is open, which is why every show or dismiss restarts this request.
     */
    private void startRefreshIndexData() {
        // 请求指数行情
        MarketParams params = new MarketParams();
        params.setDescending(mIndexFSWindow == null || !mIndexFSWindow.isShowing());
        for (int i = 0; i < mIndexDataList.size(); i++) {
            // Each code is read from the entry's name field, the same field setIndexData matches
            // incoming quotes against.
            params.addCode(mIndexDataList.get(i).market, mIndexDataList.get(i).name);
        }
        mMonitor.requestKline(TAG_INDEX, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // Only default-mode results update the strip and pop-up; stopRefreshLayout runs
                // for every result so the pull-to-refresh state always ends.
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

    private void unregisterReceiver(Context context) {
        if (context == null) {
            return;
        }
        // Clearing the field makes a second call a no-op instead of unregistering the same
        // receiver twice.
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * Styles the tabs. The selected tab gets gradient text, bold type and the larger size; the
     * others get single-colour text at normal size. With mLastTabIndex at -1 it restyles every
     * tab; otherwise it restyles only the previous and current tabs.
     */
    private void updateTabView() {
        int startColor = getResources().getColor(R.color.up_common_control_bg_start_color);
        int endColor = getResources().getColor(R.color.up_common_control_bg_end_color);
        int textColor = getResources().getColor(R.color.up_common_text_secondary_color);
        float checkedSize = getResources().getDimension(R.dimen.up_optional_opt_group_text_checked_size);
        float normalSize = getResources().getDimension(R.dimen.up_optional_opt_group_text_normal_size);
        if (mLastTabIndex == -1) {
            for (int i = 0; i < mTabGroup.getChildCount(); i++) {
                RadioButton childAt = (RadioButton) mTabGroup.getChildAt(i);
                CharSequence text = childAt.getText();
                if (i == mCurrTabIndex) {
                    childAt.setText(GradientTextUtils.gradientText(text, startColor, endColor));
                    childAt.setTextSize(TypedValue.COMPLEX_UNIT_PX, checkedSize);
                    childAt.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                } else {
                    childAt.setText(GradientTextUtils.gradientText(text, textColor, textColor));
                    childAt.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
                    childAt.setTypeface(Typeface.DEFAULT);
                }
            }
        } else {
            RadioButton childAt = (RadioButton) mTabGroup.getChildAt(mLastTabIndex);
            childAt.setText(GradientTextUtils.gradientText(childAt.getText(), textColor, textColor));
            childAt.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
            childAt.setTypeface(Typeface.DEFAULT);

            // The current tab is styled after the previous one, so when both indexes are equal the
            // tab ends up selected.
            childAt = (RadioButton) mTabGroup.getChildAt(mCurrTabIndex);
            childAt.setText(GradientTextUtils.gradientText(childAt.getText(), startColor, endColor));
            childAt.setTextSize(TypedValue.COMPLEX_UNIT_PX, checkedSize);
            childAt.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }

        if (mNeedScrollToSelectedTab) {
            mNeedScrollToSelectedTab = false;
            // Posted so the scroll runs after layout, when getRight is valid. It puts the tab's
            // right edge at the screen centre; for example, right 900 on a 1080-pixel screen
            // scrolls to 360.
            mTabGroup.post(new Runnable() {
                @Override
                public void run() {
                    View childAt = mTabGroup.getChildAt(mCurrTabIndex);
                    int right = childAt.getRight();
                    int screenCenterX = ScreenUtils.getScreenWidth(getContext()) / 2;
                    mTabContainer.smoothScrollTo(right - screenCenterX, 0);
                }
            });
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_optional_main_fragment;
    }

    @Override
    public void initView(View rootView) {
        mMonitor = new MarketClient(mContext);
        mTabContainer = (HorizontalScrollView) rootView.findViewById(R.id.up_optional_opt_group_container);
        mTabGroup = (RadioGroup) rootView.findViewById(R.id.up_optional_opt_group);

        rootView.findViewById(R.id.up_optional_new_group).setOnClickListener(this);
        rootView.findViewById(R.id.up_optional_edit_group).setOnClickListener(this);
        mAllGroups = OptionalGroupManager.getAllGroups(mContext);
        initTabGroup();
        initIndexView(rootView);
        initShortcutView(rootView);
        initADView(rootView);
        initFragments();
        loadPage();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The previous index is saved before the new one is read, so updateTabView restyles only
        // these two tabs. The page is loaded before the tabs are restyled.
        mNeedScrollToSelectedTab = true;
        RadioButton tabView = (RadioButton) radioGroup.findViewById(i);
        mLastTabIndex = mCurrTabIndex;
        mCurrTabIndex = radioGroup.indexOfChild(tabView);
        loadPage();
        updateTabView();
    }

    @Override
    public void onClick(View view) {
        // Every branch below uses mContext, so clicks before onCreate or without a context are
        // ignored.
        if (mContext == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.up_optional_new_group) {
            final OptGroupNameDialog dialog = new OptGroupNameDialog(mContext);
            dialog.setConfirmListener(new OptGroupNameDialog.ConfirmListener() {
                @Override
                public void onConfirm(final String groupName) {
                    // An empty name shows the modify-name hint. Other names go through the
                    // expression check and the existing-name check before the request is sent.
                    if (!TextUtils.isEmpty(groupName)) {
                        mNeedScrollToSelectedTab = true;
                        if (InitExpression(groupName))
                            dialog.showError(R.string.up_optional_group_name_error_tip);
                        else {
                            if (TextUtils.equals("", groupName) || TextUtils.equals("", groupName) || TextUtils.equals("", groupName)) {
                                dialog.showError(R.string.up_optional_group_name_exist_tip);
                            } else {
                                OptionalStockApi.fetchUserData(mContext, groupName, new OptionalCountListener() {
                                    @Override
                                    public void onCountChanged(int code, int count) {
                                        // Result -4 shows the existing-name error and 0 closes the
                                        // dialog; any other code leaves the dialog open with no
                                        // message.
                                        if (code == -4) {
                                            dialog.showError(R.string.up_optional_group_name_exist_tip);
                                        } else if (code == 0) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        dialog.showError(R.string.up_optional_modify_group_text);
                    }
                }
            });
            dialog.show();
        } else if (id == R.id.up_optional_edit_group) {
            String codes = null;
            // Only for group id -2003 are the codes stored under "hold_datas" passed to the edit
            // screen; every other group passes null.
            if (getCurrentGroupId() == -2003) {
                codes = SharedPrefsUtils.getPref(mContext, "UP_OPTIONAL_DATA", "hold_datas", "");
            }
            OptionalNavigator.startEditActivity(mContext, 1, getCurrentGroupId(), codes);
        } else if (id == R.id.up_optional_index_layout) {

            // The arrow switches to the collapse icon here and back in the pop-up's dismiss
            // listener.
            mExpandIndicator.setImageResource(R.drawable.up_optional_index_collapse_icon);
            showIndexFSLayout(view);
        } else if (id == R.id.up_optional_shader_view) {
            mIndexFSWindow.dismiss();
        } else if (id == R.id.up_optional_ad_layout) {
            // The tag is set only after a successful ad load. The index check keeps a marquee
            // position beyond the material list from opening anything.
            List<UPADMaterialInfo> infoList = (List<UPADMaterialInfo>) view.getTag();
            int index = mMarqueeView.getDisplayedChild();
            if (infoList.size() > index && infoList.get(index) instanceof UPADMaterialInfo) {
                UPADMaterialInfo adInfo = (UPADMaterialInfo) infoList.get(index);
                UrlRouter.navigate(getContext(), adInfo.url);
            }
        } else if (id == R.id.up_optional_ad_close) {
            mADContainer.setVisibility(View.GONE);
        } else if (id == R.id.up_market_optional_fund) {
            UPRouter.openFundFlow(mContext, "optional");
        } else if (id == R.id.up_market_optional_news) {
            UPRouter.openOptionalNews(mContext, "news");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The restored index may point past the rebuilt tabs; getCurrentGroupId resets it to 0
            // in that case.
            mCurrTabIndex = savedInstanceState.getInt("tab_index");
        }
        mContext = getContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLocalReceive(Context context, Intent intent) {
        super.onLocalReceive(context, intent);
        // Only the default-group-state action triggers a rebuild; other local actions are left to
        // the base class.
        if ("action_optional_default_group_state_changed".equals(intent.getAction())) {
            onOptionalDefaultGroupStateChanged();
        }
    }

    @Override
    public void onOptionalDataChange(List<OptionalStock> list) {
        // Data can arrive before the view exists; mTabGroup would still be unset then, so nothing
        // is rebuilt.
        if (mRootView != null) {
            if (sIsLoginChange != sIsGroupTabChange || groupIsChange()) {
                sIsGroupTabChange = sIsLoginChange;
                mAllGroups = OptionalGroupManager.getAllGroups(mContext);
                mLastTabIndex = -1;
                if (mNeedUpdateGroupAfterLoginChanged) {
                    mNeedUpdateGroupAfterLoginChanged = false;
                    mCurrTabIndex = 0;
                }
                if (mNeedScrollToSelectedTab) {
                    mCurrTabIndex = mAllGroups.size() - 1;
                } else {
                    mCurrTabIndex = OptionalGroupManager.indexOfGroup(mContext, getCurrentGroupId(), mAllGroups);
                }
                initTabGroup();
                initFragments();
                loadPage();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The index is saved only once the view has been built; otherwise onCreate's restore keeps
        // its default of 0.
        if (mTabGroup != null) {
            outState.putInt("tab_index", mCurrTabIndex);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        registerReceiver(mContext);
        registerLocalReceiver(mContext, "action_optional_default_group_state_changed");
        OptionalStockApi.registerOptionalListener(mContext, this);
        if (mIndexFSWindow != null && mIndexFSWindow.isShowing()) {
            if (mExpandView != null) {
                mExpandView.startRefresh();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mContext != null) {
            unregisterReceiver(mContext);
            unregisterLocalReceiver(mContext);
            OptionalStockApi.unregisterOptionalListener(mContext, this);
            if (mIndexFSWindow != null && mIndexFSWindow.isShowing()) {
                if (mExpandView != null) {
                    mExpandView.stopRefresh();
                }
            }
        }
    }

    @Override
    public void startRefreshData(int delayMills) {
        startRefreshIndexData();
    }

    @Override
    public void stopRefreshData() {
        stopRefreshIndexData();
    }
}
