/*
 * Shows the account's working (queueing) orders in a list with a fixed first column, and lets the
 * user chase, reprice or cancel the expanded order. A load starts in getdata, which queues a
 * "tradeQryOrder" job on BlockingLoader. QueryOrderCallback then queries all orders, and
 * QueryOrderListCallback passes them through modelFinishing, sortData and getStockHqData. The
 * quotes fetched last are cached in hqdata and read back by followUp, so a chase only works once a
 * load has returned quotes for that contract. Chasing and repricing cancel a queueing order first
 * and, once the cancel succeeds, insert a new limit order for the untraded volume. A broadcast
 * receiver, registered in onStart and removed in closeroadcast, triggers reloads, repricing and
 * collapsing.
 */
package com.velrodor.ctptrade.tradingpanel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.common.widget.keyboard.KeyboardManager;
import com.velrodor.ctptrade.activity.UPChangePriceWindActivity;
import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.option.utils.CtpTradeOptionState;
import com.velrodor.ctptrade.tradingpanel.model.CtpOrderModel;
import com.velrodor.ctptrade.utils.CtpTradeHelper;
import com.velrodor.ctptrade.utils.CtpTradeListUtils;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.ctptrade.utils.DataFormatUtils;
import com.velrodor.ctptrade.utils.StringUtils;
import com.velrodor.ctptrade.utils.TradeFormatter;
import com.velrodor.ctptrade.utils.TradeViewUtils;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.TradeApi;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;
import com.velrodor.sdk.ctptrade.data.OrderData;
import com.velrodor.sdk.ctptrade.data.UPCTPTradeSimpleOrder;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Pending-order panel list. The fixed column shows the contract name, and the scrolling columns
 * show direction with offset, limit price, original volume and remaining volume.
 */
public class CtpTradePendingOrderFragment extends CtpTradeFixedBaseFragment<OrderData> implements View.OnClickListener {

    /**
     * Panel filter read from the arguments in initView. With 0, orders whose exchange code is not
     * a tradable panel type are kept; with any other value, only those that are.
     */
    private int fr_type;
    /**
     * Time of the last isFastClick call, in milliseconds since the epoch; every call updates it.
     */
    private long lastClickTime;
    private final int MIN_CLICK_DELAY_TIME = 1000;//两次操作的时间间隔（毫秒）
    private KeyboardManager mChangePriceKeyboard;
    /**
     * Created lazily on the first quote request and reused by later ones.
     */
    private MarketClient mMonitor;
    /**
     * Latest quote per code, filled by getStockHqData and read through getMarketData. Entries are
     * added or overwritten here but never removed.
     */
    private HashMap<String, UPMarketData> hqdata = new HashMap<>();
    /**
     * Order of the row that was expanded when an action button was last tapped. The change-price
     * broadcast acts on this order, not on whatever row is expanded now.
     */
    private OrderData data;
    /**
     * Non-null exactly while registered, so registerReceiver and closeroadcast pair up and the
     * receiver is registered at most once.
     */
    private BroadcastReceiver mReceiverss;

    /**
     * The panel filter goes into the arguments bundle under "fr_type", so the fragment keeps it
     * when it is recreated.
     */
    public static CtpTradePendingOrderFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("fr_type", type);
        CtpTradePendingOrderFragment fragment = new CtpTradePendingOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the root view already exists, this reloads quietly, but only if at least 1000 ms
        // have passed since the previous isFastClick call.
        if (mRootView != null && isAdded()) {
            if (isFastClick()) {
                getdata(false);
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public List<Integer> getListTitles() {
        return CtpTradeListUtils.getEntrustColumns();
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int titleId) {
        // The contract name column takes 30% of the screen width and every other column 25%. On a
        // 1080 px screen that is 324 px and 270 px; the int cast truncates any fraction.
        int width = 0;
        final int screenWidth = ScreenUtils.getScreenWidth(getContext());
        float f = 0.25f;
        if (titleId == R.id.up_trade_panel_contract_name) {
            f = 0.3f;
        }
        width = (int) (screenWidth * f);
        return new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 获取实时行情
     */
    public UPMarketData getMarketData(String code) {
        if (code != null) {
            if (hqdata == null && hqdata.size() == 0) {
                return null;
            }
            return hqdata.get(code);
        } else {
            return null;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Read before the first load so that modelFinishing filters with the right panel type.
        fr_type = getArguments().getInt("fr_type", 0);
        onCreateTitleView(R.id.up_trade_panel_contract_name);
        mChangePriceKeyboard = new KeyboardManager(getContext(), getActivity().getWindow());
        // The first load shows the loading view; later reloads pass false.
        getdata(true);
    }

    /**
     * Returns true when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call, and
     * records the current time either way. Two calls 400 ms apart therefore return false for the
     * second.
     */
    @Override
    public boolean isFastClick() {
        boolean clickTag = true;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            clickTag = true;
        } else {
            clickTag = false;
        }
        lastClickTime = currentTime;
        return clickTag;
    }

    /**
     * Starts a load only while the fragment is attached. The result arrives asynchronously through
     * QueryOrderCallback and QueryOrderListCallback, which carry isShowLoading along so a retry
     * keeps the same setting.
     */
    final void getdata(boolean isShowLoading) {
        if (isAdded()) {
            if (isShowLoading) {
                showLoadingView();
            }
            BlockingLoader.enqueue("tradeQryOrder", true, new QueryOrderCallback(this, isShowLoading));
        }
    }

    /**
     * Collapses the expanded row, if there is one, by setting the expand position to -1.
     */
    public void closeExpand() {
        if (isAdded()) {
            if (mListView != null && mListView.getExpandData() != null) {
                mListView.setExpandItem(-1, null);
            }
        }
    }

    private OrderData getExpandOrdernData() {
        OrderData data = mListView.getExpandData();
        if (data == null) {
            return null;
        }
        return data;
    }

    /**
     * 按账户类型筛选，剔除期权，只保留排队中的委托
     */
    final List<OrderData> modelFinishing(List<OrderData> modelData) {
        List<OrderData> tradeDatas = new ArrayList<>();
        for (int i = 0; i < modelData.size(); i++) {
            TradingAccountInfo accounts = CtpTradeHelper.getPanelInfo(modelData.get(i).instrumentId, getContext());
            if (fr_type == 0) {
                if (!CtpTradeHelper.isTradablePanelType(accounts.getExchangeCode())) {
                    tradeDatas.add(modelData.get(i));
                }
            } else {
                if (CtpTradeHelper.isTradablePanelType(accounts.getExchangeCode())) {
                    tradeDatas.add(modelData.get(i));
                }
            }

        }
        List<OrderData> datas = new ArrayList<>();
        for (int i = 0; i < tradeDatas.size(); i++) {
            TradingAccountInfo account = CtpTradeHelper.getPanelInfo(tradeDatas.get(i).instrumentId, getContext());
            if (!CtpTradeHelper.isOptionType(account.getExchangeCode())) {
                datas.add(tradeDatas.get(i));
            }
        }
        List<OrderData> model = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // Only PartTradedQueueing and NoTradeQueueing count as pending here.
            if (datas.get(i).orderStatus == UPCTPTradeConstant.UPCTPOrderStatusType.PartTradedQueueing || datas.get(i).orderStatus == UPCTPTradeConstant.UPCTPOrderStatusType.NoTradeQueueing) {
                model.add(datas.get(i));
            }
        }
        return model;
    }

    /**
     * Sorts the given list in place, newest first by insertion date and time, then hands that same
     * list to setDataList for display.
     */
    final void sortData(List<OrderData> modelDatas) {
        Collections.sort(modelDatas, new Comparator<OrderData>() {
            @Override
            public int compare(OrderData lhs, OrderData rhs) {
                long time1 = 0;
                long time2 = 0;
                // If a parse throws, the unset values stay 0. When the first parse fails, both
                // stay 0 and the pair compares equal; when only the second fails, the first order
                // sorts ahead.
                try {
                    time1 = DataFormatUtils.parseTimestamp(lhs.insertDate + ":" + lhs.insertTime);
                    time2 = DataFormatUtils.parseTimestamp(rhs.insertDate + ":" + rhs.insertTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                int result = 0;
                // The comparison is reversed: an lhs inserted at 09:00 against an rhs at 10:00
                // gives 1, which places the later order first.
                if (time1 < time2) {
                    result = 1;
                } else if (time1 == time2) {
                    result = 0;
                } else {
                    result = -1;
                }
                return result;
            }
        });
        setDataList(modelDatas);
    }

    @Override
    public void sortData(List<OrderData> list, int titleId, int sortType) {
    }

    /**
     * Requests quotes for every order whose panel info is found. Each exchange code is paired with
     * its code by position in the two lists.
     */
    final void getStockHqData(List<OrderData> list){
        List<Integer> codeType = new ArrayList<Integer>();
        List<String> code = new ArrayList<String>();
        MarketParams params = new MarketParams();
        if(list!=null){
            for (int i = 0; i < list.size(); i++) {
                final TradingAccountInfo account = CtpTradeHelper.getPanelInfo(list.get(i).instrumentId, getContext());
                if (account != null) {
                    codeType.add(account.getExchangeCode());
                    code.add(account.getCode());
                }
            }
        }
        params.addCodes(codeType, code);
        // One client is reused across loads.
        if (mMonitor == null) {
            mMonitor = new MarketClient(getContext());
        }
            mMonitor.requestKline(0, params, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult result) {
                    List<UPMarketData> marketDatas = result.getMarketData();
                    // An empty result leaves hqdata unchanged.
                    if (marketDatas.size() == 0) {
                        return;
                    }
                    // Results that arrive after the fragment is detached are dropped.
                    if (isAdded()) {
                        for (int i = 0; i < marketDatas.size(); i++) {
                            UPMarketData a = marketDatas.get(i);
                            hqdata.put(a.code, a);
                        }
                    }
                }
            });
    }

    /**
     * Chases a pending order. It builds a new order priced from the cached quote and hands it to
     * cancelOrder, which inserts it only after the cancel of the old order succeeds.
     */
    private void followUp(OrderData data) {
        TradingAccountInfo account = CtpTradeHelper.getPanelInfo(data.instrumentId, getContext());
        if (StringUtils.isBlank(account.getCode())) {
            return;
        }
        UPMarketData market = getMarketData(account.getCode());
        // With no cached quote for this code yet, it shows the waiting toast and sends nothing.
        if (market == null) {
            showToast(getResources().getString(R.string.up_ctp_trade_panel_position_hq_waiting));
            return;
        }
        UPMarketData.KlineData kline = market.detail;
        if (kline == null || kline.volumeArray == null || kline.priceArray == null) {
            showToast(getResources().getString(R.string.up_ctp_trade_panel_position_hq_waiting));
            return;
        }
        double v = 0.0d;
        // A sell order takes the first element of priceArray; any other direction takes the first
        // element of volumeArray.
        if (data.direction == UPCTPTradeConstant.UPCTPDirectionType.Sell) {
            v = kline.priceArray[0];
        } else {
            v = kline.volumeArray[0];
        }
        String s = data.frontId + " " + data.sessionId + " " + CtpTradeUtils.nextSequence(true);
        CtpOrderModel order = new CtpOrderModel();
        order.setLegacyVolume(2);
        order.setPrice(v);
        order.setLegacyRemark(data.instrumentId);
        order.setContractCode(CtpTradeUtils.getExchangeCode(account.getExchangeCode()));
        order.setDirection(data.direction);
        order.setOffsetFlag(TradeFormatter.offsetFlagFromCode(data.combOffsetFlag));
        // The new volume is the untraded remainder: 10 lots placed with 3 filled gives 7.
        order.setVolume(data.volumeTotalOriginal - data.volumeTraded);
        order.setOrderPriceType(UPCTPTradeConstant.UPCTPOrderPriceType.LimitPrice);
        order.setTimeCondition(UPCTPTradeConstant.UPCTPTimeConditionType.GFD);
        order.setRemark(account.getAccountId());
        // Queueing orders go through cancel-then-insert; an order in any other status gets the new
        // order inserted directly, without a cancel.
        if (data.orderStatus == UPCTPTradeConstant.UPCTPOrderStatusType.PartTradedQueueing || data.orderStatus == UPCTPTradeConstant.UPCTPOrderStatusType.NoTradeQueueing) {
            cancelOrder(data, s, order);
        } else {
            changePrice(order);
        }
    }

    /**
     * Reprices the order named by the change-price broadcast. It builds the order as followUp
     * does, but uses the broadcast's price string, and Double.parseDouble throws if that string is
     * not a number.
     */
    private void changePrice(OrderData data, final String price) {
        // The field passed in stays null until an action button finds an expanded row.
        if (data == null) {
            showToast(getResources().getString(R.string.up_ctp_trade_panel_position_hq_waiting));
            return;
        }
        final TradingAccountInfo account = CtpTradeHelper.getPanelInfo(data.instrumentId, getContext());
        if (StringUtils.isBlank(account.getCode())) {
            return;
        }
        String s = data.frontId + " " + data.sessionId + " " + CtpTradeUtils.nextSequence(true);
        CtpOrderModel order = new CtpOrderModel();
        order.setLegacyVolume(0);
        order.setPrice(Double.parseDouble(price));
        order.setLegacyRemark(data.instrumentId);
        order.setContractCode(CtpTradeUtils.getExchangeCode(account.getExchangeCode()));
        order.setDirection(data.direction);
        order.setOffsetFlag(TradeFormatter.offsetFlagFromCode(data.combOffsetFlag));
        order.setVolume(data.volumeTotalOriginal - data.volumeTraded);
        order.setOrderPriceType(UPCTPTradeConstant.UPCTPOrderPriceType.LimitPrice);
        order.setTimeCondition(UPCTPTradeConstant.UPCTPTimeConditionType.GFD);
        order.setRemark(account.getAccountId());
        if (data.orderStatus == UPCTPTradeConstant.UPCTPOrderStatusType.PartTradedQueueing || data.orderStatus == UPCTPTradeConstant.UPCTPOrderStatusType.NoTradeQueueing) {
            cancelOrder(data, s, order);
        } else {
            changePrice(order);
        }
    }

    /**
     * Cancels the order identified by its exchange, order ref, front, session and system id. On
     * success it shows a toast and inserts the replacement if one is given; a null order, as from
     * the plain cancel button, only cancels. On failure it shows the server message and skips the
     * replacement.
     */
    private void cancelOrder(OrderData data, String s, final CtpOrderModel order) {
        final TradingAccountInfo account = CtpTradeHelper.getPanelInfo(data.instrumentId, getContext());
        if (account == null) {
            return;
        }
        TradeApi.cancelOrder(getContext(), CtpTradeUtils.tradeType, CtpTradeUtils.tradePort,
                TradeApi.getTradeServer(getContext(), CtpTradeUtils.tradeType),
                account.getAccountId(),
                data.exchangeId,
                data.orderRef,
                data.frontId,
                data.sessionId,
                data.orderSysId,
                new ResponseCallback<UPCTPTradeSimpleOrder>() {
                    @Override
                    public void onResponse(Response<UPCTPTradeSimpleOrder> response) {
                        if (response.isErrorFree()) {
                            if (response.isStatusOk()) {
                                String toastStr = getResources().getString(R.string.up_ctp_trade_delegation_has_been_submitted);
                                showCtpTopToast(toastStr);
                                if (order != null) {
                                    changePrice(order);
                                }
                            } else {
                                showToast(response.getMessage());
                            }
                        } else {
                            showToast(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the replacement as a limit order with a fresh sequence number. Success shows nothing;
     * both kinds of error show the server message.
     */
    private void changePrice(CtpOrderModel order) {
        TradeApi.insertLimitOrder(getContext(),
                CtpTradeUtils.tradeType,
                CtpTradeUtils.tradePort,
                CtpTradeUtils.nextSequence(false),
                TradeApi.getTradeServer(getContext(), CtpTradeUtils.tradeType),
                order.getRemark(),
                order.getContractCode(),
                order.getPrice(),
                order.getDirection(),
                order.getOffsetFlag(),
                order.getVolume(),
                order.getOrderPriceType(),
                order.getTimeCondition(),
                new ResponseCallback<UPCTPTradeSimpleOrder>() {
                    @Override
                    public void onResponse(Response<UPCTPTradeSimpleOrder> response) {
                        if (response.isErrorFree()) {
                            if (response.isStatusOk()) {
                            } else {
                                showToast(response.getMessage());
                            }
                        } else {
                            showToast(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public View onCreateFixedView(Context context, ViewGroup parent) {
        // The fixed column uses the width of the first title, which is the contract name column at
        // 30%.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_fixed_column_name_view, parent, false);
        rootView.setLayoutParams(getTitleLayoutParams(mListTitles.get(0)));
        return rootView;
    }

    @Override
    public void onBindFixedView(View rootView, OrderData data, int position) {
        super.onBindFixedView(rootView, data, position);
        TextView name = (TextView) rootView.findViewById(R.id.up_market_name);
        // The name shown comes from the panel info, not from the order itself.
        name.setText(CtpTradeHelper.getPanelInfo(data.instrumentId, getContext()).getName());
        TradeViewUtils.setColumnTextSizeByLength(name, getContext());

    }

    @Override
    public View onCreateOtherView(Context context) {
        // Builds one cell for each title after the first and tags it with its title id, so that
        // onBindOtherView can find it with findViewWithTag.
        LinearLayout rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.HORIZONTAL);
        rootView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        List<Integer> list = getListTitles();
        int len = list.size();
        View view;
        for (int i = 1; i < len; i++) {
            view = LayoutInflater.from(context).inflate(R.layout.up_ctp_trade_fixed_base_content_view, rootView, false);
            view.setTag(list.get(i));
            rootView.addView(view, getTitleLayoutParams(list.get(i)));
        }
        return rootView;
    }

    @Override
    public void onBindOtherView(View rootView, OrderData data, int position) {
        super.onBindOtherView(rootView, data, position);
        int size = getListTitles().size();
        for (int i = 1; i < size; i++) {
            TextView textView = (TextView) rootView.findViewWithTag(getListTitles().get(i));
            // An empty row shows "--" in the primary text color in every scrolling column.
            if (data == null) {
                textView.setText("--");
                textView.setTextColor(getResources().getColor(R.color.up_common_text_primary_color));
            } else {
                updateView(textView, i, data);
            }
        }
    }

    /**
     * index is the position in getListTitles, so the cases have to follow the column order from
     * getEntrustColumns. Indexes with no case leave the text unchanged.
     */
    private void updateView(TextView textView, int index, OrderData data) {
        switch (index) {
            case 1:
                // Shows direction plus short offset text, colored according to that same combined
                // text.
                textView.setText(TradeFormatter.directionText(data.direction) + TradeFormatter.offsetFlagCodeShortText(data.combOffsetFlag));
                textView.setTextColor(TradeViewUtils.directionColor(getContext(), TradeFormatter.directionText(data.direction) + TradeFormatter.offsetFlagCodeShortText(data.combOffsetFlag)));
                break;
            case 2:
                TradingAccountInfo account = CtpTradeHelper.getPanelInfo(data.instrumentId, getContext());
                // The price is formatted with the contract's number of decimals from the panel
                // info.
                textView.setText(DataFormatUtils.formatDecimals(data.limitPrice, account.getDecimals()));
                break;
            case 3:
                textView.setText(String.valueOf(data.volumeTotalOriginal));
                break;
            case 4:
                // Remaining volume is the original volume minus the traded volume.
                textView.setText(String.valueOf(data.volumeTotalOriginal - data.volumeTraded));
                break;
        }
    }

    @Override
    public View onCreateExpandView(Context context, ViewGroup parent) {
        // All three buttons go to this fragment's onClick, which tells them apart by view id.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_list_pending_order_change_expand_item, parent, false);
        rootView.findViewById(R.id.up_ctp_trade_list_change_expand_follow_up).setOnClickListener(this);
        rootView.findViewById(R.id.up_ctp_trade_list_change_expand_price_change).setOnClickListener(this);
        rootView.findViewById(R.id.up_ctp_trade_list_change_expand_cancel_order).setOnClickListener(this);
        return rootView;
    }


    @Override
    public boolean isExpandDataChanged(OrderData oldData, OrderData newData) {
        // Reports a change only when one side is null; two non-null orders are treated as
        // unchanged.
        if (oldData == null || newData == null) {
            return true;
        }

        return false;
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getdata(false);
    }

    @Override
    public void onItemClick(List<OrderData> datas, int position) {
        // Tapping the expanded row collapses it; tapping another row expands that row instead.
        super.onItemClick(datas, position);
        if (mListView.getExpandPosition() == position) {
            //收起功能展开
            mListView.setExpandItem(-1, null);
        } else {
            mListView.setExpandItem(position, datas.get(position));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers the receiver once and collapses any row that was left expanded.
        registerReceiver();
        closeExpand();
    }

    @Override
    public void closeroadcast() {
        super.closeroadcast();
        // Unregisters and clears the field so the next onStart registers a fresh receiver.
        if (mReceiverss != null) {
            getContext().unregisterReceiver(mReceiverss);
            mReceiverss = null;
        }
    }

    private void registerReceiver() {
        if (mReceiverss == null) {
            mReceiverss = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Broadcasts are ignored while the fragment is detached.
                    if (isAdded()) {
                        if (intent.getAction().equals(CtpTradeUtils.tradeListRefreshAction2)) {//刷新列表
                            // Reloads when the refresh extra is 1 or either option-state flag is
                            // 1, and only if the "content" extra equals this context's toString().
                            // Broadcasts aimed at another host are skipped.
                            if ((intent.getIntExtra("refresh", 0) == 1 || CtpTradeOptionState.firstRefreshFlag == 1 || CtpTradeOptionState.secondRefreshFlag == 1) && intent.getStringExtra("content").equals(getContext().toString())) {
                                getdata(false);
                            }
                        } else if (intent.getAction().equals(CtpTradeUtils.changePriceAction)) {//改价
                            // Uses the order saved by the last onClick, collapses the row and
                            // reprices that order with the "price" extra.
                            if (data != null) {
                                String price = intent.getStringExtra("price");
                                mListView.setExpandItem(-1, null);
                                changePrice(data, price);
                            }
                        } else if (intent.getAction().equals(CtpTradeUtils.panelShowAction)) {//持仓列表是显示还是隐藏
                            boolean isShow = intent.getBooleanExtra("isshow", true);
                            // Collapses only when the panel is being shown; a hide broadcast
                            // leaves the expansion as it is.
                            if (isShow) {
                                closeExpand();
                            }
                        }
                    }
                }
            };
            IntentFilter filters = new IntentFilter();
            filters.addAction("UP_CTP_ACTION_RTNORDER");
            filters.addAction(CtpTradeUtils.tradeListRefreshAction2);
            filters.addAction(CtpTradeUtils.changePriceAction);
            filters.addAction(CtpTradeUtils.panelShowAction);
            // From API 33 on, the overload with flags is used, and RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getContext().registerReceiver(mReceiverss, filters, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getContext().registerReceiver(mReceiverss, filters);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Saved in the field so that a change-price broadcast, which may arrive after the price
        // screen opened below, knows which order to reprice.
        data = getExpandOrdernData();
        if (data == null) {
            return;
        }
        final MessageDialog messageDialog = new MessageDialog(getContext());
        // Follow-up opens a confirm dialog showing the contract name (or the raw instrument id
        // when the panel info has no name) and the direction with offset. Confirming collapses the
        // row and calls followUp.
        if (v.getId() == R.id.up_ctp_trade_list_change_expand_follow_up) {
            //追价交易
            final View contentView = View.inflate(getContext(), R.layout.up_ctp_trade_order_gj_dialog, null);
            TextView instrumentid = (TextView) contentView.findViewById(R.id.up_ctp_trade_order_instrumentid);
            TextView state = (TextView) contentView.findViewById(R.id.up_ctp_order_state);
            TradingAccountInfo account = CtpTradeHelper.getPanelInfo(data.instrumentId, getContext());
            if (account.hasName()) {
                instrumentid.setText(account.getName());
            } else {
                instrumentid.setText(data.instrumentId);
            }
            state.setText(TradeFormatter.directionText(data.direction) + TradeFormatter.offsetFlagCodeShortText(data.combOffsetFlag));
            state.setTextColor(TradeViewUtils.directionColor(getContext(), TradeFormatter.directionText(data.direction) + TradeFormatter.offsetFlagCodeShortText(data.combOffsetFlag)));
            messageDialog.setContentView(contentView);
            messageDialog.setNegativeButton(getResources().getString(R.string.up_ctptrade_cancel_text), null);
            messageDialog.setPositiveButton(getResources().getString(R.string.up_ctp_trade_panel_order_gj_dialog_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListView.setExpandItem(-1, null);
                    followUp(data);

                }
            });
            messageDialog.show();

        } else if (v.getId() == R.id.up_ctp_trade_list_change_expand_price_change) {
            //改价交易
            TradingAccountInfo account = CtpTradeHelper.getPanelInfo(data.instrumentId, getContext());
            String InstrumentID;
            if (account.hasName()) {
                InstrumentID = account.getName();
            } else {
                InstrumentID = data.instrumentId;
            }
            // The price screen receives the name, the direction and offset text with its color,
            // and the current limit price. "Precise" is the character length of the formatted
            // price, so "3521.5" gives 6. A new price is handled by the receiver's change-price
            // branch, which reprices the order saved above.
            Intent intent = new Intent(getContext(), UPChangePriceWindActivity.class);
            intent.putExtra("InstrumentID", InstrumentID);
            intent.putExtra("state", TradeFormatter.directionText(data.direction) + TradeFormatter.offsetFlagCodeShortText(data.combOffsetFlag));
            intent.putExtra("textcolor", TradeViewUtils.directionColor(getContext(), TradeFormatter.directionText(data.direction) + TradeFormatter.offsetFlagCodeShortText(data.combOffsetFlag)));
            intent.putExtra("LimitPrice", NumberFormatter.format(data.limitPrice, account.getDecimals()));
            intent.putExtra("Precise", NumberFormatter.format(data.limitPrice, account.getDecimals()).length());
            startActivity(intent);

        } else if (v.getId() == R.id.up_ctp_trade_list_change_expand_cancel_order) {
            //取消订单
            final View contentView = View.inflate(getContext(), R.layout.up_ctp_trade_order_cancel_order_dialog, null);
            TextView instrumentid = (TextView) contentView.findViewById(R.id.up_ctp_trade_order_instrumentid);
            TextView state = (TextView) contentView.findViewById(R.id.up_ctp_trade_order_ss);
            TradingAccountInfo account = CtpTradeHelper.getPanelInfo(data.instrumentId, getContext());
            if (account.hasName()) {
                instrumentid.setText(account.getName());
            } else {
                instrumentid.setText(data.instrumentId);
            }
            state.setText(String.valueOf(data.volumeTotalOriginal) + "手");
            messageDialog.setContentView(contentView);
            messageDialog.setTitle(getResources().getString(R.string.up_ctp_trade_panel_order_gj_cancel_order_title_text));
            messageDialog.setNegativeButton(getResources().getString(R.string.up_ctptrade_cancel_text), null);
            messageDialog.setPositiveButton(getResources().getString(R.string.up_ctp_trade_panel_order_gj_cancel_order_confirm_text), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListView.setExpandItem(-1, null);
                    cancelOrder(data, null, null);
                }
            });
            messageDialog.show();
        }
    }

    @Override
    public void startRefreshData(int type) {
        super.startRefreshData(type);
        // Type 0 triggers a quiet reload; other types run only the base behaviour.
        if (type == 0) {
            getdata(false);
        }
    }

    @Override
    public void stopRefreshData() {
        super.stopRefreshData();
    }

}
