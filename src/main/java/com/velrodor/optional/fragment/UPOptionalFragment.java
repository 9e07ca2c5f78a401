/*
 * Shows one watch-list group as a sortable quote table with a fixed name column, scrolling data
 * columns, and a header panel filled from the single bar returned by mMonitor.startMonitorDxjl;
 * group -2003 is handled as a hold list kept in prefs. Rows live in mAllOptionalDatas:
 * onOptionalDataChange rebuilds it from OptionalStockApi, showStock hands the group's rows to the
 * adapter, and startRefreshOptionalHq subscribes monitor 0, whose callback runs updateOptionalHq
 * to merge quotes into the rows. A whole-list update ends by narrowing the subscription to the
 * visible rows. Scrolling stops monitoring until the list is idle again. Work requested while the
 * fragment is not started is held in mDataChanged, mNeedLoadALL and mLoginChanged and replayed by
 * startRefreshOptionalData. Receivers and the optional listener are registered in onCreate and
 * released in onDestroy.
 */
package com.velrodor.optional.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.base.ui.widget.BasePopupWindow;
import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.base.ui.widget.UPStateTextView;
import com.velrodor.common.AppConfig;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.common.util.QuoteUtils;
import com.velrodor.common.util.UPRouter;
import com.velrodor.core.utils.NetworkUtils;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.optional.entity.UPOptionalData;
import com.velrodor.optional.util.OptionalGroupManager;
import com.velrodor.optional.util.OptionalNavigator;
import com.velrodor.optional.util.SharedPrefsUtils;
import com.velrodor.optional.util.StockTextBinder;
import com.velrodor.optional.view.FsTrendView;
import com.velrodor.optional.view.OptionalTips;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.MarketUtils;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Bar;
import com.velrodor.sdk.market.model.QuoteBase;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.sdk.user.entity.OptionalStock;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.sdk.user.internal.UPUniquePositionJNI;
import com.velrodor.user.api.OptionalDataChangeListener;
import com.velrodor.user.api.OptionalListCallback;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.user.api.UserApi;
import com.velrodor.util.format.RecordFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 自选Fragment
 */
public class UPOptionalFragment extends UPOptionalListFragment<UPOptionalData> implements View.OnClickListener, OptionalDataChangeListener {
    /**
     * Passed as the second argument of OptionalNavigator.startEditActivity when the edit title is
     * clicked.
     */
    private static final int TAG_OPTIONAL = 0;
    /**
     * Group id and name are set only by newInstance. mGroupId drives every group-specific branch:
     * -2003 selects hold behaviour, and 2000 or 2001 read group 0 and filter it by market.
     */
    private int mGroupId;
    private String mGroupName;

    /**
     * Visible only while no user is logged in (see updateSyncOptionalBtn); clicking it opens the
     * login screen.
     */
    private View mSyncOptionalBtn;
    private String mLastHoldImportTime;
    private TextView mLastHoldImportTimeView;

    /**
     * Header views for non-hold groups, found only in initOptMenu. They stay null in the hold
     * group, which is why the monitor callback picks its view set with isHoldGroup.
     */
    private TextView mDxjlTime;
    private TextView mDxjlName;
    private TextView mDxjlFlag;
    private TextView mDxjldata;
    private TextView mNoDxjlData;

    /**
     * The same five header views for the hold group, found only in initHoldMenu.
     */
    private TextView mHoldDxjlTime;
    private TextView mHoldDxjlName;
    private TextView mHoldDxjlFlag;
    private TextView mHoldDxjldata;
    private TextView mHoldNoDxjlData;

    /**
     * Maps a bar's trades value to the string resource of its label. It is built in
     * initTypeTextIdMap from initView and read by setOrderTypeData.
     */
    private Map<Integer, Integer> mTypeTextIdMap;

    /**
     * Set when the optional list changes while the fragment is not started.
     * startRefreshOptionalData then runs the merge check and showStock once and clears it.
     */
    private boolean mDataChanged;
    /**
     * Set by onLoginChanged while not started. startRefreshOptionalData calls onLoginChanged again
     * while this is still true.
     */
    private boolean mLoginChanged;
    /**
     * Lets the global receiver ignore the first connectivity broadcast it gets after registration.
     */
    private boolean sFirstConnectChanged = true;
    /**
     * When true at onDestroy, the hold list is serialized into prefs under hold_datas.
     */
    boolean mHoldDataChanged;
    /**
     * Remembers whether a quote subscription that was skipped while not started asked for the
     * whole list. onOptionalDataChange also sets it, so the next start reloads every row.
     */
    private boolean mNeedLoadALL;
    private Context mContext;
    private View mEmptyLayout;
    private UPRefreshLayout mRefreshLayoutEmptyView;
    private TextView mUPOptionalEmptyTv;
    private ImageView mUPOptionalEmptyIv;

    /**
     * The tools popup is created once and reused; the bubble popup is rebuilt on each
     * showBubbleMenu call.
     */
    private BasePopupWindow mToolsMenu;
    private BasePopupWindow mBubbleMenu;
    private UPOptionalData mBubbleOptionalData;// 用于记录之前显示菜单的数据
    private int mBubblePosition;

    /**
     * mMonitor carries the quote subscription under id 0 and the header bar under id 2;
     * stopRefreshOptionalData stops all of them at once.
     */
    private BroadcastReceiver mReceiver;
    private MarketClient mMonitor;
    /**
     * Kept while the merge dialog exists so checkOptionalMerge does not open a second one; both
     * dialog buttons reset it to null.
     */
    private MessageDialog mMergeDialog;
    /**
     * Message what-code for hiding a rise/fall overlay view.
     */
    private static final int MSG_HIDE_RISE_FALL_FLOAT_VIEW = 100;
    /**
     * For groups 2000 and 2001 this is replaced by its market-filtered subset in
     * getOptionalListByGroupId. For the hold group it comes from prefs or the hold-change
     * broadcast rather than from OptionalStockApi.
     */
    private List<UPOptionalData> mAllOptionalDatas;// 所有自选股


    // 涨跌浮层动画
    private AlphaAnimation mFloatViewAnimation;
    // 控制涨跌浮层是否消失的 Handler
    private List<View> mRiseFallFloatViews = new ArrayList<>();
    /**
     * Bound to the main looper so hiding always runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_HIDE_RISE_FALL_FLOAT_VIEW) {
                if (!mRiseFallFloatViews.isEmpty()) {
                    // arg1 is clamped into the list range. With 3 views, arg1 5 hides index 2 and
                    // -1 hides index 0; an empty list hides nothing.
                    int position = Math.max(0, Math.min(mRiseFallFloatViews.size() - 1, msg.arg1));
                    View riseFallFloatView = mRiseFallFloatViews.get(position);
                    if (riseFallFloatView != null) {
                        // The shared fade is attached before GONE so the view fades out over 500
                        // ms instead of vanishing at once.
                        riseFallFloatView.setAnimation(getFloatViewAnimation());
                        riseFallFloatView.setVisibility(View.GONE);
                    }
                }
            }
            // Returning true marks every message as handled, including unknown what-codes.
            return true;
        }
    });
    /**
     * mString2DateFormat parses the six-digit HHmmss string built in setOrderTimeData, and
     * mDate2DateStringFormat renders it with colons.
     */
    private SimpleDateFormat mString2DateFormat = new SimpleDateFormat("HHmmss", Locale.CHINA);
    private SimpleDateFormat mDate2DateStringFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    /**
     * 实例化指定的自选分组Fragment
     *
     * @param groupId   分组ID
     * @param groupName 分组名称
     * @return UPOptionalFragment对象
     */
    public static UPOptionalFragment newInstance(int groupId, String groupName) {
        // Fields are assigned directly on the new instance, not through an arguments Bundle.
        UPOptionalFragment fragment = new UPOptionalFragment();
        fragment.mGroupId = groupId;
        fragment.mGroupName = groupName;
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_optional_fixed_fragment;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // Sort type 0 makes sortData order rows by stored position. It also keeps the quote
        // callback from re-registering codes after viewport updates.
        mSortType = 0;
        // The hold group loads its saved list at once. Other groups wait for onOptionalDataChange
        // to fill mAllOptionalDatas.
        if (isHoldGroup()) {
            initHoldMenu(rootView);
            getHoldDataList();
        } else {
            initOptMenu(rootView);
        }

        initTypeTextIdMap();

        mListView.setTitleViewVisibility(View.VISIBLE);

        // The quote subscription follows scrolling: any movement stops all monitoring through
        // stopRefreshData, and at rest only the rows now on screen are subscribed again.
        mListView.getListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    startRefreshOptionalHq(false);
                } else {
                    stopRefreshData();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Two independent if chains follow, so an id is tested against both; the ids in the first
        // chain match nothing in the second.
        int viewId = v.getId();
        // The hold group passes its rows serialized as JSON because they are not stored in
        // OptionalStockApi; other groups pass null.
        if (viewId == R.id.up_market_title_edit) {
            String jsonStr = null;
            if (isHoldGroup()) {
                jsonStr = OptionalGroupManager.serializeHoldData(mAllOptionalDatas);
            }
            OptionalNavigator.startEditActivity(mContext, TAG_OPTIONAL, mGroupId, jsonStr);
        } else if (viewId == R.id.up_market_title_tools) {
            showToolsMenu(v);
        } else if (viewId == R.id.up_optional_import_hold) {
            // Writes 0 to the mImportFLag preference; the add icon on the empty view and the
            // expand view do the same write in the hold group.
            SharedPrefsUtils.putPref(mContext, "mImportFLag", "mImportFLag",0);
        } else if( v.getId() == R.id.up_optional_sync_btn){
            //登录
            if (UserApi.getUser(mContext) == null) {
                UPRouter.openLogin(mContext);
            }
        }
        if (viewId == R.id.up_market_optional_bubble_stick) {
        } else if (v.getId() == R.id.up_market_optional_bubble_del) {
            mBubbleMenu.dismiss();
            MessageDialog messageDialog = new MessageDialog(mContext);
            messageDialog.setMessage(getString(R.string.up_optional_delete_tips));
            // The confirm button reads mBubbleOptionalData when pressed, so it deletes whichever
            // row the bubble menu was last shown for.
            messageDialog.setPositiveButton(getString(R.string.up_optional_delete_yes), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    delOptionData(mBubbleOptionalData);
                }
            });
            messageDialog.setNegativeButton(getString(R.string.up_optional_delete_no), null);
            messageDialog.show();
        } else if (viewId == R.id.up_market_optional_bubble_buy) {
        } else if (viewId == R.id.up_market_optional_bubble_sell) {
            mBubbleMenu.dismiss();
        } else if (viewId == R.id.up_optional_dxjl) {
        } else if (viewId == R.id.up_optional_add_opt_icon) {
            // In the hold group the add icon writes the import flag and stops; other groups open
            // search.
            if(isHoldGroup()){
                SharedPrefsUtils.putPref(mContext, "mImportFLag", "mImportFLag",0);
                return;
            }
            UPRouter.openSearch(getContext());
        }

    }

    private boolean isHoldGroup() {
        //-2003持仓
        return mGroupId == -2003;
    }

    @Override
    public void onSortDataChanged() {
        // A sort change subscribes every row; the whole-list callback then narrows the
        // subscription back to the visible rows.
        startRefreshOptionalHq(true);
    }

    @Override
    public void onItemLongClick(View view, List<UPOptionalData> data, final int position) {
    }

    @Override
    public int getDefaultSortColumnIndex() {
        return -1;
    }

    @Override
    public boolean enableSort(int index) {
        // Column 0, the fixed name column, cannot be sorted.
        return index != 0;
    }

    @Override
    public int sortType(int curIndex, int showIndex, int curSortType) {
        // Clicking the same column cycles 2 → 1 → 0 → 2, while clicking a different column always
        // starts at 2; a type outside 0–2 on the same column is returned unchanged. In sortData, 1
        // is the direct comparison, 2 the reversed one and 0 the stored position order.
        int sortType = curSortType;

        if (curIndex == showIndex) {
            if (curSortType == 2) {
                sortType = 1;
            } else if (curSortType == 1) {
                sortType = 0;
            } else if (curSortType == 0) {
                sortType = 2;
            }
        } else {
            sortType = 2;
        }
        return sortType;
    }

    @Override
    public void sortData(List<UPOptionalData> in, final int curIndex, final int sortType) {
        // Null or empty input is returned untouched.
        if (in == null || in.isEmpty()) {
            return;
        }
        // Collections.sort is stable, so rows that compare equal keep their previous relative
        // order.
        Collections.sort(in, new Comparator<UPOptionalData>() {
            @Override
            public int compare(UPOptionalData a, UPOptionalData b) {
                // Rows without marketData always sort after rows with it, whatever sortType. These
                // returns happen before the sign flip at the end, and two such rows compare equal.
                if (a.marketData == null && b.marketData == null) {
                    return 0;
                }
                if (a.marketData == null) {
                    return 1;
                }
                if (b.marketData == null) {
                    return -1;
                }
                // Type 0 skips the column switch and returns UPUniquePositionJNI.a applied to the
                // two rows' position fields.
                if (sortType == 0) {
                    return UPUniquePositionJNI.a(a.optionalData.position, b.optionalData.position);
                }
                int compare = 0;
                // The column index picks the field: 5 uses MarketDataUtils.getChangeRateValue, 4
                // volume, 3 changeValue, 2 changeRatio and 1 nowPrice. Any other index yields 0
                // and leaves the order unchanged.
                switch (curIndex) {
                    case 5:
                        double ratioA = MarketDataUtils.getChangeRateValue(a.marketData);
                        double ratioB = MarketDataUtils.getChangeRateValue(b.marketData);
                        compare = NumberComparator.compare(ratioA, ratioB);
                        break;
                    case 4:
                        compare = NumberComparator.compare(a.marketData.volume, b.marketData.volume);
                        break;
                    case 3:
                        compare = NumberComparator.compare(a.marketData.changeValue, b.marketData.changeValue);
                        break;
                    case 2:
                        compare = NumberComparator.compare(a.marketData.changeRatio, b.marketData.changeRatio);
                        break;
                    case 1:
                        compare = NumberComparator.compare(a.marketData.nowPrice, b.marketData.nowPrice);
                        break;
                    default:
                        break;
                }
                // Type 1 keeps the sign of NumberComparator.compare and any other type negates it.
                // For example, prices 10 and 12 end up in opposite orders under types 1 and 2.
                if (sortType == 1) {
                    return compare;
                }
                return -compare;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isHoldGroup();
    }

    @Override
    public String getFragmentTitle(Context context) {
        return mGroupName;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is captured here and used by nearly every later method, so those methods assume
        // onCreate has already run.
        mContext = getContext();
        mMonitor = new MarketClient(mContext);
        // The local receiver listens for connectivity changes and for the hold-change action
        // handled in onLocalReceive.
        registerLocalReceiver(mContext, ConnectivityManager.CONNECTIVITY_ACTION, "action_optional_hold_changed");
        registerReceiver(mContext);
        // Registers this fragment so OptionalStockApi calls onOptionalDataChange; onDestroy
        // removes it.
        OptionalStockApi.registerOptionalListener(mContext, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Everything registered in onCreate is released only when mContext was captured.
        if (mContext != null) {
            unregisterLocalReceiver(mContext);
            unRegisterReceiver(mContext);
            // Every group unregisters the optional listener here. The hold group also
            // persists its list when it changed.
            OptionalStockApi.unregisterOptionalListener(mContext, this);
            if (isHoldGroup()) {
                if (mHoldDataChanged) {
                    SharedPrefsUtils.putPref(mContext, "UP_OPTIONAL_DATA", "hold_datas", OptionalGroupManager.serializeHoldData(mAllOptionalDatas));
                }
            }

        }
    }

    @Override
    public void onLocalReceive(Context context, Intent intent) {
        super.onLocalReceive(context, intent);
        // In the hold group, a hold-list broadcast replaces the in-memory list, persists it to
        // prefs, and then refreshes.
        if (isHoldGroup() && "action_optional_hold_changed".equals(intent.getAction())) {
            String jsonStr = intent.getStringExtra("hold_datas");
            mAllOptionalDatas = OptionalGroupManager.parseHoldData(jsonStr);
            SharedPrefsUtils.putPref(mContext, "UP_OPTIONAL_DATA", "hold_datas", OptionalGroupManager.serializeHoldData(mAllOptionalDatas));
            // In the hold group, startRefreshData subscribes the whole new list, or only ends the
            // refresh animation when the parsed list is empty.
            startRefreshData(0);
        }
    }

    @Override
    protected void showRecycleView() {
        // The empty layout exists only after showEmptyView has inflated it.
        if (mEmptyLayout != null) {
            mEmptyLayout.setVisibility(View.GONE);
        }
        setListViewVisibility(View.VISIBLE);
    }

    @Override
    protected void showEmptyView() {
        if (mRootView == null) {
            return;
        }
        // The empty view appears only when the master list is null or empty; a single row keeps
        // the table on screen.
        if (null != mAllOptionalDatas && mAllOptionalDatas.size() > 0) {
            return;
        }

        String emptyViewTxt = "";
        if (!isHoldGroup()) {
            emptyViewTxt = getContext().getResources().getString(R.string.up_optional_no_opt_data);
        } else {
            emptyViewTxt = getContext().getResources().getString(R.string.up_optional_no_hold_data);
        }

        // A ViewStub can be inflated only once and then leaves the hierarchy. The inflated layout
        // is therefore cached in mEmptyLayout, and later calls only show it and refresh its text.
        if (mEmptyLayout == null) {
            ViewStub viewStub = mRootView.findViewById(R.id.up_market_empty_view_stub);
            if (viewStub != null) {
                mEmptyLayout = viewStub.inflate();
                mUPOptionalEmptyTv = mEmptyLayout.findViewById(R.id.up_optional_empty_tv);
                mUPOptionalEmptyIv = mEmptyLayout.findViewById(R.id.up_optional_add_opt_icon);
                mUPOptionalEmptyIv.setOnClickListener(this);
                mUPOptionalEmptyTv.setText(emptyViewTxt);
                mRefreshLayoutEmptyView = mEmptyLayout.findViewById(R.id.up_market_empty_refresh_layout);
                mRefreshLayoutEmptyView.setRefreshListener(this);
            }
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mUPOptionalEmptyTv.setText(emptyViewTxt);
        }
        // Hands the empty view's refresh layout to the base class; it is still null if the stub
        // was not found.
        setRefreshLayoutListener(mRefreshLayoutEmptyView);

    }

    @Override
    protected void showLoadingView() {

    }

    @Override
    protected void showErrorView() {

    }

    @Override
    public String[] getListTitles() {
        // The titles array sets the column count: index 0 is the fixed name column, and
        // onCreateOtherView builds one view for each remaining title.
        return getResources().getStringArray(R.array.up_optional_qh_all_titles);
    }

    @Override
    public View onCreateFixedView(Context context, ViewGroup parent) {
        // Inflated against the parent without attaching, so the padding and the width from
        // getTitleLayoutParams(0) replace the XML layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.up_optional_fixed_name_tag_view, parent, false);
        view.setPadding(0, 0, 0, 0);
        view.setLayoutParams(getTitleLayoutParams(0));
        return view;
    }

    @Override
    public void onBindFixedView(View itemView, UPOptionalData data, int position) {
        super.onBindFixedView(itemView, data, position);
        if (data == null) {
            return;
        }

        TextView typeView = itemView.findViewById(R.id.up_market_type);
        View kcbView = itemView.findViewById(R.id.up_market_label_kcb);
        View gdrView = itemView.findViewById(R.id.up_market_label_gdr);
        View cybView = itemView.findViewById(R.id.up_market_label_cyb);
        View zlImgView = itemView.findViewById(R.id.up_optional_zl_img);
        // Market labels use GONE so absent labels free their space, while the zl image uses
        // INVISIBLE so it keeps its slot. Rows without marketData hide all of them.
        kcbView.setVisibility(data.marketData != null && MarketUtils.isKcb(data.marketData.stockType) ? View.VISIBLE : View.GONE);
        cybView.setVisibility(data.marketData != null && MarketUtils.isCyb(data.marketData.stockType) ? View.VISIBLE : View.GONE);
        gdrView.setVisibility(data.marketData != null && data.marketData.isGdr ? View.VISIBLE : View.GONE);
        zlImgView.setVisibility(data.marketData != null && data.marketData.hasZl ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void updateFixedView(TextView firstTextView, TextView secondTextView, TextView thirdTextView, UPOptionalData data) {

        // The font shrinks with name length: more than 9 characters uses the smaller size, 8 or 9
        // the middle size, and up to 7 the larger size. For example, an 8-character name gets the
        // middle size. An empty name keeps whatever size the recycled view already had.
        if (!TextUtils.isEmpty(data.optionalData.name)) {
            int length = data.optionalData.name.length();
            if (length > 9) {
                firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.up_market_fixed_column_smaller_text_size));
            } else if (length > 7) {
                firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.up_market_fixed_column_middle_text_size));
            } else {
                firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.up_market_fixed_column_larger_text_size));
            }
        }
        firstTextView.setText(data.optionalData.name);
        firstTextView.setTextColor(getResources().getColor(R.color.up_optional_text_color));
        secondTextView.setTextColor(getResources().getColor(R.color.up_common_text_secondary_color));
        secondTextView.setText(data.optionalData.code);
        // Outside the hold group, a row whose market and code match a saved hold stock gets the
        // hold colour on both name and code. The hold list is fetched again on every bind.
        if (!isHoldGroup()) {
            //如果是持仓
            List<OptionalStock> holdOptional = OptionalGroupManager.getHoldStocks(mContext);
            for (int j = 0; j < holdOptional.size(); j++) {
                OptionalStock optionalStock = holdOptional.get(j);
                if (optionalStock.market == data.optionalData.market && TextUtils.equals(optionalStock.code, data.optionalData.code)) {
                    firstTextView.setTextColor(getResources().getColor(R.color.up_optional_isholdoptional_color));
                    secondTextView.setTextColor(getResources().getColor(R.color.up_optional_isholdoptional_color));
                    break;
                }
            }
        }
        // Null is passed as the stock tag while the row has no quote yet.
        updateStockTag(thirdTextView, data.marketData == null ? null : data.marketData.stockTag);
    }

    @Override
    public View onCreateOtherView(Context context) {
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.HORIZONTAL);
        contentView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        // Starts at 1 because column 0 is the fixed view. Each column is tagged with its title and
        // found by that tag in onBindOtherView, so titles must differ or findViewWithTag returns
        // the first match for both.
        final int itemCount = mListTitles.length;
        for (int i = 1; i < itemCount; i++) {
            View item = onCreateView(context, contentView, i);
            item.setTag(mListTitles[i]);
            contentView.addView(item, getTitleLayoutParams(i));
        }
        return contentView;
    }

    @Override
    public View onCreateExpandView(Context context, ViewGroup parent) {
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(contentParams);
        contentParams.gravity = Gravity.CENTER;
        UPStateTextView addTextView = new UPStateTextView(context);
        addTextView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams addParams = new LinearLayout.LayoutParams(
                context.getResources().getDimensionPixelSize(R.dimen.up_optional_opt_add_zxg_width),
                context.getResources().getDimensionPixelSize(R.dimen.up_optional_opt_add_zxg_height));
        String addText = context.getResources().getString(R.string.up_optional_add_optional);
        // The hold group gets a full-width button with the import text instead of the fixed-size
        // add button.
        if (isHoldGroup()) {
            addParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.up_optional_opt_add_zxg_height));
            addText = context.getResources().getString(R.string.up_optional_import_hold);
        }
        addParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.up_optional_opt_add_zxg_margin),
                context.getResources().getDimensionPixelSize(R.dimen.up_optional_opt_add_zxg_margin),
                context.getResources().getDimensionPixelSize(R.dimen.up_optional_opt_add_zxg_margin), 0);
        addParams.gravity = Gravity.CENTER;
        addTextView.setTextColor(context.getResources().getColor(R.color.up_common_text_href_color));
        addTextView.setText(addText);
        addTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimensionPixelSize(R.dimen.up_optional_opt_add_zxg_size));
        addTextView.setBackgroundResource(R.drawable.up_optional_add_icon);
        contentView.addView(addTextView, addParams);
        // The click is handled on the whole container: in the hold group it writes 0 to
        // mImportFLag, otherwise it opens search.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHoldGroup()) {
                    SharedPrefsUtils.putPref(mContext, "mImportFLag", "mImportFLag", 0);
                } else {
                    UPRouter.openSearch(getContext());
                }
            }
        });
        return contentView;
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int index) {
        // Widths are fixed fractions of the screen width, not layout weights. On a 1080 px screen,
        // index 0 gets (int)(0.364 × 1080) = 393 px, index 3 gets (int)237.6 = 237 px, and any
        // index above 7 gets 324 px. Indexes 0–7 add up to about 2.02 screen widths.
        float weight;
        switch (index) {
            case 0:
                weight = 0.364f;
                break;
            case 1:
                weight = 0.25f;
                break;

            case 2:
                weight = 0.25f;
                break;
            case 3:
                weight = 0.22f;
                break;
            case 4:
                weight = 0.25f;
                break;
            case 5:
                weight = 0.22f;
                break;
            case 6:
                weight = 0.22f;
                break;

            case 7:
                weight = 0.25f;
                break;
            default:
                weight = 0.3f;
                break;
        }
        return new ViewGroup.LayoutParams((int) (weight * ScreenUtils.getScreenWidth(mContext)), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onBindOtherView(View itemView, UPOptionalData data, int position) {
        if (data == null) {
            return;
        }
        // Each column from index 1 is bound through the view tagged with its title.
        final int count = mListTitles.length;
        for (int i = 1; i < count; i++) {
            View view = itemView.findViewWithTag(mListTitles[i]);
            updateView(view, i, data);
        }
    }

    @Override
    public void updateView(View view, int index, UPOptionalData data) {
        // Without a quote, or for index 0, the view is left untouched, so a recycled view keeps
        // its previous text.
        if (data.marketData == null || index < 1) {
            return;
        }
        TextView textView = (TextView) view;
        // A row counts as tradable unless QuoteUtils.isSuspended accepts its stored trade status.
        boolean tradable = !QuoteUtils.isSuspended(data.optionalData.tradeStatus);
        // Here optionalData.high holds the change value, low the change ratio and type the precise
        // value, as copied in updateOptionalHq.
        switch (index) {
            case 1:
                StockTextBinder.setPriceText(mContext, textView, data.optionalData.price, data.optionalData.type, data.optionalData.high, tradable);
                updateTextSize(textView);
                break;
            case 2:
                StockTextBinder.setTradeStatusText(mContext, textView, data.optionalData.tradeStatus, data.optionalData.low);
                updateTextSize(textView);
                break;
            case 3:
                StockTextBinder.setChangeText(mContext, textView, tradable, data.optionalData.high, data.optionalData.type);
                updateTextSize(textView);
                break;
            case 4:
                // The volume column is the one column whose text size is not updated.
                StockTextBinder.setVolumeText(textView, tradable, data.marketData.volume);
                break;
            case 5:
                textView.setText(MarketDataUtils.formatChangeRate(data.marketData));
                updateTextSize(textView);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateMarketData(UPOptionalData data, UPMarketData marketData) {
        // Reverses the mapping in updateOptionalHq: decimals goes back into category and type into
        // precise, along with market, code and name.
        OptionalStock optionalStock = data.optionalData;
        marketData.market = optionalStock.market;
        marketData.code = optionalStock.code;
        marketData.name = optionalStock.name;
        marketData.category = optionalStock.decimals;
        marketData.precise = optionalStock.type;
    }

    @Override
    public View onCreateTitleView(int index, String title) {
        // The column 0 title carries the edit and tools buttons, both wired to onClick; other
        // titles use the base view.
        if (index == 0) {
            View leftTitleView = LayoutInflater.from(mContext).inflate(R.layout.up_optional_fixed_title_view, null);
            leftTitleView.findViewById(R.id.up_market_title_edit).setOnClickListener(this);
            leftTitleView.findViewById(R.id.up_market_title_tools).setOnClickListener(this);
            return leftTitleView;
        }
        return super.onCreateTitleView(index, title);
    }

    @Override
    public void startRefreshData(int optionalStatusCode) {
        // The hold group has no OptionalStockApi list. When empty it only ends pull-to-refresh,
        // otherwise it subscribes every row. Other groups go through startRefreshOptionalData with
        // the status code.
        if (isHoldGroup()) {
            if (mAllOptionalDatas == null || mAllOptionalDatas.isEmpty()) {
                stopRefreshLayout();
            } else {
                startRefreshOptionalHq(true);
            }
        } else {
            startRefreshOptionalData(optionalStatusCode);
        }
        // The header-bar subscription asks for one bar under monitor id 2. It is started on every
        // call, whichever group branch ran.
        MarketParams marketParams = new MarketParams();
        marketParams.setCount(1);
        mMonitor.startMonitorDxjl(2, marketParams, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // Results that arrive after the fragment is detached are dropped.
                if (!isAdded()) {
                    return;
                }
                // Only default-mode results update the panel; other results leave it as it was.
                if (result.isDefaultMode()) {
                    // With a bar, the no-data text hides and the four detail views show before
                    // refreshDXJL fills them from bar 0; without a bar the reverse happens.
                    // Visibility is set only when it differs.
                    if (null != result.getBars() && result.getBars().size() > 0) {
                        if (isHoldGroup()) {
                            if (mHoldNoDxjlData.getVisibility() == View.VISIBLE) {
                                mHoldNoDxjlData.setVisibility(View.GONE);
                            }
                            if (mHoldDxjlTime.getVisibility() != View.VISIBLE) {
                                mHoldDxjlTime.setVisibility(View.VISIBLE);
                            }
                            if (mHoldDxjlName.getVisibility() != View.VISIBLE) {
                                mHoldDxjlName.setVisibility(View.VISIBLE);
                            }
                            if (mHoldDxjlFlag.getVisibility() != View.VISIBLE) {
                                mHoldDxjlFlag.setVisibility(View.VISIBLE);
                            }
                            if (mHoldDxjldata.getVisibility() != View.VISIBLE) {
                                mHoldDxjldata.setVisibility(View.VISIBLE);
                            }
                            refreshDXJL((Bar) result.getBars().get(0), mHoldDxjlTime, mHoldDxjlName, mHoldDxjlFlag, mHoldDxjldata);
                        } else {
                            if (mNoDxjlData.getVisibility() == View.VISIBLE) {
                                mNoDxjlData.setVisibility(View.GONE);
                            }
                            if (mDxjlTime.getVisibility() != View.VISIBLE) {
                                mDxjlTime.setVisibility(View.VISIBLE);
                            }
                            if (mDxjlName.getVisibility() != View.VISIBLE) {
                                mDxjlName.setVisibility(View.VISIBLE);
                            }
                            if (mDxjlFlag.getVisibility() != View.VISIBLE) {
                                mDxjlFlag.setVisibility(View.VISIBLE);
                            }
                            if (mDxjldata.getVisibility() != View.VISIBLE) {
                                mDxjldata.setVisibility(View.VISIBLE);
                            }
                            refreshDXJL((Bar) result.getBars().get(0), mDxjlTime, mDxjlName, mDxjlFlag, mDxjldata);
                        }
                    } else {
                        if (isHoldGroup()) {
                            if (mHoldNoDxjlData.getVisibility() != View.VISIBLE) {
                                mHoldNoDxjlData.setVisibility(View.VISIBLE);
                            }
                            if (mHoldDxjlTime.getVisibility() == View.VISIBLE) {
                                mHoldDxjlTime.setVisibility(View.GONE);
                            }
                            if (mHoldDxjlName.getVisibility() == View.VISIBLE) {
                                mHoldDxjlName.setVisibility(View.GONE);
                            }
                            if (mHoldDxjlFlag.getVisibility() == View.VISIBLE) {
                                mHoldDxjlFlag.setVisibility(View.GONE);
                            }
                            if (mHoldDxjldata.getVisibility() == View.VISIBLE) {
                                mHoldDxjldata.setVisibility(View.GONE);
                            }
                        } else {
                            if (mNoDxjlData.getVisibility() != View.VISIBLE) {
                                mNoDxjlData.setVisibility(View.VISIBLE);
                            }
                            if (mDxjlTime.getVisibility() == View.VISIBLE) {
                                mDxjlTime.setVisibility(View.GONE);
                            }
                            if (mDxjlName.getVisibility() == View.VISIBLE) {
                                mDxjlName.setVisibility(View.GONE);
                            }
                            if (mDxjlFlag.getVisibility() == View.VISIBLE) {
                                mDxjlFlag.setVisibility(View.GONE);
                            }
                            if (mDxjldata.getVisibility() == View.VISIBLE) {
                                mDxjldata.setVisibility(View.GONE);
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Fills one header set from a bar. The time comes from bar.volume. A name longer than 5
     * characters after trimming gets the minimum size. The label comes from trades through
     * mTypeTextIdMap, and the extra value from getExtDataString. Every text is coloured by trades.
     */
    private void refreshDXJL(Bar bar, TextView dxjlTime, TextView dxjlName, TextView dxjlFlag, TextView dxjldata) {
        setOrderTimeData(dxjlTime, bar);
        dxjlName.setText(bar.name);
        if (bar.name.trim().length() > 5) {
            dxjlName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_optional_opt_dxjl_min_size));
        } else {
            dxjlName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_optional_opt_dxjl_normal_size));
        }
        setViewColor(dxjlName, bar.trades, false);
        setOrderTypeData(dxjlFlag, bar.trades);
        setExtData(dxjldata, bar);
    }

    private void setExtData(TextView extView, Bar result) {
        setViewColor(extView, result.trades, false);
        extView.setText(getExtDataString(result));
    }

    private String getExtDataString(Bar result) {
        String text = "--";
        // The trades value picks both the field and the format: 2–5 show open with 2 decimals
        // inside the now-price string, and 22–25 pass high through formatChangePercent. The listed
        // order types show close with 0 decimals inside the hands string, and any other value
        // stays "--". If formatNumber returns "--", the wrapping string is skipped.
        switch (result.trades) {
            // 涨停、跌停、开涨停、开跌停
            case 2:
            case 3:
            case 4:
            case 5:
                text = ColorPalette.formatNumber(result.open, 2);
                if (!"--".equals(text)) {
                    text = getString(R.string.up_optional_dxjl_now_price, text);
                }
                break;
            // 火箭发射、快速反弹、高台跳水、加速下跌
            case 22:
            case 23:
            case 24:
            case 25:
                double value = result.high;
                text = QuoteUtils.formatChangePercent(value, value);
                break;
            case 0:
            case 1:
            case 6:
            case 7:
            case 8:
            case 9:
            case 14:
            case 15:
            case 16:
            case 17:
            case 26:
            case 27:
                text = ColorPalette.formatNumber(result.close, 0);
                if (!"--".equals(text)) {
                    text = getString(R.string.up_optional_dxjl_order_hands, text);
                }
                break;
            default:
                break;
        }
        return text;
    }

    private void initTypeTextIdMap() {
        // Twenty keys are put: 0–9, 14–17 and 22–27. Values 10–13, 18–21 and anything above 27
        // have no label.
        mTypeTextIdMap = new HashMap<Integer, Integer>(20);
        mTypeTextIdMap.put(0, R.string.up_market_dxjl_super_buy);
        mTypeTextIdMap.put(1, R.string.up_market_dxjl_super_sell);
        mTypeTextIdMap.put(2, R.string.up_market_dxjl_up_stop);
        mTypeTextIdMap.put(3, R.string.up_market_dxjl_down_stop);
        mTypeTextIdMap.put(4, R.string.up_market_dxjl_open_up_stop);
        mTypeTextIdMap.put(5, R.string.up_market_dxjl_open_down_stop);
        mTypeTextIdMap.put(6, R.string.up_market_dxjl_post_large_buy);
        mTypeTextIdMap.put(7, R.string.up_market_dxjl_post_large_sell);
        mTypeTextIdMap.put(8, R.string.up_market_dxjl_super_large_buy);
        mTypeTextIdMap.put(9, R.string.up_market_dxjl_super_large_sell);
        mTypeTextIdMap.put(14, R.string.up_market_dxjl_large_buy_in);
        mTypeTextIdMap.put(15, R.string.up_market_dxjl_lagrge_sell_out);
        mTypeTextIdMap.put(16, R.string.up_market_dxjl_buy_fen_dan);
        mTypeTextIdMap.put(17, R.string.up_market_dxjl_sell_fen_dan);
        mTypeTextIdMap.put(22, R.string.up_market_dxjl_rocket_rush);
        mTypeTextIdMap.put(23, R.string.up_market_dxjl_quick_buckup);
        mTypeTextIdMap.put(24, R.string.up_market_dxjl_high_diving);
        mTypeTextIdMap.put(25, R.string.up_market_dxjl_quick_down);
        mTypeTextIdMap.put(26, R.string.up_market_dxjl_cancel_buy);
        mTypeTextIdMap.put(27, R.string.up_market_dxjl_cancel_sell);
    }

    private void setOrderTypeData(TextView view, int type) {
        // A trades type missing from mTypeTextIdMap shows "--". Only the types put in
        // initTypeTextIdMap get a label.
        Integer typeId = mTypeTextIdMap.get(type);
        if (typeId == null) {
            view.setText("--");
            setViewColor(view, type, false);
            return;
        }
        // Labels longer than 4 characters use the minimum text size; a 4-character label keeps the
        // normal size.
        String value = getString(typeId);
        if (value.length() > 4) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_optional_opt_text_min_size));
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_optional_opt_dxjl_normal_size));
        }
        view.setText(value);
        setViewColor(view, type, false);
    }

    private void setOrderTimeData(TextView view, Bar result) {
        String output;
        try {
            // 时间补齐为 HHmmss 六位
            StringBuilder builder = new StringBuilder(String.valueOf(result.volume));
            // The length is read once before inserting, so exactly 6 − length zeros are added. For
            // example, 93005 becomes "093005", which is parsed and shown as "09:30:05". Six or
            // more digits get no padding.
            int length = builder.length();
            for (int i = 0; i < 6 - length; i++) {
                builder.insert(0, '0');
            }
            // A string that the HHmmss pattern cannot parse throws, and the catch shows "--".
            Date date = mString2DateFormat.parse(builder.toString());
            output = mDate2DateStringFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            output = "--";
        }
        view.setText(output);
        setViewColor(view, result.trades, false);
    }

    /**
     * The colour follows the trades group: the rise set, the fall set, or the equal colour for any
     * other value. needBack decides whether the matching background drawable is applied as well.
     */
    private void setViewColor(TextView view, int type, boolean needBack) {
        int textColorId;
        int backgroundId;
        switch (type) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 8:
            case 14:
            case 16:
            case 22:
            case 23:
            case 27:
                textColorId = R.color.up_common_rise_color;
                backgroundId = R.drawable.up_optional_dxjl_rise;
                break;
            case 1:
            case 3:
            case 5:
            case 7:
            case 9:
            case 15:
            case 17:
            case 24:
            case 25:
            case 26:
                textColorId = R.color.up_common_fall_color;
                backgroundId = R.drawable.up_optional_dxjl_fall;
                break;
            default:
                textColorId = R.color.up_common_equal_color;
                backgroundId = R.drawable.up_optional_dxjl_equal;
                break;
        }
        view.setTextColor(getResources().getColor(textColorId));
        if (needBack) {
            view.setBackgroundResource(backgroundId);
        }
    }

    @Override
    public boolean isNeedRiseFallFloatView() {
        return AppConfig.isRiseFallFloatViewEnabled(getContext());
    }

    @Override
    public void onBindRiseFallFloatView(View view, UPOptionalData data, int position) {
        if (view == null || data == null || data.marketData == null) {
            return;
        }
        // The overlay is updated only while QuoteUtils.isTrading holds; otherwise the view keeps
        // its current state.
        if (!QuoteUtils.isTrading(data.marketData.tradeStatus)) {
            return;
        }
        // riseFallState comes from updateOptionalHq: 1 uses the rise shape, -1 the fall shape, and
        // 0 hides the view and clears its background.
        view.setVisibility(data.riseFallState == 0 ? View.GONE : View.VISIBLE);

        if (data.riseFallState == -1) {
            view.setBackgroundResource(R.drawable.up_optional_fall_float_shape);
        } else if (data.riseFallState == 1) {
            view.setBackgroundResource(R.drawable.up_optional_rise_float_shape);
        } else {
            view.setBackgroundResource(0);
        }
        Drawable background = view.getBackground();
        if (background != null) {
            // Alpha 40 on the 0–255 scale leaves the shape about 16% opaque.
            background.setAlpha(40);
        }
        // Each non-zero state registers the view and schedules a hide 1500 ms later that carries
        // its index; for example, the third overlay bound gets arg1 2.
        if (data.riseFallState != 0) {
            mRiseFallFloatViews.add(view);
            Message message = Message.obtain();
            message.what = MSG_HIDE_RISE_FALL_FLOAT_VIEW;
            message.arg1 = mRiseFallFloatViews.size() - 1;
            mHandler.sendMessageDelayed(message, 1500);
        }
    }

    private AlphaAnimation getFloatViewAnimation() {
        // One AlphaAnimation from opaque to transparent over 500 ms is created on first use and
        // shared by every overlay.
        if (mFloatViewAnimation == null) {
            mFloatViewAnimation = new AlphaAnimation(1f, 0f);
            mFloatViewAnimation.setDuration(500);
        }
        return mFloatViewAnimation;
    }

    private void onCreateChangeRadioView(LinearLayout layout, int index) {
        View columnView = getLayoutInflater().inflate(R.layout.up_optional_column_change_radio, null);
        // The tag is the title followed by the index, so title "X" at index 4 becomes "X4". This
        // keeps it apart from the plain-title tags of the ordinary columns.
        columnView.setTag(String.format("%s%s", mListTitles[index], index));
        layout.addView(columnView);
    }

    private void onBindChangeRadioView(View itemView, int index, UPOptionalData data) {
        View columnView = itemView.findViewWithTag(String.format("%s%s", mListTitles[index], index));
        TextView ratioView = (TextView) columnView.findViewById(R.id.up_optional_stock_change_ratio);
        TextView priceView = (TextView) columnView.findViewById(R.id.up_optional_stock_price);
        boolean tradable = !QuoteUtils.isSuspended(data.optionalData.tradeStatus);
        if (data != null && data.marketData != null) {
            int tradeStatus = data.marketData.tradeStatus;
            // Statuses 3, 100, 101, 102 and 10 show their status string instead of a ratio.
            if (tradeStatus == 3) {
                ratioView.setText(R.string.up_common_stock_trade_status_stopped);
            } else if (tradeStatus == 100) {
                ratioView.setText(R.string.up_common_stock_trade_status_exited);
            } else if (tradeStatus == 101) {
                ratioView.setText(R.string.up_common_stock_trade_status_suspended);
            } else if (tradeStatus == 102) {
                ratioView.setText(R.string.up_common_stock_trade_status_upcoming);
            } else if (tradeStatus == 10) {
                ratioView.setText(R.string.up_common_stock_trade_status_temp_stopped);
            } else {
                double changeRatio = data.marketData.changeRatio;
                String ratioText = QuoteUtils.formatChangePercent(changeRatio, changeRatio);
                // Ratio text of 9 or 10 characters uses the normal size, more than 10 the minimum
                // size, and 8 or fewer the default size. For example, "+12.34%" has 7 characters
                // and keeps the default.
                if (ratioText.length() > 8 && ratioText.length() < 11) {
                    ratioView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.up_optional_opt_text_normal_size));
                } else if (ratioText.length() > 10) {
                    ratioView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.up_optional_opt_text_min_size));
                } else {
                    ratioView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.up_optional_opt_text_default_size));
                }
                ratioView.setText(ratioText);
            }
            // Colour and price update in the status branches too; only the ratio text differs.
            ratioView.setTextColor(ColorPalette.getRiseFallColor(mContext, data.marketData.changeValue));
            StockTextBinder.setPriceText(mContext, priceView, data.marketData.nowPrice, data.marketData.precise, data.marketData.changeValue, tradable);
            return;
        }
        // Rows without a quote show "--" in both views.
        ratioView.setText("--");
        priceView.setText("--");
    }

    private void onCreateFSTrendView(LinearLayout layout, int index) {
        // The container's width comes from getTitleLayoutParams. The trend view fills it, minus 12
        // dp at the top, bottom and right.
        FrameLayout container = new FrameLayout(mContext);
        layout.addView(container, getTitleLayoutParams(index));
        View trendView = new FsTrendView(mContext);
        trendView.setTag(mListTitles[index]);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = ScreenUtils.dp2px(12f);
        params.bottomMargin = ScreenUtils.dp2px(12f);
        params.rightMargin = ScreenUtils.dp2px(12f);
        container.addView(trendView, params);
    }

    private void onBindFSTrendView(View itemView, int index, UPOptionalData data) {
        View trendView = itemView.findViewWithTag(mListTitles[index]);
        // The tag lookup may find nothing or a different view; only an FsTrendView receives the
        // market data.
        if (trendView instanceof FsTrendView) {
            ((FsTrendView) trendView).setData(data.marketData);
        }
    }

    private void getHoldDataList() {
        // Hold rows from OptionalGroupManager.getHoldDatas become both the master list and the
        // adapter list.
        mAllOptionalDatas = OptionalGroupManager.getHoldDatas(mContext);
        setDataList(mAllOptionalDatas);
    }

    private void initHoldMenu(View rootView) {
        rootView.findViewById(R.id.up_optional_hold_menu_layout).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.up_optional_import_hold).setVisibility(View.GONE);
        mLastHoldImportTimeView = rootView.findViewById(R.id.up_optional_last_import_hold_time);
        // The last import time is read from prefs, and an empty value hides its label.
        String lastHoldImportTime = SharedPrefsUtils.getPref(mContext, "UP_OPTIONAL_DATA", "hold_datas_last_import_time",
                "");

        if (TextUtils.isEmpty(lastHoldImportTime)) {
            mLastHoldImportTimeView.setVisibility(View.GONE);
        } else {
            mLastHoldImportTimeView.setText(getString(R.string.up_optional_hold_import_time, lastHoldImportTime));
            mLastHoldImportTimeView.setVisibility(View.VISIBLE);
        }

        LinearLayout mHoldDxjlContainer = (LinearLayout) rootView.findViewById(R.id.up_optional_hold_dxjl);
        mHoldDxjlContainer.setOnClickListener(this);
        mHoldDxjlContainer.setVisibility(View.VISIBLE);

        mHoldDxjlTime = (TextView) rootView.findViewById(R.id.up_optional_hold_dxjl_time);
        mHoldDxjlName = (TextView) rootView.findViewById(R.id.up_optional_hold_dxjl_name);

        mHoldDxjlFlag = (TextView) rootView.findViewById(R.id.up_optional_hold_dxjl_flag);
        mHoldDxjldata = (TextView) rootView.findViewById(R.id.up_optional_hold_dxjl_data);
        mHoldNoDxjlData = (TextView) rootView.findViewById(R.id.up_optional_hold_no_data);
    }

    private void initOptMenu(View rootView) {
        // The opt menu layout is hidden, but the sync button and header views are still looked up
        // and wired.
        rootView.findViewById(R.id.up_optional_opt_menu_layout).setVisibility(View.GONE);
        mSyncOptionalBtn = rootView.findViewById(R.id.up_optional_sync_btn);
        mSyncOptionalBtn.setOnClickListener(this);
        rootView.findViewById(R.id.up_optional_dxjl).setOnClickListener(this);
        mDxjlTime = (TextView) rootView.findViewById(R.id.up_optional_dxjl_time);
        mDxjlName = (TextView) rootView.findViewById(R.id.up_optional_dxjl_name);

        mDxjlFlag = (TextView) rootView.findViewById(R.id.up_optional_dxjl_flag);
        mDxjldata = (TextView) rootView.findViewById(R.id.up_optional_dxjl_data);
        mNoDxjlData = (TextView) rootView.findViewById(R.id.up_optional_no_data);

        //更新同步自选按钮的显示状态
        updateSyncOptionalBtn();
    }

    private void showToolsMenu(View anchorView) {
        if (mToolsMenu == null) {
            // Built only on first use; later calls reuse the popup and its listener.
            View menuContentView = LayoutInflater.from(mContext).inflate(R.layout.up_optional_tools_pop_view, null);
            View missBtn = menuContentView.findViewById(R.id.up_optional_multiple_stocks);
            missBtn.setOnClickListener(this);
            mToolsMenu = new BasePopupWindow(menuContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mToolsMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mToolsMenu.setFocusable(true);
            // 点击外部区域消失
            mToolsMenu.setOutsideTouchable(true);
            mToolsMenu.setAnimationStyle(R.style.UPCommonPopupWindowFadeAnimStyle);
        }
        // Works as a toggle, so tapping the anchor again closes an open menu.
        if (mToolsMenu.isShowing()) {
            mToolsMenu.dismiss();
        } else {
            View root = mToolsMenu.getContentView();
            // The x offset moves the menu left by half the anchor's measured width; for example, a
            // 96 px anchor gives -48.
            root.measure(0, 0);
            int xOff = -anchorView.getMeasuredWidth() / 2;
            mToolsMenu.showAsDropDown(anchorView, xOff, 0);
        }
    }

    /**
     * 隐藏工具菜单
     */
    private void dismissToolsMenu() {
        if (mToolsMenu != null && mToolsMenu.isShowing()) {
            mToolsMenu.dismiss();
        }
    }

    /**
     * 显示气泡菜单
     *
     * @param anchor 锚点视图
     * @param data   自选数据
     */
    private void showBubbleMenu(final View anchor, UPOptionalData data) {
        // Each call builds a fresh content view and popup. The row is stored as the tag of the buy
        // and sell views.
        View menuContentView = LayoutInflater.from(mContext).inflate(R.layout.up_optional_bubble_pop_view, (ViewGroup) anchor, false);
        UPStateTextView mMarketBubbleStickTV = (UPStateTextView) menuContentView.findViewById(R.id.up_market_optional_bubble_stick);
        mMarketBubbleStickTV.setOnClickListener(this);
        UPStateTextView mMarketBubbleBuyTV = (UPStateTextView) menuContentView.findViewById(R.id.up_market_optional_bubble_buy);
        mMarketBubbleBuyTV.setTag(data);
        final View mOptionalDividerBuy = menuContentView.findViewById(R.id.up_optional_divider_buy);
        mMarketBubbleBuyTV.setOnClickListener(this);
        UPStateTextView mMarketBubbleSellTV = (UPStateTextView) menuContentView.findViewById(R.id.up_market_optional_bubble_sell);
        final View mOptionalDividerSell = menuContentView.findViewById(R.id.up_optional_divider_sell);

        mMarketBubbleSellTV.setTag(data);
        mMarketBubbleSellTV.setOnClickListener(this);
        // Delete is offered only outside the hold group.
        boolean delShow = !isHoldGroup();

        // Outside the hold group, buy, sell and their dividers hide when the quote category is 5,
        // 11, 15 or 23, or when MarketUtils.isNonTradeCategory accepts it. The hold group always
        // shows them. Without marketData, the layout's own visibility is kept.
        if (null != data.marketData) {
            if (!isHoldGroup() && (5 == data.marketData.category || MarketUtils.isNonTradeCategory(data.marketData.category) || 15 == data.marketData.category || 23 == data.marketData.category || 11 == data.marketData.category)) {
                mMarketBubbleBuyTV.setVisibility(View.GONE);
                mMarketBubbleSellTV.setVisibility(View.GONE);
                mOptionalDividerBuy.setVisibility(View.GONE);
                mOptionalDividerSell.setVisibility(View.GONE);
            } else {
                mMarketBubbleBuyTV.setVisibility(View.VISIBLE);
                mMarketBubbleSellTV.setVisibility(View.VISIBLE);
                mOptionalDividerBuy.setVisibility(View.VISIBLE);
                mOptionalDividerSell.setVisibility(View.VISIBLE);
            }
        }

        UPStateTextView mMarketBubbleDelTV = (UPStateTextView) menuContentView.findViewById(R.id.up_market_optional_bubble_del);
        mMarketBubbleDelTV.setOnClickListener(this);
        mMarketBubbleDelTV.setVisibility(delShow ? View.VISIBLE : View.GONE);
        menuContentView.findViewById(R.id.up_optional_divider_del).setVisibility(delShow ? View.VISIBLE : View.GONE);
        mBubbleMenu = new BasePopupWindow(menuContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mBubbleMenu.setBackgroundDrawable(new BitmapDrawable());

        mBubbleMenu.setFocusable(true);
        // 点击外部区域消失
        mBubbleMenu.setOutsideTouchable(true);
        mBubbleMenu.setAnimationStyle(R.style.UPCommonPopupWindowFadeAnimStyle);

        if (mBubbleMenu.isShowing()) {
            mBubbleMenu.dismiss();
        } else {
            // Remembered so the delete dialog can act on this row later.
            mBubbleOptionalData = data;
            int offsetX = getResources().getDimensionPixelOffset(R.dimen.up_optional_bubble_pop_margin_left);
            int offY = getResources().getDimensionPixelOffset(R.dimen.up_optional_bubble_pop_margin_top_offset);
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // x is a fixed offset from the screen's left edge, and y is the anchor's top on screen
            // minus an offset; for example, an anchor at 800 px with a 120 px offset places the
            // popup at 680.
            mBubbleMenu.showAtLocation(anchor, Gravity.NO_GRAVITY, offsetX, location[1] - offY);
        }
    }

    /**
     * 删除自选数据
     *
     * @param data
     */
    private void delOptionData(UPOptionalData data) {
        if (data == null || data.optionalData == null) {
            return;
        }
        final OptionalStock stock = data.optionalData;
        dismissBubbleMenu();
        // Removal goes through queryOptionalItemWithFlag with the fixed group id. Result -1 shows
        // the failure toast and any other code shows success; duration 0 is Toast.LENGTH_SHORT.
        OptionalStockApi.queryOptionalItemWithFlag(mContext, stock.market, stock.code, getFixGroupId(), new ResultCallback() {
            @Override
            public void onResult(int resultCode) {
                int toastTip = R.string.up_optional_remove_success;
                if (resultCode == -1) {
                    toastTip = R.string.up_optional_remove_failed;
                }
                ToastHelper.makeText(mContext, toastTip, 0).show();
            }
        });
    }

    private int getFixGroupId() {
        // 2000、2001 分组的数据取自默认分组
        return mGroupId == 2000 || mGroupId == 2001 ? 0 : mGroupId;
    }

    /**
     * 获取自选股票
     *
     * @return 自选股票列表
     */
    private List<UPOptionalData> getOptionalListByGroupId() {
        //整理数据源
        if (mAllOptionalDatas == null || mAllOptionalDatas.isEmpty()) {
            // Null means no rows; callers pass it straight to setDataList.
            return null;
        }
        // For 2000 and 2001, rows are filtered by market through isStockInGroup and stored back in
        // mAllOptionalDatas. Later calls therefore filter an already filtered list and get the
        // same result.
        if (mGroupId == 2000 || mGroupId == 2001) {
            List<UPOptionalData> datas = new ArrayList<>();
            for (UPOptionalData upOptionalData : mAllOptionalDatas) {
                if (OptionalGroupManager.isStockInGroup(mGroupId, upOptionalData.optionalData.market)) {
                    datas.add(upOptionalData);
                }
            }
            mAllOptionalDatas = datas;
        }
        return mAllOptionalDatas;
    }


    /**
     * 启动自选数据自动刷新
     */
    private void startRefreshOptionalData(int optionalStatusCode) {
        // Status 2 clears the stored list and ends the refresh without subscribing anything.
        if (optionalStatusCode == 2) {
            OptionalStockApi.clearOptionalList(mContext);
            stopRefreshLayout();
            return;
        }

        // A list change deferred by onOptionalDataChange is applied first, so the subscription
        // below sees the new rows.
        if (mDataChanged) {
            checkOptionalMerge();
            showStock();
            mDataChanged = false;
        }
        // mNeedLoadALL picks a whole-list or visible-row subscription. It is reset once the
        // subscription actually starts.
        startRefreshOptionalHq(mNeedLoadALL);

        if (mLoginChanged) {
            onLoginChanged();
        }

        if (optionalStatusCode == 1) {
            // Status 1 also shows OptionalTips.
            OptionalTips.show(mContext);
        }

    }

    /**
     * 启动自选行情数据自动刷新
     *
     * @param isAll 是否全部更新，false为更新视窗中的数据
     */
    private void startRefreshOptionalHq(final boolean isAll) {
        // With no rows selected, monitor 0 is stopped so no quotes arrive for rows that are gone.
        List<OptionalStock> stocks = getRefreshData(isAll);
        if (stocks == null || stocks.isEmpty()) {
            mMonitor.stopMonitor(0);
            return;
        }
        MarketParams params = new MarketParams();
        for (int i = 0; i < stocks.size(); i++) {
            OptionalStock stock = stocks.get(i);
            params.addCode(stock.market, stock.code);
        }
        params.setLatestOnly(true);
        params.setAllowOffline(true);
        // Subscribes only while started. Otherwise the request is remembered in mNeedLoadALL and
        // all monitoring stops.
        if (isStarted()) {
            mNeedLoadALL = false;
            mMonitor.startMonitorQuote(0, params, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult result) {
                    // Keys come from MarketDataUtils.buildTypeKey, but updateOptionalHq looks rows
                    // up with "market_code" strings, so a row finds its quote only when both
                    // produce the same form.
                    Map<String, UPMarketData> dataMap = new LinkedHashMap<>();
                    List<UPMarketData> list = result.getMarketData();
                    if (list != null) {
                        for (QuoteBase base : list) {
                            dataMap.put(MarketDataUtils.buildTypeKey(base.market, base.code), (UPMarketData) base);
                        }
                    }
                    updateOptionalHq(dataMap, isAll);

                    // After a visible-row update with sorting on, rows may have moved, so the
                    // codes of the rows now on screen replace monitor 0's code list.
                    if (!isAll && mSortType != 0) {
                        // 自动刷新的时候，如果启用了排序，则需要重新注册排序后的listener
                        List<OptionalStock> stocks = getRefreshData(false);
                        if (stocks != null) {
                            List<Integer> markets = new ArrayList<>(stocks.size());
                            List<String> codes = new ArrayList<>(stocks.size());
                            for (OptionalStock stock : stocks) {
                                markets.add(stock.market);
                                codes.add(stock.code);
                            }
                            mMonitor.updateMonitorCodes(0, markets, codes);
                        }
                    }
                }
            });
        } else {
            mNeedLoadALL = isAll;
            stopRefreshData();
        }
    }

    /**
     * 停止自选数据自动刷新
     */
    private void stopRefreshOptionalData() {
        // Calls stopAll on mMonitor, which covers the quote subscription and the header bar alike.
        mMonitor.stopAll();
    }

    /**
     * 更新自选行情数据
     *
     * @param dataMap 自选行情数据集
     * @param isAll   是否覆盖更新
     */
    private void updateOptionalHq(@NonNull Map<String, UPMarketData> dataMap, boolean isAll) {
        // With isAll the master list is edited in place. Otherwise a new list holding the
        // adapter's rows is edited and then handed back to setDataList.
        final List<UPOptionalData> mDataList;
        if (isAll) {
            mDataList = mAllOptionalDatas;
        } else {
            mDataList = new ArrayList<>(getDataList());
        }

        List<OptionalStock> toSyncStocks = new ArrayList<>();
        if (mDataList != null && !mDataList.isEmpty()) {
            for (UPOptionalData data : mDataList) {
                UPMarketData quoteData = dataMap.get(String.format("%s_%s", data.optionalData.market, data.optionalData.code));
                if (quoteData != null) {
                    data.marketData = quoteData;
                    // A stock is queued for syncing when its stored name matches neither the quote
                    // name nor its pinyin.
                    if (!(TextUtils.equals(data.optionalData.name, quoteData.name) || TextUtils.equals(data.optionalData.name, quoteData.pinyin))) {
                        toSyncStocks.add(data.optionalData);
                    }
                    // Computed before low is overwritten, because low still holds the previous
                    // change ratio. For trade status 6, 2, 7 or 8, a previous 1.20 with a new 1.35
                    // gives 1, a new 1.05 gives -1, and an equal value gives 0. Other statuses
                    // always give 0.
                    int riseFallState = 0;
                    if (quoteData.tradeStatus == 6 || quoteData.tradeStatus == 2
                            || quoteData.tradeStatus == 7 || quoteData.tradeStatus == 8) {
                        if (quoteData.changeRatio > data.optionalData.low) {
                            riseFallState = 1;
                        } else if (quoteData.changeRatio < data.optionalData.low) {
                            riseFallState = -1;
                        }
                    }
                    data.riseFallState = riseFallState;

                    // The quote is mirrored into optionalData with decimals taking category, type
                    // taking precise, high taking changeValue and low taking changeRatio;
                    // updateView reads them back in that sense.
                    data.optionalData.market = quoteData.market;
                    data.optionalData.code = quoteData.code;
                    data.optionalData.name = MarketDataUtils.getStockDisplayName(quoteData);
                    data.optionalData.decimals = quoteData.category;
                    data.optionalData.type = quoteData.precise;
                    data.optionalData.price = quoteData.nowPrice;
                    data.optionalData.high = quoteData.changeValue;
                    data.optionalData.low = quoteData.changeRatio;
                    data.optionalData.volumeRatio = quoteData.volumeRatio;
                    data.optionalData.extended = quoteData.extended;
                    data.optionalData.st = quoteData.st;
                    data.optionalData.tradeStatus = quoteData.tradeStatus;
                } else if (!data.hasLoadFromCodeDB) {
                    // 如果marketData为空，或视窗外的数据，尝试从code中拉取
                    UPMarketData marketData = MarketApi.getCodeData(mContext, data.optionalData.market, data.optionalData.code);
                    if (marketData != null) {
                        if (!TextUtils.equals(data.optionalData.name, marketData.name)) {
                            toSyncStocks.add(data.optionalData);
                        }
                        data.optionalData.name = marketData.name;
                        data.optionalData.decimals = marketData.category;
                        data.optionalData.type = marketData.precise;
                        data.optionalData.tradeStatus = marketData.tradeStatus;
                        data.marketData = marketData;
                        data.hasLoadFromCodeDB = true;
                    }
                }
            }
        }
        // A whole-list update shows the group's rows and then narrows the subscription to the
        // visible ones. A visible-row update clears the overlay list before rebinding, because
        // binding re-adds overlays that still need hiding.
        if (isAll) {
            showStock();
            startRefreshOptionalHq(false);
        } else {
            mRiseFallFloatViews.clear();
            // 更新自选行情数据动刷新时，可直接用 setDataList，更新UI
            setDataList(mDataList);
        }
        // Called on every update, with an empty list when no names differ.
        OptionalStockApi.syncOptionalList(mContext, toSyncStocks);
    }

    /**
     * 获取刷新数据列表
     *
     * @param isAll 是否是全部数据
     * @return 刷新数据
     */
    private List<OptionalStock> getRefreshData(boolean isAll) {
        List<OptionalStock> stocks;
        // With isAll, every master row's stock is returned.
        if (isAll) {
            if (mAllOptionalDatas == null || mAllOptionalDatas.isEmpty()) {
                return null;
            }
            stocks = new ArrayList<>(mAllOptionalDatas.size());
            for (int i = 0; i < mAllOptionalDatas.size(); i++) {
                stocks.add(mAllOptionalDatas.get(i).optionalData);
            }
            return stocks;
        } else {
            List<UPOptionalData> datas = getDataList();
            if (datas != null && !datas.isEmpty()) {
                stocks = new ArrayList<>();
                RecyclerView listView = mListView.getListView();
                int firstPosition = 0;
                int lastPosition = 0;
                // The range covers the rows attached to the RecyclerView, clamped to the data
                // size. For example, children at positions 3–12 of 20 rows give rows 3–12. With no
                // children only row 0 is taken.
                if (listView.getChildCount() > 0) {
                    firstPosition = listView.getChildLayoutPosition(listView.getChildAt(0));
                    lastPosition = listView.getChildLayoutPosition(listView.getChildAt(listView.getChildCount() - 1));
                }
                for (int i = Math.max(0, firstPosition); i <= Math.min(lastPosition, datas.size() - 1); i++) {
                    stocks.add(datas.get(i).optionalData);
                }
                return stocks;
            }
        }
        return null;
    }

    /**
     * 重新加载显示数据
     */
    private void showStock() {
        // setDataList receives the group-filtered master list, or null when it is empty.
        setDataList(getOptionalListByGroupId());
    }

    private void dismissBubbleMenu() {
        if (mBubbleMenu != null && mBubbleMenu.isShowing()) {
            mBubbleMenu.dismiss();
        }
    }

    /**
     * 更新同步自选按钮
     */
    private void updateSyncOptionalBtn() {
        // The button shows while no user is logged in and hides otherwise.
        mSyncOptionalBtn.setVisibility(UserApi.getUser(mContext) == null ? View.VISIBLE : View.GONE);
    }

    /**
     * 置顶操作的自选数据
     *
     * @param optionalData
     */
    private void stickOptionalData(UPOptionalData optionalData) {
        // Requires a non-empty group list, since the new position comes from the first row after
        // sorting by position (type 0). That position and a record of market, group id, code and
        // user account are passed to UPUniquePositionJNI.c.
        final OptionalStock optionalStock = optionalData.optionalData;
        List<UPOptionalData> originList = getOptionalListByGroupId();
        sortData(originList, 0, 0);
        optionalStock.position = UPUniquePositionJNI.c(originList.get(0).optionalData.position, RecordFormatter.buildRecord(String.valueOf(optionalStock.market), String.valueOf(optionalStock.groupId),
                optionalStock.code, getUserUID()));
        // The row then moves to the front. Hold rows are saved to prefs, while other groups push
        // only this stock through syncOptionalList.
        originList.remove(optionalData);
        originList.add(0, optionalData);
        if (isHoldGroup()) {
            setDataList(originList);
            SharedPrefsUtils.putPref(mContext, "UP_OPTIONAL_DATA", "hold_datas", OptionalGroupManager.serializeHoldData(originList));
        } else {
            OptionalStockApi.syncOptionalList(mContext, new ArrayList<OptionalStock>() {
                {
                    add(optionalStock);
                }
            });
        }
        mListView.scrollToTop();
    }

    private String getUserUID() {
        UPUser user = UserApi.getUser(mContext);
        // An empty string is used when no user is logged in.
        return user != null ? user.getAccount() : "";
    }

    private void registerReceiver(Context context) {
        // Created once and reused whenever the receiver is registered again.
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                        // The first connectivity broadcast after registration is ignored.
                        if (sFirstConnectChanged) {
                            sFirstConnectChanged = false;
                            return;
                        }
                        if (NetworkUtils.isConnected(context) && !isResumed()) {
                        }
                    }
                }
            };
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("ACTION_POPUP_IS_SHOW");
        context.registerReceiver(mReceiver, filter);
    }

    private void unRegisterReceiver(Context context) {
        // Nulling the field makes a second call do nothing; unregistering the same receiver twice
        // would throw IllegalArgumentException.
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void stopRefreshData() {
        stopRefreshOptionalData();
    }

    @Override
    public void stopRefreshLayout() {
        super.stopRefreshLayout();
        if (mRefreshLayoutEmptyView != null) {
            mRefreshLayoutEmptyView.stop();
        }
    }

    /**
     * 自选数据发生了变化
     *
     * @param data 自选数据
     */
    @Override
    public void onOptionalDataChange(List<OptionalStock> data) {
        // The argument is not used; the group's stocks are read again from OptionalStockApi by the
        // fixed group id.
        List<OptionalStock> newStocks = OptionalStockApi.getOptionalByType(mContext, getFixGroupId());
        // Old rows keyed by market_code let rebuilt rows keep their quote-derived fields and
        // marketData, so prices do not blank out before the next quote arrives.
        Map<String, UPOptionalData> oldMarketDatas = new HashMap<>();
        if (mAllOptionalDatas != null) {
            for (UPOptionalData optionalData : mAllOptionalDatas) {
                oldMarketDatas.put(String.format("%s_%s", optionalData.optionalData.market, optionalData.optionalData.code), optionalData);
            }
        }
        // The hold group's list is left unchanged here; it is maintained through prefs and the
        // hold-change broadcast.
        if (!isHoldGroup()) {
            if (newStocks != null) {
                mAllOptionalDatas = new ArrayList<>();
                for (OptionalStock optionalStock : newStocks) {
                    UPOptionalData upOptionalData = new UPOptionalData();
                    if (!oldMarketDatas.isEmpty()) {
                        UPOptionalData oldData = oldMarketDatas.get(String.format("%s_%s", optionalStock.market, optionalStock.code));
                        if (oldData != null) {
                            optionalStock.market = oldData.optionalData.market;
                            optionalStock.code = oldData.optionalData.code;
                            optionalStock.name = oldData.optionalData.name;
                            optionalStock.decimals = oldData.optionalData.decimals;
                            optionalStock.type = oldData.optionalData.type;
                            optionalStock.price = oldData.optionalData.price;
                            optionalStock.high = oldData.optionalData.high;
                            optionalStock.low = oldData.optionalData.low;
                            optionalStock.volumeRatio = oldData.optionalData.volumeRatio;
                            optionalStock.extended = oldData.optionalData.extended;
                            optionalStock.st = oldData.optionalData.st;
                            optionalStock.tradeStatus = oldData.optionalData.tradeStatus;

                            upOptionalData.marketData = oldData.marketData;
                            upOptionalData.hasLoadFromCodeDB = oldData.hasLoadFromCodeDB;
                        }
                    }
                    upOptionalData.optionalData = optionalStock;
                    mAllOptionalDatas.add(upOptionalData);
                }
            } else {
                // A null result empties the master list, so showStock passes null to the adapter.
                mAllOptionalDatas = null;
            }
        }
        // When started, the change is applied now and every row is subscribed. Otherwise the flags
        // make startRefreshOptionalData do both on the next start.
        if (isStarted()) {
            checkOptionalMerge();
            showStock();
            startRefreshOptionalHq(true);
        } else {
            mDataChanged = true;
            mNeedLoadALL = true;
        }
        // Refresh indicators stop whether or not the change was applied now.
        stopRefreshLayout();
    }

    /**
     * 检查自选数据是否需要合并
     */
    private void checkOptionalMerge() {
        // Only one merge dialog may exist at a time.
        if (mMergeDialog != null && mMergeDialog.isShowing()) {
            return;
        }
        OptionalStockApi.updateUserInfo(mContext, new OptionalListCallback() {
            @Override
            public void onResult(final List<OptionalStock> data) {
                if (!isAdded()) {
                    return;
                }
                if (mMergeDialog == null) {
                    mMergeDialog = new MessageDialog(mContext);
                }
                // The dialog cannot be cancelled, so a button must be chosen. Save reorders with
                // the returned list and toasts -1 as failure, -2 as over the limit and anything
                // else as success. Give up reorders with null and no callback. Both buttons clear
                // mMergeDialog.
                mMergeDialog.setCancelable(false);
                mMergeDialog.setMessage(getString(R.string.up_optional_merge_tips));
                mMergeDialog.setPositiveButton(getString(R.string.up_optional_save), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMergeDialog = null;
                        OptionalStockApi.reorderOptionalList(mContext, data, new ResultCallback() {
                            @Override
                            public void onResult(int resultCode) {
                                if (!isAdded()) {
                                    return;
                                }
                                int addResId = R.string.up_optional_add_success;
                                if (resultCode == -1) {
                                    addResId = R.string.up_optional_add_failed;
                                } else if (resultCode == -2) {
                                    addResId = R.string.up_optional_add_more_than_limit;
                                }
                                ToastHelper.makeText(mContext, addResId, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
                mMergeDialog.setNegativeButton(getString(R.string.up_optional_give_up), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OptionalStockApi.reorderOptionalList(mContext, null, null);
                        mMergeDialog = null;
                    }
                });
                mMergeDialog.show();
            }
        });
    }

    /**
     * 登录状态、用户信息变化
     */
    public void onLoginChanged() {
        // When not started, the change is deferred. mLoginChanged stays true until a call made
        // while started clears it.
        if (isStarted()) {
            mLoginChanged = false;
            updateSyncOptionalBtn();
            showStock();
        } else {
            mLoginChanged = true;
        }
    }
}
