/*
 * Shows a list of orders with a fixed first column for the contract name and scrolling columns for
 * status, direction, price, volumes and time. initData queues an order query through
 * BlockingLoader. OrderQueryListener then sends the query, and OrderQueryResultCallback passes the
 * result to sortData, which filters by the fr_type argument, sorts newest first and sets the list.
 * Reloads come from the first initView, pull-to-refresh, startRefreshData(0), a view re-creation
 * at least a second after the previous one, and a targeted broadcast.
 */
package com.velrodor.ctptrade.tradingpanel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.option.utils.CtpTradeOptionState;
import com.velrodor.ctptrade.utils.CtpTradeHelper;
import com.velrodor.ctptrade.utils.CtpTradeListUtils;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.ctptrade.utils.DataFormatUtils;
import com.velrodor.ctptrade.utils.TradeFormatter;
import com.velrodor.ctptrade.utils.TradeViewUtils;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;
import com.velrodor.sdk.ctptrade.data.OrderData;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CtpTradeCommissionFragment extends CtpTradeFixedBaseFragment<OrderData> {
    /**
     * Registered in onStart and cleared in closeroadcast; the null check keeps a single
     * registration at a time.
     */
    private BroadcastReceiver mReceiverss;
    /**
     * Time of the previous isFastClick call in milliseconds. It starts at 0, so the first call
     * always passes.
     */
    private long lastClickTime;
    private final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * 0 keeps orders whose panel type is neither tradable-panel nor option; any other value keeps
     * tradable-panel orders that are not options.
     */
    private int fr_type;

    @Override
    public View onCreateOtherView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        List<Integer> titles = getListTitles();
        int size = titles.size();
        // Index 0 is the fixed column built in onCreateFixedView, so the scrolling columns start
        // at 1. Each is tagged with its title id so onBindOtherView can find it again.
        for (int i = 1; i < size; ++i) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.up_ctp_trade_fixed_base_content_view, layout, false);
            contentView.setTag(titles.get(i));
            layout.addView(contentView, getTitleLayoutParams(titles.get(i)));
        }
        return layout;
    }

    @Override
    public void onBindOtherView(View itemView, final OrderData orderData, final int position) {
        super.onBindOtherView(itemView, orderData, position);

        int size = getListTitles().size();
        for (int i = 1; i < size; ++i) {
            // The cast needs the inflated content layout's root to be a TextView. The index i goes
            // to updateView, so the order of getOrderStatusColumns must match its cases 1 to 7.
            TextView view = (TextView) itemView.findViewWithTag(getListTitles().get(i));
            if (orderData == null) {
                view.setText("--");
                view.setTextColor(getResources().getColor(R.color.up_common_text_primary_color));
            } else {
                updateView(view, i, orderData);
            }
        }
    }

    @Override
    public View onCreateFixedView(Context context, ViewGroup parent) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_fixed_column_name_view, parent, false);
        contentView.setLayoutParams(getTitleLayoutParams(mListTitles.get(0)));
        return contentView;
    }

    @Override
    public void onBindFixedView(View itemView, OrderData orderData, int position) {
        super.onBindFixedView(itemView, orderData, position);
        TextView tv = (TextView) itemView.findViewById(R.id.up_market_name);

        // The name comes from panel info looked up by instrument id, not from the order itself.
        TradingAccountInfo info = CtpTradeHelper.getPanelInfo(orderData.instrumentId,getContext());

        tv.setText(info.getName());
        TradeViewUtils.setColumnTextSizeByLength(tv, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reload happens here only when the fragment already has a view and is attached, and at
        // most once per second through isFastClick.
        if (mRootView != null) {
            if (isAdded()) {
                if (isFastClick()) {
                    initData(false);
                }
            }
        }
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public boolean isFastClick() {
        boolean flag = false;
        // Returns true only when at least 1000 ms have passed since the previous call, and it
        // always records this call, so a burst keeps failing. After a passing call at time 0,
        // calls at 500 and 1200 ms both return false, because the second is measured from 500.
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        if (elapsedTime >= MIN_CLICK_DELAY_TIME){
            flag = true;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    @Override
    public void onItemClick(List<OrderData> data, int position) {
        super.onItemClick(data, position);
    }

    @Override
    public List<Integer> getListTitles() {
        return CtpTradeListUtils.getOrderStatusColumns();
    }

    final void initData(boolean showProgress) {
        if (isAdded()) {
            if (showProgress) {
                showLoadingView();
            }
            // The listener carries showProgress so that a retry after status 90 uses the same
            // loading mode.
            BlockingLoader.enqueue("tradeQryOrder", true,new OrderQueryListener(this,showProgress));
        }
    }

    @Override
    public void startRefreshData(int delay) {
        // Any non-zero delay does nothing here.
        if (delay == 0) {
            initData(false);
        }
    }

    public static CtpTradeCommissionFragment newInstance(int i) {
        Bundle bundle = new Bundle();
        // initView reads this type back, and it decides which orders sortData keeps.
        bundle.putInt("fr_type", i);
        CtpTradeCommissionFragment fragment = new CtpTradeCommissionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void registerReceiver() {
        if (mReceiverss == null) {
            mReceiverss = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (isAdded()){
                        // Reloads only for the refresh action, and only when the intent asks for
                        // mode 2 or the shared option state is in refresh mode 2 or refresh state
                        // 3.
                        if (intent.getAction() == CtpTradeUtils.tradeListRefreshAction2 && (intent.getIntExtra("refresh", 0) == 2 || CtpTradeOptionState.refreshMode == 2 || CtpTradeOptionState.refreshState == 3)) {
                            // The content extra must equal this fragment's context string, so a
                            // broadcast reloads only fragments that belong to the context named in
                            // it.
                            if (intent.getStringExtra("content").equals(getContext().toString())) {
                                initData(false);
                            }
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(CtpTradeUtils.tradeListRefreshAction2);
            getContext().registerReceiver(mReceiverss, filter);
        }
    }

    @Override
    public void closeroadcast() {
        super.closeroadcast();
        if (mReceiverss != null) {
            getContext().unregisterReceiver(mReceiverss);
            // Clearing the field lets the next onStart register a fresh receiver.
            mReceiverss = null;
        }
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        initData(false);
    }

    @Override
    public void stopRefreshData() {
        super.stopRefreshData();
    }

    final void sortData(List<OrderData> allData) {
        List<OrderData> data = new ArrayList();
        for (int z = 0; z < allData.size(); z++){
            TradingAccountInfo info = CtpTradeHelper.getPanelInfo(allData.get(z).instrumentId,getContext());
            // Option orders are dropped for both types.
            if (fr_type == 0){
                if (!CtpTradeHelper.isTradablePanelType(info.getType()) && !CtpTradeHelper.isOptionType(info.getType())) {
                    data.add(allData.get(z));
                }
            }else {
                if (CtpTradeHelper.isTradablePanelType(info.getType()) && !CtpTradeHelper.isOptionType(info.getType())) {
                    data.add(allData.get(z));
                }
            }
        }

        //1 为逆序 日期大的在前面   -1为正序
        Collections.sort(data, new Comparator<OrderData>() {
            @Override
            public int compare(OrderData o1, OrderData o2) {
                long date1 = 0;
                long date2 = 0;
                try {
                    // A parse failure is only printed. Any value not yet parsed stays 0 and
                    // compares as the earliest time.
                    date1 = DataFormatUtils.parseTimestamp(o1.insertDate + ":" + o1.insertTime);
                    date2 = DataFormatUtils.parseTimestamp(o2.insertDate + ":" + o2.insertTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Later timestamps come first: if o1 is at 10:00 and o2 at 11:00, this returns 1
                // and o2 goes ahead.
                if (date1 < date2) {
                    return 1;
                }else if (date1 == date2){
                    return 0;
                }else {
                    return -1;
                }
            }
        });
        setDataList(data);
    }

    @Override
    public void sortData(List<OrderData> filterData, int type, int sortType) {
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int value) {
        // Example on a 1080-pixel-wide screen: the contract-name and up_ctptrade_panel_zt_text
        // columns get 324 pixels, and every other column gets 270.
        float ratio = 0.25f;
        if (value == R.id.up_trade_panel_contract_name || value == R.id.up_ctptrade_panel_zt_text) {
            ratio = 0.3f;
        }
        int width = (int) (ScreenUtils.getScreenWidth(getContext()) * ratio);
        return new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * arg1 is the column index from onBindOtherView; indices outside 1 to 7 leave the view
     * untouched.
     */
    private void updateView(TextView view, int arg1, OrderData orderData) {
        switch (arg1) {
            //状态
            case 1:
                String orderStatusText = TradeFormatter.orderStatusText(orderData.orderStatus);
                view.setText(orderStatusText);
                TradeViewUtils.setColumnTextSizeByLength(view, getContext());
                break;
            //方向
            case 2:
                // The colour is chosen from the same combined direction and offset text that the
                // cell shows.
                view.setText(TradeFormatter.directionText(orderData.direction) + TradeFormatter.offsetFlagCodeShortText(orderData.combOffsetFlag));
                view.setTextColor(
                        TradeViewUtils.directionColor(getContext(), TradeFormatter.directionText(orderData.direction) + TradeFormatter.offsetFlagCodeShortText(orderData.combOffsetFlag)));
                break;
            //委托价格
            case 3:
                TradingAccountInfo info = CtpTradeHelper.getPanelInfo(orderData.instrumentId,getContext());
                // The number of price decimals comes from the instrument's panel info.
                view.setText(DataFormatUtils.formatDecimals(orderData.limitPrice, info.getPriceDecimals()));
                break;
            //委托量
            case 4:
                view.setText(String.valueOf(orderData.volumeTotalOriginal));
                break;
            //成交数量
            case 5:
                // Traded volume shows only for these three statuses; every other status shows 0.
                if (orderData.orderStatus == UPCTPTradeConstant.UPCTPOrderStatusType.AllTraded
                        || orderData.orderStatus == UPCTPTradeConstant.UPCTPOrderStatusType.PartTradedQueueing
                        || orderData.orderStatus == UPCTPTradeConstant.UPCTPOrderStatusType.NoTradeQueueing) {
                    view.setText(String.valueOf(orderData.volumeTraded));
                } else {
                    view.setText(String.valueOf(0));
                }
                break;
            //撤单数量
            case 6:
                if (orderData.orderStatus == UPCTPTradeConstant.UPCTPOrderStatusType.Canceled) {
                    // Example: an order for 10 with 3 traded that is then canceled shows 7.
                    int i = orderData.volumeTotalOriginal - orderData.volumeTraded;
                    view.setText(String.valueOf(i));
                } else {
                    view.setText(String.valueOf(0));
                }
                break;
            //委托时间
            case 7:
                view.setText(orderData.insertTime);
                break;
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // This must run before initData so that the first sortData filters with the right type; a
        // missing argument means 0.
        fr_type = getArguments().getInt("fr_type", 0);
        onCreateTitleView(R.id.up_trade_panel_contract_name);
        initData(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens in onStart and removal in closeroadcast, so the two calls must stay
        // paired across restarts.
        registerReceiver();
    }
}
