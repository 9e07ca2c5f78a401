/*
 * Shows a trading day's filled trades in a table whose left column (contract name) stays fixed
 * while the other columns scroll, with fr_type choosing which instrument group is kept. initData
 * queues a trade query on BlockingLoader. TradeQueryRequestCallback and TradeQueryResultCallback
 * then call back into sortData(List), which filters and orders the rows and passes them to
 * setDataList in CtpTradeFixedBaseFragment. Reloads come from first view setup, pull to refresh,
 * startRefreshData(0), re-creating an existing view, and a broadcast receiver that lives from
 * onStart until closeroadcast.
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
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.option.utils.CtpTradeOptionState;
import com.velrodor.ctptrade.utils.CtpTradeHelper;
import com.velrodor.ctptrade.utils.CtpTradeListUtils;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.ctptrade.utils.DataFormatUtils;
import com.velrodor.ctptrade.utils.TradeFormatter;
import com.velrodor.ctptrade.utils.TradeViewUtils;
import com.velrodor.sdk.ctptrade.data.TradeData;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Desc: 期货/期权当日成交
 *
 */
public class CtpTradeDealFragmente extends CtpTradeFixedBaseFragment<TradeData> {

    /**
     * Read from the "fr_type" argument in initView; 0 keeps the group tested first in sortData,
     * and any other value keeps the second.
     */
    private int fr_type;
    /**
     * Time of the previous isFastClick call in milliseconds; it is 0 before the first call, so the
     * first check passes.
     */
    private long lastClickTime;
    private final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Created at most once by registerReceiver and reset to null by closeroadcast, so a later
     * onStart can register again.
     */
    private BroadcastReceiver mReceiverss;

    /**
     * Does nothing once the fragment is detached. With showLoading the table is hidden behind the
     * progress bar until the result callback shows the list or empty view; background reloads pass
     * false so the current rows stay visible.
     */
    final void initData(boolean showLoading) {
        if (!isAdded()) {
            return;
        }
        if (showLoading) {
            showLoadingView();
        }
        // The query itself runs when BlockingLoader calls onLoaded on the callback under the
        // "tradeQryTrade" key; the callback keeps showLoading so a retry repeats the same choice.
        BlockingLoader.enqueue("tradeQryTrade", true, new TradeQueryRequestCallback(this, showLoading));
    }

    /**
     * Stores type in the arguments Bundle so initView can read it back as fr_type, including after
     * the fragment is re-created.
     */
    public static CtpTradeDealFragmente newInstance(int type) {
        Bundle b = new Bundle();
        b.putInt("fr_type", type);
        CtpTradeDealFragmente f = new CtpTradeDealFragmente();
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateFixedView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_fixed_column_name_view, parent, false);
        // mListTitles is filled in the base initView, so this relies on the fixed view being
        // created after that; index 0 is the contract name column.
        view.setLayoutParams(getTitleLayoutParams(mListTitles.get(0)));
        return view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Must be set before initData, because sortData filters by it when results arrive.
        fr_type = getArguments().getInt("fr_type", 0);
        // Builds an extra title view for the contract name column; the returned view is not kept.
        onCreateTitleView(R.id.up_trade_panel_contract_name);
        initData(true);
    }

    /**
     * 与上次调用间隔足够时才重新加载数据
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRootView is non-null only when the view was built before, so this reloads on a return
        // to an existing view, while initView covers first creation.
        if (mRootView != null && isAdded()) {
            if (isFastClick()) {
                initData(false);
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean isFastClick() {
        // Returns true when at least MIN_CLICK_DELAY_TIME (1000 ms) has passed since the previous
        // call: calls at 5000 and 5800 ms give false for the second, while calls at 5000 and 6200
        // ms give true. lastClickTime is updated on every call, even when false is returned.
        boolean fastClick = false;
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            fastClick = true;
        }
        lastClickTime = nowTime;
        return fastClick;
    }

    @Override
    public View onCreateOtherView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        List<Integer> columns = getListTitles();
        // Starts at 1 because column 0 is drawn by onCreateFixedView; each cell is tagged with its
        // column id so onBindOtherView can find it with findViewWithTag.
        for (int i = 1; i < columns.size(); i++) {
            View childView = LayoutInflater.from(context).inflate(R.layout.up_ctp_trade_fixed_base_content_view, linearLayout, false);
            childView.setTag(columns.get(i));
            linearLayout.addView(childView, getTitleLayoutParams(columns.get(i)));
        }

        return linearLayout;
    }

    @Override
    public void onBindFixedView(View view, TradeData data, int position) {
        super.onBindFixedView(view, data, position);
        TextView tvName = view.findViewById(R.id.up_market_name);
        // Shows the display name from the panel info looked up by instrument id rather than the
        // raw id, then sizes the text by its length.
        tvName.setText(CtpTradeHelper.getPanelInfo(data.instrumentId, getContext()).getDisplayName());
        TradeViewUtils.setColumnTextSizeByLength(tvName, getContext());

    }

    @Override
    public void onBindOtherView(View view, TradeData data, int position) {
        super.onBindOtherView(view, data, position);
        int size = getListTitles().size();
        // Index i follows the column order from getListTitles, and updateView maps indexes 1 to 4
        // to direction, price, volume and time.
        for (int i = 1; i < size; i++) {
            TextView textView = (TextView) view.findViewWithTag(getListTitles().get(i));
            // A null row shows "--" in the primary text color in every scrolling cell.
            if (data == null) {
                textView.setText("--");
                textView.setTextColor(getResources().getColor(R.color.up_common_text_primary_color));
            } else {
                updateView(textView, i, data);
            }
        }
    }

    @Override
    public void onItemClick(List<TradeData> dataList, int position) {
        super.onItemClick(dataList, position);

    }


    private void registerReceiver() {
        if (mReceiverss == null) {
            mReceiverss = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Ignores broadcasts once the fragment is detached or when the action does not
                    // match tradeListRefreshAction2.
                    if (!isAdded() || intent.getAction() != CtpTradeUtils.tradeListRefreshAction2) {
                        return;
                    }
                    // Reloads only for refresh code 3 in the intent, a global refreshFlag of 3 or
                    // a refreshMode of 4, and then only when "content" equals this fragment's
                    // context toString, so broadcasts meant for other screens are skipped.
                    if (intent.getIntExtra("refresh", 0) == 3 || CtpTradeOptionState.refreshFlag == 3 || CtpTradeOptionState.refreshMode == 4) {
                        if (intent.getStringExtra("content").equals(getContext().toString())) {
                            //刷新今日成交
                            initData(false);
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(CtpTradeUtils.tradeListRefreshAction2);
            getContext().registerReceiver(mReceiverss, intentFilter);
        }
    }

    @Override
    public void startRefreshData(int RefreshType) {
        // Only refresh type 0 reloads; the retry button in showErrorView uses this type.
        if (RefreshType == 0) {
            initData(false);
        }
    }

    @Override
    public void stopRefreshData() {
        super.stopRefreshData();
    }

    @Override
    public void closeroadcast() {
        super.closeroadcast();
        if (mReceiverss != null) {
            // Pairs with registerReceiver in onStart; clearing the field lets the next onStart
            // register a fresh receiver.
            getContext().unregisterReceiver(mReceiverss);
            mReceiverss = null;
        }
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reloads without the progress bar so the pulled rows stay on screen.
        initData(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        registerReceiver();
    }

    @Override
    public List<Integer> getListTitles() {
        // Column ids in display order; index 0 must be the fixed contract name column used by
        // onCreateFixedView.
        List<Integer> ids = CtpTradeListUtils.getFilledOrderColumns();
        return ids;
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int column) {
        // The contract name column takes 30% of the screen width and the others take 25%; on a
        // 1080 px wide screen that is 324 px and 270 px.
        float ratio = column == R.id.up_trade_panel_contract_name ? 0.3F : 0.25F;
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * ratio), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Left empty because sortData(List) already orders the rows before setDataList calls this.
     */
    @Override
    public void sortData(List<TradeData> list, int sortTitle, int sortType) {

    }

    /**
     * Called by TradeQueryResultCallback with the raw query result; kept rows go into a new list,
     * so the response list itself is not reordered.
     */
    final void sortData(List<TradeData> list) {
        List<TradeData> newList = new ArrayList<>();
        //1、筛选
        for (int i = 0; i < list.size(); i++) {
            TradingAccountInfo account = CtpTradeHelper.getPanelInfo(list.get(i).instrumentId, getContext());
            // With fr_type 0, rows whose product type is neither a tradable panel type nor an
            // option type are kept; otherwise, rows of a tradable panel type that is not an option
            // type are kept.
            if (fr_type == 0) {//期货
                if (!CtpTradeHelper.isTradablePanelType(account.getProductType()) && !CtpTradeHelper.isOptionType(account.getProductType())) {
                    newList.add(list.get(i));
                }
            } else if (CtpTradeHelper.isTradablePanelType(account.getProductType()) && !CtpTradeHelper.isOptionType(account.getProductType())) {//期权
                newList.add(list.get(i));
            }
        }
        //2、排序规则
        Collections.sort(newList, new Comparator<TradeData>() {
            @Override
            public int compare(TradeData t1, TradeData t2) {
                // Trade date and time are joined with ":" and parsed; a ParseException leaves any
                // value not yet parsed at 0.
                long long1 = 0;
                long long2 = 0;
                try {
                    long1 = DataFormatUtils.parseTimestamp(t1.tradeDate + ":" + t1.tradeTime);
                    long2 = DataFormatUtils.parseTimestamp(t2.tradeDate + ":" + t2.tradeTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Sorts in descending order, newest trade first: t1 at 10:00 and t2 at 10:05 gives
                // 1, placing t2 before t1.
                return (long1 < long2) ? 1 : ((long1 == long2) ? 0 : -1);
            }
        });
        // Goes through the base setDataList, which may defer layout while the list scrolls.
        setDataList(newList);
    }

    private void updateView(TextView textView, int index, TradeData data) {
        switch (index) {
            case 1://买卖方向
                // Direction text and short offset flag text are joined, and the same joined text
                // picks the color.
                textView.setText(TradeFormatter.directionText(data.direction) + TradeFormatter.offsetFlagShortText(data.offsetFlag));
                textView.setTextColor(TradeViewUtils.directionColor(getContext(), TradeFormatter.directionText(data.direction)
                        + TradeFormatter.offsetFlagShortText(data.offsetFlag)));
                break;
            case 2://成交价格
                TradingAccountInfo account = CtpTradeHelper.getPanelInfo(data.instrumentId, getContext());
                // The price is formatted with the contract's own price precision from the panel
                // info.
                textView.setText(DataFormatUtils.formatDecimals(data.price, account.getPricePrecision()));
                break;
            case 3://成交数量
                textView.setText(String.valueOf(data.volume));
                break;
            case 4://成交时间
                textView.setText(data.tradeTime);
                break;
            default:
                break;
        }
    }

}
