/*
 * Shows the account's futures positions as a list with one summary row, live-quote columns and a
 * reverse-position action. Position lists arrive through getInvestorPosition, which drops markets
 * that CtpTradeHelper.isTradablePanelType accepts, appends a total row and stores the result in
 * models. It then requests quotes for every row's code and caches them in hqdata, so the
 * price-based columns fill in on the next bind. Expanding a row offers a quote screen and a
 * reverse action: it first closes the position with up to two limit orders and then opens the
 * opposite side. A receiver registered in onStart and removed in closeroadcast handles refresh,
 * empty-state, collapse and panel-show broadcasts.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.gooao.app.android.R;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.ctptrade.tradingpanel.model.CtpOrderModel;
import com.velrodor.ctptrade.tradingpanel.model.CtpTradePanelPositionModel;
import com.velrodor.ctptrade.utils.CtpTradeHelper;
import com.velrodor.ctptrade.utils.CtpTradeListUtils;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.ctptrade.utils.StringUtils;
import com.velrodor.ctptrade.utils.TradeViewUtils;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.TradeApi;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPDirectionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOffsetFlagType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderPriceType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPPosiDirectionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPTimeConditionType;
import com.velrodor.sdk.ctptrade.data.RspUserLoginData;
import com.velrodor.sdk.ctptrade.data.UPCTPTradeSimpleOrder;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * List fragment whose rows are CtpTradePanelPositionModel objects. It also listens for clicks on
 * the two buttons of the expanded row.
 */
public class CtpTradePositionFragment extends CtpTradeFixedBaseFragment<CtpTradePanelPositionModel> implements View.OnClickListener {
    /**
     * Time of the last isFastClick call, in milliseconds since the epoch; every call overwrites
     * it, whether or not that call was allowed.
     */
    private long lastClickTime;// 上次点击的时间
    /**
     * Rows last bound to the list, with the total row always as the last element; the binding and
     * click code uses index models.size()-1 to find it. It is set to null on logout.
     */
    private  List<CtpTradePanelPositionModel> models;
    /**
     * Quote client created in initView and reused for every quote request in getStockHqData.
     */
    private  MarketClient mMonitor;
    /**
     * Written only by calculation: the sum of floating profit over all rows that have a quoted
     * price.
     */
    public double mCCYK;
    /**
     * These four pixel sizes are read from dimension resources in initView.
     */
    protected int mLargerTextSize;
    protected int mMiddleTextSize;
    protected int mSmallerTextSize;
    protected int minTextSize;
    /**
     * Minimum gap in milliseconds between two isFastClick calls for the second one to count as
     * allowed.
     */
    private final int MIN_CLICK_DELAY_TIME = 1000;
    private boolean isFitstLoad=true;
    /**
     * Created and registered at most once by registerReceiver; closeroadcast unregisters it and
     * sets it back to null.
     */
    private BroadcastReceiver mReceiverss;
    /**
     * True until the first position list or positionStartAction broadcast arrives; whichever comes
     * first decides whether the loading view or the empty view is shown first.
     */
    boolean isFirst=true;
    /**
     * Keyed by contract code. Entries are only added or replaced, so a code keeps its last quote
     * until a newer one for that code arrives.
     */
    private HashMap<String, UPMarketData> hqdata = new HashMap<>(); // 缓存上次获取的行情数据

    /**
     * Collapses the expanded row, if there is one. onStart and the panel-show broadcast both call
     * it.
     */
    public void closeExpand(){
        if (!isAdded()) return;
        if(mListView!=null&&mListView.getExpandData()!=null){
            mListView.setExpandItem(-1, null);
        }
    }
    @Override
    public void closeroadcast() {
        super.closeroadcast();
        if (mReceiverss != null) {
            // Resetting the field to null lets a later onStart register a fresh receiver and keeps
            // a second call from unregistering again.
            getContext().unregisterReceiver(mReceiverss);
            mReceiverss = null;
        }
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        if (!isAdded()) return;
        refresh();
    }

    /**
     * Reload is asked for by broadcast, not by a direct call. The "content" extra carries this
     * context's toString so a listener can tell which screen asked.
     */
    public void refresh(){
        if (!isAdded()) return;
        Intent intent = new Intent(CtpTradeUtils.tradeListRefreshAction);
        intent.putExtra("content", getContext().toString());
        getContext().sendBroadcast(intent);
    }

    @Override
    public void InverstorPositionLoad(boolean islogin) {
        super.InverstorPositionLoad(islogin);
        if (!isAdded()) return;
        // The loading view is shown only when the call reports no login; the logged-in case is
        // left to the base class.
        if (!islogin){
            showLoadingView();
        }
    }

    @Override
    public void getInvestorPosition(List<CtpTradePanelPositionModel> model) {
        super.getInvestorPosition(model);
        // Only the first delivery shows the loading view; later deliveries replace the content
        // directly.
        if (isFirst){
            showLoadingView();
            isFirst=false;
        }
        // An empty list clears the cached rows and the adapter, then shows the empty text.
        if (model.size()==0){
            if (models!=null&&models.size()!=0){
                models.clear();
            }
            mListView.setData(null);
            showEmptyView(getResources().getString(R.string.up_ctp_trade_l2_empty_text));
        }else {
            // Keeps only rows whose market id isTradablePanelType rejects; the others belong
            // elsewhere.
            List<CtpTradePanelPositionModel> position=new ArrayList<>();
            for (int i = 0; i <model.size() ; i++) {
                if (!CtpTradeHelper.isTradablePanelType(model.get(i).getMarketId())){
                    position.add(model.get(i));
                }
            }
            // If every row was filtered out, the result is the same empty state as an empty input.
            if (position.size()==0){
                if (models!=null&&models.size()!=0){
                    models.clear();
                }
                mListView.setData(null);
                showEmptyView(getResources().getString(R.string.up_ctp_trade_l2_empty_text));
            }else {
                isFitstLoad=true;
                addTotalData(position);
            }
        }

    }


    @Override
    public void startRefreshData(int userType) {

    }

    @Override
    public void stopRefreshData() {

    }

    @Override
    public void sortData(List<CtpTradePanelPositionModel> data, int titleIndex, int order) {

    }




    /**
     * Builds the bound list as the input rows plus one total row. For example, two rows with
     * position 3 and 2 and available 1 and 2 give cjbls 3 and cjhys 5, so the total text is "3/5"
     * and the name ends in "(2)". Margin and close profit are summed into the total as doubles.
     */
    private void addTotalData(List<CtpTradePanelPositionModel> model){
        CtpTradePanelPositionModel ctpTradePanelPositionModel=new CtpTradePanelPositionModel();
        List<CtpTradePanelPositionModel> list =new ArrayList<>();
        ctpTradePanelPositionModel.setTotalName("总计("+model.size()+")");
        list.addAll(model);
        double dsprs=0,zclrs=0;
        int cjbls=0,cjhys=0;
        for (int i = 0; i <model.size() ; i++) {
                cjhys+= model.get(i).getPosition();
                cjbls+= model.get(i).getAvailablePosition();
                dsprs+=model.get(i).getMargin();
                zclrs+=model.get(i).getCloseProfit();
        }
        ctpTradePanelPositionModel.setTotal(true);
        ctpTradePanelPositionModel.setTotalCloseProfit(zclrs);
        ctpTradePanelPositionModel.setTotalMargin(dsprs);
        ctpTradePanelPositionModel.setTotalPositionText(cjbls+"/"+cjhys);
        // The total row goes last on purpose, because binding and item clicks identify it by the
        // last index.
        list.add(ctpTradePanelPositionModel);
        this.models=list;
        setDataList(list);
        // Quotes are requested for every row in the list, the total row included, with whatever
        // market id and code that row holds.
        getStockHqData(list);
    }

    @Override
    public List<Integer> getListTitles() {

        // Index 0 is the fixed name column, index 1 the long/short marker, and indexes 2 and up
        // are the text columns handled by updateView.
        return CtpTradeListUtils.getLongShortPositionColumns();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        onCreateTitleView(R.id.up_trade_panel_contract_name);
        mMonitor = new MarketClient(getContext());
        mLargerTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_defult_text_size);
        mSmallerTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_smaller_text_size);
        mMiddleTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_middle_text_size);
        minTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_item_margin);
    }


    @Override
    public void loginOut() {
        super.loginOut();
        if (!isAdded()) return;
        setDataList(null);
        models=null;
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int titleResId) {
        // Column widths are fractions of the screen width, with 0.25 as the default. For example,
        // on a 1080 px screen the contract-name column gets 0.3 × 1080 = 324 px and the long/short
        // column 162 px.
        float ratio = 0.25f;
        if (titleResId == R.id.up_trade_panel_contract_name) {
            ratio = 0.3f;
        } else if (titleResId == R.id.up_ctptrade_panel_long_and_short) {
            ratio = 0.15f;
        }else if (titleResId == R.id.up_ctptrade_panel_ccjj_text) {
            ratio = 0.25f;
        }else if (titleResId == R.id.up_ctptrade_panel_yljc_text) {
            ratio = 0.25f;
        }
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * ratio), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateFixedView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_fixed_column_name_view, parent, false);
        // The fixed view takes the width of the first title, which is the contract-name column.
        view.setLayoutParams(getTitleLayoutParams(mListTitles.get(0)));
        return view;
    }

    @Override
    public View onCreateExpandView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_list_change_expand_item, parent, false);
        // 点击行情
        view.findViewById(R.id.up_ctp_trade_list_change_expand_hq).setOnClickListener(this);
        // 点击反手
        view.findViewById(R.id.up_ctp_trade_list_change_expand_fs).setOnClickListener(this);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A refresh is sent only when the view is being rebuilt, meaning the root view already
        // exists, and at least a second has passed since the last isFastClick call.
        if(mRootView != null && isAdded() && isFastClick()) {
            refresh();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public boolean isFastClick() {
        // Returns true when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call.
        // For example, calls at 5000 and 5600 ms give true and then false. The clock is still
        // moved to 5600, so the next call is allowed only from 6600.
        long currentClickTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (currentClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            isAllowClick = true;
        } else {
            isAllowClick = false;
        }
        lastClickTime = currentClickTime;
        return isAllowClick;
    }
    @Override
    public View onCreateOtherView(Context context) {
        // Builds the scrolling part of a row from columns 1 to count-1. Each child is tagged with
        // its title id, so the binding code can find it with findViewWithTag.
        LinearLayout linear = new LinearLayout(context);
        linear.setOrientation(LinearLayout.HORIZONTAL);
        linear.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        List<Integer> titles = getListTitles();
        int count = titles.size();
        for (int i = 1; i < count; i++) {
            View v;
            // The long/short column uses a layout that holds the two direction markers. Every
            // other column uses a layout that onBindOtherView casts to TextView.
            if(titles.get(i)==R.id.up_ctptrade_panel_long_and_short){
                v = LayoutInflater.from(context).inflate(R.layout.up_ctp_trade_panel_dk_layout, linear, false);
            }else {
                v = LayoutInflater.from(context).inflate(R.layout.up_ctp_trade_fixed_base_content_view, linear, false);
            }

            v.setTag(titles.get(i));
            linear.addView(v, getTitleLayoutParams(titles.get(i)));
        }
        return linear;
    }

    @Override
    public void onBindFixedView(View itemView, CtpTradePanelPositionModel data, int position) {

        TextView itemNameView = itemView.findViewById(R.id.up_market_name);
        // The last position is the total row, drawn in the default text colour at the larger size
        // with its summary name.
        if (position==models.size()-1){
            itemNameView.setTextColor(getResources().getColor(R.color.up_common_defult_text_color));
            itemNameView.setText(data.getTotalName());
            itemNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_ctp_trade_panel_hq_big_text));
        }else {
            itemNameView.setText(StringUtils.valueOrDash(data.getName()));
            // -1 is the colour int 0xFFFFFFFF, which is opaque white.
            itemNameView.setTextColor(-1);
            TradeViewUtils.setColumnTextSizeByLength(itemNameView,getContext());
        }



    }

    @Override
    public void onBindOtherView(View itemView, CtpTradePanelPositionModel data, int position) {
        int count = getListTitles().size();
        for (int i = 1; i < count; i++) {
            // Column 1 shows only the marker for the row's direction, and the total row hides both
            // markers.
            if(i==1){
                if (position!=models.size()-1){
                    View view= itemView.findViewWithTag(getListTitles().get(i));
                    UPCTPTradeConstant.UPCTPPosiDirectionType p= data.getPosiDirection();
                    if (p==UPCTPTradeConstant.UPCTPPosiDirectionType.Long){
                        view.findViewById(R.id.up_ctp_trade_duo).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.up_ctp_trade_kong).setVisibility(View.GONE);
                    }else  if (p==UPCTPTradeConstant.UPCTPPosiDirectionType.Short){
                        view.findViewById(R.id.up_ctp_trade_duo).setVisibility(View.GONE);
                        view.findViewById(R.id.up_ctp_trade_kong).setVisibility(View.VISIBLE);
                    }
                }else {
                    View view= itemView.findViewWithTag(getListTitles().get(i));
                    view.findViewById(R.id.up_ctp_trade_duo).setVisibility(View.GONE);
                    view.findViewById(R.id.up_ctp_trade_kong).setVisibility(View.GONE);
                }
            }else {
                TextView view = (TextView) itemView.findViewWithTag(getListTitles().get(i));
                // A null row shows "--" in the primary text colour and skips updateView for that
                // column.
                if (data == null) {
                    view.setText("--");
                    view.setTextColor(getResources().getColor(R.color.up_common_text_primary_color));
                    continue;
                }
                updateView(view, i, data);
            }

        }
    }

    // column: index of the column in the title list
    @SuppressLint("SetTextI18n")
    private void updateView(TextView view, int column, CtpTradePanelPositionModel data) {
        // Quotes are looked up by contract code in hqdata, as filled in getStockHqData. Rows whose
        // code has no cached quote show "--" in the price-based columns.
        UPMarketData mm = getMarketData(data.getCode());
        // Handles columns 2 to 7; any other index leaves the view as it is.
        switch (column) {
            case 2:
                // Ordinary rows show their own position text, and the total row shows the
                // available/total text built in addTotalData.
                if (!data.isTotal()){
                    view.setText(StringUtils.valueOrDash(data.getPositionText()));
                    view.setTextColor(-1);
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_ctp_trade_base_primary_text_size));
                }else {
                    view.setTextColor(getResources().getColor(R.color.up_common_defult_text_color));
                    view.setText(data.getTotalPositionText());
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_ctp_trade_panel_hq_big_text));
                }
                break;
            case 3:
                if (data.isTotal()){
                    view.setText("");
                }else {
                    if (mm==null){
                        view.setText("--");
                        view.setTextColor(-1);
                    }else {
                        if (NumberComparator.isEmptyValues(data.getPositionCost())) {
                            view.setText("--");
                        } else {
                            // Average entry price per unit is position cost divided by lot size
                            // times volume. For example, cost 180000, lot size 10 and 10 lots give
                            // 180000 / (10 × 10) = 1800.
                            double dd= data.getPositionCost()/(mm.lotSize*data.getPosition());
                            view.setText(TradeViewUtils.formatNumberWithSign(dd, mm.type, false));
                        }
                    }
                }
                break;
            case 4:
                if (!data.isTotal()){
                    if (mm==null){
                        view.setText("--");
                        view.setTextColor(-1);
                    }else {
                        double spj=data.getPositionCost()/(mm.lotSize*data.getPosition());
                        // Floating profit is the price move times volume times lot size, with the
                        // sign turned for shorts. For example, entry 1800, last 1810, 10 lots and
                        // lot size 10 give +1000 long and -1000 short.
                        double dd=(data.getPosiDirection()==UPCTPTradeConstant.UPCTPPosiDirectionType.Long)?(mm.price- spj)*data.getPosition()*mm.lotSize:(spj- mm.price)*data.getPosition()*mm.lotSize;
                        view.setText(TradeViewUtils.formatPercentText(dd, true));
                        // percentColor picks the text colour from the sign of the value.
                        view.setTextColor(TradeViewUtils.percentColor(getContext(), dd));
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_ctp_trade_base_primary_text_size));
                    }
                }else {
                    view.setText("");
                }
                break;
            case 5:
                if (data.isTotal()){
                    view.setText("");
                }else {
                    // Without a quote this column shows "--"; with a quote but an empty position
                    // cost it also shows "--".
                    if (mm!=null){

                        if (NumberComparator.isEmptyValues(data.getPositionCost())){
                            view.setText("--");
                            view.setTextColor(-1);
                        }else {
                            double spj=data.getPositionCost()/(mm.lotSize*data.getPosition());
                            // This is the price difference per unit, turned for short positions as in
                            // column 4, not scaled by volume. Its sign sets the colour through percentColor.
                            double dd=(data.getPosiDirection()==UPCTPTradeConstant.UPCTPPosiDirectionType.Long)?(mm.price- spj):(spj- mm.price);
                            view.setText(TradeViewUtils.formatNumber(dd, mm.type));
                            view.setTextColor(TradeViewUtils.percentColor(getContext(), dd));
                        }
                    }else {
                        view.setText("--");
                        view.setTextColor(-1);
                    }
                }
                break;
            case 6:
                if (data.isTotal()){
                    view.setText("");
                }else {
                    if (mm!=null){
                        // The entry price here is worked out the same way as in columns 3 to 5,
                        // from position cost, lot size and volume.
                        double spj=data.getPositionCost()/(mm.lotSize*data.getPosition());
                        // This is the fractional return relative to the entry price, turned for short
                        // positions. Example: long, entry 1800, last 1810 gives 10/1800 ≈ 0.0056.
                        double dd=((data.getPosiDirection()==UPCTPTradeConstant.UPCTPPosiDirectionType.Long)?(mm.price- spj):(spj- mm.price))/spj;
                        view.setText(TradeViewUtils.formatPercent(dd));
                        view.setTextColor(TradeViewUtils.percentColor(getContext(), dd));
                        // The text size is set from the length of the formatted percentage.
                        TradeViewUtils.setColumnTextSizeByLength(view,getContext());
                    }else {
                        view.setText("--");
                        view.setTextColor(-1);
                    }
                }
                break;
            case 7:

                if (!data.isTotal()){
                    // Realised close profit, signed and shown with two decimals; the total row
                    // shows the sum built in addTotalData.
                    view.setText(NumberFormatter.formatSigned(data.getCloseProfit(), 2, true));
                    view.setTextColor(-1);
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_ctp_trade_base_primary_text_size));
                }else {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.up_ctp_trade_panel_hq_big_text));
                    view.setText(NumberFormatter.formatSigned(data.getTotalCloseProfit(), 2, true));
                    view.setTextColor(getResources().getColor(R.color.up_common_defult_text_color));
                }
                break;
        }
    }


    @Override
    public void onItemClick(List<CtpTradePanelPositionModel> data, int pos) {
        super.onItemClick(data, pos);
        if(pos==models.size()-1){
            return;
        }
        if (mListView.getExpandPosition() == pos) {
            mListView.setExpandItem(-1, null);
        } else {
            mListView.setExpandItem(pos, data.get(pos));
            int orientation = data.get(pos).getPosiDirection() == UPCTPTradeConstant.UPCTPPosiDirectionType.Long ? 0 : 1;
            CtpTradeUtils.sendPositionBroadcast(getContext(),data.get(pos).getMarketId(),data.get(pos).getCode(),
                    data.get(pos).getName(),orientation,data.get(pos));
        }

    }

    @Override
    public boolean isExpandDataChanged(CtpTradePanelPositionModel oldData, CtpTradePanelPositionModel newData) {
        // Returning false means a data update is never treated as a change to the expanded row.
        return false;
    }

    //行情返回
    private void getStockHqData(List<CtpTradePanelPositionModel> tradablePanelInfo) {
        // Market ids and codes are collected in parallel, so index i of both lists describes the
        // same row.
        List<Integer> marketIds = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        MarketParams params = new MarketParams();
        if (tradablePanelInfo!=null){
            for (int i = 0; i < tradablePanelInfo.size(); i++) {
                marketIds.add(tradablePanelInfo.get(i).getMarketId());
                codes.add(tradablePanelInfo.get(i).getCode());
            }
        }
        params.addCodes(marketIds,codes);
        // When no client exists, one is created and this pass sends no request.
        if(mMonitor == null) {
            mMonitor = new MarketClient(getContext());
        } else {
            mMonitor.requestKline(0, params, new MarketDataCallback(){
                @Override
                public void onResult(MarketResult result) {
                    // An empty result leaves the cached quotes untouched. A non-empty one
                    // overwrites entries by code and rebinds the list so the quote-derived columns
                    // refresh.
                    if (result.getMarketData().size()==0){
                        return;
                    }
                    // The callback arrives after the request, so the fragment may have been
                    // detached in between; it returns before touching views or resources.
                    if (!isAdded())return;
                    List<UPMarketData> item = result.getMarketData();
                    for(int i = 0; i < item.size(); i++) {
                        UPMarketData temp = (UPMarketData)item.get(i);
                        // Quotes are stored by their own code field, which is the key updateView
                        // and backHand look them up with.
                        hqdata.put(temp.code,temp);
                    }
                    if (models!=null){
                        // Rebinding the stored rows redraws the quote-based columns with the new
                        // prices.
                        setDataList(models);
                    }

                }
            });
        }
    }

    /**
     * Looks up the cached quote for a contract code and returns null for a null code or a code
     * that has no entry.
     */
    public UPMarketData getMarketData(String exchangeCode) {
        if(exchangeCode != null) {
            if(hqdata == null && hqdata.size() == 0) {
                return null;
            }
            return hqdata.get(exchangeCode);
        }
        return null;
    }

    //算出总盈亏
    private void calculation(){
        // Sums floating profit over models with the same formula as column 4, starting from zero
        // on every call.
        mCCYK=0;
        for (int i = 0; i < models.size(); i++) {
            if (hqdata!=null&&hqdata.size()!=0){
                UPMarketData mm= hqdata.get(models.get(i).getCode());
                // Rows with no quote, or with a quoted price of 0, add nothing to the sum.
                if (mm!=null&&mm.price!=0){
                    double spj=models.get(i).getPositionCost()/(mm.lotSize*models.get(i).getPosition());
                    mCCYK+=(models.get(i).getPosiDirection()==UPCTPTradeConstant.UPCTPPosiDirectionType.Long)?((mm.price- spj)*models.get(i).getPosition()*mm.lotSize):((spj- mm.price)*models.get(i).getPosition()*mm.lotSize);
                }
            }
        }
    }

    @Override
    public void onStart() {
        // The receiver is registered on every start, and any row left expanded is collapsed.
        super.onStart();
        registerReceiver();
        closeExpand();

    }
    private void registerReceiver() {
        // The null check keeps repeated onStart calls from registering a second receiver.
        if (mReceiverss == null) {
            mReceiverss = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if(isAdded()) {
                        // Of these refresh broadcasts, only those whose "refresh" extra is 0 or
                        // missing are acted on.
                        if (intent.getAction().equals(CtpTradeUtils.tradeListRefreshAction2)) {
                            if (intent.getIntExtra("refresh", 0) == 0) {
                                // Only a broadcast whose content matches this fragment's context
                                // string leads to a refresh.
                                if (intent.getStringExtra("content").equals(getContext().toString())) {
                                    refresh();
                                }
                            }
                        } else if (intent.getAction().equals(CtpTradeUtils.positionStartAction)) {
                            // If positions have not arrived yet, the start signal shows the empty
                            // view, and isFirst is cleared so getInvestorPosition will not show
                            // the loading view later.
                            if (isFirst) {
                                showEmptyView(getResources().getString(R.string.up_ctp_trade_l2_empty_text));
                                isFirst = false;
                            }
                        } else if (intent.getAction().equals(CtpTradeUtils.closeExpandAction)) {
                            if (mListView != null && mListView.getExpandData() != null) {
                                mListView.setExpandItem(-1, null);
                            }
                        } else if (intent.getAction().equals(CtpTradeUtils.panelShowAction)) {
                            // A missing "isshow" extra counts as shown, which collapses the
                            // expanded row.
                            boolean isShow = intent.getBooleanExtra("isshow", true);
                            if (isShow) {
                                closeExpand();
                            }
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            //监听成交撤单状态
            filter.addAction("UP_CTP_ACTION_RTNORDER");
            filter.addAction(CtpTradeUtils.tradeListRefreshAction2);
            filter.addAction(CtpTradeUtils.positionStartAction);
            filter.addAction(CtpTradeUtils.closeExpandAction);
            filter.addAction(CtpTradeUtils.panelShowAction);
            // This registration must be matched by closeroadcast, which unregisters the receiver
            // from the same context.
            getContext().registerReceiver(mReceiverss, filter);
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons act on the currently expanded row and do nothing when no row is expanded.
        if(v.getId()==R.id.up_ctp_trade_list_change_expand_hq){
            if (getExpandPositionData()==null){
                return;
            }
            UPRouter.openStock(getContext(),  getExpandPositionData().getMarketId(), getExpandPositionData().getCode());
        }else if(v.getId()==R.id.up_ctp_trade_list_change_expand_fs){
            CtpTradePanelPositionModel position= getExpandPositionData();
            if (position==null){
                return;
            }
            // A row with no available volume cannot be reversed, so a message is shown instead of
            // the dialog.
            if (position.getAvailablePosition()==0){
                showToast(getResources().getString(R.string.up_ctp_trade_panel_insufficient_backhands));
                return;
            }
            View vvv= View.inflate(getContext(), R.layout.up_ctp_trade_position_fs_dialog,null);
            TextView markcode=vvv.findViewById(R.id.up_ctp_trade_position_instrumentid);
            TextView markqty=vvv.findViewById(R.id.up_ctp_trade_position_ss);
            // The dialog shows the available volume followed by the lot unit, which is the volume
            // the reverse will close and then reopen.
            markqty.setText(position.getAvailablePosition()+"手");
            markcode.setText(position.getName());
            MessageDialog dialog = new MessageDialog(getContext());
            dialog.setContentView(vvv);
            dialog.setNegativeButton(getResources().getString(R.string.up_ctptrade_cancel_text), null);
            dialog.setPositiveButton(getResources().getString(R.string.up_ctp_trade_panel_confirm_fs), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is collapsed before the orders go out, so the expanded view does not
                    // keep a row whose volume is about to change.
                    mListView.setExpandItem(-1, null);
                    backHand(position);
                }
            });
            dialog.show();
        }
    }
    private void backHand(CtpTradePanelPositionModel data){
        // Builds an order template from the panel's account info and the row's cached quote, then
        // hands it to submitData.
        TradingAccountInfo info= CtpTradeHelper.getPanelInfo(data.getPanelId(),getContext());
        // A blank account id ends the reverse silently, without a message.
        if (StringUtils.isBlank(info.getAccountId()))return;
        UPMarketData mm = getMarketData(data.getCode());
        if (mm == null) {
            showToast(getResources().getString(R.string.up_ctp_trade_panel_position_hq_waiting));
            return;
        }else {
            UPMarketData.KlineData klineData= mm.detail;
            // The quote must have non-empty detail arrays, because the order price is taken from
            // their first element.
            if (klineData==null||klineData.volumeArray.length==0||klineData.priceArray.length==0){
                showToast(getResources().getString(R.string.up_ctp_trade_panel_position_hq_waiting));
                return;
            }
            double price;
            UPCTPTradeConstant.UPCTPDirectionType dir;
            // A short position is reversed by buying at volumeArray[0]; a long one by selling at
            // priceArray[0].
            if (data.getPosiDirection()==UPCTPTradeConstant.UPCTPPosiDirectionType.Short){
                price=mm.detail.volumeArray[0];
                dir=UPCTPTradeConstant.UPCTPDirectionType.Buy;
            }else {
                price=mm.detail.priceArray[0];
                dir=UPCTPTradeConstant.UPCTPDirectionType.Sell;
            }
            RspUserLoginData sessionInfo = TradeApi.getSessionInfo(getContext(), CtpTradeUtils.tradeType);
            String orderRemark = sessionInfo.frontId + " " + sessionInfo.sessionId + " " + CtpTradeUtils.nextSequence(false);
            CtpOrderModel info2 = new CtpOrderModel();
            info2.setLegacyVolume(1);
            info2.setPrice(price);
            info2.setLegacyRemark(data.getPanelId());
            info2.setRemark(data.getInstrumentId());
            info2.setContractCode(CtpTradeUtils.getExchangeCode(info.getExchange()));
            info2.setDirection(dir);
            // The template is marked Open, while submitData picks its own close flags and
            // openPosition sets Open itself.
            info2.setOffsetFlag(UPCTPTradeConstant.UPCTPOffsetFlagType.Open);
            // The reopen volume equals the available volume that is being closed.
            info2.setVolume(data.getAvailablePosition());
            info2.setOrderPriceType(UPCTPTradeConstant.UPCTPOrderPriceType.LimitPrice);
            info2.setTimeCondition(UPCTPTradeConstant.UPCTPTimeConditionType.GFD);
            info2.setLegacyVolume(info.getVolume());
            submitData(info2,orderRemark,data);
        }
    }


    /**
     * 买卖
     *
     * @param data 数据
     */
    private void submitData(CtpOrderModel data, String remark,CtpTradePanelPositionModel mm) {

        // Splits the close of the row's available volume into a yesterday part (flag) and a today
        // part (flag2), each placed as its own limit order.
        UPCTPTradeConstant.UPCTPOffsetFlagType flag;
        UPCTPTradeConstant.UPCTPOffsetFlagType flag2;

        //判断平今平昨
        if (data.getContractCode().equals("SHFE")) {
            flag = UPCTPTradeConstant.UPCTPOffsetFlagType.Close;
            flag2 = UPCTPTradeConstant.UPCTPOffsetFlagType.CloseToday;
        } else {
            flag = UPCTPTradeConstant.UPCTPOffsetFlagType.Close;
            flag2 = flag;
        }

        // Yesterday's volume is closed first. If there is no today part, this order's acceptance
        // triggers the opposite open.
        if (mm.getYesterdayPosition()>0){
            TradeApi.insertLimitOrder(getContext(), CtpTradeUtils.tradeType, CtpTradeUtils.tradePort, CtpTradeUtils.nextSequence(false), TradeApi.getTradeServer(getContext(),
                    CtpTradeUtils.tradeType), mm.getInstrumentId(), data.getContractCode(), data.getPrice(), data.getDirection(), flag, mm.getYesterdayPosition(), data.getOrderPriceType(), data.getTimeCondition(), new ResponseCallback<UPCTPTradeSimpleOrder>() {
                @Override
                public void onResponse(Response<UPCTPTradeSimpleOrder> response) {
                    if (response.isErrorFree()) {
                        if (response.isStatusOk()) {
                            showCtpTopToast(getResources().getString(R.string.up_ctp_trade_delegation_has_been_submitted));
                            // For example, available 3 and yesterday 3 leave a today part of 0, so
                            // the reopen hangs off this order.
                            if ((mm.getAvailablePosition()-mm.getYesterdayPosition())==0){
                                openPosition(data);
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
        // The today part is available minus yesterday. For example, available 5 and yesterday 3
        // send 3 lots and 2 lots, and only the second order's success triggers the reopen.
        if ((mm.getAvailablePosition()-mm.getYesterdayPosition())>0){
            TradeApi.insertLimitOrder(getContext(), CtpTradeUtils.tradeType, CtpTradeUtils.tradePort, CtpTradeUtils.nextSequence(false), TradeApi.getTradeServer(getContext(), CtpTradeUtils.tradeType), mm.getInstrumentId(), data.getContractCode(), data.getPrice(), data.getDirection()
                    , flag2, (mm.getAvailablePosition()-mm.getYesterdayPosition()), data.getOrderPriceType(), data.getTimeCondition(), new ResponseCallback<UPCTPTradeSimpleOrder>() {
                        @Override
                        public void onResponse(Response<UPCTPTradeSimpleOrder> response) {
                            if (response.isErrorFree()) {
                                if (response.isStatusOk()) {
                                            showCtpTopToast(getResources().getString(R.string.up_ctp_trade_delegation_has_been_submitted));
                                    // The reopen follows a successful submission response, not a
                                    // confirmed fill of the close.
                                    openPosition(data);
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
     * Opens the opposite side using the instrument id stored in the template's remark, the
     * template's price and the template's volume. Failures only show a message.
     */
    public void openPosition(CtpOrderModel data){

        TradeApi.insertLimitOrder(getContext(), CtpTradeUtils.tradeType, CtpTradeUtils.tradePort, CtpTradeUtils.nextSequence(false), TradeApi.getTradeServer(getContext(), CtpTradeUtils.tradeType), data.getRemark(), data.getContractCode(), data.getPrice(), data.getDirection(), UPCTPTradeConstant.UPCTPOffsetFlagType.Open, data.getVolume(), data.getOrderPriceType(), data.getTimeCondition(), new ResponseCallback<UPCTPTradeSimpleOrder>() {
            @Override
            public void onResponse(Response<UPCTPTradeSimpleOrder> response) {
                if (response.isErrorFree()) {
                    if (!response.isStatusOk()) {
                        showToast(response.getMessage());
                    }
                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }








    private CtpTradePanelPositionModel getExpandPositionData() {
        // Returns the data of the expanded row, or null when no row is expanded.
        CtpTradePanelPositionModel expandData = mListView.getExpandData();
        if (expandData == null) {
            return null;
        }
        return expandData;
    }
}
