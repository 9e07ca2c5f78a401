package com.velrodor.ctptrade.tradingpanel;

import com.gooao.app.android.R;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.common.market.UPStockPickActivity;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.widget.keyboard.KeyboardManager;
import com.velrodor.common.widget.keyboard.UPSecurityKeyboard;
import com.velrodor.ctpsearch.SearchCtpMainActivity;
import com.velrodor.ctptrade.base.CtpTradeBaseFragment;
import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.option.model.OptionTopAccountModel;
import com.velrodor.ctptrade.option.utils.CtpTradeOptionState;
import com.velrodor.ctptrade.tradingpanel.model.CtpShortCutItem;
import com.velrodor.ctptrade.tradingpanel.model.CtpTradePanelPositionModel;
import com.velrodor.ctptrade.utils.CtpTradeHelper;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.ctptrade.utils.DataFormatUtils;
import com.velrodor.ctptrade.utils.PositionListLoader;
import com.velrodor.ctptrade.utils.TradeFormatter;
import com.velrodor.ctptrade.utils.TradeViewUtils;
import com.velrodor.ctptrade.view.OptionalPickerDialog;
import com.velrodor.common.analytics.Analytics;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.TradeApi;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPDirectionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOffsetFlagType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderPriceType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPPosiDirectionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPTimeConditionType;
import com.velrodor.sdk.ctptrade.data.CommissionRateData;
import com.velrodor.sdk.ctptrade.data.InstrumentInfo;
import com.velrodor.sdk.ctptrade.data.InvestorPositionData;
import com.velrodor.sdk.ctptrade.data.MarginRateData;
import com.velrodor.sdk.ctptrade.data.TradingAccountData;
import com.velrodor.sdk.ctptrade.data.UPCTPTradeSimpleOrder;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.sdk.user.entity.OptionalStock;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 期货交易面板Fragment
 */
public class CtpTradePanelFragment extends CtpTradeBaseFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, View.OnFocusChangeListener, UPRefreshLayout.RefreshListener {
    // 价格类型
    private static final int TYPE_QUEUING_PRICE = 0; // 排队价
    /**
     * Values for nowPriceType. The first four take the order price from the live quote (best bid
     * or ask, limit up or down, or last price), while TYPE_CUSTOM takes it from the price field.
     * commissionRate and getOpeningMargin treat the four quote types alike and price them at the
     * last traded price; only TYPE_CUSTOM uses the typed price.
     */
    private static final int TYPE_RIVAL_PRICE = 1; // 对手价
    private static final int TYPE_MARKET_VALUE = 2; // 市价
    private static final int TYPE_LATEST_PRICE = 3; // 最新价
    private static final int TYPE_CUSTOM = 4; // 自定义价格
    private FragmentManager manager;
    /**
     * Checked in initView, so the position tab is the first child fragment shown.
     */
    private int mDefaultItem = R.id.up_ctp_trade_plane_segment_position;
    /**
     * Child list fragments keyed by radio button id, created on first use by getFragment.
     * tradeQryInvestorPosition and startPositionData call the position tab's entry directly, so
     * they rely on that tab having been created when initView checked mDefaultItem.
     */
    private SparseArray<CtpTradeBaseFragment> mFragments = new SparseArray<>(4);
    private RadioGroup mRadioGroup;
    private TextView mChangeRadio; // 涨幅
    private TextView mNowPrice; // 最新价
    private TextView mDynamicright; // 动态权益
    private TextView mAvailable; // 可用
    private TextView mUtilizationRate; // 利用率
    private TextView mSellOne; // 卖一
    private TextView mBuyOne;// 买一
    private TextView mSellSx; // 卖一手数
    private TextView mBuySx; // 买一手数
    private FrameLayout moptionalSearch; // 自选搜索
    private TextView mOptionaltv; // 当前合约名称
    private EditText mHandCountEdit; // 手数输入框
    private TextView mMaximumType; // 保证金类型
    private TextView mMaximumTv; // 价格值

    private TextView mSellMore; // 卖空价
    private TextView mBuyMore; // 买多价
    private TextView mPcNb; // 平仓价

    /**
     * Formatted limit-up and limit-down prices set by showHqData. Under TYPE_MARKET_VALUE,
     * showBuySellData shows them as the buy and sell prices and parses them with
     * Double.parseDouble, so they are expected to hold a number once that type is chosen.
     */
    public String limitUpPrice;
    public String limitDownPrice;
    public double mlimitUpPriceDouble;
    public double mlimitDownPriceDouble;

    private EditText mPriceTypeEdit;//价格编辑框

    /**
     * Quote client created in initView and used by getStockHqData for one contract at a time.
     */
    private MarketClient mMonitor;
    /**
     * mCode, mName and mSetCode name the contract the panel trades; mSetCode is the market number
     * that optionalFirstData parses from its string argument.
     */
    private String mCode;
    private String mName;
    private int mSetCode;
    /**
     * Posts the periodic refresh task. closeReceiverAndHandle sets it to null, and initData and
     * startReceiverAndHandle create a new one before posting.
     */
    Handler handler = new Handler();
    /**
     * Available funds from the last account response. tradeQryInstrument returns at once while
     * this is zero, so no max-lot figure appears before the first account reply.
     */
    private double mAvailableBalance; // 可用余额
    /**
     * mNowBuy and mNowSell are the prices the buy and sell confirm dialogs open with;
     * showBuySellData, priceAdd and priceCut write them, and commissionRate uses mNowBuy for
     * custom prices.
     */
    private double mNowBuy;// 买入价
    private double mNowSell; // 卖出价
    /**
     * Contract details matched in InstrumentData; cleared by clearnformationIData when the
     * contract changes. priceAdd, priceCut and getOpeningMargin do nothing while it is null.
     */
    private InstrumentInfo ctpTradeInstrumentData;

    private String exchangeId;
    /**
     * Price the plus and minus steps start from; the price watcher sets it to the typed value and
     * the keyboard type keys set it to the last price.
     */
    private double oldPrice; //当前编辑价格
    /**
     * Second running price stepped alongside oldPrice; after each step it is stored back from
     * mNowSell.
     */
    private double oldPriceDouble; //调整后的基准价
    /**
     * Starts at the rival type, so before any choice a buy is priced at the best ask and a sell at
     * the best bid.
     */
    private int nowPriceType = TYPE_RIVAL_PRICE; // 当前的价格类型，默认为对手价

    /**
     * Decimal places for prices, taken from marketData.type in showHqData; used for formatting and
     * to cap the digits typed after the point.
     */
    private int precese;

    /**
     * While true, the first plus or minus press seeds oldPrice and oldPriceDouble from the last
     * price; typing a price or pressing a step sets it to false.
     */
    private boolean isFristSelectTradeType = true;

    /**
     * Set to true by initData; the lot watcher does nothing while it is false.
     */
    private boolean isShowPlane = false;//当前面板显示和隐藏

    private UPRefreshLayout mRefresh; //刷新

    /**
     * One custom keyboard for the lot field and one for the price field, both bound in initView.
     */
    private KeyboardManager mKeyboardManager_handCount;
    private KeyboardManager mKeyboardManager_price;

    /**
     * getOpeningMargin needs both commissionRate and marginRate; clearnformationIData resets them
     * together with the contract data.
     */
    private CommissionRateData commissionRate;

    MarginRateData marginRate;

    //当前可用和空量
    private int moreKY = 0;
    /**
     * Lot counts from showHandKeyBoardData; hand keyboard keys 16 and 17 copy moreKY and emptyKY
     * into the lot field.
     */
    private int emptyKY = 1;

    //控制定时刷新
    private boolean isReFresh = true;

    //接口请求次数
    int mMAxRequest = 0;
    int MAX_REQUEST = 3;

    //重新清空可用空量
    private boolean isShowHand = true;

    //定时刷新资金和列表
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The task reposts itself before checking isReFresh, so the 10-second cycle keeps
            // running while refresh is paused and resumes work as soon as the flag is set again.
            handler.postDelayed(this, 10000);
            if (isReFresh) {
                tradeQryTradingAccount(true);
                // The list broadcast runs 3 seconds after the account query is queued. This inner
                // task is a new object each cycle, so removeCallbacks(runnable) does not remove
                // one that is already waiting; timRefleshList checks isAdded before it sends.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        timRefleshList();
                    }
                }, 3000);
            }
        }
    };

    /**
     * 在主线程处理持仓列表数据
     */
    Handler handlerList = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only messages with what 0 are handled; both getInvestorPositionListData overloads
            // send them with the isfirst and refresh flags. Missing keys read as false. Returning
            // true marks every message as handled.
            if (msg.what == 0) {
                Boolean isfirst = msg.getData().getBoolean("isfirst");
                Boolean refresh = msg.getData().getBoolean("refresh");
                startPositionData(isfirst, refresh);

            }
            return true;
        }
    });


    /**
     * Lot count kept in step with the lot field by its watcher and by handAdd and handCut;
     * tradeOrderInsert sends it as the lot count for opening orders.
     */
    private int mNowHandCount = 0;
    /**
     * Raw result of the last max-lot calculation, stored before it is clamped at zero for display.
     */
    private int mMAxHand = 0; // 最大手数
    /**
     * Null whenever no receiver is registered; registerReceiver builds and registers one only in
     * that state.
     */
    private BroadcastReceiver mReceiverss;
    /**
     * Starts as a resource id; getPosition replaces it with a tab index from 0 to 3 as soon as
     * initView's check fires onCheckedChanged.
     */
    private int mPosition = R.id.up_ctp_trade_plane_segment_position;

    // 是否要提示
    private boolean isShowTips = true;

    // 是否展示平仓
    private boolean isPCW = false;
    // 平昨手数，平今手数
    private int nowPZ = 0;
    /**
     * nowPZ and nowPJ are the yesterday and today lot counts worked out by the close dialog;
     * liquidation sends one order for each count above zero.
     */
    private int nowPJ = 0;

    /**
     * Tip icon whose visibility showInactiveontractsTips sets; tapping it opens the dialog that
     * can turn the tip off.
     */
    private ImageView mPanelTips; //没有交易提示按钮

    /**
     * Views for re-entering a password after a timeout; the watcher in initView strips spaces from
     * mTimeOut.
     */
    private RelativeLayout mTimeLayout; //超时重登展示页面
    private TextView mTimeOutConfirm; //重登按钮
    private EditText mTimeOut; // 超时密码
    private TextView mTimeOutContent; // 提示内容

    /**
     * Header of the price keyboard showing tick size and limit prices; tradeQryInstrument resets
     * them to "--" and InstrumentData fills them.
     */
    private TextView mKeyBoardCMinhangePriceTv;//最小变动价位
    private TextView mKeyBoardUpPrice;//涨停价
    private TextView mKeyBoardDownPrice;//跌停价

    private boolean isTimeOut = false;

    //面板自选合约列表
    private List<CtpShortCutItem> optionalModels;

    /**
     * Position for the current contract. collatePosition, showBuySellData and the close branch of
     * tradeEvenConfirmDialog read this field, and close is only offered while it is non-null.
     */
    private CtpTradePanelPositionModel model;//当前持仓model

    //持仓列表信息
    private List<CtpTradePanelPositionModel> ctpTradePanelPositionModels;
    /**
     * Passed to the commission and margin loaders as their queue priority; refreshPlane sets it to
     * true.
     */
    boolean requestPriority = false;

    int numberRetries = 0;

    @Override
    public void startRefreshData(int count) {

    }

    @Override
    public void stopRefreshData() {

    }

    /**
     * 是否点击合约标签
     */
    private boolean isOnClick = false;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_ctp_trade_panel_fragment;
    }

    /**
     * One object reused for every account response and sent as the "account" extra of the
     * ACTION_TOP_ACCOUNT broadcast.
     */
    OptionTopAccountModel accountModel = new OptionTopAccountModel();

    /**
     * Binds the views, the two custom keyboards and their function keys, and the text watchers
     * that keep mNowHandCount, oldPrice and nowPriceType in step with the fields. Each watcher
     * ends by recomputing either the max lots or the required margin.
     */
    @Override
    public void initView(View headerView) {
        mRadioGroup = (RadioGroup) headerView.findViewById(R.id.up_ctp_trade_plane_radio_group);
        // The listener is set before check, so the initial check runs onCheckedChanged, which
        // builds the position tab fragment that later position queries call.
        mRadioGroup.setOnCheckedChangeListener(this);
        mRadioGroup.check(mDefaultItem);

        mChangeRadio = (TextView) headerView.findViewById(R.id.up_ctp_trade_panel_change_ratio);
        mNowPrice = (TextView) headerView.findViewById(R.id.up_ctp_trade_panel_new_price);
        mDynamicright = (TextView) headerView.findViewById(R.id.up_ctp_trade_panel_dynamicrights);
        mAvailable = (TextView) headerView.findViewById(R.id.up_ctp_trade_panel_available);
        mUtilizationRate = (TextView) headerView.findViewById(R.id.up_ctp_trade_panel_utilization_rate);
        mSellOne = (TextView) headerView.findViewById(R.id.up_ctp_trade_sell_one);
        mSellSx = (TextView) headerView.findViewById(R.id.up_ctp_trade_sell_xs);
        mBuyOne = (TextView) headerView.findViewById(R.id.up_ctp_trade_buy_one);
        mBuySx = (TextView) headerView.findViewById(R.id.up_ctp_trade_buy_xs);
        moptionalSearch = (FrameLayout) headerView.findViewById(R.id.up_ctp_trade_optional_search);

        mBuyMore = (TextView) headerView.findViewById(R.id.up_panel_jd_nb_text);
        mSellMore = (TextView) headerView.findViewById(R.id.up_panel_sd_nb_text);
        moptionalSearch.setOnClickListener(this);
        mOptionaltv = (TextView) headerView.findViewById(R.id.up_ctp_trade_optional_tv);
        mHandCountEdit = (EditText) headerView.findViewById(R.id.up_ctp_trade_hand_count_edit);
        mMaximumType = (TextView) headerView.findViewById(R.id.up_ctp_trade_price_maximum_type);
        mMaximumTv = (TextView) headerView.findViewById(R.id.up_ctp_trade_price_maximum_tv);
        mPcNb = (TextView) headerView.findViewById(R.id.up_panel_pc_nb_text);

        mPriceTypeEdit = (EditText) headerView.findViewById(R.id.up_ctp_trade_panel_price_type_tv);

        mPanelTips = (ImageView) headerView.findViewById(R.id.up_ctp_trade_panel_tips);
        mPanelTips.setOnClickListener(this);

        mRefresh = (UPRefreshLayout) headerView.findViewById(R.id.up_market_refresh_layout);

        headerView.findViewById(R.id.up_ctp_trade_panel_buy_more).setOnClickListener(this); // 买多
        headerView.findViewById(R.id.up_ctp_trade_panel_sell_more).setOnClickListener(this); // 卖空
        headerView.findViewById(R.id.up_ctp_trade_panel_pc).setOnClickListener(this); // 平仓

        headerView.findViewById(R.id.up_ctp_trade_hand_count_reduce).setOnClickListener(this); // 手数减号
        headerView.findViewById(R.id.up_ctp_trade_hand_count_add).setOnClickListener(this); // 手数加号
        headerView.findViewById(R.id.up_ctp_trade_panel_buy_reduce).setOnClickListener(this); // 价格减号
        headerView.findViewById(R.id.up_ctp_trade_panel_buy_add).setOnClickListener(this); // 价格加号

        headerView.findViewById(R.id.up_ctp_trade_panel_new_price_lin).setOnClickListener(this); // 最新价
        headerView.findViewById(R.id.up_ctp_trade_panel_sell_lin).setOnClickListener(this); // 卖一
        headerView.findViewById(R.id.up_ctp_trade_panel_buy_lin).setOnClickListener(this); // 买一

        headerView.findViewById(R.id.up_ctp_trade_optional_re).setOnClickListener(this); // 选择自选合约

        mTimeOut = (EditText) headerView.findViewById(R.id.up_ctp_trade_time_out_ed);
        mTimeLayout = (RelativeLayout) headerView.findViewById(R.id.ctp_trade_panel_time_layout);
        mTimeOutConfirm = (TextView) headerView.findViewById(R.id.up_base_ui_confirm);
        mTimeOutContent = (TextView) headerView.findViewById(R.id.up_ctp_trade_timeout_userid);
        mRefresh.setRefreshListener(this);

        // Each keyboard is bound to one field and shown over the activity window, so the system
        // soft keyboard is not used for these fields.
        mKeyboardManager_handCount = new KeyboardManager(getContext(), getActivity().getWindow());
        mKeyboardManager_handCount.bindEditText(mHandCountEdit);

        mKeyboardManager_price = new KeyboardManager(getContext(), getActivity().getWindow());
        mKeyboardManager_price.bindEditText(mPriceTypeEdit);

        // After the first layout pass each keyboard is shown and at once hidden, so both start
        // hidden; show gets the same values as in onClick for these fields.
        mHandCountEdit.post(new Runnable() {
            @Override
            public void run() {
                mKeyboardManager_handCount.show(14);
                mKeyboardManager_price.show(13);
                mKeyboardManager_handCount.hide();
                mKeyboardManager_price.hide();
            }
        });

        mPriceTypeEdit.setOnClickListener(this);
        mHandCountEdit.setOnClickListener(this);
        mHandCountEdit.setOnFocusChangeListener(this);
        mPriceTypeEdit.setOnFocusChangeListener(this);

        mTimeOut.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed by joining the parts split on " ", so "ab c" becomes "abc".
                // setText calls this watcher again, but the new text has no space, so it stops
                // there; the cursor is put back at the edit position.
                if (s.toString().contains(" ")) {
                    // 去掉空格
                    String[] str = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        sb.append(str[i]);
                    }
                    mTimeOut.setText(sb.toString());
                    mTimeOut.setSelection(start);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mHandCountEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isShowPlane) return;//面板隐藏的时候不得走这里
                // An empty lot field sets the count to zero, brings back the max-lots label and
                // queries the contract again, so the max-lot figure is recomputed.
                if (s.length() == 0) {
                    // 清空内容
                    mNowHandCount = 0;
                    mMaximumTv.setText("--");
                    mMaximumType.setText(getResources().getString(R.string.up_ctptrade_panel_margin_maximumhands));
                    tradeQryInstrument(mSetCode, mCode, mAvailableBalance);
                } else {
                    // 排除出0开头的情况
                    if (s.toString().length() > 1 && String.valueOf(s.toString().charAt(0)).equals("0") && !String.valueOf(s.toString().charAt(1)).equals(".")) {
                        s.delete(0, 1);
                    }

                    if (TextUtils.isEmpty(mHandCountEdit.getText().toString().trim())) {
                        return;
                    }

                    String now = mHandCountEdit.getText().toString().trim();
                    // Text that is not an int, such as digits beyond the int range, is ignored and
                    // mNowHandCount keeps its last value.
                    try {
                        mNowHandCount = Integer.parseInt(now);
                        getOpeningMargin();//计算所需保证金
                    } catch (NumberFormatException e) {

                    }

                }
            }
        });

        // Cleans the typed price to the contract's decimals, switches to TYPE_CUSTOM and
        // recomputes prices and the margin figure. Each delete on s calls this watcher again,
        // which rechecks the shorter text before the outer call goes on.
        mPriceTypeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //当前输入框输入第一个字符等于“.”的时候，删除
                int index = s.toString().trim().indexOf(".");
                // A point typed first is deleted, so ".5" becomes "5".
                if (index == 0) {
                    s.delete(index, index + 1);
                }
                // Clearing the field goes back to the rival price type with oldPrice 0; the
                // keyboard type keys and orderNextReduction use this and then set their own type.
                if (s.length() == 0) {
                    // 清空自选价格
                    oldPrice = 0;
                    nowPriceType = TYPE_RIVAL_PRICE;
                    if (TextUtils.isEmpty(mHandCountEdit.getText().toString())) {
                        tradeQryInstrument(mSetCode, mCode, mAvailableBalance);
                    } else {
                        getOpeningMargin();//计算所需保证金
                    }

                } else {
                    // Any text means the typed price is used, whatever type was active before.
                    nowPriceType = TYPE_CUSTOM;
                    int length = TradeFormatter.decimalPlaces(s.toString().trim());
                    // A contract with zero decimals rejects the point: "3500." becomes "3500" and
                    // a toast is shown.
                    if (precese == 0 && index != -1) { //根据合约判断小数点位数
                        s.delete(index, index + 1);
                        showToast(getResources().getString(R.string.up_ctp_no_decimals));
                    }

                    // Past the allowed decimals the last character is dropped; with precese 1,
                    // typing "3500.25" leaves "3500.2".
                    if (length > precese) { //根据合约判断小数点位数
                        s.delete(s.length() - 1, s.length());
                        showToast(getResources().getString(R.string.up_ctp_no_decimals_ws, precese));
                    }
                    // Same leading-zero rule as the lot field: "0.5" stays, "07" becomes "7".
                    if (s.toString().length() > 1 && String.valueOf(s.toString().charAt(0)).equals("0") && !String.valueOf(s.toString().charAt(1)).equals(".")) {
                        s = s.delete(0, 1);
                    }

                    // The cleaned text becomes the step base for plus and minus, and
                    // showBuySellData copies it to the buy and sell buttons and to mNowBuy and
                    // mNowSell.
                    double cont = Double.parseDouble(s.toString().trim());
                    oldPrice = cont;
                    isFristSelectTradeType = false;
                    showBuySellData();

                    if (TextUtils.isEmpty(mHandCountEdit.getText().toString().trim())) {
                        tradeQryInstrument(mSetCode, mCode, mAvailableBalance);
                    } else {
                        getOpeningMargin();//计算所需保证金
                    }
                }
            }
        });

        mMonitor = new MarketClient(getContext());
        // 价格键盘功能键
        mKeyboardManager_price.setFunctionListener(new UPSecurityKeyboard.KeyboardFunctionListener() {
            @Override
            public void onFunctionKeyClick(int what) {
                // Keys 12 to 15 pick a quote-based price type, 18 and 19 step the price, and 9
                // drops focus; after any key the block at the end recomputes max lots or margin.
                if (what == 12) {
                    // 对手价
                    mPriceTypeEdit.setText("");
                    // The type is set after the field is cleared, because clearing runs the price
                    // watcher, which sets the rival type and oldPrice 0; this order keeps the
                    // key's choice. The same holds in the three branches below.
                    nowPriceType = TYPE_RIVAL_PRICE;
                    mKeyboardManager_price.hide();
                    mPriceTypeEdit.setHint(getResources().getString(R.string.up_ctptrade_panel_counterparty_price));
                    showBuySellData();
                    oldPrice = getNowPrice();
                } else if (what == 13) {
                    // 排队价
                    mPriceTypeEdit.setText("");
                    nowPriceType = TYPE_QUEUING_PRICE;
                    mKeyboardManager_price.hide();
                    mPriceTypeEdit.setHint(getResources().getString(R.string.up_ctp_trade_panel_queuing_price));
                    showBuySellData();
                    oldPrice = getNowPrice();
                } else if (what == 14) {
                    // 市价
                    mPriceTypeEdit.setText("");
                    nowPriceType = TYPE_MARKET_VALUE;
                    mKeyboardManager_price.hide();
                    mPriceTypeEdit.setHint(getResources().getString(R.string.up_ctp_trade_panel_market_price));
                    showBuySellData();
                    oldPrice = getNowPrice();
                } else if (what == 15) {
                    // 最新价
                    mPriceTypeEdit.setText("");
                    nowPriceType = TYPE_LATEST_PRICE;
                    mKeyboardManager_price.hide();
                    mPriceTypeEdit.setHint(getResources().getString(R.string.up_ctp_trade_panel_new_price));
                    showBuySellData();
                    oldPrice = getNowPrice();
                } else if (what == 18) {
                    // 价格加号
                    priceAdd();
                } else if (what == 19) {
                    // 价格减号
                    priceCut();
                } else if (what != 0 && what == 9) {
                    // 清空焦点
                    if (mPriceTypeEdit != null) {
                        mPriceTypeEdit.clearFocus();
                    }
                }
                // With an empty lot field the max lots are recomputed through a contract query;
                // otherwise only the required margin is recomputed.
                if (TextUtils.isEmpty(mHandCountEdit.getText().toString().trim())) {
                    tradeQryInstrument(mSetCode, mCode, mAvailableBalance);
                } else {
                    getOpeningMargin();//计算所需保证金
                }
            }

            @Override
            public void onValueKeyClick(String value) {

            }
        });

        // 手数键盘功能键
        mKeyboardManager_handCount.setFunctionListener(new UPSecurityKeyboard.KeyboardFunctionListener() {
            @Override
            public void onFunctionKeyClick(int what) {
                // Keys 18 and 19 step the lot count, 9 drops focus, and 16 and 17 write moreKY or
                // emptyKY into the field, which then goes through the lot watcher.
                if (what == 18) {
                    // 手数加号
                    handAdd();
                } else if (what == 19) {
                    // 手数减号
                    handCut();
                } else if (what == 9) {
                    // 清空焦点
                    if (mHandCountEdit != null) {
                        mHandCountEdit.clearFocus();
                    }
                } else if (what == 16) {
                    // 多的可开
                    mHandCountEdit.setText(String.valueOf(moreKY));
                } else if (what == 17) {
                    // 空的可开
                    mHandCountEdit.setText(String.valueOf(emptyKY));
                }
            }

            @Override
            public void onValueKeyClick(String value) {

            }
        });

        // The header shows the tick size and the limit prices above the price keyboard.
        View merchantView = LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_price_keyboard_head_layout, null);
        mKeyBoardCMinhangePriceTv = (TextView) merchantView.findViewById(R.id.up_ctp_min_change_price);
        mKeyBoardUpPrice = (TextView) merchantView.findViewById(R.id.up_ctp_price_up);
        mKeyBoardDownPrice = (TextView) merchantView.findViewById(R.id.up_ctp_price_down);
        mKeyboardManager_price.setHeadView(merchantView);

    }

    // 获取当前列表位置
    public void getPosition(int id) {
        // Maps the tab's radio id to the index sent in list refresh broadcasts: 0 positions, 1
        // pending orders, 2 commissions, 3 deals. Other ids leave mPosition as it was.
        if (id == R.id.up_ctp_trade_plane_segment_position) {
            mPosition = 0;
        } else if (id == R.id.up_ctp_trade_plane_segment_pending_order) {
            mPosition = 1;
        } else if (id == R.id.up_ctp_trade_plane_segment_commission) {
            mPosition = 2;
        } else if (id == R.id.up_ctp_trade_plane_segment_deal) {
            mPosition = 3;
        }
    }

    // 获取当前价格
    public double getNowPrice() {
        // Reads the displayed last price rather than a stored number; "--" gives 0 and any other
        // text is parsed as a double.
        if (!mNowPrice.getText().toString().trim().equals("--")) {
            return Double.parseDouble(mNowPrice.getText().toString().trim());
        } else {
            return 0;
        }
    }

    /**
     * Tab index sent as the "refresh" extra by timRefleshList.
     */
    public int getNowPosition() {
        return mPosition;
    }

    // 买一
    public double getNowBuy() {
        // Same rule for the best bid view: "--" gives 0.
        if (!mBuyOne.getText().toString().trim().equals("--")) {
            return Double.parseDouble(mBuyOne.getText().toString().trim());
        } else {
            return 0;
        }
    }

    /**
     * Best ask, parsed from mSellOne the same way; getOpeningMargin treats 0 as no quote.
     */
    public double getNowSell() {
        if (!mSellOne.getText().toString().trim().equals("--")) {
            return Double.parseDouble(mSellOne.getText().toString().trim());
        } else {
            return 0;
        }
    }

    // 添加手数
    public void handAdd() {
        // Adds one lot up to 99999; at the cap only a toast is shown. setText runs the lot
        // watcher, which parses the new count again.
        if (mNowHandCount != 99999) {// 上限99999手
            mNowHandCount = mNowHandCount + 1;
            mHandCountEdit.setText(String.valueOf(mNowHandCount));
            mHandCountEdit.setSelection(mHandCountEdit.getText().toString().trim().length());
        } else {
            showToast(getResources().getString(R.string.up_ctp_trade_panel_hand_max_tips));
        }
    }

    // 减少手数
    public void handCut() {
        // Removes one lot but never goes below 1; from an empty field (count 0) or at 1 nothing
        // changes.
        if (mNowHandCount > 1) {
            mNowHandCount = mNowHandCount - 1;
            mHandCountEdit.setText(String.valueOf(mNowHandCount));
            mHandCountEdit.setSelection(mHandCountEdit.getText().toString().trim().length());
        }
    }

    // 添加价格
    public void priceAdd() {
        // Steps the price up from oldPrice using the contract's tick size, writes it to both
        // buttons and the field, and makes the typed price the active type. Nothing happens
        // without a last price or contract details.
        nowPriceType = TYPE_CUSTOM;
        String currentPrice = mNowPrice.getText().toString().trim();
        // Until a price is typed or stepped, both prices start from the last traded price. Later
        // steps continue from oldPrice and oldPriceDouble, even after the quote changes.
        if (isFristSelectTradeType) {
            if (currentPrice.equals("--")) {
                return;
            } else {
                oldPrice = Double.parseDouble(currentPrice);
                oldPriceDouble = getNowPrice();//最新价
            }
        }
        isFristSelectTradeType = false;

        if (currentPrice.equals("--")) {
            return;
        }
        // Stops stepping up once oldPrice reaches 99999999.
        if (oldPrice >= 99999999) {
            showToast(getResources().getString(R.string.up_ctp_trade_panel_price_max_tips));
            return;
        }
        if (ctpTradeInstrumentData != null) {
            // TradeFormatter.adjustAmount gets the base price, priceTick and true; priceCut passes
            // false instead.
            double price = TradeFormatter.adjustAmount(oldPrice, ctpTradeInstrumentData.priceTick, true);
            mNowBuy = mNowSell = TradeFormatter.adjustAmount(oldPriceDouble, ctpTradeInstrumentData.priceTick, true);
            mSellMore.setText(NumberFormatter.formatPrice(price, precese));
            mBuyMore.setText(NumberFormatter.formatPrice(price, precese));
            // setText runs the price watcher, whose showBuySellData call sets mNowBuy and mNowSell
            // to the field text, so oldPriceDouble below ends equal to the price shown.
            mPriceTypeEdit.setText(NumberFormatter.formatPrice(price, precese));

            oldPrice = price;
            oldPriceDouble = mNowSell;

            mPriceTypeEdit.setSelection(mPriceTypeEdit.getText().toString().trim().length());
        }

    }

    // 减少价格
    public void priceCut() {
        // Mirror of priceAdd that steps down; it has no cap check.
        nowPriceType = TYPE_CUSTOM;
        String currentPrice = mNowPrice.getText().toString().trim();
        if (isFristSelectTradeType) {
            if (currentPrice.equals("--")) {
                return;
            } else {
                oldPrice = Double.parseDouble(currentPrice);
                oldPriceDouble = getNowPrice();
            }
        }
        isFristSelectTradeType = false;

        if (currentPrice.equals("--")) {
            return;
        }

        if (ctpTradeInstrumentData != null) {
            double price = TradeFormatter.adjustAmount(oldPrice, ctpTradeInstrumentData.priceTick, false);
            mNowBuy = mNowSell = TradeFormatter.adjustAmount(oldPriceDouble, ctpTradeInstrumentData.priceTick, false);
            mSellMore.setText(NumberFormatter.formatPrice(price, precese));
            mBuyMore.setText(NumberFormatter.formatPrice(price, precese));
            mPriceTypeEdit.setText(NumberFormatter.formatPrice(price, precese));

            oldPrice = price;
            oldPriceDouble = mNowSell;

            mPriceTypeEdit.setSelection(mPriceTypeEdit.getText().toString().length());
        }
    }

    /**
     * 键盘面板展示数据
     */

    public void showHandKeyBoardData() {
        // Gets two lot counts for the current contract name and position direction: index 0 goes
        // to moreKY and key 16, index 1 to emptyKY and key 17.
        int[] handCount = CtpTradeHelper.getPositionQuantities(ctpTradePanelPositionModels, mName, mNowposiDirection);
        mKeyboardManager_handCount.setLotsCount(handCount[0], handCount[1]);
        moreKY = handCount[0];
        emptyKY = handCount[1];
        setHandAvailable();
    }

    /**
     * On the first call after isShowHand is set, fills the lot field with the position's
     * getFrozenVolume (empty if there is no position) and clears the flag; later calls empty the
     * field. Each setText goes through the lot watcher.
     */
    private void setHandAvailable() {
        if (isShowHand) {
            if (model != null) {
                int closeableVolume = model.getFrozenVolume();
                mHandCountEdit.setText(String.valueOf(closeableVolume));
                mNowHandCount = closeableVolume;
            } else {
                mHandCountEdit.setText("");
                mNowHandCount = 0;
            }
            isShowHand = false;
        } else {
            mHandCountEdit.setText("");
            mNowHandCount = 0;
        }
    }

    /**
     * 合约展示数据
     */
    private String nowPrice;
    /**
     * nowPrice, nowBuy1 and nowSell1 are the formatted quote strings from showHqData, "--" when
     * missing, which showBuySellData copies to the buttons.
     */
    private String nowBuy1;
    private String nowSell1;

    /**
     * 根据价格类型展示买卖价格
     */
    public void showBuySellData() {
        // Queuing type: buy at the best bid, sell at the best ask. mNowBuy and mNowSell are read
        // back from the displayed views, so a "--" side gives 0.
        if (nowPriceType == TYPE_QUEUING_PRICE) {
            mBuyMore.setText(nowBuy1);
            mSellMore.setText(nowSell1);

            // collatePosition sets isPCW to true only while model is non-null. The close price is
            // on the queuing side for the held direction: the ask for a long position, the bid for
            // a short one.
            if (isPCW && model.isForceClose()) {
                if (mNowposiDirection == UPCTPTradeConstant.UPCTPPosiDirectionType.Long) { // 拥多
                    mPcNb.setText(nowSell1);
                } else {
                    mPcNb.setText(nowBuy1);
                }
            }

            mNowBuy = getNowBuy();
            mNowSell = getNowSell();

        } else if (nowPriceType == TYPE_RIVAL_PRICE) {
            // Rival type swaps the sides: buy at the best ask and sell at the best bid, with a
            // long position closed at the bid.
            mBuyMore.setText(nowSell1);
            mSellMore.setText(nowBuy1);

            if (isPCW && model.isForceClose()) {
                if (mNowposiDirection == UPCTPTradeConstant.UPCTPPosiDirectionType.Long) { // 拥多
                    mPcNb.setText(nowBuy1);
                } else {
                    mPcNb.setText(nowSell1);
                }
            }

            mNowBuy = getNowSell();
            mNowSell = getNowBuy();

        } else if (nowPriceType == TYPE_MARKET_VALUE) {
            // Market type prices a buy at the limit-up price and a sell at the limit-down price,
            // so the order crosses the book; a long close uses limit-down.
            mBuyMore.setText(limitUpPrice);
            mSellMore.setText(limitDownPrice);

            if (isPCW && model.isForceClose()) {
                if (mNowposiDirection == UPCTPTradeConstant.UPCTPPosiDirectionType.Long) { // 拥多
                    mPcNb.setText(limitDownPrice);
                } else {
                    mPcNb.setText(limitUpPrice);
                }
            }

            mNowBuy = Double.parseDouble(limitUpPrice);
            mNowSell = Double.parseDouble(limitDownPrice);

        } else if (nowPriceType == TYPE_LATEST_PRICE) {
            mBuyMore.setText(nowPrice);
            mSellMore.setText(nowPrice);

            if (isPCW && model.isForceClose()) {
                mPcNb.setText(nowPrice);
            }

            mNowBuy = getNowPrice();
            mNowSell = getNowPrice();

        } else if (nowPriceType == TYPE_CUSTOM) {
            // The typed text goes to every button; an empty field leaves the buttons and mNowBuy
            // and mNowSell unchanged.
            String nowPrice = mPriceTypeEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(nowPrice)) {
                mBuyMore.setText(nowPrice);
                mSellMore.setText(nowPrice);

                if (isPCW) {
                    mPcNb.setText(nowPrice);
                }
                mNowBuy = Double.parseDouble(nowPrice);
                mNowSell = Double.parseDouble(nowPrice);
            }
        }

        // A button showing "--" is white; a real price gets the rise colour on the buy side and
        // the fall colour on the sell side.
        if (mBuyMore.getText().toString().equals("--")) {
            mBuyMore.setTextColor(Color.WHITE);
        } else {
            mBuyMore.setTextColor(getResources().getColor(R.color.up_common_rise_color));

        }

        if (mSellMore.getText().toString().equals("--")) {
            mSellMore.setTextColor(Color.WHITE);
        } else {
            mSellMore.setTextColor(getResources().getColor(R.color.up_common_fall_color));

        }

    }

    /**
     * 面板点击事件
     */

    @Override
    public void onClick(View v) {
        // Every panel tap first resets the trading timeout through the base class.
        resetTransactionimeout();
        if (v.getId() == R.id.up_ctp_trade_optional_tv) {
            showOptionalContract();

        } else if (v.getId() == R.id.up_ctp_trade_optional_search) {// 点击自选搜索
            startActivityForResult(new Intent(getContext(), SearchCtpMainActivity.class), CtpTradeUtils.positionTypeSz);

        } else if (v.getId() == R.id.up_ctp_trade_panel_buy_more) {// 买多
            tradeEvenConfirmDialog(0);
        } else if (v.getId() == R.id.up_ctp_trade_panel_sell_more) {// 卖空
            tradeEvenConfirmDialog(1);

        } else if (v.getId() == R.id.up_ctp_trade_panel_pc) {//平仓
            tradeEvenConfirmDialog(2);

        } else if (v.getId() == R.id.up_ctp_trade_hand_count_reduce) { // 手数减号
            handCut();
        } else if (v.getId() == R.id.up_ctp_trade_hand_count_add) { // 手数加号
            handAdd();

        } else if (v.getId() == R.id.up_ctp_trade_panel_buy_reduce) { // 价格减号
            priceCut();
        } else if (v.getId() == R.id.up_ctp_trade_panel_buy_add) { // 价格加号
            priceAdd();
        } else if (v.getId() == R.id.up_ctp_trade_hand_count_edit) {
            // Opening one keyboard hides the other, so only one is up at a time.
            mKeyboardManager_price.hide();
            if (!mKeyboardManager_handCount.isShowing()) {
                mKeyboardManager_handCount.show(14);
            }
        } else if (v.getId() == R.id.up_ctp_trade_panel_price_type_tv) {
            mKeyboardManager_handCount.hide();
            if (!mKeyboardManager_price.isShowing()) {
                mKeyboardManager_price.show(13);
            }
        } else if (v.getId() == R.id.up_ctp_trade_panel_new_price_lin) {// 最新价
            // Tapping the last price, best ask or best bid copies it into the field, and the price
            // watcher makes it the custom price; a zero value leaves everything unchanged.
            if (getNowPrice() == 0) {
                return;
            }
            nowPriceType = TYPE_CUSTOM;
            mSellMore.setText(NumberFormatter.formatPrice(getNowPrice(), precese));
            mBuyMore.setText(NumberFormatter.formatPrice(getNowPrice(), precese));
            mPriceTypeEdit.setText(NumberFormatter.formatPrice(getNowPrice(), precese));
            oldPrice = getNowPrice();

        } else if (v.getId() == R.id.up_ctp_trade_panel_sell_lin) {// 卖一
            if (getNowSell() == 0) {
                return;
            }
            nowPriceType = TYPE_CUSTOM;
            mSellMore.setText(NumberFormatter.formatPrice(getNowSell(), precese));
            mBuyMore.setText(NumberFormatter.formatPrice(getNowSell(), precese));
            mPriceTypeEdit.setText(NumberFormatter.formatPrice(getNowSell(), precese));
            oldPrice = getNowSell();

        } else if (v.getId() == R.id.up_ctp_trade_panel_buy_lin) {// 买一
            if (getNowPrice() == 0) {
                return;
            }
            nowPriceType = TYPE_CUSTOM;
            mBuyMore.setText(NumberFormatter.formatPrice(getNowBuy(), precese));
            mSellMore.setText(NumberFormatter.formatPrice(getNowBuy(), precese));
            mPriceTypeEdit.setText(NumberFormatter.formatPrice(getNowBuy(), precese));
            oldPrice = getNowBuy();
        } else if (v.getId() == R.id.up_ctp_trade_optional_re) { // 选择自选合约
            showOptionalContract();
        } else if (v.getId() == R.id.up_ctp_trade_panel_tips) { //显示没有交易合约的提示
            showInactiveontracts(mName);

        }
    }

    /**
     * 关闭键盘
     */
    @Override
    public void closeKeyBoard() {
        // Hides both custom keyboards once initView has created them, on top of what the base
        // class closes.
        super.closeKeyBoard();
        if (mKeyboardManager_price != null && mKeyboardManager_handCount != null) {
            mKeyboardManager_price.hide();
            mKeyboardManager_handCount.hide();
        }
    }

    /*
     * 显示自选弹框
     */
    private void showOptionalContract() {
        // Closes the keyboards before the watchlist picker or contract search opens.
        closeKeyBoard();
        getPanelOptionalModel();
    }

    /**
     * Explains that the contract is not trading. The negative button turns the tip setting off and
     * hides the icon; the positive button's listener does nothing.
     */
    private void showInactiveontracts(String name) {
        MessageDialog dialog = new MessageDialog(getContext());
        dialog.setTitle(getResources().getString(R.string.up_ctptrade_confirmation_title_tips));
        dialog.setMessage(name + getResources().getString(R.string.up_ctp_trade_panel_inactive_contracts_tips_message));
        dialog.setNegativeButton(getResources().getString(R.string.up_ctp_trade_panel_inactive_contracts_tips_no), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtpTradeUtils.setInactiveNonEnabled(getContext(), false);
                mPanelTips.setVisibility(View.GONE);
            }
        });
        dialog.setPositiveButton(getResources().getString(R.string.up_ctp_trade_panel_inactive_contracts_tips_close), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
    }

    /**
     * The tip icon shows only while the setting is on and isShowTips is false; isShowTips comes
     * from marketData.locked or the chosen item's isHighlighted.
     */
    private void showInactiveontractsTips() {
        if (CtpTradeUtils.isInactiveNonEnabled(getContext())) {
            if (!isShowTips) {
                mPanelTips.setVisibility(View.VISIBLE);
            } else {
                mPanelTips.setVisibility(View.INVISIBLE);
            }

        } else {
            mPanelTips.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示自选合约列表，没有自选时跳转选择合约
     */
    public void getPanelOptionalModel() {
        // Loads the sorted watchlist, quotes all of it in one request and opens a picker; choosing
        // an item reloads the contract the same way onActivityResult does.
        final List<OptionalStock> stocks = PositionListLoader.loadSortedPositions(getContext(), 0);
        // An empty watchlist opens the stock picker instead; its result returns through
        // onActivityResult with request code positionTypeSz.
        if (stocks.size() == 0) {
            startActivityForResult(new Intent(getContext(), UPStockPickActivity.class), CtpTradeUtils.positionTypeSz);
            return;
        }
        // 初始化查询行情参数
        MarketParams marketParams = new MarketParams();
        for (int index = 0; index < stocks.size(); index++) {
            OptionalStock stock = stocks.get(index);
            marketParams.addCode(stock.market, stock.code);
        }

        MarketApi.requestMinuteKline(getContext(), marketParams, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // No quotes means no picker is shown.
                if (result.getQuotes() != null) {
                    optionalModels = CtpTradeHelper.buildUserItems(result.getQuotes(), stocks);
                    OptionalPickerDialog dialog = new OptionalPickerDialog(getContext());
                    dialog.setItems(optionalModels, new OptionalPickerDialog.OnItemSelectListener() {
                        @Override
                        public void onItemSelected(CtpShortCutItem item) {
                            // The lot field is left empty for the new contract, the old contract
                            // data is cleared so stale rates are not used, and the position is
                            // looked up by item.getCount() and item.getTitle().
                            isShowHand = false;
                            isShowTips = item.isHighlighted();
                            clearnformationIData();
                            getStockHqData(item.getCount(), item.getTitle(), item.getCode(), true);
                            CtpTradePanelPositionModel cm = CtpTradeHelper.findPosition(ctpTradePanelPositionModels, item.getCount(), item.getTitle());
                            model = cm;
                            collatePosition(model);
                        }

                    });
                    dialog.show();
                }
            }
        });
    }

    public void closeReceiverAndHandle() {
        try {
            // After this runs, handler is null. initData and startReceiverAndHandle set a new one
            // before they post. Errors, including an unregister of a
            // receiver that was never registered, are swallowed.
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }

            handler = null;
            // Called on hide and destroy; once mReceiverss is null, registerReceiver can register
            // a new one.
            getContext().unregisterReceiver(mReceiverss);
            mReceiverss = null;
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeReceiverAndHandle();
    }

    /**
     * 整个面板
     */
    @Override
    public void getTradePanelData(String setCode, String code, String name) {
        // The base class handles the call first, then initData loads the account, the contract and
        // the timer.
        super.getTradePanelData(setCode, code, name);
        initData(setCode, code, name);
    }

    /**
     * Asks the list fragments to reload. The "content" extra carries this context's toString so
     * receivers, this one included, can tell which panel a broadcast is meant for.
     */
    public void timRefleshList() {
        if (isAdded()) {
            Intent intent = new Intent(CtpTradeUtils.tradeListRefreshAction2);//拉起列表
            intent.putExtra("refresh", getNowPosition());
            intent.putExtra("content", getContext().toString());
            getContext().sendBroadcast(intent);
        }
    }

    // 显示对应的数据
    @Override
    public void onCheckedChanged(RadioGroup group, final int checkedId) {
        // Switches the list tab: each cached fragment except the chosen one is marked inactive and
        // detached, and the chosen one is reattached if the manager already holds it under its
        // tag, or else replaces the container content.
        resetTransactionimeout();
        final FragmentManager manager = getChildFragmentManager();
        final String tag = "fragment:" + checkedId;
        // 获取列表 0：持仓列表，1：挂单列表 2：委托列表 3：成交
        getPosition(checkedId);
        FragmentTransaction transaction = manager.beginTransaction();

        Fragment fragment = manager.findFragmentByTag(tag);
        final CtpTradeBaseFragment current = getFragment(checkedId);
        for (int index = 0; index < mFragments.size(); index++) {
            CtpTradeBaseFragment needHide = mFragments.valueAt(index);
            if (needHide != current) {
                needHide.setActiveState(false);
                transaction.detach(needHide);
            }
        }
        current.setActiveState(true);
        if (fragment != null && fragment == current) {
            transaction.attach(current);
        } else {
            transaction.replace(R.id.up_ctp_trade_item_content, current, tag);
        }
        // commitAllowingStateLoss lets a tab switch go through even after the activity has saved
        // its state, at the cost of losing it on restore.
        transaction.commitAllowingStateLoss();

    }

    /**
     * 切换数据Fragment
     */
    private CtpTradeBaseFragment getFragment(int checkedId) {
        // Each tab fragment is made once and cached; an id that matches no tab caches and returns
        // null.
        CtpTradeBaseFragment current = mFragments.get(checkedId);
        if (current == null) {
            if (checkedId == R.id.up_ctp_trade_plane_segment_position) {
                current = new CtpTradePositionFragment();
            } else if (checkedId == R.id.up_ctp_trade_plane_segment_pending_order) {
                current = CtpTradePendingOrderFragment.newInstance(0);
            } else if (checkedId == R.id.up_ctp_trade_plane_segment_commission) {
                current = CtpTradeCommissionFragment.newInstance(0);
            } else if (checkedId == R.id.up_ctp_trade_plane_segment_deal) {
                current = CtpTradeDealFragmente.newInstance(0);
            }
            mFragments.put(checkedId, current);
        }
        return current;
    }

    /**
     * 刷新页面（资金和持仓）
     */
    @Override
    public void refreshPlane() {
        super.refreshPlane();
        // Runs only when the base class's isFastClick returns true; otherwise a toast asks the
        // user to wait. The account query passes false, so it does not query the contract again.
        if (isFastClick()) {
            requestPriority = true;
            showProgress();
            tradeQryTradingAccount(false);
            timRefleshList();
        } else {
            showToast(getResources().getString(R.string.up_ctp_trade_panel_refresh_frequently));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        registerReceiver();
    }

    /**
     * 委托提交后重置价格和手数
     */
    public void orderNextReduction() {
        // Resets after an order: clearing the price field goes through the watcher, the rival type
        // and hint are restored, buttons are redrawn, and clearing the lot field brings back the
        // max-lot display.
        mPriceTypeEdit.setText("");
        nowPriceType = TYPE_RIVAL_PRICE;
        mKeyboardManager_price.hide();
        mPriceTypeEdit.setHint(getResources().getString(R.string.up_ctptrade_panel_counterparty_price));
        showBuySellData();
        oldPrice = getNowPrice();
        mHandCountEdit.setText("");
    }

    // 重新清空合约数据
    private void clearnformationIData() {
        // Clearing these makes priceAdd, priceCut and getOpeningMargin wait until the new
        // contract's data has arrived.
        ctpTradeInstrumentData = null;
        commissionRate = null;
        marginRate = null;
    }

    /**
     * 初始化面板数据
     *
     * @param setCode 市场
     * @param code    code值
     * @param name    合约名称
     */
    private void initData(String setCode, String code, String name) {
        // Marks the panel as shown so the lot watcher works, then loads the account, the contract
        // or first position, and starts the 10-second cycle.
        isShowPlane = true;
        tradeQryTradingAccount(true);
        optionalFirstData(setCode, code, name);
        // The handler can be null after a hide, so a new one is made before posting.
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(runnable, 10000); // 十秒刷新
    }

    private void optionalFirstData(String setCode, String code, String name) {
        // 存在合约
        if (setCode != null) {
            // With a contract given, the lot field is left empty and the position query is not a
            // first load; setCode must be a number, as it goes through Integer.parseInt.
            isShowHand = false;
            mSetCode = Integer.parseInt(setCode);
            mCode = code;
            mName = name;
            getStockHqData(mSetCode, mCode, mName, true);
            tradeQryInvestorPosition(false);
        } else {
            // 不存在合约
            isShowHand = true;
            tradeQryInvestorPosition(true);
        }
    }

    /**
     * Loads the first watchlist entry into the panel; an empty watchlist does nothing.
     */
    final void loadOPtionData() { //自选第一条数据
        List<OptionalStock> mOptionalList = PositionListLoader.loadSortedPositions(getContext(), 0);
        if (mOptionalList.size() != 0) {
            OptionalStock model = mOptionalList.get(0);
            getStockHqData(model.market, model.code, model.name, true);
        }
    }

    private void getStockHqData(final int setCode, final String code, final String name, final boolean isOnClick) {
        // The flag is kept in a field so the quote callback knows whether to run onItemClickData;
        // it is cleared after the first result, and a later request overwrites it.
        this.isOnClick = isOnClick;
        Analytics.onEvent(getContext(), "CtpTrade", "getStockHqData");
        MarketParams marketParams = new MarketParams();
        marketParams.addCode(setCode, code);
        mMonitor.requestKline(0, marketParams, new MarketDataCallback() {

            @Override
            public void onResult(MarketResult result) {
                List<UPMarketData> mUpMarketData = result.getMarketData();
                // Results that arrive after the fragment was detached, or that are empty, are
                // dropped; only the first quote is used.
                if (mUpMarketData.size() == 0 || !isAdded()) {
                    return;
                }
                showHqData(mUpMarketData.get(0));
                if (CtpTradePanelFragment.this.isOnClick) {
                    onItemClickData(name, setCode, code);
                }
                CtpTradePanelFragment.this.isOnClick = false;
            }
        });
        // The contract name is shown at once, before the quote arrives.
        mOptionaltv.setText(name);
    }

    /**
     * 面板切换合约
     *
     * @param strName 合约名称
     * @param code    市场代码
     * @param nowCode 合约代码
     */

    public void onItemClickData(String strName, int code, String nowCode) {
        // Makes the quote-based prices current for the new contract; a custom price is cleared
        // first, which brings back the rival type.
        if (nowPriceType == TYPE_CUSTOM) {
            mPriceTypeEdit.setText("");
            nowPriceType = TYPE_RIVAL_PRICE;
            mKeyboardManager_price.hide();
            mPriceTypeEdit.setHint(getResources().getString(R.string.up_ctptrade_panel_counterparty_price));
            showBuySellData();
            oldPrice = getNowPrice();
        } else {
            showBuySellData();
            oldPrice = getNowPrice();
        }


        // Switches the trading target; the max-lot figure shows "--" until the query below
        // returns.
        mSetCode = code;
        mCode = nowCode;
        mName = strName;
        mMaximumTv.setText("--");

        // Without an account balance the contract query is skipped; the next account response with
        // refresh set runs it.
        if (mAvailableBalance != 0) {
            tradeQryInstrument(mSetCode, mCode, mAvailableBalance);
        }
        showInactiveontractsTips();
        showHandKeyBoardData();
    }


    /**
     * 面板隐藏，暂停查询
     */
    @Override
    public void hideTradePanel() {
        // Stops polling while the panel is hidden; the handler check skips this when the panel was
        // already closed.
        super.hideTradePanel();
        if (isAdded()) {
            // Order of steps: child list broadcasts closed, timer and receiver stopped, both
            // keyboards hidden, and queued loader jobs dropped so no stale replies arrive.
            if (handler != null) {
                closeroadcast();
                closeReceiverAndHandle();
                mKeyboardManager_price.hide();
                mKeyboardManager_handCount.hide();
                BlockingLoader.clear(); //清除查询队列
            }
        }
    }

    /**
     * 返回选择的合约
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Takes the first contract from a picker or search result, clears the old contract data,
        // loads its quote and looks up its position by market and code.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CtpTradeUtils.positionTypeSz && data != null) {
            final ArrayList<UPMarketData> stocks = data.getParcelableArrayListExtra("result");
            if (stocks == null) return;
            isShowHand = false;
            // 重新清空合约信息
            clearnformationIData();
            getStockHqData(stocks.get(0).market, stocks.get(0).code, stocks.get(0).name, true);
            model = CtpTradeHelper.findPosition(ctpTradePanelPositionModels, stocks.get(0).market, stocks.get(0).code);
            collatePosition(model);
        }
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {
        refreshPlane();
        refreshLayout.stopRefreshing();
    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {

    }

    /**
     * 显示面板行情信息
     *
     * @param marketData 行情数据
     */

    private void showHqData(UPMarketData marketData) {
        // Fills the quote views and the formatted price strings from one quote, sets precese,
        // redraws button prices and recomputes the margin display.
        if (!isAdded()) return;
        // A quote without detail arrays blanks every quote view to "--" and turns the tip icon's
        // condition on.
        if (marketData == null || marketData.detail == null || marketData.detail.volumeArray == null || marketData.detail.priceArray == null) {
            mBuyOne.setText("--");
            mBuyOne.setTextColor(Color.WHITE);

            mBuySx.setText("--");

            mSellOne.setText("--");// 卖一
            mSellOne.setTextColor(ColorPalette.getDefaultColor(getContext()));
            mSellSx.setText("--");// 卖一手数

            mNowPrice.setText("--");
            mNowPrice.setTextColor(Color.WHITE);
            mChangeRadio.setText("--");
            mChangeRadio.setTextColor(Color.WHITE);

            nowBuy1 = "--";
            nowSell1 = "--";
            nowPrice = "--";
            isShowTips = false;

            return;
        }
        // Limit prices come from limitUp2 and limitDown2 and are formatted with marketData.type as
        // the decimals.
        limitUpPrice = ColorPalette.formatPrice(marketData.limitUp2, marketData.type);
        limitDownPrice = ColorPalette.formatPrice(marketData.limitDown2, marketData.type);

        // The last-price and change colours both come from marketData.low.
        mNowPrice.setTextColor(ColorPalette.getChangeColor(getContext(), marketData.low));
        mChangeRadio.setTextColor(ColorPalette.getChangeColor(getContext(), marketData.low));

        nowPrice = ColorPalette.formatPrice(marketData.price, marketData.type);
        TradeViewUtils.setAdaptiveText(mNowPrice, getContext(), nowPrice);
        TradeViewUtils.setAdaptiveText(mChangeRadio, getContext(), MarketUtils.formatPercentOrDash(marketData.low, marketData.high, marketData.price));

        // The best bid is read from detail.priceArray[0] with its lots from timeArray[0], and the
        // best ask from volumeArray[0] with lots from amountArray[0].
        nowBuy1 = NumberFormatter.formatPrice(marketData.detail.priceArray[0], marketData.type);
        String nowBuySx = NumberFormatter.formatVolume(marketData.detail.timeArray[0]);
        nowSell1 = NumberFormatter.formatPrice(marketData.detail.volumeArray[0], marketData.type);
        String nowSellX = NumberFormatter.formatVolume(marketData.detail.amountArray[0]);

        // A zero price on either side is shown as "--", so getNowBuy and getNowSell return 0 for
        // that side.
        if (marketData.detail.priceArray[0] == 0) { // 买一
            nowBuy1 = "--";
            mBuyOne.setTextColor(Color.WHITE);
            mBuyOne.setText("--");
            mBuySx.setText("--");
        } else {// 买一手
            mBuyOne.setText(nowBuy1);
            mBuyOne.setTextColor(ColorPalette.getPriceColor(getContext(), marketData.detail.priceArray[0], marketData.bidPrice2));
            mBuySx.setText(nowBuySx);
        }

        if (marketData.detail.volumeArray[0] == 0) { // 卖一
            nowSell1 = "--";
            mSellOne.setText("--");
            mSellSx.setText("--");
            mSellOne.setTextColor(Color.WHITE);
        } else {// 卖一手
            mSellOne.setText(nowSell1);
            mSellSx.setText(nowSellX);
            mSellOne.setTextColor(ColorPalette.getPriceColor(getContext(), marketData.detail.volumeArray[0], marketData.bidPrice2));
        }

        TradeViewUtils.applyAdaptiveText(mBuyOne, getContext(), nowBuy1, false);
        TradeViewUtils.applyAdaptiveText(mBuySx, getContext(), nowBuySx, false);
        TradeViewUtils.applyAdaptiveText(mSellOne, getContext(), nowSell1, false);
        TradeViewUtils.applyAdaptiveText(mSellSx, getContext(), nowSellX, false);

        // Set before showBuySellData and getOpeningMargin run, so formatting and the decimal check
        // use this contract's decimals.
        this.precese = marketData.type;

        // Under the market type the buttons keep showing the limit prices, so they are not redrawn
        // from the book.
        if (nowPriceType != TYPE_MARKET_VALUE) {
            showBuySellData();
        }

        // A locked quote hides the no-trading tip icon through showInactiveontractsTips.
        isShowTips = marketData.locked;

        getOpeningMargin();//计算所需保证金
    }

    /**
     * 多空持仓
     */
    private UPCTPTradeConstant.UPCTPPosiDirectionType mNowposiDirection;


    /****************
     * 查询持仓
     **********************/
    private void tradeQryInvestorPosition(boolean isFirst) {
        // Overload with refresh false, used by optionalFirstData.
        tradeQryInvestorPosition(isFirst, false);
    }

    private void tradeQryInvestorPosition(boolean isFirst, boolean refresh) {
        // Reloads the position tab, broadcasts the position start action, then uses a position
        // list cached by CtpTradeHelper when there is one, or queues a PositionLoader.
        if (mFragments == null) {
            return;
        }
        // Relies on the position tab fragment existing, which initView's initial check ensures.
        mFragments.get(R.id.up_ctp_trade_plane_segment_position).InverstorPositionLoad(refresh);
        Intent intent = new Intent(CtpTradeUtils.positionStartAction);
        getContext().sendBroadcast(intent);

        // A cached list is used once and then cleared, so the next call queries again.
        List<CtpTradePanelPositionModel> positionModels = CtpTradeHelper.getPositionList();
        if (positionModels != null) {
            // No positions: on a first load the first watchlist contract is shown instead, and
            // closing is turned off.
            if (positionModels.size() == 0) {
                if (isFirst) {
                    loadOPtionData();
                }
                collatePosition(null);
                CtpTradeHelper.clearPositionList();
            } else {
                getInvestorPositionListData(positionModels, isFirst, refresh);
                CtpTradeHelper.clearPositionList();
            }
            return;
        }

        // The loader is queued under a fixed name with priority true; its result is handled in
        // PositionLoader.
        BlockingLoader.enqueue("tradeQryInvestorPosition", true, new PositionLoader(this, isFirst, refresh));
    }

    /**
     * 查询资金账户
     */
    final void tradeQryTradingAccount(boolean refresh) {
        // Queued under a fixed name; the reply is handled in TradingAccountLoader.
        BlockingLoader.enqueue("tradeQryTradingAccount", true, new TradingAccountLoader(this, refresh));
    }

    /**
     * 更新数据并且展示
     */
    @SuppressLint("SetTextI18n")
    public void showQryTradingAccountData(final TradingAccountData accountData, final boolean refresh) {
        // A null account leaves every field as it was.
        if (accountData != null) {//账户数据
            mAvailableBalance = accountData.getAvailable(); // 可用余额
            mDynamicright.setText(String.valueOf(DataFormatUtils.formatTwoDecimals(accountData.getDynamicEquity()))); // 动态权益
            mAvailable.setText(String.valueOf(DataFormatUtils.formatTwoDecimals(accountData.getAvailable())));// 可用
            String syl = NumberFormatter.formatPercent(accountData.getRiskDegree());
            mUtilizationRate.setText(syl);// 利用率

            //头部展示账户
            accountModel.setKy(String.valueOf(DataFormatUtils.formatTwoDecimals(accountData.getAvailable())));
            accountModel.setQy(String.valueOf(DataFormatUtils.formatTwoDecimals(accountData.getDynamicEquity())));
            accountModel.setSyl(syl);

            // The same two-decimal figures also go into the shared CtpTradeOptionState fields and
            // to the ACTION_TOP_ACCOUNT broadcast, which setPackage limits to this app.
            CtpTradeOptionState.dynamicEquity = String.valueOf(DataFormatUtils.formatTwoDecimals(accountData.getDynamicEquity()));
            CtpTradeOptionState.available = String.valueOf(DataFormatUtils.formatTwoDecimals(accountData.getAvailable()));
            CtpTradeOptionState.riskDegree = syl;
            Intent mIntent = new Intent("ACTION_TOP_ACCOUNT");
            mIntent.setPackage(getContext().getPackageName());
            mIntent.putExtra("account", accountModel);
            getContext().sendBroadcast(mIntent);

            // A refresh account query also recomputes max lots with the new balance once a
            // contract is chosen.
            if (refresh) {
                // 获取可开
                if (mCode != null) {
                    tradeQryInstrument(mSetCode, mCode, mAvailableBalance);
                }
            }
        }
    }


    /**
     * 退出账户，完成后发送退出广播
     */
    public void exitUser() {
        // Both branches send the same local exit broadcast, so the exit goes on whether the
        // account query succeeds or fails.
        TradeApi.queryAccountInfo(getContext(), CtpTradeUtils.tradeType, CtpTradeUtils.tradePort
                , TradeApi.getTradeServer(getContext(), CtpTradeUtils.tradeType), new ResponseCallback() {
                    @Override
                    public void onResponse(Response resp) {
                        if (resp.isErrorFree()) {
                            Intent exitIntent = new Intent(CtpTradeUtils.exitAccountAction);
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(exitIntent);
                        } else {
                            Intent exitIntent = new Intent(CtpTradeUtils.exitAccountAction);
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(exitIntent);
                        }
                    }
                });

    }

    /**
     * 合约信息
     */
    final void tradeQryInstrument(final int setCode, final String code, double price) {
        // The price argument is the available balance; at zero nothing is queried.
        if (NumberComparator.isAllZero(new double[]{price})) {
            return;
        }
        // The keyboard header is blanked first so old values do not stay while the new contract
        // loads.
        mKeyBoardCMinhangePriceTv.setText("--");
        mKeyBoardUpPrice.setText("--");
        mKeyBoardDownPrice.setText("--");


        if (TextUtils.isEmpty(code)) {
            mMaximumType.setText(getResources().getString(R.string.up_ctptrade_panel_margin_maximumhands));
            mMaximumTv.setText("--");
            return;
        }
        // Maps the code to the instrument code used in trade queries.
        final TradingAccountInfo info = CtpTradeHelper.getPanelInfo(code, getContext());

        // The cache key is the market number joined to the instrument code as text, so market 3
        // with code "ab01" gives "3ab01".
        Response<List<InstrumentInfo>> infoResponse = CtpTradeHelper.getQuoteCallback(setCode + info.getInstrumentCode());
        if (infoResponse != null) {
            InstrumentData(setCode, info.getInstrumentCode(), price, infoResponse);
            return;
        }
        BlockingLoader.enqueue("tradeQryInstrument", true, new InstrumentLoader(this, info, setCode, price));
    }

    /**
     * Handles a contract-details reply from the cache or from InstrumentLoader: picks the matching
     * contract, caches the reply, fills the keyboard header and moves on to the commission rate.
     */
    public void InstrumentData(int setCode, String code, double price, Response<List<InstrumentInfo>> response) {
        Analytics.onEvent(getContext(), "CtpTrade", "tradeQryInstrument");

        // Failed replies and replies after detach change nothing.
        if (!response.isErrorFree() || !isAdded()) {
            return;
        }
        // An empty reply clears the contract data, which turns stepping and the margin display off
        // until another contract loads.
        if (response.getData() == null || response.getData().size() == 0) {
            ctpTradeInstrumentData = null;
            mMaximumType.setText(getResources().getString(R.string.up_ctptrade_panel_margin_maximumhands));
            mMaximumTv.setText("--");
            return;
        }
        // When several entries match the code, the last one is kept; exchangeId set here is later
        // used to build orders.
        for (int i = 0; i < response.getData().size(); i++) {
            if (response.getData().get(i).instrumentId.equals(code)) {
                ctpTradeInstrumentData = response.getData().get(i);
                exchangeId = response.getData().get(i).exchangeId;
            }
        }


        // Caching the reply lets later calls for the same contract skip the query.
        CtpTradeHelper.setQuoteCallback(setCode + code, response);
        mKeyBoardCMinhangePriceTv.setText(NumberFormatter.formatPrice(ctpTradeInstrumentData.priceTick, precese));
        mKeyBoardUpPrice.setText(limitUpPrice);
        mKeyBoardDownPrice.setText(limitDownPrice);
        // 根据合约信息请求手续费
        Response<List<CommissionRateData>> responses = CtpTradeHelper.getOrderCallback(code);
        // A cached commission reply goes straight to the margin step; otherwise it is queried.
        if (responses != null) {
            tradeQryInstrumentMarginRate(responses, price, code, ctpTradeInstrumentData.exchangeId);
            return;
        }
        tradeQryInstrumentCommissionRate(setCode, code, price, ctpTradeInstrumentData.exchangeId);
    }


    /**
     * 查询合约手续费
     *
     * @param setCode    市场代码
     * @param code       合约代码
     * @param price      可用资金
     * @param exchangeId 交易所
     */
    final void tradeQryInstrumentCommissionRate(int setCode, String code, double price, String exchangeId) {

        // Queued with requestPriority, which is true after a manual refresh.
        BlockingLoader.enqueue("tradeQryInstrumentCommissionRate", requestPriority,
                new CommissionRateLoader(this, code, exchangeId, price, setCode));
    }

    /**
     * 计算最大可开数
     *
     * @param response 手续费
     * @param price    可用资金
     * @param margin   保证金率
     */
    public void commissionRate(Response<List<CommissionRateData>> response, double price, double margin) {
        // Without commission data or contract details the max-lot figure shows "--".
        if (response.getData() == null || response.getData().size() == 0 || ctpTradeInstrumentData == null) {
            if (!isAdded()) return;
            mMaximumType.setText(getResources().getString(R.string.up_ctptrade_panel_margin_maximumhands));
            mMaximumTv.setText("--");
            return;
        }
        if (!isAdded()) return;
        commissionRate = response.getData().get(0);
        int hand;
        // 最新价,买一价,卖一价
        if (nowPriceType == TYPE_LATEST_PRICE || nowPriceType == TYPE_QUEUING_PRICE || nowPriceType == TYPE_RIVAL_PRICE || nowPriceType == TYPE_MARKET_VALUE) {
            // Quote-based types work out max lots at the last price; the custom type uses mNowBuy.
            hand = TradeFormatter.calcMaxVolume(price, getNowPrice(), ctpTradeInstrumentData, true, commissionRate, margin);
        } else {
            hand = TradeFormatter.calcMaxVolume(price, mNowBuy, ctpTradeInstrumentData, true, commissionRate, margin);
        }
        // 手数为空时显示最大可开手数，否则显示所需保证金
        if (TextUtils.isEmpty(mHandCountEdit.getText().toString())) {
            mMaximumType.setText(getResources().getString(R.string.up_ctptrade_panel_margin_maximumhands));
            // With an empty lot field the max lots are shown, clamped at 0, so a result of -2
            // shows "0手"; "--" shows instead when the price field has text but oldPrice is 0.
            if (oldPrice == 0 && !TextUtils.isEmpty(mPriceTypeEdit.getText().toString())) {
                mMaximumTv.setText("--");
            } else {
                mMaximumTv.setText(Math.max(hand, 0) + "手");
            }
        } else {
            getOpeningMargin(); // 计算保证金
        }

        // The raw value is stored, so it can be negative.
        mMAxHand = hand;

    }

    /**
     * 计算并展示所需保证金
     */
    private void getOpeningMargin() {
        // Shows the required margin for the typed lots; it needs contract details, commission and
        // margin rates and a best ask, and does nothing while any of them is missing.
        if (ctpTradeInstrumentData == null || commissionRate == null) {
            return;
        }

        if (getNowSell() == 0 || marginRate == null) {
            return;
        }

        Log.e("getOpeningMargin", "getOpeningMargin");
        double toCalculatePrice = 0.0;
        // Quote-based types use the last price; the custom type uses the buy button text, or 0
        // when it shows "--".
        if (nowPriceType == TYPE_LATEST_PRICE || nowPriceType == TYPE_QUEUING_PRICE || nowPriceType == TYPE_RIVAL_PRICE || nowPriceType == TYPE_MARKET_VALUE) {
            toCalculatePrice = getNowPrice();
        } else {
            if (!mBuyMore.getText().toString().equals("--")) {
                toCalculatePrice = Double.parseDouble(mBuyMore.getText().toString());
            }
        }

        // Nothing is shown without lots; the lot watcher keeps the field to digits that parse as
        // an int.
        if (TextUtils.isEmpty(mHandCountEdit.getText().toString().trim())) {
            return;
        }

        // Both directions use longMarginRatioByMoney.
        String calcFeeText = TradeFormatter.calcFeeText(toCalculatePrice, ctpTradeInstrumentData, true, Integer.parseInt(mHandCountEdit.getText().toString().trim()), commissionRate, marginRate.longMarginRatioByMoney);
        mMaximumType.setText(getResources().getString(R.string.up_ctptrade_panel_margin_required_position));
        mMaximumTv.setText(String.valueOf(calcFeeText));

    }

    /**
     * Uses a cached margin-rate reply when it has data; otherwise queues MarginRateLoader with the
     * commission reply and balance.
     */
    public void tradeQryInstrumentMarginRate(Response<List<CommissionRateData>> responses, final double price, String code, String exchangeId) {
        Response<List<MarginRateData>> responseMarginRate = CtpTradeHelper.getPositionCallback(code);
        // The first margin entry is stored for getOpeningMargin and passed on as the ratio for the
        // max-lot count.
        if (responseMarginRate != null && responseMarginRate.getData() != null && responseMarginRate.getData().size() != 0) {
            marginRate = responseMarginRate.getData().get(0);
            commissionRate(responses, price, responseMarginRate.getData().get(0).longMarginRatioByMoney);
        } else {
            BlockingLoader.enqueue("tradeQryInstrumentMarginRate", requestPriority,
                    new MarginRateLoader(this, code, exchangeId, responses, price));
        }
    }

    /**
     * 隐藏软键盘
     */
    protected void hideInput() {
        // Hides the system soft keyboard from the activity window.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void closeroadcast() {
        // Passes the call to every tab fragment that has been created.
        if (mFragments.get(R.id.up_ctp_trade_plane_segment_position) != null) {
            mFragments.get(R.id.up_ctp_trade_plane_segment_position).closeroadcast();
        }

        if (mFragments.get(R.id.up_ctp_trade_plane_segment_pending_order) != null) {
            mFragments.get(R.id.up_ctp_trade_plane_segment_pending_order).closeroadcast();
        }

        if (mFragments.get(R.id.up_ctp_trade_plane_segment_commission) != null) {
            mFragments.get(R.id.up_ctp_trade_plane_segment_commission).closeroadcast();
        }

        if (mFragments.get(R.id.up_ctp_trade_plane_segment_deal) != null) {
            mFragments.get(R.id.up_ctp_trade_plane_segment_deal).closeroadcast();
        }
    }

    /**
     * Counterpart of closeReceiverAndHandle: restarts the 10-second cycle and registers the
     * receiver.
     */
    public void startReceiverAndHandle() {
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(runnable, 10000);
        registerReceiver();
    }

    private void registerReceiver() {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from inside the app.
        if (mReceiverss == null) {
            mReceiverss = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Ignored once detached, and the order-return action is skipped.
                    if (!isAdded() || intent.getAction().equals("UP_CTP_ACTION_RTNORDER")) return;

                    // A tap in a position list is handled only when its "content" matches this
                    // context, so another panel's taps are ignored.
                    if (intent.getAction().equals(CtpTradeUtils.tradeListClickAction)) { // 持仓列表点击
                        if (intent.getStringExtra("content").equals(getContext().toString())) {
                            CtpTradePanelPositionModel cm = intent.getParcelableExtra("positionitem");
                            model = cm;
                            closeKeyBoard();
                            // getStockHqData gets model.getVolume() as the market,
                            // model.getExchangeCode() as the code and model.getInstrumentId() as
                            // the name; with a null exchange code or instrument id an empty code
                            // is used.
                            if (model.getExchangeCode() == null || model.getInstrumentId() == null) {
                                getStockHqData(model.getVolume(), "", model.getInstrumentId(), true);
                            } else {
                                // isShowHand set to true makes the next setHandAvailable fill the
                                // lot field from the tapped position.
                                isShowHand = true;
                                // 重新清空合约信息
                                clearnformationIData();
                                getStockHqData(model.getVolume(), model.getExchangeCode(), model.getInstrumentId(), true);
                                if (model != null) {
                                    collatePosition(model);
                                }
                            }
                        }

                    } else if (intent.getAction().equals(CtpTradeUtils.tradeListRefreshAction)) {
                        // A list refresh meant for this panel queries positions again without
                        // reloading the contract quote.
                        if (intent.getStringExtra("content").equals(getContext().toString())) {
                            tradeQryInvestorPosition(false, true);
                        }

                    } else if (intent.getAction().equals(CtpTradeUtils.panelShowAction)) {
                        // panelShowAction turns the timer's work on or off through isReFresh and
                        // asks for a list refresh at once.
                        boolean isShow = intent.getBooleanExtra("isshow", true);
                        isReFresh = isShow;
                        timRefleshList();

                    } else if (intent.getAction().equals("UP_CTP_ACCOUNT_CHANGE_ACTION")) {
                        // Reads the change reason and acts on none of them.
                        intent.getStringExtra("change_reason").equals("timeout");
                    }
                }
            };
            // The filter covers only these four actions.
            IntentFilter filter = new IntentFilter();
            filter.addAction(CtpTradeUtils.tradeListClickAction); // 广播
            filter.addAction(CtpTradeUtils.tradeListRefreshAction); // 广播
            filter.addAction(CtpTradeUtils.panelShowAction); // 广播
            filter.addAction("UP_CTP_ACCOUNT_CHANGE_ACTION"); // 广播
            getContext().registerReceiver(mReceiverss, filter, Context.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * 根据当前持仓设置是否可平仓
     */

    public void collatePosition(CtpTradePanelPositionModel model) {
        // The argument is only checked for null; the close state is read from the model field, and
        // callers pass that field.
        if (!isAdded()) return;
        if (model != null) {
            if (this.model != null) {
                // A closeable position turns close on; the direction is updated only when
                // getFrozenVolume is above zero, otherwise the last one is kept.
                if (this.model.isForceClose()) { // 是否是可平
                    if (this.model.getFrozenVolume() == 0) {
                        isPCW = true;
                    } else {
                        mNowposiDirection = this.model.getPositionDirection(); // 多空持仓
                        isPCW = true; //持仓
                    }
                } else {
                    mPcNb.setText(getResources().getString(R.string.up_ctp_trade_panel_price_null_no_closing)); //持仓
                    isPCW = false;
                }
            } else {
                mPcNb.setText(getResources().getString(R.string.up_ctp_trade_panel_price_null_no_closing)); //持仓
                isPCW = false;
            }
        } else {
            mPcNb.setText(getResources().getString(R.string.up_ctp_trade_panel_price_null_no_closing)); //持仓
            isPCW = false;
        }
    }


    /**
     * 下单确认弹出框
     *
     * @param type 0 买多，1 卖空，2 平仓
     */
    public void tradeEvenConfirmDialog(final int type) {
        // Checks the order inputs in a fixed order (contract, price for the chosen side, close
        // availability, lots) and shows a confirm dialog; confirming sends the dialog's price to
        // tradeOrderInsert.
        closeKeyBoard();

        final String buyPrice = mBuyMore.getText().toString().trim();
        String sellPrice = mSellMore.getText().toString().trim();
        String pcPrice = mPcNb.getText().toString().trim();
        final String handCount = mHandCountEdit.getText().toString().trim();
        String code = mOptionaltv.getText().toString().trim();

        //合约和买入价格判断
        if (TextUtils.isEmpty(code) || code.equals("--")) {
            // A blank or "--" contract name means no contract is chosen.
            showToast(getResources().getString(R.string.up_ctp_trade_panel_please_select_futures));
            return;
        } else if ((TextUtils.isEmpty(buyPrice) || buyPrice.equals("--")) && type == 0) {
            showToast(getResources().getString(R.string.up_ctp_trade_panel_price_null_tips));
            return;
        } else if (type == 0) {
            if (NumberComparator.isAllZero(new double[]{Double.parseDouble(buyPrice)})) {
                showToast(getResources().getString(R.string.up_ctp_trade_panel_price_null_tips));
                return;
            }
        }
        //卖出价格判断
        if ((TextUtils.isEmpty(sellPrice) || sellPrice.equals("--")) && type == 1) {
            showToast(getResources().getString(R.string.up_ctp_trade_panel_price_null_tips));
            return;
        } else if (type == 1) {
            if (NumberComparator.isAllZero(new double[]{Double.parseDouble(sellPrice)})) {
                showToast(getResources().getString(R.string.up_ctp_trade_panel_price_null_tips));
                return;
            }
        }
        // Closing needs a real close price and isPCW; the no-closing text set by collatePosition
        // is also rejected.
        if ((TextUtils.isEmpty(pcPrice) || pcPrice.equals("--") || !isPCW) && type == 2) {
            showToast(getResources().getString(R.string.up_ctp_trade_panel_pc_null_tips));
            return;
        } else if (type == 2) {
            if (pcPrice.equals(getResources().getString(R.string.up_ctp_trade_panel_price_null_no_closing))) {
                showToast(getResources().getString(R.string.up_ctp_trade_panel_pc_null_tips));
                return;
            }
            if (NumberComparator.isAllZero(new double[]{Double.parseDouble(pcPrice)})) {
                showToast(getResources().getString(R.string.up_ctp_trade_panel_price_null_tips));
                return;
            }
        }

        // The lot field holds digits only, so parseInt here gets a plain count; 0 is rejected.
        if (TextUtils.isEmpty(handCount)) {
            showToast(getResources().getString(R.string.up_ctp_trade_panel_hand_count_null_tips));
            return;
        } else if (Integer.parseInt(handCount) < 1) {
            showToast(getResources().getString(R.string.up_ctp_trade_panel_hand_count_zero_tips));
            return;
        }
        // One layout serves every order type; the branches below hide the rows a type does not
        // use.
        final View view = View.inflate(getContext(), R.layout.up_ctp_trade_panel_trade_even_dialog, null);
        TextView codes = (TextView) view.findViewById(R.id.up_ctp_tarde_panel_contract_tv);
        final TextView tiype = (TextView) view.findViewById(R.id.up_ctp_trade_panel_type_tv);
        final TextView prise = (TextView) view.findViewById(R.id.up_ctp_trade_panel_price_tv);
        TextView shoucount = (TextView) view.findViewById(R.id.up_ctp_trade_panel_hand_count_tv);

        final FrameLayout duoLayout = (FrameLayout) view.findViewById(R.id.up_ctp_trade_duo);
        final FrameLayout kongLayout = (FrameLayout) view.findViewById(R.id.up_ctp_trade_kong);

        final LinearLayout pcLinear = (LinearLayout) view.findViewById(R.id.up_lin_pc_layout);
        final LinearLayout pzLinear = (LinearLayout) view.findViewById(R.id.up_panel_pz);
        final LinearLayout pjLinear = (LinearLayout) view.findViewById(R.id.up_panel_pj);
        final TextView pzc = (TextView) view.findViewById(R.id.up_panel_pz_tv);
        final TextView pjc = (TextView) view.findViewById(R.id.up_panel_pj_tv);


        codes.setText(mOptionaltv.getText().toString().trim());
        shoucount.setText(handCount + "手");

        MessageDialog dialog = new MessageDialog(getContext());

        dialog.setNegativeButton(getResources().getString(R.string.up_ctptrade_cancel_text), null);
        // The dialog opens with mNowBuy or mNowSell, not the button text, so the value set by
        // showBuySellData or the price steps is what is confirmed.
        if (type == 0) {
            pcLinear.setVisibility(View.GONE);
            dialog.setTitle(getResources().getString(R.string.up_ctp_trade_panel_buy_more_text));
            tiype.setText(getResources().getString(R.string.up_ctp_trade_panel_open_many_warehouses));
            prise.setText(buyPrice);
            duoLayout.setVisibility(View.VISIBLE);
            kongLayout.setVisibility(View.GONE);
            dialog.setPriceConfirm(getResources().getString(R.string.up_ctp_trade_panel_buy_more_confirm_text), mNowBuy, new MessageDialog.OnConfirmListener() {
                @Override
                public void onConfirm(double price) {
                    tradeOrderInsert(type, price);
                }
            });
        } else if (type == 1) {
            pcLinear.setVisibility(View.GONE);
            dialog.setTitle(getResources().getString(R.string.up_ctp_trade_panel_short_selling_text));
            tiype.setText(getResources().getString(R.string.up_ctp_trade_panel_open_a_short_position));
            prise.setText(sellPrice);
            duoLayout.setVisibility(View.GONE);
            kongLayout.setVisibility(View.VISIBLE);
            dialog.setPriceConfirm(getResources().getString(R.string.up_ctp_trade_panel_short_selling_confirm_text), mNowSell, new MessageDialog.OnConfirmListener() {
                @Override
                public void onConfirm(double price) {

                    tradeOrderInsert(type, price);
                }
            });

        } else { // 平仓
            // 没有持仓的判断

            if (mPcNb.getText().toString().trim().equals(getResources().getString(R.string.up_ctp_trade_panel_price_null_no_closing)) || mPcNb.getText().toString().trim().equals("--")) {
                showToast(getResources().getString(R.string.up_ctp_trade_panel_noposition_pc_tips));
                return;
            }
            // A missing direction or position stops the close quietly or with a wait toast.
            if (mNowposiDirection == null) return;
            if (model == null) {
                showToast(getResources().getString(R.string.up_ctp_trade_panel_please_wait));
                return;
            }
            // More lots than getFrozenVolume cannot be closed.
            if (Integer.parseInt(handCount) > model.getFrozenVolume()) {
                showToast(getResources().getString(R.string.up_ctp_trade_panel_maxhand_pc));
                return;
            }

            pcLinear.setVisibility(View.VISIBLE);
            // 没有仓位模型
            if (model == null) {
                return;
            }
            //平仓判断
            if (model.getOpenVolume() > 0) { // 平昨
                // Splits the close into yesterday and today parts: with 2 open-volume lots, 5
                // requested and a closeable today volume, nowPZ is 2 and nowPJ is 3; with 5 open
                // and 3 requested, all 3 are yesterday lots.
                pzLinear.setVisibility(View.VISIBLE);
                //如果平昨小于手数
                if (model.getOpenVolume() < Integer.parseInt(handCount)) {
                    // When there are not enough yesterday lots and no closeable today lots, nowPZ
                    // is set to the open volume.
                    if (model.getCloseableVolume() > 0) {
                        pjLinear.setVisibility(View.VISIBLE);
                        pzc.setText(model.getOpenVolume() + "手");
                        pjc.setText((Integer.parseInt(handCount) - model.getOpenVolume()) + "手");

                        nowPZ = model.getOpenVolume();
                        nowPJ = Integer.parseInt(handCount) - model.getOpenVolume();

                    } else {
                        pzc.setText(model.getOpenVolume() + "手");
                        nowPZ = model.getOpenVolume();
                        nowPJ = 0;
                        pjLinear.setVisibility(View.GONE); // 平昨显示平今隐藏
                    }

                } else {
                    pzc.setText(Integer.parseInt(handCount) + "手");
                    nowPZ = Integer.parseInt(handCount);
                    nowPJ = 0;
                }

            } else { // 平今
                // With no open volume all requested lots are closed as today lots.
                pzLinear.setVisibility(View.GONE);
                pjLinear.setVisibility(View.VISIBLE); // 平昨隐藏平今显示
                pjc.setText((handCount) + "手");
                nowPJ = Integer.parseInt(handCount);
                nowPZ = 0;

            }
            // The row colour and label follow the held direction, long or short.
            if (mNowposiDirection == UPCTPTradeConstant.UPCTPPosiDirectionType.Long) {
                duoLayout.setVisibility(View.VISIBLE);
                tiype.setText(getString(R.string.up_ctp_trade_panel_pingduocang));
            } else {
                kongLayout.setVisibility(View.VISIBLE);
                tiype.setText(getString(R.string.up_ctp_trade_panel_pingkongcang));
            }
            dialog.setTitle(getResources().getString(R.string.up_ctp_trade_panel_pinto_text));
            prise.setText(pcPrice);
            // The close price in mPcNb is parsed as the dialog's starting price.
            dialog.setPriceConfirm(getResources().getString(R.string.up_ctp_trade_panel_pinto_confirm_text), Double.parseDouble(pcPrice), new MessageDialog.OnConfirmListener() {
                @Override
                public void onConfirm(double price) {

                    tradeOrderInsert(type, price);
                }
            });

        }
        // The filled layout is attached only after every branch has set its rows.
        dialog.setContentView(view);
        dialog.show();

    }

    /**
     * 提交交易委托数据
     *
     * @param type  买多 0，卖空 1，平仓 2
     * @param price 当前委托价
     */
    private void tradeOrderInsert(int type, double price) {
        // Builds the order flags from the price type and order type and sends it: opening orders
        // go out as one order, closes through liquidation.
        double volume = 0;
        UPCTPTradeConstant.UPCTPOrderPriceType orderPriceType; // 报单价格类型
        UPCTPTradeConstant.UPCTPTimeConditionType timeConditionType; // 有效期类型
        // The confirmed price is held in volume and passed to insertLimitOrder in the price
        // position.
        volume = price;
        //市价
        if (nowPriceType == TYPE_MARKET_VALUE) {
            // Market type still sends a limit order, but at the limit price and IOC, so what does
            // not fill at once is cancelled; other types stay good for the day.
            orderPriceType = UPCTPTradeConstant.UPCTPOrderPriceType.LimitPrice;
            timeConditionType = UPCTPTradeConstant.UPCTPTimeConditionType.IOC;
        } else {
            // 非市价
            orderPriceType = UPCTPTradeConstant.UPCTPOrderPriceType.LimitPrice;
            timeConditionType = UPCTPTradeConstant.UPCTPTimeConditionType.GFD;
        }

        //方向
        UPCTPTradeConstant.UPCTPDirectionType directionType;
        UPCTPTradeConstant.UPCTPOffsetFlagType openFlagType = null, closeFlagType = null;
        // 买多 0、卖空1、平仓 2，交易所为SHFE的区分平今
        if (type == 0) { // 买多
            // Opening orders buy for long and sell for short with the Open flag.
            directionType = UPCTPTradeConstant.UPCTPDirectionType.Buy;
            openFlagType = UPCTPTradeConstant.UPCTPOffsetFlagType.Open;
        } else if (type == 1) { // 卖空
            directionType = UPCTPTradeConstant.UPCTPDirectionType.Sell;
            openFlagType = UPCTPTradeConstant.UPCTPOffsetFlagType.Open;
        } else {
            // For exchangeId "SHFE" today lots use CloseToday; elsewhere both parts use Close.
            // exchangeId comes from InstrumentData.
            if (exchangeId.equals("SHFE")) { // 上期所区分平昨与平今
                openFlagType = UPCTPTradeConstant.UPCTPOffsetFlagType.Close; // 平昨
                closeFlagType = UPCTPTradeConstant.UPCTPOffsetFlagType.CloseToday; // 平今
            } else {
                openFlagType = UPCTPTradeConstant.UPCTPOffsetFlagType.Close;
                closeFlagType = UPCTPTradeConstant.UPCTPOffsetFlagType.Close;
            }
            // The yesterday part always uses Close.
            openFlagType = UPCTPTradeConstant.UPCTPOffsetFlagType.Close;
            // A close trades against the held side: sell to close a long, buy to close a short.
            if (mNowposiDirection == UPCTPTradeConstant.UPCTPPosiDirectionType.Long) { // 拥多
                directionType = UPCTPTradeConstant.UPCTPDirectionType.Sell;
            } else { // 拥空
                directionType = UPCTPTradeConstant.UPCTPDirectionType.Buy;
            }
        }
        // The expand-close broadcast and the progress view come first; each order reply hides the
        // progress.
        closeExpand();
        showProgress();
        final TradingAccountInfo mInfo = CtpTradeHelper.getPanelInfo(mCode, getContext());
        // Closing orders go to liquidation, which reads nowPZ and nowPJ from the dialog.
        if (type == 2) { // 平仓分平昨和平今提交
            liquidation(openFlagType, closeFlagType, volume, mInfo.getInstrumentCode(), directionType, openFlagType, orderPriceType, timeConditionType);
        } else {
            // The lot count is mNowHandCount, the watcher-parsed field value; each order takes the
            // next sequence number.
            TradeApi.insertLimitOrder(getContext(), CtpTradeUtils.tradeType, CtpTradeUtils.tradePort, CtpTradeUtils.nextSequence(false)
                    , TradeApi.getTradeServer(getContext(), CtpTradeUtils.tradeType), mInfo.getInstrumentCode(), exchangeId, volume, directionType, openFlagType, mNowHandCount, orderPriceType, timeConditionType, new ResponseCallback<UPCTPTradeSimpleOrder>() {
                        @Override
                        public void onResponse(Response<UPCTPTradeSimpleOrder> response) {
                            // A reply that is error-free with status OK resets the panel; other
                            // replies show the server message.
                            hideProgress();
                            if (response.isErrorFree()) {
                                if (response.isStatusOk()) {
                                    orderNextReduction();
                                    showCtpTopToast(getResources().getString(R.string.up_ctp_trade_delegation_has_been_submitted));
                                } else {
                                    showToast(response.getMessage());
                                }
                            } else {
                                showToast(response.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Broadcasts closeExpandAction before an order is sent.
     */
    public void closeExpand() {
        Intent expandIntent = new Intent(CtpTradeUtils.closeExpandAction);
        getContext().sendBroadcast(expandIntent);
    }

    /**
     * 平仓：分别提交平昨和平今委托
     */
    public void liquidation(UPCTPTradeConstant.UPCTPOffsetFlagType openFlagType, UPCTPTradeConstant.UPCTPOffsetFlagType closeFlagType,
                            final double volume, final String instrumentId, UPCTPTradeConstant.UPCTPDirectionType directionType,
                            final UPCTPTradeConstant.UPCTPOffsetFlagType flagType, UPCTPTradeConstant.UPCTPOrderPriceType orderPriceType, UPCTPTradeConstant.UPCTPTimeConditionType timeConditionType) {
        // Sends up to two orders: nowPZ lots with the yesterday flag, then nowPJ lots with the
        // today flag. Each reply hides progress and, on success, resets the panel, so a split
        // close does both after each reply.
        if (nowPZ > 0) {
            TradeApi.insertLimitOrder(getContext(), CtpTradeUtils.tradeType, CtpTradeUtils.tradePort, CtpTradeUtils.nextSequence(false)
                    , TradeApi.getTradeServer(getContext(), CtpTradeUtils.tradeType), instrumentId, exchangeId, volume, directionType, openFlagType, nowPZ, orderPriceType, timeConditionType, new ResponseCallback<UPCTPTradeSimpleOrder>() {
                        @Override
                        public void onResponse(Response<UPCTPTradeSimpleOrder> response) {
                            hideProgress();
                            if (response.isErrorFree()) {
                                if (response.isStatusOk()) {
                                    orderNextReduction();
                                    showCtpTopToast(getResources().getString(R.string.up_ctp_trade_delegation_has_been_submitted));
                                } else {
                                    showToast(response.getMessage());
                                }
                            } else {
                                showToast(response.getMessage());
                            }
                        }
                    });
        }
        if (nowPJ > 0) {
            TradeApi.insertLimitOrder(getContext(), CtpTradeUtils.tradeType, CtpTradeUtils.tradePort, CtpTradeUtils.nextSequence(false)
                    , TradeApi.getTradeServer(getContext(), CtpTradeUtils.tradeType), instrumentId, exchangeId, volume, directionType, closeFlagType, nowPJ, orderPriceType, timeConditionType, new ResponseCallback<UPCTPTradeSimpleOrder>() {
                        @Override
                        public void onResponse(Response<UPCTPTradeSimpleOrder> response) {
                            hideProgress();
                            if (response.isErrorFree()) {
                                if (response.isStatusOk()) {
                                    orderNextReduction();
                                    showCtpTopToast(getResources().getString(R.string.up_ctp_trade_delegation_has_been_submitted));
                                } else {
                                    showToast(response.getMessage());
                                }
                            } else {
                                showToast(response.getMessage());
                            }
                        }
                    });
        }
    }


    /**
     * The worker thread only stores the list and posts a message, so startPositionData runs on the
     * main thread through handlerList.
     */
    public void getInvestorPositionListData(final List<CtpTradePanelPositionModel> positionModels, final boolean isFirst, final boolean refresh) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ctpTradePanelPositionModels = positionModels;
                Bundle bundle = new Bundle();
                bundle.putBoolean("isfirst", isFirst);
                bundle.putBoolean("refresh", refresh);
                Message message = new Message();
                message.setData(bundle);
                message.what = 0;
                handlerList.sendMessage(message);
            }
        }).start();
    }

    /**
     * 在子线程转换持仓数据
     *
     * @param response 持仓查询结果
     * @param isFirst  是否首次加载
     * @param refresh  是否仅刷新
     */
    public void getInvestorPositionListData(final Response<List<InvestorPositionData>> response, final boolean isFirst, final boolean refresh) {
        // Builds panel position models from the query reply on a worker thread; a null reply or
        // data sends no message, so startPositionData does not run.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (response != null && response.getData() != null) {
                    ctpTradePanelPositionModels = CtpTradeHelper.buildPositionModels(getContext(), response);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isfirst", isFirst);
                    bundle.putBoolean("refresh", refresh);
                    Message message = new Message();
                    message.setData(bundle);
                    message.what = 0;
                    handlerList.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * 处理持仓数据
     *
     * @param isFirst 是否首次加载
     * @param refresh 是否仅刷新
     */
    private void startPositionData(boolean isFirst, boolean refresh) {
        // 第一次拉取

        if (isFirst) {
            // On a first load the first position becomes the current one and sets the direction;
            // without positions the earlier model stays.
            if (ctpTradePanelPositionModels != null && ctpTradePanelPositionModels.size() != 0) {
                mNowposiDirection = ctpTradePanelPositionModels.get(0).getPositionDirection(); // 多空持仓
                model = ctpTradePanelPositionModels.get(0);
            }
            collatePosition(model);
            // 如果合约不进行刷新
            if (!refresh) {
                // On a first load that is not just a refresh, the first position's quote is
                // loaded.
                if (model != null) {
                    getStockHqData(model.getVolume(), model.getExchangeCode(), model.getInstrumentId(), true);
                }
            }
        } else {
            // Later loads look up the position for mSetCode and mCode via findPositionOrKeep,
            // which also gets the current model.
            if (ctpTradePanelPositionModels != null) {
                // 查询仓位数据
                model = CtpTradeHelper.findPositionOrKeep(ctpTradePanelPositionModels, mSetCode, mCode, model);
                collatePosition(model);
                // 如果合约不进行刷新
                if (!refresh) {

                    // When not just refreshing, the current contract's quote is reloaded.
                    getStockHqData(mSetCode, mCode, mName, true);
                }
            }

        }
        // The position tab gets the same list the panel uses.
        mFragments.get(R.id.up_ctp_trade_plane_segment_position).getInvestorPosition(ctpTradePanelPositionModels);

        // Auto-add runs only while periodic refresh is on.
        if (isReFresh) {
            autoAddContract();
        }
    }

    /**
     * 持仓合约自动加入自选
     */
    private void autoAddContract() {
        // Adds held contracts to the watchlist when the setting is on: only positions with an
        // exchange code and isSelected, skipping ones already present with flag 0 and duplicate
        // codes within this batch.
        if (CtpTradeUtils.isAutoAddEnabled(getContext())) {
            List<OptionalStock> str = new ArrayList<OptionalStock>();
            if (ctpTradePanelPositionModels != null) {
                for (CtpTradePanelPositionModel model : ctpTradePanelPositionModels) {
                    if (model.getExchangeCode() != null && model.isSelected()) {
                        // 重复添加过滤
                        if (!OptionalStockApi.hasOptionalItemWithFlag(getContext(), model.getVolume(), model.getExchangeCode(), 0)) {
                            boolean isCut = false;
                            for (OptionalStock stock : str) {
                                if (stock.code.equals(model.getExchangeCode())) {
                                    isCut = true;
                                    break;
                                }
                            }
                            if (!isCut) {
                                OptionalStock bean = new OptionalStock();
                                bean.market = model.getVolume();
                                bean.code = model.getExchangeCode();
                                bean.name = model.getInstrumentId();
                                // 加入自选
                                str.add(bean);
                            }
                        }
                    }
                }

                // Nothing new to add means no call is made.
                if (str.size() == 0) {
                    return;
                }
                // A result of 0 logs an analytics event; other results are ignored.
                OptionalStockApi.addOptionalList(getContext(), str, new ResultCallback() {
                    @Override
                    public void onResult(int errorCode) {
                        if (errorCode == 0) {
                            Analytics.onEvent(getContext(), "CtpTrade", "autoAddContract success");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus on the lot or price field brings up its keyboard, as a tap does.
        if (hasFocus) {
            // Going through onClick also resets the trading timeout and hides the other keyboard.
            onClick(v);
        }
    }
}
