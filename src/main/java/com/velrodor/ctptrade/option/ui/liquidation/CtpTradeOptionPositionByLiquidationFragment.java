/*
 * Lists option positions with live quotes and offers a one-step reversal: close a position and
 * open the same volume in the opposite direction. Positions are queried through a blocking loader
 * and TradeApi, turned into row models on a worker thread, filtered in addTotalData and bound to
 * the sticky list. Quotes for those codes are then fetched into hqdata and the list is bound
 * again, so the cost and profit columns can be computed. A broadcast receiver, registered in
 * onStart and removed in closeroadcast, drives refreshes, the empty view and collapsing the
 * expanded row. The reversal runs from onClick through backHand and submitData to openPosition,
 * and the opening order is sent only from a successful closing response.
 */
package com.velrodor.ctptrade.option.ui.liquidation;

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
import com.velrodor.ctptrade.R;
import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.option.model.PlCalcReauestBean;
import com.velrodor.ctptrade.option.utils.CtpTradeOptionState;
import com.velrodor.ctptrade.tradingpanel.TradingAccountInfo;
import com.velrodor.ctptrade.tradingpanel.model.CtpOrderModel;
import com.velrodor.ctptrade.tradingpanel.model.CtpTradePanelPositionModel;
import com.velrodor.ctptrade.utils.CtpTradeHelper;
import com.velrodor.ctptrade.utils.CtpTradeListUtils;
import com.velrodor.ctptrade.utils.CtpTradeThreadUtils;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.ctptrade.utils.StringUtils;
import com.velrodor.ctptrade.utils.TradeViewUtils;
import com.velrodor.ctptrade.view.CtpTradeFixedStickyFixedBaseFragment;
import com.velrodor.common.analytics.Analytics;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.TradeApi;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;
import com.velrodor.sdk.ctptrade.data.InvestorPositionData;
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

public class CtpTradeOptionPositionByLiquidationFragment extends CtpTradeFixedStickyFixedBaseFragment<CtpTradePanelPositionModel> implements View.OnClickListener {

    /**
     * Receiver built once by registerReceiver. It is set back to null in closeroadcast so the next
     * onStart can register a fresh one.
     */
    private BroadcastReceiver mReceiverss;
    /**
     * Quote client. It is created in initView and used by getStockHqData to request quotes for
     * every listed code.
     */
    private MarketClient mMonitor;
    /**
     * Quotes keyed by code, as the fill-in code looks them up.
     */
    private  HashMap<String, UPMarketData> hqdata = new HashMap<>();
    /**
     * Filtered positions currently shown, as set by addTotalData. Their count also marks the total
     * row, because a bind position equal to models.size() is treated as that row.
     */
    private List<CtpTradePanelPositionModel> models;
    /**
     * Copied from the "type" argument in initView. A value of 1 keeps only watchlist codes in
     * addTotalData and enables getPlCalc.
     */
    private int type_zzs;
    private boolean isFitstLoad = true;
     /**
      * Shared by getInvestorPosition and the positionStartAction branch of the receiver. Whichever
      * runs first shows its view (loading or empty) and clears the flag, so the other does not
      * show its view.
      */
     boolean isFirst=true;
    /**
     * Time of the last isFastClick call, in milliseconds. It is updated on every call, not only on
     * the calls that return true.
     */
    private long lastClickTime;
    /**
     * Minimum gap in milliseconds that isFastClick needs before it returns true.
     */
    private final int MIN_CLICK_DELAY_TIME = 1000;
    protected int mLargerTextSize;
    protected int mSmallerTextSize;
    protected int mMiddleTextSize;
    protected int minTextSize;
    /**
     * While true, each non-empty addTotalData also triggers getPlCalc.
     */
    private boolean isFirstPlac=true;

    /**
     * Builds the fragment with its mode stored under "type". initView reads it back into type_zzs,
     * so the fragment must be created with arguments for initView to work.
     */
    public static CtpTradeOptionPositionByLiquidationFragment newInstance(int type_zs) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type_zs);
        CtpTradeOptionPositionByLiquidationFragment pagerFragment = new CtpTradeOptionPositionByLiquidationFragment();
        pagerFragment.setArguments(bundle);
        return pagerFragment;
    }

    @Override
    public void onItemClick(List<CtpTradePanelPositionModel> models, int position) {
        super.onItemClick(models, position);
    }

    @Override
    public void startRefreshData(int FIX) {

    }

    @Override
    public void stopRefreshData() {

    }

    @Override
    public boolean isExpandDataChanged(CtpTradePanelPositionModel oldModel, CtpTradePanelPositionModel newModel) {
        return false;
    }

    @Override
    public void sortData(List<CtpTradePanelPositionModel> list, int field, int sort) {

    }

    /**
     * Binds column 0, the contract name. A position equal to models.size(), one past the last
     * model, is drawn as the total row with its title and larger text. Other positions show the
     * instrument name or a dash, in white (-1), sized by text length.
     */
    @Override
    public void onBindFixedView(View itemView, CtpTradePanelPositionModel model, int position) {

        final TextView textView = (TextView) itemView.findViewById(R.id.up_market_name);
        if (position == models.size()) {
            textView.setTextColor(getResources().getColor(R.color.up_common_defult_text_color));
            textView.setText(model.getTotalTitle());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources() .getDimensionPixelSize(R.dimen.up_ctp_trade_panel_hq_big_text));
        } else {
            textView.setText(StringUtils.valueOrDash(model.getInstrumentName()));
            textView.setTextColor(-1);
            TradeViewUtils.setColumnTextSizeByLength(textView, getContext());
        }
    }

    /**
     * Binds columns 1 and up, matched to views by the title id set as each child's tag in
     * onCreateOtherView. Column 1 is a long/short marker, not text. A null model shows "--" in
     * every text column.
     */
    @Override
    public void onBindOtherView(View itemView, CtpTradePanelPositionModel model, int position) {
        int childCount = getListTitles().size();
        for (int i = 1; i < childCount; i++) {

            if (i == 1) {

                // Only Long and Short change the marker views. Any other direction leaves them as
                // they were, which on a recycled row may be the previous row's state.
                if (position != models.size()) {
                    View view = itemView.findViewWithTag(getListTitles().get(i));
                    UPCTPTradeConstant.UPCTPPosiDirectionType type=model.getPosiDirection();
                    if (type == UPCTPTradeConstant.UPCTPPosiDirectionType.Long) {
                        view.findViewById(R.id.up_ctp_trade_duo).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.up_ctp_trade_kong).setVisibility(View.GONE);
                    } else if (type == UPCTPTradeConstant.UPCTPPosiDirectionType.Short) {
                        view.findViewById(R.id.up_ctp_trade_duo).setVisibility(View.GONE);
                        view.findViewById(R.id.up_ctp_trade_kong).setVisibility(View.VISIBLE);
                    }
                } else {
                    View view = itemView.findViewWithTag(getListTitles().get(i));
                    view.findViewById(R.id.up_ctp_trade_duo).setVisibility(View.GONE);
                    view.findViewById(R.id.up_ctp_trade_kong).setVisibility(View.GONE);
                }
            } else {
                TextView textView = (TextView) itemView.findViewWithTag(getListTitles().get(i));
                if (model == null) {
                    textView.setText("--");
                    textView.setTextColor(getResources().getColor(R.color.up_common_text_primary_color));
                } else {
                    updateView(textView, i, model);
                }
            }
        }
    }

    /**
     * Fills one text column for a position. Columns 3 to 6 derive a per-unit cost cb =
     * positionCost / (lotSize * volume). Example: cost 25000, lotSize 10, volume 10 gives cb 250.
     * With a volume of zero the double division yields infinity or NaN rather than throwing.
     */
    @SuppressLint("SetTextI18n")
    private void updateView(TextView view, int listTitle, CtpTradePanelPositionModel model) {


        // Quote looked up by stock code in hqdata. It is null until getStockHqData has stored a
        // result for this code.
        UPMarketData data = getMarketData(model.getStockCode());
        switch (listTitle) {

            // Column 2, volume: the position's own volume text, or the total volume text on the
            // total row.
            case 2:
                if (!model.isTotalRow()) {
                    view.setText(StringUtils.valueOrDash(model.getVolumeText()));
                    view.setTextColor(-1);
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources() .getDimensionPixelSize(R.dimen.up_ctp_trade_base_primary_text_size));
                } else {
                    view.setTextColor(getResources().getColor(R.color.up_common_defult_text_color));
                    view.setText(model.getTotalVolumeText());
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources() .getDimensionPixelSize(R.dimen.up_ctp_trade_panel_hq_big_text));
                }
                break;

            // Column 3, per-unit cost. It shows "--" when no quote is cached or when the cost is
            // invalid by NumberComparator, and is blank on the total row.
            case 3:
                if (model.isTotalRow()) {
                    view.setText("");
                } else {
                    if (data == null) {
                        view.setText("--");
                        view.setTextColor(-1);
                    } else if (NumberComparator.isInvalid(model.getPositionCost())) {
                        view.setText("--");

                    } else {
                        // Formatted with the quote's type to pick the number format. Example:
                        // 25000 / (10 * 10) = 250.
                        double cb = model.getPositionCost() / (data.lotSize * model.getVolume());
                        view.setText(TradeViewUtils.formatNumberWithSign(cb, data.type, false));
                    }
                }
                break;
            // Column 4, position profit in money. Example: cb 250 and price 260 with volume 10 and
            // lotSize 10 gives (260 - 250) * 10 * 10 = 1000 for a long, and -1000 for a short. The
            // colour follows the sign.
            case 4:
                if (!model.isTotalRow()) {
                    if (data == null) {
                        view.setText("--");
                        view.setTextColor(-1);
                        // Returning here skips the text-size reset this case otherwise applies.
                        return;
                    }
                    double cb = model.getPositionCost() / (data.lotSize * model.getVolume());

                    double api;
                    if (model.getPosiDirection() == UPCTPTradeConstant.UPCTPPosiDirectionType.Long) {
                        api = (data.price - cb) * model.getVolume() * data.lotSize;
                    } else {
                        api = (cb - data.price) * model.getVolume() * data.lotSize;
                    }

                    view.setText(TradeViewUtils.formatPercentText(api, true));
                    view.setTextColor(TradeViewUtils.percentColor(getContext(), api));
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources() .getDimensionPixelSize(R.dimen.up_ctp_trade_base_primary_text_size));
                } else {
                    view.setText("");
                }
                break;
            // Column 5, price difference per unit, signed by direction the same way as column 4.
            // Example: price 260 against cb 250 is +10 for a long and -10 for a short.
            case 5:
                if (model.isTotalRow()) {
                    view.setText("");
                } else {
                    if (data == null) {
                        view.setText("--");
                        view.setTextColor(-1);
                    } else if (NumberComparator.isInvalid(model.getPositionCost())) {
                        view.setText("--");
                        view.setTextColor(-1);
                    } else {

                        double cb = model.getPositionCost() / (data.lotSize * model.getVolume());

                        double klgp;

                        if (model.getPosiDirection() == UPCTPTradeConstant.UPCTPPosiDirectionType.Long) {
                            klgp = (data.price - cb);

                        } else {
                            klgp = (cb - data.price);

                        }

                        view.setText(TradeViewUtils.formatNumber(klgp, data.type));
                        view.setTextColor(TradeViewUtils.percentColor(getContext(), klgp));
                    }


                }
                break;

            // Column 6, profit ratio. Unlike columns 3 and 5, it does not check for an invalid
            // position cost before dividing.
            case 6:
                if (model.isTotalRow()) {
                    view.setText("");
                } else {
                    if (data == null) {
                        view.setText("--");
                        view.setTextColor(-1);
                    } else {
                        double cb = model.getPositionCost() / (data.lotSize * model.getVolume());
                        // Profit ratio based on the per-unit cost. A price of 260 against a cost
                        // of 250 gives 0.04. For a short position the sign is reversed, as in
                        // columns 4 and 5.
                        double ykbli = (model.getPosiDirection() == UPCTPTradeConstant.UPCTPPosiDirectionType.Long ? data.price - cb : cb - data.price) / cb;
                        view.setText(TradeViewUtils.formatPercent(ykbli));
                        view.setTextColor(TradeViewUtils.percentColor(getContext(), ykbli));
                        TradeViewUtils.setColumnTextSizeByLength(view, getContext());
                    }
                }
                break;

            // Column 7, margin formatted to 2 decimals: the row's own margin, or the total margin
            // on the total row.
            case 7:
                if (!model.isTotalRow()) {
                    view.setText(NumberFormatter.formatDecimal(model.getMargin(), 2, true));
                    view.setTextColor(-1);
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources() .getDimensionPixelSize(R.dimen.up_ctp_trade_base_primary_text_size));
                } else {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources() .getDimensionPixelSize(R.dimen.up_ctp_trade_panel_hq_big_text));
                    view.setText(NumberFormatter.formatDecimal(model.getTotalMargin(), 2, true));
                    view.setTextColor(getResources().getColor(R.color.up_common_defult_text_color));
                }

                break;


            default:
                break;

        }
    }

    /**
     * Inflates the fixed name cell, sized with the width of the first title in the column list.
     */
    @Override
    public View onCreateFixedView(Context context, ViewGroup itemView) {


        final View view = LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_fixed_column_name_view, itemView, false);
        view.setLayoutParams(getTitleLayoutParams(mListTitles.get(0)));
        return view;
    }

    /**
     * Builds one horizontal row holding every column except the first. Each child is tagged with
     * its title id, and onBindOtherView finds it again by that tag. The direction column gets its
     * own layout with the two marker views.
     */
    @Override
    public View onCreateOtherView(Context context) {

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        final List<Integer> listTitles = getListTitles();

        final int childCount = listTitles.size();

        for (int i = 1; i < childCount; i++) {

            final View view;
            if (listTitles.get(i) == R.id.up_ctp_trade_opening_fx_text) {
                view = LayoutInflater.from(context).inflate(R.layout.up_ctp_trade_panel_option_fx_layout, linearLayout, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.up_ctp_trade_fixed_base_content_view, linearLayout, false);
            }
            view.setTag(listTitles.get(i));
            linearLayout.addView(view, getTitleLayoutParams(listTitles.get(i)));
        }
        return linearLayout;
    }

    /**
     * Inflates the expanded panel under a row and routes its two buttons to onClick.
     */
    @Override
    public View onCreateExpandView(Context context, ViewGroup itemView) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_list_change_expand_item, itemView, false);
        view.findViewById(R.id.up_ctp_trade_list_change_expand_hq).setOnClickListener(this);
        view.findViewById(R.id.up_ctp_trade_list_change_expand_fs).setOnClickListener(this);
        return view;
    }

    public View onCreateView(Context context, ViewGroup itemView, int layoutType) {
        return LayoutInflater.from(context).inflate(R.layout.up_ctp_trade_list_change_ratio_item, itemView, false);
    }

    /**
     * Returns the row currently expanded in the list, cast to a position model, or null when no
     * row is expanded.
     */
    private CtpTradePanelPositionModel getExpandPositionData() {
        final CtpTradePanelPositionModel expandData = (CtpTradePanelPositionModel) super.mListView.getExpandData();
        if (expandData == null) {
            return null;
        }
        return expandData;
    }

    /**
     * Handles the two expanded-panel buttons. The first opens the quote page for the expanded
     * position's market and code. The second asks for confirmation and then reverses the position.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if (id == R.id.up_ctp_trade_list_change_expand_hq ) {//按钮1

            if (getExpandPositionData() != null) {
                UPRouter.openStock(getContext(), getExpandPositionData().getMarketId(), getExpandPositionData().getStockCode());
            }

        } else if (id == R.id.up_ctp_trade_list_change_expand_fs) {//按钮2
            final CtpTradePanelPositionModel model = getExpandPositionData();
            if (model == null) {
                return;
            }
            // A position with zero total lots cannot be reversed, so a toast is shown instead of
            // the dialog.
            if (model.getTotalPosition() == 0) {
                showToast(getResources().getString(R.string.up_ctp_trade_panel_insufficient_backhands));
                return;
            }

            View contentView = View.inflate(getContext(), R.layout.up_ctp_trade_position_fs_dialog, null);


            final TextView instrumentid = (TextView) contentView.findViewById(R.id.up_ctp_trade_position_instrumentid);
            TextView countInst = (TextView) contentView.findViewById(R.id.up_ctp_trade_position_ss);
            // The dialog shows the contract name and the total lots followed by the lot unit
            // character.
            countInst.setText(model.getTotalPosition()+"手");
            instrumentid.setText(model.getInstrumentName());

            MessageDialog dialog = new MessageDialog(getContext());
            dialog.setView(contentView);
            dialog.setNegativeButton(getResources().getString(R.string.up_ctptrade_cancel_text), null);
            // On confirm, the expanded row is collapsed before the orders are sent, so the panel
            // does not stay open on a position that is about to change.
            dialog.setPositiveButton(getResources().getString(R.string.up_ctp_trade_panel_confirm_fs), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListView.setExpandItem(-1, null);
                    backHand(model);
                }
            });
            dialog.show();

        }


    }

    /**
     * Prepares the reversal order and hands it to submitData. It stops silently when the panel has
     * no account id. It stops with a "waiting for quote" toast when there is no cached quote, no
     * detail, or an empty volume or price array, because the order price is read from index 0 of
     * one of those arrays.
     */
    private void backHand(CtpTradePanelPositionModel model) {

        TradingAccountInfo panelInfo = CtpTradeHelper.getPanelInfo(model.getInstrumentId(), getContext());
        if (StringUtils.isBlank(panelInfo.getAccountId())) {
            return;
        }
        UPMarketData data = getMarketData(model.getStockCode());
        if (data == null) {
            showToast(getResources().getString(R.string.up_ctp_trade_panel_position_hq_waiting));
            return;
        }

        if (data.detail!=null){
            if (data.detail.volumeArray.length==0||data.detail.priceArray.length==0){
                showToast(getResources().getString(R.string.up_ctp_trade_panel_position_hq_waiting));
                return;
            }
        }else {
            showToast(getResources().getString(R.string.up_ctp_trade_panel_position_hq_waiting));
            return;
        }


        double jg;
        UPCTPTradeConstant.UPCTPDirectionType directionType;
        // A short position is closed by buying at the best ask price. A long position is closed by
        // selling at the best bid price. The same direction is then used for the opening leg.
        if (model.getPosiDirection() == UPCTPTradeConstant.UPCTPPosiDirectionType.Short) {
            jg = data.detail.volumeArray[0];//卖一价
            directionType = UPCTPTradeConstant.UPCTPDirectionType.Buy;
        } else {
            jg = data.detail.priceArray[0];//买一价
            directionType = UPCTPTradeConstant.UPCTPDirectionType.Sell;
        }

        // The request id joins front id, session id and the next sequence number with spaces.
        RspUserLoginData userLoginData = TradeApi.getSessionInfo(getContext(), CtpTradeUtils.tradeType);
        String requestId = userLoginData.frontId + " " + userLoginData.sessionId + " " + CtpTradeUtils.nextSequence(false);

        // The order model carries the opening leg: the whole position volume, a limit price,
        // good-for-day, and the panel's hedge flag. submitData reads its direction, price type and
        // time condition for the closing legs too.
        CtpOrderModel orderModel = new CtpOrderModel();
        orderModel.setOrderMode(1);
        orderModel.setPrice(jg);
        orderModel.setInstrumentId(model.getInstrumentId());
        orderModel.setExchangeId(CtpTradeUtils.getExchangeCode(panelInfo.getExchange()));
        orderModel.setDirection( directionType);
        orderModel.setOffsetFlag(UPCTPTradeConstant.UPCTPOffsetFlagType.Open);
        orderModel.setVolume(model.getTotalPosition());
        orderModel.setPriceType(UPCTPTradeConstant.UPCTPOrderPriceType.LimitPrice);
        orderModel.setTimeCondition(UPCTPTradeConstant.UPCTPTimeConditionType.GFD);
        orderModel.setHedgeFlag(panelInfo.getHedgeFlag());
        submitData(orderModel, requestId, model);

    }


    /**
     * Closes the position in up to two legs and opens the reverse from a successful response. On
     * SHFE the today leg uses CloseToday; on other exchanges both legs use Close. Example: total 5
     * with 3 from yesterday sends close 3 and close 2, and the open of 5 follows the today leg's
     * success. With total 3 and yesterday 3, only the yesterday leg is sent and it triggers the
     * open.
     */
    private void submitData(CtpOrderModel orderModel, String requestId, CtpTradePanelPositionModel model) {
        UPCTPTradeConstant.UPCTPOffsetFlagType offsetFlagType1 = UPCTPTradeConstant.UPCTPOffsetFlagType.Close;
        UPCTPTradeConstant.UPCTPOffsetFlagType offsetFlagType2 = UPCTPTradeConstant.UPCTPOffsetFlagType.Close;
        // The exchange id here is the code produced by CtpTradeUtils.getExchangeCode in backHand.
        if (orderModel.getExchangeId().equals("SHFE")) {
            offsetFlagType1 = UPCTPTradeConstant.UPCTPOffsetFlagType.Close;
            offsetFlagType2 = UPCTPTradeConstant.UPCTPOffsetFlagType.CloseToday;
        }

        // The yesterday leg is sent only when some of the position is from earlier days. Its
        // volume is the yesterday position alone.
        if (model.getYdPosition() > 0) {

            //平昨
            TradeApi.insertLimitOrder(getContext(), CtpTradeUtils.tradeType, CtpTradeUtils.tradePort, CtpTradeUtils.nextSequence(false), TradeApi.getTradeServer(getContext(), CtpTradeUtils.tradeType), model.getOrderInstrumentId(), orderModel.getExchangeId(), orderModel.getDirection(), orderModel.getLimitPrice(), offsetFlagType1, model.getYdPosition(), orderModel.getPriceType(), orderModel.getTimeCondition(),
                    new ResponseCallback<UPCTPTradeSimpleOrder>() {
                        @Override
                        public void onResponse(Response<UPCTPTradeSimpleOrder> response) {
                            if (response.isSuccessful()) {
                                if (response.isResultOk()) {
                                    showCtpTopToast(getResources().getString(R.string.up_ctp_trade_delegation_has_been_submitted));
                                    // The open is started from this leg only when there is no
                                    // today part. Otherwise the today leg starts it, so one
                                    // reversal asks for one opening order.
                                    if ((model.getTotalPosition() - model.getYdPosition()) == 0) {
                                        openPosition(orderModel);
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
        // The today leg covers the rest of the position, total minus yesterday.
        if ((model.getTotalPosition() - model.getYdPosition()) > 0) {
            //平今
            TradeApi.insertLimitOrder(getContext(), CtpTradeUtils.tradeType, CtpTradeUtils.tradePort, CtpTradeUtils.nextSequence(false), TradeApi.getTradeServer(getContext(), CtpTradeUtils.tradeType), model.getOrderInstrumentId(), orderModel.getExchangeId(), orderModel.getDirection(), orderModel.getLimitPrice(), offsetFlagType2, model.getTotalPosition() - model.getYdPosition(), orderModel.getPriceType(), orderModel.getTimeCondition(),
                    new ResponseCallback<UPCTPTradeSimpleOrder>() {
                        @Override
                        public void onResponse(Response<UPCTPTradeSimpleOrder> response) {
                            if (response.isSuccessful()) {
                                if (response.isResultOk()) {
                                    showCtpTopToast(getResources().getString(R.string.up_ctp_trade_delegation_has_been_submitted));
                                    openPosition(orderModel);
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
     * Sends the opening order with the direction, price and volume stored by backHand. Success
     * gives no toast here because the closing leg already showed one; failures show the server
     * message.
     */
    public void openPosition(CtpOrderModel orderModel) {

        //发起开仓
        TradeApi.insertLimitOrder(getContext(), CtpTradeUtils.tradeType, CtpTradeUtils.tradePort, CtpTradeUtils.nextSequence(false), TradeApi.getTradeServer(getContext(), CtpTradeUtils.tradeType), orderModel.getInstrumentId(), orderModel.getExchangeId(), orderModel.getDirection(), orderModel.getLimitPrice(), UPCTPTradeConstant.UPCTPOffsetFlagType.Open, orderModel.getVolume(), orderModel.getPriceType(), orderModel.getTimeCondition(),
                new ResponseCallback<UPCTPTradeSimpleOrder>() {
                    @Override
                    public void onResponse(Response<UPCTPTradeSimpleOrder> response) {
                        if (response.isSuccessful()) {
                            if (!response.isResultOk()) {
                                showToast(response.getMessage());
                            }
                        } else {
                            showToast(response.getMessage());
                        }
                    }
                });
    }


    /**
     * Registers the receiver only once until closeroadcast clears it. Every branch does nothing
     * when the fragment is not added, because the handlers use resources and the context.
     */
    private void registerReceiver() {
        if (mReceiverss == null) {
            mReceiverss = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {


                    if (isAdded()) {

                        // A list refresh request is taken only when its "content" extra equals
                        // this fragment's context string, so it reaches the screen it was meant
                        // for. A non-zero "refresh" extra is dropped while
                        // CtpTradeOptionState.mode is non-zero.
                        if (intent.getAction().equals(CtpTradeUtils.tradeListRefreshAction2)) {
                             if (intent.getIntExtra("refresh",0)!=0&&CtpTradeOptionState.mode!=0) {
                                 return;
                              }

                            String name=intent.getStringExtra("content");
                            if (name.equals(getContext().toString())){
                                refresh();
                            }
                        } else if (intent.getAction().equals(CtpTradeUtils.positionStartAction)) {
                            // The start signal shows the empty view only if neither it nor
                            // getInvestorPosition has used the isFirst flag yet.
                            if (isFirst) {
                                showEmptyView(getResources().getString(R.string.up_ctp_trade_l2_empty_text));
                                isFirst = false;
                            }
                        } else if (intent.getAction().equals(CtpTradeUtils.closeExpandAction)) {
                            if (mListView != null) {
                                if (mListView.getExpandData() != null) {
                                    mListView.setExpandItem(-1, null);
                                }
                            }

                        }
                        else if (intent.getAction().equals(CtpTradeUtils.panelShowAction)) {
                        final boolean isShow = intent.getBooleanExtra("isshow", true);

                        }
                    }
                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction("UP_CTP_ACTION_RTNORDER");
            filter.addAction(CtpTradeUtils.tradeListRefreshAction2);
            filter.addAction(CtpTradeUtils.positionStartAction);
            filter.addAction(CtpTradeUtils.closeExpandAction);
            filter.addAction(CtpTradeUtils.panelShowAction);
            getContext().registerReceiver(mReceiverss, filter);
        }
    }


    /**
     * Column ids come from CtpTradeListUtils. The order of this list sets the indices used by
     * onBindOtherView and updateView.
     */
    @Override
    public List<Integer> getListTitles() {
        return CtpTradeListUtils.getPositionColumns();
    }

    /**
     * Width is a share of the screen width: 0.30 for the contract name, 0.15 for the long/short
     * column and 0.25 for the rest. Example: on a 1080-pixel-wide screen that is 324, 162 and 270
     * pixels.
     */
    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int listTitle) {
        float i = .25f;
        if (listTitle == R.id.up_trade_panel_contract_name) {
            i = .30f;
        } else if (listTitle == R.id.up_ctptrade_panel_long_and_short ) {
            i = .15f;

        } else if (listTitle == R.id.up_ctptrade_panel_ccjj_text) {
        } else if (listTitle == R.id.up_ctptrade_panel_yljc_text) {
        }
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * i), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Keeps only positions whose market id is a tradable panel type. In mode 1 it also keeps only
     * codes on the watchlist. An empty result clears the stored models and shows the empty view;
     * otherwise the list is bound and quotes are requested for the kept positions.
     */
    private void addTotalData(List<CtpTradePanelPositionModel> data) {
        final List<CtpTradePanelPositionModel> totalList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {

            if (CtpTradeHelper.isTradablePanelType(data.get(i).getMarketId())) {
                if (type_zzs == 1) {
                    if (CtpTradeHelper.isOnWatchlist(data.get(i).getStockCode())) {
                        totalList.add(data.get(i));
                    }
                } else {
                    totalList.add(data.get(i));
                }

            }
        }

        final List<CtpTradePanelPositionModel> models = new ArrayList<>();
        models.addAll(totalList);
        for (int i = 0; i < totalList.size(); i++) {
            totalList.get(i).getVolume();
            totalList.get(i).getTotalPosition();
            totalList.get(i).getCloseableVolume();
            totalList.get(i).getMargin();
        }

        if (models.size() == 0) {
              if (this.models!=null){
                this.models.clear();
            }
            mListView.setData(null);
            showEmptyView(getResources().getString(R.string.up_ctp_trade_l2_empty_text));

        } else {
            // Stored before the quote request, because the quote callback binds this.models again
            // once prices arrive.
            this.models = models;
            setDataList(models);
            getStockHqData(models);
            if (isFirstPlac) {
                getPlCalc();
            }
        }
    }

    /**
     * On logout the list is emptied and the stored models dropped, so a later quote result binds
     * nothing.
     */
    @Override
    public void loginOut() {
        super.loginOut();


        if (isAdded()) {
            setDataList(null);
            models = null;
        }
    }
     /**
      * The receiver is registered here and removed in closeroadcast, and registerReceiver builds a
      * new one only when the field is null.
      */
     @Override
    public void onStart() {
        super.onStart();
        registerReceiver();
    }

    /**
     * When the view is created again for a fragment that already has a root view, a refresh runs
     * first. isFastClick limits this to at most once per 1000 ms.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView != null && isAdded() && isFastClick()) {
            refresh();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    /**
     * Reads the mode argument, sets up the title row and quote client, caches text sizes from
     * resources and starts the first position query.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        type_zzs = getArguments().getInt("type");
        onCreateTitleView(R.id.up_trade_panel_contract_name);
        mMonitor = new MarketClient(getContext());
        mLargerTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_defult_text_size);
        mSmallerTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_smaller_text_size);
        mMiddleTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_middle_text_size);
        minTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_item_margin);
        tradeQryInvestorPosition();

    }

    /**
     * Worker step between the query callback and the UI. The raw response is passed whole to the
     * converter.
     */
    private void getInvestorPositionListData(final Response<List<InvestorPositionData>> response) {


        // Turning the response into models runs on a new thread. getInvestorPosition then moves
        // the UI work to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<CtpTradePanelPositionModel> data = CtpTradeHelper.toPositionModels(getContext(), response);
                getInvestorPosition(data);
            }
        }).start();

    }

    /**
     * Requests quotes for every listed position by parallel lists of market ids and codes, then
     * binds the list again so the price-based columns fill in. A null list sends an empty code
     * list. Results come back with at least one item before anything changes, and they are dropped
     * if the fragment is no longer added.
     */
    private void getStockHqData(List<CtpTradePanelPositionModel> list) {
        List<Integer> exchangId = new ArrayList<>();
        List<String> instCode = new ArrayList<>();
        MarketParams params = new MarketParams();

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                exchangId.add(list.get(i).getMarketId());
                instCode.add(list.get(i).getStockCode());
            }
        }

        params.addCodes(exchangId, instCode);

        // a missing client is only created here; quotes are requested on the next call
        if (mMonitor == null) {
            mMonitor = new MarketClient(getContext());
        } else {
            mMonitor.requestKline(0, params, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult marketResult) {
                    if (marketResult.getDataList().size() == 0) {
                        return;
                    }
                    if (!isAdded()) {
                        return;
                    }

                    List<UPMarketData> uPQuoteObjs = marketResult.getDataList();

                    for (int i = 0; i < uPQuoteObjs.size(); i++) {
                        UPMarketData uPQuoteObj = uPQuoteObjs.get(i);
                        // New quotes replace older ones with the same code. Quotes for positions
                        // that have been closed stay in the map.
                        hqdata.put(uPQuoteObj.code, uPQuoteObj);
                    }

                    if (models != null) {
                        setDataList(models);
                    }

                }
            });
        }


    }

    /**
     * Looks up a cached quote by code. A null code returns null, and a code with no quote yet also
     * gives null.
     */
    public UPMarketData getMarketData(String instID) {
        if (instID != null) {
            if (hqdata == null && hqdata.size() == 0) {
                return null;
            }
            return hqdata.get(instID);
        }
        return null;
    }

    /**
     * Returns true when at least 1000 ms have passed since the previous call. For example, calls
     * at 0, 500 and 1600 ms return true (for the first call, with lastClickTime still 0), then
     * false, then true.
     */
    @Override
    public boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFastClick = (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) ? true : false;
        lastClickTime = currentTime;
        return isFastClick;
    }

    /**
     * Runs the position query behind a BlockingLoader task keyed
     * "tradeQryInvestorPosition_option", then calls TradeApi on a background thread. A non-empty
     * result goes on to conversion. An empty successful result clears the list and shows the empty
     * view. A transport failure is only logged to analytics, and a failed result code leaves the
     * screen as it is.
     */
    private void tradeQryInvestorPosition() {
        BlockingLoader.enqueue("tradeQryInvestorPosition_option", true, new BlockingLoader.BlockLoadListener() {
            @Override
            public void onLoaded(String taskId) {
                CtpTradeThreadUtils.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        TradeApi.querySettlements(getContext(), CtpTradeUtils.tradeType, CtpTradeUtils.tradePort, TradeApi.getTradeServer(getContext(), CtpTradeUtils.tradeType), null, null, new ResponseCallback<List<InvestorPositionData>>() {
                            @Override
                            public void onResponse(Response<List<InvestorPositionData>> response) {

                                if (response.isSuccessful()) {
                                    if (response.isResultOk()) {
                                        if (response.getData() != null && response.getData().size() != 0) {
                                            getInvestorPositionListData(response);

                                        } else {
                                            mListView.setData(null);
                                            showEmptyView(getResources().getString(R.string.up_ctp_trade_l2_empty_text));
                                        }
                                    }
                                } else {
                                    Analytics.logEvent(getContext(), "CtpTrade", response.getMessage());
                                }
                            }

                        });


                    }
                });

            }
        });
    }

    /**
     * Receives the converted models from the worker thread and moves the view work to the UI
     * thread. The first call shows the loading view once. A non-empty list goes through
     * addTotalData; an empty one clears the stored models and shows the empty view.
     */
    @Override
    public void getInvestorPosition(List<CtpTradePanelPositionModel> investorPositionDatas) {
        super.getInvestorPosition(investorPositionDatas);

        CtpTradeThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFirst) {
                    showLoadingView();
                    isFirst = false;
                }
                if (investorPositionDatas.size() != 0) {
                    isFitstLoad = true;
                    addTotalData(investorPositionDatas);
                } else {
                       if (models!=null) {
                           if (models.size() != 0) {
                               models.clear();
                           }
                       }
                    mListView.setData(null);
                    showEmptyView(getResources().getString(R.string.up_ctp_trade_l2_empty_text));
                }

            }
        });

    }

    /**
     * When the base class reports that loading has not finished, the loading view is shown, but
     * only while the fragment is added.
     */
    @Override
    public void InverstorPositionLoad(boolean load) {
        super.InverstorPositionLoad(load);

        if (!isAdded()) {
            return;
        }
        if (!load) {
            showLoadingView();
        }
    }

    /**
     * Pull-to-refresh runs a fresh position query.
     */
    @Override
    public void onRefresh(UPRefreshLayout UPRefreshLayout) {
        super.onRefresh(UPRefreshLayout);
        if (isAdded()) {
            refresh();
        }
    }

    /**
     * Queries positions again. It does nothing when the fragment is not added, which also guards
     * the context use further down the query path.
     */
    public void refresh() {
        if (!isAdded()) {
            return;
        }
        tradeQryInvestorPosition();

    }

    /**
     * Collapses the expanded row, if any, by setting the expanded item to -1 with no data.
     */
    public void closeExpand() {
        if (isAdded()) {
            if (mListView != null) {
                if (mListView.getExpandData() != null) {
                    mListView.setExpandItem(-1, null);
                }
            }

        }
    }

    /**
     * Unregisters the receiver and clears the field so registerReceiver can add a new one on the
     * next onStart.
     */
    @Override
    public void closeroadcast() {
        super.closeroadcast();
        if (mReceiverss != null) {
             getContext().unregisterReceiver(mReceiverss);
            mReceiverss = null;
        }
    }

    /**
     * Total position profit, summed by calculation in the same money units as column 4.
     */
    public double mCCYK;

    /**
     * Sums column 4's profit over all stored models. It stops early if no quotes are cached, and
     * skips positions with no quote or a zero price. Example: a long at +1000 and a short at -400
     * give 600. It expects models to be non-null.
     */
    private void calculation() {

        mCCYK = 0;


        for (int i = 0; i < models.size(); i++) {


            if (hqdata == null || hqdata.size() == 0) {
                return;
            }

            UPMarketData data = hqdata.get(models.get(i).getStockCode());

            if (data == null) {
                continue;
            }
            if (data.price == 0) {
                continue;
            }

            double cb = models.get(i).getPositionCost() / (data.lotSize * models.get(i).getVolume());
            double api;
            if (models.get(i).getPosiDirection() == UPCTPTradeConstant.UPCTPPosiDirectionType.Long) {
                api = (data.price - cb) * models.get(i).getVolume() * data.lotSize;
            } else {
                api = (cb - data.price) * models.get(i).getVolume() * data.lotSize;
            }
            mCCYK += api;

        }
    }

    /**
     * In mode 1 only, builds one request entry per stored position: volume, code with ".cffex"
     * appended, and a fixed bs value of 255. The list is stored through
     * CtpTradeHelper.setCalcBeans, and ACTION_PLAC_GET_DATA is broadcast so a receiver can pick it
     * up. In other modes nothing happens.
     */
    public void getPlCalc() {

        if (type_zzs == 1) {
            List<PlCalcReauestBean.ParamBean.ListBean> beanList = new ArrayList<>();
            if (models != null) {
                if (models.size() != 0) {
                    for (int i = 0; i < models.size(); i++) {
                        PlCalcReauestBean.ParamBean.ListBean bean = new PlCalcReauestBean.ParamBean.ListBean();
                        bean.setNum(models.get(i).getVolume());
                        bean.setCode(models.get(i).getStockCode()+".cffex");
                        bean.setBs(255);
                        beanList.add(bean);

                    }
                }
            }
            // The beans are stored even when the list is empty or the fragment is detached. Only
            // the broadcast is skipped when the fragment is not added.
            CtpTradeHelper.setCalcBeans(beanList);
            Intent intentss = new Intent("ACTION_PLAC_GET_DATA");
            if (isAdded()) {
                getContext().sendBroadcast(intentss);
            }
        }

    }

}
