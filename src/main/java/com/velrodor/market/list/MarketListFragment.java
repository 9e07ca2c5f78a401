/*
 * Hosts a market list screen whose child lists depend on the source type given to instance(int),
 * which builds one child fragment per list-type code before any view exists. initView reads
 * colours and sizes, then builds the tag buttons. With fewer than ten names they go in a grid of
 * rows of five, otherwise in a single horizontal strip. selectTypeItem then restyles the tags and
 * swaps the matching child into the frame. Tapping a tag moves mCurrentPosition into mLastPosition
 * before selecting the new one, and the "more" button opens a top list for the current position's
 * code. Only the source type is saved in the instance state, and onCreate rebuilds the children
 * from it, so mFragments must be set by one of these two paths before initView or any refresh
 * call.
 */
package com.velrodor.market.list;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.gooao.app.android.R;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.indicator.MarketNavigator;

/**
 * 市场行情-列表界面
 */
public class MarketListFragment extends MarketBaseFragment implements View.OnClickListener {

    /**
     * Source types; HOME and CONSTITUENT get the HS children in createFragments and the HS names
     * in initTypeNames, and the more button ignores them.
     */
    public static final int SRC_TYPE_HOME = 0;      // 来源于首页
    public static final int SRC_TYPE_HS = 1;        // 沪深
    public static final int SRC_TYPE_GZ = 2;        // 国债逆回购
    public static final int SRC_TYPE_KCB = 3;       // 科创板
    public static final int SRC_TYPE_HK = 4;        // 港股
    public static final int SRC_TYPE_CONSTITUENT = 5;       //指数成分股

    /**
     * These three values are passed unchanged to every child's instance factory below.
     */
    private static final boolean loadByPage = false;        // 是否分页加载
    private static final boolean autoRefresh = true;        // 是否加载后自动刷新
    private static final int requestNumber = 8;             // 默认加载个数

    /**
     * List-type codes per source; the array index is the tab position, so mFragments[i], the tag
     * tagged i and mTypeNames[i] are all meant to match entry i.
     */
    private static final int[] mHSListTypes = new int[]{
            0, 21, 3, 5, 4, 23, 24, 102, 26
    };
    private static final int[] mKCBListTypes = new int[]{
            0, 21, 3, 5, 4, 22, 2
    };
    private static final int[] mGZListTypes = new int[]{
            93, 71, 72, 68, 69, 70, 94, 100, 101, 97, 96, 95, 73, 74
    };
    private static final int[] mHKListTypes = new int[]{
            32, 33, 34, 35, 36, 37, 38, 39, 40
    };

    /**
     * Set by instance() or restored in onCreate; the no-arg constructor alone leaves it at 0, the
     * HOME value.
     */
    private int mSrcType;                 // 来源类型，0-首页，1-沪深，2-国债逆回购，3-科创板，4-港股，5-指数成分股

    private int mSelectColor;
    private int mNormalColor;
    private float mSelectTextSize;
    private float mNormalTextSize;

    /**
     * Only one of this table and mListTypeTabContainer, which holds mListTypeTab, is made visible,
     * chosen by the number of tag names.
     */
    private TableLayout mListTypeGroup;         // 行情列表切换标签组

    private ViewGroup mListTypeTabContainer;
    private LinearLayout mListTypeTab;

    /**
     * One child per list-type code, indexed by tab position; null until instance() or a restoring
     * onCreate fills it.
     */
    private MarketListBaseFragment[] mFragments = null;

    private String[] mTypeNames;

    /**
     * -1 means no tag has been selected yet, which tells selectTypeItem to restyle every tag
     * instead of only the previous and current one.
     */
    private int mLastPosition = -1;
    /**
     * Starts at 0, so the first tag and its child are selected when the view is built.
     */
    private int mCurrentPosition;

    private View.OnClickListener mMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses the code array of the current source type and passes the code and name at the
            // current position; HOME and CONSTITUENT match no branch, so the tap does nothing.
            if (v.getId() == R.id.up_market_hot_top_more) {
                if (mSrcType == SRC_TYPE_HS) {
                    MarketNavigator.openTopList(getContext(), mHSListTypes[mCurrentPosition], mSrcType, mTypeNames[mCurrentPosition]);
                } else if (mSrcType == SRC_TYPE_KCB) {
                    MarketNavigator.openTopList(getContext(), mKCBListTypes[mCurrentPosition], mSrcType, mTypeNames[mCurrentPosition]);
                } else if (mSrcType == SRC_TYPE_GZ) {
                    MarketNavigator.openTopList(getContext(), mGZListTypes[mCurrentPosition], mSrcType, mTypeNames[mCurrentPosition]);
                } else if (mSrcType == SRC_TYPE_HK) {
                    MarketNavigator.openTopList(getContext(), mHKListTypes[mCurrentPosition], mSrcType, mTypeNames[mCurrentPosition]);
                }
            }
        }
    };

    public MarketListFragment() {
    }

    //根据页面来源，创建不同的Fragment
    private static MarketListBaseFragment[] createFragments(int srcType) {
        // Any other value, including HOME and CONSTITUENT, falls through to the HS set.
        if(srcType == SRC_TYPE_KCB){
            return createKCBFragments();
        }else if(srcType == SRC_TYPE_GZ){
            return createGZFragments();
        }else if(srcType == SRC_TYPE_HK){
            return  createHKFragments();
        }else{
            return createHSFragments();
        }
    }

    private static MarketListBaseFragment[] createHSFragments() {
        MarketListBaseFragment[] fragments = new MarketListBaseFragment[mHSListTypes.length];
        for (int i = 0; i < mHSListTypes.length; i++) {
            // Codes 23 and 24 get a fund-flow child, whose factory takes no source type; every
            // other code gets a detail child tagged SRC_TYPE_HS.
            if (23 == mHSListTypes[i] || 24 == mHSListTypes[i]) {
                fragments[i] = MarketListFundFlowFragment.instance(mHSListTypes[i], requestNumber, loadByPage, autoRefresh);
            } else {
                fragments[i] = MarketListDetailFragment.instance(mHSListTypes[i], SRC_TYPE_HS, requestNumber, loadByPage, autoRefresh);
            }
        }
        return fragments;
    }

    private static MarketListBaseFragment[] createKCBFragments() {
        MarketListBaseFragment[] fragments = new MarketListBaseFragment[mKCBListTypes.length];
        for (int i = 0; i < mKCBListTypes.length; i++) {
            fragments[i] = MarketListDetailFragment.instance(mKCBListTypes[i], SRC_TYPE_KCB, requestNumber, loadByPage, autoRefresh);
        }
        return fragments;
    }

    // 创建国债逆回购界面
    private static MarketListBaseFragment[] createGZFragments() {
        MarketListBaseFragment[] fragments = new MarketListBaseFragment[mGZListTypes.length];
        for (int i = 0; i < mGZListTypes.length; i++) {
            // Codes 95 and 96 get the FX detail child and 97 the YY detail child; all remaining
            // codes get a detail child tagged SRC_TYPE_GZ.
            if (96 == mGZListTypes[i] || 95 == mGZListTypes[i]) {
                fragments[i] = MarketListFXDetailFragment.instance(mGZListTypes[i], requestNumber, loadByPage, autoRefresh);
            } else if (97 == mGZListTypes[i]) {
                fragments[i] = MarketListYYDetailFragment.instance(mGZListTypes[i], requestNumber, loadByPage, autoRefresh);
            } else {
                fragments[i] = MarketListDetailFragment.instance(mGZListTypes[i], SRC_TYPE_GZ, requestNumber, loadByPage, autoRefresh);
            }
        }
        return fragments;
    }

    //创建港股列表
    private static MarketListBaseFragment[] createHKFragments(){
        MarketListBaseFragment[] fragments = new MarketListBaseFragment[mHKListTypes.length];
        for (int i = 0; i < mHKListTypes.length; i++) {
            // Only code 40 gets the AH detail child; the rest get detail children tagged
            // SRC_TYPE_HK.
            if(40 == mHKListTypes[i]){
                fragments[i] = MarketListAHDetailFragment.instance(mHKListTypes[i], requestNumber, loadByPage, autoRefresh);
            }else{
                fragments[i] = MarketListDetailFragment.instance(mHKListTypes[i], SRC_TYPE_HK, requestNumber, loadByPage, autoRefresh);
            }
        }
        return fragments;
    }

    // 设置切换的标签
    private void initListTypeLayout() {
        // Fills mTypeNames, which both layout branches and later selectTypeItem rely on.
        initTypeNames();
        // Fewer than ten names are laid out as a grid; ten or more go in one strip, so
        // selectTypeItem must apply the same test to find the views again.
        if (mTypeNames.length < 10) {
            mListTypeGroup.setVisibility(View.VISIBLE);
            mListTypeTabContainer.setVisibility(View.GONE);
            TableRow tableRow = null;
            for (int index = 0; index < mTypeNames.length; index++) {
                // 一行最多放置5个页面元素
                if ((index % 5) == 0) {
                    tableRow = new TableRow(getContext());
                    mListTypeGroup.addView(tableRow);
                }
                TextView item = new TextView(getContext());
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(ScreenUtils.dp2px(5), ScreenUtils.dp2px(5), ScreenUtils.dp2px(5), ScreenUtils.dp2px(5));
                tableRow.addView(item, layoutParams);
                item.setBackgroundResource(R.drawable.up_market_top_group_item_bg_normal);
                item.setGravity(Gravity.CENTER);
                item.setPadding(ScreenUtils.dp2px(2), ScreenUtils.dp2px(7), ScreenUtils.dp2px(2), ScreenUtils.dp2px(7));
                item.setIncludeFontPadding(false);
                item.setTextColor(mNormalColor);
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalTextSize);
                item.setText(mTypeNames[index]);
                item.setOnClickListener(this);
                // The tag carries the position that onClick reads back with an int cast.
                item.setTag(index);
            }
        } else {
            mListTypeGroup.setVisibility(View.GONE);
            mListTypeTabContainer.setVisibility(View.VISIBLE);

            for (int index = 0; index < mTypeNames.length; index++) {
                // Strip tags wrap their text, with 5dp side margins and a 60dp minimum width, so
                // short names still give an even tap target.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(ScreenUtils.dp2px(5), 0, ScreenUtils.dp2px(5), 0);
                TextView item = new TextView(getContext());
                mListTypeTab.addView(item, layoutParams);
                item.setMinWidth(ScreenUtils.dp2px(60));
                item.setBackgroundResource(R.drawable.up_market_top_group_item_bg_normal);
                item.setGravity(Gravity.CENTER);
                item.setPadding(ScreenUtils.dp2px(4), ScreenUtils.dp2px(7), ScreenUtils.dp2px(4), ScreenUtils.dp2px(7));
                item.setIncludeFontPadding(false);
                item.setTextColor(mNormalColor);
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalTextSize);
                item.setText(mTypeNames[index]);
                item.setOnClickListener(this);
                item.setTag(index);
            }
        }
    }

    // 根据来源，取相应的标签名称
    private String[] initTypeNames() {
        // Picks the string array for mSrcType and stores it in mTypeNames. HOME, HS and any
        // unlisted type, including CONSTITUENT, share the same array.
        switch (mSrcType){
            case MarketListFragment.SRC_TYPE_GZ:
                this.mTypeNames = getResources().getStringArray(MarketResIds.up_market_list_gz_type_name);
                break;
            case MarketListFragment.SRC_TYPE_KCB:
                this.mTypeNames = getResources().getStringArray(MarketResIds.up_market_list_kcb_type_name);
                break;
            case MarketListFragment.SRC_TYPE_HK:
                this.mTypeNames = getResources().getStringArray(MarketResIds.up_market_list_hk_type_name);
                break;
            case MarketListFragment.SRC_TYPE_HOME:
            case MarketListFragment.SRC_TYPE_HS:
                this.mTypeNames = getResources().getStringArray(MarketResIds.up_market_list_type_name);
                break;
            default:
                this.mTypeNames = getResources().getStringArray(MarketResIds.up_market_list_type_name);
                break;
        }
        return new String[0];
    }




    /**
     * Children are built eagerly from srcType, so mFragments exists before the view is created or
     * any refresh is forwarded.
     */
    public static MarketListFragment instance(int srcType) {
        MarketListFragment fragment = new MarketListFragment();
        fragment.mSrcType = srcType;
        fragment.mFragments = createFragments(srcType);
        return fragment;
    }

    /**
     * Commits allowing state loss, so a swap after the state has been saved does not throw.
     */
    private void replaceFragment(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.up_market_list_frame_layout, mFragments[index]);
        transaction.commitAllowingStateLoss();

        // Every child has pull-to-refresh turned off. Only the shown child is made active, and
        // only while this fragment is active; for example, with index 2 and mIsActiveState false,
        // all children end up inactive.
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i].setEnablePullToRefresh(false);
            mFragments[i].setActiveState(i == index && mIsActiveState);
        }
    }

    /**
     * 根据选择的标签页，选择相应列表
     */
    private void selectTypeItem() {
        // In grid mode, position index sits in row index / 5 at column index - row * 5; for
        // example, position 7 is row 1, column 2.
        if (mTypeNames.length < 10) {
            for (int index = 0; index < mTypeNames.length; index++) {
                int row = index / 5;
                TableRow tableRow = (TableRow) mListTypeGroup.getChildAt(row);
                TextView item = (TextView) tableRow.getChildAt(index - row * 5);
                // On the first pass every tag is set either selected or normal. After that, only
                // the previous and current tags are restyled and the others keep their style.
                if (mLastPosition == -1) {
                    if (index == mCurrentPosition) {
                        item.setTextColor(mSelectColor);
                        item.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectTextSize);
                        item.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        item.setBackgroundResource(R.drawable.up_market_top_group_item_bg_selected);
                    } else {
                        item.setTextColor(mNormalColor);
                        item.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalTextSize);
                        item.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        item.setBackgroundResource(R.drawable.up_market_top_group_item_bg_normal);
                    }
                } else {
                    if (index == mLastPosition) {
                        item.setTextColor(mNormalColor);
                        item.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalTextSize);
                        item.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        item.setBackgroundResource(R.drawable.up_market_top_group_item_bg_normal);
                    } else if (index == mCurrentPosition) {
                        item.setTextColor(mSelectColor);
                        item.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectTextSize);
                        item.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        item.setBackgroundResource(R.drawable.up_market_top_group_item_bg_selected);
                    }
                }
            }
        } else {
            for (int index = 0; index < mTypeNames.length; index++) {
                // In strip mode the child order of mListTypeTab equals the tag position.
                TextView item = (TextView) mListTypeTab.getChildAt(index);
                if (mLastPosition == -1) {
                    if (index == mCurrentPosition) {
                        item.setTextColor(mSelectColor);
                        item.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectTextSize);
                        item.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        item.setBackgroundResource(R.drawable.up_market_top_group_item_bg_selected);
                    } else {
                        item.setTextColor(mNormalColor);
                        item.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalTextSize);
                        item.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        item.setBackgroundResource(R.drawable.up_market_top_group_item_bg_normal);
                    }
                } else {
                    if (index == mLastPosition) {
                        item.setTextColor(mNormalColor);
                        item.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalTextSize);
                        item.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        item.setBackgroundResource(R.drawable.up_market_top_group_item_bg_normal);
                    } else if (index == mCurrentPosition) {
                        item.setTextColor(mSelectColor);
                        item.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectTextSize);
                        item.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        item.setBackgroundResource(R.drawable.up_market_top_group_item_bg_selected);
                    }
                }
            }
        }

        // The child swap runs on every call, including the first one from initView.
        replaceFragment(mCurrentPosition);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_list_fragment;
    }

    @Override
    public void initView(View view) {
        // Colours and sizes are read before initListTypeLayout, because it styles the new tags
        // with them.
        view.findViewById(R.id.up_market_hot_top_more).setOnClickListener(mMoreClickListener);
        mSelectColor = getResources().getColor(R.color.up_common_control_selected_color);
        mNormalColor = getResources().getColor(R.color.up_common_text_secondary_1_color);
        mSelectTextSize = getResources().getDimensionPixelSize(R.dimen.up_market_stock_list_type_select_size);
        mNormalTextSize = getResources().getDimensionPixelSize(R.dimen.up_market_stock_list_type_normal_size);
        mListTypeGroup = (TableLayout) view.findViewById(R.id.up_market_list_type_group);
        mListTypeTabContainer = (ViewGroup) view.findViewById(R.id.up_market_list_type_container);
        mListTypeTab = (LinearLayout) view.findViewById(R.id.up_market_list_type_layout);

        // initListTypeLayout must run before selectTypeItem, which looks up the views it creates
        // and reads the mTypeNames it fills.
        initListTypeLayout();
        selectTypeItem();
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // Tapping the already selected tag returns early, so the child is not replaced and
        // mLastPosition keeps its value.
        if (mCurrentPosition == position) {
            return;
        }
        mLastPosition = mCurrentPosition;
        mCurrentPosition = position;
        selectTypeItem();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment comes through the no-arg constructor, so the source type is read
        // from the bundle and the children are rebuilt. mCurrentPosition is not in the bundle and
        // starts again at 0.
        if (null != savedInstanceState) {
            mSrcType = savedInstanceState.getInt("src_type");
            mFragments = createFragments(mSrcType);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("src_type", mSrcType);
    }

    @Override
    public void startRefreshData(int flag) {
        // Only the current child is switched on, and the flag argument is not used; the other
        // children keep the state replaceFragment gave them.
        mFragments[mCurrentPosition].setActiveState(true);
    }

    @Override
    public void stopRefreshData() {
        mFragments[mCurrentPosition].setActiveState(false);
    }

}
